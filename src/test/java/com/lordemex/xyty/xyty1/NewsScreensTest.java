package com.lordemex.xyty.xyty1;

import static com.lordemex.xyty.xyty2.NewsServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.xyty1.data.CommunityPost;
import com.lordemex.xyty.xyty1.ui.home.bean.PublishCommentResBean;
import com.lordemex.xyty.xyty1.ui.home.view.PublishCommentHelper;
import com.lordemex.xyty.xyty2.NewsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest {
    private NewsServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void commentIsInspectedThenPostedAndCountedOnTheList() throws Exception {
        server = new NewsServer().ok("/info/content/check", "\"ok\"").ok("/info/comment/publish", "{\"id\":\"c1\"}");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PublishCommentHelper helper = new PublishCommentHelper(activity, 1);
        AtomicReference<Object> published = new AtomicReference<>();
        AtomicReference<String> counted = new AtomicReference<>();
        helper.setOnPublishResultListener((requestCode, resultCode, data) -> published.set(data));
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observeForever(counted::set);

        helper.submitWithInspection("");
        assertEquals(activity.getString(R.string.content_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.isEmpty());

        helper.setNewsId("n1");
        helper.submitWithInspection("好文");
        await(() -> published.get() != null);
        assertEquals("c1", ((PublishCommentResBean) published.get()).getId());
        assertEquals("n1", counted.get());
        String body = server.last("/info/comment/publish").getBody().readUtf8();
        assertTrue(body, body.contains("\"content\":\"好文\"") && body.contains("\"newsId\":\"n1\""));
    }

    @Test
    public void topicReplyIsRefusedWhenInspectionFailsAndPostedOtherwise() throws Exception {
        server = new NewsServer().fail("/info/content/check", 4001, "ad");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PublishCommentHelper helper = new PublishCommentHelper(activity, 2);
        AtomicReference<Object> published = new AtomicReference<>();
        helper.setOnPublishResultListener((requestCode, resultCode, data) -> published.set(data));
        helper.submitWithInspection("加微信");
        await(() -> "您发布的内容有广告嫌疑，请重新编辑".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.last("/community/topic/reply"));

        server.ok("/info/content/check", "\"ok\"").ok("/community/topic/reply", "{\"id\":\"p9\"}");
        helper.submitWithInspection("同意");
        await(() -> published.get() != null);
        assertEquals("p9", ((CommunityPost) published.get()).getId());
    }
}
