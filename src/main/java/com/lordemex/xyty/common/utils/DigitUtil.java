package com.lordemex.xyty.common.utils;

/**
 * Masks the middle of a phone number: "13812345678" gives "138****5678".
 */
public class DigitUtil {
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
