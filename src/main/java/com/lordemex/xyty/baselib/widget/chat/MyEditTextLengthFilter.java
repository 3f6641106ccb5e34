package com.lordemex.xyty.baselib.widget.chat;

import android.text.InputFilter;

/** Keeps an input to at most max characters. */
public class MyEditTextLengthFilter extends InputFilter.LengthFilter {

    public MyEditTextLengthFilter(int max) {
        super(max);
    }
}
