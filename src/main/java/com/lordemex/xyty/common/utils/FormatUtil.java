package com.lordemex.xyty.common.utils;

import android.widget.EditText;

/**
 * Input rules of the login and account forms: phone numbers per area code, passwords, SMS codes
 * and nicknames, and the 3-4-4 spacing of a phone number being typed.
 */
public class FormatUtil {

    /**
     * Shortest and longest number of digits of a mobile number under an area code.
     */
    private static int[] phoneDigits(String areaCode) {
        switch (areaCode == null ? "" : areaCode) {
            case "86":
                return new int[]{11, 11};
            case "852":
            case "853":
                return new int[]{8, 8};
            case "855":
                return new int[]{8, 9};
            case "63":
                return new int[]{10, 10};
            case "60":
                return new int[]{9, 10};
            default:
                return new int[]{5, 15};
        }
    }

    public static boolean isValidPhone(String areaCode, String phone) {
        if (phone == null || !phone.matches("\\d+")) {
            return false;
        }
        int[] digits = phoneDigits(areaCode);
        if (phone.length() < digits[0] || phone.length() > digits[1]) {
            return false;
        }
        // mainland mobile numbers start with 1
        return !"86".equals(areaCode) || phone.startsWith("1");
    }

    /**
     * True once the number has as many digits as a number of that area can have.
     */
    public static boolean isPhoneComplete(String areaCode, String phone) {
        return phone != null && phone.length() >= phoneDigits(areaCode)[1];
    }

    public static boolean isValidPassword(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,12}");
    }

    public static boolean isValidAuthCode(String authCode) {
        return authCode != null && authCode.matches("\\d{4,6}");
    }

    /**
     * Letters, digits, underscore and Chinese characters.
     */
    public static boolean isValidName(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5A-Za-z0-9_]+");
    }

    /**
     * Display length: a Chinese character counts 2, any other character 1.
     */
    public static int getTextLength(String text) {
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            length += c >= '\u4e00' && c <= '\u9fa5' ? 2 : 1;
        }
        return length;
    }

    /**
     * Called from a phone field's onTextChanged: rewrites the text as "138 1234 5678" and keeps
     * the cursor after the same digit. Deleting a space deletes the digit before it.
     */
    public static void formatPhoneInput(EditText editText, CharSequence s, int start, int before) {
        String text = s.toString();
        StringBuilder digits = new StringBuilder(text.replace(" ", ""));
        int cursor = Math.min(editText.getSelectionStart() < 0 ? text.length() : editText.getSelectionStart(), text.length());
        int digitsBeforeCursor = text.substring(0, cursor).replace(" ", "").length();
        if (before > 0 && spaced(digits).length() > text.length() && digitsBeforeCursor > 0) {
            digits.deleteCharAt(digitsBeforeCursor - 1);
            digitsBeforeCursor--;
        }
        String formatted = spaced(digits);
        if (formatted.equals(text)) {
            return;
        }
        editText.setText(formatted);
        int position = 0;
        for (int seen = 0; position < editText.length() && seen < digitsBeforeCursor; position++) {
            if (editText.getText().charAt(position) != ' ') {
                seen++;
            }
        }
        editText.setSelection(position);
    }

    private static String spaced(CharSequence digits) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                out.append(' ');
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }
}
