/*
 * Attaches a DaiKuanShenQingActivity to its layout. The constructor looks up three required views
 * under source and stores them in the activity's fields. It also sends clicks on the button to the
 * activity's no-argument onViewClicked. unbind undoes all of this and may run only once per
 * binding.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;

public class DaiKuanShenQingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind sets it to null; that null is how a second unbind
     * call is detected and refused.
     */
    private DaiKuanShenQingActivity target;

    /**
     * A private copy of the button, so unbind can still remove its click listener after the
     * activity's field has been set to null.
     */
    private View viewLijiShenqingBtn;

    @UiThread
    public DaiKuanShenQingActivity_ViewBinding(final DaiKuanShenQingActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
        // One lookup serves three uses: it is cast into the activity field, remembered for unbind,
        // and given the listener.
        view = Utils.findRequiredView(source, R.id.m_lijiShenqing_btn, "field 'mLijiShenqingBtn' and method 'onViewClicked'");
        target.mLijiShenqingBtn = Utils.castView(view, R.id.m_lijiShenqing_btn, "field 'mLijiShenqingBtn'", TextView.class);
        viewLijiShenqingBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mTipText = Utils.findRequiredViewAsType(source, R.id.m_tip_text, "field 'mTipText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DaiKuanShenQingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so a repeated call throws even though the activity
        // fields are nulled afterwards.
        this.target = null;

        target.titleBar = null;
        target.mLijiShenqingBtn = null;
        target.mTipText = null;

        viewLijiShenqingBtn.setOnClickListener(null);
        viewLijiShenqingBtn = null;
    }
}
