/*
 * Exercises the merchant home screen and its tabs: the store header and statistics, the prompt to
 * complete the store details, notices, pull-to-refresh, entry tiles, switching and deleting
 * stores, the My page, and the shop-status gate. home() signs in and waits until both home loads
 * have answered before any test asserts. Other helpers press dialog buttons by their label,
 * describe the next started activity intent as a class name or as action plus data, send a drag
 * gesture, and lay out recycler lists so that rows can be found by text. Tests call started() once
 * before a tap to drain intents already queued, so the next call sees only what that tap started.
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
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synerex.first.activity.AddNewStoreActivity;
import com.synerex.first.activity.ChooseStoresActivity;
import com.synerex.first.activity.MainActivity;
import com.synerex.first.activity.OrderListActivity;
import com.synerex.first.activity.ProductManagementActivity;
import com.synerex.first.activity.SettingActivity;
import com.synerex.first.activity.StoreInformationActivity;
import com.synerex.first.activity.ZhangHuActivity;
import com.synerex.first.app.SyneRexApp;
import com.synerex.first.fragment.MainHomeFragment;
import com.synerex.first.fragment.MainMessageFragment;
import com.synerex.first.fragment.base.BaseFragment;
import com.synerex.first.model.StoreBean;
import com.synerex.first.model.StoreInfoModel;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.tcp.service.TcpService;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

public class MainScreenTest extends AppTest {

    /** Signs in, optionally makes the merchant's current store another one, and opens the home tab. */
    static MainActivity home(String phone, int storeId) {
        signIn(phone);
        // storeId 0 keeps the default store; otherwise the result of this request is thrown away
        // and only its effect on the server's current store matters.
        if (storeId != 0) ApiClient.getInstance().getStoreHomePageById(storeId).blockingFirst();
        MainActivity main = (MainActivity) launch();
        idle(600);
        // The header name is filled by the first home load, so an empty text means that answer has
        // not arrived yet.
        await(() -> text(main, R.id.store_name).length() > 0);
        for (int i = 0; i < 5; i++) { // let the second home load (tab shown + delayed first load) answer too
            // Real sleeps let the network thread answer and each idle delivers the result; five
            // rounds of 60 ms give the second load time to land.
            try { Thread.sleep(60); } catch (InterruptedException e) { throw new RuntimeException(e); }
            idle(10);
        }
        return main;
    }

    static Dialog dialogWith(String text) {
        // Only the latest dialog is checked: it must still be showing and hold the text somewhere
        // in its view tree, or the assertion fails.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing() && withText(d.getWindow().getDecorView(), text) != null);
        return d;
    }

    static void click(Dialog d, String button) {
        // The button is found by its label, so the label must exist in the dialog.
        withText(d.getWindow().getDecorView(), button).performClick();
        idle(100);
    }

    static String started() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Explicit intents give the component class name; implicit ones such as a dial give action
        // and data joined by a space, for example "android.intent.action.DIAL tel:..."; null means
        // no activity was started since the last call.
        return i == null ? null : i.getComponent() != null ? i.getComponent().getClassName() : i.getAction() + " " + i.getData();
    }

    /** A ButterKnife click, then the frame that lets the next click through. */
    static void tap(View v) {
        v.performClick();
        idle(100);
    }

    static void tab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(index).performClick();
        idle(100);
    }

    static void pull(View v) {
        // One continuous drag: ACTION_DOWN at y 10 in the horizontal centre, twenty ACTION_MOVE
        // events 30 px apart (y 30, 60, ..., 600), then ACTION_UP at 600, all timed from the same
        // start; the idle(1000) afterwards gives the refresh time to run.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 600; y += 30) v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 600, 0));
        idle(1000);
    }

    static RecyclerView.ViewHolder row(RecyclerView list, String name) {
        // Measuring and laying out at 480 x 2000 px creates view holders for the rows; without a
        // layout findViewHolderForAdapterPosition returns null. Rows are matched by any child with
        // the given text, and null is returned when none matches.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && withText(h.itemView, name) != null) return h;
        }
        return null;
    }

    @Test
    public void homeShowsTheStoreNoticesAndThePromptToCompleteIt() {
        MainActivity main = home(BOSS, 0);
        // Expected values are read from the same API the screen uses, so the assertions follow the
        // server data instead of fixed numbers.
        StoreBean store = ApiClient.getInstance().getStoreInfo(1).blockingFirst().data;
        // The header shows the store name followed by " >".
        assertEquals(store.name + " >", text(main, R.id.store_name));
        assertEquals("运营中", text(main, R.id.tv_status));
        assertEquals("交易共" + store.order_num + "笔", text(main, R.id.storeOrder));
        assertEquals("顾客共" + store.consumers + "人", text(main, R.id.storeUser));
        assertEquals(ApiClient.getInstance().getStoreHomePage().blockingFirst().data.list.storedatainfo.storeMoneyCount, text(main, R.id.storeMoney));
        assertEquals(View.VISIBLE, main.findViewById(R.id.chart).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.account_book_listview).getVisibility());
        // StoreInfoEvent: the app caches the store and starts the push service
        assertEquals(1, SyneRexApp.getStoreInfo().get_store.id);
        // getNextStartedService returns the earliest recorded service start, which must be the
        // push service.
        assertEquals(TcpService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // is_first 0: the prompt leads to the store form
        click(dialogWith("前往完善门店信息"), "确定");
        StoreInformationActivity form = next();
        // The form receives the current store's id, 1, as the store_id extra and then loads that
        // store's name into its first field.
        assertEquals(1, form.getIntent().getIntExtra("store_id", 0));
        await(() -> text(form, R.id.m_menDianMingCheng_edit).equals(store.name));
        // notices marquee -> dialog with the notice
        ViewGroup marquee = main.findViewById(R.id.marqueeView);
        // The first marquee child shows the first notice with its number prefix; clicking a child
        // must open a dialog with the expected text.
        assertEquals("1、节假日提现到账时间调整", ((TextView) marquee.getChildAt(0)).getText().toString());
        marquee.getChildAt(1).performClick();
        dialogWith("收款、对账、会员营销，一个应用全搞定。");
    }

    @Test
    public void pullToRefreshReloadsTheHome() {
        // Store 3 is made current so that the payment recorded below lands on the store being
        // shown.
        MainActivity main = home(BOSS, 3);
        assertEquals("示例咖啡(西溪店) >", text(main, R.id.store_name));
        String orders = text(main, R.id.storeOrder);
        BigDecimal money = new BigDecimal(text(main, R.id.storeMoney));
        // After a 12.50 payment on store 3 and a pull, the order count text must change and the
        // money must rise by exactly 12.50, for example 100.00 + 12.50 = 112.50; BigDecimal keeps
        // the sum exact, and its equals also compares scale, so the screen must show the same
        // number of decimals.
        server.recordPayment(3, "12.50");
        pull(main.findViewById(R.id.refreshLayout));
        await(() -> !text(main, R.id.storeOrder).equals(orders));
        assertEquals(money.add(new BigDecimal("12.50")), new BigDecimal(text(main, R.id.storeMoney)));
    }

    @Test
    public void entryTilesOpenTheirScreensForAnOperatingStore() {
        MainActivity main = home(BOSS, 3);
        // Drains the intents queued while opening the home, so each later started() reports only
        // the tile just tapped.
        started();
        main.findViewById(R.id.product_management).performClick();
        assertEquals(ProductManagementActivity.class.getName(), started());
        main.findViewById(R.id.order_list).performClick();
        assertEquals(OrderListActivity.class.getName(), started());
        main.findViewById(R.id.m_shouQianZhangHu_container).performClick();
        assertEquals(ZhangHuActivity.class.getName(), started());
    }

    @Test
    public void switchingToAStoreInReviewReloadsTheHomeAndGatesTheTiles() {
        MainActivity main = home(BOSS, 0);
        main.findViewById(R.id.store_name).performClick();
        ChooseStoresActivity choose = next();
        RecyclerView list = choose.findViewById(R.id.act_recyclerview);
        await(() -> list.getAdapter().getItemCount() >= 3);
        RecyclerView.ViewHolder review = row(list, "示例咖啡(湖滨店)");
        assertTrue(withText(review.itemView, "审核中") != null);
        // Picking a row finishes the chooser with a result.
        review.itemView.findViewById(R.id.m_item_container).performClick();
        assertTrue(choose.isFinishing());
        // The result is not routed back to the main screen on its own, so the request intent and
        // the chooser's result code and data are passed to receiveResult by hand.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        await(() -> text(main, R.id.store_name).equals("示例咖啡(湖滨店) >"));
        assertEquals("审核中", text(main, R.id.tv_status));
        // The current store id follows the switch to store 2.
        assertEquals(2, SyneRexApp.getStoreId());
        started();
        // A store in review blocks the tile: the status is toasted and no activity starts.
        main.findViewById(R.id.product_management).performClick();
        assertEquals("审核中", toast());
        assertNull(started());
    }

    @Test
    public void deletingAStoreAndOpeningTheNewStoreForm() {
        MainActivity main = home(BOSS, 0);
        main.findViewById(R.id.store_name).performClick();
        ChooseStoresActivity choose = next();
        SwipeMenuRecyclerView list = choose.findViewById(R.id.act_recyclerview);
        await(() -> list.getAdapter().getItemCount() >= 3);
        int count = list.getAdapter().getItemCount();
        // The offline store; after deletion no store on the server may keep id 4.
        RecyclerView.ViewHolder closed = row(list, "示例咖啡(滨江店)");
        assertTrue(withText(closed.itemView, "已下线") != null);
        // The menu is opened by adapter position instead of a swipe gesture.
        list.smoothOpenRightMenu(closed.getAdapterPosition());
        idle(500);
        closed.itemView.computeScroll(); // the frame that moves the menu open
        ((ViewGroup) closed.itemView.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right)).getChildAt(0).performClick();
        // The first child of the right menu deletes; after confirming, exactly one row must be
        // gone and the success toast shown.
        click(dialogWith("确定要删除这个门店吗？"), "确定");
        await(() -> list.getAdapter().getItemCount() == count - 1);
        assertEquals("删除成功", toast());
        for (StoreBean s : ApiClient.getInstance().getStoreList().blockingFirst().data) assertTrue(s.id != 4);
        choose.findViewById(R.id.act_new_stores).performClick();
        Activity form = next();
        assertTrue(form instanceof AddNewStoreActivity);
    }

    @Test
    public void myPageShowsTheAccountAndOpensItsRows() {
        MainActivity main = home(BOSS, 0);
        // Tab index 2 is the My page; its fields load asynchronously, so the phone text is awaited
        // first.
        tab(main, 2);
        await(() -> text(main, R.id.m_yonghuShouji_text).equals(BOSS));
        assertEquals("老板", text(main, R.id.m_yonghuJuese_text));
        // toPlainString avoids scientific notation, so a total of 1E+3 is expected as "1000"
        // before the unit suffix.
        assertEquals(ApiClient.getInstance().getStoreAccount().blockingFirst().data.total_money.toPlainString() + "元", text(main, R.id.m_zhanghuJinE_text));
        assertEquals("400-800-8888", text(main, R.id.m_pingTaiDianHua_text));
        assertEquals("400-800-6666", text(main, R.id.m_wuliaoShenqing_dianhua_text));
        assertEquals("0.6", text(main, R.id.m_qianYueHuiLv_text));
        started();
        tap(main.findViewById(R.id.m_menDianGuanLi));
        StoreInformationActivity form = next();
        assertEquals(1, form.getIntent().getIntExtra("store_id", 0));
        // The store form opened from the My page gets the current store id and the boss flag true.
        assertTrue(form.getIntent().getBooleanExtra("boss", false));
        tap(main.findViewById(R.id.m_sheZhi));
        assertEquals(SettingActivity.class.getName(), started());
        tap(main.findViewById(R.id.m_lianXiPingTai));
        // Both contact rows start a dial intent with a tel: URI of the number shown on the page.
        assertEquals(Intent.ACTION_DIAL + " tel:400-800-8888", started());
        tap(main.findViewById(R.id.m_wuLiaoShenQing));
        assertEquals(Intent.ACTION_DIAL + " tel:400-800-6666", started());
    }

    @Test
    public void messagesTabShowsItsPage() {
        MainActivity main = home(BOSS, 0);
        tab(main, 1);
        // Exactly the selected tab's fragment is visible: the messages fragment is shown and every
        // other BaseFragment is hidden; switching back to tab 0 does the same for the home
        // fragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof BaseFragment) assertEquals(f instanceof MainMessageFragment, !f.isHidden());
        tab(main, 0);
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof BaseFragment) assertEquals(f instanceof MainHomeFragment, !f.isHidden());
    }

    /**
     * Builds store info with only status, online flag and remark set; every other field keeps its
     * default.
     */
    static StoreInfoModel store(int status, int online, String remark) {
        StoreInfoModel m = new StoreInfoModel();
        m.get_store = new StoreBean();
        m.get_store.status = status;
        m.get_store.is_online = online;
        m.get_store.remark = remark;
        return m;
    }

    @Test
    public void checkShopStatusPassesOnlyForAnOnlineOperatingStore() {
        MainActivity main = home(BOSS, 0);
        // Status 2 with is_online 1 is the only combination here that passes.
        SyneRexApp.setStoreInfo(store(2, 1, ""));
        assertTrue(main.checkShopStatus());
        // Each case must fail with its toast: offline (2, 0), in review (1, 1), rejected (3, 1)
        // with the remark after the colon, and null store info with an empty text.
        Object[][] cases = {{store(2, 0, ""), "已下线"}, {store(1, 1, ""), "审核中"}, {store(3, 1, "资料不全"), "已驳回：资料不全"}, {null, ""}};
        for (Object[] c : cases) {
            SyneRexApp.setStoreInfo((StoreInfoModel) c[0]);
            assertFalse(main.checkShopStatus());
            assertEquals(c[1], toast());
        }
        // the My page gates its rows the same way; settings stays open
        tab(main, 2);
        // With a store in review, the store row starts nothing while settings still opens.
        SyneRexApp.setStoreInfo(store(1, 1, ""));
        started();
        tap(main.findViewById(R.id.m_menDianGuanLi));
        assertNull(started());
        tap(main.findViewById(R.id.m_sheZhi));
        assertEquals(SettingActivity.class.getName(), started());
    }
}
