/*
 * Connects AddBankCardActivity's annotated fields to views inside source and wires its three
 * clickable views to onViewClicked. The constructor resolves every view by id, so source must
 * already hold the inflated layout. unbind undoes this exactly once: it nulls the activity's view
 * fields and removes the click listeners. The three View fields exist so that unbind can reach
 * those listeners.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until the first unbind, and unbind uses it as its "still
   * bound" flag.
   */
  private AddBankCardActivity target;

  private View viewBankTipBtn;

  private View viewHuoquYanzhengmaBtn;

  private View viewQuerenTianjiaBtn;

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or has the wrong type. A layout change that
    // drops or retypes a bound view therefore fails here, at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.mXingmingEdit = Utils.findRequiredViewAsType(source, R.id.m_xingming_edit, "field 'mXingmingEdit'", EditText.class);
    target.mKahaoEdit = Utils.findRequiredViewAsType(source, R.id.m_kahao_edit, "field 'mKahaoEdit'", EditText.class);
    target.mKaihuhangEdit = Utils.findRequiredViewAsType(source, R.id.m_kaihuhang_edit, "field 'mKaihuhangEdit'", EditText.class);
    target.sj = Utils.findRequiredViewAsType(source, R.id.sj, "field 'sj'", TextView.class);
    target.mShoujihaoText = Utils.findRequiredViewAsType(source, R.id.m_shoujihao_text, "field 'mShoujihaoText'", TextView.class);
    // For clickable views the plain View is found first and kept for unbind, then cast for the
    // field. The description names both the field and the method so a failure points at both.
    view = Utils.findRequiredView(source, R.id.m_bank_tip_btn, "field 'mBankTipBtn' and method 'onViewClicked'");
    target.mBankTipBtn = Utils.castView(view, R.id.m_bank_tip_btn, "field 'mBankTipBtn'", ImageView.class);
    viewBankTipBtn = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // doesn't reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.yzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'yzm'", TextView.class);
    target.mYanzhengmaEdit = Utils.findRequiredViewAsType(source, R.id.m_yanzhengma_edit, "field 'mYanzhengmaEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_huoqu_yanzhengma_btn, "field 'mHuoquYanzhengmaBtn' and method 'onViewClicked'");
    target.mHuoquYanzhengmaBtn = Utils.castView(view, R.id.m_huoqu_yanzhengma_btn, "field 'mHuoquYanzhengmaBtn'", TextView.class);
    viewHuoquYanzhengmaBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_queren_tianjia_btn, "field 'mQuerenTianjiaBtn' and method 'onViewClicked'");
    target.mQuerenTianjiaBtn = Utils.castView(view, R.id.m_queren_tianjia_btn, "field 'mQuerenTianjiaBtn'", TextView.class);
    viewQuerenTianjiaBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.statusBarView = null;
    target.mXingmingEdit = null;
    target.mKahaoEdit = null;
    target.mKaihuhangEdit = null;
    target.sj = null;
    target.mShoujihaoText = null;
    target.mBankTipBtn = null;
    target.yzm = null;
    target.mYanzhengmaEdit = null;
    target.mHuoquYanzhengmaBtn = null;
    target.mQuerenTianjiaBtn = null;

    // The listeners capture target, so they are removed to stop the views from keeping the
    // activity reachable.
    viewBankTipBtn.setOnClickListener(null);
    viewBankTipBtn = null;
    viewHuoquYanzhengmaBtn.setOnClickListener(null);
    viewHuoquYanzhengmaBtn = null;
    viewQuerenTianjiaBtn.setOnClickListener(null);
    viewQuerenTianjiaBtn = null;
  }
}
