/*
 * Tests ActivityCenterActivity against a MockWebServer whose dispatcher records each request as
 * its path, a space and its body, then answers with a code-200 envelope. Video list requests get
 * firstPage for pageNum=1 and an empty array for any other page. Comment list requests are served
 * from commentPages by page number, and every other path gets the string ok. A test shapes these
 * answers by setting firstPage, laterPagesFail or commentPages before calling open. open launches
 * the screen through ActivityCenterActivity.launch from a host activity and waits for the player
 * at the chosen position to play. Tests then act through views and dialogs and check the recorded
 * requests.
 */
package com.lordemex.xyty.micro_video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.google.gson.Gson;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.utils.SpUtil;
import com.lordemex.xyty.micro_video.presenter.MicroVideoVM;
import com.lordemex.xyty.xyty1.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The short-video pager on a MockWebServer: list, play and pause, like, follow, delete. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCenterActivityTest {

    private static final String VIDEOS = "[{\"id\":\"v1\",\"userId\":\"7\",\"playUrl\":\"http://127.0.0.1/1.mp4\",\"likeCount\":\"12\","
            + "\"user\":{\"nickName\":\"Ann\"}},{\"id\":\"v2\",\"userId\":\"8\",\"playUrl\":\"http://127.0.0.1/2.mp4\"}]";

    /**
     * Two comments, served as comment page 1 unless a test replaces commentPages.
     */
    private static final String COMMENTS = "[{\"id\":\"c1\",\"content\":\"great goal\"},{\"id\":\"c2\",\"content\":\"what a save\"}]";

    private String firstPage = VIDEOS;
    /**
     * When set, every video list page other than 1 fails with status 500, so load-more can be
     * retried.
     */
    private boolean laterPagesFail;
    /**
     * Entry i is served as comment page i + 1. Pages past the end come back empty.
     */
    private List<String> commentPages = java.util.Collections.singletonList(COMMENTS);
    private MockWebServer server;
    /**
     * Written on the server's dispatch thread and read on the test thread, so every access locks
     * the list.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * Set only by open and by anEmptyListShowsItsMessage; tearDown skips the lifecycle teardown
     * while it is null.
     */
    private ActivityController<ActivityCenterActivity> screen;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A GET has an empty body, so its line ends in a space, e.g.
                // "/app-video/list?position=1&pageNum=2 ". A form POST reads like "/app-video/play
                // id=v1", which is the shape the requested prefixes match.
                String line = request.getPath() + " " + request.getBody().readUtf8();
                synchronized (requests) {
                    requests.add(line);
                }
                if (laterPagesFail && line.startsWith("/app-video/list") && !line.contains("pageNum=1")) {
                    return new MockResponse().setResponseCode(500);
                }
                // Chooses the data part. A list request gets firstPage with its URLs pointed at
                // this server when it is page 1, and [] otherwise. A comment list request gets
                // commentPage. Anything else gets the JSON string "ok".
                String data = line.startsWith("/app-video/list") ? (line.contains("pageNum=1")
                        ? firstPage.replace("http://127.0.0.1/", server.url("/").toString()) : "[]")
                        : line.startsWith("/app-video/comment/list") ? commentPage(line) : "\"ok\"";
                return new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":" + data + "}");
            }
        });
        server.start();
        System.setProperty("api.base.url", server.url("/app").toString());
        // Every test starts logged out, and logs in with its own uid where it needs to. The guide
        // counter starts at -1; only theGuideShowsOneStepPerVisit sets another value.
        LoginManager.logout();
        SpUtil.putInt("guide_int", -1);
    }

    private String commentPage(String line) {
        // Pulls the pageNum digits out of the recorded line, e.g. pageNum=2 gives 2 and serves
        // commentPages.get(1). A page number beyond the list gets an empty array.
        int page = Integer.parseInt(line.replaceAll(".*pageNum=(\\d+).*", "$1"));
        return page <= commentPages.size() ? commentPages.get(page - 1) : "[]";
    }

    @After
    public void tearDown() throws Exception {
        if (screen != null) {
            // Takes the built screen through pause, stop and destroy before the server shuts down.
            screen.pause().stop().destroy();
        }
        server.shutdown();
        System.clearProperty("api.base.url");
    }

    private ActivityCenterActivity open() throws Exception {
        return open(0);
    }

    /**
     * Passes the start position as a string parameter and launches with request code 3. It then
     * builds the screen from the intent the host would have started, and returns only once the
     * player at that position exists and is playing.
     */
    private ActivityCenterActivity open(int position) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Map<String, String> params = new HashMap<>();
        params.put("position", String.valueOf(position));
        ActivityCenterActivity.launch(host, params, 3);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        screen = Robolectric.buildActivity(ActivityCenterActivity.class, intent).setup();
        ActivityCenterActivity activity = screen.get();
        waitFor(() -> player(activity, position) != null && player(activity, position).isPlaying());
        return activity;
    }

    /**
     * Returns null while no view holder is laid out at that position. The waitFor conditions rely
     * on this to wait for a page to appear.
     */
    private static View page(ActivityCenterActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rvVideo);
        RecyclerView.ViewHolder holder = list.findViewHolderForLayoutPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static DKVideoView player(ActivityCenterActivity activity, int position) {
        View page = page(activity, position);
        return page == null ? null : page.findViewById(R.id.dkVideoView);
    }

    private boolean requested(String prefix) {
        synchronized (requests) {
            for (String r : requests) {
                if (r.startsWith(prefix)) return true;
            }
        }
        return false;
    }

    /**
     * Collects the page number of each video list request in arrival order. A failed page 2 that
     * is retried yields ["1", "2", "2"].
     */
    private List<String> listPages() {
        List<String> pages = new ArrayList<>();
        synchronized (requests) {
            for (String r : requests) {
                if (r.startsWith("/app-video/list?")) pages.add(r.replaceAll(".*pageNum=(\\d+).*", "$1"));
            }
        }
        return pages;
    }

    private static void login(long uid) {
        // Saves a user that carries only the given uid. It owns the videos whose userId matches.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":" + uid + "}", UserInfo.class));
    }

    /**
     * Gives up after five seconds of wall-clock time. Each round sleeps 10 ms so network threads
     * can progress, then advances the main looper's clock by 100 ms so delayed posts run.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void opensWithLaunchLoadsTheListAndPlaysTheFirstVideo() throws Exception {
        ActivityCenterActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rvVideo);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(server.url("/1.mp4").toString(), player(activity, 0).getUrl());
        assertTrue(requested("/app-video/list?"));
        // The play report for v1 is sent asynchronously after playback starts, so it is awaited
        // rather than asserted.
        waitFor(() -> requested("/app-video/play id=v1"));
    }

    @Test
    public void aTapPausesAndTheNextResumes() throws Exception {
        ActivityCenterActivity activity = open();
        View root = page(activity, 0);
        tap(root);
        assertFalse(player(activity, 0).isPlaying());
        tap(root);
        assertTrue(player(activity, 0).isPlaying());
    }

    private static void tap(View view) {
        // One tap at (50, 50): down, then up 50 ms later, then 400 ms of main-looper time so work
        // posted within that window runs before the caller asserts.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void likeSendsTheLikeAndRaisesTheCount() throws Exception {
        login(9);
        ActivityCenterActivity activity = open();
        View like = page(activity, 0).findViewById(R.id.ivLike);
        like.performClick();
        waitFor(like::isSelected);
        assertTrue(requested("/app-video/like id=v1"));
        // The like count rises by one, from 12 to 13.
        assertEquals("13", ((android.widget.TextView) page(activity, 0).findViewById(R.id.tvLikeCount)).getText().toString());
    }

    @Test
    public void followSendsTheAuthorAndSelectsTheButton() throws Exception {
        login(9);
        ActivityCenterActivity activity = open();
        View follow = page(activity, 0).findViewById(R.id.follow_attention);
        follow.performClick();
        waitFor(follow::isSelected);
        assertTrue(requested("/app-video/follow userId=7"));
    }

    /** Own video: after confirm its page goes; a second delete on the same screen sends the id of the video then shown. */
    @Test
    public void eachDeleteAfterConfirmRemovesItsPageAndSendsItsOwnId() throws Exception {
        // Gives both videos author 7, so the user logged in as 7 owns and can delete each of them.
        firstPage = VIDEOS.replace("\"userId\":\"8\"", "\"userId\":\"7\"");
        login(7);
        ActivityCenterActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rvVideo);
        deleteFromTheMenu(page(activity, 0));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(requested("/app-video/delete id=v1"));
        // After the first delete, v2 moves to position 0 and starts playing. The second delete
        // empties the list, and the screen finishes.
        waitFor(() -> requested("/app-video/play id=v2"));
        deleteFromTheMenu(page(activity, 0));
        waitFor(() -> requested("/app-video/delete id=v2"));
        waitFor(activity::isFinishing);
    }

    private static void deleteFromTheMenu(View page) {
        // Each click opens the next dialog (more menu, then the confirm dialog), so the latest
        // dialog is looked up again at every step.
        page.findViewById(R.id.ivMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_item_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogSure).performClick();
    }

    @Test
    public void favouriteAndReportFromTheShareMenuReachTheServer() throws Exception {
        login(9);
        ActivityCenterActivity activity = open();
        page(activity, 0).findViewById(R.id.ivShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_item_favorite).performClick();
        // The toast shows ok, the data string the dispatcher returns for the favourite request.
        waitFor(() -> "ok".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(requested("/app-video/favorite id=v1"));
        page(activity, 0).findViewById(R.id.ivShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_item_report).performClick();
        waitFor(() -> requested("/app-report id=v1&type=6"));
        page(activity, 0).findViewById(R.id.ivShare).performClick();
        // Opened a third time, the share menu labels the favourite item with the cancel text,
        // because v1 is now a favourite.
        assertEquals(activity.getString(R.string.video_favorite_cancel),
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.share_item_favorite)).getText().toString());
    }

    @Test
    public void aSentCommentRaisesTheCommentCount() throws Exception {
        login(9);
        ActivityCenterActivity activity = open();
        // The bottom bar opens the comment input dialog, whose send button posts the text for the
        // video on screen.
        activity.findViewById(R.id.rlBottom).performClick();
        android.app.Dialog panel = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) panel.findViewById(R.id.etComment)).setText("nice");
        panel.findViewById(R.id.btnSendComment).performClick();
        android.widget.TextView count = page(activity, 0).findViewById(R.id.tvCommentCount);
        waitFor(() -> "1".equals(count.getText().toString()));
        assertTrue(requested("/app-video/comment id=v1&content=nice"));
    }

    @Test
    public void theGuideShowsOneStepPerVisit() throws Exception {
        // Step 1 of the guide: the guide shows the io text, and the stored step has already moved
        // on to 2 by the time the screen is open.
        SpUtil.putInt("guide_int", 1);
        ActivityCenterActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlGuide).getVisibility());
        assertEquals(activity.getString(R.string.io), ((android.widget.TextView) activity.findViewById(R.id.tvGuide)).getText().toString());
        assertEquals(2, SpUtil.getInt("guide_int", 0));
        activity.findViewById(R.id.rlGuide).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.rlGuide).getVisibility());
    }

    @Test
    public void theAvatarOpensTheAuthorsProfile() throws Exception {
        ActivityCenterActivity activity = open();
        page(activity, 0).findViewById(R.id.ivAvatar).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.lordemex.xyty.user.ui.account.activity.ProfileActivity", next.getComponent().getClassName());
    }

    @Test
    public void saveDownloadsTheVideoOnceAndRemembersItsFile() throws Exception {
        login(9);
        ActivityCenterActivity activity = open();
        // Granting storage access before the tap lets save download straight away instead of
        // asking for permission.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        page(activity, 0).findViewById(R.id.ivShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_item_save).performClick();
        String url = server.url("/1.mp4").toString();
        // The saved file's path is stored under the video URL as key. A non-empty value, pointing
        // to an existing file, shows the download finished.
        waitFor(() -> !SpUtil.getString(url, "").isEmpty());
        assertTrue(new java.io.File(SpUtil.getString(url, "")).isFile());
        assertEquals(activity.getString(R.string.ij), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDoubleTapLikesAndShowsAHeartWithoutPausing() throws Exception {
        login(9);
        ActivityCenterActivity activity = open();
        View root = page(activity, 0);
        // Two taps 100 ms apart, each 30 ms long, make a double tap. One heart view is added at
        // once, and the video must keep playing because no single-tap pause may fire.
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, 50, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, 50, 50, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 130, MotionEvent.ACTION_UP, 50, 50, 0));
        android.view.ViewGroup hearts = activity.findViewById(R.id.loveAnimationView);
        assertEquals(1, hearts.getChildCount());
        waitFor(() -> page(activity, 0).findViewById(R.id.ivLike).isSelected());
        assertTrue(requested("/app-video/like id=v1"));
        assertTrue(player(activity, 0).isPlaying());
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        ActivityCenterActivity activity = open();
        activity.findViewById(R.id.llBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadMoreOnTheLastVideoWithAnEmptyPageKeepsItPlaying() throws Exception {
        // Starting on the last video triggers a load-more request for page 2. Its empty answer
        // must not stop playback, which is checked after one more second of looper time.
        ActivityCenterActivity activity = open(1);
        waitFor(() -> requested("/app-video/list?position=1&pageNum=2"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(player(activity, 1).isPlaying());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageWhenTheLastVideoIsShownAgain() throws Exception {
        // Page 2 fails. After scrolling to the first video and back to the last, the next
        // load-more must ask for page 2 again, not page 3.
        laterPagesFail = true;
        ActivityCenterActivity activity = open(1);
        waitFor(() -> activity.getViewModel(MicroVideoVM.class).loadMoreData.getValue() != null);
        RecyclerView list = activity.findViewById(R.id.rvVideo);
        list.smoothScrollToPosition(0);
        waitFor(() -> player(activity, 0) != null && player(activity, 0).isPlaying());
        list.smoothScrollToPosition(1);
        waitFor(() -> listPages().size() == 3);
        assertEquals(java.util.Arrays.asList("1", "2", "2"), listPages());
    }

    @Test
    public void deletingTheLastVideoReleasesItsPlayerAndPlaysThePreviousOne() throws Exception {
        login(8);
        ActivityCenterActivity activity = open(1);
        // the last page's load-more answer (empty) re-lays the list; it lands before the delete
        waitFor(() -> activity.getViewModel(MicroVideoVM.class).loadMoreData.getValue() != null);
        // The last video's player is kept before the delete, so it can be checked after its page
        // is gone.
        DKVideoView deleted = player(activity, 1);
        deleteFromTheMenu(page(activity, 1));
        waitFor(() -> requested("/app-video/play id=v1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, activity.<RecyclerView>findViewById(R.id.rvVideo).getAdapter().getItemCount());
        assertTrue(player(activity, 0).isPlaying());
        assertFalse(deleted.isPlaying());
    }

    @Test
    public void theCommentListShowsTheVideosCommentsFromTheServer() throws Exception {
        login(9);
        ActivityCenterActivity activity = open();
        page(activity, 0).findViewById(R.id.ivComment).performClick();
        android.view.ViewGroup comments = ShadowDialog.getLatestDialog().findViewById(R.id.llCommentList);
        waitFor(() -> comments.getChildCount() == 2);
        // The comments appear in server order, so the second child shows the second comment.
        assertEquals("what a save", ((android.widget.TextView) comments.getChildAt(1)).getText().toString());
        assertTrue(requested("/app-video/comment/list?id=v1&pageNum=1"));
    }

    /** On a tall screen ten one-line comments leave the half-screen list too short to scroll. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1600dp")
    public void aShortFirstPageOfCommentsIsFollowedByTheNext() throws Exception {
        // Builds ten one-line comments, c1 to c10, as page 1. COMMENTS is page 2, so twelve rows
        // show once the second page is fetched.
        StringBuilder page1 = new StringBuilder("[");
        for (int i = 1; i <= 10; i++) {
            page1.append(i > 1 ? "," : "").append("{\"id\":\"c").append(i).append("\",\"content\":\"c").append(i).append("\"}");
        }
        commentPages = java.util.Arrays.asList(page1 + "]", COMMENTS);
        login(9);
        ActivityCenterActivity activity = open();
        page(activity, 0).findViewById(R.id.ivComment).performClick();
        android.view.ViewGroup comments = ShadowDialog.getLatestDialog().findViewById(R.id.llCommentList);
        waitFor(() -> comments.getChildCount() == 12);
        assertTrue(requested("/app-video/comment/list?id=v1&pageNum=2"));
    }

    @Test
    public void grantingTheStoragePermissionSavesTheVideo() throws Exception {
        login(9);
        ActivityCenterActivity activity = open();
        page(activity, 0).findViewById(R.id.ivShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_item_save).performClick();
        // Answers the permission request the save tap made: the permissions are granted, then the
        // result is delivered with 0 (PackageManager.PERMISSION_GRANTED) for each of the two
        // requested entries.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        String url = server.url("/1.mp4").toString();
        waitFor(() -> !SpUtil.getString(url, "").isEmpty());
    }

    @Test
    public void anEmptyListShowsItsMessage() throws Exception {
        firstPage = "[]";
        // Built without a launch intent, so no position parameter is given. The empty first page
        // must make the placeholder show the dr message.
        screen = Robolectric.buildActivity(ActivityCenterActivity.class).setup();
        View placeholder = screen.get().findViewById(R.id.placeholder);
        waitFor(() -> placeholder.getVisibility() == View.VISIBLE);
        assertEquals(screen.get().getString(R.string.dr), ((android.widget.TextView) placeholder
                .findViewById(com.lordemex.xyty.baselib.R.id.placeholder_message)).getText().toString());
    }
}
