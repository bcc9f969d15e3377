/*
 * Assigns MembershipRecordsActivity's title bar, recycler view and confirm text view from the
 * source view by id. Each view is checked for presence and type by Utils.findRequiredViewAsType.
 * unbind sets the same three fields to null. A second unbind throws IllegalStateException because
 * the target reference is cleared on the first.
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
import com.jude.easyrecyclerview.EasyRecyclerView;

public class MembershipRecordsActivity_ViewBinding implements Unbinder {
  private MembershipRecordsActivity target;

  @UiThread
  public MembershipRecordsActivity_ViewBinding(MembershipRecordsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
    // This id is act_recyclerview, not the recyclerview id the rank screen binds, so each layout
    // must keep its own id.
    target.actRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_recyclerview, "field 'actRecyclerView'", EasyRecyclerView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.actRecyclerView = null;
    target.confirm = null;
  }
}
