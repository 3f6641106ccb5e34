/*
 * Checks a card number: spaces removed, 15 to 19 digits, then the Luhn sum must end in 0.
 */
package com.lordemex.xyty.common.utils;

/**
 * Bank card number check: 15 to 19 digits passing the Luhn check.
 */
public class BankCardUtil {
    public static boolean isValidBankCard(String cardNo) {
        if (cardNo == null) {
            return false;
        }
        String digits = cardNo.replace(" ", "");
        if (!digits.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        // From the rightmost digit, every second digit is doubled and 9 is taken off results above
        // 9: 8 becomes 16, then 7.
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
