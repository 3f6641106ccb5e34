package com.lordemex.xyty.common.widget;

/**
 * The item a list dialog's user picked, with its position.
 */
public interface DialogInterface<T> {
    void onItemClick(T item, int position);
}
