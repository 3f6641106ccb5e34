/*
 * Hosts the hot news list as a child fragment: onCreateView returns a bare FrameLayout with a
 * fixed id, and onViewCreated adds the list into that container once.
 */
package com.lordemex.xyty.xyty1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lordemex.xyty.xyty1.ui.home.view.InfoHotListFragment;

/** The main screen's news tab (router path "/INFORMATION/HomeInformationFragment"): the hot news list. */
public class HomeInformationFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        // The id must match the container id used by the child transaction in onViewCreated, or
        // the add has no view to attach the list to.
        layout.setId(R.id.news_home_container);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only on a fresh start, because after recreation the child fragment manager restores
        // the earlier list itself and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.news_home_container, InfoHotListFragment.createInstance("hot", 1, "", "", ""))
                    .commit();
        }
    }
}
