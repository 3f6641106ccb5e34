/*
 * Robolectric tests of the material detail screen (LikeHistoryActivity) and of AnNotActivity, run
 * against NewsServer's scripted answers. Each test registers JSON answers with ok and logs user 9
 * in where the flow needs a user. It then opens the screen with a MaterialDetailParams extra and
 * calls await until the main looper and the background responses have settled. Only then does it
 * check views and the requests NewsServer recorded. The shared detail JSON comes from detail,
 * whose price, purchase, attention and wallet arguments decide whether the screen takes the pay
 * branch or the follow branch.
 */
package com.lordemex.xyty.xyty2;

import static com.lordemex.xyty.xyty2.NewsServer.login;
import static com.lordemex.xyty.xyty2.NewsServer.start;
import static com.lordemex.xyty.xyty2.NewsServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty1.data.MaterialDetailParams;
import com.lordemex.xyty.xyty2.view.ui.activity.AccSetBrActivity;
import com.lordemex.xyty.xyty2.view.ui.activity.AnNotActivity;
import com.lordemex.xyty.xyty2.view.ui.activity.LikeHistoryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MaterialDetailTest {
    /**
     * Every test here assigns this before anything else, because tearDown calls shutdown on it
     * without a null check.
     */
    private NewsServer server;

    @After
    public void tearDown() throws Exception {
        // Besides stopping the mock server, this destroys every screen opened through
        // NewsServer.start, so an activity from one test does not outlive it.
        server.shutdown();
    }

    /** A material of author 5 for a match tomorrow, at price (0: free), the reader's diamonds and recharged part. */
    static String detail(String price, boolean purchase, boolean attention, int balance, int topUp) {
        // matchTime is computed at call time as now plus 86400000 ms (one day), so the match lies
        // ahead whatever day the test runs. price fills both the material price and the wallet's
        // actualPrice. balance goes out as a bare JSON number, while topUp goes out as a quoted
        // string.
        return "{\"id\":\"m1\",\"title\":\"周末稳胆\",\"playType\":\"1\",\"prophecyResult\":\"0\",\"reason\":\"主队状态好\","
                + "\"views\":\"12\",\"likeCount\":\"3\",\"price\":\"" + price + "\",\"payType\":\"2\",\"soldCount\":\"4\","
                + "\"attention\":" + attention + ",\"purchase\":" + purchase + ",\"matchList\":[{\"sportId\":\"1\",\"matchTime\":\""
                + (System.currentTimeMillis() + 86400000L) + "\",\"homeName\":\"A\",\"awayName\":\"B\",\"recommend\":\"主胜\"}],"
                + "\"authorVo\":{\"userId\":\"5\",\"nickname\":\"老李\"},\"resultProphecyWalletVO\":{\"integral\":\"0\",\"balance\":"
                + balance + ",\"topUpBalance\":\"" + topUp + "\",\"actualPrice\":\"" + price + "\"}}";
    }

    /**
     * Each call builds a fresh activity for material m1, which lets one test open the screen twice
     * after changing the answers in between.
     */
    static LikeHistoryActivity open() {
        return start(LikeHistoryActivity.class, new Intent().putExtra("params", new MaterialDetailParams("m1")));
    }

    /**
     * Resolves the id by its resource name in the dialog context's package, so dialog buttons are
     * reached without R. An unknown name gives id 0, findViewById then returns null, and the click
     * fails with a NullPointerException.
     */
    static void click(Dialog dialog, String id) {
        dialog.findViewById(dialog.getContext().getResources().getIdentifier(id, "id", dialog.getContext().getPackageName())).performClick();
    }

    /**
     * The first screen has 5 diamonds against a price of 20, so confirming the purchase must not
     * reach /material/buy. The answers are then swapped to 100 diamonds, and a second screen's
     * confirm must post id=m1, show the reason text and hide the lock.
     */
    @Test
    public void paidTipStaysLockedWithoutEnoughDiamondsAndUnlocksOnceBought() throws Exception {
        server = new NewsServer().ok("/material/detail", detail("20", false, false, 5, 0));
        login();
        LikeHistoryActivity poor = open();
        // ll_layout_pay turning visible is the sign here that the detail response has been bound
        // to the screen.
        await(() -> poor.findViewById(R.id.ll_layout_pay).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, poor.findViewById(R.id.layout_lock_holder).getVisibility());
        poor.findViewById(R.id.tv_pay).performClick();
        click(ShadowDialog.getLatestDialog(), "dialog_sure");
        assertNull(server.last("/material/buy"));

        // ok overwrites the answer for a path, so the next screen loads the richer wallet. The buy
        // answer carries purchase true, so the screen ends up in its unlocked state.
        server.ok("/material/detail", detail("20", false, false, 100, 2000)).ok("/material/buy", detail("20", true, false, 80, 0));
        LikeHistoryActivity rich = open();
        await(() -> rich.findViewById(R.id.ll_layout_pay).getVisibility() == View.VISIBLE);
        rich.findViewById(R.id.tv_pay).performClick();
        click(ShadowDialog.getLatestDialog(), "dialog_sure");
        // The analysis block appears only after the buy answer is bound, so waiting on it also
        // orders the request checks that follow.
        await(() -> rich.findViewById(R.id.rl_analysis_content).getVisibility() == View.VISIBLE);
        assertEquals("m1", NewsServer.param(server.last("/material/buy"), "id"));
        assertEquals("主队状态好", ((TextView) rich.findViewById(R.id.tv_analysis_content)).getText().toString());
        assertEquals(View.GONE, rich.findViewById(R.id.layout_lock_holder).getVisibility());
    }

    @Test
    public void detailWithoutMatchesOrWalletIsShownAndAPayTapDoesNothing() throws Exception {
        // Non-greedy regexes empty matchList and drop the whole wallet object. The wallet holds no
        // nested braces, so the pattern \{.*?\} removes all of it.
        server = new NewsServer().ok("/material/detail", detail("20", false, false, 0, 0)
                .replaceAll("\"matchList\":\\[.*?\\]", "\"matchList\":[]").replaceAll(",\"resultProphecyWalletVO\":\\{.*?\\}", ""));
        login();
        LikeHistoryActivity activity = open();
        await(() -> activity.findViewById(R.id.ll_layout_pay).getVisibility() == View.VISIBLE);
        assertEquals("周末稳胆", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        // Expected even though matchList is empty, so the label cannot come from the removed match
        // entries.
        assertEquals("足球·胜平负", ((TextView) activity.findViewById(R.id.tv_odd_type)).getText().toString());

        activity.findViewById(R.id.tv_pay).performClick();
        // Without a wallet, tapping pay must open no confirm dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(server.last("/material/buy"));
    }

    /**
     * Free material (price 0). Following author 5 posts userId=5 with isCancel=false, after which
     * the screen reloads the detail. A like tap is counted only once.
     */
    @Test
    public void followingTheAuthorUnlocksAFreeTipAndALikeCountsOnce() throws Exception {
        server = new NewsServer().ok("/material/detail", detail("0", false, false, 0, 0)).ok("/user/attention", "\"ok\"")
                .ok("/material/like", "\"ok\"");
        login();
        LikeHistoryActivity activity = open();
        await(() -> activity.findViewById(R.id.ll_layout_pay_follow).getVisibility() == View.VISIBLE);
        // Registered before the tap so the reload after following gets this copy. The replace
        // targets the quoted "12", which in detail matches only the views value, so a view count
        // of 13 proves the reload happened.
        server.ok("/material/detail", detail("0", false, true, 0, 0).replace("\"12\"", "\"13\""));
        activity.findViewById(R.id.follow_layout).performClick();
        await(() -> "13人查看".equals(((TextView) activity.findViewById(R.id.tv_view_count)).getText().toString()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_analysis_content).getVisibility());
        assertEquals("5", NewsServer.param(server.last("/user/attention"), "userId"));
        assertEquals("false", NewsServer.param(server.last("/user/attention"), "isCancel"));
        assertTrue(activity.findViewById(R.id.follow_layout).isSelected());

        activity.findViewById(R.id.layout_like).performClick();
        // The like count rises from the detail's 3 to 4.
        await(() -> "4".equals(((TextView) activity.findViewById(R.id.tv_like)).getText().toString()));
        activity.findViewById(R.id.layout_like).performClick();
        // startsWith counts like requests with any query string, so exactly one request means the
        // second tap sent nothing.
        assertEquals(1, server.requests.stream().filter(r -> r.getPath().startsWith("/material/like")).count());
    }

    /**
     * No answers are registered, so any request gets NewsServer's fallback envelope. MTL_ID m7
     * must flow into the detail screen's params, and publishing again must start AccSetBrActivity
     * and finish the page.
     */
    @Test
    public void publishedPageOpensTheMaterialOrPublishesAgain() throws Exception {
        server = new NewsServer();
        AnNotActivity activity = start(AnNotActivity.class, new Intent().putExtra("MTL_ID", "m7").putExtra("from", true));
        assertEquals(activity.getString(R.string.da), ((TextView) activity.findViewById(R.id.title_bar_title)).getText().toString());
        activity.findViewById(R.id.btn_scan_mtl_again).performClick();
        // getNextStartedActivity consumes the intent it returns, so the later call after the
        // publish tap sees only the next start.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LikeHistoryActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("m7", ((MaterialDetailParams) detail.getSerializableExtra("params")).getId());

        activity.findViewById(R.id.btn_publish_mtl_again).performClick();
        assertEquals(AccSetBrActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
