/*
 * Attaches a DuanXinQunFaActivity to its layout. The constructor finds fifteen required views
 * under source, casts each into the matching activity field and keeps its own private reference to
 * it. It also gives each view a listener that passes the clicked view to onViewClicked, which then
 * decides by id. unbind nulls the activity's fields and detaches every listener through the
 * private references. It throws if the binding was already cleared.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;

public class DuanXinQunFaActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Setting it to null marks the binding as cleared,
     * and a second unbind then throws.
     */
    private DuanXinQunFaActivity target;

    /**
     * These fields mirror the activity's bound fields one for one. They let unbind reach each view
     * after the activity's fields have been set to null.
     */
    private View viewStatusBar;
    private View viewTitleBar;
    private View viewShengyuTuisongCishuText;
    private View viewZongKehuLiangText;
    private View viewYiTuisongCishuText;
    private View viewQuanbuKeTuisongXGeYonghuText;
    private View viewRadio0;
    private View viewRadio1;
    private View viewXuanzeYonghuBtn;
    private View viewRadio2;
    private View viewWeiXuanzeMobanTip;
    private View viewXuanzeMobanBtn;
    private View viewDuanxinMoBanText;
    private View viewLijiQunfaBtn;
    private View viewChongZhiBtn;

    @UiThread
    public DuanXinQunFaActivity_ViewBinding(final DuanXinQunFaActivity target, View source) {
        this.target = target;

        // Reused for every id in turn: found, cast into the activity field, saved in the private
        // copy, and given its listener before the next lookup.
        View view;
        // statusBarView is a plain View, so it needs no cast. If the id is missing from source,
        // the lookup fails with a message built from this field-and-method description.
        view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView' and method 'onViewClicked'");
        target.statusBarView = view;
        viewStatusBar = view;
        // Butter Knife's debouncing listener drops a click that arrives before an earlier one from
        // any of these listeners has been handled. A fast double tap therefore reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view, not a fixed id, so all fifteen listeners can share one
                // handler that switches on view.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar' and method 'onViewClicked'");
        // castView checks that the found view is a ThemeNormalTitleBar. A wrong layout then fails
        // here with the field name instead of failing later at first use.
        target.titleBar = Utils.castView(view, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
        viewTitleBar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain text views get listeners too. The activity's switch has no case for this id, so
        // the click ends in default.
        view = Utils.findRequiredView(source, R.id.m_shengyuTuisongCishu_text, "field 'mShengyuTuisongCishuText' and method 'onViewClicked'");
        target.mShengyuTuisongCishuText = Utils.castView(view, R.id.m_shengyuTuisongCishu_text, "field 'mShengyuTuisongCishuText'", TextView.class);
        viewShengyuTuisongCishuText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_zongKehuLiang_text, "field 'mZongKehuLiangText' and method 'onViewClicked'");
        target.mZongKehuLiangText = Utils.castView(view, R.id.m_zongKehuLiang_text, "field 'mZongKehuLiangText'", TextView.class);
        viewZongKehuLiangText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_yiTuisongCishu_text, "field 'mYiTuisongCishuText' and method 'onViewClicked'");
        target.mYiTuisongCishuText = Utils.castView(view, R.id.m_yiTuisongCishu_text, "field 'mYiTuisongCishuText'", TextView.class);
        viewYiTuisongCishuText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_quanbuKeTuisong_x_geYonghu_text, "field 'mQuanbuKeTuisongXGeYonghuText' and method 'onViewClicked'");
        target.mQuanbuKeTuisongXGeYonghuText = Utils.castView(view, R.id.m_quanbuKeTuisong_x_geYonghu_text, "field 'mQuanbuKeTuisongXGeYonghuText'", TextView.class);
        viewQuanbuKeTuisongXGeYonghuText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // On a RadioButton this listener runs next to its normal checking, which still happens.
        // The activity ignores the click itself.
        view = Utils.findRequiredView(source, R.id.radio0, "field 'radio0' and method 'onViewClicked'");
        target.radio0 = Utils.castView(view, R.id.radio0, "field 'radio0'", RadioButton.class);
        viewRadio0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio1, "field 'radio1' and method 'onViewClicked'");
        target.radio1 = Utils.castView(view, R.id.radio1, "field 'radio1'", RadioButton.class);
        viewRadio1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // There is no case for this id in onViewClicked, so tapping it has no effect yet beyond
        // the debounce.
        view = Utils.findRequiredView(source, R.id.m_xuanze_yonghu_btn, "field 'mXuanzeYonghuBtn' and method 'onViewClicked'");
        target.mXuanzeYonghuBtn = Utils.castView(view, R.id.m_xuanze_yonghu_btn, "field 'mXuanzeYonghuBtn'", TextView.class);
        viewXuanzeYonghuBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio2, "field 'radio2' and method 'onViewClicked'");
        target.radio2 = Utils.castView(view, R.id.radio2, "field 'radio2'", RadioButton.class);
        viewRadio2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_weiXuanzeMoban_tip, "field 'mWeiXuanzeMobanTip' and method 'onViewClicked'");
        target.mWeiXuanzeMobanTip = Utils.castView(view, R.id.m_weiXuanzeMoban_tip, "field 'mWeiXuanzeMobanTip'", TextView.class);
        viewWeiXuanzeMobanTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The only listener here that starts another screen: onViewClicked opens the template
        // chooser for a result.
        view = Utils.findRequiredView(source, R.id.m_xuanzeMoban_btn, "field 'mXuanzeMobanBtn' and method 'onViewClicked'");
        target.mXuanzeMobanBtn = Utils.castView(view, R.id.m_xuanzeMoban_btn, "field 'mXuanzeMobanBtn'", TextView.class);
        viewXuanzeMobanBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_duanxinMoBan_text, "field 'mDuanxinMoBanText' and method 'onViewClicked'");
        target.mDuanxinMoBanText = Utils.castView(view, R.id.m_duanxinMoBan_text, "field 'mDuanxinMoBanText'", TextView.class);
        viewDuanxinMoBanText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The debounce matters most here: a fast double tap cannot open two confirmation dialogs
        // for the same send.
        view = Utils.findRequiredView(source, R.id.m_lijiQunfa_btn, "field 'mLijiQunfaBtn' and method 'onViewClicked'");
        target.mLijiQunfaBtn = Utils.castView(view, R.id.m_lijiQunfa_btn, "field 'mLijiQunfaBtn'", TextView.class);
        viewLijiQunfaBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last binding. Every view the activity's @OnClick lists now has a listener, and the
        // binding keeps a reference to each.
        view = Utils.findRequiredView(source, R.id.m_chongZhi_btn, "field 'mChongZhiBtn' and method 'onViewClicked'");
        target.mChongZhiBtn = Utils.castView(view, R.id.m_chongZhi_btn, "field 'mChongZhiBtn'", TextView.class);
        viewChongZhiBtn = view;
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
        // Copied to a local first so the null check and the clearing act on the same activity, and
        // the nulling below can still reach its fields.
        DuanXinQunFaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the views, so no field points into the layout after
        // unbind.
        target.statusBarView = null;
        target.titleBar = null;
        target.mShengyuTuisongCishuText = null;
        target.mZongKehuLiangText = null;
        target.mYiTuisongCishuText = null;
        target.mQuanbuKeTuisongXGeYonghuText = null;
        target.radio0 = null;
        target.radio1 = null;
        target.mXuanzeYonghuBtn = null;
        target.radio2 = null;
        target.mWeiXuanzeMobanTip = null;
        target.mXuanzeMobanBtn = null;
        target.mDuanxinMoBanText = null;
        target.mLijiQunfaBtn = null;
        target.mChongZhiBtn = null;

        // Listeners are removed through the private copies because the activity fields are already
        // null. Removing them also drops each listener's captured reference to the activity.
        viewStatusBar.setOnClickListener(null);
        viewStatusBar = null;
        viewTitleBar.setOnClickListener(null);
        viewTitleBar = null;
        viewShengyuTuisongCishuText.setOnClickListener(null);
        viewShengyuTuisongCishuText = null;
        viewZongKehuLiangText.setOnClickListener(null);
        viewZongKehuLiangText = null;
        viewYiTuisongCishuText.setOnClickListener(null);
        viewYiTuisongCishuText = null;
        viewQuanbuKeTuisongXGeYonghuText.setOnClickListener(null);
        viewQuanbuKeTuisongXGeYonghuText = null;
        viewRadio0.setOnClickListener(null);
        viewRadio0 = null;
        viewRadio1.setOnClickListener(null);
        viewRadio1 = null;
        viewXuanzeYonghuBtn.setOnClickListener(null);
        viewXuanzeYonghuBtn = null;
        viewRadio2.setOnClickListener(null);
        viewRadio2 = null;
        viewWeiXuanzeMobanTip.setOnClickListener(null);
        viewWeiXuanzeMobanTip = null;
        viewXuanzeMobanBtn.setOnClickListener(null);
        viewXuanzeMobanBtn = null;
        viewDuanxinMoBanText.setOnClickListener(null);
        viewDuanxinMoBanText = null;
        viewLijiQunfaBtn.setOnClickListener(null);
        viewLijiQunfaBtn = null;
        viewChongZhiBtn.setOnClickListener(null);
        // After this, every private view field is null, so the binding holds neither the activity
        // nor any of its views.
        viewChongZhiBtn = null;
    }
}
