/*
 * Collects clip names in call order. addText and addUnit append a name as given, and addValue
 * turns a decimal string into digit, unit, zero and dot names. build hands back the same list, so
 * later calls still change it.
 */
package com.synerex.first.utils.sound;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the list of clip names (assets/sound/<name>.wav) for a spoken announcement.
 * addValue reads an amount the Chinese way, e.g. "1205.5" -> 1 thousand 2 hundred 0 5 dot 5.
 */
public class SoundListBuilder {
    /**
     * Indexed by digit position within a four-digit group: thousands, hundreds, tens, then an
     * empty unit for ones.
     */
    private static final String[] UNITS = {"thousand", "hundred", "ten", ""};
    private final List<String> list = new ArrayList<>();

    public SoundListBuilder addText(String name) {
        list.add(name);
        return this;
    }

    public SoundListBuilder addUnit(String name) {
        list.add(name);
        return this;
    }

    public SoundListBuilder addValue(String amount) {
        String[] parts = amount.trim().split("\\.");
        // An empty integer part, as in ".5", counts as 0; text that is not a number makes
        // parseLong throw NumberFormatException.
        long value = parts[0].isEmpty() ? 0 : Long.parseLong(parts[0]);
        if (value == 0) {
            list.add("0");
        } else {
            addInteger(value, true);
        }
        // Trailing zeros are dropped, so "3.50" reads "3 dot 5" and "3.00" reads just "3".
        String decimals = parts.length > 1 ? parts[1].replaceAll("0+$", "") : "";
        if (!decimals.isEmpty()) {
            list.add("dot");
            for (char c : decimals.toCharArray()) {
                list.add(String.valueOf(c));
            }
        }
        return this;
    }

    /**
     * Reads value in groups of four digits. leading is true only for the front group; it decides
     * whether a leading 1 in the tens place is spoken.
     */
    private void addInteger(long value, boolean leading) {
        if (value >= 10000) {
            // The high part is read on its own and followed by ten_thousand; larger values recurse
            // again.
            addInteger(value / 10000, leading);
            list.add("ten_thousand");
            long low = value % 10000;
            if (low > 0) {
                // A low part under 1000 has a gap before it, so a "0" is spoken. For example,
                // 20005 gives 2 ten_thousand 0 5, while 12345 gives 1 ten_thousand 2 thousand 3
                // hundred 4 ten 5 with no "0".
                if (low < 1000) {
                    list.add("0");
                }
                // leading is false here, so 10015 reads 1 ten_thousand 0 1 ten 5 and keeps the
                // "1".
                addInteger(low, false);
            }
            return;
        }
        boolean started = false;
        boolean zero = false;
        for (int i = 0, div = 1000; i < 4; i++, div /= 10) {
            int digit = (int) (value / div % 10);
            if (digit == 0) {
                // A zero only matters after a non-zero digit, and it is spoken only when another
                // non-zero digit follows. For example, 1050 gives 1 thousand 0 5 ten, and trailing
                // zeros say nothing.
                zero = started;
                continue;
            }
            if (zero) {
                list.add("0");
            }
            zero = false;
            // 10-19 at the head of the number read as "ten 5", not "1 ten 5"
            if (!(digit == 1 && i == 2 && !started && leading)) {
                list.add(String.valueOf(digit));
            }
            if (!UNITS[i].isEmpty()) {
                list.add(UNITS[i]);
            }
            started = true;
        }
    }

    public List<String> build() {
        return list;
    }
}
