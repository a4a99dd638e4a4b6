/*
 * Passes a signed order string to SecurePay.pay and posts its result string to the handler under
 * the given code. It always returns true.
 */
package com.mibelix.lqdz.lianlianpay.utils;

import android.app.Activity;
import android.os.Handler;

import com.lianlianpay.sdk.SecurePay;

public class MobileSecurePayer {

    /**
     * 把签好名的订单交给连连支付，结果串以消息 what 发给 handler
     */
    public boolean payAuth(String content, Handler handler, int what, Activity activity, boolean testMode) {
        String result = SecurePay.pay(content, testMode);
        handler.obtainMessage(what, result).sendToTarget();
        return true;
    }
}
