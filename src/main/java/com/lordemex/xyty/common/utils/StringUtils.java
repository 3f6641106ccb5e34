package com.lordemex.xyty.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text checks and the number formats the screens show.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /** 11-digit phone numbers show their middle four digits masked: 138****5678. */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }

    /** An amount with at most two decimals; ten thousand and more in 万 (1.23万). Not a number: as given. */
    public static String formatNumber(String number) {
        BigDecimal value = parse(number);
        if (value == null) {
            return number == null ? "0" : number;
        }
        if (value.abs().compareTo(BigDecimal.valueOf(10000)) >= 0) {
            return plain(value.divide(BigDecimal.valueOf(10000), 2, RoundingMode.DOWN)) + "万";
        }
        return plain(value.setScale(2, RoundingMode.DOWN));
    }

    /** A count; ten thousand and more with one decimal in w (1.2w). Not a number: as given. */
    public static String formatCount(String count) {
        BigDecimal value = parse(count);
        if (value == null) {
            return count == null ? "0" : count;
        }
        if (value.abs().compareTo(BigDecimal.valueOf(10000)) >= 0) {
            return plain(value.divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN)) + "w";
        }
        return plain(value);
    }

    /** A balance with two decimals (12.50). Not a number: as given. */
    public static String formatBalance(String balance) {
        BigDecimal value = parse(balance);
        if (value == null) {
            return balance == null ? "0.00" : balance;
        }
        return value.setScale(2, RoundingMode.DOWN).toPlainString();
    }

    private static BigDecimal parse(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String plain(BigDecimal value) {
        String s = value.stripTrailingZeros().toPlainString();
        return "-0".equals(s) ? "0" : s;
    }
}
