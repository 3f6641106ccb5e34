package com.lordemex.xyty.common.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A pool for the screens' background work. */
public class UISupportThreadPool {

    private static final UISupportThreadPool INSTANCE = new UISupportThreadPool();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static UISupportThreadPool b() {
        return INSTANCE;
    }

    /** Runs the task on a pool thread. */
    public void a(Runnable task) {
        executor.execute(task);
    }
}
