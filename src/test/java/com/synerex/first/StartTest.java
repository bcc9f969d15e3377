/*
 * Tests what the app does at start-up. Without a stored sign-in the launcher leads to login, and
 * with one it leads to main. The cached config in FastSharedPreferences is replaced only when the
 * stub server sends a non-empty config list. A splash torn down before its delay opens nothing.
 * The config test reaches the server's private seed object by reflection and edits it, then
 * restores it in a finally block so later tests see the original reply.
 */
package com.synerex.first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jeremy.fastsharedpreferences.FastSharedPreferences;
import com.synerex.first.activity.LoginActivity;
import com.synerex.first.activity.MainActivity;
import com.synerex.first.activity.SplashActivity;
import com.synerex.first.app.AppConstants;
import com.synerex.first.app.SyneRexApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import stubserver.StubServer;

public class StartTest extends AppTest {
    @Test
    public void withoutTokenTheLauncherLeadsToLogin() {
        assertTrue(launch() instanceof LoginActivity);
        // The config list arrives after launch, so the user agreement is read only once it is
        // there.
        await(() -> SyneRexApp.getConfigList() != null);
        assertTrue(SyneRexApp.getUserAgreement().contains("用户协议"));
    }

    @Test
    public void withStoredTokenTheLauncherLeadsToMain() {
        signIn(BOSS);
        assertTrue(launch() instanceof MainActivity);
    }

    @Test
    public void cachedConfigIsReplacedOnlyByNonEmptyReply() throws Exception {
        String stale = "[{\"key\":\"UserAgreement\",\"value\":\"old\"}]";
        FastSharedPreferences prefs = FastSharedPreferences.get("FSP_ID");
        // Waiting for the start-up fetch first means its late reply cannot overwrite the stale
        // value written below.
        await(() -> prefs.getString(AppConstants.settingConfigKey, null) != null); // the start's own fetch has answered
        JsonObject seed = seed();
        JsonElement config = seed.get("config");
        // An empty config array here makes the server's next reply empty. The finally block puts
        // the original back even if an assertion fails.
        seed.add("config", new JsonArray());
        try {
            prefs.edit().putString(AppConstants.settingConfigKey, stale).apply();
            SyneRexApp.getInstance().fetchConfig();
            // An ignored reply gives nothing to await on, so the test waits one second of wall
            // time and then checks that the stale value is still stored.
            long answered = System.currentTimeMillis() + 1000;
            await(() -> System.currentTimeMillis() > answered);
            assertEquals(stale, prefs.getString(AppConstants.settingConfigKey, null));
        } finally {
            seed.add("config", config);
        }
        // With the seed restored, a second fetch must now replace the stale value.
        SyneRexApp.getInstance().fetchConfig();
        await(() -> !stale.equals(prefs.getString(AppConstants.settingConfigKey, null)));
        assertTrue(SyneRexApp.getUserAgreement().contains("用户协议"));
    }

    /**
     * Reflection returns the server's own object, not a copy, so add() on the result changes what
     * later requests receive.
     */
    private static JsonObject seed() throws Exception {
        Field f = StubServer.class.getDeclaredField("seed");
        f.setAccessible(true);
        return (JsonObject) f.get(server);
    }

    @Test
    public void aSplashLeftBeforeItsDelayOpensNothing() {
        // The splash is created, paused, stopped and destroyed in one go. Idling 2.5 seconds then
        // gives any delayed start time to run, and none may be recorded.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        idle(2500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
