/*
 * Fills the recharge dialog's seven view fields from the inflated layout and clears them again.
 * The constructor looks each view up by id in source and requires it to exist with the stated
 * type. unbind sets every one of them to null, so the fragment holds no views after onDestroyView.
 */
package com.synerex.first.dialog_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;

public class GuangGaoChongZhiDialogFragment_ViewBinding implements Unbinder {

    private GuangGaoChongZhiDialogFragment target;

    @UiThread
    public GuangGaoChongZhiDialogFragment_ViewBinding(GuangGaoChongZhiDialogFragment target,
        View source) {
        // The target is kept so that unbind can reach the same fragment. Setting it to null on
        // unbind marks this binding as used up.
        this.target = target;

        target.mGuangGaoChongZhiText = Utils.findRequiredViewAsType(source, R.id.m_guangGaoChongZhi_text,
            "field 'mGuangGaoChongZhiText'", TextView.class);
        target.mItem1 = Utils.findRequiredViewAsType(source, R.id.m_item_1,
            "field 'mItem1'", TextView.class);
        target.mItem2 = Utils.findRequiredViewAsType(source, R.id.m_item_2,
            "field 'mItem2'", TextView.class);
        target.mItems = Utils.findRequiredViewAsType(source, R.id.m_items,
            "field 'mItems'", LinearLayout.class);
        target.mShuruChongzhiTiaoshuEdit = Utils.findRequiredViewAsType(source,
            R.id.m_shuru_chongzhi_tiaoshu_edit, "field 'mShuruChongzhiTiaoshuEdit'",
            EditText.class);
        target.mQuerenChongzhiBtn = Utils.findRequiredViewAsType(source, R.id.m_queren_chongzhi_btn,
            "field 'mQuerenChongzhiBtn'", TextView.class);
        target.mCloseBtn = Utils.findRequiredViewAsType(source, R.id.m_close_btn,
            "field 'mCloseBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuangGaoChongZhiDialogFragment target = this.target;
        // A second unbind finds the target already null and throws rather than clearing the fields
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mGuangGaoChongZhiText = null;
        target.mItem1 = null;
        target.mItem2 = null;
        target.mItems = null;
        target.mShuruChongzhiTiaoshuEdit = null;
        target.mQuerenChongzhiBtn = null;
        target.mCloseBtn = null;
    }
}
