/*
 * Drives the basketball pages of the score tab under Robolectric against HTTP servers whose base
 * URL the app reads from the api.base.url system property. Each test sets that property, builds
 * the tab with showScoreTab and takes a page with page. It then polls with waitFor until the
 * page's adapter reaches an expected item count, lays the list out with layout and reads row views
 * through view and text. The first and third tests answer from a MockWebServer dispatcher whose
 * reply depends on the page query parameter, while the second reads the canned data of
 * StandInServer. tearDown stops both servers and clears the property.
 */
package com.lordemex.xyty.xyty.ui.match.scorelist.ui.basketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lordemex.xyty.baselib.utils.TimeUtils;
import com.lordemex.xyty.xyty.R;
import com.lordemex.xyty.xyty.ui.home.ui.MatchHomeFragment;
import com.lordemex.xyty.xyty.ui.match.scorelist.vm.ScoreListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OtherBasketballFragmentTest {
    /**
     * Every test instance gets its own MockWebServer; only the tests that call start use it, but
     * tearDown shuts it down in every case.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Null unless the second test starts it, which is why tearDown checks for null before stopping
     * it.
     */
    private StandInServer standIn;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        if (standIn != null) {
            standIn.stop();
        }
        // The pages read this property when they build requests, so a value left behind would send
        // the next test to a server that is already shut down.
        System.clearProperty("api.base.url");
    }

    /**
     * Polls the condition about every 10 ms of real time, and each round advances the paused main
     * looper by 100 ms of virtual time so posted callbacks and delayed UI work can run. Both kinds
     * of waiting are needed because replies arrive on network threads but reach the adapter
     * through the main looper. The test fails after 5 seconds of wall-clock time.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The score tab as the main screen shows it; its pages ask the server at api.base.url. */
    public static MatchHomeFragment showScoreTab() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MatchHomeFragment home = new MatchHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Runs the tasks that the add posted, so the pager and its pages exist before the caller
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The score tab's page at a position of its titles. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(MatchHomeFragment home, int position) {
        ViewPager pager = home.getView().findViewById(R.id.matchHomeContainer);
        // The cast is unchecked, so the type the caller assigns to picks T, and a page of another
        // class fails with ClassCastException at the caller's assignment.
        return (T) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /**
     * The list is measured and laid out by hand at 720 by 3000 pixels so its layout manager binds
     * rows. findViewByPosition in view returns null for a row that is not laid out, and view then
     * throws NullPointerException.
     */
    public static RecyclerView layout(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 3000);
        return list;
    }

    /**
     * Finds a child view inside the row at an adapter position. In these lists position 0 is a
     * league header row and position 1 is the first match under it, as the assertions show.
     */
    static View view(RecyclerView list, int position, int id) {
        return list.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) view(list, position, id)).getText().toString();
    }

    @Test
    public void scoreTabLoadsPagesOfADateFoldsLeaguesAndReloadsOnAnotherDate() throws Exception {
        // Only requests with status=1, the upcoming list, are queued, so each poll below sees this
        // page's requests in the order they were sent.
        BlockingQueue<RecordedRequest> upcoming = new LinkedBlockingQueue<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Each reply holds two NBA matches whose ids are the page number followed by 1 and
                // 2, for example 11 and 12 for page 1. The first host team is Lakers on page 1 and
                // Bulls on any other page, which lets the assertions tell pages apart.
                String page = request.getRequestUrl().queryParameter("page");
                String host = "1".equals(page) ? "Lakers" : "Bulls";
                if ("1".equals(request.getRequestUrl().queryParameter("status"))) {
                    upcoming.add(request);
                }
                return new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":{\"uncoming\":["
                        + "{\"matchId\":" + page + "1,\"status\":1,\"leagueName\":\"NBA\",\"hostTeamName\":\"" + host + "\",\"guestTeamName\":\"Heat\"},"
                        + "{\"matchId\":" + page + "2,\"status\":1,\"leagueName\":\"NBA\",\"hostTeamName\":\"Suns\",\"guestTeamName\":\"Nets\"}],"
                        + "\"finished\":[],\"unknown\":[]}}");
            }
        });
        server.start();
        System.setProperty("api.base.url", server.url("/app").toString());
        // Position 1 of the tab's pages is the upcoming basketball page.
        OtherBasketballFragment fragment = page(showScoreTab(), 1);
        // Three items means one NBA header plus the two matches of page 1.
        waitFor(() -> fragment.getAdapter().getItemCount() == 3);
        RecordedRequest first = upcoming.poll(5, TimeUnit.SECONDS);
        assertTrue(first.getPath().contains("-score/v10/queryAllByStatus?"));
        assertEquals(TimeUtils.getToday(), first.getRequestUrl().queryParameter("queryStartDate"));
        assertEquals("2", first.getRequestUrl().queryParameter("sportId"));
        RecyclerView list = layout(fragment);
        assertEquals("Lakers", text(list, 1, R.id.hisfrMatchTeamLeftTv));

        fragment.onLoadMoreData();
        // Six items means page 2 added three rows, its own NBA header plus two matches, after the
        // three rows of page 1.
        waitFor(() -> fragment.getAdapter().getItemCount() == 6);
        assertEquals("2", upcoming.poll(5, TimeUnit.SECONDS).getRequestUrl().queryParameter("page"));

        // Lays the list out again so the rows added by page 2 have views before the click.
        list.layout(0, 0, 720, 3000);
        // Clicking the header at position 0 folds its two matches, so the count drops from 6 to 4.
        list.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(4, fragment.getAdapter().getItemCount());

        // llDate is the strip of day buttons. Child 2 is a day other than today, as the assertion
        // after the reload checks.
        ViewGroup dates = fragment.getHeaderView().findViewById(R.id.llDate);
        dates.getChildAt(2).performClick();
        // Back to three items, because a new date reloads from page 1 instead of appending.
        waitFor(() -> fragment.getAdapter().getItemCount() == 3);
        RecordedRequest picked = upcoming.poll(5, TimeUnit.SECONDS);
        assertEquals("1", picked.getRequestUrl().queryParameter("page"));
        assertEquals(fragment.getCurrentDate(), picked.getRequestUrl().queryParameter("date"));
        assertTrue(!TimeUtils.getToday().equals(fragment.getCurrentDate()));

        // a date picked in the date picker is selected in the strip too
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fragment.getHeaderView().findViewById(R.id.tvSelectDate).performClick();
        // A day four days after today. The strip must select child 4 for it, so this strip starts
        // with today at child 0.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 4);
        String date = TimeUtils.formatDate(day.getTimeInMillis());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the new date and for the reloaded count together, because the date can change
        // before the new page arrives.
        waitFor(() -> date.equals(fragment.getCurrentDate()) && fragment.getAdapter().getItemCount() == 3);
        assertEquals(date, upcoming.poll(5, TimeUnit.SECONDS).getRequestUrl().queryParameter("date"));
        assertTrue(dates.getChildAt(4).isSelected());
        assertTrue(!dates.getChildAt(2).isSelected());
    }

    @Test
    public void basketballPagesShowTheirDaysMatchesAndOpenOne() throws Exception {
        standIn = StandInServer.start(0);
        System.setProperty("api.base.url", standIn.url());
        MatchHomeFragment home = showScoreTab();
        // Position 1 of the tab is the upcoming page and position 2 is the finished page.
        OtherBasketballFragment upcoming = page(home, 1);
        OtherBasketballFragment finished = page(home, 2);
        // the whole date strip of basketball matches to come, under their league
        waitFor(() -> upcoming.getAdapter().getItemCount() == 4);
        // Four items means one league header and three matches from the server's upcoming data.
        RecyclerView list = layout(upcoming);
        assertEquals("City Basketball League", text(list, 0, R.id.vicTitleTv));
        assertEquals("City Towers", text(list, 1, R.id.hisfrMatchTeamLeftTv));

        // Tapping the row root starts the match screen with the match id and sport type 2, which
        // is the same sportId the first test sees in its requests.
        view(list, 1, R.id.adapterRoot).performClick();
        Intent match = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(5005L, match.getLongExtra("matchId", 0));
        assertEquals(2, match.getIntExtra("sportType", 0));
        // The anchor view starts the match screen with the tab extra that the next assertion
        // checks.
        view(list, 1, R.id.anchor_view).performClick();
        assertEquals("直播", shadowOf(home.getActivity()).getNextStartedActivity().getStringExtra("tab"));

        // yesterday's finished matches with their scores
        ((ViewGroup) finished.getHeaderView().findViewById(R.id.llDate)).getChildAt(ScoreListUtil.dayCount - 2).performClick();
        // Two items means the header and one finished match for the strip's second-to-last day,
        // index dayCount - 2, which was clicked above.
        waitFor(() -> finished.getAdapter().getItemCount() == 2);
        list = layout(finished);
        assertEquals("Old Bridges", text(list, 1, R.id.hisfrMatchTeamLeftTv));
        assertEquals("98", text(list, 1, R.id.hisfrMatchSocre1Tv));
        assertEquals("91", text(list, 1, R.id.hisfrMatchSocre2Tv));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageOnTheNextPull() throws Exception {
        // Records the page parameter of each upcoming request in the order the requests arrive.
        // Because add on a list returns true, the condition reduces to status 1 together with size
        // 2, so only the second upcoming request, the first load-more, gets HTTP 500.
        List<String> pages = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String page = request.getRequestUrl().queryParameter("page");
                if ("1".equals(request.getRequestUrl().queryParameter("status")) && pages.add(page) && pages.size() == 2) {
                    return new MockResponse().setResponseCode(500);
                }
                // Every other reply holds one match whose host team is "Team " followed by the
                // page number.
                return new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":{\"uncoming\":[{\"matchId\":" + page
                        + "1,\"status\":1,\"leagueName\":\"NBA\",\"hostTeamName\":\"Team " + page + "\",\"guestTeamName\":\"Heat\"}],"
                        + "\"finished\":[],\"unknown\":[]}}");
            }
        });
        server.start();
        System.setProperty("api.base.url", server.url("/app").toString());
        OtherBasketballFragment fragment = page(showScoreTab(), 1);
        // Two items means a header and the single match of page 1.
        waitFor(() -> fragment.getAdapter().getItemCount() == 2);
        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.smartRefreshLayout);
        // The first pull asks for page 2 and gets 500. Waiting until loading stops lets that
        // failure finish before the second pull starts.
        refresh.autoLoadMore();
        waitFor(() -> !refresh.isLoading());
        // The second pull must ask for page 2 again, not page 3, so the failed load must not have
        // advanced the page counter.
        refresh.autoLoadMore();
        waitFor(() -> fragment.getAdapter().getItemCount() == 4);
        // Recorded pages 1, 2, 2 mean the initial load, the failed page 2 and the retried page 2.
        assertEquals(Arrays.asList("1", "2", "2"), pages);
        // Position 3 is the page-2 match, which follows the page-1 header and match and the page-2
        // header.
        assertEquals("Team 2", text(layout(fragment), 3, R.id.hisfrMatchTeamLeftTv));
    }
}
