/*
 * Shows a cancellable confirmation dialog titled with the given text, and reports which button was
 * pressed through a two-method callback. A null callback is allowed; the buttons then call
 * nothing.
 */
package com.synerex.first.utils.dialog;

import android.app.Activity;
import android.view.View;

import com.tencent.qcloud.tim.uikit.component.dialog.TUIKitDialog;

public class PayActionHelper {

    public static void showConfirm(Activity mContext, String content, PayCallback callback){
        new TUIKitDialog(mContext)
                .builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle(content)
                .setDialogWidth(0.75f)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(callback!=null){callback.onConfirm();}
                    }
                })
                .setNegativeButton("取消",new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(callback!=null){
                            callback.onCancel();
                        }
                    }
                }).show();
    }
    /**
     * onConfirm runs for the positive button and onCancel for the negative one; callers must
     * implement both.
     */
    public interface PayCallback{
        void onConfirm();
        void onCancel();
    }
}
