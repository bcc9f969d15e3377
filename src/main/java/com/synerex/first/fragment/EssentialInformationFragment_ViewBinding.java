/*
 * Connects twelve TextView fields of the basic-info fragment to their views by resource id, and
 * clears all twelve on unbind. The constructor assigns them in declaration order. Any missing or
 * wrongly typed view throws. After that the fragment's event handler can safely write to every
 * field. unbind first detaches the target, so a second call throws rather than nulling fields
 * again.
 */
package com.synerex.first.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;

public class EssentialInformationFragment_ViewBinding implements Unbinder {
  private EssentialInformationFragment target;

  @UiThread
  public EssentialInformationFragment_ViewBinding(EssentialInformationFragment target,
      View source) {
    // The target is kept so that unbind knows which fragment's fields to clear.
    this.target = target;

    // Each call names the field in its failure message, so a bad layout shows which field could
    // not be bound.
    target.mXingBieText = Utils.findRequiredViewAsType(source, R.id.m_xingBie_text, "field 'mXingBieText'", TextView.class);
    target.mNianLingText = Utils.findRequiredViewAsType(source, R.id.m_nianLing_text, "field 'mNianLingText'", TextView.class);
    target.mChengShiText = Utils.findRequiredViewAsType(source, R.id.m_chengShi_text, "field 'mChengShiText'", TextView.class);
    target.mRiJunXiaoFeiText = Utils.findRequiredViewAsType(source, R.id.m_riJunXiaoFei_text, "field 'mRiJunXiaoFeiText'", TextView.class);
    target.mZuiGaoDingDanJinEText = Utils.findRequiredViewAsType(source, R.id.m_zuiGaoDingDanJinE_text, "field 'mZuiGaoDingDanJinEText'", TextView.class);
    target.mDingDanChengJiaoBiShuText = Utils.findRequiredViewAsType(source, R.id.m_dingDanChengJiaoBiShu_text, "field 'mDingDanChengJiaoBiShuText'", TextView.class);
    target.mQuXiaoZhiFuBiShuText = Utils.findRequiredViewAsType(source, R.id.m_quXiaoZhiFuBiShu_text, "field 'mQuXiaoZhiFuBiShuText'", TextView.class);
    target.mGouMaiCiShuZuiDuoText = Utils.findRequiredViewAsType(source, R.id.m_gouMaiCiShuZuiDuo_text, "field 'mGouMaiCiShuZuiDuoText'", TextView.class);
    target.mShouCiFangWenShiJianText = Utils.findRequiredViewAsType(source, R.id.m_shouCiFangWenShiJian_text, "field 'mShouCiFangWenShiJianText'", TextView.class);
    target.mShouCiXiaoFeiShiJianText = Utils.findRequiredViewAsType(source, R.id.m_shouCiXiaoFeiShiJian_text, "field 'mShouCiXiaoFeiShiJianText'", TextView.class);
    target.mZuijinFangWenShiJianText = Utils.findRequiredViewAsType(source, R.id.m_zuijinFangWenShiJian_text, "field 'mZuijinFangWenShiJianText'", TextView.class);
    // This is the last of the twelve lookups; every field used by the event handler is now
    // non-null.
    target.mZuiJinXiaoFeiShiJianText = Utils.findRequiredViewAsType(source, R.id.m_zuiJinXiaoFeiShiJian_text, "field 'mZuiJinXiaoFeiShiJianText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the clearing below still has
    // it.
    EssentialInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeated unbind hits the null check above and throws.
    this.target = null;

    // The same twelve fields set in the constructor are nulled here, so the fragment holds no
    // views after destruction. An event handled after this would find these fields null.
    target.mXingBieText = null;
    target.mNianLingText = null;
    target.mChengShiText = null;
    target.mRiJunXiaoFeiText = null;
    target.mZuiGaoDingDanJinEText = null;
    target.mDingDanChengJiaoBiShuText = null;
    target.mQuXiaoZhiFuBiShuText = null;
    target.mGouMaiCiShuZuiDuoText = null;
    target.mShouCiFangWenShiJianText = null;
    target.mShouCiXiaoFeiShiJianText = null;
    target.mZuijinFangWenShiJianText = null;
    target.mZuiJinXiaoFeiShiJianText = null;
  }
}
