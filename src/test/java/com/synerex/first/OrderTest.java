/*
 * Drives the order screens under Robolectric and checks each row and detail field against what the
 * API returns for the same query. openOrders signs in and reaches the list from home. Every test
 * then goes through tab, which taps a tab, waits until its RecyclerView matches server(keyword,
 * STATUS[pos]) and then waits in settle, so assertions do not race a second page load. row forces
 * a tall layout so any row can be found by trade number, and confirm and dialled read the dialog
 * and the dial intent that taps produce. The refund tests also check the server afterwards by
 * searching the trade number under the refunded status.
 */
package com.synerex.first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.synerex.first.activity.OrderDetailsActivity;
import com.synerex.first.activity.OrderListActivity;
import com.synerex.first.app.SyneRexApp;
import com.synerex.first.fragment.OrderListFragment;
import com.synerex.first.model.OrderBean;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.List;

/** Orders, from home -> 订单列表 with a stored token. */
public class OrderTest extends AppTest {
    /**
     * Indexed by tab position: tab p queries the server with STATUS[p], so tab 2 searches status
     * 20 and tab 0, whose result set the search test treats as the full list, uses 0.
     */
    private static final int[] STATUS = {0, 1, 20};

    /**
     * Waits for store info before tapping order_list, and returns the activity that tap starts.
     */
    private static OrderListActivity openOrders() {
        signIn(BOSS);
        Activity main = launch();
        await(() -> SyneRexApp.getStoreInfo() != null);
        main.findViewById(R.id.order_list).performClick();
        return next();
    }

    /**
     * Asks for page 1 with page size 200, so the comparisons assume every order for a query fits
     * in one page; blocks until the first emission arrives.
     */
    private static List<OrderBean> server(String keyword, int status) {
        return ApiClient.getInstance().searchOrders(keyword, status, 1, 200).blockingFirst().data;
    }

    private static RecyclerView list(OrderListActivity a, int pos) {
        // Fragments are matched by their "type" argument, which is the tab position, not the
        // server status; the method returns null while the fragment has no view, and shows treats
        // that as not ready.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof OrderListFragment && f.getArguments().getInt("type") == pos && f.getView() != null)
                return ((EasyRecyclerView) f.getView().findViewById(R.id.east_recyclerview)).getRecyclerView();
        return null;
    }

