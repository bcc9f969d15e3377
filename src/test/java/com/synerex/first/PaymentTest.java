/*
 * Checks the payment-code screens, the voice-announcement settings and the push path that turns a
 * recorded payment into a notification and a run of sound clips. Screens are reached through my or
 * settingsRow from home after sign-in, and list and row read a tab's first bound item after
 * forcing a 1080 by 1920 layout. For the push tests, playing installs a ShadowMediaPlayer provider
 * that logs each clip start. startPush feeds the app's recorded startService intents to
 * HostApp.tcpService until the server sees one client, and awaitClips runs the looper until the
 * expected clips have played one after another. stopPush disconnects that service after every
 * test.
 */
package com.synerex.first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.synerex.first.activity.MainActivity;
import com.synerex.first.activity.ShouKuanMaActivity;
import com.synerex.first.activity.ShouKuanMaDetailActivity;
import com.synerex.first.activity.ShouKuanYuYinSheZhiActivity;
import com.synerex.first.app.SyneRexApp;
import com.synerex.first.adapter.QrCodeAdapter;
import com.synerex.first.model.QrCodeBean;
import com.synerex.first.model.StoreBean;
import com.synerex.first.tcp.service.TcpService;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.utils.sound.SoundListBuilder;
import com.synerex.first.view.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PaymentTest extends AppTest {

    @Test
    public void paymentCodesTabsDetailAndSave() {
        // Opened from the home row m_menDianShouKuanMa; each of the two tabs is expected to hold
        // exactly one code.
        ShouKuanMaActivity codes = my(R.id.m_menDianShouKuanMa);
        RecyclerView pay = list(codes, 0), desk = list(codes, 1);
        await(() -> pay.getAdapter() != null && pay.getAdapter().getItemCount() == 1 && desk.getAdapter() != null && desk.getAdapter().getItemCount() == 1);
        assertEquals("编号：100001", row(pay, R.id.m_bianhao_text));
        assertEquals("绑定门店：示例咖啡(中山路店)", row(pay, R.id.m_bangdingMendian_text));
        ((ViewGroup) ((ViewGroup) codes.findViewById(R.id.education_tab)).getChildAt(0)).getChildAt(1).performClick();
        // Tapping tab 1 must move the ViewPager to page 1; the desk list already has its adapter,
        // so its row is read without another wait.
        assertEquals(1, ((android.support.v4.view.ViewPager) codes.findViewById(R.id.m_view_pager)).getCurrentItem());
        assertEquals("编号：100002", row(desk, R.id.m_bianhao_text));
        // The detail screen gets the image url as an extra, and the saved file takes that url's
        // file name.
        desk.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShouKuanMaDetailActivity detail = next();
        assertTrue(detail.getIntent().getStringExtra("url").endsWith("store/seed/wifi2.png"));
        ImageView img = detail.findViewById(R.id.m_shoukuanma_img);
        await(() -> img.getDrawable() != null);
        detail.findViewById(R.id.m_baocun_btn).performClick();
        // The toast is awaited before the file is checked for being non-empty.
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/wifi2.png");
        await(() -> "图片已保存到相册目录 sdcard/DCIM/Camera/".equals(toast()));
        assertTrue(saved.length() > 0);
    }

    @Test
    public void voiceSwitchesSendTheStateTheyShow() {
        // Opened through the settings screen, which is itself reached from the home row m_sheZhi.
        ShouKuanYuYinSheZhiActivity voice = settingsRow(R.id.m_shouKuanYunYinSheZhi);
        SwitchButton master = voice.findViewById(R.id.m_yunxuYuyinBobao_switch);
        View stores = voice.findViewById(R.id.m_dianpu_container);
        RecyclerView rows = ((EasyRecyclerView) voice.findViewById(R.id.m_recycler_view)).getRecyclerView();
        List<StoreBean> all = ApiClient.getInstance().getStoreList().blockingFirst().data;
        int id = all.get(0).id;
        // Ready once the adapter holds one row per store the API returns.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == all.size());
        assertTrue(master.isChecked());
        assertEquals(View.VISIBLE, stores.getVisibility());

        // Turning the master switch off hides the store container (GONE) and sets the first
        // store's allow flag to 0 on the server; turning it on sets allow back to 1.
        master.performClick();
        await(() -> "已关闭".equals(toast()));
        assertTrue(!master.isChecked() && stores.getVisibility() == View.GONE);
        assertEquals(0, store(id).allow);
        idle(500);
        master.performClick();
        await(() -> "已开启".equals(toast()));
        assertTrue(master.isChecked() && stores.getVisibility() == View.VISIBLE);
        assertEquals(1, store(id).allow);

        layout(rows);
        SwitchButton first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.m_yunxuYuyinBobao_item_switch);
        // The store's voice flag is read from the server first, so the test works whichever state
        // it starts in, and the second tap restores it.
        int before = store(id).voice;
        assertEquals(before == 1, first.isChecked());
        first.performClick();
        // Worked case: before is 1, so the tap turns voice off, the toast is the closed message,
        // the switch is unchecked and the server holds 0, which is 1 - before.
        await(() -> (before == 1 ? "收款语音已关闭" : "收款语音已开启").equals(toast()));
        assertEquals(before != 1, first.isChecked());
        assertEquals(1 - before, store(id).voice);
        idle(500);
        first.performClick();
        // The second tap is confirmed on the server, where the original flag must be back.
        await(() -> store(id).voice == before);
        assertEquals(before == 1, first.isChecked());
    }

    @Test
    public void recordedPaymentIsAnnouncedAndNotified() {
        // The provider is installed before any payment, so every clip start is logged.
        List<Long> clips = playing();
        startPush();
        server.recordPayment(1, "12.5");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification title carries the amount as sent, 12.5, and its content intent opens
        // MainActivity.
        await(() -> shadowOf(nm).size() == 1);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("示例店到账￥12.5元。", n.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // Worked example: 12.5 reads as ten, 2, dot, 5 between the success and yuan clips, six in
        // all; awaitClips checks that six played, and the builder call confirms the same list.
        List<String> expected = Arrays.asList("success", "ten", "2", "dot", "5", "yuan");
        awaitClips(clips, expected.size());
        assertEquals(expected, new SoundListBuilder().addText("success").addValue("12.5").addUnit("yuan").build());
    }

    @After
    public void stopPush() {
        // Runs after every test in the class, also those that never connected the push service.
        HostApp.tcpService.disconnect();
    }

    /** Home refreshes start the service again: a connected client reconnects once, and a payment still arrives once. */
    @Test
    public void startingAgainReconnectsOnce() throws Exception {
        List<Long> clips = playing();
        startPush();
        // Logins are counted before the second start, so the check below sees exactly one new
        // login.
        int logins = server.pushLogins();
        // A second onStartCommand with a new start id while the client is already connected.
        HostApp.tcpService.onStartCommand(new Intent(RuntimeEnvironment.getApplication(), TcpService.class), 0, 9);
        await(() -> server.pushLogins() == logins + 1 && server.pushClients(1) == 1);
        // Half a second with no further login shows the restart did not reconnect twice.
        Thread.sleep(500);
        assertEquals(logins + 1, server.pushLogins());
        server.recordPayment(1, "3");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> shadowOf(nm).size() == 1);
        // Waits for three clips, then checks there is still exactly one notification, so the
        // payment was not delivered twice.
        awaitClips(clips, 3);
        assertEquals(1, shadowOf(nm).size());
    }

    @Test
    public void amountsAreReadAsClipsThatExist() throws Exception {
        // Worked reading rules: 1205.50 reads the zero tens digit as 0 and drops the trailing zero
        // after the dot; 15 reads as ten then 5 with no leading 1; 20003 reads its run of zeros as
        // a single 0; 0.08 keeps both the leading 0 and the 0 after the dot.
        assertEquals(Arrays.asList("1", "thousand", "2", "hundred", "0", "5", "dot", "5"), new SoundListBuilder().addValue("1205.50").build());
        assertEquals(Arrays.asList("ten", "5"), new SoundListBuilder().addValue("15").build());
        assertEquals(Arrays.asList("2", "ten_thousand", "0", "3"), new SoundListBuilder().addValue("20003").build());
        assertEquals(Arrays.asList("0", "dot", "0", "8"), new SoundListBuilder().addValue("0.08").build());
        // Every clip a ten-digit amount needs must exist as an asset longer than 44 bytes, the
        // size of a bare canonical WAV header, so no name maps to a missing or empty file.
        for (String s : new SoundListBuilder().addText("success").addValue("9876543210.5").addUnit("yuan").build())
            assertTrue(RuntimeEnvironment.getApplication().getAssets().openFd("sound/" + s + ".wav").getLength() > 44);
    }

    // ---- helpers

    private static <T extends Activity> T my(int row) {
        // Shared path for home-screen rows: sign in, launch, wait for store info, tap the row id
        // and return the activity it starts.
        signIn(BOSS);
        MainActivity main = (MainActivity) launch();
        await(() -> SyneRexApp.getStoreInfo() != null);
        main.findViewById(row).performClick();
        return next();
    }

    private static <T extends Activity> T settingsRow(int row) {
        Activity settings = my(R.id.m_sheZhi);
        settings.findViewById(row).performClick();
        return next();
    }

    /**
     * Fragments are matched by their "status" argument; a missing tab fails the test rather than
     * returning null.
     */
    private static RecyclerView list(ShouKuanMaActivity a, int status) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getArguments().getInt("status") == status)
                return ((EasyRecyclerView) f.getView().findViewById(R.id.east_recyclerview)).getRecyclerView();
        throw new AssertionError("no tab " + status);
    }

    /**
     * Reads only the first bound row, after a layout so that holders exist.
     */
    private static String row(RecyclerView rv, int id) {
        layout(rv);
        return ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    private static void layout(RecyclerView rv) {
        // An exact 1080 by 1920 layout makes the RecyclerView bind its visible holders, so
        // findViewHolderForAdapterPosition can return them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    private static StoreBean store(int id) {
        // Reads the stores fresh from the API on each call, so asserts see the server's current
        // flags.
        for (StoreBean s : ApiClient.getInstance().getStoreList().blockingFirst().data) if (s.id == id) return s;
        throw new AssertionError();
    }

    /** Lets the media framework play any clip (Android's part) for 100 ms and records when each clip is set to play. */
    private static List<Long> playing() {
        // Start times come from SystemClock.uptimeMillis, the clock that idle advances under
        // Robolectric.
        List<Long> clips = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            synchronized (clips) { clips.add(SystemClock.uptimeMillis()); }
            // A 100 ms duration with no preparation delay, so each clip needs 100 ms of that clock
            // to finish.
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        return clips;
    }

    /** Plays on until n clips have started, each only after the one before has finished. */
    private static void awaitClips(List<Long> clips, int n) {
        // At most 3n rounds of one poll and a 50 ms idle, stopping early once n clips have
        // started.
        for (int i = 0; i < 3 * n && clips.size() < n; i++) {
            await(() -> true);
            idle(50);
        }
        // A further 500 ms idle lets any extra clip start, so the count check also catches clips
        // that played too many times.
        idle(500);
        assertEquals(n, clips.size());
        // Consecutive starts at least 100 ms apart, the clip duration, show the clips played in
        // turn and did not overlap.
        for (int i = 1; i < n; i++) assertTrue(clips.get(i) - clips.get(i - 1) >= 100);
    }

    /** Signs in, launches, and hands the app's startService calls to the host's push service as Android would. */
    private static void startPush() {
        signIn(BOSS);
        assertTrue(launch() instanceof MainActivity);
        await(() -> SyneRexApp.getStoreInfo() != null);
        Intent start;
        int n = 0;
        // Robolectric records startService calls rather than running them; each one is passed to
        // onStartCommand with start ids 1, 2 and so on.
        while ((start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null)
            HostApp.tcpService.onStartCommand(start, 0, ++n);
        // The app must have asked for the service at least once, and the server must then see
        // exactly one push client under id 1.
        assertTrue(n > 0);
        await(() -> server.pushClients(1) == 1);
    }

    /** Two codes saved one right after the other (the second screen's save at once): each lands in the album under its own name. */
    @Test
    public void twoCodesSavedInTurnAreBothKept() {
        ShouKuanMaActivity codes = my(R.id.m_menDianShouKuanMa);
        RecyclerView pay = list(codes, 0), desk = list(codes, 1);
        await(() -> pay.getAdapter() != null && pay.getAdapter().getItemCount() == 1 && desk.getAdapter() != null && desk.getAdapter().getItemCount() == 1);
        // Each tab is laid out before its first holder is tapped, and both detail screens stay
        // open together.
        layout(pay);
        pay.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShouKuanMaDetailActivity first = next();
        layout(desk);
        desk.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShouKuanMaDetailActivity second = next();
        await(() -> first.<ImageView>findViewById(R.id.m_shoukuanma_img).getDrawable() != null
                && second.<ImageView>findViewById(R.id.m_shoukuanma_img).getDrawable() != null);
        for (int round = 0; round < 5; round++) { // the two saves run on their own threads: a few rounds catch a mix-up
            // Toasts are counted before the two saves, so each round waits for exactly two new
            // ones.
            int toasts = ShadowToast.shownToastCount();
            first.onViewClicked();
            second.onViewClicked();
            await(() -> ShadowToast.shownToastCount() == toasts + 2);
            for (ShouKuanMaDetailActivity d : Arrays.asList(first, second)) {
                String url = d.getIntent().getStringExtra("url");
                // The expected name is the url's last path segment; for example,
                // store/seed/wifi2.png becomes DCIM/Camera/wifi2.png.
                File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + url.substring(url.lastIndexOf('/') + 1));
                assertTrue(saved.getName(), saved.length() > 0);
                // Deleting both files makes each round prove its own saves instead of passing on
                // files left by the round before.
                assertTrue(saved.delete());
            }
        }
    }

    @Test
    public void paymentCodeWithoutAStoreShowsNoStore() {
        ShouKuanMaActivity codes = my(R.id.m_menDianShouKuanMa);
        RecyclerView pay = list(codes, 0);
        await(() -> pay.getAdapter() != null && pay.getAdapter().getItemCount() == 1);
        // A code with only paycode set and no bound store; the adapter is then cleared and given
        // just this code.
        QrCodeBean unbound = new QrCodeBean();
        unbound.paycode = "100009";
        ((QrCodeAdapter) pay.getAdapter()).clear();
        ((QrCodeAdapter) pay.getAdapter()).add(unbound);
        // The bound-store label shows its prefix with nothing after it.
        assertEquals("绑定门店：", row(pay, R.id.m_bangdingMendian_text));
    }

    /** A store's switch, once the server took it, shows the new state when its row is bound again. */
    @Test
    public void voiceSwitchKeepsItsStateWhenTheRowIsBoundAgain() {
        ShouKuanYuYinSheZhiActivity voice = settingsRow(R.id.m_shouKuanYunYinSheZhi);
        RecyclerView rows = ((EasyRecyclerView) voice.findViewById(R.id.m_recycler_view)).getRecyclerView();
        List<StoreBean> all = ApiClient.getInstance().getStoreList().blockingFirst().data;
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == all.size());
        layout(rows);
        int before = store(all.get(0).id).voice;
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.m_yunxuYuyinBobao_item_switch).performClick();
        await(() -> (before == 1 ? "收款语音已关闭" : "收款语音已开启").equals(toast()));
        // Rebinding every row makes the first holder show the state the adapter now holds for that
        // store.
        rows.getAdapter().notifyDataSetChanged();
        layout(rows);
        SwitchButton first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.m_yunxuYuyinBobao_item_switch);
        assertEquals(before != 1, first.isChecked());
        // Puts the server flag back to its value from before the test.
        ApiClient.getInstance().updateSettingStatus(all.get(0).id, before).blockingFirst();
    }
}
