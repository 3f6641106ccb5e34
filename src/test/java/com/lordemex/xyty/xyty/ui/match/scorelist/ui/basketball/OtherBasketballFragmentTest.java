package com.lordemex.xyty.xyty.ui.match.scorelist.ui.basketball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.xyty.baselib.utils.TimeUtils;
import com.lordemex.xyty.xyty.R;
import com.lordemex.xyty.xyty.ui.home.ui.MatchHomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class OtherBasketballFragmentTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty("api.base.url");
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static String team(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(R.id.hisfrMatchTeamLeftTv)).getText().toString();
    }

    @Test
    public void scoreTabLoadsPagesOfADateFoldsLeaguesAndReloadsOnAnotherDate() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String page = request.getRequestUrl().queryParameter("page");
                String host = "1".equals(page) ? "Lakers" : "Bulls";
                return new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":{\"uncoming\":["
                        + "{\"matchId\":" + page + "1,\"status\":1,\"leagueName\":\"NBA\",\"hostTeamName\":\"" + host + "\",\"guestTeamName\":\"Heat\"},"
                        + "{\"matchId\":" + page + "2,\"status\":1,\"leagueName\":\"NBA\",\"hostTeamName\":\"Suns\",\"guestTeamName\":\"Nets\"}],"
                        + "\"finished\":[],\"unknown\":[]}}");
            }
        });
        server.start();
        System.setProperty("api.base.url", server.url("/app").toString());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MatchHomeFragment home = new MatchHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        OtherBasketballFragment fragment = (OtherBasketballFragment) home.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        waitFor(() -> fragment.getAdapter().getItemCount() == 3);
        RecordedRequest first = server.takeRequest();
        assertTrue(first.getPath().contains("-score/v10/queryAllByStatus?"));
        assertEquals(TimeUtils.getToday(), first.getRequestUrl().queryParameter("queryStartDate"));
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 3000);
        assertEquals("Lakers", team(list, 1));

        fragment.onLoadMoreData();
        waitFor(() -> fragment.getAdapter().getItemCount() == 6);
        assertEquals("2", server.takeRequest().getRequestUrl().queryParameter("page"));

        list.layout(0, 0, 720, 3000);
        list.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(4, fragment.getAdapter().getItemCount());

        ViewGroup dates = fragment.getHeaderView().findViewById(R.id.llDate);
        dates.getChildAt(2).performClick();
        waitFor(() -> fragment.getAdapter().getItemCount() == 3);
        RecordedRequest picked = server.takeRequest();
        assertEquals("1", picked.getRequestUrl().queryParameter("page"));
        assertEquals(fragment.getCurrentDate(), picked.getRequestUrl().queryParameter("date"));
        assertTrue(!TimeUtils.getToday().equals(fragment.getCurrentDate()));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fragment.getHeaderView().findViewById(R.id.tvSelectDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2030, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "2030-01-15".equals(fragment.getCurrentDate()) && fragment.getAdapter().getItemCount() == 3);
        assertEquals("2030-01-15", server.takeRequest().getRequestUrl().queryParameter("date"));
    }
}
