package com.lordemex.xyty.common.callback;

import androidx.lifecycle.LifecycleOwner;

/** A callback whose request is scoped to its owner's lifecycle (no owner: it runs to its end). */
public abstract class ScopeCallback<T> implements ApiCallback<T> {

    private final LifecycleOwner owner;

    public ScopeCallback(LifecycleOwner owner) {
        this.owner = owner;
    }

    public LifecycleOwner getOwner() {
        return owner;
    }
}
