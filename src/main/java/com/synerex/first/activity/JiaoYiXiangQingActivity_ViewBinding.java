/*
 * Binds the views for the order detail activity with ButterKnife. The constructor looks up each id
 * in the given root view and assigns the match to the activity's package-private field. unbind
 * later sets every one of those fields back to null. Lookups go through
 * Utils.findRequiredViewAsType, which fails with an IllegalStateException naming the field if the
 * id is absent from the layout. That makes a layout that lacks one of these ids fail at bind time
 * rather than on first use.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;

/**
 * Implements Unbinder so the owner can release the bindings when the activity is torn down.
 */
public class JiaoYiXiangQingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs. A null value means the bindings were already cleared.
     */
    private JiaoYiXiangQingActivity target;

    @UiThread
    public JiaoYiXiangQingActivity_ViewBinding(JiaoYiXiangQingActivity target, View source) {
        // The target is stored before the lookups, because unbind works through this reference.
        this.target = target;

        // Each quoted description such as "field 'titleBar'" appears only in the error raised for
        // a missing or wrongly typed view. The class argument gives the type the view is cast to.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
        target.mJiaoyiJinEText = Utils.findRequiredViewAsType(source, R.id.m_jiaoyi_jin_e_text, "field 'mJiaoyiJinEText'", TextView.class);
        target.mJiaoyiZhuangtaiText = Utils.findRequiredViewAsType(source, R.id.m_jiaoyi_zhuangtai_text, "field 'mJiaoyiZhuangtaiText'", TextView.class);
        target.mShishouJinEText = Utils.findRequiredViewAsType(source, R.id.m_shishou_jin_e_text, "field 'mShishouJinEText'", TextView.class);
        target.mDingdanBianhaoText = Utils.findRequiredViewAsType(source, R.id.m_dingdan_bianhao_text, "field 'mDingdanBianhaoText'", TextView.class);
        target.mShoukuanShijianText = Utils.findRequiredViewAsType(source, R.id.m_shoukuan_shijian_text, "field 'mShoukuanShijianText'", TextView.class);
        target.mFukuanFangshiText = Utils.findRequiredViewAsType(source, R.id.m_fukuan_fangshi_text, "field 'mFukuanFangshiText'", TextView.class);
        target.mFukuanrenText = Utils.findRequiredViewAsType(source, R.id.m_fukuanren_text, "field 'mFukuanrenText'", TextView.class);
        target.mShoukuanmaBianhaoText = Utils.findRequiredViewAsType(source, R.id.m_shoukuanma_bianhao_text, "field 'mShoukuanmaBianhaoText'", TextView.class);
        target.mShouxufeiText = Utils.findRequiredViewAsType(source, R.id.m_shouxufei_text, "field 'mShouxufeiText'", TextView.class);
        target.mJiesuanJinEText = Utils.findRequiredViewAsType(source, R.id.m_jiesuan_jin_e_text, "field 'mJiesuanJinEText'", TextView.class);
        target.mShouxufeiRateText = Utils.findRequiredViewAsType(source, R.id.m_shouxufei_rate_text, "field 'mShouxufeiRateText'", TextView.class);
        target.mDingdanJinETitle = Utils.findRequiredViewAsType(source, R.id.m_dingdan_jin_e_title, "field 'mDingdanJinETitle'", TextView.class);
        target.mDingdanJinEColumn = Utils.findRequiredViewAsType(source, R.id.m_dingdan_jin_e_column, "field 'mDingdanJinEColumn'", TextView.class);
        // The containers are bound as RelativeLayout, so the layout must use that type for these
        // ids or the cast fails.
        target.mJiaoyizhuangtaiContainer = Utils.findRequiredViewAsType(source, R.id.m_jiaoyizhuangtai_container, "field 'mJiaoyizhuangtaiContainer'", RelativeLayout.class);
        target.mShishoujineContainer = Utils.findRequiredViewAsType(source, R.id.m_shishoujine_container, "field 'mShishoujineContainer'", RelativeLayout.class);
        target.mDingdanbianhaoContainer = Utils.findRequiredViewAsType(source, R.id.m_dingdanbianhao_container, "field 'mDingdanbianhaoContainer'", RelativeLayout.class);
        target.mShoukuanshijianContainer = Utils.findRequiredViewAsType(source, R.id.m_shoukuanshijian_container, "field 'mShoukuanshijianContainer'", RelativeLayout.class);
        target.mFukuanfangshiContainer = Utils.findRequiredViewAsType(source, R.id.m_fukuanfangshi_container, "field 'mFukuanfangshiContainer'", RelativeLayout.class);
        target.mTuikuanshijianText = Utils.findRequiredViewAsType(source, R.id.m_tuikuanshijian_text, "field 'mTuikuanshijianText'", TextView.class);
        target.mTuikuanshijianContainer = Utils.findRequiredViewAsType(source, R.id.m_tuikuanshijian_container, "field 'mTuikuanshijianContainer'", RelativeLayout.class);
        target.mTuikuanfangshiText = Utils.findRequiredViewAsType(source, R.id.m_tuikuanfangshi_text, "field 'mTuikuanfangshiText'", TextView.class);
        target.mTuikuanfangshiContainer = Utils.findRequiredViewAsType(source, R.id.m_tuikuanfangshi_container, "field 'mTuikuanfangshiContainer'", RelativeLayout.class);
        target.mFukuanrenContainer = Utils.findRequiredViewAsType(source, R.id.m_fukuanren_container, "field 'mFukuanrenContainer'", RelativeLayout.class);
        target.mShoukuanmaContainer = Utils.findRequiredViewAsType(source, R.id.m_shoukuanma_container, "field 'mShoukuanmaContainer'", RelativeLayout.class);
        target.mShouxufeiContainer = Utils.findRequiredViewAsType(source, R.id.m_shouxufei_container, "field 'mShouxufeiContainer'", RelativeLayout.class);
        target.mJiesuanjineContainer = Utils.findRequiredViewAsType(source, R.id.m_jiesuanjine_container, "field 'mJiesuanjineContainer'", RelativeLayout.class);
        // The lookups are independent of one another, so this order need not follow the field
        // order in the activity.
        target.mJiesuanText = Utils.findRequiredViewAsType(source, R.id.m_jiesuan_text, "field 'mJiesuanText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is used, so the field can be cleared before the activity's fields are
        // nulled.
        JiaoYiXiangQingActivity target = this.target;
        // A second call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind call takes the exception path above.
        this.target = null;

        // After these assignments every bound field on the activity reads null. Any code that runs
        // after unbind and touches them must allow for that.
        target.titleBar = null;
        target.mJiaoyiJinEText = null;
        target.mJiaoyiZhuangtaiText = null;
        target.mShishouJinEText = null;
        target.mDingdanBianhaoText = null;
        target.mShoukuanShijianText = null;
        target.mFukuanFangshiText = null;
        target.mFukuanrenText = null;
        target.mShoukuanmaBianhaoText = null;
        target.mShouxufeiText = null;
        target.mJiesuanJinEText = null;
        target.mShouxufeiRateText = null;
        target.mDingdanJinETitle = null;
        target.mDingdanJinEColumn = null;
        target.mJiaoyizhuangtaiContainer = null;
        target.mShishoujineContainer = null;
        target.mDingdanbianhaoContainer = null;
        target.mShoukuanshijianContainer = null;
        target.mFukuanfangshiContainer = null;
        target.mTuikuanshijianText = null;
        target.mTuikuanshijianContainer = null;
        target.mTuikuanfangshiText = null;
        target.mTuikuanfangshiContainer = null;
        target.mFukuanrenContainer = null;
        target.mShoukuanmaContainer = null;
        target.mShouxufeiContainer = null;
        target.mJiesuanjineContainer = null;
        target.mJiesuanText = null;
    }
}
