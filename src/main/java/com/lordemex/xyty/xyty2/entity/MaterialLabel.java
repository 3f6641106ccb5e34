package com.lordemex.xyty.xyty2.entity;

/** A label shown next to an expert's name: its text and background colour. */
public class MaterialLabel {
    private final String text;
    private final int colorRes;

    public MaterialLabel(String text, int colorRes) {
        this.text = text;
        this.colorRes = colorRes;
    }

    public String getText() {
        return text;
    }

    public int getColorRes() {
        return colorRes;
    }
}
