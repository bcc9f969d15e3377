/*
 * Fills LoginActivity's view fields from the source layout when constructed and routes clicks on
 * the agreement button to onViewClicked. unbind reverses this: it nulls those fields and detaches
 * the click listener. It can be called once only.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.synerex.first.view.SendValidateButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewAgreementBtn;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an EditText; the quoted text names the field
    // in that error.
    target.actLoginPhone = Utils.findRequiredViewAsType(source, R.id.act_login_phone, "field 'actLoginPhone'", EditText.class);
    target.actRegisterCode = Utils.findRequiredViewAsType(source, R.id.act_register_code, "field 'actRegisterCode'", EditText.class);
    target.actBtnCode = Utils.findRequiredViewAsType(source, R.id.act_register_btn_code, "field 'actBtnCode'", SendValidateButton.class);
    target.actLoginBtnRegister = Utils.findRequiredViewAsType(source, R.id.act_login_btn_register, "field 'actLoginBtnRegister'", Button.class);
    view = Utils.findRequiredView(source, R.id.m_agreement_btn, "field 'mAgreementBtn' and method 'onViewClicked'");
    target.mAgreementBtn = Utils.castView(view, R.id.m_agreement_btn, "field 'mAgreementBtn'", TextView.class);
    // Kept so that unbind can remove the listener; the other views have no listener and are not
    // kept.
    viewAgreementBtn = view;
    // The debouncing listener posts, so a fast second tap is dropped before onViewClicked runs
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.m_check_box, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actLoginPhone = null;
    target.actRegisterCode = null;
    target.actBtnCode = null;
    target.actLoginBtnRegister = null;
    target.mAgreementBtn = null;
    target.mCheckBox = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // class.
    viewAgreementBtn.setOnClickListener(null);
    viewAgreementBtn = null;
  }
}
