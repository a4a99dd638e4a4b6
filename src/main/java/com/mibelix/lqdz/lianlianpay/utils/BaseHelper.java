/*
 * Helpers for the payment flow: JSON conversion with Gson and org.json, a simple OK dialog, and
 * building the string to be signed from an order object's fields.
 */
package com.mibelix.lqdz.lianlianpay.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BaseHelper {

    public static String toJSONString(Object obj) {
        return new Gson().toJson(obj);
    }

    public static JSONObject string2JSON(String str) {
        try {
            return new JSONObject(str);
        } catch (JSONException e) {
            // Text that isn't valid JSON yields an empty object instead of an exception, so
            // callers simply see missing keys.
            return new JSONObject();
        }
    }

    public static void showDialog(Context context, String title, String message, int icon) {
        // A null listener on the OK button still closes the dialog, as AlertDialog buttons do by
        // default.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setIcon(icon)
                .setPositiveButton("确定", null).show();
    }

    /**
     * 待签名串：除 sign 外的非空字段，按字段名排序，以 k=v 用 & 连接
     */
    public static String sortParam(Object order) {
        Map<String, String> params = new TreeMap<>();
        // Only fields declared on the object's own class are read, so inherited fields are never
        // part of the string.
        for (Field field : order.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || "sign".equals(field.getName())) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(order);
                // Null and empty values are dropped, so an unset field never appears as k= in the
                // string.
                if (value != null && !value.toString().isEmpty()) {
                    params.put(field.getName(), value.toString());
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        List<String> content = new ArrayList<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            content.add(param.getKey() + "=" + param.getValue());
        }
        // Example: no_order=A1, money_order=100, sign=x and an empty name_goods give
        // money_order=100&no_order=A1. TreeMap sorts the keys alphabetically.
        return TextUtils.join("&", content);
    }
}
