/*
 * Drives the store-account screens under Robolectric: the balance page, ledger tabs and record
 * details, withdrawal form checks and a real withdrawal, withdrawal-record tabs, and bank card
 * adding and deleting. Each test signs in against the stub server, launches the app and enters
 * through a control on a main tab fragment. Robolectric does not start activities by itself, so
 * the test builds each new screen with tap or next. Most expected values are read straight from
 * the server with blockingFirst, and await polls the main looper until the asynchronously loaded
 * texts and lists match them.
 */
package com.synerex.first;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.synerex.first.activity.*;
import com.synerex.first.app.SyneRexApp;
import com.synerex.first.dialog_fragment.BankTipDialogFragment;
import com.synerex.first.fragment.*;
import com.synerex.first.model.AccountBankBean;
import com.synerex.first.model.AccountRecordBean;
import com.synerex.first.network2.ApiClient;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.List;

public class AccountTest extends AppTest {
    /** Starts the app signed in and taps a view of the main screen's tab fragment (home tile or My row). */
    private void from(String phone, Class<?> tab, int id) {
        // Waits for store info before clicking, so the tap lands after the main screen's first
        // load has finished.
        signIn(phone);
        Activity main = launch();
        await(() -> SyneRexApp.getStoreInfo() != null);
        frag(main, tab, -1).getView().findViewById(id).performClick();
    }

