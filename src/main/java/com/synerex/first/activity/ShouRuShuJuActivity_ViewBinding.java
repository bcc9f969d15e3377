/*
 * Binds the title bar and the list view of ShouRuShuJuActivity by id from source into its fields,
 * and attaches no listeners. unbind nulls both fields, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ShouRuShuJuActivity_ViewBinding implements Unbinder {
  private ShouRuShuJuActivity target;

  @UiThread
  public ShouRuShuJuActivity_ViewBinding(ShouRuShuJuActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
    target.actRecyclerView = Utils.findRequiredViewAsType(source, R.id.east_recyclerview, "field 'actRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouRuShuJuActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so a repeated unbind fails at the null check.
    this.target = null;

    target.titleBar = null;
    target.actRecyclerView = null;
  }
}
