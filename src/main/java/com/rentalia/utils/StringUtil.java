/*
 * Helpers for input checks on login and registration forms.
 */
package com.rentalia.utils;

import java.util.regex.Pattern;

public class StringUtil {
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * null、空串或只有空白都算空。
     */
    public static boolean isBlank(String text) {
        // trim removes leading and trailing whitespace, so "  " counts as blank.
        return text == null || text.trim().length() == 0;
    }

    /**
     * 大陆手机号：1 开头，第二位 3 到 9，共 11 位数字。
     */
    public static boolean isChinaPhoneLegal(String phone) {
        // matches requires the whole string to fit, so a surrounding space or a twelfth digit
        // fails.
        return phone != null && CHINA_PHONE.matcher(phone).matches();
    }
}
