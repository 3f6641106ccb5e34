/*
 * Loads the chosen day's football matches page by page through the view model's queryList and
 * groups them under league rows for ScoreFootballAdapter. Startup and pull-to-refresh request page
 * 1, and load-more requests pageNum + 1. renderList merges each response into the leagues map and
 * rebuilds the whole row list from that map. The leagues map and pageNum are the state shared
 * between requests: page 1 empties the map, and later pages add to it. Pending requests are held
 * in disposables and dropped when the view is destroyed.
 */
package com.lordemex.xyty.xyty.ui.match.scorelist.ui.football;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lordemex.xyty.baselib.constant.RouterIntent;
import com.lordemex.xyty.baselib.data.match.LeagueListItem;
import com.lordemex.xyty.baselib.data.match.MatchScheduleListItemBean;
import com.lordemex.xyty.baselib.data.response.MatchScheduleTodayResponse;
import com.lordemex.xyty.baselib.utils.TimeUtils;
import com.lordemex.xyty.common.base.BaseRefreshFragment;
import com.lordemex.xyty.xyty.R;
import com.lordemex.xyty.xyty.data.MatchScheduleScoreBean;
import com.lordemex.xyty.xyty.ui.match.manager.MatchHomeDataManager;
import com.lordemex.xyty.xyty.ui.match.scorelist.ui.basketball.BaseBasketballFragment;
import com.lordemex.xyty.xyty.ui.match.scorelist.vm.ScoreBasketballVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The score tab's football page: the football matches of the chosen day (today until one is chosen) under their
 * league rows, shown by ScoreFootballAdapter (a league row folds and unfolds its matches; playing and not started
 * matches are rows 1 and 2, finished ones the traditional row 6); pull to refresh, load the next page while pages
 * come full, tap a match to open it.
 */
public class ScoreFootballFragment extends BaseRefreshFragment {
    /**
     * Only queryList is used here; the sportId parameter, not this model's type, picks the sport.
     */
    private ScoreBasketballVM viewModel;
    private ScoreFootballAdapter adapter;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Keyed by leagueId and kept in the order leagues were first met, so league rows keep their
     * place when a later page adds matches to them.
     */
    private final Map<Integer, LeagueListItem> leagues = new LinkedHashMap<>();
    /**
     * The last page that was rendered, set only in renderList; after a failed load-more, the next
     * attempt asks for the same page again.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basketball_score;
    }

    public ScoreFootballAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void initVM() {
        viewModel = getViewModel(ScoreBasketballVM.class);
    }

    @Override
    protected void initView() {
        // Starts empty; every row arrives through setNewData in renderList.
        adapter = new ScoreFootballAdapter(1, new ArrayList<>(), getContext());
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        initRefreshLayout();
        // Off until the first page shows whether more matches may follow.
        setEnableLoadMore(false);
    }

    @Override
    protected void bindEvent() {
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // League rows fail the instanceof check, so only a match row's root view opens the
            // match.
            if (view.getId() == R.id.adapterRoot && adapter.getItem(position) instanceof MatchScheduleScoreBean) {
                RouterIntent.startMatchDetail(getContext(), ((MatchScheduleScoreBean) adapter.getItem(position)).match.matchId, 1, "指数");
            }
        });
    }

    @Override
    protected void initData() {
        onRefreshData();
    }

    @Override
    protected void onRefreshData() {
        // A refresh always restarts at page 1, which empties the grouped leagues in renderList.
        requestPage(1);
    }

    @Override
    protected void onLoadMoreData() {
        // Counts from the last page rendered successfully, not from the last page requested.
        requestPage(pageNum + 1);
    }

    private void requestPage(int page) {
        String date = MatchHomeDataManager.getInstance().getSelectedDate();
        Map<String, Object> map = new HashMap<>();
        // TextUtils.isEmpty covers both null and "", so having no chosen date falls back to today.
        map.put("date", TextUtils.isEmpty(date) ? TimeUtils.getToday() : date);
        // sportId 1 makes the shared query return football matches.
        map.put("sportId", 1);
        map.put("page", page);
        map.put("pageSize", BaseBasketballFragment.PAGE_SIZE);
        // Results are delivered on the main thread because renderList changes the adapter and the
        // refresh layout.
        disposables.add(viewModel.queryList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> renderList(data, page), error -> {
                    // On error both spinners stop, while the list and pageNum stay as they were.
                    getRefreshLayout().finishRefresh();
                    getRefreshLayout().finishLoadMore();
                }));
    }

    /**
     * A league row (open) and its matches in the order the adapter unfolds them: playing, not started, finished.
     * The first page replaces the leagues; a next page adds its matches to them (a folded league stays folded).
     */
    private void renderList(MatchScheduleTodayResponse data, int page) {
        if (page == 1) {
            leagues.clear();
        }
        pageNum = page;
        int count = 0;
        // The order of the three parts sets the order of rows inside a league; a null part counts
        // as empty.
        for (List<MatchScheduleListItemBean> part : Arrays.asList(data.unknown, data.uncoming, data.finished)) {
            for (MatchScheduleListItemBean match : part == null ? new ArrayList<MatchScheduleListItemBean>() : part) {
                // The first match of an unseen leagueId creates an open league row, named from
                // that match.
                LeagueListItem league = leagues.get(match.leagueId);
                if (league == null) {
                    league = new LeagueListItem();
                    league.leagueId = match.leagueId;
                    league.leagueName = match.leagueName;
                    league.isOpen = true;
                    leagues.put(match.leagueId, league);
                }
                // Row type from status: 1 gives 2, 3 gives 6, and any other status gives 1. A
                // match stored again under the same matchId takes the place of its earlier row.
                league.itemList.put(match.matchId, new MatchScheduleScoreBean(match.status == 1 ? 2 : match.status == 3 ? 6 : 1, match));
                // Counts only this response's matches, which decides load-more below.
                count++;
            }
        }
        List<MultiItemEntity> rows = new ArrayList<>();
        // The list is rebuilt from every league on each page; a folded league adds only its header
        // row.
        for (LeagueListItem league : leagues.values()) {
            rows.add(league);
            if (league.isOpen) {
                rows.addAll(league.itemList.values());
            }
        }
        adapter.setNewData(rows);
        getRefreshLayout().finishRefresh();
        getRefreshLayout().finishLoadMore();
        // A page with fewer than PAGE_SIZE matches, an empty one included, is taken as the last
        // page and turns load-more off.
        setEnableLoadMore(count >= BaseBasketballFragment.PAGE_SIZE);
    }

    @Override
    public void onDestroyView() {
        // clear disposes pending requests, so no callback reaches views that are gone, and it
        // leaves the container usable if the view is created again.
        disposables.clear();
        super.onDestroyView();
    }
}
