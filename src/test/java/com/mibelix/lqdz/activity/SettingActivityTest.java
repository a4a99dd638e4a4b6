/*
 * Tests the settings screen and the screens it opens: cache size and clearing over the app's cache
 * folders, the question page, feedback through the chat SDK behind a storage permission, and
 * password change and logout against the Backend rule's server. The server keeps every change a
 * call makes, such as a new password or an ended token, for the rest of the test. The password and
 * logout steps therefore depend on the order in which they run.
 */
package com.mibelix.lqdz.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.*;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.mibelix.lqdz.*;
import com.mibelix.lqdz.tools.CacheUtil;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public Backend backend = new Backend();

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Parent folders are made first so files can go into subfolders such as images.
     */
    private static void writeFile(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    @Test
    public void clearCacheEmptiesCacheFolders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // 1024 + 512 bytes across the internal and external cache gives 1536 bytes, which shows as
        // 1.50KB since 1536 / 1024 = 1.5.
        writeFile(new File(context.getCacheDir(), "images/a.jpg"), 1024);
        writeFile(new File(context.getExternalCacheDir(), "b.tmp"), 512);
        SettingActivity activity = open();
        TextView cache = (TextView) activity.findViewById(R.id.cache_textview);
        assertEquals("1.50KB", cache.getText().toString());
        activity.findViewById(R.id.clear_cache_layout).performClick();
        assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());
        // Clearing shows a progress dialog first. One second of main-looper time lets the clear
        // finish and its result dialog appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, CacheUtil.getTotalCacheSizeNumber());
        // The images subfolder must be removed too, not just emptied, because the cache folder has
        // to list nothing.
        assertEquals(0, context.getCacheDir().list().length);
        assertEquals("0", cache.getText().toString());
        assertEquals("清除缓存成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A screen opened on an empty cache starts with the clear option disabled.
        assertFalse(open().findViewById(R.id.clear_cache_layout).isEnabled());
    }

    @Test
    public void cacheSizeText() {
        // Sizes under 1KB keep whole bytes with B. 5 * 1024 * 1024 bytes is exactly 5 MB and shows
        // two decimals.
        assertEquals("500B", CacheUtil.getFormatSize(500));
        assertEquals("5.00MB", CacheUtil.getFormatSize(5 * 1024 * 1024));
    }

    @Test
    public void questionOpensWebView() {
        SettingActivity activity = open();
        activity.findViewById(R.id.question_layout).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("常见问题", ((TextView) web.findViewById(R.id.title_textview)).getText().toString());
        assertEquals("http://app.example/static/QA.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void feedbackAsksStorageThenOpensChat() {
        SettingActivity activity = open();
        activity.findViewById(R.id.feedback_layout).performClick();
        // The first tap asks for external storage write permission instead of opening the chat.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // A denial answered under request code 1000 must show the chat SDK's no-permission text as
        // a toast.
        activity.onRequestPermissionsResult(1000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.mq_sdcard_no_permission), ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once the permission is granted, the same tap starts the chat screen directly.
        activity.findViewById(R.id.feedback_layout).performClick();
        assertEquals(MQIntentBuilder.ChatActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void changePasswd(Activity activity, String oldPasswd, String newPasswd) throws Exception {
        // Both are reset so that the latest toast and dialog read afterwards come from this
        // attempt alone.
        ShadowToast.reset();
        ShadowDialog.reset();
        ((EditText) activity.findViewById(R.id.old_passwd_edittext)).setText(oldPasswd);
        ((EditText) activity.findViewById(R.id.new_passwd_edittext)).setText(newPasswd);
        activity.findViewById(R.id.asure_button).performClick();
        // Input the screen rejects on its own may open no dialog, so loading can be null.
        // Otherwise the wait ends when the loading dialog closes.
        Dialog loading = ShadowDialog.getLatestDialog();
        Backend.waitFor(() -> loading == null || !loading.isShowing());
    }

    @Test
    public void changePasswdAtTheServer() throws Exception {
        SettingActivity setting = open();
        setting.findViewById(R.id.change_passwd_layout).performClick();
        Activity activity = Robolectric.buildActivity(ChangePasswdActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        // The empty old password gets the screen's own prompt toast, not the server's
        // wrong-password message.
        changePasswd(activity, "", "abc");
        assertEquals("请输入原密码和新密码", ShadowToast.getTextOfLatestToast());
        // A wrong old password reaches the server, which answers code 1 with its wrong-password
        // message.
        changePasswd(activity, "wrong", "abc");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        changePasswd(activity, "123456", "abc");
        assertEquals("修改密码成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
        // The server now holds abc, so 123456 is refused and abc then works. The finishing
        // activity still takes input in this test.
        changePasswd(activity, "123456", "xyz");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        changePasswd(activity, "abc", "xyz");
        assertEquals("修改密码成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void logoutAsksThenEndsTheSession() throws Exception {
        SettingActivity activity = open();
        TextView logout = (TextView) activity.findViewById(R.id.logout_textview);
        logout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出？", ((TextView) dialog.findViewById(R.id.dialog_textview)).getText().toString());
        dialog.findViewById(R.id.cancel_textview).performClick();
        assertFalse(dialog.isShowing());
        logout.performClick();
        // The same dialog instance shows again, so logout reuses it rather than building a new
        // one.
        assertTrue(dialog.isShowing());
        // An account is stored just before confirming so the test can see logout clear it.
        CacheUtil.putString("ACCOUNT", "13800000001");
        dialog.findViewById(R.id.asure_textview).performClick();
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("exit", intent.getAction());
        // MainActivity gets the exit action with CLEAR_TOP, which closes the screens above it when
        // it returns.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("", CacheUtil.getString("ACCOUNT"));
        assertEquals("", CacheUtil.getString("token"));

        // the stand-in ended that token: logging out with it again fails and clears nothing
        SettingActivity again = open();
        CacheUtil.putString("token", Backend.TOKEN);
        again.findViewById(R.id.logout_textview).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.asure_textview).performClick();
        // A failed logout starts no screen, so the wait is on the progress dialog closing instead.
        Dialog loading = ShadowProgressDialog.getLatestDialog();
        Backend.waitFor(() -> !loading.isShowing());
        assertEquals(Backend.TOKEN, CacheUtil.getString("token"));
    }

    @Test
    public void backClosesTheScreen() {
        SettingActivity activity = open();
        activity.findViewById(R.id.back_layout).performClick();
        assertTrue(activity.isFinishing());
    }
}
