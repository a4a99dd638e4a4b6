package com.lianlianpay.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the LianLian pay SDK (a billing service, not served): it takes the signed order
 * and answers unpaid. Only a test's own call to answerOnce may make the next answer another one.
 */
public class SecurePay {
    private static String retCode;
    private static String resultPay;

    public static void answerOnce(String code, String result) {
        retCode = code;
        resultPay = result;
    }

    public static String pay(String content, boolean testMode) {
        try {
            JSONObject order = new JSONObject(content);
            JSONObject answer = new JSONObject()
                    .put("ret_code", retCode == null ? "1006" : retCode)
                    .put("ret_msg", retCode == null ? "用户未付款" : "交易状态 " + resultPay)
                    .put("result_pay", resultPay == null ? "FAILURE" : resultPay)
                    .put("no_order", order.optString("no_order"))
                    .put("money_order", order.optString("money_order"));
            retCode = null;
            resultPay = null;
            return answer.toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
