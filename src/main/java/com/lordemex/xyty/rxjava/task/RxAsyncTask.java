package com.lordemex.xyty.rxjava.task;

/**
 * Work that runs on a background thread (doInThread, given the input) and hands its result to the main thread
 * (doInUIThread). Started with RxJavaUtils.runAsync.
 */
public abstract class RxAsyncTask<T, R> {

    private final T inData;

    public RxAsyncTask(T inData) {
        this.inData = inData;
    }

    public T getInData() {
        return inData;
    }

    public abstract R doInThread(T t);

    public abstract void doInUIThread(R r);
}
