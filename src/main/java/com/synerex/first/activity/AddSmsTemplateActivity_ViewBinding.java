/*
 * Binds the four views of the template-creation layout into an AddSmsTemplateActivity's fields and
 * clears them on unbind. Construction must come first, and unbind may run only once.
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

public class AddSmsTemplateActivity_ViewBinding implements Unbinder {
  private AddSmsTemplateActivity target;

  @UiThread
  public AddSmsTemplateActivity_ViewBinding(AddSmsTemplateActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view has another type.
    // The quoted field text names the field in the error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
    target.mMobanMingchengEdit = Utils.findRequiredViewAsType(source, R.id.m_mobanMingcheng_edit, "field 'mMobanMingchengEdit'", EditText.class);
    target.mNeirongShezhiEdit = Utils.findRequiredViewAsType(source, R.id.m_neirongShezhi_edit, "field 'mNeirongShezhiEdit'", EditText.class);
    target.mBaocunBtn = Utils.findRequiredViewAsType(source, R.id.m_baocun_btn, "field 'mBaocunBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSmsTemplateActivity target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind throw rather than run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mMobanMingchengEdit = null;
    target.mNeirongShezhiEdit = null;
    target.mBaocunBtn = null;
  }
}
