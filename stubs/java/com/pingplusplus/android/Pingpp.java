package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Ping++ pay SDK (a billing service, not served): createPayment opens a plain pay
 * screen that shows the charge and answers unpaid ("fail"). A paid answer comes only from a test.
 */
public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 241;

    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("charge", charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    public static class PayActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView textView = new TextView(this);
            Intent result = new Intent().putExtra("pay_result", "fail");
            try {
                JSONObject charge = new JSONObject(getIntent().getStringExtra("charge"));
                textView.setText("支付 " + charge.optString("order_no") + "：" + charge.optLong("amount") + " 分，未付款");
                result.putExtra("error_msg", "unpaid");
            } catch (JSONException e) {
                result.putExtra("error_msg", "invalid_charge");
            }
            setContentView(textView);
            setResult(RESULT_OK, result);
            finish();
        }
    }
}
