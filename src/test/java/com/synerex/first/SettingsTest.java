/*
 * Drives the settings screen, its version check and logout, and the project web page, all in
 * Robolectric. The server, sign-in, launching and waiting helpers are inherited from AppTest.
 * Settings tests sign in as BOSS, open MainActivity and tap its settings entry. The version check
 * starts when the version label is tapped and the scheduler then advances 2 s. Dialog contents are
 * found by a depth-first search of a decor view for a visible TextView whose text matches exactly.
 * The web page tests build ProjectDetailWebviewActivity straight from intent extras and drive its
 * WebView clients through ShadowWebView.
 */
package com.synerex.first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.jeremy.fastsharedpreferences.FastSharedPreferences;
import com.synerex.first.activity.LoginActivity;
import com.synerex.first.activity.MainActivity;
import com.synerex.first.activity.ProjectDetailWebviewActivity;
import com.synerex.first.activity.SettingActivity;
import com.synerex.first.activity.ShouKuanYuYinSheZhiActivity;
import com.synerex.first.app.AppConstants;
import com.synerex.first.app.AppPaths;
import com.synerex.first.app.SyneRexApp;
import com.synerex.first.view.CustomDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

public class SettingsTest extends AppTest {
    /**
     * Served as the release file; the bytes are not a package of this app, so no install can
     * follow the download.
     */
    private static final byte[] NOT_AN_APK = "not an apk".getBytes();

    @Test
    public void upToDateWhenNoNewerReleaseIsPublished() {
        server.withdraw(1);
        SettingActivity s = settings();
        assertEquals("版本1.0.0", text(s, R.id.m_banBen_text));
        // The spinner is returned so the test can check that the check's reply closes it.
        Dialog spinner = check(s);
        await(() -> ShadowToast.showedToast("已经是最新版"));
        assertFalse(spinner.isShowing());
    }

