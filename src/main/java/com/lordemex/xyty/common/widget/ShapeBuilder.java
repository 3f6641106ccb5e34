/*
 * A fluent builder that configures one GradientDrawable and installs it as a view's background in
 * applyTo. Each corner setter writes the same radius to that corner's x and y slots of an
 * eight-float array. The array is ordered top-left, top-right, bottom-right, bottom-left.
 */
package com.lordemex.xyty.common.widget;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Builds a GradientDrawable background: shape, corner radii, fill colour. */
public class ShapeBuilder {
    private final GradientDrawable drawable = new GradientDrawable();
    private final float[] radii = new float[8];

    public ShapeBuilder setShape(int shape) {
        drawable.setShape(shape);
        return this;
    }

    public ShapeBuilder setTopLeftRadius(float r) { radii[0] = radii[1] = r; return this; }
    public ShapeBuilder setTopRightRadius(float r) { radii[2] = radii[3] = r; return this; }
    public ShapeBuilder setBottomRightRadius(float r) { radii[4] = radii[5] = r; return this; }
    public ShapeBuilder setBottomLeftRadius(float r) { radii[6] = radii[7] = r; return this; }

    public ShapeBuilder setSolidColor(int color) {
        drawable.setColor(color);
        return this;
    }

    public void applyTo(View view) {
        if (view != null) {
            // Radii reach the drawable only here; a null view skips this step and the background.
            drawable.setCornerRadii(radii);
            view.setBackground(drawable);
        }
    }
}
