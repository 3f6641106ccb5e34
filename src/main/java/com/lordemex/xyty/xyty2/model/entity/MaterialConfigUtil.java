/*
 * Maps server codes carried as strings to display values: a play-type code to its football or
 * basketball name, and a result code to a drawable id.
 */
package com.lordemex.xyty.xyty2.model.entity;

import android.text.TextUtils;

import com.lordemex.xyty.xyty1.R;

/** Names of the play types and icons of the results of materials. */
public class MaterialConfigUtil {

    private static final String[] PLAY_TYPES = {"", "胜平负", "让球胜平负", "大小球"};
    private static final String[] BASKETBALL_PLAY_TYPES = {"", "胜负", "让分胜负", "大小分"};

    public static String getPlayTypeStr(String playType) {
        return name(PLAY_TYPES, playType);
    }

    public static String getBasketballPlayTypeStr(String playType) {
        return name(BASKETBALL_PLAY_TYPES, playType);
    }

    /** "6" is a hit (red); other settled results (above 0) are a miss; 0 means none. */
    public static int getProphecyResultIcon(String prophecyResult) {
        if (TextUtils.isEmpty(prophecyResult)) {
            return 0;
        }
        if ("6".equals(prophecyResult)) {
            return R.drawable.ic_result_red;
        }
        try {
            // Numeric results above 0 other than 6 get the black icon, so "3" gives it, while "0",
            // "-2" or "x" give 0.
            return Integer.parseInt(prophecyResult) > 0 ? R.drawable.ic_result_black : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Parses the code and checks its bounds: "2" gives the second name, while "0", "4", "-1",
     * "abc" or null all give an empty string.
     */
    private static String name(String[] names, String playType) {
        try {
            int i = Integer.parseInt(playType);
            return i > 0 && i < names.length ? names[i] : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
