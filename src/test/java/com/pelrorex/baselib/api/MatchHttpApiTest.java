/*
 * Drives MatchHttpApi against a MockWebServer under Robolectric. Each test queues a canned
 * response, calls one API method with a recording callback and waits for it. It then checks both
 * the parsed result and the exact request path the server recorded. The base address reaches the
 * API through the api.base.url system property, which is set before and cleared after every test
 * so no test sees another's server.
 */
package com.pelrorex.baselib.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lordemex.xyty.baselib.api.data.ScoreData;
import com.lordemex.xyty.common.api.httpapi.LiveHttpApi;
import com.lordemex.xyty.common.callback.ScopeCallback;
import com.lordemex.xyty.xyty.data.MatchIndex;
import com.lordemex.xyty.xyty.data.MatchItemBean;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchHttpApiTest {

    private final MockWebServer server = new MockWebServer();
    private final MatchHttpApi api = new MatchHttpApi();

    @Before
    public void pointTheBaseAddressAtTheServer() throws Exception {
        server.start();
        // The base ends in "/app", yet the asserted paths begin "/app-score/", so request paths
        // are joined straight onto this base string rather than after a slash.
        System.setProperty("api.base.url", server.url("/app").toString());
    }

    @After
    public void stop() throws Exception {
        System.clearProperty("api.base.url");
        server.shutdown();
    }

    /** Records what the request delivered to its callback. */
    static class Result<T> extends ScopeCallback<T> {
        /**
         * await stops as soon as data or code is set; both stay null when no callback arrived.
         */
        T data;
        Integer code;
        String msg;

        Result() {
            super(null);
        }

        @Override
        public void onSuccess(T t) {
            data = t;
        }

        @Override
        public void onFailed(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        /**
         * Polls up to 500 times at 10 ms, about 5 seconds, idling the main looper each round so
         * callbacks posted there run. It returns early once onSuccess or onFailed has fired, and
         * on timeout returns with nothing set, so the caller's next assertion fails.
         */
        Result<T> await() throws InterruptedException {
            for (int i = 0; i < 500 && data == null && code == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return this;
        }
    }

    private void answer(String data) {
        // Wraps the payload as code 200 with msg ok, unlike the code 1001 body in
        // failuresReachTheCallback, which ends in onFailed.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}"));
    }

    @Test
    public void matchById() throws Exception {
        answer("{\"matchId\":7,\"sportId\":2}");
        Result<MatchItemBean> result = new Result<>();

        api.fetchMatchItem(7, result);

        MatchItemBean match = result.await().data;
        assertEquals(7, match.getMatchId());
        // Parsing a match also stores its sportId in static LiveHttpApi state, so this value
        // outlives the test.
        assertEquals(2, LiveHttpApi.currentSportId);
        RecordedRequest request = server.takeRequest();
        // Only a prefix is checked because the userId value that follows is not fixed by this
        // test.
        assertTrue(request.getPath(), request.getPath().startsWith("/app-score/v5/match/match?id=7&userId="));
    }

    @Test
    public void leagueStanding() throws Exception {
        answer("[{},{}]");
        Result<List<ScoreData>> result = new Result<>();

        api.getIntegralRank("g1", 2024L, 1, result);

        assertEquals(2, result.await().data.size());
        assertEquals("/app-score/data/bank/soccer/integral/integralRank?groupId=g1&seasonId=2024&type=1",
                server.takeRequest().getPath());
    }

    @Test
    public void oddsIndexOfAMatchWithHandicapLinesWritten() throws Exception {
        // Only the typeId 1 line is expected to have its quarter values rewritten as the two
        // half-steps around them: 0.25 becomes 0/0.5 and -1.75 becomes -1.5/2. The typeId 2 line
        // keeps 0.25 and 1.50 as sent.
        answer("[{\"typeId\":\"1\",\"ovalueSlash\":\"0.25\",\"ovalue0Slash\":\"-1.75\"},"
                + "{\"typeId\":\"2\",\"ovalueSlash\":\"0.25\",\"ovalue0Slash\":\"1.50\"}]");
        Result<List<MatchIndex>> result = new Result<>();

        api.queryMatchIndexes("7", "3", "1", result);

        List<MatchIndex> lines = result.await().data;
        assertEquals("0/0.5", lines.get(0).getOvalueSlash());
        assertEquals("-1.5/2", lines.get(0).getOvalue0Slash());
        assertEquals("0.25", lines.get(1).getOvalueSlash());
        assertEquals("1.50", lines.get(1).getOvalue0Slash());
        assertEquals("/app-score/v5?matchId=7&bookId=3&typeId=1", server.takeRequest().getPath());
    }

    @Test
    public void failuresReachTheCallback() throws Exception {
        // MockWebServer answers in queue order, so awaiting each call before the next keeps the
        // 1001 body on the standing request and the HTTP 500 on the tips request.
        server.enqueue(new MockResponse().setBody("{\"code\":1001,\"msg\":\"busy\"}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        Result<List<ScoreData>> standing = new Result<>();
        Result<List<com.lordemex.xyty.baselib.api.data.MatchTipsBean>> tips = new Result<>();

        api.getIntegralRank("g1", 2024L, 1, standing);
        standing.await();
        api.getMatchTips(7, tips);
        tips.await();

        // A business code inside an HTTP 200 response and a bare HTTP error status both arrive
        // through onFailed; only the first carries the server's msg.
        assertEquals(Integer.valueOf(1001), standing.code);
        assertEquals("busy", standing.msg);
        assertEquals(Integer.valueOf(500), tips.code);
    }
}
