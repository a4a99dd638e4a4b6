package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the customer-service chat SDK's helper (not served): shows a text resource as a toast.
 */
public class MQUtils {

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
