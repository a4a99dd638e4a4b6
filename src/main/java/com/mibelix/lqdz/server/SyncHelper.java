/*
 * Sends each app request to the server on a new background thread and posts the outcome to the
 * caller's Handler. Each public method only picks a path, extra form parameters, the Java type for
 * the answer's data and a pair of success and failure message codes, then hands them to request.
 * request POSTs the saved token plus the parameters and reads a JSON answer with code, data and
 * msg. It posts exactly one message per call.
 */
package com.mibelix.lqdz.server;

import static com.mibelix.lqdz.constant.HandlerConstant.*;

import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.mibelix.lqdz.constant.CodeConstant;
import com.mibelix.lqdz.constant.URLConstant;
import com.mibelix.lqdz.entity.OrderItem;
import com.mibelix.lqdz.lianlianpay.utils.PayOrder;
import com.mibelix.lqdz.server.entity.HCOrder;
import com.mibelix.lqdz.server.entity.PingPlusOrder;
import com.mibelix.lqdz.tools.CacheUtil;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * <p>
 * <b> 接口请求：在后台线程请求，把解析后的实体（或错误信息）发给 handler </b>
 * </p>
 */
public class SyncHelper {

    /**
     * 系统属性：设置后以它代替 URLConstant.URL 作为请求头（如本机的后台）
     */
    public static final String SERVER_URL_PROPERTY = "lqdz.server.url";

    public static void getRepaymentOrderList(Handler handler) {
        // An anonymous TypeToken subclass keeps the List<OrderItem> element type, which a class
        // literal would lose, so Gson builds OrderItem elements.
        request(URLConstant.GET_REPAYMENT_ORDER_LIST, "", new TypeToken<List<OrderItem>>() {}.getType(),
                GET_REPAYMENT_ORDER_LIST_SUCCEED, GET_REPAYMENT_ORDER_LIST_FAILED, handler);
    }

    public static void getLianLianInfo(String id, int type, Handler handler) {
        request(URLConstant.LIANLIAN_PAY, orderParams(id, type), PayOrder.class,
                GETLIANLIANINFO_SUCCEED, GETLIANLIANINFO_FAILED, handler);
    }

    public static void LianLianH5Pay(String id, int type, Handler handler) {
        request(URLConstant.LIANLIANH5_PAY, orderParams(id, type), HCOrder.class,
                LIANLIANH5_PAY_SUCCEED, LIANLIANH5_PAY_FAILED, handler);
    }

    public static void pingPlusPay(String id, int type, Handler handler) {
        request(URLConstant.PINGPLUS_PAY, orderParams(id, type), PingPlusOrder.class,
                PINGPLUS_PAY_SUCCEED, PINGPLUS_PAY_FAILED, handler);
    }

    public static void HCPay(String id, int type, Handler handler) {
        request(URLConstant.HC_PAY, orderParams(id, type), HCOrder.class,
                HC_PAY_SUCCEED, HC_PAY_FAILED, handler);
    }

    public static void changePasswd(String oldPasswd, String newPasswd, Handler handler) {
        // A null type means success carries no object, only the message code. Both values are
        // URL-encoded, so a password like a&b is sent as a%26b.
        request(URLConstant.CHANGE_PASSWD, "&old_passwd=" + encode(oldPasswd) + "&new_passwd=" + encode(newPasswd), null,
                CHANGE_PASSWD_SUCCEED, CHANGE_PASSWD_FAILED, handler);
    }

    public static void logout(Handler handler) {
        request(URLConstant.LOGOUT, "", null, LOGOUT_SUCCEED, LOGOUT_FAILED, handler);
    }

    /**
     * Example: id "A 1" and type 2 give &id=A+1&type=2. The leading & joins it after the token
     * field.
     */
    private static String orderParams(String id, int type) {
        return "&id=" + encode(id) + "&type=" + type;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * POST 表单（带已保存的 token），code 为 0 时发 succeed 与 data 解析成的 type，否则发 failed 与错误信息
     */
    private static void request(final String path, final String params, final Type type,
                                final int succeed, final int failed, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The system property is read on every request, so setting it redirects later
                    // calls without a restart.
                    URL url = new URL(System.getProperty(SERVER_URL_PROPERTY, URLConstant.URL) + path);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        // CacheUtil.getString returns an empty string when no token was saved, so
                        // the body then starts with token= and nothing after it.
                        out.write(("token=" + encode(CacheUtil.getString("token")) + params).getBytes(StandardCharsets.UTF_8));
                    }
                    JsonObject result = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(),
                            StandardCharsets.UTF_8)).getAsJsonObject();
                    // A missing code or msg, a non-object reply, an HTTP error status and I/O
                    // failures all end in the catch below, so the handler always gets one message.
                    if (result.get("code").getAsInt() == CodeConstant.SUCCEED) {
                        // data is converted straight from the parsed JSON tree into the requested
                        // type.
                        Object data = type == null ? null : new Gson().fromJson(result.get("data"), type);
                        handler.obtainMessage(succeed, data).sendToTarget();
                    } else {
                        handler.obtainMessage(failed, result.get("msg").getAsString()).sendToTarget();
                    }
                } catch (Exception e) {
                    handler.obtainMessage(failed, "网络请求失败").sendToTarget();
                }
            }
        }).start();
    }
}
