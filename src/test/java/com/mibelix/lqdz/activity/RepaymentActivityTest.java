/*
 * Tests the repayment screen against the Backend rule's local server: each order's fees, the three
 * pay ways (LianLian H5 or SDK, Alipay through Ping++, and the HC Alipay link), the failure codes
 * SyncHelper hands to a Handler, the success screen, and the money and signing helpers. open
 * builds the screen from an OrderItem made from JSON and waits for the total. confirm picks a pay
 * way and presses confirm. assertSucceedScreenAfterDialog checks the success path that several pay
 * ways share.
 */
package com.mibelix.lqdz.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.mibelix.lqdz.constant.HandlerConstant.LIANLIAN_PAY_SUCCEED;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.*;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lianlianpay.sdk.SecurePay;
import com.mibelix.lqdz.*;
import com.mibelix.lqdz.entity.OrderItem;
import com.mibelix.lqdz.lianlianpay.utils.*;
import com.mibelix.lqdz.server.SyncHelper;
import com.mibelix.lqdz.server.entity.PayOrderBean;
import com.mibelix.lqdz.tools.*;
import com.pingplusplus.android.Pingpp;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class RepaymentActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Gson parses single-quoted JSON leniently, so tests can build entities without setters.
     */
    private static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * loanMoney is in fen. The test takes the non-empty total as the sign that the backend's pay
     * info has reached the screen.
     */
    private static RepaymentActivity open(String id, long loanMoney) throws Exception {
        OrderItem item = fromJson("{'id':'" + id + "','loanMoney':" + loanMoney + "}", OrderItem.class);
        RepaymentActivity activity = Robolectric.buildActivity(RepaymentActivity.class,
                new Intent().putExtra("item", item)).setup().get();
        Backend.waitFor(() -> !text(activity, R.id.repayment_money_textview).isEmpty());
        return activity;
    }

    /**
     * peek leaves the started intent queued, so the wait condition has no side effect.
     * getNextStartedActivity then removes it.
     */
    private static Intent confirm(RepaymentActivity activity, int payWay) throws Exception {
        activity.findViewById(payWay).performClick();
        activity.findViewById(R.id.asure_button).performClick();
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The finish and the start of the success screen are checked only after two seconds of
     * main-looper time, which runs any delayed work posted with the dialog.
     */
    private static void assertSucceedScreenAfterDialog(RepaymentActivity activity) {
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
        assertEquals(RepaymentSucceedActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsPayInfoOfEachOrder() throws Exception {
        // Fen are shown as yuan with two decimals: loan 100000 shows 1000.00, and 1000.00 + 50.00
        // + 0.00 gives the 1050.00 total.
        RepaymentActivity first = open("1001", 100000);
        assertEquals("1000.00 元", text(first, R.id.loan_money_textview));
        assertEquals("50.00 元", text(first, R.id.handling_charges_textview));
        assertEquals("0.00 元", text(first, R.id.overdue_fine_textview));
        assertEquals("1050.00 元", text(first, R.id.repayment_money_textview));
        RepaymentActivity second = open("1002", 50000);
        // For order 1002, the 537.00 total is the 500.00 loan, plus this 12.00 fine, plus a 25.00
        // handling charge from the backend's data.
        assertEquals("12.00 元", text(second, R.id.overdue_fine_textview));
        assertEquals("537.00 元", text(second, R.id.repayment_money_textview));
    }

    @Test
    public void failuresAnswerWithTheFailureMessage() throws Exception {
        List<String> answers = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), msg -> answers.add(msg.what + " " + msg.obj));
        // Order 9999 is not among the user's orders, so the backend answers with its
        // order-not-found error.
        SyncHelper.getLianLianInfo("9999", 1, handler);
        Backend.waitFor(() -> answers.size() == 1);
        // With this token the backend finds no user and answers not-logged-in. The change must
        // follow the first call, which needs a known token to reach the order lookup.
        CacheUtil.putString("token", "unknown");
        SyncHelper.HCPay("1001", 1, handler);
        Backend.waitFor(() -> answers.size() == 2);
        // Stopping the server last leaves the third call nothing to connect to, which gives the
        // network failure. Stopped earlier, every call would fail that way.
        backend.server.stop();
        SyncHelper.pingPlusPay("1001", 1, handler);
        Backend.waitFor(() -> answers.size() == 3);
        assertEquals(Arrays.asList("120 订单不存在", "128 未登录或登录已过期", "118 网络请求失败"), answers);
    }

    @Test
    public void payWaySwapsCheckImages() throws Exception {
        RepaymentActivity activity = open("1001", 100000);
        int[] ways = {R.id.lianlianpay_layout, R.id.alipay_layout, R.id.hcpay_layout};
        int[] images = {R.id.lianlianpay_imageview, R.id.alipay_imageview, R.id.hcpay_imageview};
        // After each click, only the chosen way's image may use the checked drawable.
        // getCreatedFromResId tells which resource built each drawable.
        for (int chosen = 2; chosen >= 0; chosen--) {
            activity.findViewById(ways[chosen]).performClick();
            for (int i = 0; i < 3; i++) {
                int shown = shadowOf(((ImageView) activity.findViewById(images[i])).getDrawable()).getCreatedFromResId();
                assertEquals(i == chosen ? R.drawable.payway_check : R.drawable.payway_uncheck, shown);
            }
        }
    }

    @Test
    public void lianLianOpensH5PayPage() throws Exception {
        Intent intent = confirm(open("1001", 100000), R.id.lianlianpay_layout);
        // money_order 105000 is the 100000 loan, plus the 5000 service fee, plus a 0 late fee, all
        // in fen. The backend builds the page URL on its own base.
        String url = backend.server.getUrl() + "/lianlian/h5pay?no_order=1001&money_order=105000";
        assertEquals(url, intent.getStringExtra("url"));
        Activity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("付款", text(web, R.id.title_textview));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void alipayPaysThroughPingpp() throws Exception {
        RepaymentActivity activity = open("1001", 100000);
        Intent payIntent = confirm(activity, R.id.alipay_layout);
        // This pay screen finishes in onCreate with a fail answer, so its result is ready right
        // after setup.
        Activity pay = Robolectric.buildActivity(Pingpp.PayActivity.class, payIntent).setup().get();
        ShadowActivity payShadow = shadowOf(pay);
        // receiveResult takes the same intent, which lets the shadow match the result to the
        // startActivityForResult request.
        shadowOf(activity).receiveResult(payIntent, payShadow.getResultCode(), payShadow.getResultIntent());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).receiveResult(payIntent, Activity.RESULT_CANCELED, new Intent().putExtra("pay_result", "cancel"));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).receiveResult(payIntent, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        assertSucceedScreenAfterDialog(activity);
    }

    @Test
    public void hcPayClosesAllButMainAndOpensAlipay() throws Exception {
        // MainActivity is built first so the test can show that the HC path finishes the repayment
        // screen yet leaves MainActivity open.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RepaymentActivity activity = open("1001", 100000);
        Intent intent = confirm(activity, R.id.hcpay_layout);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The view URI is the Alipay scheme path with the backend's hcpay_alipay_info string
        // appended, and that string already begins with "?".
        assertEquals("alipays://platformapi/startApp?appId=20000067&no_order=1001&money_order=105000", intent.getDataString());
        assertTrue(activity.isFinishing());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void lianLianSdkPaysTheSignedOrder() throws Exception {
        RepaymentActivity activity = open("1001", 100000);
        Message msg = Message.obtain(null, LIANLIAN_PAY_SUCCEED, fromJson("{'no_order':'1001','money_order':'105000','md5key':'k'}", PayOrder.class));
        // CALL_PHONE is granted up front so the SDK path pays at once. Without it, the screen
        // first asks for the permission, as the denied test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onHandleReceive(msg);
        // Idling runs any answer posted back to the main looper before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        SecurePay.answerOnce("2008", "PROCESSING");
        activity.onHandleReceive(msg);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("交易状态码：2008"));

        SecurePay.answerOnce("0000", "SUCCESS");
        activity.onHandleReceive(msg);
        shadowOf(Looper.getMainLooper()).idle();
        assertSucceedScreenAfterDialog(activity);
    }

    @Test
    public void deniedCallPhoneShowsSettingDialog() throws Exception {
        RepaymentActivity activity = open("1001", 100000);
        // An empty PayOrder is enough here, because without CALL_PHONE the screen starts the
        // permission request before paying.
        activity.onHandleReceive(Message.obtain(null, LIANLIAN_PAY_SUCCEED, new PayOrder()));
        Intent request = shadowOf(activity).getNextStartedActivity();
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, request).setup().get();
        permission.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        RepaymentActivity activity = open("1001", 100000);
        activity.findViewById(R.id.back_layout).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void succeedScreenShowsRepaymentOrContinueAndReturnsToMain() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both kinds run over one MainActivity. Repayment shows the paid amount from porder and
        // closes by confirm. Continue has no porder, shows an empty amount and closes by back.
        for (boolean isContinue : new boolean[]{false, true}) {
            Intent intent = new Intent()
                    .putExtra("item", fromJson("{'isContinue':" + isContinue + "}", OrderItem.class))
                    .putExtra("porder", isContinue ? null : fromJson("{'money_order':'105000'}", PayOrder.class));
            Activity succeed = Robolectric.buildActivity(RepaymentSucceedActivity.class, intent).setup().get();
            String type = isContinue ? "续借" : "还款";
            assertEquals("您的" + type + "申请已提交", text(succeed, R.id.tvInfo1));
            assertEquals(isContinue ? "" : "支付金额1050.00 元", text(succeed, R.id.tvMoney));
            assertEquals("完成" + type, text(succeed, R.id.repayment_finish_textview));
            succeed.findViewById(isContinue ? R.id.back_layout : R.id.asure_button).performClick();
            assertTrue(succeed.isFinishing());
        }
        assertTrue(!main.isFinishing());
    }

    @Test
    public void formatMoneyShowsFenAsYuan() {
        // Fen become yuan with two decimals: 5 gives 0.05, and 123456 gives 1234.56.
        assertEquals("0.05", CodeUtil.formatMoney(5));
        assertEquals("1234.56", CodeUtil.formatMoney(123456));
    }

    @Test
    public void signingSortsNonEmptyFieldsAndAppendsKey() {
        PayOrderBean bean = new PayOrderBean();
        bean.setNo_order("1001");
        bean.setBusi_partner("101001");
        bean.setUser_id("");
        bean.setSign("old");
        // The empty user_id and the sign field are dropped. The rest are joined as key=value in
        // name order, so busi_partner comes before no_order.
        assertEquals("busi_partner=101001&no_order=1001", BaseHelper.sortParam(bean));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Algorithm.getInstance().sign("ab", "c"));
    }
}
