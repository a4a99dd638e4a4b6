/*
 * First screen: lists the user's repayment orders and opens one of them. onCreate asks SyncHelper
 * for the list. The answer reaches onHandleReceive on the main thread, which keeps the parsed
 * orders in a field and shows one text line per order. Item clicks read that same field, so each
 * list position matches its order. The settings label opens the settings screen.
 */
package com.mibelix.lqdz.activity;

import static com.mibelix.lqdz.constant.HandlerConstant.*;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.mibelix.lqdz.R;
import com.mibelix.lqdz.base.BaseActivity;
import com.mibelix.lqdz.constant.MarkConstant;
import com.mibelix.lqdz.entity.OrderItem;
import com.mibelix.lqdz.server.SyncHelper;
import com.mibelix.lqdz.tools.CodeUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private TextView settingTextView;
    private ListView orderListView;

    /**
     * Empty until the first successful answer. It is replaced whole on each success and left
     * unchanged on failure.
     */
    private List<OrderItem> orders = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    protected void onHandleReceive(Message msg) {
        switch (msg.what) {
            case GET_REPAYMENT_ORDER_LIST_SUCCEED:
                // 获取还款列表成功
                orders = (List<OrderItem>) msg.obj;
                List<String> texts = new ArrayList<>();
                for (OrderItem order : orders) {
                    // Money is in fen: a loanMoney of 150000 shows as 借款 1500.00 元. A suffix is
                    // added for continued loans.
                    texts.add("订单 " + order.getId() + "  借款 " + CodeUtil.formatMoney(order.getLoanMoney()) + " 元"
                            + (order.isContinue() ? "（续借）" : ""));
                }
                orderListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, texts));
                break;
            case GET_REPAYMENT_ORDER_LIST_FAILED:
                // 获取还款列表失败
                ToastUtils.showShortToast((String) msg.obj);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        SyncHelper.getRepaymentOrderList(handler);
    }

    private void initView() {
        settingTextView = (TextView) findViewById(R.id.setting_textview);
        orderListView = (ListView) findViewById(R.id.order_listview);
        settingTextView.setOnClickListener(this);
        orderListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(MainActivity.this, RepaymentActivity.class);
        // OrderItem is Serializable, so the whole order travels in the Intent. position indexes
        // orders in the same order in which the texts were built.
        intent.putExtra(MarkConstant.ITEM, orders.get(position));
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_textview:
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
                break;
        }
    }
}
