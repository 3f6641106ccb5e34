package com.lordemex.xyty.common.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One background thread for work that must run in order. */
public class SingleThreadPool {

    private static final SingleThreadPool INSTANCE = new SingleThreadPool();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static SingleThreadPool b() {
        return INSTANCE;
    }

    public void a(Runnable task) {
        executor.execute(task);
    }
}
