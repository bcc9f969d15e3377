/*
 * Assigns MembershipRankActivity's five view fields from the source view by id and sets them back
 * to null on unbind. Utils.findRequiredViewAsType fails when an id is missing or points to a view
 * of another type. m_on_2 is looked up with findRequiredView and no type check because its field
 * is a plain View. unbind works only once.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class MembershipRankActivity_ViewBinding implements Unbinder {
  private MembershipRankActivity target;

  @UiThread
  public MembershipRankActivity_ViewBinding(MembershipRankActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
    target.actRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'actRecyclerView'", EasyRecyclerView.class);
    target.addMembersh = Utils.findRequiredViewAsType(source, R.id.add_membersh, "field 'addMembersh'", ImageView.class);
    target.mOn1 = Utils.findRequiredViewAsType(source, R.id.m_on_1, "field 'mOn1'", LinearLayout.class);
    target.mOn2 = Utils.findRequiredView(source, R.id.m_on_2, "field 'mOn2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the null check above and throws.
    this.target = null;

    target.titleBar = null;
    target.actRecyclerView = null;
    target.addMembersh = null;
    target.mOn1 = null;
    target.mOn2 = null;
  }
}
