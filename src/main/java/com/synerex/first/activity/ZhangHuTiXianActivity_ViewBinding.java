/*
 * Binds the status bar view, title bar, inputs and buttons of ZhangHuTiXianActivity, and routes
 * clicks on six of them to onViewClicked. Each clickable view is also stored in its own field, so
 * that unbind can detach its listener. unbind clears the activity's fields first and then the
 * listeners, and it throws if it is called twice.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;

public class ZhangHuTiXianActivity_ViewBinding implements Unbinder {

    private ZhangHuTiXianActivity target;

    /**
     * These references exist only so that unbind can remove the click listeners from the same view
     * instances it attached them to.
     */
    private View tianjiaYinhangKaView;

    private View tixianJinEView;

    private View keTixianJinEView;

    private View quanbuTixianView;

    private View radio0View;

    private View querenTixianView;

    @UiThread
    public ZhangHuTiXianActivity_ViewBinding(ZhangHuTiXianActivity target, View source) {
        this.target = target;

        // statusBarView is declared as a plain View, so it is looked up without a type cast.
        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
        View view;
        // The view is looked up once and then serves two purposes: castView assigns the typed
        // field, and the same instance receives the click listener. The message names both the
        // field and the method for the failure text.
        view = Utils.findRequiredView(source, R.id.m_tianjiaYinhangKa_text, "field 'mTianjiaYinhangKaText' and method 'onViewClicked'");
        target.mTianjiaYinhangKaText = Utils.castView(view, R.id.m_tianjiaYinhangKa_text, "field 'mTianjiaYinhangKaText'", TextView.class);
        tianjiaYinhangKaView = view;
        // Clicks go through DebouncingOnClickListener before reaching onViewClicked, which in turn
        // dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_tixianJinE_text, "field 'mTixianJinEText' and method 'onViewClicked'");
        target.mTixianJinEText = Utils.castView(view, R.id.m_tixianJinE_text, "field 'mTixianJinEText'", EditText.class);
        tixianJinEView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_keTixianJinE_text, "field 'mKeTixianJinEText' and method 'onViewClicked'");
        target.mKeTixianJinEText = Utils.castView(view, R.id.m_keTixianJinE_text, "field 'mKeTixianJinEText'", TextView.class);
        keTixianJinEView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_quanbuTixian_btn, "field 'mQuanbuTixianBtn' and method 'onViewClicked'");
        target.mQuanbuTixianBtn = Utils.castView(view, R.id.m_quanbuTixian_btn, "field 'mQuanbuTixianBtn'", TextView.class);
        quanbuTixianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // radio0 is wired to onViewClicked like the other views, even though its case there does
        // nothing.
        view = Utils.findRequiredView(source, R.id.radio0, "field 'radio0' and method 'onViewClicked'");
        target.radio0 = Utils.castView(view, R.id.radio0, "field 'radio0'", RadioButton.class);
        radio0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_queren_tixian_btn, "field 'mQuerenTixianBtn' and method 'onViewClicked'");
        target.mQuerenTixianBtn = Utils.castView(view, R.id.m_queren_tixian_btn, "field 'mQuerenTixianBtn'", TextView.class);
        querenTixianView = view;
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
        ZhangHuTiXianActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The stored target is cleared first, so a repeated call throws at the null check above.
        this.target = null;

        target.statusBarView = null;
        target.titleBar = null;
        target.mTianjiaYinhangKaText = null;
        target.mTixianJinEText = null;
        target.mKeTixianJinEText = null;
        target.mQuanbuTixianBtn = null;
        target.radio0 = null;
        target.mQuerenTixianBtn = null;

        // Each listener is detached before its view reference is dropped, so the views no longer
        // call back into the activity after unbind.
        tianjiaYinhangKaView.setOnClickListener(null);
        tianjiaYinhangKaView = null;
        tixianJinEView.setOnClickListener(null);
        tixianJinEView = null;
        keTixianJinEView.setOnClickListener(null);
        keTixianJinEView = null;
        quanbuTixianView.setOnClickListener(null);
        quanbuTixianView = null;
        radio0View.setOnClickListener(null);
        radio0View = null;
        querenTixianView.setOnClickListener(null);
        querenTixianView = null;
    }
}
