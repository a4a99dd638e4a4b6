/*
 * Settings screen that shows and clears the cache size and opens the help page, the password
 * screen and a customer chat. Logout asks for confirmation, calls SyncHelper.logout, and on
 * LOGOUT_SUCCEED wipes the saved login values and returns to MainActivity with an "exit" action.
 * The chat requires WRITE_EXTERNAL_STORAGE first; when it is missing, onRequestPermissionsResult
 * retries the same entry point after the user answers.
 */
package com.mibelix.lqdz.activity;

import static com.mibelix.lqdz.constant.HandlerConstant.*;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.meiqia.meiqiasdk.util.MQUtils;
import com.mibelix.lqdz.R;
import com.mibelix.lqdz.base.BaseActivity;
import com.mibelix.lqdz.server.SyncHelper;
import com.mibelix.lqdz.tools.CacheUtil;
import com.mibelix.lqdz.view.IosDialog;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Marks the storage request so onRequestPermissionsResult can tell its own answer apart.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1000;

    private LinearLayout backLayout;
    private LinearLayout clearCacheLayout;
    private LinearLayout changePasswdLayout;
    private LinearLayout feedbackLayout;
    private LinearLayout questionLayout;
    private TextView cacheTextView;
    private TextView logoutTextView;

    /**
     * Built on the first logout tap and kept for later taps.
     */
    private IosDialog dialog;

    @Override
    protected void onHandleReceive(Message msg) {
        switch (msg.what) {
            case LOGOUT_SUCCEED:
                // 退出登录成功
                dismissLoadingDialog();
                // Blanks the stored account, password, token and session id before leaving, so the
                // next launch starts with no saved login.
                CacheUtil.putString("ACCOUNT", "");
                CacheUtil.putString("PASSWD", "");
                CacheUtil.putString("token", "");
                CacheUtil.putString("JSESSIONID", "");
                turnToMainActivityExit();
                break;
            case LOGOUT_FAILED:
                // 退出登录失败
                dismissLoadingDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initData();
        initView();
    }

    private void initData() {
    }

    private void initView() {
        backLayout = (LinearLayout) findViewById(R.id.back_layout);
        clearCacheLayout = (LinearLayout) findViewById(R.id.clear_cache_layout);
        questionLayout = (LinearLayout) findViewById(R.id.question_layout);
        feedbackLayout = (LinearLayout) findViewById(R.id.feedback_layout);
        changePasswdLayout = (LinearLayout) findViewById(R.id.change_passwd_layout);
        cacheTextView = (TextView) findViewById(R.id.cache_textview);
        logoutTextView = (TextView) findViewById(R.id.logout_textview);

        try {
            // A zero size shows "0" and disables the row, so there is nothing to clear; if reading
            // the size throws, the stack trace is printed and the click listeners are still
            // attached.
            if(CacheUtil.getTotalCacheSizeNumber() == 0){
                cacheTextView.setText("0");
                clearCacheLayout.setEnabled(false);
            }else{
                cacheTextView.setText(CacheUtil.getTotalCacheSize());
                clearCacheLayout.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        backLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        questionLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        changePasswdLayout.setOnClickListener(this);
        logoutTextView.setOnClickListener(this);
    }

    private void clearCache() {
        showStartUploadingDialog("正在清除缓存");
        // The clear is posted with a 1000 ms delay, so the progress dialog stays visible for at
        // least that long before the cache is cleared, the label reset and the result shown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CacheUtil.clearAllCache();
                cacheTextView.setText("0");
                dismissUploadingDialog();
                showResultDialog(1, "清除缓存成功");
            }
        }, 1000);
    }

    private void logout() {
        // The first tap only builds the dialog with create(); the else branch shows the saved
        // instance on later taps.
        if (dialog == null)
            dialog = new IosDialog.DialogBuilder(SettingActivity.this)
                    .setText("确定退出？")
                    .setAsureText("确认")
                    .setCancelText("取消")
                    .addListener(new IosDialog.OnButtonClickListener() {
                        @Override
                        public void onAsureClick() {
                            dialog.dismiss();
                            showLoadingDialog("退出登陆中...");
                            // The reply comes back to onHandleReceive as LOGOUT_SUCCEED or
                            // LOGOUT_FAILED, and both cases close the loading dialog.
                            SyncHelper.logout(handler);
                        }

                        @Override
                        public void onCancelClick() {
                            dialog.dismiss();
                        }
                    }).create();
        else
            dialog.show();
    }

    private void turnToMainActivityExit() {
        Intent intent = new Intent(SettingActivity.this, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP together with the "exit" action lets an existing MainActivity
        // receive the intent, with the activities above it cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction("exit");
        finish();
        startActivity(intent);
    }

    private void turnToWebViewActivity(String url, String title) {
        Intent intent = new Intent(SettingActivity.this, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.clear_cache_layout:
                clearCache();
                break;
            case R.id.question_layout:
                turnToWebViewActivity("http://app.example/static/QA.html","常见问题");
                break;
            case R.id.feedback_layout:
                conversationWrapper();
                break;
            case R.id.change_passwd_layout:
                startActivity(new Intent(SettingActivity.this, ChangePasswdActivity.class));
                break;
            case R.id.logout_textview:
                logout();
                break;
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE: {
                // An empty grantResults counts as a denial and shows the SD-card message; a grant
                // goes back through conversationWrapper, which checks the permission again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    conversationWrapper();
                } else {
                    MQUtils.show(this, R.string.mq_sdcard_no_permission);
                }
                break;
            }
        }
    }

    private void conversationWrapper() {
        // Opens the chat only when storage write permission is already held; otherwise it asks for
        // it, and the answer comes back through onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
            conversation();
        }
    }

    private void conversation() {
        Intent intent = new MQIntentBuilder(this).build();
        startActivity(intent);
    }

}
