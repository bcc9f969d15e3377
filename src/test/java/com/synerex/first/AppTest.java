package com.synerex.first;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synerex.first.activity.SplashActivity;
import com.synerex.first.event_export.common.DefaultSmartEventBus;
import com.synerex.first.event_export.common.TokenEvent;
import com.synerex.first.model.TokenModel;
import com.synerex.first.network2.ApiClient;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The host side of every test: the stub servers, the app's start from its launcher, and the main looper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public abstract class AppTest {
    public static final String BOSS = "13800138000";
    protected static StubServer server;

    @BeforeClass
    public static void startServers() {
        if (server == null) {
            server = StubServer.start(0, 0);
            System.setProperty("synerex.api.url", server.apiUrl());
            System.setProperty("synerex.media.url", server.mediaUrl());
            System.setProperty("synerex.push.host", "127.0.0.1");
            System.setProperty("synerex.push.port", String.valueOf(server.pushPort()));
        }
    }

    /** Lets the last frame pass, so ButterKnife's one-click-per-frame guard is open again for the next test. */
    @After
    public void lastFrame() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and lets background requests answer) until the condition holds. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the app from its launcher as Android would and returns the screen the splash leads to. */
    public static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Robolectric.buildActivity(SplashActivity.class, main).setup();
        idle(2000);
        return next();
    }

    /** Brings up the activity that the app last asked to start, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the boss in against the stub server and hands the token to the app the way the login screen does. */
    public static TokenModel signIn(String phone) {
        Map<String, Object> p = new HashMap<>();
        p.put("boss_phone", phone);
        ApiClient.getInstance().requestCaptcha(p).blockingFirst();
        p.put("captcha", server.lastCaptcha(phone));
        TokenModel token = ApiClient.getInstance().loginByTel(p).blockingFirst().data;
        DefaultSmartEventBus.token().post(new TokenEvent(token));
        return token;
    }

    /** The view under v that shows exactly this text. */
    public static View withText(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(s)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), s);
            if (f != null) return f;
        }
        return null;
    }

    /** Clicks the view under v that shows exactly this text; false when there is none or it takes no click. */
    public static boolean click(View v, String s) {
        View f = withText(v, s);
        return f != null && f.performClick();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
