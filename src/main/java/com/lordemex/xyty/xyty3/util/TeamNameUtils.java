package com.lordemex.xyty.xyty3.util;

import android.text.TextUtils;
import android.widget.TextView;

public class TeamNameUtils {
    /** Writes a team name in up to maxLines lines, ellipsized; maxLength > 0 cuts it to that many chars. */
    public static void a(String name, TextView view, int maxLines, int maxLength) {
        String text = name == null ? "" : name;
        if (maxLength > 0 && text.length() > maxLength) {
            text = text.substring(0, maxLength);
        }
        view.setMaxLines(maxLines);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setText(text);
    }
}
