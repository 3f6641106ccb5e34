package com.lordemex.xyty.common.callback;

import androidx.lifecycle.LifecycleOwner;

/** A callback whose request ends with its owner's lifecycle (no owner: it runs to its end). */
public abstract class LifecycleCallback<T> implements ApiCallback<T> {

    private final LifecycleOwner owner;

    public LifecycleCallback(LifecycleOwner owner) {
        this.owner = owner;
    }

    public LifecycleOwner getOwner() {
        return owner;
    }
}
