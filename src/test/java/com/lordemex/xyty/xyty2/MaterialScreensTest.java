package com.lordemex.xyty.xyty2;

import static com.lordemex.xyty.xyty2.NewsServer.await;
import static com.lordemex.xyty.xyty2.NewsServer.login;
import static com.lordemex.xyty.xyty2.NewsServer.start;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty2.view.ui.activity.LiveStartActivity;
import com.lordemex.xyty.xyty2.view.ui.activity.MatLibTDetailActivity;
import com.lordemex.xyty.xyty2.view.ui.adapter.SubscribeAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MaterialScreensTest {
    private NewsServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void followedExpertsListAndUnfollowFromTheList() throws Exception {
        server = new NewsServer().ok("/material/expert/focus/list",
                "{\"list\":[{\"userId\":5,\"isAttention\":true,\"nickname\":\"老李\"}]}");
        login();
        LiveStartActivity activity = start(LiveStartActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.rvSubscribe);
        SubscribeAdapter adapter = (SubscribeAdapter) list.getAdapter();
        await(() -> adapter.getData().size() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.flow_expert_attention).performClick();
        await(() -> !adapter.getData().get(0).isAttention);
        assertEquals("5", NewsServer.param(server.last("/user/attention"), "userId"));
        assertEquals("true", NewsServer.param(server.last("/user/attention"), "isCancel"));
        assertEquals(activity.getString(R.string.zf), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFollowListShowsTheEmptyView() throws Exception {
        server = new NewsServer().ok("/material/expert/focus/list", "{\"list\":[]}");
        LiveStartActivity activity = start(LiveStartActivity.class, new Intent());
        await(() -> activity.findViewById(R.id.frame_empty).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void expertSearchRejectsEmptyInputAndShowsTheFoundExperts() throws Exception {
        server = new NewsServer().ok("/material/expert/search", "[{\"userId\":\"7\",\"nickname\":\"老王\",\"winRate\":\"68\"}]");
        MatLibTDetailActivity activity = start(MatLibTDetailActivity.class, new Intent());
        EditText input = activity.findViewById(R.id.etInput);
        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(activity.getString(R.string.zd), ShadowToast.getTextOfLatestToast());

        input.setText("老王");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("TAG_02") != null
                && ((RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("TAG_02").getView()
                .findViewById(R.id.rv_search)).getAdapter().getItemCount() == 1);
        assertEquals("老王", NewsServer.param(server.last("/material/expert/search"), "keyword"));
    }
}
