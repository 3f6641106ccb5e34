/*
 * A single process-wide holder of the time, in System.currentTimeMillis milliseconds, of the last
 * successful basketball list load; it stays 0 until BaseBasketballFragment.requestData first
 * succeeds.
 */
package com.lordemex.xyty.xyty.ui.match.manager;

/** When the basketball list last loaded from the server. */
public class BasketballDataManager {
    private static final BasketballDataManager INSTANCE = new BasketballDataManager();
    private long lastRefreshTime;

    public static BasketballDataManager getInstance() {
        return INSTANCE;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public void setLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }
}
