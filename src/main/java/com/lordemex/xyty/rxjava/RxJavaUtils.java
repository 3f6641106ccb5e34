package com.lordemex.xyty.rxjava;

import com.lordemex.xyty.rxjava.task.RxAsyncTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs tasks off the main thread.
 */
public class RxJavaUtils {

    /** doInThread on an I/O thread, then doInUIThread with its result (null allowed) on the main thread. */
    public static <T, R> Disposable runAsync(RxAsyncTask<T, R> task) {
        CompositeDisposable disposables = new CompositeDisposable();
        disposables.add(Schedulers.io().scheduleDirect(() -> {
            R result = task.doInThread(task.getInData());
            if (!disposables.isDisposed()) {
                disposables.add(AndroidSchedulers.mainThread().scheduleDirect(() -> task.doInUIThread(result)));
            }
        }));
        return disposables;
    }
}
