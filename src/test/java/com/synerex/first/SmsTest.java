/*
 * Exercises group SMS: sending with a chosen template, the template chooser's rules, adding and
 * deleting templates, buying quota, and handling pay results. Each test signs in as BOSS, opens
 * the group SMS screen from the main screen, and waits until the customer total reads 5, which
 * shows the server data has loaded. Taps go through tap, which lets a frame pass. Chooser results
 * are handed back by hand with receiveResult. Pay results are fed to WXPayEntryActivity.onResp and
 * observed through an EventBus subscriber.
 */
package com.synerex.first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.synerex.first.activity.AddSmsTemplateActivity;
import com.synerex.first.activity.ChooseMsgTemplateActivity;
import com.synerex.first.activity.DuanXinQunFaActivity;
import com.synerex.first.activity.MainActivity;
import com.synerex.first.app.SyneRexApp;
import com.synerex.first.dialog_fragment.GuangGaoChongZhiDialogFragment;
import com.synerex.first.dialog_fragment.TiShiChongZhiCiShuDialogFragment;
import com.synerex.first.model.SmsTemplateBean;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.pay.WEXBusEvent;
import com.synerex.first.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class SmsTest extends AppTest {
    private DuanXinQunFaActivity groupSms() {
        signIn(BOSS);
        MainActivity main = (MainActivity) launch();
        await(() -> SyneRexApp.getStoreInfo() != null);
        tap(main.findViewById(R.id.m_ad_push_container));
        DuanXinQunFaActivity a = next();
        await(() -> text(a, R.id.m_zongKehuLiang_text).equals("5"));
        return a;
    }

    private static RecyclerView list(Activity a) {
        RecyclerView rv = ((EasyRecyclerView) a.findViewById(R.id.m_recycler_view)).getRecyclerView();
        // An exact 1080×4000 measure and layout makes the RecyclerView bind its rows; without it,
        // findViewHolderForAdapterPosition has no holders to return.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    @SuppressWarnings("unchecked")
    private static List<SmsTemplateBean> templates(Activity a) {
        RecyclerView.Adapter ad = ((EasyRecyclerView) a.findViewById(R.id.m_recycler_view)).getRecyclerView().getAdapter();
        // Before data arrives the adapter may be null, which reads as an empty list.
        return ad == null ? new ArrayList<>() : ((RecyclerArrayAdapter<SmsTemplateBean>) ad).getAllData();
    }

    private static View row(Activity a, String title) {
        List<SmsTemplateBean> l = templates(a);
        // The adapter position is the index in the data list; an unknown title fails the test with
        // that title as the message.
        for (int i = 0; i < l.size(); i++) if (title.equals(l.get(i).title)) return list(a).findViewHolderForAdapterPosition(i).itemView;
        throw new AssertionError(title);
    }

    private static void choose(Activity chooser, String title) {
        // Selects the row's radio button, then presses the send button on the chooser.
        tap(row(chooser, title).findViewById(R.id.m_radio_btn));
        tap(chooser.findViewById(R.id.m_fasongXiaoxi_btn));
    }

    private static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(click(d.getWindow().getDecorView(), "确定"));
        // The pause lets the confirm's click handler and any requests it posts run.
        idle(100);
    }

    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        // Returns the first attached fragment of that class, or null if none is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        return null;
    }

    /** Opens the chooser for result, picks a title and hands the result back the way Android would. */
    private static ChooseMsgTemplateActivity chooseTemplate(DuanXinQunFaActivity a, String title) {
        tap(a.findViewById(R.id.m_xuanzeMoban_btn));
        ChooseMsgTemplateActivity c = next();
        await(() -> templates(c).size() > 0);
        choose(c, title);
        // Only a chooser that finished, meaning a valid template was picked, has a result to
        // deliver; Robolectric does not pass it back on its own.
        if (c.isFinishing()) shadowOf(a).receiveResult(c.getIntent(), shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        return c;
    }

    /** Opens the group SMS screen's recharge dialog. */
    private static GuangGaoChongZhiDialogFragment recharge(DuanXinQunFaActivity a) {
        tap(a.findViewById(R.id.m_chongZhi_btn));
        // The pause lets the dialog fragment's transaction commit before it is looked up.
        idle(100);
        return fragment(a, GuangGaoChongZhiDialogFragment.class);
    }

    /** ButterKnife takes one click per frame: let the frame pass after each tap. */
    private static void tap(View v) {
        assertTrue(v.performClick());
        idle(10);
    }

    private static void sleep() {
        // Waits real time, not scheduler time; it is used before tapping the same button again
        // after an earlier tap.
        try { Thread.sleep(1100); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }

    @Test
    public void sendWithTemplateThenShortQuotaLeadsToRecharge() {
        DuanXinQunFaActivity a = groupSms();
        // Both counters are kept so the change after sending can be checked on a freshly opened
        // screen.
        String left = text(a, R.id.m_shengyuTuisongCishu_text), sent = text(a, R.id.m_yiTuisongCishu_text);
        chooseTemplate(a, "新品上市");
        assertEquals("选择模板：新品上市", text(a, R.id.m_weiXuanzeMoban_tip));
        assertTrue(text(a, R.id.m_duanxinMoBan_text).contains("提拉米苏"));
        tap(a.findViewById(R.id.m_lijiQunfa_btn));
        confirm();
        await(a::isFinishing);
        assertEquals("群发成功，共发送4条", toast());
        DuanXinQunFaActivity b = groupSms();
        // After the send, remaining drops and sent rises by 4; for example, 100 left becomes 96.
        assertEquals(String.valueOf(Integer.parseInt(left) - 4), text(b, R.id.m_shengyuTuisongCishu_text));
        assertEquals(String.valueOf(Integer.parseInt(sent) + 4), text(b, R.id.m_yiTuisongCishu_text));

        int id = 0;
        // Keeps the id of the last template whose status is 0.
        for (SmsTemplateBean t : ApiClient.getInstance().getSmsTemplates(1, 100).blockingFirst().data) if (t.status == 0) id = t.template_id;
        while (ApiClient.getInstance().sendGroupSms(id).blockingFirst().code == 200) ;
        chooseTemplate(b, "新品上市");
        tap(b.findViewById(R.id.m_lijiQunfa_btn));
        confirm();
        // With the quota used up, the send raises the tip fragment and the screen stays open.
        await(() -> fragment(b, TiShiChongZhiCiShuDialogFragment.class) != null);
        TiShiChongZhiCiShuDialogFragment tip = fragment(b, TiShiChongZhiCiShuDialogFragment.class);
        assertEquals("短信剩余条数不足，请充值后再群发", ((TextView) tip.getView().findViewById(R.id.m_tip_text)).getText().toString());
        tap(tip.getView().findViewById(R.id.m_chongzhi_cishu_btn));
        idle(100);
        assertTrue(fragment(b, GuangGaoChongZhiDialogFragment.class).getDialog().isShowing());
        // Opening recharge from the tip dismisses the tip, so only the recharge dialog remains.
        assertNull(fragment(b, TiShiChongZhiCiShuDialogFragment.class));
        assertFalse(b.isFinishing());
    }

    @Test
    public void sendWithoutTemplateAsksForOne() {
        DuanXinQunFaActivity a = groupSms();
        tap(a.findViewById(R.id.m_lijiQunfa_btn));
        confirm();
        assertEquals("请选择一个短信模板", toast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void templateRules() {
        DuanXinQunFaActivity a = groupSms();
        tap(a.findViewById(R.id.m_xuanzeMoban_btn));
        ChooseMsgTemplateActivity c = next();
        // The server starts with three templates.
        await(() -> templates(c).size() == 3);
        // Sending with nothing selected only toasts.
        tap(c.findViewById(R.id.m_fasongXiaoxi_btn));
        assertEquals("请选择一个模板", toast());
        choose(c, "会员日");
        // Choosing a template that has not passed review toasts and leaves the chooser open.
        assertEquals("短信模板：待审核，请选择别的模板", toast());
        choose(c, "周年庆");
        assertEquals("短信模板：审核失败，请选择别的模板", toast());
        assertFalse(c.isFinishing());

        tap(c.findViewById(R.id.m_tianJiaDuanXinMoBan_2_btn));
        AddSmsTemplateActivity add = next();
        tap(add.findViewById(R.id.m_baocun_btn));
        assertEquals("请输入模板名称", toast());
        ((EditText) add.findViewById(R.id.m_mobanMingcheng_edit)).setText("中秋");
        // Each save after an edit is preceded by the real-time pause.
        sleep();
        tap(add.findViewById(R.id.m_baocun_btn));
        assertEquals("请设置内容", toast());
        ((EditText) add.findViewById(R.id.m_neirongShezhi_edit)).setText("【示例咖啡】中秋月饼礼盒上市。");
        sleep();
        tap(add.findViewById(R.id.m_baocun_btn));
        await(add::isFinishing);
        assertEquals("模板已提交，等待审核", toast());
        // Resuming the chooser by hand makes it reload its list after the add screen finishes, so
        // the new template appears.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(c);
        await(() -> templates(c).size() == 4);

        // Deleting asks for confirmation. After confirming, the row leaves the list and the server
        // also reports three templates.
        tap(row(c, "周年庆").findViewById(R.id.m_shanchu_btn));
        confirm();
        await(() -> templates(c).size() == 3);
        assertFalse(templates(c).stream().anyMatch(t -> t.title.equals("周年庆")));
        assertEquals(3, ApiClient.getInstance().getSmsTemplates(1, 100).blockingFirst().data.size());
        choose(c, "新品上市");
        assertEquals("短信模板：通过审核", toast());
        assertTrue(c.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        // The chosen bean travels back in the "moban" extra.
        assertEquals("新品上市", ((SmsTemplateBean) shadowOf(c).getResultIntent().getSerializableExtra("moban")).title);
    }

    @Test
    public void buyQuotaPresetsAndTypedCount() {
        DuanXinQunFaActivity a = groupSms();
        GuangGaoChongZhiDialogFragment g = recharge(a);
        View v = g.getView();
        // The first preset chip starts selected.
        assertTrue(v.findViewById(R.id.m_item_1).isSelected());
        tap(v.findViewById(R.id.m_item_2));
        assertTrue(v.findViewById(R.id.m_item_2).isSelected());
        assertFalse(v.findViewById(R.id.m_item_1).isSelected());
        EditText count = v.findViewById(R.id.m_shuru_chongzhi_tiaoshu_edit);
        count.setText("1000");
        // Typing 1000 selects the first chip, so the typed count and the chips stay in step.
        assertTrue(v.findViewById(R.id.m_item_1).isSelected());
        count.setText("499");
        // 499 matches no preset, so neither chip stays selected.
        assertFalse(v.findViewById(R.id.m_item_1).isSelected() || v.findViewById(R.id.m_item_2).isSelected());
        Dialog before = ShadowDialog.getLatestDialog();
        tap(v.findViewById(R.id.m_queren_chongzhi_btn));
        // No new dialog means the confirm refused the count 499.
        assertTrue(ShadowDialog.getLatestDialog() == before);
        count.setText("800");
        sleep();
        tap(v.findViewById(R.id.m_queren_chongzhi_btn));
        // An accepted count is shown in the confirmation dialog.
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "800") != null);
        confirm();
        await(() -> toast() != null && toast().startsWith("SMS"));
        // Starting payment leaves the recharge dialog open.
        assertTrue(g.getDialog().isShowing());
    }

    @Test
    public void payResultToastsAndEvents() {
        DuanXinQunFaActivity a = groupSms();
        GuangGaoChongZhiDialogFragment g = recharge(a);
        List<WEXBusEvent> events = new ArrayList<>();
        Spy spy = new Spy(events);
        EventBus.getDefault().register(spy);
        TextView left = a.findViewById(R.id.m_shengyuTuisongCishu_text);
        // Clearing the label makes any later refresh visible.
        left.setText("");
        String[] toasts = {"支付失败，请稍后重试。", "取消支付！"};
        // Runs code -1, then -2. The toast index -code-1 maps -1 to 0 and -2 to 1.
        for (int code = -1; code >= -2; code--) {
            pay(code);
            assertEquals(toasts[-code - 1], toast());
            assertEquals(code, events.get(events.size() - 1).code);
            assertTrue(g.getDialog().isShowing());
            // A failed or cancelled payment neither closes the dialog nor refreshes the count.
            assertEquals("", left.getText().toString());
        }
        pay(0);
        assertEquals("支付成功！", toast());
        assertTrue(events.get(events.size() - 1).success());
        assertTrue(g.getDialog() == null || !g.getDialog().isShowing());
        String now = ApiClient.getInstance().getSmsDetail().blockingFirst().data.count;
        // A successful payment closes the dialog and refreshes the remaining count to the server's
        // value.
        await(() -> left.getText().toString().equals(now));
        EventBus.getDefault().unregister(spy);
    }

    /**
     * EventBus needs a public subscriber method, so the spy is a public static class that records
     * each event in order.
     */
    public static class Spy {
        final List<WEXBusEvent> events;
        Spy(List<WEXBusEvent> events) { this.events = events; }
        @Subscribe
        public void on(WEXBusEvent e) { events.add(e); }
    }

    /** WeChat hands its result to the app's entry activity; the event follows a second later, then the screen closes. */
    private static void pay(int code) {
        WXPayEntryActivity w = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = code;
        w.onResp(resp);
        // At 900 ms the entry screen is still open; at 1100 ms it has finished.
        idle(900);
        assertFalse(w.isFinishing());
        idle(200);
        assertTrue(w.isFinishing());
    }

    /** A count longer than an int still reads as too many, and the chips and the confirm keep working. */
    @Test
    public void buyQuotaWithAVeryLongCount() {
        DuanXinQunFaActivity a = groupSms();
        View v = recharge(a).getView();
        tap(v.findViewById(R.id.m_item_2));
        EditText count = v.findViewById(R.id.m_shuru_chongzhi_tiaoshu_edit);
        // Eleven digits exceed the int maximum of 2147483647.
        count.setText("99999999999");
        assertFalse(v.findViewById(R.id.m_item_1).isSelected() || v.findViewById(R.id.m_item_2).isSelected());
        Dialog before = ShadowDialog.getLatestDialog();
        tap(v.findViewById(R.id.m_queren_chongzhi_btn));
        assertTrue(ShadowDialog.getLatestDialog() == before);
        count.setText("1000");
        // Retyping a preset value selects its chip again, so the field's handling keeps working
        // after the overlong entry.
        assertTrue(v.findViewById(R.id.m_item_1).isSelected());
        sleep();
        tap(v.findViewById(R.id.m_queren_chongzhi_btn));
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1000") != null);
    }

    @Test
    public void payResultIsPublishedWhenTheEntryScreenClosesFirst() {
        List<WEXBusEvent> events = new ArrayList<>();
        Spy spy = new Spy(events);
        EventBus.getDefault().register(spy);
        ActivityController<WXPayEntryActivity> w = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup();
        PayResp resp = new PayResp();
        // A fresh PayResp keeps the default errCode of 0, which counts as success.
        w.get().onResp(resp);
        // The entry screen is destroyed before its delay ends; exactly one success event must
        // still be published.
        w.pause().stop().destroy();
        idle(1100);
        EventBus.getDefault().unregister(spy);
        assertEquals(1, events.size());
        assertTrue(events.get(0).success());
    }
}
