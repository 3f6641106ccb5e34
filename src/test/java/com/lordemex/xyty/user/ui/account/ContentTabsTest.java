/*
 * Exercises the tabbed account screens against a MineServer, with user 7 logged in before each
 * test. The screens covered are LiveRecordActivity, LiveRActivity in two types, ProfileActivity
 * and ExploreActivity. Tests either queue single answers with ok or answer, which are consumed in
 * order, or set a route that answers every request. They then build the activity with Robolectric
 * and check tab titles, pager sizes or rows found by their text.
 */
package com.lordemex.xyty.user.ui.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lordemex.xyty.common.utils.SpUtil;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.ui.account.activity.ExploreActivity;
import com.lordemex.xyty.user.ui.account.activity.LiveRActivity;
import com.lordemex.xyty.user.ui.account.activity.LiveRecordActivity;
import com.lordemex.xyty.user.ui.account.activity.ProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tabbed pages: publish records, a user's home page, collections and browse history, my material. */
@RunWith(RobolectricTestRunner.class)
public class ContentTabsTest {
    /**
     * A new instance per test gives each test its own server.
     */
    private final MineServer server = new MineServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The user is stored before any screen is built; stop() in tearDown logs them out.
        MineServer.logIn("{\"uid\":7}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Joins the titles of all tabs with single spaces: tabs "a" and "b" give "a b", the trim drops
     * the trailing space, and no tabs give "".
     */
    private static String titles(SlidingTabLayout tabs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            sb.append(tabs.getTitleView(i).getText()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void publishRecordsHaveATabPerRole() throws Exception {
        // A single queued answer; the counts 3, 2 and 4 reappear in the tab titles.
        server.ok("{\"userId\":7,\"anchor\":true,\"anchorId\":\"a1\",\"isEditor\":1,\"postCount\":3,\"dynamicCount\":2,\"articleCount\":4}");
        LiveRecordActivity activity = Robolectric.buildActivity(LiveRecordActivity.class).setup().get();
        // The first recorded request is the profile load; with "?" removed its path is "/7", the
        // logged-in uid.
        assertEquals("/7", server.take().getPath().replace("?", ""));
        SlidingTabLayout tabs = activity.findViewById(R.id.xtablayout_info);
        // Tabs are built only after the answer arrives, so their count is awaited.
        MineServer.await(() -> tabs.getTabCount() == 3);
        assertEquals("帖子(3) 动态(2) 头条(4)", titles(tabs));
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void publishRecordsFailureShowsTheError() throws Exception {
        // A code-500 answer with null data; the placeholder must both contain the retry text and
        // have it shown.
        server.answer(500, "服务繁忙", "null");
        LiveRecordActivity activity = Robolectric.buildActivity(LiveRecordActivity.class).setup().get();
        View placeholder = activity.findViewById(R.id.placeView);
        MineServer.await(() -> MineServer.findText(placeholder, "重试") != null
                && MineServer.findText(placeholder, "重试").isShown());
    }

    @Test
    public void collectionsAndHistoryHaveTheirTabs() {
        // No answers are queued; only the local tab setup is checked. Type 1 gives collections and
        // type 2, set later on the same intent, gives history.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRActivity.class).putExtra("type", 1).putExtra("userId", 7L);
        LiveRActivity collections = Robolectric.buildActivity(LiveRActivity.class, intent).setup().get();
        assertEquals("头条 贴子 微视频", titles(collections.findViewById(R.id.tab_layout_collection)));
        assertEquals("我的收藏", ((CommonTitleBar) collections.findViewById(R.id.commonTitleBar)).getCenterTextView().getText().toString());
        intent.putExtra("type", 2);
        LiveRActivity history = Robolectric.buildActivity(LiveRActivity.class, intent).setup().get();
        // The history type has one tab fewer than collections.
        assertEquals("头条 贴子", titles(history.findViewById(R.id.tab_layout_collection)));
        TextView title = ((CommonTitleBar) history.findViewById(R.id.commonTitleBar)).getCenterTextView();
        assertEquals("我的浏览", title.getText().toString());
    }

    @Test
    public void eachContentTabShowsTheUsersRowsOfItsKind() throws Exception {
        // each list of user 9 answers two rows named after its path; the profile makes user 9 anchor, editor and author
        server.route(r -> {
            // The route tells list requests from profile requests by the encoded path alone.
            String path = r.getRequestUrl().encodedPath();
            if (!path.matches(".*/(posts|comments|news|list|consume)")) {
                return "{\"userId\":9,\"nickname\":\"老球迷\",\"anchor\":true,\"isEditor\":1,\"isProphecyAuthor\":1}";
            }
            // Rows are returned only when the userId query is "9", and other list requests fail.
            // Each row's text embeds its path, for example "//info/user/news 1", so each awaited
            // pair shows which request filled which tab.
            return "9".equals(r.getRequestUrl().queryParameter("userId")) ? "[{\"title\":\"" + path + " 1\",\"content\":\""
                    + path + " 1\"},{\"title\":\"" + path + " 2\",\"content\":\"" + path + " 2\"}]" : null;
        });
        SpUtil.putBoolean("riskFlag", false);
        // ProfileActivity takes userId as the String "9", LiveRActivity takes userId as the long
        // 9L, and ExploreActivity takes user_id as a long.
        View profile = Robolectric.buildActivity(ProfileActivity.class, new Intent().putExtra("userId", "9")).setup().get()
                .getWindow().getDecorView();
        View collections = Robolectric.buildActivity(LiveRActivity.class, new Intent().putExtra("type", 1).putExtra("userId", 9L))
                .setup().get().getWindow().getDecorView();
        View material = Robolectric.buildActivity(ExploreActivity.class, new Intent().putExtra("user_id", 9L)).setup().get()
                .getWindow().getDecorView();
        for (String path : new String[]{"//community/user/posts", "//live/anchor/list", "//material/user/list", "//info/user/news",
                "//info/user/comments", "//user/collection/list", "//material/list/consume"}) {
            // Collection rows are searched for on the collections screen, consume rows on the
            // material screen, and every other path on the profile screen.
            View root = path.contains("collection") ? collections : path.contains("consume") ? material : profile;
            MineServer.await(() -> MineServer.findText(root, path + " 1") != null && MineServer.findText(root, path + " 2") != null);
        }
    }
}
