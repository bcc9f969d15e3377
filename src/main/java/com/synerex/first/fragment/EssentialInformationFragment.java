/*
 * Fills a profile panel of twelve labels from member data received as a greenrobot EventBus
 * MemberInfoEvent. The view fields are bound from the layout, and initView and initData do
 * nothing. All content arrives through onGetMemberInfoFromNet, which formats gender, city,
 * spending, counts and times. Age and both visit times are fixed values.
 */
package com.synerex.first.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.synerex.first.R;
import com.synerex.first.event_bus.MemberInfoEvent;
import com.synerex.first.fragment.base.BaseFragment;

import org.greenrobot.eventbus.Subscribe;

import java.math.BigDecimal;

//基本信息
public class EssentialInformationFragment extends BaseFragment {

    @BindView(R.id.m_xingBie_text)
    TextView mXingBieText;
    @BindView(R.id.m_nianLing_text)
    TextView mNianLingText;
    @BindView(R.id.m_chengShi_text)
    TextView mChengShiText;
    @BindView(R.id.m_riJunXiaoFei_text)
    TextView mRiJunXiaoFeiText;
    @BindView(R.id.m_zuiGaoDingDanJinE_text)
    TextView mZuiGaoDingDanJinEText;
    @BindView(R.id.m_dingDanChengJiaoBiShu_text)
    TextView mDingDanChengJiaoBiShuText;
    @BindView(R.id.m_quXiaoZhiFuBiShu_text)
    TextView mQuXiaoZhiFuBiShuText;
    @BindView(R.id.m_gouMaiCiShuZuiDuo_text)
    TextView mGouMaiCiShuZuiDuoText;
    @BindView(R.id.m_shouCiFangWenShiJian_text)
    TextView mShouCiFangWenShiJianText;
    @BindView(R.id.m_shouCiXiaoFeiShiJian_text)
    TextView mShouCiXiaoFeiShiJianText;
    @BindView(R.id.m_zuijinFangWenShiJian_text)
    TextView mZuijinFangWenShiJianText;
    @BindView(R.id.m_zuiJinXiaoFeiShiJian_text)
    TextView mZuiJinXiaoFeiShiJianText;

    @Override
    protected int getLayoutId() {
        return R.layout.essential_information_fragment_layout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    /**
     * With the default thread mode, this runs on the posting thread, so events must be posted from
     * the main thread for these setText calls. It also needs the views to be bound already.
     */
    @Subscribe
    public void onGetMemberInfoFromNet(MemberInfoEvent event) {
        // Gender code 0 maps to 保密 and 1 to 男; any other value, such as 2 or -1, shows 女.
        mXingBieText.setText(event.memberBean.gender == 0 ? "保密" : (event.memberBean.gender == 1 ? "男" : "女"));
        // Age is always shown as 未知, whatever the event holds.
        mNianLingText.setText("未知");
        // A null city shows as empty text instead of the string null.
        mChengShiText.setText(event.memberBean.city == null ? "" : event.memberBean.city.toString());
        // Daily spending is rounded half up to two decimals and given the 元 suffix. For example,
        // 12.345 becomes 12.35元 and 3 becomes 3.00元; a null value shows empty.
        mRiJunXiaoFeiText.setText(
                event.memberBean.day_consume != null ?
                        event.memberBean.day_consume.setScale(2, BigDecimal.ROUND_HALF_UP).
                                toPlainString() + "元" : "");
        mZuiGaoDingDanJinEText.setText(String.valueOf(event.memberBean.high_money) + "元");
        // The counts are shown as plain numbers with no unit.
        mDingDanChengJiaoBiShuText.setText(String.valueOf(event.memberBean.count));

        mQuXiaoZhiFuBiShuText.setText(String.valueOf(event.memberBean.cancle_count));

        mGouMaiCiShuZuiDuoText.setText(event.memberBean.goods_name);

        // First visit time is always blank.
        mShouCiFangWenShiJianText.setText("");

        mShouCiXiaoFeiShiJianText.setText(event.memberBean.first_paytime);

        // Latest visit time is always blank.
        mZuijinFangWenShiJianText.setText("");

        mZuiJinXiaoFeiShiJianText.setText(event.memberBean.end_paytime);

    }
}
