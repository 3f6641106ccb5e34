package com.lordemex.xyty.xyty.ui.home.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lordemex.xyty.xyty.R;
import com.lordemex.xyty.xyty.ui.match.scorelist.ui.basketball.OtherBasketballFragment;

/** The main screen's score tab (router path "/SCORE/MatchHomeFragment"): the basketball score list. */
public class MatchHomeFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(R.id.matchHomeContainer);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.matchHomeContainer, OtherBasketballFragment.newInstance(0)).commitNow();
        }
    }
}
