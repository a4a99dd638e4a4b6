/*
 * Base for the app's screens. It registers each screen with MinApplication's activity list for its
 * lifetime and offers a Handler plus loading and result dialogs. Background work such as
 * SyncHelper posts to handler, and each message is passed to the subclass's onHandleReceive on the
 * thread that created the activity.
 */
package com.mibelix.lqdz.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.mibelix.lqdz.Interface.DialogShowingCallBack;
import com.mibelix.lqdz.application.MinApplication;

public abstract class BaseActivity extends Activity {
    private ProgressDialog loadingDialog;

    /**
     * Created by the no-argument constructor while the activity is being built, so it binds to
     * that thread's looper, the main one.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            onHandleReceive(msg);
        }
    };

    protected abstract void onHandleReceive(Message msg);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MinApplication.getActivityManager().pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        MinApplication.getActivityManager().popActivity(this);
        super.onDestroy();
    }

    protected void showResultDialog(int type, String text) {
        showResultDialog(type, text, null);
    }

    /**
     * 结果提示框，type 1 为成功，片刻后自行关闭
     */
    protected void showResultDialog(int type, String text, final DialogShowingCallBack callBack) {
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setIcon(type == 1 ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert)
                .setMessage(text)
                .show();
        // The same handler closes the dialog after 1500 ms and then runs the callback. A null
        // callback just closes it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                if (callBack != null) {
                    callBack.onFinish();
                }
            }
        }, 1500);
    }

    protected void showLoadingDialog(String text) {
        // Each call replaces the stored dialog, so dismissLoadingDialog only closes the latest
        // one.
        loadingDialog = ProgressDialog.show(this, null, text);
    }

    protected void dismissLoadingDialog() {
        // Null until the first showLoadingDialog, so calling this before then does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showStartUploadingDialog(String text) {
        showLoadingDialog(text);
    }

    protected void dismissUploadingDialog() {
        dismissLoadingDialog();
    }
}
