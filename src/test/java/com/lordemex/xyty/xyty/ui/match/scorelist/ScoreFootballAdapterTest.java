/*
 * Checks ScoreFootballAdapter two ways: rows built from short JSON are bound in a laid-out
 * RecyclerView through show(), and the football page fragment is loaded against a local server to
 * check league grouping, paging and the anchor link. The helpers share the list and adapter
 * fields. The page tests overwrite those fields with the fragment's own, so text() and view() read
 * from the page. The score model is a stored setting that changes how rows bind, so it is put back
 * after each test. Page tests point api.base.url at their server and clear it in finally.
 */
package com.lordemex.xyty.xyty.ui.match.scorelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.lordemex.xyty.baselib.data.match.LeagueListItem;
import com.lordemex.xyty.baselib.data.match.MatchEventBean;
import com.lordemex.xyty.baselib.data.match.MatchScheduleListItemBean;
import com.lordemex.xyty.common.utils.SpUtil;
import com.lordemex.xyty.xyty.R;
import com.lordemex.xyty.xyty.data.MatchScheduleScoreBean;
import com.lordemex.xyty.xyty.data.MatchScoreRootBean;
import com.lordemex.xyty.xyty.data.MatchTimeBean;
import com.lordemex.xyty.xyty.ui.detail.activity.MatchDetailActivity;
import com.lordemex.xyty.xyty.ui.home.ui.MatchHomeFragment;
import com.lordemex.xyty.xyty.ui.match.manager.MatchEventDataManager;
import com.lordemex.xyty.xyty.ui.match.manager.MatchHomeDataManager;
import com.lordemex.xyty.xyty.ui.match.scorelist.ui.basketball.OtherBasketballFragmentTest;
import com.lordemex.xyty.xyty.ui.match.scorelist.ui.football.ScoreFootballAdapter;
import com.lordemex.xyty.xyty.ui.match.scorelist.ui.football.ScoreFootballFragment;
import com.lordemex.xyty.xyty.ui.match.widget.ScoreModelTraditionDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ScoreFootballAdapterTest {
    /**
     * The application context serves the list and adapter, and in the page test it is where
     * started activities are caught.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    private RecyclerView list;
    private ScoreFootballAdapter adapter;

    /**
     * A match row of the given item type, its fields parsed from lenient JSON.
     */
    static MatchScheduleScoreBean row(int type, String json) {
        return new MatchScheduleScoreBean(type, new Gson().fromJson(json, MatchScheduleListItemBean.class));
    }

    /**
     * Builds a fresh adapter and list on each call, hands focusId to the adapter, and lays the
     * list out so every row has a holder.
     */
    private void show(List<MultiItemEntity> rows, int focusId) {
        adapter = new ScoreFootballAdapter(1, rows, app, focusId);
        list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        layout();
    }

    /**
     * 8000 px fits every row in these tests. The method is called again after expanding,
     * collapsing or replacing data, because view() reaches only rows the list has laid out.
     */
    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 8000);
    }

    private View view(int position, int id) {
        return adapter.getViewByPosition(list, position, id);
    }

    /**
     * Compares trimmed text, so leading or trailing spaces in a bound view don't count.
     */
    private String text(int position, int id) {
        return ((TextView) view(position, id)).getText().toString().trim();
    }

    @After
    public void clearSettings() {
        // Sets the score model back to 0 after each test so that the value 2 set in one test does
        // not change how rows bind in another.
        SpUtil.putInt("f_score_model", 0);
    }

    @Test
    public void bindsEveryRowType() {
        List<MultiItemEntity> rows = new ArrayList<>();
        rows.add(new MatchScoreRootBean("Today"));
        rows.add(new MatchTimeBean("2026-12-17"));
        // In-progress row: 2700 seconds played shows as 45', half scores 1 and 0 as 半1-0, focus 1
        // selects the star, and hasTips 1 shows the tip label while the material label stays
        // hidden.
        rows.add(row(1, "{matchId:21,leagueName:'Harbour League',status:2,statusCode:2,timePlayed:2700,hostTeamName:'Harbour',"
                + "guestTeamName:'Rivers',hostTeamScore:2,guestTeamScore:1,hostHalfScore:1,guestHalfScore:0,hasTips:1,focus:1}"));
        // Not-started row: the star is unselected and VS stands between the teams.
        rows.add(row(2, "{matchId:22,status:1,matchTime:0,hostTeamName:'Lakes',guestTeamName:'Meadow'}"));
        // Type 4 and type 5 rows show hotValue unchanged in tv_online_people_num: 1234 and 77.
        rows.add(row(4, "{matchId:23,status:3,hostTeamName:'Towers',guestTeamName:'Bridges',hostTeamScore:3,guestTeamScore:3,hotValue:1234}"));
        rows.add(row(5, "{matchId:24,status:1,hostTeamName:'Hillside',guestTeamName:'Northgate',hotValue:77}"));
        show(rows, -1);

        assertEquals("Today", text(0, R.id.vicTitleTv));
        assertEquals("2026-12-17", text(1, R.id.vicTitleTv));
        assertEquals("Harbour League", text(2, R.id.hisfrMatchNameTv));
        assertEquals("45'", text(2, R.id.hisfrLvModeTv));
        assertEquals("Harbour", text(2, R.id.hisfrMatchTeamLeftTv));
        assertEquals("2", text(2, R.id.hisfrMatchScoreLeftTv));
        assertEquals("1", text(2, R.id.hisfrMatchScoreRightTv));
        assertEquals("半1-0", text(2, R.id.tvHalfScore));
        assertEquals(true, view(2, R.id.hisfrStarIv).isSelected());
        assertEquals(false, view(3, R.id.hisfrStarIv).isSelected());
        assertEquals(View.VISIBLE, view(2, R.id.tv_tip).getVisibility());
        assertEquals(View.GONE, view(2, R.id.tv_material).getVisibility());
        assertEquals("VS", text(3, R.id.tx_vs));
        assertEquals("Meadow", text(3, R.id.hisfrMatchTeamRightTv));
        assertEquals("3", text(4, R.id.hisfrMatchScoreRightTv));
        assertEquals("1234", text(4, R.id.tv_online_people_num));
        assertEquals("VS", text(5, R.id.tx_vs));
        assertEquals("77", text(5, R.id.tv_online_people_num));
    }

    @Test
    public void leagueHeaderExpandsSortedAndCollapses() {
        LeagueListItem league = new LeagueListItem();
        league.leagueName = "Valley Cup";
        // itemList is keyed by match id. Inserted as A1 to A4, the rows come out in another order
        // below, so their order comes from sorting, not insertion.
        league.itemList.put(31, row(1, "{matchId:31,status:3,matchTime:2000,hostTeamName:'A1',guestTeamName:'B1'}"));
        league.itemList.put(32, row(2, "{matchId:32,status:1,matchTime:5000,hostTeamName:'A2',guestTeamName:'B2'}"));
        league.itemList.put(33, row(1, "{matchId:33,status:2,matchTime:9000,hostTeamName:'A3',guestTeamName:'B3'}"));
        league.itemList.put(34, row(2, "{matchId:34,status:1,matchTime:1000,hostTeamName:'A4',guestTeamName:'B4'}"));
        List<MultiItemEntity> rows = new ArrayList<>();
        rows.add(league);
        rows.add(new MatchTimeBean("end"));
        show(rows, -1);
        assertEquals("Valley Cup", text(0, R.id.tv_league_name));
        // Collapsed, the header counts its four matches, and the list holds only the header and
        // the end marker.
        assertEquals("4场", text(0, R.id.tv_match_count));

        // Expanding inserts the four matches after the header, 6 rows in all. The order A3 A4 A2
        // A1 puts status 2 first (A3), then status 1 by matchTime, 1000 before 5000 (A4, A2), then
        // status 3 (A1).
        view(0, R.id.rl_league_item).performClick();
        layout();
        assertEquals(6, adapter.getItemCount());
        StringBuilder order = new StringBuilder();
        for (int i = 1; i <= 4; i++) {
            order.append(text(i, R.id.hisfrMatchTeamLeftTv)).append(' ');
        }
        assertEquals("A3 A4 A2 A1", order.toString().trim());

        // A second click removes them again, leaving the end marker at position 1.
        view(0, R.id.rl_league_item).performClick();
        layout();
        assertEquals(2, adapter.getItemCount());
        assertEquals("end", text(1, R.id.vicTitleTv));
    }

    @Test
    public void scoreModelShowsOddsAndFollowedMatchShowsEventAxis() {
        // Score model 2 hides the started-match view and shows a one-line match and odds. The
        // events are saved under match 41 before binding so the row can find them.
        SpUtil.putInt("f_score_model", 2);
        MatchEventBean events = new Gson().fromJson("{hostEvents:[{time:23,name:'进球'}],guestEvents:[{time:67,name:'红牌'}]}", MatchEventBean.class);
        MatchEventDataManager.getInstance().saveMatchEvent(41, events);
        List<MultiItemEntity> rows = new ArrayList<>();
        rows.add(row(1, "{matchId:41,status:2,focus:1,hostTeamName:'Harbour',guestTeamName:'Rivers',hostTeamScore:1,"
                + "ods:{'2':{ovalue:'2.10',ovalue0Slash:'2.00'}}}"));
        rows.add(row(1, "{matchId:42,status:2,focus:0,hostTeamName:'Lakes',guestTeamName:'Meadow'}"));
        show(rows, -1);

        assertEquals(View.GONE, view(0, R.id.sfHasStartView).getVisibility());
        // The missing guestTeamScore reads as 0. The odds text is ovalue followed by ovalue0Slash
        // in brackets, taken from ods key '2'.
        assertEquals("Harbour 1-0 Rivers", text(0, R.id.tvModelMatch));
        assertEquals("2.10 (2.00)", text(0, R.id.tvModelOdds));
        // The followed match with saved events gets one axis child per event, host first; each
        // child's second view holds the minute and name.
        ViewGroup axis = (ViewGroup) view(0, R.id.scoreListEventLayout);
        assertEquals(View.VISIBLE, axis.getVisibility());
        assertEquals("23' 进球", ((TextView) ((ViewGroup) axis.getChildAt(0)).getChildAt(1)).getText().toString());
        assertEquals("67' 红牌", ((TextView) ((ViewGroup) axis.getChildAt(1)).getChildAt(1)).getText().toString());
        // Match 42, unfollowed and with no saved events, gets no axis.
        assertEquals(View.GONE, view(1, R.id.scoreListEventLayout).getVisibility());
    }

    @Test
    public void footballPageShowsTheDaysMatchesByLeagueAndItsAnchorsOpenTheLiveTab() throws Exception {
        // StandInServer on port 0 takes any free port, and the api.base.url property points the
        // app at it until finally clears it.
        StandInServer server = StandInServer.start(0);
        System.setProperty("api.base.url", server.url());
        try {
            // MatchHomeDataManager is one shared instance, so its selected date is reset before
            // the page loads.
            MatchHomeDataManager.getInstance().setSelectedDate(null);
            MatchHomeFragment home = OtherBasketballFragmentTest.showScoreTab();
            ScoreFootballFragment page = OtherBasketballFragmentTest.page(home, 0);
            // The served day gives one league with two matches, and the league is open when the
            // page first shows: 3 rows.
            OtherBasketballFragmentTest.waitFor(() -> page.getAdapter().getItemCount() == 3);
            adapter = page.getAdapter();
            list = OtherBasketballFragmentTest.layout(page);
            assertEquals("Harbour League", text(0, R.id.tv_league_name));
            assertEquals("2场", text(0, R.id.tv_match_count));
            assertEquals("Rivers", text(1, R.id.hisfrMatchTeamLeftTv));
            assertEquals("完", text(2, R.id.hisfrLvModeTv));
            assertEquals("3", text(2, R.id.hisfrMatchScoreRightTv));

            // Each anchor click starts the detail screen with that row's match id and sportType 1:
            // 5004 for row 1 and 5003 for row 2.
            view(1, R.id.anchor_view).performClick();
            Intent live = shadowOf(app).getNextStartedActivity();
            assertEquals(5004L, live.getLongExtra("matchId", 0));
            assertEquals(1, live.getIntExtra("sportType", 0));
            view(2, R.id.anchor_view).performClick();
            assertEquals(5003L, shadowOf(app).getNextStartedActivity().getLongExtra("matchId", 0));
            // Opened with the anchor's intent, the detail screen shows the live view and hides the
            // index list.
            MatchDetailActivity screen = Robolectric.buildActivity(MatchDetailActivity.class, live).setup().get();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.tvMatchLive).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.rvMatchIndex).getVisibility());

            // Clicking the league header collapses it to the header alone.
            view(0, R.id.rl_league_item).performClick();
            assertEquals(1, adapter.getItemCount());
        } finally {
            server.stop();
            System.clearProperty("api.base.url");
        }
    }

    @Test
    public void aFullFootballPageLetsTheNextPageAddItsMatchesToTheirLeague() throws Exception {
        List<String> pages = new CopyOnWriteArrayList<>();
        MockWebServer server = new MockWebServer();
        // Answers football requests (sportId 1) with 20 matches for page 1 and one match for any
        // later page, all in league 1; other requests get an empty list. A match id joins the
        // page, a 0 and the index, so page 1 gives 100 to 109 and 1010 to 1019, and page 2 gives
        // 200.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String page = request.getRequestUrl().queryParameter("page");
                List<String> matches = new ArrayList<>();
                // Each football request records its page. The list takes additions on the server's
                // thread while the test reads it.
                if ("1".equals(request.getRequestUrl().queryParameter("sportId")) && pages.add(page)) {
                    for (int i = 0; i < ("1".equals(page) ? 20 : 1); i++) {
                        matches.add("{\"matchId\":" + page + "0" + i + ",\"leagueId\":1,\"leagueName\":\"Harbour League\",\"status\":1}");
                    }
                }
                // List.toString joins the JSON objects with commas inside brackets, so the data
                // field is a JSON array, or [] when empty.
                return new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":{\"uncoming\":" + matches + "}}");
            }
        });
        server.start();
        // Requests go to the server's /app path.
        System.setProperty("api.base.url", server.url("/app").toString());
        try {
            MatchHomeDataManager.getInstance().setSelectedDate(null);
            ScoreFootballFragment page = OtherBasketballFragmentTest.page(OtherBasketballFragmentTest.showScoreTab(), 0);
            // The first page fills the league: the header plus 20 matches makes 21 rows.
            OtherBasketballFragmentTest.waitFor(() -> page.getAdapter().getItemCount() == 21);
            SmartRefreshLayout refresh = page.getView().findViewById(R.id.smartRefreshLayout);
            // A load-more asks for page 2. Its one match joins the same league, so the rows grow
            // to 22 under a single header counting 21.
            refresh.autoLoadMore();
            OtherBasketballFragmentTest.waitFor(() -> page.getAdapter().getItemCount() == 22);
            adapter = page.getAdapter();
            list = OtherBasketballFragmentTest.layout(page);
            assertEquals("21场", text(0, R.id.tv_match_count));
            // Exactly two football pages were requested, 1 then 2, and a further load-more no
            // longer starts after the one-match second page.
            assertEquals(Arrays.asList("1", "2"), pages);
            assertFalse(refresh.autoLoadMore());
        } finally {
            server.shutdown();
            System.clearProperty("api.base.url");
        }
    }

    @Test
    public void traditionalRowShowsCardsScoreAndPenaltyResult() {
        List<MultiItemEntity> rows = new ArrayList<>();
        // Finished type 6 row. Half scores 0 and 1 with corners 5 and 3 make 半0-1 角5-3. The long
        // home name is cut to six characters plus "...", and hotValue 3140 shows as 3.1K. The away
        // red-card count is absent, so its view is hidden.
        rows.add(row(6, "{matchId:61,leagueName:'Valley Cup',status:3,statusCode:50,hostTeamName:'Northgate Rovers',guestTeamName:'Lakes',"
                + "hostTeamScore:1,guestTeamScore:1,hostHalfScore:0,guestHalfScore:1,hotValue:3140,"
                + "penalty:{hostCorner:5,guestCorner:3,hostRed:1,guestYellow:2},"
                + "period:{Normaltime:{team1:1,team2:1},ot:{team1:0,team2:0},Penalties:{team1:4,team2:3}}}"));
        show(rows, 7);

        assertEquals(View.GONE, view(0, R.id.hisfrMatchNameTv).getVisibility());
        assertEquals("完", text(0, R.id.hisfrLvModeTv));
        assertEquals("半0-1 角5-3", text(0, R.id.hisfrMatchGradeTv));
        assertEquals("Northg...", text(0, R.id.iv_match_name_home));
        assertEquals("1", text(0, R.id.tv_red_card_home));
        assertEquals("2", text(0, R.id.tv_yellow_card_away));
        assertEquals(View.GONE, view(0, R.id.tv_red_card_away).getVisibility());
        assertEquals("1", text(0, R.id.hisfrMatchScoreLeftTv));
        assertEquals("3.1K", text(0, R.id.tv_online_people_num));
        // The final line comes from period: Normaltime 1-1, ot 0-0, Penalties 4-3. Since 4 > 3,
        // the host is named the winner, and overtimeLayout is shown.
        assertEquals("90分钟1-1,  加时0-0, 点球4-3, 主队胜出", text(0, R.id.tvFinalMatchInfo));
        assertEquals(View.VISIBLE, view(0, R.id.overtimeLayout).getVisibility());
    }

    @Test
    public void twoLegRoundShowsTheFirstLegAndNeutralGround() {
        // Binds the traditional row view directly, without an adapter.
        ScoreModelTraditionDataView row = new ScoreModelTraditionDataView(app);
        // incrementBean carries the match's own id. isMiddleMatch 1 puts the neutral-ground label
        // before the arena name, and boutNum 2 gives the second-leg line with the first leg's
        // score, Rivers 2-1 Harbour.
        MatchScheduleListItemBean match = new Gson().fromJson("{matchId:71,status:1,incrementBean:{matchId:71,isMiddleMatch:1,"
                + "ballArenaName:'Central Park',boutNum:2,roundCountChineseName:'八强',upBoutHostName:'Rivers',"
                + "upBoutHostTeamGetScore:2,upBoutAwayTeamGetScore:1,upBoutAwayName:'Harbour'}}", MatchScheduleListItemBean.class);
        row.setFinalScoreInfo(match);
        assertEquals("中立场/Central Park", ((TextView) row.findViewById(R.id.tvFinalMatchInfo)).getText().toString().trim());
        assertEquals("八强第二回合,上回合Rivers 2-1 Harbour", ((TextView) row.findViewById(R.id.tvFinalMatchScoreInfo)).getText().toString());

        // Once incrementBean's id no longer equals the match id 71, a fresh view shows none of
        // this info and overtimeLayout stays hidden.
        match.incrementBean.matchId = 72;
        ScoreModelTraditionDataView other = new ScoreModelTraditionDataView(app);
        other.setFinalScoreInfo(match);
        assertEquals(View.GONE, other.findViewById(R.id.overtimeLayout).getVisibility());
    }

    @Test
    public void traditionalRowShowsADrawAfterOvertimeAndNoRoundInfoOnceReboundToAMatchWithoutIt() {
        List<MultiItemEntity> rows = new ArrayList<>();
        // Overtime and ot are both 0-0 and there is no Penalties entry, so the line ends in a
        // draw. The round line comes from incrementBean as in the two-leg test.
        rows.add(row(6, "{matchId:62,status:3,hostTeamName:'Harbour',guestTeamName:'Rivers',hostTeamScore:1,guestTeamScore:1,"
                + "period:{Normaltime:{team1:1,team2:1},Overtime:{team1:0,team2:0},ot:{team1:0,team2:0}},"
                + "incrementBean:{matchId:62,boutNum:2,roundCountChineseName:'八强',upBoutHostName:'Rivers',"
                + "upBoutHostTeamGetScore:2,upBoutAwayTeamGetScore:1,upBoutAwayName:'Harbour'}}"));
        show(rows, -1);
        assertEquals("90分钟1-1,  加时0-0, 平局", text(0, R.id.tvFinalMatchInfo));
        assertEquals("八强第二回合,上回合Rivers 2-1 Harbour", text(0, R.id.tvFinalMatchScoreInfo));

        List<MultiItemEntity> next = new ArrayList<>();
        next.add(row(6, "{matchId:63,status:1,hostTeamName:'Lakes',guestTeamName:'Meadow'}"));
        // Replacing the data with match 63, which has no incrementBean, leaves overtimeLayout
        // hidden and shows the short home name whole.
        adapter.setNewData(next);
        layout();
        assertEquals("Lakes", text(0, R.id.iv_match_name_home));
        assertEquals(View.GONE, view(0, R.id.overtimeLayout).getVisibility());
    }
}
