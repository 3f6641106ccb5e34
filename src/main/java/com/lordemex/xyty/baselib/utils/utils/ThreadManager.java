/*
 * One shared ThreadPoolProxy runs periodic tasks on a single background thread. b creates that
 * thread lazily and a shuts it down; calling b after a starts a fresh thread.
 */
package com.lordemex.xyty.baselib.utils.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** The app's timer thread. */
public class ThreadManager {

    private static final ThreadPoolProxy TIMER = new ThreadPoolProxy();

    public static ThreadPoolProxy a() {
        return TIMER;
    }

    public static class ThreadPoolProxy {

        private ScheduledExecutorService executor;

        /** Runs the task every periodSeconds seconds, the first time after one period. */
        public synchronized void b(Runnable task, long periodSeconds) {
            if (executor == null) {
                executor = Executors.newSingleThreadScheduledExecutor();
            }
            // Tasks share the one thread, so a slow task delays the others, and a task that throws
            // is not run again.
            executor.scheduleAtFixedRate(task, periodSeconds, periodSeconds, TimeUnit.SECONDS);
        }

        /** Stops every task. */
        public synchronized void a() {
            if (executor != null) {
                executor.shutdownNow();
                executor = null;
            }
        }
    }
}
