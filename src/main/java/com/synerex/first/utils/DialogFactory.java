/*
 * Builds CustomDialog instances in the CustomProgressDialog style with a title, message, button
 * texts and click listeners. createDialog turns off cancel-by-back and cancel-by-outside-touch,
 * while createCancelableDialog keeps the dialog defaults. createSimpleDialog delegates to
 * createCancelableDialog.
 */
package com.synerex.first.utils;

import android.content.Context;
import android.view.View;

import com.synerex.first.R;
import com.synerex.first.view.CustomDialog;

public class DialogFactory {

    /**
     * 创建不可取消的自定义 Dialog
     *
     * @param context          上下文对象
     * @param title            标题
     * @param message          内容
     * @param positive         确定按钮文字
     * @param negative         取消按钮文字
     * @param mPositiveButtonL 确定按钮点击事件
     * @param mNegativeButtonL 取消按钮点击事件
     */
    public static CustomDialog createDialog(Context context, String title, String message,
                                            String positive, String negative,
                                            View.OnClickListener mPositiveButtonL,
                                            View.OnClickListener mNegativeButtonL) {
        CustomDialog dialog = new CustomDialog(context, R.style.CustomProgressDialog);
        // The back key and outside touches cannot dismiss this dialog, so it closes only through
        // calls such as dismiss().
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setTexts(title, message, positive, negative);

        dialog.setPositiveListener(mPositiveButtonL);
        dialog.setNegativeListener(mNegativeButtonL);

        return dialog;
    }


    /**
     * 使用默认取消设置的 Dialog
     */
    public static CustomDialog createCancelableDialog(Context context, String title, String message,
                                                      String positive, String negative,
                                                      View.OnClickListener mPositiveButtonL,
                                                      View.OnClickListener mNegativeButtonL) {
        CustomDialog dialog = new CustomDialog(context, R.style.CustomProgressDialog);
        // Nothing changes cancelability here, so whatever CustomDialog defaults to applies.
        dialog.setTexts(title, message, positive, negative);

        dialog.setPositiveListener(mPositiveButtonL);
        dialog.setNegativeListener(mNegativeButtonL);

        return dialog;
    }

    public static CustomDialog createSimpleDialog(Context context, String title, String message,
                                                  View.OnClickListener mPositiveButtonL) {
        // The title passes through, the content is null, and the message argument fills the
        // positive button text; there is no negative text or listener.
        return createCancelableDialog(context, title, null, message, null, mPositiveButtonL, null);
    }

}
