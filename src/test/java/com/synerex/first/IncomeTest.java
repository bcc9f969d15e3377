/*
 * Drives the income screens under Robolectric: the day book whose day rows expand into their
 * transactions, the details of paid and refunded orders, the time, payment and status filter and
 * its result list, and the loan-application tip that depends on total turnover. Each test signs in
 * the boss, launches the app from the splash, enters through a control on a main tab fragment and
 * builds each following activity itself. Expected texts are derived from the stub server through
 * ApiClient. The loan test records an 18000 payment and refunds it in a finally block, so the
 * turnover returns to its earlier level.
 */
package com.synerex.first;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.synerex.first.activity.*;
import com.synerex.first.app.SyneRexApp;
import com.synerex.first.fragment.MainHomeFragment;
import com.synerex.first.fragment.MainMyFragment;
import com.synerex.first.model.OrderBean;
import com.synerex.first.model.vo.TimeBookItemVo;
import com.synerex.first.model.vo.TimeBookItemsResultVo;
import com.synerex.first.model.vo.TimeBookItemsVo;
import com.synerex.first.model.vo.TimeBookVo;
import com.synerex.first.network2.ApiClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class IncomeTest extends AppTest {
    /** Starts the app signed in as the boss and returns the main screen's tab fragment. */
    private Fragment tab(Class<?> c) {
        // Store info is awaited before the fragment is returned, so clicks on its views happen
        // after the main screen's first load.
        signIn(BOSS);
        MainActivity main = (MainActivity) launch();
        await(() -> SyneRexApp.getStoreInfo() != null);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return f;
        throw new AssertionError(c);
    }

    private <T extends Activity> T open(Class<?> tab, int id) {
        tab(tab).getView().findViewById(id).performClick();
        return next();
    }

    private static RecyclerView list(Activity a) {
        // The layout is taller than in the account tests because an expanded day adds all of that
        // day's transactions as rows; rows outside the 20000 px height would have no view holder.
        RecyclerView rv = ((EasyRecyclerView) a.findViewById(R.id.east_recyclerview)).getRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    private static int count(Activity a) {
        RecyclerView.Adapter ad = list(a).getAdapter();
        return ad == null ? -1 : ad.getItemCount();
    }

    private static View row(Activity a, int pos) {
        return list(a).findViewHolderForAdapterPosition(pos).itemView;
    }

    private static ApiClient api() {
        return ApiClient.getInstance();
    }

    /**
     * Payment code 0 maps to the first label and every other code maps to the second.
     */
    private static String way(int payment) {
        return payment == 0 ? "微信支付" : "支付宝支付";
    }

    private static List<TimeBookVo> days() {
        return api().getTimeBooks().blockingFirst().data;
    }

    private static TimeBookItemsVo day(String date) {
        return api().getStoreDayBooks(date, 1, 2000).blockingFirst().data;
    }

    private ShouRuShuJuActivity book() {
        ShouRuShuJuActivity b = open(MainHomeFragment.class, R.id.m_shishizhangben_btn);
        // The book must show exactly one row per day returned by the server.
        int n = days().size();
        await(() -> count(b) == n);
        return b;
    }

    /** Taps day row `pos` and waits for its transactions and summary row to be listed under it. */
    private static TimeBookItemsVo expand(ShouRuShuJuActivity b, int pos) {
        // The day's items are fetched before the click so the row count to wait for is known. The
        // expected count is all day rows plus that day's transactions plus one summary row; for
        // example, 7 days and 3 transactions give 11 rows.
        List<TimeBookVo> ds = days();
        TimeBookItemsVo d = day(ds.get(pos).date);
        row(b, pos).performClick();
        await(() -> count(b) == ds.size() + d.list.size() + 1);
        return d;
    }

    private static int dayPos(List<TimeBookVo> ds, int ago) {
        // Today's date minus ago days in ISO yyyy-MM-dd form, which must equal a day's date
        // string. Fails if the server has no book for that day.
        String date = LocalDate.now().minusDays(ago).toString();
        for (int i = 0; i < ds.size(); i++) if (ds.get(i).date.equals(date)) return i;
        throw new AssertionError(date);
    }

    private JiaoYiXiangQingActivity details(int payStatus) {
        // Uses the day two days before today and its first transaction whose pay_status matches;
        // the tests pass 1 for a paid order and 20 for a refunded one.
        ShouRuShuJuActivity b = book();
        int pos = dayPos(days(), 2);
        TimeBookItemsVo d = expand(b, pos);
        int i = 0;
        while (d.list.get(i).pay_status != payStatus) i++;
        // Transactions are listed directly under their day row, so transaction i sits at pos + 1 +
        // i.
        row(b, pos + 1 + i).performClick();
        JiaoYiXiangQingActivity x = next();
        assertEquals(d.list.get(i).id, x.getIntent().getIntExtra("id", 0));
        // The details load asynchronously, so the order number being filled in marks the end of
        // that load.
        await(() -> !text(x, R.id.m_dingdan_bianhao_text).isEmpty());
        return x;
    }

    @Test
    public void dayBookExpandsAndCollapses() {
        ShouRuShuJuActivity b = book();
        List<TimeBookVo> ds = days();
        TimeBookVo d0 = ds.get(0);
        assertEquals(d0.date, text(row(b, 0), R.id.m_shijian_text));
        // The day row's money text joins the income total, the refund total and the plain net
        // amount in a fixed pattern.
        assertEquals("总收入:" + d0.sum_total + "元，总退款:" + d0.refundsum_total + "元, 合计:" + d0.amount_total.toPlainString() + "元", text(row(b, 0), R.id.m_money_text));
        assertEquals(d0.ordercount + "笔", text(row(b, 0), R.id.m_x_bi_text));

        TimeBookItemsVo d = expand(b, 0);
        TimeBookItemVo t = d.list.get(0);
        assertEquals(t.detail_time, text(row(b, 1), R.id.m_shijian_text));
        assertEquals(way(t.payment), text(row(b, 1), R.id.m_zhifufangshi_text));
        assertEquals("+" + t.settlement_money.toPlainString(), text(row(b, 1), R.id.m_jin_e_text));
        // The refund tip is hidden only when pay_status is 1.
        assertEquals(t.pay_status == 1 ? View.GONE : View.VISIBLE, row(b, 1).findViewById(R.id.m_tuikuan_tip_text).getVisibility());
        // The summary row follows the last transaction, at index list.size() + 1.
        assertEquals("以上是当日全部交易记录，微信支付" + d.wei_num + "笔，支付宝支付" + d.ali_num + "笔，已退款" + d.refund_num + "笔",
                text(row(b, d.list.size() + 1), R.id.m_tip_text));

        // Day 1's row comes after day 0's row, its transactions and its summary, so it sits at
        // list.size() + 2. Tapping it collapses day 0, which leaves day 1 at row 1 with its own
        // items beneath it.
        int second = d.list.size() + 2;
        TimeBookItemsVo d2 = day(ds.get(1).date);
        row(b, second).performClick();
        await(() -> count(b) == ds.size() + d2.list.size() + 1 && ds.get(1).date.equals(text(row(b, 1), R.id.m_shijian_text)));
        assertEquals(ds.get(1).date, text(row(b, 1), R.id.m_shijian_text));

        // Tapping the expanded day again collapses it back to bare day rows. Re-expanding day 0
        // and tapping row 1 then opens that day's first transaction.
        row(b, 1).performClick();
        await(() -> count(b) == ds.size());
        row(b, 0).performClick();
        await(() -> count(b) == ds.size() + d.list.size() + 1);
        row(b, 1).performClick();
        JiaoYiXiangQingActivity x = next();
        assertEquals(t.id, x.getIntent().getIntExtra("id", 0));
    }

    @Test
    public void homeBookRowOpensIncomeBook() {
        ListView l = tab(MainHomeFragment.class).getView().findViewById(R.id.account_book_listview);
        await(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
        // A tap on the first account-book row of the home tab opens the day book.
        l.performItemClick(null, 0, 0);
        assertTrue(next() instanceof ShouRuShuJuActivity);
    }

    @Test
    public void paidOrderDetails() {
        JiaoYiXiangQingActivity x = details(1);
        // Every field is compared with the single-order endpoint for the id the details screen
        // received.
        OrderBean o = api().getOrderOneInfo(x.getIntent().getIntExtra("id", 0)).blockingFirst().data;
        assertEquals("订单金额(元)", text(x, R.id.m_dingdan_jin_e_title));
        assertEquals("收款成功", text(x, R.id.m_jiaoyi_zhuangtai_text));
        assertEquals(o.settlement_money.toPlainString(), text(x, R.id.m_jiaoyi_jin_e_text));
        assertEquals(o.total_money.toPlainString(), text(x, R.id.m_shishou_jin_e_text));
        assertEquals(o.trade_no, text(x, R.id.m_dingdan_bianhao_text));
        assertEquals(o.paytime, text(x, R.id.m_shoukuan_shijian_text));
        assertEquals(way(o.payment), text(x, R.id.m_fukuan_fangshi_text));
        assertEquals(o.user_name, text(x, R.id.m_fukuanren_text));
        assertEquals(o.paycode, text(x, R.id.m_shoukuanma_bianhao_text));
        assertEquals("手续费扣除（0.6%）", text(x, R.id.m_shouxufei_rate_text));
        assertEquals(o.server_charge.toPlainString(), text(x, R.id.m_shouxufei_text));
        assertEquals(o.settlement_money.toPlainString(), text(x, R.id.m_jiesuan_jin_e_text));
        // A paid order hides both refund containers.
        assertEquals(View.GONE, x.findViewById(R.id.m_tuikuanshijian_container).getVisibility());
        assertEquals(View.GONE, x.findViewById(R.id.m_tuikuanfangshi_container).getVisibility());
    }

    @Test
    public void refundedOrderDetails() {
        JiaoYiXiangQingActivity x = details(20);
        OrderBean o = api().getOrderOneInfo(x.getIntent().getIntExtra("id", 0)).blockingFirst().data;
        assertEquals("退款金额(元)", text(x, R.id.m_dingdan_jin_e_title));
        assertEquals("已退款", text(x, R.id.m_jiaoyi_zhuangtai_text));
        assertEquals(o.refundtime, text(x, R.id.m_tuikuanshijian_text));
        assertEquals(way(o.payment), text(x, R.id.m_tuikuanfangshi_text));
        assertEquals("平台退还", text(x, R.id.m_shouxufei_rate_text));
        assertEquals("商家退还", text(x, R.id.m_jiesuan_text));
        // A refunded order shows the refund time and hides the payment-method and payment-code
        // containers.
        assertEquals(View.VISIBLE, x.findViewById(R.id.m_tuikuanshijian_container).getVisibility());
        assertEquals(View.GONE, x.findViewById(R.id.m_fukuanfangshi_container).getVisibility());
        assertEquals(View.GONE, x.findViewById(R.id.m_shoukuanma_container).getVisibility());
    }

    private ShouRuShuJuShaiXuanActivity filter() {
        click(withText(book().findViewById(R.id.title_bar), "筛选"));
        return next();
    }

    /** Opens the picker from `id`, turns the wheels (column index -> value) and taps 确定. */
    private static void pick(Activity a, int id, int... wheelValue) throws Exception {
        // wheelValue holds pairs of wheel index and value; for example, (3, 23, 4, 59) sets wheel
        // 3 to 23 and wheel 4 to 59. With no pairs, only the picker's defaults are confirmed.
        a.findViewById(id).performClick();
        idle(100);
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected in depth-first view order, which gives the column index used in
        // wheelValue.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        // setValueInternal is private and is reached by reflection; passing true notifies the
        // value-change listener as a user scroll would.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        for (int i = 0; i < wheelValue.length; i += 2) set.invoke(wheels.get(wheelValue[i]), wheelValue[i + 1], true);
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static void click(View v) {
        // Unlike the account tests' click, this taps v itself without looking for an ancestor with
        // a listener.
        v.performClick();
        idle(1100);
    }

    @Test
    public void filterNeedsBothTimesAndResets() throws Exception {
        ShouRuShuJuShaiXuanActivity f = filter();
        // A start time is demanded first, even when only an end time has been picked, and an end
        // time only after that. A picked time reads as yyyy-MM-dd HH:mm.
        click(f.findViewById(R.id.m_confirm_btn));
        assertEquals("请选择开始时间", toast());
        pick(f, R.id.m_end_time_text);
        click(f.findViewById(R.id.m_confirm_btn));
        assertEquals("请选择开始时间", toast());
        pick(f, R.id.m_start_time_text);
        assertTrue(text(f, R.id.m_start_time_text).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        click(f.findViewById(R.id.m_reset_btn));
        assertEquals("条件已重置", toast());
        pick(f, R.id.m_start_time_text);
        click(f.findViewById(R.id.m_confirm_btn));
        assertEquals("请选择结束时间", toast());
        assertFalse(f.isFinishing());

        // Payment and status are single-choice groups: choosing an option deselects "all", and
        // reset brings back the placeholder texts and the "all" options.
        click(f.findViewById(R.id.m_weixin_btn));
        click(f.findViewById(R.id.m_zhuangtai_yituikuan_btn));
        assertTrue(f.findViewById(R.id.m_weixin_btn).isSelected() && !f.findViewById(R.id.m_quanbu_btn).isSelected());
        assertTrue(f.findViewById(R.id.m_zhuangtai_yituikuan_btn).isSelected());
        click(f.findViewById(R.id.m_reset_btn));
        assertEquals("选择开始时间 >", text(f, R.id.m_start_time_text));
        assertEquals("选择结束时间 >", text(f, R.id.m_end_time_text));
        assertTrue(f.findViewById(R.id.m_quanbu_btn).isSelected() && !f.findViewById(R.id.m_weixin_btn).isSelected());
        assertTrue(f.findViewById(R.id.m_zhuangtai_quanbu_btn).isSelected() && !f.findViewById(R.id.m_zhuangtai_yituikuan_btn).isSelected());
    }

    @Test
    public void filterResultShowsTotalsAndRows() throws Exception {
        ShouRuShuJuShaiXuanActivity f = filter();
        // Wheel 0 is set to last year, so the range starts a year back. Wheels 3 and 4 set the end
        // to 23:59, as the following assert confirms.
        pick(f, R.id.m_start_time_text, 0, Calendar.getInstance().get(Calendar.YEAR) - 1);
        pick(f, R.id.m_end_time_text, 3, 23, 4, 59);
        click(f.findViewById(R.id.m_zhifubao_btn));
        click(f.findViewById(R.id.m_zhuangtai_yizhifu_btn));
        String from = text(f, R.id.m_start_time_text), to = text(f, R.id.m_end_time_text);
        assertTrue(to.endsWith(" 23:59"));
        // A complete filter finishes the form at once and starts the result screen.
        f.findViewById(R.id.m_confirm_btn).performClick();
        assertTrue(f.isFinishing());
        ShouRuShuJuShaiXuanResultActivity r = next();
        TimeBookItemsResultVo want = api().getChoiceTimeBooks(from, to, 1, 1, 1, 2000).blockingFirst().data;
        // At least one matching order is needed for the row checks below.
        assertTrue(want.number > 0);
        await(() -> count(r) == want.number);
        assertEquals("总收入:" + want.total + "元，总退款:" + want.total_refund + "元, 合计:" + want.amount_total.toPlainString() + "元", text(r, R.id.m_zongji_jin_e_text));
        assertEquals("共" + want.number + "笔", text(r, R.id.m_gong_x_bi_text));
        assertEquals("时间：" + from + " - " + to, text(r, R.id.m_shijian_text));
        assertEquals("支付方式：支付宝支付", text(r, R.id.m_zhifufangshi_text));
        assertEquals("支付状态：已支付", text(r, R.id.m_zhifuzhuangtai_text));
        TimeBookItemVo t = want.list.get(0);
        assertEquals(t.detail_time, text(row(r, 0), R.id.m_shijian_text));
        assertEquals("支付宝支付", text(row(r, 0), R.id.m_zhifufangshi_text));
        assertEquals("+" + t.settlement_money, text(row(r, 0), R.id.m_jin_e_text));
        row(r, 0).performClick();
        JiaoYiXiangQingActivity x = next();
        assertEquals(t.id, x.getIntent().getIntExtra("id", 0));
    }

    private static String loanTip() {
        // The platform account's "money" field decides the tip; for example, 17999.99 gives the
        // threshold message, and 18000 or more gives the message that applications are full.
        return Double.valueOf(api().getPlatformAccounts().blockingFirst().data.get("money")) >= 18000
                ? "本期免息贷款申请人数已满，下期申请时间请留意公告" : "交易流水累计达到18000元才可申请免息经营贷";
    }

    private static void applyShowsTipFor3s(DaiKuanShenQingActivity l, String tip) {
        // The apply button is pressed again on every poll until the expected tip appears.
        await(() -> {
            l.findViewById(R.id.m_lijiShenqing_btn).performClick();
            return tip.equals(text(l, R.id.m_tip_text));
        });
        assertEquals(View.VISIBLE, l.findViewById(R.id.m_tip_text).getVisibility());
        long t0 = System.currentTimeMillis();
        // The tip must hide by itself no sooner than 2.9 s of wall-clock time, a 100 ms margin
        // under 3 s.
        await(() -> l.findViewById(R.id.m_tip_text).getVisibility() == View.GONE);
        assertTrue(System.currentTimeMillis() - t0 >= 2900);
    }

    @Test
    public void loanTipsBelowAndAbove18000() {
        String low = "交易流水累计达到18000元才可申请免息经营贷";
        signIn(BOSS);
        assertEquals(low, loanTip());
        DaiKuanShenQingActivity l = open(MainHomeFragment.class, R.id.m_pingtaizanzhu_container);
        applyShowsTipFor3s(l, low);

        // Records an 18000 payment so that turnover reaches the threshold; the newest order is
        // fetched so it can be refunded afterwards.
        server.recordPayment(1, "18000");
        OrderBean big = api().searchOrders(null, 0, 1, 1).blockingFirst().data.get(0);
        try {
            // Confirms that the newest order is the payment just recorded, before the threshold
            // path is tested.
            assertEquals("18000.00", big.total_money.toPlainString());
            DaiKuanShenQingActivity h = open(MainMyFragment.class, R.id.m_yuGuKeJie);
            applyShowsTipFor3s(h, "本期免息贷款申请人数已满，下期申请时间请留意公告");
        } finally {
            // Refunding in finally restores the turnover even when an assert fails; the refund
            // must answer code 200.
            assertEquals(200, api().refundWechat(big.trade_no).blockingFirst().code);
        }
        // After the refund, the threshold message applies again.
        assertEquals(low, loanTip());
    }
}
