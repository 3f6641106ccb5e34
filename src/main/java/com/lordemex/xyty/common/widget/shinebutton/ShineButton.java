/*
 * An AppCompatImageView whose setChecked stores a flag and mirrors it into the selected state.
 * isChecked reads that flag, so a direct setSelected call can make the two disagree.
 */
package com.lordemex.xyty.common.widget.shinebutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The follow star: a checkable image (selected state when checked). */
public class ShineButton extends AppCompatImageView {
    private boolean checked;

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
    }

    public boolean isChecked() {
        return checked;
    }
}
