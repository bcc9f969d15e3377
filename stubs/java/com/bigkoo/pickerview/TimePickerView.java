// Small stand-in for Android-PickerView 3.x TimePickerView, written for this app (not served): a dialog of
// NumberPickers for the columns setType asks for. Only the members the app calls.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Builder b;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final AlertDialog dialog;
    private Calendar cur;
    private View clickView;

    private TimePickerView(Builder builder) {
        b = builder;
        cur = (Calendar) (b.date != null ? b.date : Calendar.getInstance()).clone();
        if (cur.before(b.start) || cur.after(b.end)) cur = (Calendar) b.start.clone();
        LinearLayout row = new LinearLayout(b.context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            NumberPicker p = pickers[i] = new NumberPicker(b.context);
            p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (b.contentSize > 0 && Build.VERSION.SDK_INT >= 29) p.setTextSize(b.contentSize * b.context.getResources().getDisplayMetrics().scaledDensity);
            p.setOnValueChangedListener((picker, o, n) -> onChanged());
            TextView label = new TextView(b.context);
            label.setText(b.labels[i]);
            if (b.type[i]) {
                row.addView(p);
                row.addView(label);
            }
        }
        refresh();
        dialog = new AlertDialog.Builder(b.context).setView(row).setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> b.listener.onTimeSelect(cur.getTime(), clickView)).create();
    }

    private void onChanged() {
        Calendar c = (Calendar) cur.clone();
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1, pickers[3].getValue(), pickers[4].getValue(), pickers[5].getValue());
        c.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (day(c) < day(b.start)) c.set(b.start.get(Calendar.YEAR), b.start.get(Calendar.MONTH), b.start.get(Calendar.DAY_OF_MONTH));
        else if (day(c) > day(b.end)) c.set(b.end.get(Calendar.YEAR), b.end.get(Calendar.MONTH), b.end.get(Calendar.DAY_OF_MONTH));
        cur = c;
        refresh();
    }

    private static int day(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    private void refresh() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int f = FIELDS[i], off = i == 1 ? 1 : 0, v = cur.get(f);
            int lo = i < 3 && atStart ? b.start.get(f) : cur.getActualMinimum(f);
            int hi = i < 3 && atEnd ? b.end.get(f) : cur.getActualMaximum(f);
            NumberPicker p = pickers[i];
            p.setMinValue(0);
            p.setMaxValue(hi + off);
            p.setMinValue(lo + off);
            p.setValue(v + off);
            atStart &= v == b.start.get(f);
            atEnd &= v == b.end.get(f);
        }
    }

    /**
     * withAnim is ignored in this stub, unlike the library, which animates the picker in when it
     * is true.
     */
    public void show(View v, boolean withAnim) {
        clickView = v;
        dialog.show();
    }

    public void show() { show(null, true); }

    public void dismiss() { dialog.dismiss(); }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"", "", "", "", "", ""};
        private Calendar date, start, end;
        private int contentSize;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
            start = Calendar.getInstance();
            start.set(1900, 0, 1, 0, 0, 0);
            end = Calendar.getInstance();
            end.set(2100, 11, 31, 23, 59, 59);
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * Ignored in this stub; the library uses it to show the labels only on the centre item.
         */
        public Builder isCenterLabel(boolean isCenterLabel) { return this; }

        /**
         * The colour is ignored in this stub, unlike the library, which draws the picker's divider
         * lines in it.
         */
        public Builder setDividerColor(int dividerColor) { return this; }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            start = startDate;
            end = endDate;
            return this;
        }

        /**
         * Ignored in this stub, which always shows an AlertDialog; the library attaches its picker
         * to the given decor view.
         */
        public Builder setDecorView(ViewGroup decorView) { return this; }

        public TimePickerView build() { return new TimePickerView(this); }
    }
}