    @Test
    public void newerReleaseIsDownloadedAndPackageChecked() {
        server.release(1, 2, 0, NOT_AN_APK);
        SettingActivity s = settings();
        check(s);
        await(() -> updateDialog() != null);
        Dialog d = updateDialog();
        // find uses contentEquals on the whole text, so the CRLF separators and the size line must
        // match the dialog text exactly.
        assertTrue(has(d.getWindow().getDecorView(), "版本 1.0.2\r\n\r\n文件大小：0K"));
        find(d.getWindow().getDecorView(), "更新").performClick();
        // The download dialog is a field read directly from the activity; it must show as soon as
        // the update is confirmed.
        assertTrue(s.downloadDialog.isShowing());
        File apk = new File(AppPaths.apkDir, "synerex.apk");
        await(() -> !s.downloadDialog.isShowing());
        // Progress 100 after the dialog closes shows the whole body arrived before the package
        // check ran.
        assertEquals(100, s.downloadDialog.getProgress());
        // the downloaded file is no APK of this app: the package check refuses it and nothing is installed
        assertFalse(apk.exists());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void decliningForcedUpdateToastsAndExits() throws Exception {
        server.release(1, 3, 1, NOT_AN_APK);
        SettingActivity s = settings();
        check(s);
        await(() -> updateDialog() != null);
        find(updateDialog().getWindow().getDecorView(), "取消").performClick();
        assertTrue(ShadowToast.showedToast("为了获得更好的体验，您必须更新APP"));
        // The handler is a private field, so reflection is the only way to see the pending
        // message.
        Field f = SettingActivity.class.getDeclaredField("handler");
        f.setAccessible(true);
        Handler h = (Handler) f.get(s);
        assertTrue(h.hasMessages(4)); // System.exit(0) in 2 s: not run here, it would end the test JVM
        // Removing the message keeps it from firing during a later idle call in the same JVM.
        h.removeMessages(4);
    }

    @Test
    public void releaseEqualToTheAppShowsNothing() {
        server.release(1, 1, 0, NOT_AN_APK);
        SettingActivity s = settings();
        Dialog spinner = check(s);
        await(() -> !spinner.isShowing());
        // The extra 500 ms gives a late dialog or toast time to appear, so the negative assertion
        // cannot pass just because the test checked too early.
        idle(500);
        assertFalse(updateDialog() != null || ShadowToast.showedToast("已经是最新版"));
    }

    @Test
    public void installerGetsTheApkThroughTheFileProvider() throws Exception {
        // Brings the app up signed in; the settings screen itself is not used.
        settings();
        // The file sits under the cache dir's apk folder, so the provider maps it to a content URI
        // ending in /apk/synerex.apk.
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "apk/synerex.apk");
        apk.getParentFile().mkdirs();
        new FileOutputStream(apk).close();
        // The authority passed here must match the provider the assertions expect in the URI.
        AppUtils.installApp(apk, "com.synerex.first.uikit.fileprovider");
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("application/vnd.android.package-archive", i.getType());
        assertEquals("content://com.synerex.first.uikit.fileprovider/apk/synerex.apk", i.getData().toString());
        // Without the read grant the installer could not open the content URI.
        assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void logoutEndsOnLoginWithTokenAndPreferencesCleared() {
        SettingActivity s = settings();
        s.findViewById(R.id.m_logout_btn).performClick();
        // The logout tap raises a confirmation, which is the newest dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(has(d.getWindow().getDecorView(), "您确定要退出登录么？"));
        find(d.getWindow().getDecorView(), "确定").performClick();
        // The token is cleared asynchronously, so the test waits for it before checking the rest
        // of the state.
        await(() -> SyneRexApp.getToken() == null);
        assertTrue(s.isFinishing());
        assertTrue(next() instanceof LoginActivity);
        assertNull(SyneRexApp.getStoreInfo());
        assertNull(FastSharedPreferences.get("FSP_ID").getSerializable(AppConstants.tokenKey, null));
        assertNull(FastSharedPreferences.get("FSP_ID").getString(AppConstants.settingConfigKey, null));
    }

    @Test
    public void voiceSettingsEntryOpensThem() {
        SettingActivity s = settings();
        s.findViewById(R.id.m_shouKuanYunYinSheZhi).performClick();
        Activity voice = next();
        assertTrue(voice instanceof ShouKuanYuYinSheZhiActivity);
        assertTrue(has(voice.findViewById(R.id.title_bar), "收款语音设置"));
    }

    @Test
    public void webPageShowsUrlWithProgressAndGoesBackThroughHistory() {
        String url = server.mediaUrl() + "page1.html", link = server.mediaUrl() + "page2.html";
        ProjectDetailWebviewActivity a = web(new Intent().putExtra("url", url).putExtra("title", "项目详情"));
        WebView w = a.findViewById(R.id.act_project_detail_webview);
        ShadowWebView sw = shadowOf(w);
        assertTrue(has(a.findViewById(R.id.title_bar), "项目详情"));
        assertEquals(url, sw.getLastLoadedUrl());
        // Entries are pushed by hand so that going back has a real earlier page to return to.
        sw.pushEntryToHistory(url);
        ProgressBar bar = a.findViewById(R.id.act_project_detail_webview_pgb_progress);
        // Progress below 100 keeps the bar visible and mirrors the value; 100 hides it.
        sw.getWebChromeClient().onProgressChanged(w, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        sw.getWebChromeClient().onProgressChanged(w, 100);
        assertEquals(View.GONE, bar.getVisibility());
        // Returning true means the activity loads the link itself in the same WebView, which the
        // last loaded URL confirms.
        assertTrue(sw.getWebViewClient().shouldOverrideUrlLoading(w, link));
        assertEquals(link, sw.getLastLoadedUrl());
        sw.pushEntryToHistory(link);
        // The first back press goes back in history and leaves the activity open; the second, with
        // no history left, finishes it.
        back(a);
        assertEquals(url, w.getUrl());
        assertFalse(a.isFinishing());
        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void webPageShowsInlineHtmlBeforeUrl() {
        ProjectDetailWebviewActivity a = web(new Intent().putExtra("url", "http://127.0.0.1/x").putExtra("extra_html_content", "<h1>公告</h1>"));
        ShadowWebView sw = shadowOf((WebView) a.findViewById(R.id.act_project_detail_webview));
        // Inline HTML wins over the url extra: it is loaded with an about:blank base, and no URL
        // load happens.
        assertEquals("<h1>公告</h1>", sw.getLastLoadDataWithBaseURL().data);
        assertEquals("about:blank", sw.getLastLoadDataWithBaseURL().baseUrl);
        assertNull(sw.getLastLoadedUrl());
    }

    // ---- helpers

    private static SettingActivity settings() {
        // The wait for the store info lets the main screen finish loading before the settings
        // entry is tapped.
        signIn(BOSS);
        MainActivity main = (MainActivity) launch();
        await(() -> SyneRexApp.getStoreInfo() != null);
        main.findViewById(R.id.m_sheZhi).performClick();
        return next();
    }

    /** Taps the version: the spinner shows, and the check goes out 2 s later. */
    private static Dialog check(SettingActivity s) {
        s.findViewById(R.id.m_banBen_text).performClick();
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner instanceof ProgressDialog && spinner.isShowing());
        // Advancing the scheduler 2 s fires the delayed check.
        idle(2000);
        return spinner;
    }

    /** The update dialog, if one is showing. */
    private static Dialog updateDialog() {
        // The latest dialog may be the spinner, so every shown dialog is scanned and matched by
        // its title text.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof CustomDialog && d.isShowing() && has(d.getWindow().getDecorView(), "APP版本更新")) return d;
        return null;
    }

    /** The back key as the window hands it to the activity (down, then up, one tracked press). */
    private static void back(Activity a) {
        // Both events share the decor view's dispatcher state. The down starts tracking and the up
        // completes the press, as a real back press would.
        KeyEvent.DispatcherState st = a.getWindow().getDecorView().getKeyDispatcherState();
        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK).dispatch(a, st, a);
        new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK).dispatch(a, st, a);
    }

    private static ProjectDetailWebviewActivity web(Intent extras) {
        // setClass makes the intent explicit. setup runs create, start and resume, so the WebView
        // has loaded by the time it is returned.
        return Robolectric.buildActivity(ProjectDetailWebviewActivity.class,
                extras.setClass(RuntimeEnvironment.getApplication(), ProjectDetailWebviewActivity.class)).setup().get();
    }

    private static View find(View v, String text) {
        // Only visible views match, so a hidden button with the same label is skipped. The search
        // is depth-first, and the first hit wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.getVisibility() == View.VISIBLE) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    private static boolean has(View v, String text) {
        return find(v, text) != null;
    }
}
