/*
 * Binds MembershipManagementActivity's four annotated view fields to their layout views by id, and
 * unbind clears them once, throwing if called again. The activity sets up its own click handling,
 * so no listeners are attached here.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * <pre>
 *     func  : 会员管理
 * </pre>
 */
public class MembershipManagementActivity_ViewBinding implements Unbinder {
    private MembershipManagementActivity target;

    @UiThread
    public MembershipManagementActivity_ViewBinding(MembershipManagementActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name when the id is missing or the view has a
        // different type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ps_fg_screen_tab, "field 'tabLayout'", CommonTabLayout.class);
        target.psFgScreenTextClass = Utils.findRequiredViewAsType(source, R.id.ps_fg_screen_text_class, "field 'psFgScreenTextClass'", LinearLayout.class);
        target.actRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_recyclerview, "field 'actRecyclerView'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MembershipManagementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as used, so a repeated unbind throws at the
        // check above.
        this.target = null;

        target.titleBar = null;
        target.tabLayout = null;
        target.psFgScreenTextClass = null;
        target.actRecyclerView = null;
    }
}
