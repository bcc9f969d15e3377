/*
 * Binds the title bar and the seven detail text views of ZhangHuMingXiDetailsActivity, and
 * releases them again. The constructor assigns each field by resource id and checks its type.
 * unbind clears every field and the stored target, and it throws if it is called a second time.
 * Every field that initView writes to must be listed here, or it stays null and initView fails
 * when it sets text.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;

public class ZhangHuMingXiDetailsActivity_ViewBinding implements Unbinder {

    private ZhangHuMingXiDetailsActivity target;

    @UiThread
    public ZhangHuMingXiDetailsActivity_ViewBinding(ZhangHuMingXiDetailsActivity target, View source) {
        this.target = target;

        // Each lookup uses a required-view helper, so a layout that lacks an id, or holds the
        // wrong widget type under it, fails at bind time. The quoted field name is used only in
        // that failure message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.m_title_text, "field 'mTitleText'", TextView.class);
        target.mDingdanZongeText = Utils.findRequiredViewAsType(source, R.id.m_dingdan_zonge_text, "field 'mDingdanZongeText'", TextView.class);
        target.mJinEText = Utils.findRequiredViewAsType(source, R.id.m_jin_e_text, "field 'mJinEText'", TextView.class);
        target.mJiaoyiLeixingText = Utils.findRequiredViewAsType(source, R.id.m_jiaoyi_leixing_text, "field 'mJiaoyiLeixingText'", TextView.class);
        target.mJiaoyiShijianText = Utils.findRequiredViewAsType(source, R.id.m_jiaoyi_shijian_text, "field 'mJiaoyiShijianText'", TextView.class);
        target.mJiaoyiDanhaoText = Utils.findRequiredViewAsType(source, R.id.m_jiaoyi_danhao_text, "field 'mJiaoyiDanhaoText'", TextView.class);
        target.mBeizhuText = Utils.findRequiredViewAsType(source, R.id.m_beizhu_text, "field 'mBeizhuText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhangHuMingXiDetailsActivity target = this.target;
        // target being null means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fields are nulled only after the stored target has been cleared, so the activity no
        // longer holds onto its views.
        target.titleBar = null;
        target.mTitleText = null;
        target.mDingdanZongeText = null;
        target.mJinEText = null;
        target.mJiaoyiLeixingText = null;
        target.mJiaoyiShijianText = null;
        target.mJiaoyiDanhaoText = null;
        target.mBeizhuText = null;
    }
}
