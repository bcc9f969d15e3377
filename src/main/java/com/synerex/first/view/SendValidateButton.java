/*
 * A text button with a resend countdown. A click calls onSend. startCountdown disables the view
 * and starts the tick runnable, which reposts itself every second until the count reaches zero and
 * then restores the enabled text and colour. Colours and text should be set before the first
 * countdown, since the end of the countdown restores the stored values.
 */
package com.synerex.first.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A "send code" text button: a click calls onSend; startCountdown disables it for 60 seconds,
 * showing the seconds left in the disable colour and calling onTick each second.
 */
public class SendValidateButton extends AppCompatTextView {
    private static final int COUNTDOWN_SECONDS = 60;
    private String mEnableString;
    private int mEnableColor;
    private int mDisableColor;
    private OnSendListener mListener;
    private int seconds;

    /**
     * Shows the count before decrementing it. From 60 it displays "60s" down to "1s" over 60 ticks
     * and calls onTick 60 times. The run after that re-enables the view, 60 seconds after the
     * start.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (seconds > 0) {
                setText(seconds + "s");
                seconds--;
                if (mListener != null) {
                    mListener.onTick();
                }
                postDelayed(this, 1000);
            } else {
                setEnabled(true);
                setText(mEnableString);
                setTextColor(mEnableColor);
            }
        }
    };

    public SendValidateButton(Context context) {
        this(context, null);
    }

    public SendValidateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A disabled view delivers no clicks, so onSend cannot fire while the countdown runs.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSend();
                }
            }
        });
    }

    /**
     * Also sets the text shown now; the stored value is what the countdown restores.
     */
    public void setmEnableString(String enableString) {
        mEnableString = enableString;
        setText(enableString);
    }

    public void setmEnableColor(int enableColor) {
        mEnableColor = enableColor;
        setTextColor(enableColor);
    }

    public void setmDisableColor(int disableColor) {
        mDisableColor = disableColor;
    }

    public void setmListener(OnSendListener listener) {
        mListener = listener;
    }

    public void startCountdown() {
        // Cancels any pending tick so that a restart does not run two chains at once.
        removeCallbacks(tick);
        setEnabled(false);
        setTextColor(mDisableColor);
        seconds = COUNTDOWN_SECONDS;
        // Runs the first tick synchronously, so "60s" shows immediately; later ticks are posted.
        tick.run();
    }

    public interface OnSendListener {
        void onTick();

        void onSend();
    }
}
