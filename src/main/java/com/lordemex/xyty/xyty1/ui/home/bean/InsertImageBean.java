package com.lordemex.xyty.xyty1.ui.home.bean;

/**
 * One step of inserting picked images into the editor: 1 measure the editor, 2 insert the image
 * whose path is the data, 3 done, 4 the Disposable of the work as data; any other state is a
 * failure with the Throwable as data.
 */
public class InsertImageBean {
    private final int state;
    private final Object data;

    public InsertImageBean(int state, Object data) {
        this.state = state;
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public Object getData() {
        return data;
    }
}
