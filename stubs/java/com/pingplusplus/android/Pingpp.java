package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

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
            textView.setText("未付款：" + getIntent().getStringExtra("charge"));
            setContentView(textView);
            // Answers fail and finishes without any payment step, unlike Ping++, which first runs
            // the chosen channel's payment.
            setResult(RESULT_OK, new Intent().putExtra("pay_result", "fail").putExtra("error_msg", "unpaid"));
            finish();
        }
    }
}
