package com.lordemex.xyty.user.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.ui.account.activity.FootRActivity;
import com.lordemex.xyty.user.ui.account.activity.HelpCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        assertTrue(server.take().getPath().contains("7"));
        MineServer.await(() -> MineServer.findText(list, "开赛提醒") != null);
        assertEquals("系统通知", ((TextView) MineServer.findText(activity.getWindow().getDecorView(), "系统通知")).getText().toString());
    }

    @Test
    public void noTypedMessagesShowsEmpty() throws Exception {
        FootRActivity activity = openTyped("[]");
        View placeholder = activity.findViewById(R.id.placeholder);
        MineServer.await(() -> MineServer.findText(placeholder, "暂无数据") != null);
    }

    @Test
    public void inboxRowIsDeletedThroughItsSwipeMenu() throws Exception {
        server.ok("[{\"id\":5,\"title\":\"欢迎\",\"content\":\"欢迎使用\",\"isRead\":0},{\"id\":6,\"title\":\"公告\",\"content\":\"x\",\"isRead\":1}]");
        HelpCenterActivity activity = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        MineServer.await(() -> MineServer.findText(list, "欢迎") != null);
        server.take();

        MineServer.findText(list, "删除").performClick();
        ShadowDialog.getLatestDialog().findViewById(com.lordemex.xyty.baselib.R.id.dialog_sure).performClick();
        server.answer(200, "", "\"ok\"");
        MineServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(server.take().getPath().contains("5"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readMessageReloadsTheInbox() throws Exception {
        server.ok("[]");
        HelpCenterActivity activity = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        MineServer.await(() -> server.server.getRequestCount() == 1);
        server.ok("\"ok\"");
        server.ok("[{\"id\":6,\"title\":\"公告\",\"content\":\"x\",\"isRead\":1}]");
        LiveEventBus.get("KEY_USER_MESSAGE_READ").post(6);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        MineServer.await(() -> MineServer.findText(list, "公告") != null);
        assertEquals(3, server.server.getRequestCount());
    }
}
