/*
 * Exercises the news list, user space and comment publishing screens under Robolectric against
 * NewsServer. Its ok and fail calls register canned replies per path, and last returns the latest
 * recorded request for a path. Each test builds the server first and logs in with NewsServer.login
 * when the screen needs a signed-in user. It then starts an activity with NewsServer.start and
 * uses await for asynchronous results before asserting on views, toasts, started intents and the
 * sent parameters or bodies. Some tests post or observe LiveEventBus keys to reach the screens'
 * event handlers.
 */
package com.lordemex.xyty.xyty1;

import static com.lordemex.xyty.xyty2.NewsServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.xyty1.data.CommunityPost;
import com.lordemex.xyty.xyty1.ui.auth.ChannelListActivity;
import com.lordemex.xyty.xyty1.ui.home.adapter.InfoNewsListAdapter;
import com.lordemex.xyty.xyty1.ui.home.bean.PublishCommentResBean;
import com.lordemex.xyty.user.ui.account.activity.FollowingListActivity;
import com.lordemex.xyty.xyty1.ui.home.view.InfoHotListFragment;
import com.lordemex.xyty.xyty1.ui.home.view.PublishCommentHelper;
import com.lordemex.xyty.xyty1.ui.personal.view.AdvancedSearchActivity;
import com.lordemex.xyty.xyty2.NewsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest {
    /**
     * Every test assigns this; tearDown would throw NullPointerException after a test that never
     * set it.
     */
    private NewsServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void newsTabListsHotNewsKeepsCountsAndSendsNonEditorsToTheChannels() throws Exception {
        // The header reply gives one banner and the list reply gives two news entries.
        server = new NewsServer().ok("/info/hot/header", "{\"bannerList\":[{\"id\":\"b1\",\"title\":\"头条\"}]}")
                .ok("/info/hot/list", "[{\"id\":\"n1\",\"title\":\"德比前瞻\",\"commentCount\":2},{\"id\":\"n2\",\"title\":\"转会\"}]")
                .ok("/user/personal/info", "{\"isEditor\":0}");
        // Logs in before start so the screen loads as a signed-in user. The profile reply with
        // isEditor 0 makes the publish button lead to the channel list.
        NewsServer.login();
        AppCompatActivity activity = NewsServer.start(AppCompatActivity.class, new Intent());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeInformationFragment()).commitNow();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter reports three items while getData index 0 is still the first news entry. So
        // the extra item is not part of the data list.
        await(() -> list.getAdapter().getItemCount() == 3);
        InfoNewsListAdapter adapter = (InfoNewsListAdapter) list.getAdapter();
        assertEquals("德比前瞻", adapter.getData().get(0).getTitle());

        // Posting a news id on KEY_NEWS_COLLECTION makes the list raise that entry's comment count
        // from 2 to 3. The comment test below shows that publishing a comment posts the same key.
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).post("n1");
        await(() -> adapter.getData().get(0).getCommentCount() == 3);

        View publish = activity.findViewById(R.id.iv_publish);
        assertEquals(View.VISIBLE, publish.getVisibility());
        publish.performClick();
        // The activity start comes after an asynchronous step, so it is awaited instead of being
        // checked right after the click.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ChannelListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addFriendOnAnInviteListOpensTheFollowingListWithTheRule() throws Exception {
        // The add_friend event makes the invite list fetch /user/act/rule and start
        // FollowingListActivity from the application, which is why the application's shadow is
        // checked. The uid 9 is the same id that the own-space test opens as the signed-in user's
        // space.
        server = new NewsServer().ok("/user/act/rule", "{\"leastMoney\":\"10\",\"ruleExplain\":\"邀请好友得奖励\"}");
        NewsServer.login();
        AppCompatActivity activity = NewsServer.start(AppCompatActivity.class, new Intent());
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, InfoHotListFragment.createInstance("invite", 2, "", "", "")).commitNow();
        LiveEventBus.get("add_friend", Boolean.class).post(true);
        android.app.Application app = activity.getApplication();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent following = shadowOf(app).getNextStartedActivity();
        assertEquals(FollowingListActivity.class.getName(), following.getComponent().getClassName());
        assertEquals("9", following.getStringExtra("uid"));
        assertEquals("10", following.getStringExtra("leastMoney"));
    }

    @Test
    public void userSpaceShowsTheProfileWithItsZonesAndFollows() throws Exception {
        // The second reply answers the follow call made later in this test.
        server = new NewsServer().ok("/user/personal/info",
                "{\"nickname\":\"老李\",\"personalDesc\":\"十年看球\",\"fansCount\":12,\"focusCount\":3,\"attention\":false}")
                .ok("/user/attention", "\"ok\"");
        NewsServer.login();
        // The type extra 3 selects pager item 3 of the four pages, as the assertions show.
        AdvancedSearchActivity activity = NewsServer.start(AdvancedSearchActivity.class,
                new Intent().putExtra("userId", "5").putExtra("type", 3));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        await(() -> pager.getAdapter() != null);
        assertEquals("老李", ((TextView) activity.findViewById(R.id.tvUserName)).getText().toString());
        // The fans text is the string R.string.ad followed directly by fansCount, for example the
        // string followed by 12.
        assertEquals(activity.getString(R.string.ad) + 12, ((TextView) activity.findViewById(R.id.tv_fans_number)).getText().toString());
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(3, pager.getCurrentItem());
        // The profile request carries the opened user id from the intent, here 5.
        assertEquals("5", NewsServer.param(server.last("/user/personal/info"), "userId"));

        View follow = activity.findViewById(R.id.follow_attention);
        // Re-registering the profile reply before the click means any reload after following
        // returns the followed state with 13 fans.
        server.ok("/user/personal/info", "{\"nickname\":\"老李\",\"fansCount\":13,\"attention\":true}");
        follow.performClick();
        await(follow::isSelected);
        // isCancel false marks a follow rather than an unfollow.
        assertEquals("false", NewsServer.param(server.last("/user/attention"), "isCancel"));
        assertEquals(activity.getString(R.string.d9), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownSpaceShowsTheJoinDate() throws Exception {
        // userId 9 is the signed-in user, so the space shows createTime in the tv_day row.
        server = new NewsServer().ok("/user/personal/info", "{\"nickname\":\"我\",\"createTime\":\"2019-05-01\"}");
        NewsServer.login();
        AdvancedSearchActivity activity = NewsServer.start(AdvancedSearchActivity.class, new Intent().putExtra("userId", "9"));
        await(() -> "我".equals(((TextView) activity.findViewById(R.id.tvUserName)).getText().toString()));
        TextView day = activity.findViewById(R.id.tv_day);
        assertEquals(View.VISIBLE, day.getVisibility());
        assertEquals("2019-05-01", day.getText().toString());
    }

    @Test
    public void blockFromTheMenuWorksWhenTheProfileFailedToLoad() throws Exception {
        // The profile fails with 500 so the retry placeholder appears. The block entry still sends
        // the intent's user id 5 without the profile.
        server = new NewsServer().fail("/user/personal/info", 500, "失败").ok("/community/block", "\"ok\"");
        NewsServer.login();
        AdvancedSearchActivity activity = NewsServer.start(AdvancedSearchActivity.class, new Intent().putExtra("userId", "5"));
        await(() -> activity.findViewById(com.lordemex.xyty.baselib.R.id.placeholder_retry).isShown());
        ((CommonTitleBar) activity.findViewById(R.id.commonTitleBar)).getRightCustomView().performClick();
        // The title bar's right view opens a popup menu whose child 1 is the block entry.
        ViewGroup menu = (ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        TextView block = (TextView) menu.getChildAt(1);
        assertEquals(activity.getString(R.string.news_block), block.getText().toString());
        block.performClick();
        // Blocking goes out only after the confirm dialog's sure button is pressed.
        ShadowDialog.getLatestDialog().findViewById(com.lordemex.xyty.baselib.R.id.dialog_sure).performClick();
        await(() -> "已拉黑".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", NewsServer.param(server.last("/community/block"), "userId"));
    }

    @Test
    public void commentIsInspectedThenPostedAndCountedOnTheList() throws Exception {
        // This test does not log in, and the helper inspects and publishes anyway.
        server = new NewsServer().ok("/info/content/check", "\"ok\"").ok("/info/comment/publish", "{\"id\":\"c1\"}");
        AppCompatActivity activity = NewsServer.start(AppCompatActivity.class, new Intent());
        // The second argument chooses the target. With 1 the helper posts to /info/comment/publish
        // and returns a PublishCommentResBean, and with 2 in the next test it posts to
        // /community/topic/reply and returns a CommunityPost.
        PublishCommentHelper helper = new PublishCommentHelper(activity, 1);
        AtomicReference<Object> published = new AtomicReference<>();
        AtomicReference<String> counted = new AtomicReference<>();
        helper.setOnPublishResultListener((requestCode, resultCode, data) -> published.set(data));
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observeForever(counted::set);

        // Empty text is refused locally with a toast, and no request is sent, not even the
        // inspection.
        helper.submitWithInspection("");
        assertEquals(activity.getString(R.string.content_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.isEmpty());

        helper.setNewsId("n1");
        // The inspection at /info/content/check passes, then the comment is published and the
        // helper posts the news id on KEY_NEWS_COLLECTION.
        helper.submitWithInspection("好文");
        await(() -> published.get() != null);
        assertEquals("c1", ((PublishCommentResBean) published.get()).getId());
        assertEquals("n1", counted.get());
        String body = server.last("/info/comment/publish").getBody().readUtf8();
        assertTrue(body, body.contains("\"content\":\"好文\"") && body.contains("\"newsId\":\"n1\""));
    }

    @Test
    public void topicReplyIsRefusedWhenInspectionFailsAndPostedOtherwise() throws Exception {
        // The inspection fails with code 4001 and message ad. The helper then shows the toast
        // awaited below and never sends the reply.
        server = new NewsServer().fail("/info/content/check", 4001, "ad");
        AppCompatActivity activity = NewsServer.start(AppCompatActivity.class, new Intent());
        PublishCommentHelper helper = new PublishCommentHelper(activity, 2);
        AtomicReference<Object> published = new AtomicReference<>();
        helper.setOnPublishResultListener((requestCode, resultCode, data) -> published.set(data));
        helper.submitWithInspection("加微信");
        await(() -> "您发布的内容有广告嫌疑，请重新编辑".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.last("/community/topic/reply"));

        // The new ok replies replace the earlier failure for the same path, so the second submit
        // passes inspection and is posted.
        server.ok("/info/content/check", "\"ok\"").ok("/community/topic/reply", "{\"id\":\"p9\"}");
        helper.submitWithInspection("同意");
        await(() -> published.get() != null);
        assertEquals("p9", ((CommunityPost) published.get()).getId());
    }
}
