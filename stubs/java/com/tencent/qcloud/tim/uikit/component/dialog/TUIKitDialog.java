// Stand-in for the Tencent IM demo module / TUIKit (no IM service here): only the members this app calls.
package com.tencent.qcloud.tim.uikit.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A confirm dialog: a title and up to two buttons, each runs its listener and then dismisses. */
public class TUIKitDialog {
    private final Context mContext;
    private Dialog dialog;
    private TextView txtTitle;
    private Button btnNeg, btnPos;
    private float dialogWidth = 0.7f;

    public TUIKitDialog(Context context) {
        mContext = context;
    }

    public TUIKitDialog builder() {
        int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        txtTitle = new TextView(mContext);
        txtTitle.setGravity(Gravity.CENTER);
        txtTitle.setPadding(0, 0, 0, pad);
        root.addView(txtTitle);
        LinearLayout buttons = new LinearLayout(mContext);
        btnNeg = new Button(mContext);
        btnPos = new Button(mContext);
        for (Button b : new Button[]{btnNeg, btnPos}) {
            b.setVisibility(View.GONE);
            buttons.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(buttons);
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        return this;
    }

    public TUIKitDialog setTitle(CharSequence title) {
        txtTitle.setText(title);
        return this;
    }

    public TUIKitDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public TUIKitDialog setCancelOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** Fraction of the screen width. */
    public TUIKitDialog setDialogWidth(float dialogWidth) {
        this.dialogWidth = dialogWidth;
        return this;
    }

    public TUIKitDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        return setButton(btnPos, text, listener);
    }

    public TUIKitDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        return setButton(btnNeg, text, listener);
    }

    private TUIKitDialog setButton(Button button, CharSequence text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
        dialog.getWindow().setLayout((int) (mContext.getResources().getDisplayMetrics().widthPixels * dialogWidth),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
