/*
 * Wraps a borderless single-line EditText that fills this FrameLayout. The constructor copies hint
 * and inputType from the layout attributes, and the other methods pass text, watchers and the
 * typeface to that inner field.
 */
package com.lordemex.xyty.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * An input field whose text is read as a String. android:hint and android:inputType of the
 * layout apply to the inner field.
 */
public class AnimationEditText extends FrameLayout {
    private final EditText editText;

    public AnimationEditText(Context context) {
        this(context, null);
    }

    public AnimationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setBackground(null);
        editText.setSingleLine(true);
        // Indexes 0 and 1 of the TypedArray follow the order of this array.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint, android.R.attr.inputType});
        editText.setHint(a.getText(0));
        // Without android:inputType, the field takes plain text.
        editText.setInputType(a.getInt(1, InputType.TYPE_CLASS_TEXT));
        // The TypedArray must be recycled once it has been read.
        a.recycle();
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void addTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void setInputTypeFace(Typeface typeface) {
        editText.setTypeface(typeface);
    }

    /**
     * Callers that need more than these pass-throughs work on the inner field directly.
     */
    public EditText getEditText() {
        return editText;
    }
}
