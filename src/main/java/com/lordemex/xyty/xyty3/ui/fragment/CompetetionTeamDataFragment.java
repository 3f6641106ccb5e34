/*
 * Shows one team's rows in a vertical list. newInstance puts the two ids in the arguments, and
 * onCreateView wraps the shared adapter in a RecyclerView. onViewCreated then gets the fragment's
 * CompetitionTeamVM, observes teamRowsData and calls load. load is the one step subclasses change:
 * CompetetionTeamMatchFragment swaps in the match request, and the same list shows those rows.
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

import com.lordemex.xyty.common.livedata.LiveDataObserver;
import com.lordemex.xyty.xyty3.model.CompetetionTeamInfoBean;
import com.lordemex.xyty.xyty3.ui.adapter.CompetetionTeamHonorAdapter;
import com.lordemex.xyty.xyty3.vm.CompetitionTeamVM;

import java.util.List;

/**
 * The team detail's data tab for one team (leagueId) of one game (sportId): the team's figures,
 * loaded when the page is created, one row each.
 */
public class CompetetionTeamDataFragment extends Fragment {
    /**
     * Created with the fragment, not the view, so a rebuilt view reattaches the same adapter and
     * its rows.
     */
    private final CompetetionTeamHonorAdapter adapter = new CompetetionTeamHonorAdapter();

    public static CompetetionTeamDataFragment newInstance(int leagueId, int sportId) {
        // The ids go into the arguments rather than fields so they come back when the system
        // recreates the fragment; the keys must match the ones read in onViewCreated.
        Bundle args = new Bundle();
        args.putInt("leagueId", leagueId);
        args.putInt("sportId", sportId);
        CompetetionTeamDataFragment fragment = new CompetetionTeamDataFragment();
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
        // Scoped to this fragment, so each tab gets its own view model and its own teamRowsData.
        CompetitionTeamVM vm = new ViewModelProvider(this).get(CompetitionTeamVM.class);
        // Bound to the view's lifecycle, so the observer goes away with the view and a rebuilt
        // view adds a fresh one.
        vm.teamRowsData.observe(getViewLifecycleOwner(), new LiveDataObserver<List<CompetetionTeamInfoBean>>() {
            @Override
            public void onSuccess(List<CompetetionTeamInfoBean> data) {
                adapter.setNewData(data);
            }
        });
        // sportId goes first and leagueId is passed as load's teamId.
        load(vm, requireArguments().getInt("sportId"), requireArguments().getInt("leagueId"));
    }

    /** Asks for this tab's rows. */
    protected void load(CompetitionTeamVM vm, int sportId, int teamId) {
        vm.loadTeamStat(sportId, teamId);
    }
}
