/*
 * Carries a follow or unfollow of one user across screens over a single LiveEventBus channel. A
 * screen that changes a follow calls postFollowChangeEvent, and each screen that registered with
 * registerFollowChangeEvent gets the FollowState.
 */
package com.lordemex.xyty.common.data.bean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * A user was followed or unfollowed somewhere in the app; every screen that shows that user listens.
 */
public class FollowState {

    /**
     * Both methods use this one key, so every listener gets each change and must check getUserId
     * itself.
     */
    private static final String KEY_FOLLOW_CHANGE = "KEY_FOLLOW_STATE_CHANGE";

    private final boolean follow;
    private final String userId;

    public FollowState(boolean follow, String userId) {
        this.follow = follow;
        this.userId = userId;
    }

    public boolean isFollow() {
        return follow;
    }

    public String getUserId() {
        return userId;
    }

    public static void postFollowChangeEvent(boolean follow, String userId) {
        LiveEventBus.get(KEY_FOLLOW_CHANGE, FollowState.class).post(new FollowState(follow, userId));
    }

    /**
     * The observer is tied to the owner's lifecycle through LiveEventBus, so it needs no manual
     * unregistering.
     */
    public static void registerFollowChangeEvent(LifecycleOwner owner, Observer<FollowState> observer) {
        LiveEventBus.get(KEY_FOLLOW_CHANGE, FollowState.class).observe(owner, observer);
    }
}
