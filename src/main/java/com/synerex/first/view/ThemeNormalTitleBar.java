package com.synerex.first.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synerex.first.R;

/**
 * Title bar used by every screen: back icon on the left, title in the centre, optional text on the right.
 */
public class ThemeNormalTitleBar extends RelativeLayout {
    private ImageView backView;
    private TextView titleView;
    private TextView rightView;

    public ThemeNormalTitleBar(Context context) {
        this(context, null);
    }

    public ThemeNormalTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp converted to pixels with the display density, for example 36px at density 3.0; this
        // padding enlarges the touch area of the back icon and the right text.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        // Keeps any background supplied through XML attributes, because super has already applied
        // them; only a bar without one gets white.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        backView = new ImageView(context);
        backView.setImageResource(R.drawable.abc_ic_ab_back_material);
        backView.setPadding(pad, pad, pad, pad);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(backView, lp);

        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine();
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred against the whole bar rather than the space between the side views, so hiding
        // the back icon or showing the right text does not move the title.
        lp.addRule(CENTER_IN_PARENT);
        addView(titleView, lp);

        rightView = new TextView(context);
        rightView.setTextSize(14);
        rightView.setPadding(pad, pad, pad, pad);
        // Hidden until setRightTitleVisibility(true), so a screen that never sets right text shows
        // nothing there.
        rightView.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(rightView, lp);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setOnBackListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void setLeftImagSrc(int resId) {
        backView.setImageResource(resId);
    }

    public void setBackVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden icon takes no space and cannot receive clicks.
        backView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightTitle(String text) {
        rightView.setText(text);
    }

    public void setRightTitleVisibility(boolean visible) {
        rightView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightColor(int color) {
        rightView.setTextColor(color);
    }

    public void setOnRightTextListener(View.OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    /**
     * Takes a drawable resource (callers pass R.drawable.trans_bg), not a colour value.
     */
    public void setBackGroundColor(int resId) {
        setBackgroundResource(resId);
    }
}
