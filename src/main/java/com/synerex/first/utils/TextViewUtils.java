/*
 * Sets a TextView's text, falling back to a default string.
 */
package com.synerex.first.utils;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewUtils {
    public static void setTextOrDefault(TextView text, String str, String defaultStr) {
        // TextUtils.isEmpty is true for both null and zero-length strings, so either one selects
        // the default.
        if (!TextUtils.isEmpty(str)) {
            text.setText(str);
        } else {
            text.setText(defaultStr);
        }
    }
    public static void setTextOrEmpty(TextView text, String str) {
        setTextOrDefault(text, str, "");
    }
}
