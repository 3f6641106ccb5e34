/*
 * Covers the invite overview in FollowingListActivity and the material pager in ExploreActivity,
 * with user 7 logged in. Invite tests install a dispatcher through answerInvite that answers GET
 * with the given invite body and POST with withdrawInfo[0]. A test can replace withdrawInfo[0]
 * mid-run to change later withdraw answers. openInvite builds the invite screen with uid,
 * leastMoney and ruleExplain extras.
 */
package com.lordemex.xyty.user.ui.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.ui.account.activity.BasketBPDetailActivity;
import com.lordemex.xyty.user.ui.account.activity.ExploreActivity;
import com.lordemex.xyty.user.ui.account.activity.FollowingListActivity;
import com.lordemex.xyty.user.ui.account.activity.SBaseBSetPsActivity;
import com.lordemex.xyty.xyty1.data.MaterialParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The invite overview and my material. */
@RunWith(RobolectricTestRunner.class)
public class InviteAndMaterialTest {
    private final MineServer server = new MineServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The user is logged in before each screen is built, and logged out again by stop().
        MineServer.logIn("{\"uid\":7}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * A one-element array so the dispatcher reads whatever value the test last stored; it starts
     * as a code-500 failure.
     */
    private final String[] withdrawInfo = {"{\"code\":500,\"msg\":\"x\",\"data\":null}"};

    /** The invite data (GET), and the withdraw info (POST) as withdrawInfo holds it. */
    private void answerInvite(String invite) {
        // Replaces MineServer's dispatcher on the raw MockWebServer, so bodies go out as given and
        // invite must already be a full envelope.
        server.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // Only the HTTP method picks the body; paths are ignored.
                return new MockResponse().setBody("POST".equals(r.getMethod()) ? withdrawInfo[0] : invite);
            }
        });
    }

    private ActivityController<FollowingListActivity> openInvite() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowingListActivity.class)
                .putExtra("uid", "7").putExtra("leastMoney", "10").putExtra("ruleExplain", "邀请规则");
        return Robolectric.buildActivity(FollowingListActivity.class, intent).setup();
    }

    @Test
    public void inviteStatsShowAndLeadToWithdrawalAndRecords() throws Exception {
        answerInvite("{\"code\":200,\"msg\":\"\",\"data\":{\"totalCount\":5,\"totalCommiss\":250,\"alreadyMoney\":199,\"totalMoney\":1000}}");
        FollowingListActivity activity = openInvite().get();
        TextView tip = activity.findViewById(R.id.wd_tip);
        // The tip is filled after the loads finish, so it is awaited; the withdraw POST still
        // fails at this point.
        MineServer.await(() -> "已 1元".equals(tip.getText().toString()));
        assertEquals("5", ((TextView) activity.findViewById(R.id.tv_visit)).getText().toString());
        // The award shows "2", while the records screen later receives the raw 250 as
        // totalCommission.
        assertEquals("2", ((TextView) activity.findViewById(R.id.award)).getText().toString());
        assertEquals("邀请规则", ((TextView) activity.findViewById(R.id.ruleExplain)).getText().toString());

        activity.findViewById(R.id.btnConfirm).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult withdraw = shadow.getNextStartedActivityForResult();
        assertEquals(BasketBPDetailActivity.class.getName(), withdraw.intent.getComponent().getClassName());
        // The withdraw screen receives alreadyMoney as the int 199 from the invite data.
        assertEquals(199, withdraw.intent.getIntExtra("alreadyMoney", 0));
        // The body is swapped before the result arrives, so the POST that follows returning
        // RESULT_OK gets alreadyMoney "12" and the tip becomes "已12元".
        withdrawInfo[0] = "{\"code\":200,\"msg\":\"\",\"data\":{\"alreadyMoney\":\"12\"}}";
        shadow.receiveResult(withdraw.intent, Activity.RESULT_OK, null);
        MineServer.await(() -> "已12元".equals(tip.getText().toString()));

        ((CommonTitleBar) activity.findViewById(R.id.commonTitleBar)).getRightImageButton().performClick();
        Intent records = shadow.getNextStartedActivity();
        assertEquals(SBaseBSetPsActivity.class.getName(), records.getComponent().getClassName());
        // totalCommission is passed as a String, not a number.
        assertEquals("250", records.getStringExtra("totalCommission"));
    }

    @Test
    public void inviteFailureShowsEmpty() throws Exception {
        // A failed invite load shows the R.string.vv text in the placeholder.
        answerInvite("{\"code\":500,\"msg\":\"x\",\"data\":null}");
        FollowingListActivity activity = openInvite().get();
        MineServer.await(() -> MineServer.findText(activity.findViewById(R.id.placeholder), activity.getString(R.string.vv)) != null);
    }

    @Test
    public void myMaterialHasSubscribedAndPurchasedPages() {
        // No answers are queued; only the pager's structure and arguments are checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExploreActivity.class).putExtra("user_id", 7L);
        ExploreActivity activity = Robolectric.buildActivity(ExploreActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("订阅", pager.getAdapter().getPageTitle(0));
        // getItem(1) builds the second page, whose MaterialParams carry the long 7L extra as the
        // String "7".
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1);
        assertEquals("7", ((MaterialParams) page.getArguments().getSerializable("params")).getUserId());
    }
}
