/*
 * Shows one match. initData fetches the match header by the matchId extra, fills the team, score
 * and status views, and only then starts loading odds, because those queries need the match's id
 * and sportId. Odds load in two stages: first the list of odds companies, then a separate
 * asynchronous query for each company and each of three play types. Each answer stores its rows in
 * a sorted map under a fixed slot number and then rebuilds the whole adapter list from that map,
 * so the rows keep company-then-play order whatever order the answers arrive in. The two tabs only
 * switch visibility between the odds list and the live view.
 */
package com.lordemex.xyty.xyty.ui.detail.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lordemex.xyty.baselib.constant.RouterIntent;
import com.lordemex.xyty.baselib.data.live.data.entity.DetailsIndexItem;
import com.lordemex.xyty.baselib.data.match.ConstantStatusCode;
import com.lordemex.xyty.common.base.BaseActivity;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.common.callback.ScopeCallback;
import com.lordemex.xyty.main.ui.adapter.GsIndexAdapter;
import com.lordemex.xyty.xyty.R;
import com.lordemex.xyty.xyty.data.MatchIndex;
import com.lordemex.xyty.xyty.data.MatchItemBean;
import com.lordemex.xyty.xyty.data.QueryOdsBookBeen;
import com.pelrorex.baselib.api.MatchHttpApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A match's screen (router path RouterIntent.PATH_MATCH_DETAIL; extras matchId, sportType, tab): the match's teams,
 * score and status, and its tabs, the odds of each odds company (GsIndexAdapter) and the live tab; the tab that the
 * extra names is selected, else the odds.
 */
@Route(path = RouterIntent.PATH_MATCH_DETAIL)
public class MatchDetailActivity extends BaseActivity {
    /**
     * Play names indexed by type minus 1 for types 1 to 3; basketball (sportId 2) uses the second
     * array and every other sport uses the first.
     */
    private static final String[] FOOTBALL_PLAYS = {"让球", "胜平负", "大小球"};
    private static final String[] BASKETBALL_PLAYS = {"让分", "胜负", "大小分"};
    private final MatchHttpApi api = new MatchHttpApi();
    private final GsIndexAdapter indexAdapter = new GsIndexAdapter();
    /** The odds rows by company and play, in the order of the companies. */
    private final Map<Integer, List<DetailsIndexItem>> indexes = new TreeMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_detail;
    }

    @Override
    protected void initView() {
        RecyclerView list = findViewById(R.id.rvMatchIndex);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(indexAdapter);
        String[] tabs = {getString(R.string.score_tab_odds), getString(R.string.score_tab_live)};
        SegmentTabLayout tabLayout = findViewById(R.id.matchDetailTabs);
        tabLayout.setTabData(tabs);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // indexOf gives -1 when the extra is missing or matches neither tab title, and max turns
        // that into 0, the odds tab; an extra equal to the live title selects 1.
        int tab = Math.max(0, Arrays.asList(tabs).indexOf(getIntent().getStringExtra("tab")));
        tabLayout.setCurrentTab(tab);
        // Visibility is also set here directly, so the first tab's view is shown without waiting
        // for a select callback.
        showTab(tab);
    }

    private void showTab(int position) {
        findViewById(R.id.rvMatchIndex).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tvMatchLive).setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        // The extra is read as a long and narrowed to int, so a missing extra asks for match 0.
        api.fetchMatchItem((int) getIntent().getLongExtra("matchId", 0), new ScopeCallback<MatchItemBean>(this) {
            @Override
            public void onSuccess(MatchItemBean match) {
                showMatch(match);
                loadIndexes(match);
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastMsgShort(msg);
            }
        });
    }

    private void showMatch(MatchItemBean match) {
        ((TextView) findViewById(R.id.tvMatchHost)).setText(match.getHostTeamFullName());
        ((TextView) findViewById(R.id.tvMatchGuest)).setText(match.getGuestTeamFullName());
        ((TextView) findViewById(R.id.tvMatchScore)).setText(match.matchStatus == 1 ? "VS" : match.hostScore + "-" + match.guestScore);
        ((TextView) findViewById(R.id.tvMatchStatus)).setText(ConstantStatusCode.getSCString(match.matchTime, match.matchStatus, 0, 0, 0, match.sportId));
    }

    /** The odds companies, then each one's lines of every play, a row a line. */
    private void loadIndexes(MatchItemBean match) {
        // The adapter is given the match before any odds rows arrive.
        indexAdapter.setMatchItem(match);
        api.getOdsBooks(new LifecycleCallback<List<QueryOdsBookBeen>>(this) {
            @Override
            public void onSuccess(List<QueryOdsBookBeen> books) {
                for (int i = 0; i < books.size(); i++) {
                    for (int type = 1; type <= 3; type++) {
                        // Slot = company index × 3 + type − 1, so company 0 fills slots 0–2 and
                        // company 1 fills 3–5; the TreeMap orders the rows by this slot.
                        queryIndexes(match, books.get(i), i * 3 + type - 1, type);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    private void queryIndexes(MatchItemBean match, QueryOdsBookBeen book, int order, int type) {
        // Label for each row of this query, the company's bookName followed by the play name; for
        // example, a football query of type 2 ends in "胜平负".
        String playName = book.bookName + " " + (match.sportId == 2 ? BASKETBALL_PLAYS : FOOTBALL_PLAYS)[type - 1];
        api.queryMatchIndexes(String.valueOf(match.getMatchId()), book.bookId, String.valueOf(type), new ScopeCallback<List<MatchIndex>>(this) {
            @Override
            public void onSuccess(List<MatchIndex> lines) {
                List<DetailsIndexItem> rows = new ArrayList<>();
                for (MatchIndex line : lines) {
                    rows.add(new DetailsIndexItem(0, playName, line));
                }
                // put replaces the slot's earlier rows, so a repeated answer for the same company
                // and play does not duplicate rows, and an empty answer clears that slot.
                indexes.put(order, rows);
                // The full list is rebuilt from every stored slot on each answer, so rows that
                // arrived earlier are kept and rows that arrive late still land in slot order.
                List<DetailsIndexItem> all = new ArrayList<>();
                for (List<DetailsIndexItem> part : indexes.values()) {
                    all.addAll(part);
                }
                indexAdapter.setNewData(all);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }
}
