/*
 * Drives the login screen against the test server: sending a captcha, the validation messages in
 * the order the screen checks them, a login that stores the token and opens the main screen, the
 * user-agreement page, and a session that expires while the main screen is open. Helpers type into
 * fields, tap the code and login buttons, and read the error dialog fragment. Each test launches
 * its own activity and polls with await for asynchronous results. login() sleeps over a second
 * after each tap, so several logins in one test are not merged by the button throttle.
 */
package com.synerex.first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jeremy.fastsharedpreferences.FastSharedPreferences;
import com.synerex.first.activity.LoginActivity;
import com.synerex.first.activity.MainActivity;
import com.synerex.first.activity.UserRuleActivity;
import com.synerex.first.app.SyneRexApp;
import com.synerex.first.dialog_fragment.LoginNullDialogFragment;
import com.synerex.first.model.TokenModel;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.tcp.service.TcpService;
import com.littlegreens.netty.client.NettyTcpClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {
    /**
     * A well-formed phone number with no merchant on the test server; loginRules expects the
     * not-yet-registered dialog for it.
     */
    private static final String STRANGER = "13700137000";

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void sendCode(Activity a) {
        // Cleared before the tap so that toast() afterwards reports only this click, not a toast
        // from an earlier step.
        ShadowToast.reset();
        a.findViewById(R.id.act_register_btn_code).performClick();
        idle(100);
    }

    /** The login button's throttleFirst(1 s) runs on RxJava's computation clock: wait a real second between taps. */
    private static void login(Activity a) {
        ShadowToast.reset();
        a.findViewById(R.id.act_login_btn_register).performClick();
        idle(100);
        // 1100 ms leaves 100 ms beyond the 1 s throttle window; idling the main looper alone would
        // not move the computation clock.
        try { Thread.sleep(1100); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }

    private static View dialog(LoginActivity a) {
        // Looked up by tag; null means the dialog has not been shown yet or was dismissed, which
        // loginRules waits for after pressing close.
        LoginNullDialogFragment f = (LoginNullDialogFragment) a.getSupportFragmentManager().findFragmentByTag(LoginNullDialogFragment.TAG);
        return f == null ? null : f.getView();
    }

    private static String dialogText(LoginActivity a) {
        // Returns null while no dialog is present, so await conditions that compare against a
        // message stay false until it appears.
        return dialog(a) == null ? null : ((TextView) dialog(a).findViewById(R.id.m_tip_text_view)).getText().toString();
    }

    @Test
    public void sendCaptchaCountsDownAndToastsServerMessage() {
        LoginActivity a = (LoginActivity) launch();
        type(a, R.id.act_login_phone, BOSS);
        sendCode(a);
        // Both must hold: the stub has recorded a captcha for this phone, and the screen has shown
        // the server's confirmation toast.
        await(() -> server.lastCaptcha(BOSS) != null && "验证码已发送".equals(toast()));
        TextView btn = a.findViewById(R.id.act_register_btn_code);
        assertFalse(btn.isEnabled());
        // The countdown starts at 60s with the button disabled and drops by one for each idled
        // second, so after idle(1000) it shows 59s.
        assertEquals("60s", btn.getText().toString());
        idle(1000);
        assertEquals("59s", btn.getText().toString());
    }

    @Test
    public void loginStoresTokenOpensMainAndLogsIntoIm() {
        LoginActivity a = (LoginActivity) launch();
        type(a, R.id.act_login_phone, BOSS);
        sendCode(a);
        await(() -> server.lastCaptcha(BOSS) != null);
        // The code the stub issued is read back and typed, because the login request must carry
        // the real captcha.
        type(a, R.id.act_register_code, server.lastCaptcha(BOSS));
        // The agreement box must be ticked, otherwise the screen only toasts the agreement rule,
        // as loginRules shows.
        a.findViewById(R.id.m_check_box).performClick();
        login(a);
        await(a::isFinishing);
        assertTrue(next() instanceof MainActivity);
        // Read from the same preference file and key the app uses; its access token must equal the
        // one held in memory.
        TokenModel stored = (TokenModel) FastSharedPreferences.get("FSP_ID").getSerializable("token", null);
        assertEquals(SyneRexApp.getAccessToken(), stored.getAccess_token());
        // The IM login runs after the main screen opens, so its log line is polled for rather than
        // asserted at once.
        await(() -> ShadowLog.getLogsForTag("TimLoginUtil").stream().anyMatch(l -> l.msg.contains("login merchant_")));
    }

    @Test
    public void userAgreementShowsConfigMarkdown() {
        LoginActivity a = (LoginActivity) launch();
        // The agreement text is loaded asynchronously, so the page is opened only once it is
        // non-empty.
        await(() -> SyneRexApp.getUserAgreement().length() > 0);
        a.findViewById(R.id.m_agreement_btn).performClick();
        UserRuleActivity rule = next();
        // The markdown is rendered to HTML and given to loadDataWithBaseURL; the WebView shadow
        // returns the data of the last such call.
        String html = shadowOf((android.webkit.WebView) rule.findViewById(R.id.md_user_rule)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<h1>示例商家用户协议</h1>") && html.contains("<strong>使用本应用即表示您同意本协议。</strong>"));
    }

    @Test
    public void storedTokenSkipsLoginAndRequestsCarryBearer() {
        // With a token already stored, launch() lands on MainActivity instead of the login screen.
        signIn(BOSS);
        assertTrue(launch() instanceof MainActivity);
        // A valid token gives code 200; after swapping in a token the server does not know, the
        // same request gives 420, so each request carries the current token.
        assertEquals(200, ApiClient.getInstance().getStoreHomePage().blockingFirst().code);
        SyneRexApp.setToken(bogus());
        assertEquals(420, ApiClient.getInstance().getStoreHomePage().blockingFirst().code);
    }

    @Test
    public void expiredSessionLogsOutToLogin() throws Exception {
        signIn(BOSS);
        Activity main = launch();
        await(() -> SyneRexApp.getStoreInfo() != null);
        // The app only records the start of the push service; the test takes that intent and calls
        // onStartCommand on the TcpService instance itself.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        HostApp.tcpService.onStartCommand(start, 0, 1);
        // The private client field is read by reflection to watch the TCP connection state.
        NettyTcpClient push = (NettyTcpClient) field(TcpService.class, "client").get(HostApp.tcpService);
        await(push::getConnectStatus);
        // With an unknown token, the refresh request fails as an expired session, which must
        // finish the main screen.
        SyneRexApp.setToken(bogus());
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        await(main::isFinishing);
        assertEquals("登录信息已过期，请重新登录！", toast());
        // Logout must clear the token and store info both in memory and in the preference file,
        // and also remove the SettingConfig string.
        assertNull(SyneRexApp.getToken());
        assertNull(SyneRexApp.getStoreInfo());
        FastSharedPreferences fsp = FastSharedPreferences.get("FSP_ID");
        assertNull(fsp.getSerializable("token", null));
        assertNull(fsp.getSerializable("store_info", null));
        assertNull(fsp.getString("SettingConfig", null));
        // The push connection must drop as well, and the IM logout must be logged.
        await(() -> !push.getConnectStatus());
        assertTrue(ShadowLog.getLogsForTag("TimLoginUtil").stream().anyMatch(l -> l.msg.contains("logout")));
        assertTrue(next() instanceof LoginActivity);
    }

    @Test
    public void loginRules() {
        LoginActivity a = (LoginActivity) launch();
        // With an empty phone field the code button toasts the empty-phone message; with an
        // invalid 11-digit number both the code and login buttons toast the format error.
        sendCode(a);
        assertEquals(a.getString(R.string.phone_not_null), toast());
        type(a, R.id.act_login_phone, "12345678901");
        sendCode(a);
        assertEquals(a.getString(R.string.phone_error), toast());
        login(a);
        assertEquals(a.getString(R.string.phone_error), toast());
        // Checks run phone, captcha, agreement: each step fixes one field and expects the message
        // for the next.
        type(a, R.id.act_login_phone, BOSS);
        login(a);
        assertEquals("验证码不能为空!", toast());
        type(a, R.id.act_register_code, "000000");
        login(a);
        assertEquals("必须同意用户协议", toast());
        a.findViewById(R.id.m_check_box).performClick();
        // Once every local check passes, the wrong captcha reaches the server, whose error appears
        // in the dialog fragment instead of a toast.
        login(a);
        await(() -> "验证码错误".equals(dialogText(a)));
        dialog(a).findViewById(R.id.m_close_btn).performClick();
        await(() -> dialogText(a) == null);
        // Only the phone changes; the server reports the unregistered number in the same dialog.
        type(a, R.id.act_login_phone, STRANGER);
        login(a);
        await(() -> "该手机号尚未入驻，请先申请入驻".equals(dialogText(a)));
    }

    /**
     * Finds a field declared on c, private ones included, and makes it readable; getDeclaredField
     * throws NoSuchFieldException when the name is absent.
     */
    private static java.lang.reflect.Field field(Class<?> c, String name) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * A token whose access string the test server does not recognise; only access_token is set,
     * all other fields keep their defaults.
     */
    private static TokenModel bogus() {
        TokenModel t = new TokenModel();
        t.access_token = "bogus";
        return t;
    }
}
