/*
 * Binds a ZhangHuMingXiFragment to its layout: the constructor fills actRecyclerView from the
 * source view, and unbind sets it back to null.
 */
package com.synerex.first.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ZhangHuMingXiFragment_ViewBinding implements Unbinder {
    private ZhangHuMingXiFragment target;

    @UiThread
    public ZhangHuMingXiFragment_ViewBinding(ZhangHuMingXiFragment target, View source) {
        this.target = target;

        // Throws if source has no view with this ID or the view is of another type; the quoted
        // text names the field.
        target.actRecyclerView = Utils.findRequiredViewAsType(source, R.id.east_recyclerview, "field 'actRecyclerView'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing the target first makes a second unbind call throw at the null check.
        ZhangHuMingXiFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actRecyclerView = null;
    }
}
