package com.synerex.first;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.synerex.first.app.SyneRexApp;
import com.synerex.first.tcp.service.TcpService;

import org.robolectric.Robolectric;

/** Android's part under Robolectric: creates the bound push service and hands its binder to the app, as the system would. */
public class HostApp extends SyneRexApp {
    public static TcpService tcpService;

    @Override
    public void onCreate() {
        tcpService = Robolectric.setupService(TcpService.class);
        Intent bind = new Intent(this, TcpService.class);
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(this, TcpService.class), tcpService.onBind(bind));
        super.onCreate();
    }
}
