// Small stand-in for Blankj AndroidUtilCode's RegexUtils, written for this app (only an AndroidX build is served); only the members the app calls.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {
    public static boolean isMobileExact(CharSequence input) {
        return input != null && Pattern.matches("^1[3-9]\\d{9}$", input);
    }
}
