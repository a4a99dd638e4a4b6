package com.blankj.utilcode.utils;

import android.widget.Toast;

import com.mibelix.lqdz.application.MinApplication;

/**
 * Stand-in for the toast helper of the utilcode library at the version this app uses (not served):
 * a short Android toast over the application's context.
 */
public class ToastUtils {

    public static void showShortToast(String text) {
        Toast.makeText(MinApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
