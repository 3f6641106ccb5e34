// Stand-in for rxlife's ObservableLife (not served by any registry): subscribes on the main thread's terms and
// disposes when the owner's lifecycle ends.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ObservableLife<T> {

    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /** Subscribes; both consumers are called on the main thread, none after the owner is destroyed. */
    public Disposable b(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        if (owner == null) {
            // Every emission is moved to the main thread, even with no owner; rxlife does this
            // only for its asOnMain variants, and plain as() keeps the upstream's thread.
            return upstream.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
        }
        Lifecycle lifecycle = owner.getLifecycle();
        LifecycleEventObserver[] observer = new LifecycleEventObserver[1];
        Disposable disposable = upstream.observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onMain(() -> lifecycle.removeObserver(observer[0])))
                .subscribe(onNext, onError);
        observer[0] = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                disposable.dispose();
                lifecycle.removeObserver(observer[0]);
            }
        };
        Runnable bind = () -> {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                disposable.dispose();
            } else if (!disposable.isDisposed()) {
                lifecycle.addObserver(observer[0]);
            }
        };
        onMain(bind);
        return disposable;
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
