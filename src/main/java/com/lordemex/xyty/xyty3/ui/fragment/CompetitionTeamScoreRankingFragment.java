/*
 * Shows the team score ranking of one game as a vertical list. newInstance stores sportId in the
 * arguments, and onCreateView wraps the adapter in a RecyclerView. onViewCreated observes
 * rankingData before asking the fragment's CompetitionTeamVM for the ranking, and the list that
 * arrives replaces the adapter's rows.
 */
package com.lordemex.xyty.xyty3.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.xyty.baselib.data.CompetetionDataBean;
import com.lordemex.xyty.common.livedata.LiveDataObserver;
import com.lordemex.xyty.xyty3.ui.adapter.TeamScoreRankingAdapter;
import com.lordemex.xyty.xyty3.vm.CompetitionTeamVM;

import java.util.List;

/**
 * The team score ranking of one game (sportId), loaded when the page is created.
 */
public class CompetitionTeamScoreRankingFragment extends Fragment {
    /**
     * Kept across view rebuilds; each new RecyclerView takes the same adapter.
     */
    private final TeamScoreRankingAdapter adapter = new TeamScoreRankingAdapter();

    public static CompetitionTeamScoreRankingFragment newInstance(int sportId) {
        Bundle args = new Bundle();
        args.putInt("sportId", sportId);
        CompetitionTeamScoreRankingFragment fragment = new CompetitionTeamScoreRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Scoped to this fragment, so its rankingData is not shared with other pages.
        CompetitionTeamVM vm = new ViewModelProvider(this).get(CompetitionTeamVM.class);
        // Bound to the view's lifecycle, so the observer is dropped when the view is destroyed;
        // the next view adds it again and asks for the ranking again.
        vm.rankingData.observe(getViewLifecycleOwner(), new LiveDataObserver<List<CompetetionDataBean>>() {
            @Override
            public void onSuccess(List<CompetetionDataBean> data) {
                adapter.setNewData(data);
            }
        });
        vm.loadScoreRanking(requireArguments().getInt("sportId"));
    }
}
