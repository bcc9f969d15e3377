/*
 * Binds the title bar and Markdown view of a UserRuleActivity to its fields by id. It fails at
 * once if either id is missing or has the wrong type, and nulls both fields on unbind.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;

public class UserRuleActivity_ViewBinding implements Unbinder {
  private UserRuleActivity target;

  @UiThread
  public UserRuleActivity_ViewBinding(UserRuleActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
    target.mdUserRule = Utils.findRequiredViewAsType(source, R.id.md_user_rule, "field 'mdUserRule'", MarkdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before the fields means a repeated unbind throws IllegalStateException rather
    // than clearing twice.
    UserRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mdUserRule = null;
  }
}
