// Stand-in for the rxlife library (not served by any registry), under the short names the app calls: ties an
// Observable to a LifecycleOwner (disposed when it is destroyed) and delivers on the main thread.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;

public final class RxLife {

    private RxLife() {
    }

    /** For Observable.as: bound to the owner (null: not bound), delivered on the main thread. */
    public static <T> ObservableConverter<T, ObservableLife<T>> d(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }

    /** Same as {@link #d}. */
    public static <T> ObservableConverter<T, ObservableLife<T>> e(LifecycleOwner owner) {
        return d(owner);
    }
}
