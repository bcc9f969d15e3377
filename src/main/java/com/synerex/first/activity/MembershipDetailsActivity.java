/*
 * Shows one member's details. initParams reads the "user_id" extra and closes the screen when it
 * is absent, initView sets up the title bar and three tabbed fragments, and initData fetches the
 * member record. A successful response fills the header views, stores mobile, nickname and unionId
 * in fields, and posts the member on the EventBus. The dial and chat buttons read those fields, so
 * until the request succeeds they only show a toast.
 */
package com.synerex.first.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.synerex.first.R;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.activity.base.BaseActivity;
import com.synerex.first.event_bus.MemberInfoEvent;
import com.synerex.first.fragment.BehaviorRecordFragment;
import com.synerex.first.fragment.BehaviorStatisticsFragment;
import com.synerex.first.fragment.EssentialInformationFragment;
import com.synerex.first.model.HttpResult;
import com.synerex.first.model.MemberBean;
import com.synerex.first.network.HttpResultObserver;
import com.synerex.first.utils.image.glide.ImageLoader;
import com.synerex.first.view.ThemeNormalTitleBar;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.demo.TimApplication;
import com.tencent.qcloud.tim.demo.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     func  : 会员详情
 * </pre>
 */
public class MembershipDetailsActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    ThemeNormalTitleBar titleBar;
    @BindView(R.id.education_tab)
    SlidingTabLayout educationTab;
    @BindView(R.id.product_management_vp)
    ViewPager productManagementVp;
    @BindView(R.id.m_yongHuTouXiang_img)
    ImageView mYongHuTouXiangImg;
    @BindView(R.id.m_yongHuMing_text)
    TextView mYongHuMingText;
    @BindView(R.id.m_shouJiHao_text)
    TextView mShouJiHaoText;
    @BindView(R.id.m_zuiJinXiaoFeiShiJian_text)
    TextView mZuiJinXiaoFeiShiJianText;
    @BindView(R.id.m_dial_btn)
    ImageView mDialBtn;
    @BindView(R.id.m_tim_btn)
    ImageView mTimBtn;
    /**
     * Fragments behind the tab pager, kept in the same order as the tab titles that are passed
     * with them to setViewPager.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Member id taken from the launching intent; -1 means it was missing.
     */
    private int userId;
    /**
     * These three fields are filled from the member response in loadMemberInfo and read by
     * onViewClicked; they are null until then.
     */
    private String mobile;
    private String nickname;
    private String unionId;

    @Override
    protected void initParams() {
        // A missing extra yields the default -1, which is treated as a bad parameter: the screen
        // shows a toast and finishes instead of requesting member -1.
        userId = getIntent().getIntExtra("user_id", -1);
        if (userId == -1) {
            ToastUtils.showShort("参数错误");
            finish();
            return;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership_details;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        initTitleBar();
        initTabs();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        loadMemberInfo();
    }

    @OnClick({R.id.m_dial_btn, R.id.m_tim_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_dial_btn:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // mobile stays null until loadMemberInfo succeeds, and is empty for a member with
                // no phone; either way there is nothing to dial.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("暂无手机号");
                    break;
                }
                Uri data = Uri.parse("tel:" + mobile);
                intent.setData(data);
                context.startActivity(intent);
                break;
            case R.id.m_tim_btn:
                // unionId is the chat peer id; it is null until member info has loaded, and with
                // no peer id there is no chat to open.
                com.blankj.utilcode.util.LogUtils.e(className, "tim unionid: ", unionId);
                if (TextUtils.isEmpty(unionId)) {
                    ToastUtils.showShort("无法发起聊天");
                    break;
                }

                // Sets up a one-to-one conversation whose peer id is the member's unionId.
                ChatInfo info = new ChatInfo();
                info.setType(TIMConversationType.C2C);
                info.setId(unionId);

                // The chat title falls back from nickname to mobile to unionId. Because unionId
                // was checked non-empty above, the title is never empty: with nickname "" and
                // mobile "", it becomes the unionId.
                String name = nickname;
                if (!TextUtils.isEmpty(nickname)) {
                    name = nickname;
                } else if (!TextUtils.isEmpty(mobile)) {
                    name = mobile;
                } else if (!TextUtils.isEmpty(unionId)) {
                    name = unionId;
                }

                info.setChatName(name);
                // The chat screen is started from the application object rather than from this
                // activity, and starting an activity from a non-activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                Intent intentChat = new Intent(TimApplication.instance(), ChatActivity.class);
                intentChat.putExtra("chatInfo", info);
                intentChat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TimApplication.instance().startActivity(intentChat);
                break;
        }
    }

    public boolean isSwipeEnabled() {
        return false;
    }

    private void initTitleBar() {
        titleBar.setTitleText(getString(R.string.membership_details));
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initTabs() {
        String[] data = new String[]{getString(R.string.essential_information),
                getString(R.string.behavior_record), getString(R.string.behavior_statistics)};
        // Each title is matched back to its fragment by comparing strings, so the fragment list
        // keeps the title order: information, record, statistics.
        for (int i = 0; i < data.length; i++) {
            if (data[i].equals(getString(R.string.essential_information))) {
                fragments.add(new EssentialInformationFragment());
            } else if (data[i].equals(getString(R.string.behavior_record))) {
                fragments.add(new BehaviorRecordFragment());
            } else if (data[i].equals(getString(R.string.behavior_statistics))) {
                fragments.add(new BehaviorStatisticsFragment());
            }
        }
        // setViewPager pairs titles and fragments by index, so both must have the same length and
        // order.
        educationTab.setViewPager(productManagementVp, data, this, fragments);
    }

    private void loadMemberInfo() {
        // The network state is set before the request; onSuccess clears it with hideState, and
        // onFailure replaces it with the error state.
        setNetworkState(false);

        ApiClient.getInstance().getMemberInfo(userId)
                .compose(requestTransformer)
                .subscribe(new HttpResultObserver<MemberBean>(activity) {
                    @Override
                    protected void onSuccess(HttpResult<MemberBean> result) {
                        hideState();

                        // These fields must be stored before the buttons can use them; the header
                        // below is filled from the same response.
                        mobile = result.data.mobile;
                        unionId = result.data.unionid;
                        nickname = result.data.nickname;
                        ImageLoader.loadCircleUrl(MembershipDetailsActivity.this.context, result.data.avatar, mYongHuTouXiangImg);
                        mYongHuMingText.setText(result.data.nickname);
                        // An empty or missing phone number shows placeholder text instead of a
                        // blank view.
                        mShouJiHaoText.setText(TextUtils.isEmpty(result.data.mobile) ? "暂无手机号" : result.data.mobile);
                        mZuiJinXiaoFeiShiJianText.setText(result.data.end_paytime);

                        // 通知更新顾客
                        MemberInfoEvent event = new MemberInfoEvent(result.data);

                        // Subscribers registered on the default EventBus for MemberInfoEvent
                        // receive the loaded member record.
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // After a failure the member fields stay null, so both buttons keep
                        // showing their toasts.
                        showErrorState();
                        ToastUtils.showShort(message);
                    }
                });
    }

}
