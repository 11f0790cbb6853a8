/*
 * Checks mainland mobile numbers against one precompiled pattern.
 */
package com.mibelix.government.enterprise.util;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtil {

    /**
     * 大陆手机号：1开头，第二位3-9，共11位
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNumber(String phone) {
        // null is rejected before matching; "13912345678" passes, and "12912345678" fails on its
        // second digit.
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