    /**
     * Advances the main looper's clock by 1.1 s so delayed work posted by the click runs. It then
     * builds the activity the click started through next(), which fails if none was started.
     */
    private <T extends Activity> T tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(1100);
        return next();
    }

    /**
     * Returns the first attached fragment of class c. A status of zero or more also requires the
     * fragment's "status" argument to match, which is how pager pages of one class are told apart.
     * A negative status skips the argument lookup entirely. Throws AssertionError naming the class
     * when nothing matches.
     */
    private static Fragment frag(Activity a, Class<?> c, int status) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (c.isInstance(f) && (status < 0 || f.getArguments().getInt("status") == status)) return f;
        throw new AssertionError(c);
    }

    private static View page(Activity a, Class<?> c, int status) {
        return frag(a, c, status).getView().findViewById(R.id.east_recyclerview);
    }

    /**
     * Accepts either a plain RecyclerView (such as the swipe-menu list) or an EasyRecyclerView
     * wrapper. It forces a 1080x8000 px measure and layout because Robolectric lays nothing out by
     * itself; without this no view holders are bound and findViewHolderForAdapterPosition returns
     * null.
     */
    private static RecyclerView list(View v) {
        RecyclerView rv = v instanceof RecyclerView ? (RecyclerView) v : ((EasyRecyclerView) v).getRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv;
    }

    /**
     * Only rows that fall inside the 8000 px layout from list() have a holder; a position beyond
     * that gives null here.
     */
    private static View row(View v, int pos) {
        return list(v).findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Returns -1 while no adapter is set, so an await that compares against a list size, which is
     * 0 or more, keeps waiting instead of matching early.
     */
    private static int count(View v) {
        RecyclerView.Adapter a = list(v).getAdapter();
        return a == null ? -1 : a.getItemCount();
    }

    /**
     * Climbs from v to the nearest ancestor that has a click listener, because item layouts can
     * attach the listener to a container rather than to the inner view. It then idles 1.1 s for
     * the click's delayed work.
     */
    private static void click(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle(1100);
    }

    /**
     * This helper and the two below read the server through the app's own ApiClient on the test
     * thread; cash counts one status's withdrawals in a single 2000-item page.
     */
    private static BigDecimal balance() {
        return ApiClient.getInstance().getStoreAccount().blockingFirst().data.total_money;
    }

    private static List<AccountBankBean> cards() {
        return ApiClient.getInstance().getBankAccounts().blockingFirst().data;
    }

    private static int cash(int status) {
        return ApiClient.getInstance().getCashAccounts(status, 1, 2000).blockingFirst().data.size();
    }

    private ZhangHuActivity accountScreen() {
        from(BOSS, MainHomeFragment.class, R.id.m_shouQianZhangHu_container);
        ZhangHuActivity a = next();
        // Compares against the plain form of total_money, for example new BigDecimal("1E+3") is
        // expected as "1000", not "1E+3".
        await(() -> text(a, R.id.m_zhanghu_yu_e_text).equals(balance().toPlainString()));
        return a;
    }

    private ZhangHuTiXianActivity withdrawScreen() {
        ZhangHuTiXianActivity w = tap(accountScreen(), R.id.m_tixian_container);
        // The available-balance label is the fixed prefix followed by the plain balance.
        await(() -> text(w, R.id.m_keTixianJinE_text).equals("可提现余额￥" + balance().toPlainString()));
        return w;
    }

    private String confirmWithdraw(ZhangHuTiXianActivity w, String amount) {
        ((EditText) w.findViewById(R.id.m_tixianJinE_text)).setText(amount);
        // The 100 ms idle lets the click's validation post its toast before the latest toast text
        // is read.
        w.findViewById(R.id.m_queren_tixian_btn).performClick();
        idle(100);
        return toast();
    }

    private void pickCard(ZhangHuTiXianActivity w, int pos) {
        // Opens the card chooser through the withdraw screen, which must mark it with flag 1.
        ChooseBankCardActivity c = tap(w, R.id.m_tianjiaYinhangKa_text);
        assertEquals(1, c.getIntent().getIntExtra("flag", 0));
        View rv = c.findViewById(R.id.act_recyclerview);
        // The chooser must list every card the server holds before a row is picked.
        await(() -> count(rv) == cards().size());
        click(row(rv, pos).findViewById(R.id.m_item_container));
        // In this mode, tapping a card must finish the chooser.
        assertTrue(c.isFinishing());
        // Robolectric does not return results on its own, so the chooser's result code and intent
        // are handed to the withdraw screen by hand.
        shadowOf(w).receiveResult(c.getIntent(), shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
    }

    @Test
    public void accountShowsBalanceAndBossRowsAndOpensLedger() {
        ZhangHuActivity a = accountScreen();
        // The boss account sees both the withdraw row and the withdrawal-record row; the balance
        // text and the ledger row must each open the ledger activity.
        assertEquals(View.VISIBLE, a.findViewById(R.id.m_tixian_container).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.m_tixianJilu_container).getVisibility());
        assertTrue(tap(a, R.id.m_zhanghu_yu_e_text) instanceof ZhangHuMingXiActivity);
        assertTrue(tap(a, R.id.m_yu_e_ming_xi_container) instanceof ZhangHuMingXiActivity);
    }

    @Test
    public void operatorSeesNoWithdrawRows() {
        from("13900139000", MainMyFragment.class, R.id.m_zhanghu_container);
        ZhangHuActivity a = next();
        // Waits for the hidden withdraw row as well as the balance, because that row's visibility
        // can change after the screen first shows.
        await(() -> !text(a, R.id.m_zhanghu_yu_e_text).isEmpty() && a.findViewById(R.id.m_tixian_container).getVisibility() == View.GONE);
        assertEquals(View.GONE, a.findViewById(R.id.m_tixianJilu_container).getVisibility());
    }

    @Test
    public void ledgerTabsAndRecordDetails() {
        ZhangHuMingXiActivity l = tap(accountScreen(), R.id.m_yu_e_ming_xi_container);
        ViewPager vp = l.findViewById(R.id.m_view_pager);
        // Tab index t is both the record type passed to getAccountRecords and the "status"
        // argument of that tab's page.
        for (int tab = 0; tab < 3; tab++) {
            vp.setCurrentItem(tab);
            List<AccountRecordBean> want = ApiClient.getInstance().getAccountRecords(tab, 1, 2000).blockingFirst().data;
            View p = page(l, ZhangHuMingXiFragment.class, tab);
            await(() -> count(p) == want.size());
            // Only the first row is compared, so each tab needs at least one record on the server.
            AccountRecordBean r = want.get(0);
            View first = row(p, 0);
            assertEquals(r.getTypeName2(), text(first, R.id.m_title_text));
            assertEquals(r.getMineMoney(), text(first, R.id.m_money_text));
            assertEquals(l.getResources().getColor(r.getBalanceColor()), ((TextView) first.findViewById(R.id.m_money_text)).getCurrentTextColor());
            // Tab 1 rows show a "+" amount and the order number; tab 2 rows show a "-" amount.
            if (tab == 1) assertTrue(r.getMineMoney().startsWith("+") && text(first, R.id.m_dingdanhao_text).equals("订单号：" + r.order_sn));
            if (tab == 2) assertTrue(r.getMineMoney().startsWith("-"));
        }
        vp.setCurrentItem(1);
        // A tap on the money text of the first tab-1 row opens the details of that record.
        row(page(l, ZhangHuMingXiFragment.class, 1), 0).findViewById(R.id.m_money_text).performClick();
        ZhangHuMingXiDetailsActivity d = next();
        AccountRecordBean r = ApiClient.getInstance().getAccountRecords(1, 1, 2000).blockingFirst().data.get(0);
        assertEquals("订单支付成功", text(d, R.id.m_title_text));
        assertEquals(r.getMineMoney2(), text(d, R.id.m_jin_e_text));
        assertEquals(r.order_sn, text(d, R.id.m_jiaoyi_danhao_text));
        assertEquals(r.created_at, text(d, R.id.m_jiaoyi_shijian_text));
        assertTrue(text(d, R.id.m_dingdan_zonge_text).startsWith("订单总额：" + r.getMoneyStr()));
    }

    @Test
    public void withdrawChecksRunInOrder() {
        ZhangHuTiXianActivity w = withdrawScreen();
        BigDecimal bal = balance();
        // The checks fire in this order: card missing, amount empty, amount over the balance,
        // amount under 100. Each step fixes only the earlier faults so that the next message
        // surfaces.
        assertEquals("请选择提现银行卡", confirmWithdraw(w, "150"));
        pickCard(w, 1);
        AccountBankBean card = cards().get(1);
        assertEquals(card.bankname + "(" + card.cardno.substring(card.cardno.length() - 4) + ") >", text(w, R.id.m_tianjiaYinhangKa_text));
        // A blank space counts as an empty amount.
        assertEquals("请输入提现金额", confirmWithdraw(w, " "));
        assertEquals("输入金额不能超过可提现金额", confirmWithdraw(w, bal.add(BigDecimal.ONE).toPlainString()));
        // 99.99 is just below the 100 minimum.
        assertEquals("提现金额不能少于100", confirmWithdraw(w, "99.99"));
        EditText amount = w.findViewById(R.id.m_tixianJinE_text);
        // A third decimal place makes the field end up empty rather than truncated, while two
        // places are kept as typed.
        amount.setText("12.345");
        assertEquals("", amount.getText().toString());
        amount.setText("12.34");
        assertEquals("12.34", amount.getText().toString());
        // The withdraw-all button fills in the full balance in plain form.
        w.findViewById(R.id.m_quanbuTixian_btn).performClick();
        idle(100);
        assertEquals(bal.toPlainString(), amount.getText().toString());
        // None of the rejected attempts may have opened the confirmation dialog.
        assertTrue(ShadowDialog.getLatestDialog() == null || withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定提现么？") == null);
    }

    @Test
    public void withdrawToCard() {
        ZhangHuTiXianActivity w = withdrawScreen();
        // Expected balance after withdrawing exactly 100.
        BigDecimal left = balance().subtract(new BigDecimal(100));
        int before = cash(0);
        pickCard(w, 0);
        confirmWithdraw(w, "100");
        // "100" passes every check, so confirming opens a dialog whose "确定" button sends the
        // request and finishes the screen.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        await(w::isFinishing);
        assertEquals("请求提现成功，等待到账！", toast());
        assertEquals(left, balance());
        // The withdrawal adds one record with status 0.
        assertEquals(before + 1, cash(0));
        // Reopens the account flow from launch, so the balance shown is freshly loaded.
        ZhangHuActivity a = accountScreen();
        assertEquals(left.toPlainString(), text(a, R.id.m_zhanghu_yu_e_text));
        View p = page(tap(a, R.id.m_tixianJilu_container), TiXianJiLuFragment.class, 0);
        await(() -> count(p) == before + 1);
        // The newest record is listed first, with the amount rendered as "100.0".
        assertEquals("提现金额:100.0元", text(row(p, 0), R.id.m_tixianjine_text));
        assertEquals("审核中", text(row(p, 0), R.id.m_tixianzhuangtai_text));
    }

    @Test
    public void withdrawalRecordTabs() {
        TiXianJiLuActivity r = tap(accountScreen(), R.id.m_tixianJilu_container);
        ViewPager vp = r.findViewById(R.id.m_view_pager);
        // The tab order differs from the status codes: tab 0 queries status 3, then tabs 1 to 3
        // query 0, 1 and 2. Tab 0 mixes statuses, so its row label is not checked.
        int[] status = {3, 0, 1, 2};
        String[] names = {null, "审核中", "审核通过", "已驳回"};
        for (int tab = 0; tab < 4; tab++) {
            vp.setCurrentItem(tab);
            int want = cash(status[tab]);
            View p = page(r, TiXianJiLuFragment.class, status[tab]);
            await(() -> count(p) == want);
            if (names[tab] != null) assertEquals(names[tab], text(row(p, 0), R.id.m_tixianzhuangtai_text));
        }
    }

    @Test
    public void bankCardsAddAndDelete() {
        from(BOSS, MainMyFragment.class, R.id.m_yinHangKaGuanLi);
        // The chooser is built through a controller rather than next(), so it can be paused and
        // resumed later to reload its list.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ChooseBankCardActivity> ctl = Robolectric.buildActivity(ChooseBankCardActivity.class, i).setup();
        ChooseBankCardActivity c = ctl.get();
        View rv = c.findViewById(R.id.act_recyclerview);
        assertNotNull(withText(c.findViewById(R.id.title_bar), "银行卡管理"));
        await(() -> count(rv) == cards().size());
        // In management mode, tapping a card must not finish the screen, unlike pickCard.
        click(row(rv, 0).findViewById(R.id.m_item_container));
        assertFalse(c.isFinishing());

        click(withText(c.findViewById(R.id.title_bar), "添加"));
        AddBankCardActivity add = next();
        assertEquals(BOSS, text(add, R.id.m_shoujihao_text));
        // The tip dialog is a tagged DialogFragment; dismissing it removes the fragment from the
        // manager.
        add.findViewById(R.id.m_bank_tip_btn).performClick();
        idle(100);
        BankTipDialogFragment tip = (BankTipDialogFragment) add.getSupportFragmentManager().findFragmentByTag(BankTipDialogFragment.TAG);
        assertTrue(tip.getDialog().isShowing());
        tip.getDialog().findViewById(R.id.m_zhidaole_btn).performClick();
        idle(100);
        assertNull(add.getSupportFragmentManager().findFragmentByTag(BankTipDialogFragment.TAG));

        add.findViewById(R.id.m_huoqu_yanzhengma_btn).performClick();
        // The countdown starts at 60 s once the stub server has issued a captcha and keeps the
        // button disabled. The next await sees it tick down to 59.
        await(() -> server.lastCaptcha(BOSS) != null && text(add, R.id.m_huoqu_yanzhengma_btn).equals("验证码已发送60s"));
        assertFalse(add.findViewById(R.id.m_huoqu_yanzhengma_btn).isEnabled());
        await(() -> text(add, R.id.m_huoqu_yanzhengma_btn).equals("验证码已发送59s"));
        int n = cards().size();
        ((EditText) add.findViewById(R.id.m_xingming_edit)).setText("王小明");
        ((EditText) add.findViewById(R.id.m_kahao_edit)).setText("6228480000000004321");
        ((EditText) add.findViewById(R.id.m_kaihuhang_edit)).setText("中国农业银行");
        ((EditText) add.findViewById(R.id.m_yanzhengma_edit)).setText(server.lastCaptcha(BOSS));
        idle(1100);
        add.findViewById(R.id.m_queren_tianjia_btn).performClick();
        await(add::isFinishing);
        assertEquals("添加成功", toast());

        // Pausing and resuming the chooser makes it fetch the list again; the new card is appended
        // at index n.
        ctl.pause().resume();
        await(() -> count(rv) == n + 1);
        assertEquals("6228480000000004321", text(row(rv, n), R.id.m_card_no_text));
        assertEquals("中国农业银行", text(row(rv, n), R.id.m_zhihang_text));
        // The server id is saved before deleting, so the final loop can check it is gone.
        int id = cards().get(n).id;
        ((SwipeMenuRecyclerView) rv).smoothOpenRightMenu(n);
        // smoothOpenRightMenu animates, so the clock is advanced, and computeScroll then applies
        // the final scroll position so that the delete button in the row can be found and clicked.
        idle(1000);
        row(rv, n).computeScroll();
        click(withText(row(rv, n), "删除"));
        await(() -> count(rv) == n);
        assertEquals("删除成功", toast());
        for (AccountBankBean b : cards()) assertNotEquals(id, b.id);
    }

    @Test
    public void withdrawingALoneDotAsksForTheAmount() {
        ZhangHuTiXianActivity w = withdrawScreen();
        pickCard(w, 1);
        // A lone "." counts as no amount and gives the same toast as an empty field.
        assertEquals("请输入提现金额", confirmWithdraw(w, "."));
    }
}
