/*
 * Binds NewMembershipLevelActivity's title bar, three EditText inputs and confirm TextView from
 * the source view. Utils.findRequiredViewAsType fails when an id is absent or holds another view
 * type. unbind clears the target reference first and then the five fields, so a second call throws
 * IllegalStateException. The activity's checks and submit code read these fields, so they must be
 * bound before confirm can deliver a click.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;

public class NewMembershipLevelActivity_ViewBinding implements Unbinder {
  private NewMembershipLevelActivity target;

  @UiThread
  public NewMembershipLevelActivity_ViewBinding(NewMembershipLevelActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
    target.etMembershName = Utils.findRequiredViewAsType(source, R.id.et_membersh_name, "field 'etMembershName'", EditText.class);
    target.etMembershRank = Utils.findRequiredViewAsType(source, R.id.et_membersh_rank, "field 'etMembershRank'", EditText.class);
    target.etRankAmount = Utils.findRequiredViewAsType(source, R.id.et_rank_amount, "field 'etRankAmount'", EditText.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMembershipLevelActivity target = this.target;
    // target is null only after an earlier unbind, which is the case this guard rejects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etMembershName = null;
    target.etMembershRank = null;
    target.etRankAmount = null;
    target.confirm = null;
  }
}
