/*
 * Robolectric tests of esports screens: team ranking tabs, the match filter, team honours,
 * notification settings and team detail, run against ESportsServer. Screens start either directly
 * or through startedBy, which runs a screen's static starter on a LiveSquareActivity host and
 * builds the screen from the intent that starter launched, so the starter's extras are covered
 * too. row forces a layout before reading a view holder. Several tests take requests from
 * ESportsServer's server field in arrival order. Shared singletons carry state that the assertions
 * read, namely LiveEventBus, MatchFilterManager, MatchNoticeManager and LoginManager.
 */
package com.lordemex.xyty.xyty3;

import static com.lordemex.xyty.xyty3.ESportsServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.flyco.tablayout.SlidingTabLayout;
import com.lordemex.xyty.common.widget.viewpager.NoScrollViewPager;
import com.lordemex.xyty.xyty3.ui.activity.PubArtActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.manager.MatchNoticeManager;
import com.lordemex.xyty.xyty3.ui.activity.CommentListActivity;
import com.lordemex.xyty.xyty3.ui.activity.StreamAnalyticsActivity;
import com.lordemex.xyty.xyty3.ui.activity.SubmitFeedbackActivity;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.lordemex.xyty.xyty3.manager.MatchFilterManager;
import com.lordemex.xyty.xyty3.ui.activity.FollowListActivity;
import com.lordemex.xyty.xyty3.ui.activity.LiveSquareActivity;
import com.lordemex.xyty.xyty3.ui.activity.SkinMActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ESportsScreensTest {
    /**
     * Left null by tests that need no network, such as the notification settings test, which is
     * why tearDown checks it.
     */
    private ESportsServer server;

    @After
    public void tearDown() throws Exception {
        // Skips closing when the test created no server.
        if (server != null) {
            server.close();
        }
    }

    /**
     * Unlike NewsServer.start, the controller is not kept, so screens started here are not
     * destroyed at tearDown.
     */
    private static <T extends android.app.Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(ApplicationProvider.getApplicationContext(), cls)).setup().get();
    }

    /** A screen started the way its static starter starts it (starter run on a host screen). */
    private static <T extends android.app.Activity> T startedBy(Class<T> cls, java.util.function.Consumer<android.app.Activity> starter) {
        // The host only serves as the context that records the intent the starter launches.
        LiveSquareActivity host = Robolectric.buildActivity(LiveSquareActivity.class).setup().get();
        starter.accept(host);
        // getNextStartedActivity returns the intent the starter launched, extras included, and the
        // screen is built from it.
        return Robolectric.buildActivity(cls, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Lays the list out at 1000x2000 so view holders exist for the position asked for. It is
     * called before each read so newly loaded rows are laid out too.
     */
    private static android.view.View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Four game tabs are expected, with DOTA2 first and 王者荣耀 fourth. The DOTA2 page shows two
     * ranked teams, and tapping the third tab's title parent moves the pager to page 2.
     */
    @Test
    public void teamRankingShowsOneTabPerGameEachWithItsRanking() throws Exception {
        // Two answers are registered: one keyed with sportId=5 holding two teams, and one for the
        // bare path holding an empty list.
        server = new ESportsServer()
                .ok("/esport/team/scoreRanking?sportId=5", "[{\"id\":1,\"teamName\":\"Spirit\",\"worldRank\":1,\"score\":\"980\"},{\"id\":2,\"teamName\":\"Liquid\",\"worldRank\":2,\"score\":\"870\"}]")
                .ok("/esport/team/scoreRanking", "[]");
        PubArtActivity activity = start(PubArtActivity.class, new Intent());
        SlidingTabLayout tabs = activity.findViewById(R.id.stl_match_tab);
        NoScrollViewPager pager = activity.findViewById(R.id.vp_match_home);
        assertEquals(4, tabs.getTabCount());
        assertEquals("DOTA2", tabs.getTitleView(0).getText().toString());
        assertEquals("王者荣耀", tabs.getTitleView(3).getText().toString());

        // The pager's first child is read as the DOTA2 ranking list.
        RecyclerView dota = (RecyclerView) pager.getChildAt(0);
        await(() -> dota.getAdapter().getItemCount() == 2);
        dota.measure(0, 0);
        dota.layout(0, 0, 1000, 1000);
        // Position 1 is the second team, Liquid.
        TextView name = dota.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_ranking_name);
        assertEquals("Liquid", name.getText().toString());
        ((android.view.View) tabs.getTitleView(2).getParent()).performClick();
        assertEquals(2, pager.getCurrentItem());
    }

    /**
     * The filter for sport 6 on 2024-05-01 offers TI (3 matches), Major (5) and DPC (2), so the
     * counter's total is 3+5+2=10. Tapping TI and Major gives 8, and reverse select leaves only
     * DPC with 2. Select all disables its button, and tapping Major then leaves TI and DPC.
     * Confirm saves those two, posts one change and finishes.
     */
    @Test
    public void matchFilterPicksAndSavesTheSelectionForTheGameAndDate() throws Exception {
        server = new ESportsServer().ok("/esport/match/filters",
                "[{\"id\":\"1\",\"name\":\"TI\",\"number\":3},{\"id\":\"2\",\"name\":\"Major\",\"number\":5},{\"id\":\"3\",\"name\":\"DPC\",\"number\":2}]");
        List<Boolean> changes = new ArrayList<>();
        // The observer is attached before the screen starts, so the single post from confirm is
        // captured.
        LiveEventBus.get("MATCH_FILTER_CHANGE6", Boolean.class).observeForever(changes::add);
        FollowListActivity page = startedBy(FollowListActivity.class, host -> FollowListActivity.startFollowList(host, 6, "2024-05-01"));
        RecyclerView list = page.findViewById(R.id.rcv_filter_list);
        await(() -> list.getAdapter().getItemCount() == 3);
        // The first request taken is the filter fetch, query included.
        assertEquals("/esport/match/filters?sportId=6&date=2024-05-01", server.server.takeRequest().getPath());
        assertEquals("已选0/10场", text(page, R.id.tv_filter_select_result));
        assertFalse(page.findViewById(R.id.btn_filter_confirm).isEnabled());

        row(list, 0).performClick();
        row(list, 1).performClick();
        assertEquals("已选8/10场", text(page, R.id.tv_filter_select_result));
        page.findViewById(R.id.tv_filter_reverse_select).performClick();
        assertEquals("已选2/10场", text(page, R.id.tv_filter_select_result));
        page.findViewById(R.id.tv_filter_all_select).performClick();
        assertFalse(page.findViewById(R.id.tv_filter_all_select).isEnabled());
        row(list, 1).performClick();

        page.findViewById(R.id.btn_filter_confirm).performClick();
        // Idling lets posted work, including the change event, run before the counts are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, MatchFilterManager.getInstance().getFilters(6, "2024-05-01").size());
        assertEquals("DPC", MatchFilterManager.getInstance().getFilters(6, "2024-05-01").get(1).name);
        assertEquals(1, changes.size());
        assertTrue(page.isFinishing());
    }

    /**
     * Team 11 of sport 5. The statistics form a header row ahead of the honour records, so page
     * 1's two records make three rows and page 2's one record makes four. After page 2 of 2,
     * autoLoadMore must return false.
     */
    @Test
    public void honoursShowTheCountsHeaderThenPageThroughTheList() throws Exception {
        server = new ESportsServer()
                .ok("/esport/team/honor/statistics", "{\"firstCount\":\"3\",\"secondCount\":\"2\",\"thirdCount\":\"1\"}")
                .ok("/esport/team/honor/list?sportId=5&teamId=11&page=1&size=10",
                        "{\"records\":[{\"leftText\":\"TI 2023\",\"rightText\":\"冠军\"},{\"leftText\":\"Riyadh\"}],\"current\":1,\"pages\":2}")
                .ok("/esport/team/honor/list?sportId=5&teamId=11&page=2&size=10",
                        "{\"records\":[{\"leftText\":\"Lima Major\"}],\"current\":2,\"pages\":2}");
        SkinMActivity page = startedBy(SkinMActivity.class, host -> SkinMActivity.start(host, 11, 5, "logo.png"));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 3);
        // Position 0 is the header holding the champion and third-place counts.
        android.view.View header = row(list, 0);
        assertEquals("3", ((TextView) header.findViewById(R.id.tv_champion_times)).getText().toString());
        assertEquals("1", ((TextView) header.findViewById(R.id.tv_third_times)).getText().toString());
        assertEquals("TI 2023", ((TextView) row(list, 1).findViewById(R.id.tv_honor_left)).getText().toString());

        SmartRefreshLayout refresh = page.findViewById(R.id.smartRefreshLayout);
        refresh.autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("Lima Major", ((TextView) row(list, 3).findViewById(R.id.tv_honor_left)).getText().toString());
        // Page 1's rows must survive the load of page 2.
        assertEquals("TI 2023", ((TextView) row(list, 1).findViewById(R.id.tv_honor_left)).getText().toString());
        assertFalse("the last page ends load more", refresh.autoLoadMore());
    }
    @Test
    public void notificationSettingsKeepSwitchesAndCountsAndOpenTheInfoPage() throws Exception {
        // No server here, because the page reads and writes MatchNoticeManager settings. The
        // counters start at 0 of 4 DOTA2 events and 0 of 7 LoL events.
        SubmitFeedbackActivity page = startedBy(SubmitFeedbackActivity.class, SubmitFeedbackActivity::start);
        assertEquals("0/4", text(page, R.id.tv_match_dota2));
        assertEquals("0/7", text(page, R.id.tv_lol_notif));
        assertEquals("关注的比赛", text(page, R.id.tv_notif_scope));

        page.findViewById(R.id.rb_match_mute).performClick();
        page.findViewById(R.id.rb_match_vibrate).performClick();
        // Tapping mute and then vibrate must leave mute on and vibrate off.
        assertTrue(MatchNoticeManager.isMuteEnabled());
        assertFalse(MatchNoticeManager.isVibrateEnabled());

        // two DOTA2 events on, then the row shows 2 of 4
        page.findViewById(R.id.ll_match_dota2).performClick();
        // The dialog's options sit inside the first child of its content view and are reached by
        // index.
        ViewGroup events = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup boxes = (ViewGroup) events.getChildAt(0);
        boxes.getChildAt(0).performClick();
        boxes.getChildAt(3).performClick();
        // Idling after the dismiss lets any posted update run before the row's counter is read.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/4", text(page, R.id.tv_match_dota2));
        // With boxes 0 and 3 ticked, the stored DOTA2 setting must report five kills on.
        assertTrue(MatchNoticeManager.getDotaSetting(false).getFiveKills());

        page.findViewById(R.id.ll_notif_scope).performClick();
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        // The scope dialog's first option must switch the row to all matches.
        assertEquals("全部比赛", text(page, R.id.tv_notif_scope));

        page.findViewById(R.id.ll_Language_switch).performClick();
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // Idling lets the display choice reach the row before its text is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("传统横版", text(page, R.id.tv_language));

        page.findViewById(R.id.ll_tips_match_info).performClick();
        Intent info = shadowOf(page).getNextStartedActivity();
        // Built from the captured intent, so the info page receives the extras the settings page
        // sent.
        StreamAnalyticsActivity infoPage = Robolectric.buildActivity(StreamAnalyticsActivity.class, info).setup().get();
        assertEquals("APP内比赛信息设置", text(infoPage, R.id.titlebar_title));
        // The info page must hide its confirm button in the title bar.
        assertEquals(View.GONE, infoPage.findViewById(R.id.tv_title_bar_sure).getVisibility());
    }

    @Test
    public void teamDetailShowsTheTeamAndFollowsAfterLogin() throws Exception {
        // Team 11 of sport 5. The page title must show Spirit, and three requests go out in no
        // fixed order, one of them the team data with tournamentId -1 and type 1. While logged
        // out, a tap on follow sends nothing. Saving a user and posting KEY_UserLoginSuccess then
        // sends the follow, and a second tap unfollows.
        server = new ESportsServer()
                .ok("/esport/team/data", "{\"id\":11,\"teamName\":\"Spirit\",\"isFollow\":0,\"worldRank\":3,\"countryName\":\"RU\",\"establishDate\":\"2015-12-01\",\"playerAge\":\"21\"}")
                .ok("/esport/team/follow", "\"\"")
                .ok("/esport/team/unfollow", "\"\"");
        CommentListActivity page = startedBy(CommentListActivity.class, host -> CommentListActivity.startCommentList(host, 11, 5));
        await(() -> "Spirit".equals(text(page, R.id.tv_center_text)));
        // the team and its two tabs' rows, in no fixed order
        java.util.Set<String> paths = new java.util.HashSet<>();
        // Three takes cover the team data and the two tabs' loads, whatever order they arrived in.
        for (int i = 0; i < 3; i++) {
            paths.add(server.server.takeRequest().getPath());
        }
        assertTrue(paths.contains("/esport/team/data?sportId=5&teamId=11&tournamentId=-1&type=1"));
        assertEquals("3", text(page, R.id.tv_rank_no));
        // The team data has no score field, and the page must show "-" for it.
        assertEquals("-", text(page, R.id.tv_score));
        assertEquals("2015-12-01", text(page, R.id.tv_publish_time));
        ((View) ((com.flyco.tablayout.SlidingTabLayout) page.findViewById(R.id.stl_match_sub_tab)).getTitleView(2).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup info = (ViewGroup) ((NoScrollViewPager) page.findViewById(R.id.vp_match_sub)).getChildAt(2);
        // The info tab's page is expected to hold four children.
        assertEquals(4, info.getChildCount());

        // logged out: the tap opens login; the follow goes out once login succeeds
        ImageView follow = page.findViewById(R.id.iv_collection);
        follow.performClick();
        // Still three requests, so the logged-out tap sent nothing.
        assertEquals(3, server.server.getRequestCount());
        UserInfo user = new UserInfo();
        LoginManager.saveUserInfo(user);
        LiveEventBus.get("KEY_UserLoginSuccess").post(user);
        // Advances the clock 900 ms so work the page delays after the login event can run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(900));
        await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("/esport/team/follow", server.server.takeRequest().getRequestUrl().encodedPath());
        // After following, the icon must be built from ic_follow_on.
        assertEquals(R.drawable.ic_follow_on, shadowOf(follow.getDrawable()).getCreatedFromResId());

        follow.performClick();
        await(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("/esport/team/unfollow", server.server.takeRequest().getRequestUrl().encodedPath());
        // Logs out so the saved user does not carry into later tests.
        LoginManager.logout();
    }

    @Test
    public void teamDetailDataAndMatchTabsShowTheTeamsRows() throws Exception {
        // The data tab must list the /esport/team/stat rows and the match tab the
        // /esport/team/match rows, each answer keyed by sportId 5 and teamId 11.
        server = new ESportsServer()
                .ok("/esport/team/data", "{\"id\":11,\"teamName\":\"Spirit\"}")
                .ok("/esport/team/stat?sportId=5&teamId=11", "[{\"leftText\":\"胜率\",\"rightText\":\"65%\"},{\"leftText\":\"场均击杀\",\"rightText\":\"24\"}]")
                .ok("/esport/team/match?sportId=5&teamId=11", "[{\"leftText\":\"TI 2023\",\"middleText\":\"2:1\",\"rightText\":\"Liquid\"},"
                        + "{\"leftText\":\"Riyadh\",\"middleText\":\"0:2\",\"rightText\":\"Falcons\"}]");
        CommentListActivity page = startedBy(CommentListActivity.class, host -> CommentListActivity.startCommentList(host, 11, 5));
        NoScrollViewPager pager = page.findViewById(R.id.vp_match_sub);
        RecyclerView data = (RecyclerView) pager.getChildAt(0);
        await(() -> data.getAdapter().getItemCount() == 2);
        assertEquals("65%", ((TextView) row(data, 0).findViewById(R.id.tv_honor_right)).getText().toString());

        ((View) ((SlidingTabLayout) page.findViewById(R.id.stl_match_sub_tab)).getTitleView(1).getParent()).performClick();
        // The pager's second child is read as the match list.
        RecyclerView matches = (RecyclerView) pager.getChildAt(1);
        await(() -> matches.getAdapter().getItemCount() == 2);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("0:2", ((TextView) row(matches, 1).findViewById(R.id.tv_honor_middle)).getText().toString());
        assertEquals("Falcons", ((TextView) row(matches, 1).findViewById(R.id.tv_honor_right)).getText().toString());
    }
}
