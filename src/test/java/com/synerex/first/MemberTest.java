/*
 * Covers the membership screens: the member list with its sort tabs and filter popup, member
 * details with tabs, dial and chat buttons, and adding and deleting membership levels with their
 * field checks. members() signs in, opens the list from the home screen and returns once it has
 * rows; newLevel() continues from there to the add-level form. The list helpers lay out an
 * EasyRecyclerView's inner RecyclerView so rows can be read by position. Validation tests sleep
 * 1100 ms between confirm taps, as the login tests do for the throttled login button.
 */
package com.synerex.first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.synerex.first.activity.MainActivity;
import com.synerex.first.activity.MembershipDetailsActivity;
import com.synerex.first.activity.MembershipManagementActivity;
import com.synerex.first.activity.MembershipRankActivity;
import com.synerex.first.activity.MembershipRecordsActivity;
import com.synerex.first.activity.NewMembershipLevelActivity;
import com.synerex.first.app.SyneRexApp;
import com.synerex.first.fragment.BehaviorRecordFragment;
import com.synerex.first.fragment.BehaviorStatisticsFragment;
import com.synerex.first.model.UserLevelBean;
import com.synerex.first.network2.ApiClient;
import com.tencent.qcloud.tim.demo.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class MemberTest extends AppTest {
    private MembershipManagementActivity members() {
        signIn(BOSS);
        MainActivity main = (MainActivity) launch();
        await(() -> SyneRexApp.getStoreInfo() != null);
        main.findViewById(R.id.membership_management).performClick();
        MembershipManagementActivity a = next();
        // The list loads asynchronously; returning only once it has rows lets each test read row 0
        // at once.
        await(() -> rows(a, R.id.act_recyclerview) > 0);
        return a;
    }

    private static RecyclerView list(Activity a, int id) {
        RecyclerView rv = ((EasyRecyclerView) a.findViewById(id)).getRecyclerView();
        // Laid out at 1080 x 4000 px so view holders exist; without it
        // findViewHolderForAdapterPosition returns null. It runs on every row lookup, so the
        // holders follow the current data.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static int rows(Activity a, int id) {
        // Counts adapter items, not laid-out rows, and gives 0 before an adapter is attached, so
        // await conditions can poll without a null check.
        RecyclerView.Adapter ad = ((EasyRecyclerView) a.findViewById(id)).getRecyclerView().getAdapter();
        return ad == null ? 0 : ((RecyclerArrayAdapter) ad).getCount();
    }

    private static View row(Activity a, int id, int pos) {
        // pos must be a row that fits in the 4000 px layout, otherwise there is no holder and the
        // call throws.
        return list(a, id).findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String rowText(Activity a, int list, int pos, int id) {
        return ((TextView) row(a, list, pos).findViewById(id)).getText().toString();
    }

    private static void confirm() {
        // Presses the confirm-labelled button in the most recent dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.getWindow().getDecorView(), "确定");
        idle(10);
    }

    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        // Returns the first attached fragment of type c, and fails the test with the class as
        // message when none is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError(c);
    }

    /** Android lays out the new screen before a real network answers; the stub answers sooner, so it waits for that. */
    private static <T extends Activity> T afterFirstFrame() {
        // The stub's answer waits on this lock until the new screen has opened and idled 20 ms.
        synchronized (server) {
            T a = next();
            idle(20);
            return a;
        }
    }

    private static String first(MembershipManagementActivity a) {
        return rowText(a, R.id.act_recyclerview, 0, R.id.m_yonghuming_text);
    }

    private static void tab(MembershipManagementActivity a, int i, String firstName) {
        ((CommonTabLayout) a.findViewById(R.id.ps_fg_screen_tab)).getChildAt(i).performClick();
        // Waiting for the expected first name shows that the list has reloaded in the new order.
        await(() -> first(a).equals(firstName));
    }

    @Test
    public void memberListSortsByTabsAndFlipsOnSecondTap() {
        MembershipManagementActivity a = members();
        assertEquals(5, rows(a, R.id.act_recyclerview));
        assertEquals("小明", first(a));
        assertEquals("4", rowText(a, R.id.act_recyclerview, 0, R.id.m_dingdanshu_text));
        // A second tap on the same tab reverses its order: tab 0 flips the first row and back, tab
        // 1 first puts the row with total 183.5 on top and flips on its next tap, and returning to
        // tab 0 restores its order.
        tab(a, 0, "阿杰");
        tab(a, 0, "小明");
        tab(a, 1, "小红");
        assertEquals("183.5", rowText(a, R.id.act_recyclerview, 0, R.id.m_zongxiaofei_text));
        tab(a, 1, "阿杰");
        tab(a, 0, "小明");
    }

    @Test
    public void filterPopupOpensAndHighlightsTheChoice() {
        MembershipManagementActivity a = members();
        a.findViewById(R.id.ps_fg_screen_text_class).performClick();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        // While the popup shows, the window is dimmed to alpha 0.3; dismissing it restores 1.
        assertEquals(0.3f, a.getWindow().getAttributes().alpha, 0.01f);
        View c = p.getContentView();
        // The options act as a single choice: one is selected at the start, and choosing another
        // clears it.
        assertTrue(c.findViewById(R.id.tv_unconsumed).isSelected());
        c.findViewById(R.id.tv_no_phone).performClick();
        assertTrue(c.findViewById(R.id.tv_no_phone).isSelected());
        assertFalse(c.findViewById(R.id.tv_unconsumed).isSelected());
        p.dismiss();
        assertEquals(1f, a.getWindow().getAttributes().alpha, 0.01f);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void memberDetailsFillHeaderAndTabsDialAndChat() {
        MembershipManagementActivity a = members();
        row(a, R.id.act_recyclerview, 0).performClick();
        // afterFirstFrame is used so the details screen lays out before its data arrives.
        MembershipDetailsActivity d = afterFirstFrame();
        await(() -> text(d, R.id.m_yongHuMing_text).equals("小明"));
        assertEquals("13700001111", text(d, R.id.m_shouJiHao_text));
        assertTrue(text(d, R.id.m_zuiJinXiaoFeiShiJian_text).length() > 0);
        assertEquals("男", text(d, R.id.m_xingBie_text));
        assertEquals("杭州市", text(d, R.id.m_chengShi_text));
        // The highest order amount is shown with one decimal and a unit suffix, so 28 appears as
        // 28.0.
        assertEquals("28.0元", text(d, R.id.m_zuiGaoDingDanJinE_text));

        // The tab is clicked by its label; the statistics tab is page 2 of the ViewPager.
        click(d.findViewById(R.id.education_tab), d.getString(R.string.behavior_statistics));
        idle(50);
        assertEquals(2, ((ViewPager) d.findViewById(R.id.product_management_vp)).getCurrentItem());
        RecyclerView stats = ((EasyRecyclerView) fragment(d, BehaviorStatisticsFragment.class).getView().findViewById(R.id.east_recyclerview)).getRecyclerView();
        // Both pages exist: the statistics page has been laid out with a height and the record
        // page has a view.
        assertTrue(fragment(d, BehaviorStatisticsFragment.class).getView().getHeight() > 0);
        assertTrue(fragment(d, BehaviorRecordFragment.class).getView() != null);
        // The app never fills the statistics grid: one item stands in for the tap.
        ((RecyclerArrayAdapter<String>) stats.getAdapter()).add("");
        // Layout after the add creates the holder for position 0 so that it can be tapped.
        stats.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        stats.layout(0, 0, 1080, 1000);
        stats.findViewHolderForAdapterPosition(0).itemView.performClick();
        MembershipRecordsActivity rec = next();
        // The records title is the second child of the title bar.
        assertEquals("访问门店记录", ((TextView) ((ViewGroup) rec.findViewById(R.id.title_bar)).getChildAt(1)).getText().toString());
        assertEquals(5, rows(rec, R.id.act_recyclerview));
        d.findViewById(R.id.m_dial_btn).performClick();
        idle(10);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700001111", dial.getDataString());
        d.findViewById(R.id.m_tim_btn).performClick();
        ChatActivity chat = next();
        // The chat screen receives the member as a serializable ChatInfo under the chatInfo extra.
        ChatInfo info = (ChatInfo) chat.getIntent().getSerializableExtra("chatInfo");
        assertEquals("小明", info.getChatName());
        assertEquals("oUnion0001", info.getId());
    }

    @Test
    public void memberWithoutPhoneShowsNoPhone() {
        MembershipManagementActivity a = members();
        tab(a, 1, "小红");
        // Two taps on the second tab bring to the top a member without a phone.
        tab(a, 1, "阿杰");
        row(a, R.id.act_recyclerview, 0).performClick();
        MembershipDetailsActivity d = afterFirstFrame();
        // A member with no phone shows a placeholder text instead of a number.
        await(() -> text(d, R.id.m_shouJiHao_text).equals("暂无手机号"));
    }

    @Test
    public void levelsAddAndDelete() {
        MembershipManagementActivity a = members();
        click(a.findViewById(R.id.title_bar), "会员等级");
        MembershipRankActivity r = next();
        // Three levels to start with; the second shows its amount with two decimals.
        await(() -> rows(r, R.id.recyclerview) == 3);
        assertEquals("银卡会员", rowText(r, R.id.recyclerview, 1, R.id.m_dengji_mingcheng_text));
        assertEquals("500.00", rowText(r, R.id.recyclerview, 1, R.id.m_dengji_jin_e_text));
        r.findViewById(R.id.add_membersh).performClick();
        NewMembershipLevelActivity n = next();
        ((EditText) n.findViewById(R.id.et_membersh_name)).setText("钻石会员");
        ((EditText) n.findViewById(R.id.et_membersh_rank)).setText("4");
        ((EditText) n.findViewById(R.id.et_rank_amount)).setText("5000.5");
        // The amount 5000.5 must come back as 5000.50, with two decimals.
        n.findViewById(R.id.confirm).performClick();
        await(n::isFinishing);
        assertEquals("添加成功", toast());
        // onResume is driven directly so the rank screen reloads its list after the form finishes.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(r);
        await(() -> rows(r, R.id.recyclerview) == 4);
        assertEquals("钻石会员", rowText(r, R.id.recyclerview, 3, R.id.m_dengji_mingcheng_text));
        assertEquals("5000.50", rowText(r, R.id.recyclerview, 3, R.id.m_dengji_jin_e_text));

        // Deleting row 0 asks for confirmation; afterwards the former second level moves to row 0,
        // and the server keeps three levels without the deleted one.
        row(r, R.id.recyclerview, 0).findViewById(R.id.m_shanchu_btn).performClick();
        idle(10);
        confirm();
        await(() -> rows(r, R.id.recyclerview) == 3);
        assertEquals("银卡会员", rowText(r, R.id.recyclerview, 0, R.id.m_dengji_mingcheng_text));
        List<UserLevelBean> left = ApiClient.getInstance().getMemberLevels().blockingFirst().data;
        assertEquals(3, left.size());
        assertFalse(left.stream().anyMatch(l -> l.member_name.equals("普通会员")));
    }

    private NewMembershipLevelActivity newLevel() {
        MembershipManagementActivity a = members();
        click(a.findViewById(R.id.title_bar), "会员等级");
        MembershipRankActivity r = next();
        r.findViewById(R.id.add_membersh).performClick();
        return next();
    }

    @Test
    public void newLevelChecksFieldsInOrderWithANumberKeyboardForTheAmount() throws InterruptedException {
        NewMembershipLevelActivity n = newLevel();
        int type = ((EditText) n.findViewById(R.id.et_rank_amount)).getInputType();
        // The amount field takes digits with a decimal point.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, type);
        String[] toasts = {"请输入等级名称", "请输入会员等级", "请输入需满足的消费金额"};
        int[] fields = {R.id.et_membersh_name, R.id.et_membersh_rank, R.id.et_rank_amount};
        ((EditText) n.findViewById(R.id.et_membersh_name)).setText("  ");
        // Each pass taps confirm, expects the prompt for the first field still empty, then fills
        // that field with 1; fields are checked name, rank, amount.
        for (int i = 0; i < 3; i++) {
            n.findViewById(R.id.confirm).performClick();
            assertEquals(toasts[i], toast());
            ((EditText) n.findViewById(fields[i])).setText("1");
            Thread.sleep(1100);
        }
        // No confirm tap follows the last fill, so the form must still be open.
        assertFalse(n.isFinishing());
    }

    @Test
    public void newLevelAsksAgainForARankBeyondAnIntOrALoneDotAmount() throws InterruptedException {
        NewMembershipLevelActivity n = newLevel();
        ((EditText) n.findViewById(R.id.et_membersh_name)).setText("黑卡会员");
        ((EditText) n.findViewById(R.id.et_membersh_rank)).setText("99999999999");
        ((EditText) n.findViewById(R.id.et_rank_amount)).setText(".");
        n.findViewById(R.id.confirm).performClick();
        assertEquals("请输入会员等级", toast());
        Thread.sleep(1100);
        ((EditText) n.findViewById(R.id.et_membersh_rank)).setText("5");
        n.findViewById(R.id.confirm).performClick();
        // A lone dot is not a number and gives the amount prompt.
        assertEquals("请输入需满足的消费金额", toast());
        Thread.sleep(1100);
        ((EditText) n.findViewById(R.id.et_membersh_name)).setText(" ");
        n.findViewById(R.id.confirm).performClick();
        assertEquals("请输入等级名称", toast());
    }
}
