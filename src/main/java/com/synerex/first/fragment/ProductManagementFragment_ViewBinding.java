/*
 * Binds a ProductManagementFragment to views in an inflated layout: the constructor fills its
 * refreshLayout and actRecyclerView fields from the source view, and unbind sets them back to
 * null.
 */
package com.synerex.first.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ProductManagementFragment_ViewBinding implements Unbinder {
    private ProductManagementFragment target;

    @UiThread
    public ProductManagementFragment_ViewBinding(ProductManagementFragment target, View source) {
        this.target = target;

        // Throws if source has no view with this ID or the view is of another type; the quoted
        // text names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.actRecyclerView = Utils.findRequiredViewAsType(source, R.id.east_recyclerview, "field 'actRecyclerView'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields, so a second unbind call hits the null check and
        // throws.
        ProductManagementFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.actRecyclerView = null;
    }
}
