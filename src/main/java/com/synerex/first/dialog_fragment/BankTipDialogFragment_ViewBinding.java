/*
 * Connects the tip dialog's button field to its view and clears it again. The constructor looks
 * the view up by id in source and requires it to exist as a TextView. unbind nulls the field and
 * throws if it is called a second time.
 */
package com.synerex.first.dialog_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synerex.first.R;

public class BankTipDialogFragment_ViewBinding implements Unbinder {

    private BankTipDialogFragment target;

    @UiThread
    public BankTipDialogFragment_ViewBinding(BankTipDialogFragment target, View source) {
        this.target = target;

        target.mZhidaoleBtn = Utils.findRequiredViewAsType(source, R.id.m_zhidaole_btn,
            "field 'mZhidaoleBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankTipDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mZhidaoleBtn = null;
    }
}
