package com.lordemex.xyty.xyty.ui.match.scorelist.ui.basketball;

import android.graphics.Color;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/** Remembers the odds last shown per match and type, and marks values that rose (red) or fell (green). */
public class BasketBallOdsManager {
    public static final int UP = Color.parseColor("#33FF4343");
    public static final int DOWN = Color.parseColor("#3300B578");
    private final Map<String, String[]> last = new HashMap<>();

    /** Colours of the three values against the last stored ones: UP, DOWN or 0 (unchanged). */
    public int[] b(int matchId, int type, String v1, String v2, String v3) {
        String[] old = last.get(matchId + "_" + type);
        String[] now = {v1, v2, v3};
        int[] colors = new int[3];
        for (int i = 0; old != null && i < 3; i++) {
            colors[i] = compare(old[i], now[i]);
        }
        return colors;
    }

    /** Stores the values now shown. */
    public void c(int matchId, int type, String v1, String v2, String v3) {
        last.put(matchId + "_" + type, new String[]{v1, v2, v3});
    }

    /** Shows a change mark behind the view (none for 0). */
    public void a(TextView view, int color) {
        view.setBackgroundColor(color);
    }

    /** Drops the view's mark. */
    public void d(TextView view) {
        view.setBackgroundColor(0);
    }

    private static int compare(String old, String now) {
        try {
            int c = new BigDecimal(now).compareTo(new BigDecimal(old));
            return c > 0 ? UP : c < 0 ? DOWN : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
