/*
 * Shows an empty FrameLayout painted in the current skin's white as the live tab; T0 paints it
 * again, so a skin switch takes effect without rebuilding the view.
 */
package com.lordemex.xyty.main.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.skin.support.content.res.SkinCompatResources;
import com.lordemex.xyty.baselib.R;

/** The main screen's live tab (router path "/LIVE/NewLiveMainFragment"). */
public class AnchorHomeFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(SkinCompatResources.c(inflater.getContext(), R.color.white));
        return view;
    }

    /** Re-applies the skin's colours after a skin change. */
    public void T0() {
        // getView is null before onCreateView and after the view is destroyed, so a skin change at
        // those times is skipped; the next onCreateView reads the colour afresh.
        if (getView() != null) {
            getView().setBackgroundColor(SkinCompatResources.c(requireContext(), R.color.white));
        }
    }
}
