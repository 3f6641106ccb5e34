/*
 * Drives the bio screen, the nickname screen and the danmaku rules screen under Robolectric
 * against a local test server that each test starts first and stops last. setUp saves a user with
 * uid 7, a nickname and an old bio through LoginManager and keeps the same object, which intent()
 * passes as the "info" extra, so each screen starts from those values and a test can check the
 * cached copy after a save. The nickname tests queue an answer before building the screen, because
 * the screen sends a request as soon as it opens.
 */
package com.lordemex.xyty.user.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.ui.account.activity.CountdownEventActivity;
import com.lordemex.xyty.user.ui.account.activity.FriendsListActivity;
import com.lordemex.xyty.user.ui.account.activity.LiveReplayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Editing the bio and the nickname, and the danmaku rules page. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {
    private final MineServer server = new MineServer();
    private UserInfo user;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Gson builds the user from JSON with uid 7, and the bio test later checks that the save
        // request's path carries this 7.
        user = new Gson().fromJson("{\"uid\":7,\"nickName\":\"老张\",\"personalDesc\":\"旧简介\"}", UserInfo.class);
        LoginManager.saveUserInfo(user);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("info", user);
    }

    @Test
    public void bioIsSavedAndCached() throws Exception {
        LiveReplayActivity activity = Robolectric.buildActivity(LiveReplayActivity.class, intent(LiveReplayActivity.class)).setup().get();
        EditText edit = activity.findViewById(R.id.cetBriefName);
        assertEquals("旧简介", edit.getText().toString());
        edit.setText("爱看球");
        // The counter shows the characters typed against a limit of 100, so a three-character bio
        // reads 3/100.
        assertEquals("3/100", ((TextView) activity.findViewById(R.id.tvNum)).getText().toString());
        // The answer is queued before the tap so it is ready when the save request arrives.
        server.ok("\"ok\"");
        activity.findViewById(R.id.btSend).performClick();
        assertTrue(server.take().getPath().contains("7"));
        // The reply comes back asynchronously, so the test waits for the screen to close before it
        // reads the toast and the cache.
        MineServer.await(activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The new bio must also reach the user cached in LoginManager, not only the server.
        assertEquals("爱看球", LoginManager.getUserInfo().getPersonalDesc());
    }

    @Test
    public void blankOrUnchangedBioIsRefused() {
        LiveReplayActivity activity = Robolectric.buildActivity(LiveReplayActivity.class, intent(LiveReplayActivity.class)).setup().get();
        EditText edit = activity.findViewById(R.id.cetBriefName);
        TextView error = activity.findViewById(R.id.tv_no_alter);
        // Text of spaces only counts as blank and is refused with the empty-bio message.
        edit.setText("   ");
        activity.findViewById(R.id.btSend).performClick();
        assertEquals("*简介不能为空", error.getText().toString());
        // Setting the text back to the bio the user already has is refused with a different
        // message.
        edit.setText("旧简介");
        activity.findViewById(R.id.btSend).performClick();
        assertEquals("*请修改个人简介，再保存", error.getText().toString());
        // Neither refusal may reach the server, and no answer was queued for one.
        assertEquals(0, server.server.getRequestCount());
    }

    @Test
    public void nicknameIsCheckedThenChanged() throws Exception {
        // The screen checks the nickname as it opens, so this answer is queued before the build
        // and its request is taken off right after; true leaves the edit box usable.
        server.ok("{\"updatedNickname\":true}");
        FriendsListActivity activity = Robolectric.buildActivity(FriendsListActivity.class, intent(FriendsListActivity.class)).setup().get();
        server.take();
        EditText edit = activity.findViewById(R.id.cetSetNewName);
        TextView notice = activity.findViewById(R.id.tv_no_alter);
        // The current nickname from setUp is refused locally.
        edit.setText("老张");
        activity.findViewById(R.id.btSend).performClick();
        assertEquals("新昵称不能与原昵称相同", notice.getText().toString());
        // A short name with a punctuation mark is refused with the text of a string resource.
        edit.setText("a!");
        activity.findViewById(R.id.btSend).performClick();
        assertEquals(activity.getString(R.string.yr), notice.getText().toString());

        // A valid name takes two more requests, one answered like the opening check and then the
        // change, so two answers are queued in that order; with the opening check the count
        // reaches 3.
        server.ok("{\"updatedNickname\":true}");
        server.ok("\"ok\"");
        edit.setText("小李飞刀");
        activity.findViewById(R.id.btSend).performClick();
        MineServer.await(activity::isFinishing);
        assertEquals(3, server.server.getRequestCount());
        assertEquals("小李飞刀", LoginManager.getUserInfo().getNickName());
    }

    @Test
    public void nicknameChangeBlockedShowsThePrompt() throws Exception {
        // updatedNickname false with a prompt blocks the change: the prompt fills the notice, the
        // edit box is hidden and the screen stays open.
        server.ok("{\"updatedNickname\":false,\"updateNicknamePrompt\":\"下次可修改时间：2030/01/01\"}");
        FriendsListActivity activity = Robolectric.buildActivity(FriendsListActivity.class, intent(FriendsListActivity.class)).setup().get();
        TextView notice = activity.findViewById(R.id.tv_no_alter);
        // The notice stays empty until the opening answer arrives.
        MineServer.await(() -> notice.getText().length() > 0);
        assertEquals("下次可修改时间：2030/01/01", notice.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.cetSetNewName).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void danmakuRulesNameTheApp() {
        // The rules screen is built with no extra and no queued answer, so the checked text comes
        // from the screen alone.
        CountdownEventActivity activity = Robolectric.buildActivity(CountdownEventActivity.class).setup().get();
        String rules = ((TextView) activity.findViewById(R.id.tv_rule_content)).getText().toString();
        assertTrue(rules.contains("严禁假冒Scores官方工作人员发送弹幕"));
    }
}
