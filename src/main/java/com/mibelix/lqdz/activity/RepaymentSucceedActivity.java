/*
 * Shows the confirmation screen after a repayment. It reads the order and the optional fee order
 * from the intent, labels the text for either a renewal or a repayment, and returns to
 * MainActivity from either button.
 */
package com.mibelix.lqdz.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibelix.lqdz.R;
import com.mibelix.lqdz.application.MinApplication;
import com.mibelix.lqdz.base.BaseActivity;
import com.mibelix.lqdz.entity.OrderItem;
import com.mibelix.lqdz.lianlianpay.utils.PayOrder;
import com.mibelix.lqdz.tools.CodeUtil;

public class RepaymentSucceedActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout backLayout;
    private View linkView;
    private ImageView finishImageView;
    private TextView repaymentFinishTextView;
    private Button asureButton;

    private OrderItem item;
    /**
     * Can be null when the previous screen had no fee reply; the amount line is then left unset.
     */
    private PayOrder pOrder;

    private TextView tvMoney, tvInfo1;

    @Override
    protected void onHandleReceive(Message msg) {
        // The switch has no cases, so every message posted to this screen's handler is ignored.
        switch (msg.what) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repayment_succeed);
        initData();
        initView();
    }

    /**
     * Runs before initView because initView reads item; without the "item" extra,
     * item.isContinue() throws a NullPointerException.
     */
    private void initData() {
        item = (OrderItem) getIntent().getSerializableExtra("item");
        pOrder = (PayOrder) getIntent().getSerializableExtra("porder");
    }

    private void initView() {
        backLayout = (LinearLayout) findViewById(R.id.back_layout);
        linkView = findViewById(R.id.link_view);
        finishImageView = (ImageView) findViewById(R.id.finish_imageview);
        repaymentFinishTextView = (TextView) findViewById(R.id.repayment_finish_textview);
        asureButton = (Button) findViewById(R.id.asure_button);
        tvMoney = (TextView) findViewById(R.id.tvMoney);
        tvInfo1 = (TextView) findViewById(R.id.tvInfo1);
        String type = "";
        // isContinue picks one label for both text views, so the heading and the button always
        // name the same kind of action.
        if (item.isContinue()) {
            type = "续借";
        } else {
            type = "还款";
        }
        tvInfo1.setText("您的" + type + "申请已提交");
        if (pOrder != null) {
            // The amount is parsed with Long.parseLong, so a non-numeric money_order throws
            // NumberFormatException.
            tvMoney.setText("支付金额" + CodeUtil.formatMoney(Long.parseLong(pOrder.getMoney_order())) + " 元");
        }
        repaymentFinishTextView.setText("完成" + type);
        backLayout.setOnClickListener(this);
        asureButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back and confirm do the same thing: they close every activity except MainActivity
            // instead of just finishing this one.
            case R.id.back_layout:
                MinApplication.getActivityManager().popAllActivityExceptOne(MainActivity.class);
                break;
            case R.id.asure_button:
                MinApplication.getActivityManager().popAllActivityExceptOne(MainActivity.class);
                break;
        }
    }


}
