/*
 * Screen that sends the old and new password to the server and reports the outcome. onClick checks
 * the two inputs, shows the loading dialog and starts SyncHelper.changePasswd with the inherited
 * handler. The answer comes back on the main thread to onHandleReceive, which always closes the
 * loading dialog first. Success shows the result dialog and finishes the screen once that dialog
 * closes. Failure leaves the screen open and shows a toast.
 */
package com.mibelix.lqdz.activity;

import static com.mibelix.lqdz.constant.HandlerConstant.*;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.utils.ToastUtils;
import com.mibelix.lqdz.Interface.DialogShowingCallBack;
import com.mibelix.lqdz.R;
import com.mibelix.lqdz.base.BaseActivity;
import com.mibelix.lqdz.server.SyncHelper;

public class ChangePasswdActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout backLayout;
    private EditText oldPasswdEditText;
    private EditText newPasswdEditText;
    private Button asureButton;

    @Override
    protected void onHandleReceive(Message msg) {
        switch (msg.what) {
            case CHANGE_PASSWD_SUCCEED:
                // 修改密码成功
                dismissLoadingDialog();
                // Type 1 picks the info icon. The callback runs after the dialog's 1.5 second
                // auto-close, so the screen finishes only after the message has been shown.
                showResultDialog(1, "修改密码成功", new DialogShowingCallBack() {
                    @Override
                    public void onFinish() {
                        finish();
                    }
                });
                break;
            case CHANGE_PASSWD_FAILED:
                // 修改密码失败
                dismissLoadingDialog();
                // msg.obj is the server's msg text, or a fixed network-failure text when the
                // request threw.
                ToastUtils.showShortToast((String) msg.obj);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_passwd);
        backLayout = (LinearLayout) findViewById(R.id.back_layout);
        oldPasswdEditText = (EditText) findViewById(R.id.old_passwd_edittext);
        newPasswdEditText = (EditText) findViewById(R.id.new_passwd_edittext);
        asureButton = (Button) findViewById(R.id.asure_button);
        backLayout.setOnClickListener(this);
        asureButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.asure_button:
                String oldPasswd = oldPasswdEditText.getText().toString();
                String newPasswd = newPasswdEditText.getText().toString();
                // If either field is empty, no request is sent and no loading dialog opens.
                if (oldPasswd.isEmpty() || newPasswd.isEmpty()) {
                    ToastUtils.showShortToast("请输入原密码和新密码");
                    break;
                }
                showLoadingDialog("修改中...");
                SyncHelper.changePasswd(oldPasswd, newPasswd, handler);
                break;
        }
    }
}
