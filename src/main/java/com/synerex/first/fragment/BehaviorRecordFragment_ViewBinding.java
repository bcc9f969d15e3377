/*
 * Connects the record fragment's list field to the view with id east_recyclerview, and clears it
 * on unbind. The constructor throws if that view is missing or is not an EasyRecyclerView.
 */
package com.synerex.first.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class BehaviorRecordFragment_ViewBinding implements Unbinder {
  private BehaviorRecordFragment target;

  @UiThread
  public BehaviorRecordFragment_ViewBinding(BehaviorRecordFragment target, View source) {
    this.target = target;

    // This is the single required view; the lookup fails loudly instead of leaving the field null.
    target.actRecyclerView = Utils.findRequiredViewAsType(source, R.id.east_recyclerview, "field 'actRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BehaviorRecordFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actRecyclerView = null;
  }
}
