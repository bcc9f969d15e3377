/*
 * Connects the statistics fragment's grid field to the east_recyclerview view, and clears it on
 * unbind. Binding throws if the view is missing or has the wrong class, and unbinding twice
 * throws.
 */
package com.synerex.first.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class BehaviorStatisticsFragment_ViewBinding implements Unbinder {
  private BehaviorStatisticsFragment target;

  @UiThread
  public BehaviorStatisticsFragment_ViewBinding(BehaviorStatisticsFragment target, View source) {
    this.target = target;

    // The field receives the view already cast to EasyRecyclerView.
    target.actRecyclerView = Utils.findRequiredViewAsType(source, R.id.east_recyclerview, "field 'actRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BehaviorStatisticsFragment target = this.target;
    // If target is already null, unbind has run before, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actRecyclerView = null;
  }
}
