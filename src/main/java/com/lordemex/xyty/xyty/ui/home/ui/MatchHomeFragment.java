/*
 * Hosts three score pages in a ViewPager with a sliding tab strip: the football list, then two
 * basketball lists built by the same fragment with indexes 0 and 1. Pages and titles are parallel
 * lists, so the page at position n is labelled by the title at position n, and both must change
 * together. The tab strip takes the same titles as an array when it is bound to the pager.
 */
package com.lordemex.xyty.xyty.ui.home.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lordemex.xyty.common.base.CommonFragmentAdapter;
import com.lordemex.xyty.xyty.R;
import com.lordemex.xyty.xyty.ui.match.scorelist.ui.basketball.OtherBasketballFragment;
import com.lordemex.xyty.xyty.ui.match.scorelist.ui.football.ScoreFootballFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The main screen's score tab (router path "/SCORE/MatchHomeFragment"): three pages with titles, the football
 * list, the basketball matches to come and the finished basketball matches.
 */
public class MatchHomeFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        List<Fragment> pages = Arrays.asList(new ScoreFootballFragment(), OtherBasketballFragment.newInstance(0), OtherBasketballFragment.newInstance(1));
        List<String> titles = Arrays.asList(getString(R.string.score_tab_football), getString(R.string.score_tab_basketball_upcoming),
                getString(R.string.score_tab_basketball_finished));
        ViewPager pager = view.findViewById(R.id.matchHomeContainer);
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        pager.setAdapter(new CommonFragmentAdapter(getChildFragmentManager(), pages, titles));
        // Keeping every page alive (the limit equals the page count) means swiping back to a page
        // does not rebuild it and reload its list.
        pager.setOffscreenPageLimit(pages.size());
        ((SlidingTabLayout) view.findViewById(R.id.matchHomeTabs)).setViewPager(pager, titles.toArray(new String[0]));
    }
}
