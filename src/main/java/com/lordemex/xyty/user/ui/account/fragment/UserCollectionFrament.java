package com.lordemex.xyty.user.ui.account.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lordemex.xyty.baselib.widget.placeholder.PlaceholderView;
import com.lordemex.xyty.user.R;

/**
 * A page of a user's content list: collections and browse history by type (headlines 1 and 4,
 * posts 2 and 5, micro videos 3), and, through the router, the tabs of the home page and publish
 * records. The lists are served by the content areas; this page shows the empty state.
 */
public class UserCollectionFrament extends Fragment {

    public static UserCollectionFrament newInstance(int type, long userId) {
        UserCollectionFrament fragment = new UserCollectionFrament();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putLong("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PlaceholderView view = new PlaceholderView(inflater.getContext());
        view.showEmpty(getString(R.string.nh));
        return view;
    }
}
