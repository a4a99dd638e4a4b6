/*
 * Shows the amounts owed on a loan order and lets the user repay it through one of three payment
 * routes. onCreate asks SyncHelper for the fee breakdown, and each confirm press sends a payment
 * request for the chosen route. Every server reply comes back to onHandleReceive, which fills in
 * the amounts, opens an external app or a web page, or starts a signed in-app payment. That in-app
 * payment waits on a CALL_PHONE permission callback before its bean is built and signed. Success
 * from either the in-app route or the onActivityResult route opens RepaymentSucceedActivity with
 * the same item and fee order.
 */
package com.mibelix.lqdz.activity;

import static com.mibelix.lqdz.constant.HandlerConstant.*;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.mibelix.lqdz.Interface.DialogShowingCallBack;
import com.mibelix.lqdz.R;
import com.mibelix.lqdz.application.MinApplication;
import com.mibelix.lqdz.base.BaseActivity;
import com.mibelix.lqdz.entity.OrderItem;
import com.mibelix.lqdz.lianlianpay.utils.BaseHelper;
import com.mibelix.lqdz.lianlianpay.utils.Md5Algorithm;
import com.mibelix.lqdz.lianlianpay.utils.MobileSecurePayer;
import com.mibelix.lqdz.lianlianpay.utils.PayOrder;
import com.mibelix.lqdz.server.SyncHelper;
import com.mibelix.lqdz.server.entity.HCOrder;
import com.mibelix.lqdz.server.entity.LianLianH5PayLoad;
import com.mibelix.lqdz.server.entity.PayLoad;
import com.mibelix.lqdz.server.entity.PayOrderBean;
import com.mibelix.lqdz.server.entity.PingPlusOrder;
import com.mibelix.lqdz.tools.CodeUtil;
import com.mibelix.lqdz.view.LoadingButton;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class RepaymentActivity extends BaseActivity implements View.OnClickListener {
    private final int REQUEST_CODE = 1000;
    private LinearLayout backLayout;
    private LinearLayout lianlianpayLayout;
    private LinearLayout alipayLayout;
    private LinearLayout hcpayLayout;
    private TextView loanMoneyTextView;
    private TextView handlingChargesTextView;
    private TextView overdueFineTextView;
    private TextView repaymentMoneyTextView;
    private ImageView lianlianpayImageView;
    private ImageView alipayImageView;
    private ImageView hcpayImageView;
    private LoadingButton asureButton;

    /**
     * Comes from the "item" extra; its id goes into every SyncHelper call, so a missing extra
     * makes onCreate throw a NullPointerException.
     */
    private OrderItem item;
    /**
     * Set only by refreshView, so it stays null until the fee reply arrives; it is passed on as
     * "porder" to the success screen.
     */
    private PayOrder payOrder;

    /**
     * Keeps the order from LIANLIAN_PAY_SUCCEED while the permission request is pending, because
     * the signed bean is only built in getPermissionYes.
     */
    PayOrder tmp_order = null;

    private String handling_charges = "";

    /**
     * If the user presses confirm without tapping a row, this default sends the request down the
     * "lianlian" branch.
     */
    private String payType= "lianlian";

    @Override
    protected void onHandleReceive(Message msg) {
        switch (msg.what){
            case LIANLIAN_PAY_SUCCEED:
                tmp_order = (PayOrder) msg.obj;

                // No payment starts here: AndPermission reports through callback(this) to the
                // annotated methods, and those build, sign and send the order.
                AndPermission.with(this)
                        .requestCode(REQUEST_CODE)
                        .permission(Manifest.permission.CALL_PHONE)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                AndPermission.rationaleDialog(RepaymentActivity.this, rationale).show();
                            }
                        })
                        .callback(this)
                        .start();
                break;
            case GETLIANLIANINFO_SUCCEED:
                PayOrder porder = (PayOrder) msg.obj;
                // Drops the reply when either object is missing, so refreshView never has to check
                // for null.
                if (porder != null && item != null) {
                    refreshView(porder);
                }
                break;

            case PINGPLUS_PAY_SUCCEED:
                PingPlusOrder data = (PingPlusOrder) msg.obj;
                // Only the charge part of the reply is turned back into JSON for Pingpp; its
                // outcome comes back through onActivityResult.
                String json = new Gson().toJson(data.getCh());
                Pingpp.createPayment(RepaymentActivity.this, json);
                break;
            case HC_PAY_SUCCEED:
                // Asks the activity manager to close every activity except MainActivity before
                // handing off to the external alipays: URI built from the payload.
                MinApplication.getActivityManager().popAllActivityExceptOne(MainActivity.class);
                HCOrder hcOrder=(HCOrder)msg.obj;
                PayLoad payLoad = new Gson().fromJson(hcOrder.getPayload(), PayLoad.class);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp" + payLoad.getHcpay_alipay_info()));
                startActivity(intent); //跳转到支付宝进行还款付款页面
                break;
            case LIANLIANH5_PAY_SUCCEED:
                HCOrder ho = (HCOrder) msg.obj;
                // The payload is a JSON string nested in the reply; its page_url opens in
                // WebViewActivity with the title shown.
                LianLianH5PayLoad lianLianH5PayLoad = new Gson().fromJson(ho.getPayload(), LianLianH5PayLoad.class);
                turnToWebViewActivity(lianLianH5PayLoad.getPage_url(),"付款");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repayment);
        initData();
        initView();
        // Must run after initData and initView: it needs item's id, and its reply calls
        // refreshView, which writes into the text views.
        SyncHelper.getLianLianInfo(item.getId(), 1, handler);
    }

    private void initData() {
        item = (OrderItem) getIntent().getSerializableExtra("item");
    }

    private void initView() {
        backLayout = (LinearLayout) findViewById(R.id.back_layout);
        lianlianpayLayout = (LinearLayout) findViewById(R.id.lianlianpay_layout);
        alipayLayout = (LinearLayout) findViewById(R.id.alipay_layout);
        hcpayLayout = (LinearLayout) findViewById(R.id.hcpay_layout);
        loanMoneyTextView = (TextView) findViewById(R.id.loan_money_textview);
        handlingChargesTextView = (TextView) findViewById(R.id.handling_charges_textview);
        overdueFineTextView = (TextView) findViewById(R.id.overdue_fine_textview);
        repaymentMoneyTextView = (TextView) findViewById(R.id.repayment_money_textview);
        lianlianpayImageView = (ImageView) findViewById(R.id.lianlianpay_imageview);
        alipayImageView = (ImageView) findViewById(R.id.alipay_imageview);
        hcpayImageView = (ImageView) findViewById(R.id.hcpay_imageview);
        asureButton = (LoadingButton) findViewById(R.id.asure_button);
        backLayout.setOnClickListener(this);
        lianlianpayLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        hcpayLayout.setOnClickListener(this);
        asureButton.setOnClickListener(this);
    }

    /**
     * The three fee strings are parsed with Long.parseLong, so an empty or non-numeric value
     * throws NumberFormatException and the screen is not filled in.
     */
    private void refreshView(PayOrder porder) {
        this.payOrder = porder;
        loanMoneyTextView.setText(CodeUtil.formatMoney(item.getLoanMoney()) + " 元");
        handlingChargesTextView.setText(CodeUtil.formatMoney(Long.parseLong(porder.getService_fee())) + " 元");
        overdueFineTextView.setText(CodeUtil.formatMoney(Long.parseLong(porder.getLate_fee())) + " 元");
        repaymentMoneyTextView.setText(CodeUtil.formatMoney(Long.parseLong(porder.getMoney_order())) + " 元");
    }

    /**
     * Serialises the signed bean and hands it to MobileSecurePayer, with lianlianHandler receiving
     * the outcome.
     */
    private boolean lianLianPay(PayOrderBean order){

        String content4Pay = BaseHelper.toJSONString(order);

        MobileSecurePayer msp=new MobileSecurePayer();

        boolean bRet = msp.payAuth(content4Pay,lianlianHandler, 1, this,false);

        return bRet;
    }

    /**
     * Only messages with what 1 are handled; msg.obj is the JSON reply string, and its ret_code
     * picks the outcome.
     */
    private Handler lianlianHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String strRet = (String) msg.obj;
            switch (msg.what) {
                case 1: {

                    JSONObject objContent = BaseHelper.string2JSON(strRet);
                    String retCode = objContent.optString("ret_code");
                    String retMsg = objContent.optString("ret_msg");

                    // "0000" shows the success dialog; when it closes, the activity finishes and
                    // opens the success screen.
                    if ("0000".equals(retCode)) {
                        // 成功
                        showResultDialog(1, "还款成功", new DialogShowingCallBack() {
                            @Override
                            public void onFinish() {
                                finish();
                                turnToRepaymentSucceedActivity();
                            }
                        });

                    } else if ("2008".equals(retCode)) {

                        // 交易处理中
                        String resultPay = objContent.optString("result_pay");

                        // For "2008" a dialog with the raw reply appears only if result_pay equals
                        // PROCESSING, ignoring case; any other result_pay shows nothing.
                        if ("PROCESSING"
                                .equalsIgnoreCase(resultPay)) {
                            BaseHelper.showDialog(RepaymentActivity.this,
                                    "提示", objContent.optString("ret_msg")
                                            + "交易状态码：" + retCode + " 返回报文:"
                                            + strRet,
                                    android.R.drawable.ic_dialog_alert);
                        }

                    } else {
                        // Every other code ends in the failure toast, including an empty one,
                        // because optString returns "" when ret_code is absent.
                        ToastUtils.showShortToast("支付失败");
                    }
                }
                break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * payOrder can still be null if the fee reply never came; RepaymentSucceedActivity checks for
     * that before showing an amount.
     */
    private void turnToRepaymentSucceedActivity() {
        Intent intent = new Intent(RepaymentActivity.this, RepaymentSucceedActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        bundle.putSerializable("porder", payOrder);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void turnToWebViewActivity(String url, String title) {
        Intent intent = new Intent(RepaymentActivity.this, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.lianlianpay_layout:
                payType = "lianlian";
                lianlianpayImageView.setImageResource(R.drawable.payway_check);
                alipayImageView.setImageResource(R.drawable.payway_uncheck);
                hcpayImageView.setImageResource(R.drawable.payway_uncheck);
                break;
            case R.id.hcpay_layout:
                payType = "hcpay";
                lianlianpayImageView.setImageResource(R.drawable.payway_uncheck);
                alipayImageView.setImageResource(R.drawable.payway_uncheck);
                hcpayImageView.setImageResource(R.drawable.payway_check);
                break;
            case R.id.alipay_layout:
                payType = "alipay";
                lianlianpayImageView.setImageResource(R.drawable.payway_uncheck);
                alipayImageView.setImageResource(R.drawable.payway_check);
                hcpayImageView.setImageResource(R.drawable.payway_uncheck);
                break;
            case R.id.asure_button:
                // Sends the order id to the request for the chosen route; every reply comes back
                // to onHandleReceive through handler.
                if(payType.equals("lianlian")){
                    SyncHelper.LianLianH5Pay(item.getId(), 1, handler);
                }else if(payType.equals("alipay")) {
                    SyncHelper.pingPlusPay(item.getId(), 1, handler);
                }else if(payType.equals("hcpay")) {
                    SyncHelper.HCPay(item.getId(), 1, handler);
                }

                break;
        }
    }

    @PermissionYes(REQUEST_CODE)
    private void getPermissionYes(List<String> grantedPermissions) {
        // Successful.
        if (AndPermission.hasPermission(RepaymentActivity.this, grantedPermissions)) {

            // With no cached order there is nothing to pay, so a grant that did not follow
            // LIANLIAN_PAY_SUCCEED does nothing.
            if(tmp_order != null) {

                PayOrderBean pob = new PayOrderBean();

                // Formats the current local time as a fourteen-digit timestamp, used as the order
                // time.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                Date date = new Date();
                String timeString = dateFormat.format(date);

                pob.setBusi_partner(tmp_order.getBusi_partner());  //商品类型
                pob.setNo_order(tmp_order.getNo_order());                        // 订单号
                pob.setDt_order(timeString);                  // 支付时间
                pob.setName_goods(tmp_order.getName_goods());                        // 商品名称
                pob.setNotify_url(tmp_order.getCallback());                        // 回调URL
                pob.setSign_type("MD5");                            // 签名方式
                pob.setValid_order(tmp_order.getValid_order());                              //过期时间
                pob.setUser_id("");       //用户ID
                pob.setId_no(tmp_order.getId_no());       // 身份证号
                pob.setAcct_name(tmp_order.getAcct_name());                  // 银行卡姓名
                // The amount is divided by 100 and written with Double's toString, for example
                // "12345" becomes "123.45"; a non-numeric value throws NumberFormatException.
                pob.setMoney_order(""+(Double.parseDouble(tmp_order.getMoney_order())/100)); //订单金额
                pob.setCard_no(tmp_order.getCard_no());                   // 银行卡号
                pob.setFlag_modify("0");                         // 修改标记
                pob.setRisk_item(tmp_order.getRisk_item());                        // 风险控制参数

                pob.setOid_partner(tmp_order.getUser_id());

                // All fields must be set before this line: the string built from the bean is what
                // gets signed, so a field changed afterwards would no longer match the signature.
                String content = BaseHelper.sortParam(pob);

                String sign = Md5Algorithm.getInstance().sign(content, tmp_order.getMd5key()); //MD5 签名

                pob.setSign(sign);

                lianLianPay(pob);

            }

        } else {
            AndPermission.defaultSettingDialog(RepaymentActivity.this, REQUEST_CODE).show();
        }
    }

    @PermissionNo(REQUEST_CODE)
    private void getPermissionNo(List<String> deniedPermissions) {
        // Failure.
        if (AndPermission.hasAlwaysDeniedPermission(RepaymentActivity.this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(RepaymentActivity.this, REQUEST_CODE).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Pingpp results are handled here; pay_result picks between the success dialog, a
        // cancel toast and a failure toast.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            String result = data.getExtras().getString("pay_result");
            /* 处理返回值
             * "success" - payment succeed
             * "cancel"  - user canceld
             */
            String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
            String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
            if (result.equals("success")) {
                showResultDialog(1, "还款成功", new DialogShowingCallBack() {
                    @Override
                    public void onFinish() {
                        finish();
                        turnToRepaymentSucceedActivity();
                    }
                });
            }
            else if (result.equals("cancel")) {
                ToastUtils.showShortToast("取消支付");

            }
            else {
                ToastUtils.showShortToast("支付失败");
            }
        }
    }
}
