/*
 * Connects MembershipDetailsActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view by id, casts it into the target's field, and attaches
 * debouncing click listeners to the dial and chat buttons, both routed to onViewClicked. unbind
 * reverses this once, nulling the fields and detaching the listeners; a second call throws.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;

/**
 * <pre>
 *     func  : 会员详情
 * </pre>
 */
public class MembershipDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets this to null, which is how a repeated unbind is
     * detected.
     */
    private MembershipDetailsActivity target;

    /**
     * The two button views are kept so that unbind can remove their listeners after the target's
     * own fields have been cleared.
     */
    private View dialBtnView;
    private View timBtnView;

    @UiThread
    public MembershipDetailsActivity_ViewBinding(final MembershipDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view has a different type; the
        // description string names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
        target.educationTab = Utils.findRequiredViewAsType(source, R.id.education_tab, "field 'educationTab'", SlidingTabLayout.class);
        target.productManagementVp = Utils.findRequiredViewAsType(source, R.id.product_management_vp, "field 'productManagementVp'", ViewPager.class);
        target.mYongHuTouXiangImg = Utils.findRequiredViewAsType(source, R.id.m_yongHuTouXiang_img, "field 'mYongHuTouXiangImg'", ImageView.class);
        target.mYongHuMingText = Utils.findRequiredViewAsType(source, R.id.m_yongHuMing_text, "field 'mYongHuMingText'", TextView.class);
        target.mShouJiHaoText = Utils.findRequiredViewAsType(source, R.id.m_shouJiHao_text, "field 'mShouJiHaoText'", TextView.class);
        target.mZuiJinXiaoFeiShiJianText = Utils.findRequiredViewAsType(source, R.id.m_zuiJinXiaoFeiShiJian_text, "field 'mZuiJinXiaoFeiShiJianText'", TextView.class);
        // The dial button is looked up once and used for both the field and the click listener, so
        // its description mentions both.
        view = Utils.findRequiredView(source, R.id.m_dial_btn, "field 'mDialBtn' and method 'onViewClicked'");
        target.mDialBtn = Utils.castView(view, R.id.m_dial_btn, "field 'mDialBtn'", ImageView.class);
        dialBtnView = view;
        // Both buttons call the same onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_tim_btn, "field 'mTimBtn' and method 'onViewClicked'");
        target.mTimBtn = Utils.castView(view, R.id.m_tim_btn, "field 'mTimBtn'", ImageView.class);
        timBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MembershipDetailsActivity target = this.target;
        // Guards against a second unbind, after which target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.educationTab = null;
        target.productManagementVp = null;
        target.mYongHuTouXiangImg = null;
        target.mYongHuMingText = null;
        target.mShouJiHaoText = null;
        target.mZuiJinXiaoFeiShiJianText = null;
        target.mDialBtn = null;
        target.mTimBtn = null;

        // Removing the listeners means the views no longer hold a reference back to the activity.
        dialBtnView.setOnClickListener(null);
        dialBtnView = null;
        timBtnView.setOnClickListener(null);
        timBtnView = null;
    }
}
