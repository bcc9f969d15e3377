/*
 * Connects the login dialog fragment's four view fields to views in its inflated layout, and later
 * clears them. The constructor looks up each view by resource id and assigns it to the fragment.
 * unbind() then detaches the fragment and nulls those same fields. It must be called only once per
 * binding.
 */
package com.synerex.first.dialog_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;

public class LoginNullDialogFragment_ViewBinding implements Unbinder {
  private LoginNullDialogFragment target;

  @UiThread
  public LoginNullDialogFragment_ViewBinding(LoginNullDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not of the given
    // class, so a layout change breaks binding at once.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.mTipTextView = Utils.findRequiredViewAsType(source, R.id.m_tip_text_view, "field 'mTipTextView'", TextView.class);
    target.mQianquruzhuTextView = Utils.findRequiredViewAsType(source, R.id.m_qianquruzhu_text_view, "field 'mQianquruzhuTextView'", TextView.class);
    target.mCloseBtn = Utils.findRequiredViewAsType(source, R.id.m_close_btn, "field 'mCloseBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginNullDialogFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the destroyed view tree.
    target.imageView = null;
    target.mTipTextView = null;
    target.mQianquruzhuTextView = null;
    target.mCloseBtn = null;
  }
}
