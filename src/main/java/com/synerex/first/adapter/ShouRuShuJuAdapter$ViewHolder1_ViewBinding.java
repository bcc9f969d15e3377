/*
 * Connects a ShouRuShuJuAdapter.ViewHolder1 to its day-summary row. The constructor fills the
 * holder's container, date, amount, count and arrow fields by id. It also makes taps on the arrow
 * call the holder's onViewClicked. unbind reverses both steps, clearing the fields and removing
 * the arrow's click listener.
 */
package com.synerex.first.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerex.first.R;

public class ShouRuShuJuAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private ShouRuShuJuAdapter.ViewHolder1 target;

  /**
   * Kept so that unbind can still reach the arrow to detach its listener after the holder's own
   * field has been set to null.
   */
  private View viewJiantouImg;

  @UiThread
  public ShouRuShuJuAdapter$ViewHolder1_ViewBinding(final ShouRuShuJuAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    View view;
    target.mItemContainer = Utils.findRequiredViewAsType(source, R.id.m_item_container, "field 'mItemContainer'", RelativeLayout.class);
    target.mShijianText = Utils.findRequiredViewAsType(source, R.id.m_shijian_text, "field 'mShijianText'", TextView.class);
    target.mMoneyText = Utils.findRequiredViewAsType(source, R.id.m_money_text, "field 'mMoneyText'", TextView.class);
    target.mXBiText = Utils.findRequiredViewAsType(source, R.id.m_x_bi_text, "field 'mXBiText'", TextView.class);
    // The arrow is fetched untyped first because the one view serves both the ImageView field and
    // the click binding.
    view = Utils.findRequiredView(source, R.id.m_jiantou_img, "field 'mJiantouImg' and method 'onViewClicked'");
    target.mJiantouImg = Utils.castView(view, R.id.m_jiantou_img, "field 'mJiantouImg'", ImageView.class);
    viewJiantouImg = view;
    // The debouncing listener passes one click and ignores repeats until it resets, so a quick
    // double tap does not run onViewClicked twice.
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
    ShouRuShuJuAdapter.ViewHolder1 target = this.target;
    // A second call throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemContainer = null;
    target.mShijianText = null;
    target.mMoneyText = null;
    target.mXBiText = null;
    target.mJiantouImg = null;

    viewJiantouImg.setOnClickListener(null);
    viewJiantouImg = null;
  }
}
