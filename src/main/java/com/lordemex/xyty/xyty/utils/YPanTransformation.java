package com.lordemex.xyty.xyty.utils;

import java.math.BigDecimal;

/** Writes Asian handicap lines the way the score screens show them. */
public class YPanTransformation {
    private static final BigDecimal QUARTER = new BigDecimal("0.25");

    /**
     * A quarter line is shown as the two half lines it splits into: "0.25" gives "0/0.5",
     * "-1.75" gives "-1.5/2". Whole and half lines lose trailing zeros ("1.50" gives "1.5");
     * anything that is not a number (null, "", "0/0.5") comes back unchanged.
     */
    public static String formatHandicap(String value) {
        BigDecimal line;
        try {
            line = new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            return value;
        }
        String sign = line.signum() < 0 ? "-" : "";
        BigDecimal abs = line.abs();
        if (abs.remainder(new BigDecimal("0.5")).compareTo(QUARTER) == 0) {
            return sign + plain(abs.subtract(QUARTER)) + "/" + plain(abs.add(QUARTER));
        }
        return sign + plain(abs);
    }

    private static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    /** Whether a handicap stands on the upper (host) line: a value without a minus sign. */
    public static boolean isUpper(String value) {
        return value != null && !value.trim().isEmpty() && !value.trim().startsWith("-");
    }
}
