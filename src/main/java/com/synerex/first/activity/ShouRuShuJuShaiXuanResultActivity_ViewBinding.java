/*
 * Binds the views of the ShouRuShuJuShaiXuanResultActivity screen to that activity's fields. The
 * constructor looks up seven views by id in source and writes each into its field. No listeners
 * are attached here, since clicks on that screen are set up by the activity itself. unbind nulls
 * the same seven fields and may run only once.
 */
package com.synerex.first.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;
import com.synerex.first.view.ThemeNormalTitleBar;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ShouRuShuJuShaiXuanResultActivity_ViewBinding implements Unbinder {
  private ShouRuShuJuShaiXuanResultActivity target;

  @UiThread
  public ShouRuShuJuShaiXuanResultActivity_ViewBinding(ShouRuShuJuShaiXuanResultActivity target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ThemeNormalTitleBar.class);
    target.actRecyclerView = Utils.findRequiredViewAsType(source, R.id.east_recyclerview, "field 'actRecyclerView'", EasyRecyclerView.class);
    target.mZongjiJinEText = Utils.findRequiredViewAsType(source, R.id.m_zongji_jin_e_text, "field 'mZongjiJinEText'", TextView.class);
    target.mGongXBiText = Utils.findRequiredViewAsType(source, R.id.m_gong_x_bi_text, "field 'mGongXBiText'", TextView.class);
    target.mShijianText = Utils.findRequiredViewAsType(source, R.id.m_shijian_text, "field 'mShijianText'", TextView.class);
    target.mZhifufangshiText = Utils.findRequiredViewAsType(source, R.id.m_zhifufangshi_text, "field 'mZhifufangshiText'", TextView.class);
    target.mZhifuzhuangtaiText = Utils.findRequiredViewAsType(source, R.id.m_zhifuzhuangtai_text, "field 'mZhifuzhuangtaiText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouRuShuJuShaiXuanResultActivity target = this.target;
    // A second call sees target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this runs, the activity's view fields are null, so a request callback arriving after
    // unbind would find no views to update.
    target.titleBar = null;
    target.actRecyclerView = null;
    target.mZongjiJinEText = null;
    target.mGongXBiText = null;
    target.mShijianText = null;
    target.mZhifufangshiText = null;
    target.mZhifuzhuangtaiText = null;
  }
}
