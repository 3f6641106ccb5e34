/*
 * Tests the typed message list in FootRActivity and the inbox in HelpCenterActivity against a
 * MineServer, with user 7 logged in. The inbox tests cover listing, the empty placeholder, delete
 * through the swipe menu, reload on the read event and paged load-more. Answers are queued with ok
 * or answer and consumed in request order. server.take() both waits for and removes a recorded
 * request, so tests call it to skip the initial load before checking a later request.
 */
package com.lordemex.xyty.user.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.user.service.UserHttpApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.ui.account.activity.FootRActivity;
import com.lordemex.xyty.user.ui.account.activity.HelpCenterActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The typed message list and the message inbox. */
@RunWith(RobolectricTestRunner.class)
public class MessageListsTest {
    private final MineServer server = new MineServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        MineServer.logIn("{\"uid\":7}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * The answer is queued before the activity is built so the first load receives it; the title,
     * type and uid extras select the list.
     */
    private FootRActivity openTyped(String data) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server.ok(data);
        Intent intent = new Intent(context, FootRActivity.class).putExtra("title", "系统通知").putExtra("type", 1).putExtra("uid", 7L);
        return Robolectric.buildActivity(FootRActivity.class, intent).setup().get();
    }

    @Test
    public void typedMessagesAreListed() throws Exception {
        FootRActivity activity = openTyped("[{\"title\":\"开赛提醒\",\"content\":\"比赛即将开始\",\"createTime\":\"10:00\"}]");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        MineServer.await(() -> list.getAdapter().getItemCount() == 1);
        // The load request's path carries the uid 7 from the intent.
        assertTrue(server.take().getPath().contains("7"));
        MineServer.await(() -> MineServer.findText(list, "开赛提醒") != null);
        // The title extra must appear as text somewhere in the window.
        assertEquals("系统通知", ((TextView) MineServer.findText(activity.getWindow().getDecorView(), "系统通知")).getText().toString());
    }

    @Test
    public void noTypedMessagesShowsEmpty() throws Exception {
        FootRActivity activity = openTyped("[]");
        View placeholder = activity.findViewById(R.id.placeholder);
        // An empty array leads to the empty-data text in the placeholder.
        MineServer.await(() -> MineServer.findText(placeholder, "暂无数据") != null);
    }

    @Test
    public void inboxRowIsDeletedThroughItsSwipeMenu() throws Exception {
        server.ok("[{\"id\":5,\"title\":\"欢迎\",\"content\":\"欢迎使用\",\"isRead\":0},{\"id\":6,\"title\":\"公告\",\"content\":\"x\",\"isRead\":1}]");
        HelpCenterActivity activity = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        MineServer.await(() -> MineServer.findText(list, "欢迎") != null);
        // Discards the initial load request so the next take() returns the delete.
        server.take();

        // findText returns the first match depth-first, so this is the delete entry of the first
        // row, the message with id 5.
        MineServer.findText(list, "删除").performClick();
        ShadowDialog.getLatestDialog().findViewById(com.lordemex.xyty.baselib.R.id.dialog_sure).performClick();
        // The delete's answer is queued after confirming; one row must remain and the recorded
        // path must carry id 5.
        server.answer(200, "", "\"ok\"");
        MineServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(server.take().getPath().contains("5"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readMessageReloadsTheInbox() throws Exception {
        server.ok("[]");
        HelpCenterActivity activity = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        // Waits until the initial load has reached the server before swapping the API.
        MineServer.await(() -> server.server.getRequestCount() == 1);
        // the hidden paths make every request alike on the wire, so the screen's API notes a delete
        List<Integer> deletes = new ArrayList<>();
        Field api = HelpCenterActivity.class.getDeclaredField("userApi");
        api.setAccessible(true);
        // The replacement records each id and still calls super, so a request would still go out.
        api.set(activity, new UserHttpApi() {
            @Override
            public Disposable getDetailString(int id, LifecycleCallback<String> callback) {
                deletes.add(id);
                return super.getDetailString(id, callback);
            }
        });
        // Two answers in order: "ok" for the request triggered by the read event, then the list
        // for the reload.
        server.ok("\"ok\"");
        server.ok("[{\"id\":6,\"title\":\"公告\",\"content\":\"x\",\"isRead\":1}]");
        // Posts message id 6 on the read key that the screen observes.
        LiveEventBus.get("KEY_USER_MESSAGE_READ").post(6);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        MineServer.await(() -> MineServer.findText(list, "公告") != null);
        // Three requests in all: the initial load, the one triggered by the read event, and the
        // reload.
        assertEquals(3, server.server.getRequestCount());
        assertTrue("marking read deleted the message", deletes.isEmpty());
    }

    @Test
    public void loadMoreAddsPageAfterPage() throws Exception {
        server.ok("[]");
        ActivityController<HelpCenterActivity> screen = Robolectric.buildActivity(HelpCenterActivity.class).setup();
        HelpCenterActivity activity = screen.get();
        server.take();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        SmartRefreshLayout layout = activity.findViewById(R.id.smartRefreshLayout);
        // the screen turns load-more off; turned on, it asks page after page
        layout.F(true);

        // Later pages are answered as an object with records, unlike the plain array of the first
        // load.
        server.ok("{\"records\":[{\"id\":1,\"title\":\"第一页\",\"content\":\"a\"}]}");
        layout.autoLoadMore();
        // Between the two loads the first query value rises from 1 to 2, while the second stays
        // 15.
        assertEquals("//?=1&=15", server.take().getPath());
        MineServer.await(() -> list.getAdapter().getItemCount() == 1);
        server.ok("{\"records\":[{\"id\":2,\"title\":\"第二页\",\"content\":\"b\"}]}");
        layout.autoLoadMore();
        assertEquals("//?=2&=15", server.take().getPath());
        // The second page is appended rather than replacing the first, so the count is 2 and the
        // first row is still found.
        MineServer.await(() -> list.getAdapter().getItemCount() == 2);
        MineServer.await(() -> MineServer.findText(list, "第二页") != null);
        assertTrue(MineServer.findText(list, "第一页") != null);
        // its read-event observer would answer later tests' events
        screen.pause().stop().destroy();
    }
}
