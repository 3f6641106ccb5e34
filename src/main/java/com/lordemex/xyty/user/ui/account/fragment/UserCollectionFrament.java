package com.lordemex.xyty.user.ui.account.fragment;

import android.os.Bundle;

import com.lordemex.xyty.xyty1.ui.personal.view.info.InfoZoneFragment;

/**
 * A page of a user's content list: collections and browse history by type (headlines 1 and 4,
 * posts 2 and 5, micro videos 3), each item with its title and time as in the news zone.
 */
public class UserCollectionFrament extends InfoZoneFragment {

    public static UserCollectionFrament newInstance(int type, long userId) {
        UserCollectionFrament fragment = new UserCollectionFrament();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putLong("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String url() {
        return "/user/collection/list";
    }
}
