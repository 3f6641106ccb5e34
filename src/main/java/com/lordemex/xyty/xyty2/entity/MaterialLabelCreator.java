package com.lordemex.xyty.xyty2.entity;

import android.text.TextUtils;

import com.lordemex.xyty.xyty1.R;

/** Builds an expert's platform or level label; no text, no label. */
public class MaterialLabelCreator {

    public static MaterialLabel platform(String text) {
        return TextUtils.isEmpty(text) ? null : new MaterialLabel(text, R.color.material_label_platform);
    }

    public static MaterialLabel level(String text) {
        return TextUtils.isEmpty(text) ? null : new MaterialLabel(text, R.color.material_label_level);
    }
}
