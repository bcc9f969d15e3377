/*
 * Binds the views of ShouKuanMaDetailActivity. The constructor looks up the title bar, the image
 * and the button in source and assigns them to the activity's fields. It also gives the button a
 * debounced click listener that calls onViewClicked. unbind clears those fields and the listener
 * and works only once per binding, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;

public class ShouKuanMaDetailActivity_ViewBinding implements Unbinder {
  private ShouKuanMaDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View baocunBtnView;

  @UiThread
  public ShouKuanMaDetailActivity_ViewBinding(final ShouKuanMaDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
    target.mShoukuanmaImg = Utils.findRequiredViewAsType(source, R.id.m_shoukuanma_img, "field 'mShoukuanmaImg'", ImageView.class);
    // Looked up as a plain View first and cast separately, because the same view both fills the
    // field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.m_baocun_btn, "field 'mBaocunBtn' and method 'onViewClicked'");
    target.mBaocunBtn = Utils.castView(view, R.id.m_baocun_btn, "field 'mBaocunBtn'", TextView.class);
    baocunBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouKuanMaDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeated unbind stops at the null check above.
    this.target = null;

    target.titleBar = null;
    target.mShoukuanmaImg = null;
    target.mBaocunBtn = null;

    baocunBtnView.setOnClickListener(null);
    baocunBtnView = null;
  }
}
