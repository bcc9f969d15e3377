/*
 * A dialog built in code rather than from a layout. The constructor builds the views once and
 * sizes the window. The caller then fills the texts with setTexts and attaches listeners. The
 * click handlers read the listener fields at click time, so the setters can be called at any point
 * before a tap.
 */
package com.synerex.first.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerex.first.R;
import com.synerex.first.utils.DensityUtils;

/**
 * Plain confirm dialog built in code: title, optional message, one or two buttons.
 * A button calls its listener (if any) and then dismisses the dialog.
 */
public class CustomDialog extends Dialog {

    private TextView titleText;
    private TextView messageText;
    private TextView positiveBtn;
    private TextView negativeBtn;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public CustomDialog(Context context, @StyleRes int theme) {
        super(context, theme);
        // The padding unit is 16dp. The bottom padding is halved, and the message and the button
        // row add half and full units of top spacing.
        int pad = DensityUtils.dpToPx(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DensityUtils.dpToPx(context, 8));
        root.setBackground(bg);

        titleText = new TextView(context);
        titleText.setTextSize(17);
        titleText.setTextColor(context.getResources().getColor(R.color.text_color));
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setGravity(Gravity.CENTER);
        root.addView(titleText);

        messageText = new TextView(context);
        messageText.setTextSize(15);
        messageText.setTextColor(context.getResources().getColor(R.color.six_color));
        messageText.setPadding(0, pad / 2, 0, 0);
        root.addView(messageText);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, pad, 0, 0);
        // Negative is added first, so it sits on the left and positive on the right.
        negativeBtn = button(context, R.color.six_color);
        positiveBtn = button(context, R.color.text_theme_color);
        buttons.addView(negativeBtn);
        buttons.addView(positiveBtn);
        root.addView(buttons);

        negativeBtn.setOnClickListener(v -> {
            // A null listener still dismisses the dialog; the listener always runs before dismiss.
            if (negativeListener != null) negativeListener.onClick(v);
            dismiss();
        });
        positiveBtn.setOnClickListener(v -> {
            if (positiveListener != null) positiveListener.onClick(v);
            dismiss();
        });
        // The dialog is 80% of the screen width; on a 1080-pixel-wide screen it is 864 pixels. The
        // height wraps the content.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        setContentView(root, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView button(Context context, int colorRes) {
        TextView btn = new TextView(context);
        // Zero width with weight 1 splits the row evenly between visible buttons. When the
        // negative button is GONE, positive takes the full width.
        btn.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtils.dpToPx(context, 44), 1));
        btn.setGravity(Gravity.CENTER);
        btn.setTextSize(16);
        btn.setTextColor(context.getResources().getColor(colorRes));
        return btn;
    }

    /**
     * A null message hides the body; a null negative leaves only the positive button.
     */
    public void setTexts(String title, String message, String positive, String negative) {
        titleText.setText(title);
        messageText.setText(message);
        // Hidden only for null; an empty string keeps the body visible with its top padding.
        messageText.setVisibility(message == null ? View.GONE : View.VISIBLE);
        positiveBtn.setText(positive);
        negativeBtn.setText(negative);
        // The positive button is never hidden, so there is always a way to close the dialog.
        negativeBtn.setVisibility(negative == null ? View.GONE : View.VISIBLE);
    }

    public void setPositiveListener(View.OnClickListener listener) {
        this.positiveListener = listener;
    }

    public void setNegativeListener(View.OnClickListener listener) {
        this.negativeListener = listener;
    }
}
