/*
 * Runs the same API calls against StandInServer and its own data set instead of canned responses,
 * reusing MatchHttpApiTest.Result to wait for callbacks. Each test starts a fresh server, points
 * api.base.url at it and clears the property afterwards.
 */
package com.pelrorex.baselib.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lordemex.xyty.xyty.data.FilterOdsAllBean;
import com.lordemex.xyty.xyty.data.MatchItemBean;
import com.pelrorex.baselib.api.MatchHttpApiTest.Result;
import standin.server.StandInServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MatchHttpApi's requests against the stand-in server and its data set. */
@RunWith(RobolectricTestRunner.class)
public class StandInServerTest {

    private StandInServer server;
    private final MatchHttpApi api = new MatchHttpApi();

    @Before
    public void start() throws Exception {
        // Port 0 is requested; the address actually in use comes back from url().
        server = StandInServer.start(0);
        System.setProperty("api.base.url", server.url());
    }

    @After
    public void stop() {
        System.clearProperty("api.base.url");
        server.stop();
    }

    @Test
    public void aDateGivesThatDaysMatches() throws Exception {
        // The query uses the current date as yyyy-MM-dd, and the expected ids assume the server
        // holds these matches for that day.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Result<FilterOdsAllBean> all = new Result<>();
        Result<FilterOdsAllBean> playing = new Result<>();

        api.getFilterOdds(today, 0, 0, all);
        api.getFilterOdds(today, 2, 0, playing);

        // Both requests are in flight before either await; filter value 2 narrows the day's three
        // matches to 5004 alone.
        assertEquals("[5003, 5004, 5005]", ids(all.await().data).toString());
        assertEquals("[5004]", ids(playing.await().data).toString());
    }

    @Test
    public void anUnknownMatchReachesTheFailurePath() throws Exception {
        Result<MatchItemBean> result = new Result<>();

        api.fetchMatchItem(9999, result);

        // An id missing from the data set comes back as 404 through onFailed, leaving data unset.
        assertEquals(Integer.valueOf(404), result.await().code);
        assertNull(result.data);
    }

    private static List<Integer> ids(FilterOdsAllBean filter) {
        List<Integer> ids = new ArrayList<>();
        // Keeps the server's order, since the assertions compare the list's printed form.
        for (MatchItemBean match : filter.getMatchList()) {
            ids.add(match.getMatchId());
        }
        return ids;
    }
}