    /** Taps the tab and waits until its list shows what the server holds for that keyword. */
    private static RecyclerView tab(OrderListActivity a, int pos, String keyword) {
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.education_tab)).getChildAt(0)).getChildAt(pos).performClick();
        // Both sides are fetched again on each poll, and the list is looked up each time because
        // the fragment's view may not exist until the tap has taken effect.
        await(() -> shows(list(a, pos), server(keyword, STATUS[pos])));
        settle(list(a, pos));
        return list(a, pos);
    }

    /** Waits until the list has held the same rows for a second: a page loads when made and again when shown. */
    private static void settle(RecyclerView rv) {
        // One-element arrays let the lambda keep the last seen first row and the time it last
        // changed across polls.
        Object[] first = {null};
        long[] since = {System.currentTimeMillis()};
        await(() -> {
            List<?> data = ((RecyclerArrayAdapter<?>) rv.getAdapter()).getAllData();
            Object now = data.isEmpty() ? null : data.get(0);
            // Compares by identity, so a reload that brings equal but new objects still restarts
            // the one-second wait; an empty list counts as a null first row.
            if (now != first[0]) { first[0] = now; since[0] = System.currentTimeMillis(); }
            return System.currentTimeMillis() - since[0] > 1000;
        });
    }

    private static boolean shows(RecyclerView rv, List<OrderBean> orders) {
        // Ready only when the item count equals the server list size and every server trade number
        // has a laid-out row; a null list or adapter means the tab is not built yet.
        if (rv == null || rv.getAdapter() == null || rv.getAdapter().getItemCount() != orders.size()) return false;
        for (OrderBean o : orders) if (row(rv, o.trade_no) == null) return false;
        return true;
    }

    private static View row(RecyclerView rv, String tradeNo) {
        // An exact 60000-pixel-tall measure lets the RecyclerView lay out rows far below a phone
        // screen as children, so they can be searched; rows past that height would not be.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 60000);
        // Rows are matched by the text in m_dingdanbianhao_txt; null means no laid-out row carries
        // that trade number.
        for (int i = 0; i < rv.getChildCount(); i++)
            if (text(rv.getChildAt(i), R.id.m_dingdanbianhao_txt).equals(tradeNo)) return rv.getChildAt(i);
        return null;
    }

    private static void confirm() {
        // Works on the most recently shown dialog, so it must run right after the tap that opened
        // it.
        ViewGroup root = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        withText(root, "确定").performClick();
    }

    private static String dialled() {
        // Consumes the next activity start Robolectric recorded, so each call checks exactly one
        // tap; the returned data is compared with "tel:" plus the customer's mobile.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, i.getAction());
        return i.getData().toString();
    }

    @Test
    public void orderTabsAndKeywordSearch() {
        OrderListActivity a = openOrders();
        for (int p = 0; p < 3; p++) {
            assertEquals(new String[]{"全部", "已支付", "已退款"}[p], ((TextView) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.education_tab)).getChildAt(0)).getChildAt(p)).getText().toString());
            RecyclerView rv = tab(a, p, null);
            for (OrderBean o : server(null, STATUS[p])) {
                View r = row(rv, o.trade_no);
                // Worked row check: an order with pay_status 1 shows the paid label and a visible
                // refund button; any other value shows the refunded label and hides the button.
                assertEquals(o.pay_status == 1 ? "已支付" : "已退款", text(r, R.id.m_zhifuzhuangtai_txt));
                assertEquals(o.user_name, text(r, R.id.m_yonghuming_txt));
                assertEquals(o.order_type == 0 ? "购买商品" : "扫码买单", text(r, R.id.m_zhifuleixing_txt));
                // toPlainString keeps the scale the server sent, so 12.50 is expected as 12.50,
                // not 12.5.
                assertEquals("￥" + o.total_money.toPlainString(), text(r, R.id.m_zhifujine_txt));
                assertEquals(o.created_at, text(r, R.id.m_shijian_txt));
                assertEquals(o.pay_status == 1, r.findViewById(R.id.m_tuikuan_btn).getVisibility() == View.VISIBLE);
            }
        }
        // Searches from tab 1, yet the await below checks all three tabs, so the keyword must
        // refresh every tab, not only the one on screen.
        tab(a, 1, null);
        EditText search = a.findViewById(R.id.m_search_txt);
        search.setText("小红");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> shows(list(a, 0), server("小红", 0)) && shows(list(a, 1), server("小红", 1)) && shows(list(a, 2), server("小红", 20)));
        // The keyword must match some orders but fewer than all; a search that ignored the keyword
        // would otherwise pass the checks above.
        assertTrue(server("小红", 0).size() > 0 && server("小红", 0).size() < server(null, 0).size());
        for (OrderBean o : server("小红", 0)) assertEquals("小红", text(row(list(a, 0), o.trade_no), R.id.m_yonghuming_txt));
    }

    @Test
    public void orderDetailsForScanPayAndGoods() {
        OrderListActivity a = openOrders();
        RecyclerView rv = tab(a, 0, null);
        for (int type = 0; type < 2; type++) {
            OrderBean o = null;
            // Keeps the last order of the given order_type that has a user; type 0 is the goods
            // order and type 1 the scan-pay order, as the list labels asserted above show.
            for (OrderBean x : server(null, 0)) if (x.order_type == type && x.user != null) o = x;
            row(rv, o.trade_no).performClick();
            OrderDetailsActivity d = next();
            // The list passes the order id, not the trade number, to the details screen.
            assertEquals(o.id, d.getIntent().getIntExtra("order_id", 0));
            OrderBean info = ApiClient.getInstance().getOrderInfo(o.id).blockingFirst().data;
            // The details load asynchronously, so the other fields are read only once the trade
            // number has appeared.
            await(() -> text(d, R.id.m_dingdanbianhao_txt).equals(info.trade_no));
            assertEquals(info.user_name, text(d, R.id.m_yonghuming_txt));
            assertEquals("第" + info.count + "次下单", text(d, R.id.m_dijicixiadan_txt));
            assertEquals("共消费" + info.total_money.toPlainString() + "元", text(d, R.id.m_gongxiaofei_txt));
            assertEquals(info.created_at, text(d, R.id.m_xiadanshijian_txt));
            assertEquals(info.pay_status == 1 ? "已支付" : "已退款", text(d, R.id.m_dingdanzhuangtai_txt));
            assertEquals(info.payment == 1 ? "支付宝支付" : "微信支付", text(d, R.id.m_zhifufangshi_txt));
            assertEquals(info.paytime, text(d, R.id.m_zhifushijian_txt));
            // Exactly one container is visible: m_one_container for scan-pay (type 1),
            // m_two_container for goods (type 0).
            assertEquals(type == 1, d.findViewById(R.id.m_one_container).getVisibility() == View.VISIBLE);
            assertEquals(type == 0, d.findViewById(R.id.m_two_container).getVisibility() == View.VISIBLE);
            if (type == 1) {
                assertEquals("扫码买单", text(d, R.id.m_fukuanleixing_txt));
                assertEquals("￥" + info.pay_money.toPlainString(), text(d, R.id.m_fukuanjine_txt));
            } else {
                assertEquals(info.good.name, text(d, R.id.m_shangpinming_txt));
                assertEquals(info.good.price + "元", text(d, R.id.m_shangpindanjia_txt));
                // A goods order is shown with a quantity of one.
                assertEquals("x1", text(d, R.id.m_shangpinshu_txt));
                assertEquals(info.pay_money.toPlainString() + "元", text(d, R.id.m_gongji_txt));
            }
        }
    }

    @Test
    public void dialTheCustomerFromTheRowAndTheDetails() {
        OrderListActivity a = openOrders();
        RecyclerView rv = tab(a, 0, null);
        OrderBean o = null;
        // Picks the last order whose user has a non-empty mobile, so the dial URI carries a
        // number.
        for (OrderBean x : server(null, 0)) if (x.user != null && !x.user.mobile.isEmpty()) o = x;
        row(rv, o.trade_no).findViewById(R.id.m_lianxikehu_btn).performClick();
        assertEquals("tel:" + o.user.mobile, dialled());
        row(rv, o.trade_no).performClick();
        OrderDetailsActivity d = next();
        String no = o.trade_no;
        await(() -> text(d, R.id.m_dingdanbianhao_txt).equals(no));
        d.findViewById(R.id.m_dial_btn).performClick();
        assertEquals("tel:" + o.user.mobile, dialled());
    }

    @Test
    public void refundFromTheBalance() {
        OrderListActivity a = openOrders();
        RecyclerView rv = tab(a, 1, null);
        List<OrderBean> paid = server(null, 1);
        // Refunds the last order in the server's paid list.
        String no = paid.get(paid.size() - 1).trade_no;
        row(rv, no).findViewById(R.id.m_tuikuan_btn).performClick();
        confirm();
        await(() -> "退款成功".equals(toast()));
        assertEquals("已退款", text(row(rv, no), R.id.m_zhifuzhuangtai_txt));
        // After the refund the button is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, row(rv, no).findViewById(R.id.m_tuikuan_btn).getVisibility());
        // Searching the trade number under status 20 finds exactly that order, so the server
        // recorded the refund, not only the row.
        assertEquals(1, server(no, 20).size());
    }

    @Test
    public void refundThroughWeChatWhenTheBalanceIsShort() {
        signIn(BOSS);
        // Records a payment and then withdraws most of it, so the balance is too low for the
        // refund and the app answers with the WeChat route.
        server.recordPayment(1, "50000");
        ApiClient.getInstance().applyCashWithdrawal(new BigDecimal("49700.00"), 1).blockingFirst();
        OrderListActivity a = openOrders();
        RecyclerView rv = tab(a, 1, null);
        String no = server(null, 1).get(0).trade_no;
        row(rv, no).findViewById(R.id.m_tuikuan_btn).performClick();
        confirm();
        await(() -> "您的账户余额不足，请使用微信支付退款".equals(toast()));
        // The short-balance reply leaves the order paid both on screen and on the server.
        assertEquals("已支付", text(row(rv, no), R.id.m_zhifuzhuangtai_txt));
        assertEquals(1, server(no, 1).size());

        // Builds WXPayEntryActivity and calls onResp directly with a hand-made PayResp, as the SDK
        // would after payment.
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        wx.onResp(resp);
        // errCode 0 shows the payment toast at once; after a second of idle the screen is
        // finishing and the refund toast has followed.
        assertEquals("支付成功！", toast());
        idle(1000);
        assertTrue(wx.isFinishing());
        assertEquals("已成功支付退款", toast());
        // The paid tab then matches the server's paid list again.
        await(() -> shows(list(a, 1), server(null, 1)));
        WXPayEntryActivity cancel = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // errCode -2 is the value this test pairs with the cancel toast; the screen again finishes
        // after a second.
        resp.errCode = -2;
        cancel.onResp(resp);
        idle(1000);
        assertTrue(cancel.isFinishing());
        assertEquals("取消支付！", toast());
    }

    /** A refund answered after its row was scrolled away, and the holder reused, marks that order and only it. */
    @Test
    public void refundRowScrolledAwayBeforeTheReply() {
        signIn(BOSS);
        server.recordPayment(1, "500");
        OrderListActivity a = openOrders();
        RecyclerView rv = tab(a, 1, null);
        List<OrderBean> paid = server(null, 1);
        String no = paid.get(0).trade_no;
        View r = row(rv, no);
        r.findViewById(R.id.m_tuikuan_btn).performClick();
        confirm();
        // Shrinking the list to one row's height and scrolling one row per paid order moves the
        // tapped row off screen, so its holder can be bound to another order while the refund
        // reply is pending.
        int h = r.getHeight();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, h);
        for (int i = 0; i < paid.size(); i++) rv.scrollBy(0, h);
        await(() -> "退款成功".equals(toast()));
        rv.scrollToPosition(0);
        // Back at the top, the tapped order's row is bound again and must show refunded.
        assertEquals("已退款", text(row(rv, no), R.id.m_zhifuzhuangtai_txt));
        assertEquals(1, server(no, 20).size());
        // Every order still paid on the server must still show paid, so the late reply did not
        // mark whatever order reused the holder.
        for (OrderBean o : server(null, 1)) assertEquals("已支付", text(row(rv, o.trade_no), R.id.m_zhifuzhuangtai_txt));
    }
}
