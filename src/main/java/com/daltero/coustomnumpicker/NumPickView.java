/*
 * A NumberPicker that shows a list of strings and works in positions: setDatas maps entry i to
 * value i and selects the first entry, getCurrentPosition and the listener report the position.
 * Before setDatas the range is the NumberPicker default.
 */
package com.daltero.coustomnumpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Wheel listing the given strings; the selected entry is reported by its position.
 */
public class NumPickView extends NumberPicker {

    public NumPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocks focus on the picker's inner text field, so the entries cannot be typed into or
        // bring up the keyboard.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setDatas(List<String> datas) {
        // Cleared first so that changing the range does not check the old, possibly shorter, array
        // against it.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty list still gets the range 0..0, which the next line fills with one blank entry.
        setMaxValue(Math.max(datas.size() - 1, 0));
        setDisplayedValues(datas.isEmpty() ? new String[]{""} : datas.toArray(new String[0]));
        setValue(0);
    }

    public int getCurrentPosition() {
        return getValue();
    }

    public void setOnSelectNumListener(final OnSelectNumListener listener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal is the list position, because setDatas starts the range at 0.
                listener.onSelectNum(newVal);
            }
        });
    }

    public interface OnSelectNumListener {
        void onSelectNum(int num);
    }
}
