/*
 * A small label in white text whose background is filled from the label's colour resource.
 */
package com.lordemex.xyty.xyty2.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lordemex.xyty.xyty2.entity.MaterialLabel;

/** Shows an expert's label as white text on the label's colour. */
public class MaterialLabelView extends AppCompatTextView {

    public MaterialLabelView(Context context) {
        this(context, null);
    }

    public MaterialLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(10);
        setTextColor(0xFFFFFFFF);
        // 4 dp of side padding in pixels, e.g. 12 px at density 3, with no vertical padding.
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
    }

    public void setLabel(MaterialLabel label) {
        setText(label.getText());
        // getColorRes must name an existing colour resource, since Resources.getColor throws for
        // an unknown id.
        setBackgroundColor(getResources().getColor(label.getColorRes()));
    }
}
