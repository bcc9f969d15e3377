package com.synerex.first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.synerex.first.activity.LoginActivity;
import com.synerex.first.activity.MainActivity;
import com.synerex.first.app.SyneRexApp;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void withoutTokenTheLauncherLeadsToLogin() {
        assertTrue(launch() instanceof LoginActivity);
        await(() -> SyneRexApp.getConfigList() != null);
        assertTrue(SyneRexApp.getUserAgreement().length() > 0);
    }

    @Test
    public void withStoredTokenTheLauncherLeadsToMain() {
        signIn(BOSS);
        assertTrue(launch() instanceof MainActivity);
    }
}
