/*
 * Binds the title bar and swipe list of the bank card screen into a ChooseBankCardActivity; unbind
 * nulls both again, and only once.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ChooseBankCardActivity_ViewBinding implements Unbinder {
  private ChooseBankCardActivity target;

  @UiThread
  public ChooseBankCardActivity_ViewBinding(ChooseBankCardActivity target, View source) {
    this.target = target;

    // These required lookups throw if an id is missing or a view has another type, with the quoted
    // field text in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
    target.actRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_recyclerview, "field 'actRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBankCardActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.actRecyclerView = null;
  }
}
