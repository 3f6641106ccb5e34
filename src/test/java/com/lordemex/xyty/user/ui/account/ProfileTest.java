/*
 * Exercises a user's home page and the follow and fans list screen, with their navigation, under
 * Robolectric against a local test server. open() builds the home page with a userId extra and
 * keeps its controller so tearDown can destroy it before the server stops; the list tests build
 * their screens directly. Each test sets a routing function that picks an answer from the
 * request's path or method, so answers do not depend on the order in which the screens send
 * requests. Navigation is checked through the next started intent instead of running the target
 * screen.
 */
package com.lordemex.xyty.user.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.ui.account.activity.AccResetPwActivity;
import com.lordemex.xyty.user.ui.account.activity.ProfileActivity;
import com.lordemex.xyty.user.ui.login.TrendingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A user's home page: the profile, following, and the follow and fans lists. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private final MineServer server = new MineServer();
    /**
     * Set only by open(), so it stays null in the tests that build the list screen.
     */
    private ActivityController<ProfileActivity> controller;

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        // Skipped when the test never opened a home page.
        if (controller != null) {
            controller.destroy();
        }
        server.stop();
    }

    private ProfileActivity open(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("userId", userId);
        controller = Robolectric.buildActivity(ProfileActivity.class, intent).setup();
        return controller.get();
    }


    @Test
    public void profileIsShownAndTheUserFollowedAndUnfollowed() throws Exception {
        // The viewer is logged in as uid 7, so following user 9 goes to the server instead of to
        // the login screen.
        MineServer.logIn("{\"uid\":7}");
        // Only the profile path for user 9 gets the profile; every other request gets an empty
        // object.
        server.route(r -> r.getPath().endsWith("/9")
                ? "{\"userId\":9,\"nickname\":\"老球迷\",\"focusCount\":3,\"fansCount\":8,\"postCount\":2,\"attention\":false}" : "{}");
        ProfileActivity activity = open("9");
        TextView name = activity.findViewById(R.id.tv_user_des);
        MineServer.await(() -> "老球迷".equals(name.getText().toString()));
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_follow_num)).getText().toString());
        SlidingTabLayout tabs = activity.findViewById(R.id.x_tab_layout_attention);
        // Tab titles carry counts: postCount 2 gives the first tab its 2, and the second tab shows
        // 0 because the answer has no such count.
        assertEquals("帖子(2)", tabs.getTitleView(0).getText().toString());
        assertEquals("评论(0)", tabs.getTitleView(1).getText().toString());

        View follow = activity.findViewById(R.id.tv_follow_info_detail);
        // The first tap follows with no dialog; the button and the title's follow mark turn
        // selected once the answer is in.
        follow.performClick();
        MineServer.await(follow::isSelected);
        assertTrue(activity.findViewById(R.id.tv_title_user_follow).isSelected());
        // The second tap unfollows only after the confirm dialog's sure button is pressed.
        follow.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.lordemex.xyty.baselib.R.id.dialog_sure).performClick();
        MineServer.await(() -> !follow.isSelected());

        // Tapping the follow count opens the list screen for the same user id.
        activity.findViewById(R.id.tv_follow_num).performClick();
        Intent list = MineServer.next();
        assertEquals(AccResetPwActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("9", list.getStringExtra("userId"));
    }

    @Test
    public void loggedOutFollowOpensLoginAndAFailedLoadShowsTheError() throws Exception {
        // Every request gets null from the routing function, and the empty view shown next
        // confirms the load failed.
        server.route(r -> null);
        ProfileActivity activity = open("9");
        MineServer.await(() -> activity.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        // Logged out, the tap opens the login screen instead of following, and the button stays
        // unselected.
        activity.findViewById(R.id.tv_follow_info_detail).performClick();
        assertEquals(TrendingActivity.class.getName(), MineServer.next().getComponent().getClassName());
        assertFalse(activity.findViewById(R.id.tv_follow_info_detail).isSelected());
    }

    @Test
    public void openingWithoutUserIdShowsTheScreenAndLoadsNoProfile() throws Exception {
        server.route(r -> "{}");
        // With no userId the screen is still built and its follow button shown, but no request is
        // sent.
        ProfileActivity activity = open(null);
        // Runs every pending main-thread task first, so any load that was going to start would
        // already be counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.tv_follow_info_detail).isShown());
        assertEquals(0, server.server.getRequestCount());
    }

    @Test
    public void fansListShowsTheServersUsers() throws Exception {
        // Two users come back; only the first is followed, which marks its button selected.
        server.route(r -> "{\"list\":[{\"userId\":3,\"nickname\":\"阿强\",\"isAttention\":true},{\"userId\":4,\"nickname\":\"小美\"}]}");
        // as the user space opens it
        ARouter.getInstance().build("/USER/AccResetPwActivity").withString("userId", "9").withInt("clickType", 2)
                .navigation(RuntimeEnvironment.getApplication());
        // In Robolectric the route call only records the start, so the started intent is taken and
        // used to build the screen with the extras the router wrote.
        AccResetPwActivity activity = Robolectric.buildActivity(AccResetPwActivity.class, MineServer.next()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        MineServer.await(() -> list.getChildCount() == 2);
        assertTrue(list.getChildAt(0).findViewById(R.id.flow_expert_attention).isSelected());
        assertEquals("小美", ((TextView) list.getChildAt(1).findViewById(R.id.tv_expert_name)).getText().toString());
        // clickType 2 gives the fans title, and the request query carries userId=9 and type=2.
        assertEquals("粉丝", ((CommonTitleBar) activity.findViewById(R.id.commonTitleBar)).getCenterTextView().getText().toString());
        String query = server.take().getRequestUrl().query();
        assertTrue(query, query.contains("userId=9") && query.contains("type=2"));
        // The placeholder stays hidden while the list has users.
        assertFalse(activity.findViewById(R.id.placeholder).isShown());
    }

    @Test
    public void followsListButtonTogglesTheFollowAndTheAvatarOpensTheUser() throws Exception {
        MineServer.logIn("{\"uid\":7}");
        // Follow and unfollow are POSTs answered with an empty string; any other request gets a
        // one-user list already followed.
        server.route(r -> r.getMethod().equals("POST") ? "\"\"" : "{\"list\":[{\"userId\":3,\"nickname\":\"阿强\",\"isAttention\":true}]}");
        AccResetPwActivity activity = Robolectric.buildActivity(AccResetPwActivity.class,
                new Intent().putExtra("userId", "7").putExtra("type", 1)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        MineServer.await(() -> list.getAdapter().getItemCount() == 1);
        // The list request is taken off first so that the next take() returns the follow request.
        server.take();
        // Tapping a followed user sends isCancel=true, and the button then shows the follow label.
        row(list, R.id.flow_expert_attention).performClick();
        assertTrue(server.take().getBody().readUtf8().contains("userId=3&isCancel=true"));
        MineServer.await(() -> MineServer.findText(row(list, R.id.flow_expert_attention), "关注") != null);
        // A second tap follows again with isCancel=false and the button turns selected.
        row(list, R.id.flow_expert_attention).performClick();
        assertTrue(server.take().getBody().readUtf8().contains("userId=3&isCancel=false"));
        MineServer.await(() -> row(list, R.id.flow_expert_attention).isSelected());

        // Once logged out, the follow button opens the login screen, while the avatar still opens
        // that user's space with their id.
        LoginManager.logout();
        row(list, R.id.flow_expert_attention).performClick();
        assertEquals(TrendingActivity.class.getName(), MineServer.next().getComponent().getClassName());
        row(list, R.id.iv_expert_icon).performClick();
        Intent space = MineServer.next();
        assertEquals("com.lordemex.xyty.xyty1.ui.personal.view.AdvancedSearchActivity", space.getComponent().getClassName());
        assertEquals("3", space.getStringExtra("userId"));
    }

    /** The view of the list's first row, laid out. */
    private static View row(RecyclerView list, int id) {
        // Measure and layout are forced so that a view holder for position 0 exists before it is
        // looked up; without them findViewHolderForAdapterPosition can return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }
}
