// Stand-in for the jalnonix utils library (com.jalnonix.utils), not served: only the members this app calls.
package com.jalnonix.utils.view_util.utils;

import java.util.regex.Pattern;

public class StringUtils {
    /** A mainland China mobile number: 11 digits, 1 then 3-9. */
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    /** 6 to 16 characters, no blanks. */
    private static final Pattern PASSWORD = Pattern.compile("\\S{6,16}");

    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    public static boolean isPassword(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }
}
