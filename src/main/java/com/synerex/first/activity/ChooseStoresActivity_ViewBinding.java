/*
 * Looks up the store screen's title bar, swipe list and new-store button under the root view,
 * assigns them to the activity's fields, and clears those fields on unbind. Only fields are bound
 * here; the activity sets up its click handling itself.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ChooseStoresActivity_ViewBinding implements Unbinder {
  private ChooseStoresActivity target;

  @UiThread
  public ChooseStoresActivity_ViewBinding(ChooseStoresActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if a required view is missing or has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
    target.actRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_recyclerview, "field 'actRecyclerView'", SwipeMenuRecyclerView.class);
    target.actNewStores = Utils.findRequiredViewAsType(source, R.id.act_new_stores, "field 'actNewStores'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseStoresActivity target = this.target;
    // Unbinding twice throws; target is cleared before the fields so the check catches a second
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.actRecyclerView = null;
    target.actNewStores = null;
  }
}
