package com.lordemex.xyty.xyty3.ui.fragment;

import android.os.Bundle;

import com.lordemex.xyty.xyty3.vm.CompetitionTeamVM;

/**
 * The team detail's matches tab for one team (leagueId) of one game (sportId): the team's matches,
 * one row each, shown as the data tab shows its rows.
 */
public class CompetetionTeamMatchFragment extends CompetetionTeamDataFragment {
    public static CompetetionTeamMatchFragment newInstance(int leagueId, int sportId) {
        Bundle args = new Bundle();
        args.putInt("leagueId", leagueId);
        args.putInt("sportId", sportId);
        CompetetionTeamMatchFragment fragment = new CompetetionTeamMatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void load(CompetitionTeamVM vm, int sportId, int teamId) {
        vm.loadTeamMatches(sportId, teamId);
    }
}
