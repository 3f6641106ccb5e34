/*
 * Tests GsIndexAdapter's odds rows under Robolectric, both in a bare RecyclerView and on the match
 * detail screen reached from the score tab. The direct tests parse a MatchItemBean and a
 * MatchIndex from short JSON strings with Gson and bind them as DetailsIndexItem rows. They lay
 * the list out by hand, then read views, click them and watch the KEY_GS_BT LiveEventBus channel
 * for bet requests. The login state set through LoginManager decides whether a tap on an odds cell
 * asks for login or posts a bet.
 */
package com.lordemex.xyty.main.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.data.live.data.entity.BtingRequest;
import com.lordemex.xyty.baselib.data.live.data.entity.DetailsIndexItem;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.main.R;
import com.lordemex.xyty.user.ui.login.TrendingActivity;
import com.lordemex.xyty.widget.TwoTextView;
import com.lordemex.xyty.xyty.data.MatchIndex;
import com.lordemex.xyty.xyty.data.MatchItemBean;
import com.lordemex.xyty.xyty.ui.detail.activity.MatchDetailActivity;
import com.lordemex.xyty.xyty.ui.home.ui.MatchHomeFragment;
import com.lordemex.xyty.xyty.ui.match.manager.MatchHomeDataManager;
import com.lordemex.xyty.xyty.ui.match.scorelist.ui.basketball.OtherBasketballFragmentTest;
import com.lordemex.xyty.xyty.ui.match.scorelist.ui.football.ScoreFootballFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GsIndexAdapterTest {

    /**
     * Puts the adapter in a new RecyclerView with a vertical LinearLayoutManager and lays it out
     * at once, so its first row is child 0 even though no window is attached.
     */
    private static RecyclerView show(FragmentActivity activity, GsIndexAdapter adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        layOut(list);
        return list;
    }

    /**
     * A detached RecyclerView makes no children until it is measured and laid out. This fixes it
     * at 720 by 2000 pixels, enough room for the rows these tests read.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
    }

    @Test
    public void showsOpeningOddsMarksChangesFoldsAndBetsOrAsksForLogin() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Gson gson = new Gson();
        GsIndexAdapter adapter = new GsIndexAdapter();
        // Match 7 has Lakers at home and Heat away. The host name shows in the row, and the id
        // goes into any bet request.
        adapter.setMatchItem(gson.fromJson("{matchId:7,sportId:1,matchStatus:1,hostTeamFullName:'Lakers',guestTeamFullName:'Heat'}", MatchItemBean.class));
        // One handicap row: opening value -0.5 for home and 0.5 for away, current odds 0.95 and
        // 0.85, and 0.90 as the last value for both.
        adapter.setNewData(Arrays.asList(new DetailsIndexItem(0, "让分", gson.fromJson("{typeId:'1',ovalue:'-0.5',value2:'0.5',"
                + "valueForType1:'0.95',lastValueForType1:'0.90',valueForType2:'0.85',lastValueForType2:'0.90'}", MatchIndex.class))));
        RecyclerView list = show(activity, adapter);
        View row = list.getChildAt(0);
        TwoTextView home = row.findViewById(R.id.odvHomeChu);
        TwoTextView away = row.findViewById(R.id.odvAwayChu);

        assertEquals("Lakers", ((TextView) row.findViewById(R.id.tvHomeTeam)).getText().toString());
        assertEquals("0.5", ((TextView) row.findViewById(R.id.tvIndexValue)).getText().toString());
        // The away opening value is shown with an explicit sign: value2 0.5 reads as +0.5, while
        // home's -0.5 keeps its own sign.
        assertEquals("-0.5", home.getText1());
        assertEquals("+0.5", away.getText1());
        assertEquals("0.95", home.getText2());
        // Odds colour follows the change from the last value. Home went from 0.90 to 0.95 and
        // takes ods_up; away went from 0.90 to 0.85 and takes ods_down.
        assertEquals(ContextCompat.getColor(activity, R.color.ods_up), ((TextView) home.getChildAt(1)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.ods_down), ((TextView) away.getChildAt(1)).getCurrentTextColor());

        // The fold button hides the row's team-name line.
        row.findViewById(R.id.ivDoOpenOrClose).performClick();
        assertEquals(View.GONE, row.findViewById(R.id.tvHomeTeam).getVisibility());

        // With no saved user, tapping an odds cell starts TrendingActivity for a result instead of
        // betting.
        LoginManager.saveUserInfo(null);
        home.performClick();
        assertEquals(TrendingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // A one-element array lets the observer lambda hand the posted request back to the test.
        BtingRequest[] posted = {null};
        LiveEventBus.get("KEY_GS_BT", BtingRequest.class).observeForever(r -> posted[0] = r);
        LoginManager.saveUserInfo(new UserInfo());
        away.performClick();
        // Runs pending main-looper work so the bus delivers the post before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The away cell bets on the away side at its current odds, 0.85 from valueForType2, for
        // match 7.
        assertEquals("客队", posted[0].getBttingItem());
        assertEquals("0.85", posted[0].getOd());
        assertEquals(7, posted[0].getMatchId());
        // The login screen was already taken off the started-activity queue above, so null here
        // shows that the logged-in tap opened nothing.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
    @Test
    public void aMatchRowOfTheScoreTabOpensItsScreenWithTheOddsOfEachCompany() throws Exception {
        // Port 0 lets the server pick a free port. Its URL becomes api.base.url, and the finally
        // block stops the server and clears the property even when an assertion fails.
        StandInServer server = StandInServer.start(0);
        System.setProperty("api.base.url", server.url());
        try {
            // Resets the shared date selection before the score tab is shown.
            MatchHomeDataManager.getInstance().setSelectedDate(null);
            MatchHomeFragment home = OtherBasketballFragmentTest.showScoreTab();
            ScoreFootballFragment page = OtherBasketballFragmentTest.page(home, 0);
            // The counts and texts expected below come from the data the local server returns:
            // three rows on the first football page and five odds rows for the tapped match.
            OtherBasketballFragmentTest.waitFor(() -> page.getAdapter().getItemCount() == 3);
            // Taps the whole row at position 1. That starts the match screen with its tab extra
            // naming the odds tab.
            OtherBasketballFragmentTest.layout(page).getLayoutManager().findViewByPosition(1).findViewById(R.id.adapterRoot).performClick();
            Intent match = shadowOf(home.getActivity()).getNextStartedActivity();
            assertEquals("指数", match.getStringExtra("tab"));

            // Builds the match screen from the captured intent, as if the system had launched it.
            MatchDetailActivity screen = Robolectric.buildActivity(MatchDetailActivity.class, match).setup().get();
            RecyclerView list = screen.findViewById(R.id.rvMatchIndex);
            OtherBasketballFragmentTest.waitFor(() -> list.getAdapter().getItemCount() == 5);
            assertEquals("Rivers United", ((TextView) screen.findViewById(R.id.tvMatchHost)).getText().toString());
            assertEquals("1-1", ((TextView) screen.findViewById(R.id.tvMatchScore)).getText().toString());
            // The odds list is measured and laid out by hand at 720 by 3000, so its first row
            // exists before it is read.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 3000);
            View row = list.getChildAt(0);
            TwoTextView home1 = row.findViewById(R.id.odvHomeJi);
            // Each company's row puts the company name before the play type, and its current home
            // and away odds fill the odvHomeJi and odvAwayJi cells.
            assertEquals("Book A 让球", ((TextView) row.findViewById(R.id.tvPlayType)).getText().toString());
            assertEquals("-0.25", home1.getText1());
            assertEquals("0.92", home1.getText2());
            assertEquals("0.96", ((TwoTextView) row.findViewById(R.id.odvAwayJi)).getText2());
            assertEquals(ContextCompat.getColor(screen, R.color.ods_up), ((TextView) home1.getChildAt(1)).getCurrentTextColor());
        } finally {
            server.stop();
            System.clearProperty("api.base.url");
        }
    }

    @Test
    public void aRowReboundToAnItemWithoutOddsNoLongerBetsTheEarlierOdds() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Gson gson = new Gson();
        GsIndexAdapter adapter = new GsIndexAdapter();
        adapter.setMatchItem(gson.fromJson("{matchId:7,sportId:1,hostTeamFullName:'Lakers',guestTeamFullName:'Heat'}", MatchItemBean.class));
        // Binds a row with real odds first, so the row has held 0.95 and 0.85 before it is
        // rebound.
        adapter.setNewData(new ArrayList<>(Arrays.asList(new DetailsIndexItem(0, "让分",
                gson.fromJson("{typeId:'1',ovalue:'-0.5',valueForType1:'0.95',valueForType2:'0.85'}", MatchIndex.class)))));
        RecyclerView list = show(activity, adapter);
        // Replaces the data with one item titled 独赢 whose index is null, then lays the list out
        // again so row 0 shows that item.
        adapter.setNewData(new ArrayList<>(Arrays.asList(new DetailsIndexItem(0, "独赢", null))));
        layOut(list);
        View row = list.getChildAt(0);
        assertEquals("独赢", ((TextView) row.findViewById(R.id.tvPlayType)).getText().toString());

        BtingRequest[] posted = {null};
        LiveEventBus.get("KEY_GS_BT", BtingRequest.class).observeForever(r -> posted[0] = r);
        LoginManager.saveUserInfo(new UserInfo());
        // A logged-in tap on the home cell must post nothing: the row must not fall back on the
        // odds of the item it showed before.
        row.findViewById(R.id.odvHomeChu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Logs out before the assertion, so the saved user never carries into other tests, even
        // when the assertion fails.
        LoginManager.logout();
        assertNull(posted[0]);
    }
}
