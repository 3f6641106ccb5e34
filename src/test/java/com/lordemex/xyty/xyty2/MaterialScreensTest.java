/*
 * Robolectric tests of the material home fragment, the followed-experts list and expert search,
 * all run against NewsServer. The fragment is obtained through ARouter by its route, attached to a
 * bare AppCompatActivity and committed with commitNow, so its views exist before they are looked
 * up. Tests then click tabs and filters and use await with NewsServer.last and param to check the
 * query of the latest list or rank request. leagues briefly points api.base.url at the /app
 * segment so WorldCupDataManager loads league tabs from the mock server. Its finally-block call
 * clears that singleton again.
 */
package com.lordemex.xyty.xyty2;

import static com.lordemex.xyty.xyty2.NewsServer.await;
import static com.lordemex.xyty.xyty2.NewsServer.login;
import static com.lordemex.xyty.xyty2.NewsServer.start;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty2.view.ui.activity.LiveStartActivity;
import com.lordemex.xyty.xyty2.view.ui.activity.MatLibTDetailActivity;
import com.lordemex.xyty.xyty2.view.ui.adapter.SubscribeAdapter;
import com.lordemex.xyty.xyty2.view.ui.home.MaterialHomeFragment;
import com.lordemex.xyty.xyty2.view.widget.MaterialHomeTab;
import com.pelrorex.baselib.api.WorldCupDataManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MaterialScreensTest {
    /**
     * Assigned first in every test, because tearDown uses it without a null check.
     */
    private NewsServer server;

    @After
    public void tearDown() throws Exception {
        // Also destroys the screens started through NewsServer.start, which includes every bare
        // host activity used here.
        server.shutdown();
    }

    /**
     * Seven rank entries are served, and the rank list is expected to show six of them. The first
     * loads use list sportType 1 and rank type 3.
     */
    @Test
    public void materialTabShowsRanksAndListAndFiltersBySportLeagueAndRanking() throws Exception {
        server = new NewsServer()
                .ok("/material/rank", "[{\"userId\":\"1\"},{\"userId\":\"2\"},{\"userId\":\"3\"},{\"userId\":\"4\"},"
                        + "{\"userId\":\"5\"},{\"userId\":\"6\"},{\"userId\":\"7\"}]")
                .ok("/material/filter", "{\"items\":[{\"id\":\"36\",\"name\":\"英超\"},{\"id\":\"31\",\"name\":\"西甲\"}]}")
                .ok("/material/list", "[{\"id\":11,\"title\":\"周末稳胆\",\"price\":\"0\"}]");
        AppCompatActivity activity = start(AppCompatActivity.class, new Intent());
        MaterialHomeFragment fragment = (MaterialHomeFragment) ARouter.getInstance().build("/MATERIAL/MaterialFragment").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView ranks = activity.findViewById(R.id.rv_rank);
        // The wait covers both the rank adapter and the first list request, because the two
        // responses arrive independently.
        await(() -> ranks.getAdapter().getItemCount() == 6 && server.last("/material/list") != null);
        assertEquals("1", NewsServer.param(server.last("/material/list"), "sportType"));
        assertEquals("3", NewsServer.param(server.last("/material/rank"), "type"));

        ((ViewGroup) activity.findViewById(R.id.player_tab)).getChildAt(1).performClick();
        // Tapping the second player_tab child must change the rank request to type 2.
        await(() -> "2".equals(NewsServer.param(server.last("/material/rank"), "type")));

        // the football tab tapped again opens its league filter; picking 英超 reloads the list
        MaterialHomeTab tabs = activity.findViewById(R.id.x_tab_com);
        // selectTab(0) is the tap on the tab that is already selected, which opens the league
        // filter.
        tabs.selectTab(0);
        ViewGroup filters = activity.findViewById(R.id.layout_filter_Container);
        // The first filter row is expected to hold three children once /material/filter answers
        // with two leagues. Children 0 and 2 are then tapped, and the reload must carry
        // filters=36.
        await(() -> ((ViewGroup) filters.getChildAt(0)).getChildCount() == 3);
        ((ViewGroup) filters.getChildAt(0)).getChildAt(0).performClick();
        ((ViewGroup) filters.getChildAt(0)).getChildAt(2).performClick();
        await(() -> "36".equals(NewsServer.param(server.last("/material/list"), "filters")));

        // Switching to tab 1 must reload the list with sportType 2.
        tabs.selectTab(1);
        await(() -> "2".equals(NewsServer.param(server.last("/material/list"), "sportType")));
    }

    /** Has WorldCupDataManager fetch the league tabs (its path lies under the base address's /app segment). */
    private static void leagues(NewsServer server, String list) throws Exception {
        // The base is saved so it can be restored once the load has finished. The override lasts
        // only for this load, so later requests in the test use the plain base again.
        String base = System.getProperty("api.base.url");
        server.ok("/app-score/lable/matchLableList", list);
        System.setProperty("api.base.url", base + "/app");
        WorldCupDataManager.getInstance().load();
        // Splitting on "leagueId" counts its occurrences. Three leagues give four pieces and an
        // expected size of 3, and "[]" gives 1 - 1 = 0.
        await(() -> WorldCupDataManager.getInstance().getWorldCupList().size() == list.split("leagueId").length - 1);
        System.setProperty("api.base.url", base);
    }

    /**
     * Three leagues (88, 77, 66) make the fragment show league tabs. The first list request is
     * filtered by league 88, tab 3 asks by sportType 1, and the floating bar's third child asks
     * for league 66.
     */
    @Test
    public void withLeagueTabsEachTabAsksForItsOwnLeagueOrSport() throws Exception {
        server = new NewsServer().ok("/material/list", "[{\"id\":11,\"title\":\"周末稳胆\",\"price\":\"0\"}]");
        leagues(server, "[{\"leagueName\":\"世界杯\",\"leagueId\":88,\"sportType\":1},{\"leagueName\":\"NBA\",\"leagueId\":77,"
                + "\"sportType\":2},{\"leagueName\":\"欧洲杯\",\"leagueId\":66,\"sportType\":1}]");
        try {
            AppCompatActivity activity = start(AppCompatActivity.class, new Intent());
            activity.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, (MaterialHomeFragment) ARouter.getInstance().build("/MATERIAL/MaterialFragment").navigation())
                    .commitNow();
            await(() -> server.last("/material/list") != null);
            // Kept by identity, so the wait below detects any newer list request and not just a
            // changed value.
            RecordedRequest league = server.last("/material/list");
            assertEquals("88", NewsServer.param(league, "filters"));

            ((MaterialHomeTab) activity.findViewById(R.id.x_tab_com)).selectTab(3);
            await(() -> server.last("/material/list") != league);
            assertEquals("1", NewsServer.param(server.last("/material/list"), "sportType"));

            // logged out, the floating bar's third tab is a league, not the follow tab
            ((ViewGroup) activity.findViewById(R.id.tab_suspended)).getChildAt(2).performClick();
            await(() -> "66".equals(NewsServer.param(server.last("/material/list"), "filters")));
        } finally {
            // Runs even when an assertion fails, reloading an empty list so the
            // WorldCupDataManager singleton carries no league tabs into other tests.
            leagues(server, "[]");
        }
    }

    /**
     * Logged in as user 9, selecting tab 2 must request the subscribe list with userId=9. It must
     * also move the pager to page 1 and show the follow count of 2 from /material/attention/count.
     */
    @Test
    public void followTabShowsTheFollowedExpertsMaterials() throws Exception {
        server = new NewsServer().ok("/material/list/subscribe", "[{\"id\":12,\"title\":\"关注的方案\"}]")
                .ok("/material/attention/count", "\"2\"");
        login();
        AppCompatActivity activity = start(AppCompatActivity.class, new Intent());
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, (MaterialHomeFragment) ARouter.getInstance().build("/MATERIAL/MaterialFragment").navigation())
                .commitNow();
        ((MaterialHomeTab) activity.findViewById(R.id.x_tab_com)).selectTab(2);
        // the page asks for the logged-in user's followed experts' materials
        await(() -> server.requests.stream().anyMatch(r -> r.getPath().startsWith("/material/list/subscribe")
                && "9".equals(NewsServer.param(r, "userId"))));
        // Tab index 2 maps to pager page 1 on this screen.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        await(() -> "2".equals(((android.widget.TextView) activity.findViewById(R.id.tv_expert_attention_count)).getText().toString()));
    }

    /**
     * /user/attention has no registered answer and so gets the fallback success envelope. Tapping
     * the first row's follow control must post userId=5 with isCancel=true, flip the row's
     * isAttention to false and show the zf toast.
     */
    @Test
    public void followedExpertsListAndUnfollowFromTheList() throws Exception {
        server = new NewsServer().ok("/material/expert/focus/list",
                "{\"list\":[{\"userId\":5,\"isAttention\":true,\"nickname\":\"老李\"}]}");
        login();
        LiveStartActivity activity = start(LiveStartActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.rvSubscribe);
        SubscribeAdapter adapter = (SubscribeAdapter) list.getAdapter();
        await(() -> adapter.getData().size() == 1);
        // Measure and layout give the list a size so that view holders exist for
        // findViewHolderForAdapterPosition.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.flow_expert_attention).performClick();
        await(() -> !adapter.getData().get(0).isAttention);
        assertEquals("5", NewsServer.param(server.last("/user/attention"), "userId"));
        assertEquals("true", NewsServer.param(server.last("/user/attention"), "isCancel"));
        assertEquals(activity.getString(R.string.zf), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFollowListShowsTheEmptyView() throws Exception {
        // No login here: the empty list alone must be enough to reveal frame_empty.
        server = new NewsServer().ok("/material/expert/focus/list", "{\"list\":[]}");
        LiveStartActivity activity = start(LiveStartActivity.class, new Intent());
        await(() -> activity.findViewById(R.id.frame_empty).getVisibility() == android.view.View.VISIBLE);
    }

    /**
     * Whitespace-only input must show the zd toast. A real keyword must send keyword=老王 and fill
     * the TAG_02 results fragment with one row.
     */
    @Test
    public void expertSearchRejectsEmptyInputAndShowsTheFoundExperts() throws Exception {
        server = new NewsServer().ok("/material/expert/search", "[{\"userId\":\"7\",\"nickname\":\"老王\",\"winRate\":\"68\"}]");
        MatLibTDetailActivity activity = start(MatLibTDetailActivity.class, new Intent());
        EditText input = activity.findViewById(R.id.etInput);
        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(activity.getString(R.string.zd), ShadowToast.getTextOfLatestToast());

        input.setText("老王");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait first checks that the fragment exists, because it only appears after the
        // search.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("TAG_02") != null
                && ((RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("TAG_02").getView()
                .findViewById(R.id.rv_search)).getAdapter().getItemCount() == 1);
        assertEquals("老王", NewsServer.param(server.last("/material/expert/search"), "keyword"));
    }
}
