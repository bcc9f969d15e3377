/*
 * A two-state view that draws itself from one boolean. setChecked stores the state and
 * invalidates, and onDraw paints a rounded track in one of two colours with a white thumb at the
 * left or right end. The default size is measured in dp, and layout constraints can override it.
 */
package com.synerex.first.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round thumb. A tap does not flip it by itself:
 * the click listeners of its screens call setChecked.
 */
public class SwitchButton extends View {
    private boolean checked;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    /**
     * Goes through setChecked(boolean) and redraws at once; nothing here depends on animate.
     */
    public void setChecked(boolean checked, boolean animate) {
        setChecked(checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 48 by 28 dp, which is 96 by 56 pixels at density 2. resolveSize gives way to an
        // exact size or a smaller at-most limit from the parent.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Using half the height as the corner radius makes the track's ends semicircles when the
        // view is wider than it is tall.
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(checked ? 0xFF4CD964 : 0xFFDDDDDD);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The thumb's centre is one radius from the chosen end and its radius is 0.85 of that,
        // which leaves a rim of track around it.
        canvas.drawCircle(checked ? getWidth() - r : r, r, r * 0.85f, paint);
    }
}
