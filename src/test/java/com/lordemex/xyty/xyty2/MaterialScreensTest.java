package com.lordemex.xyty.xyty2;

import static com.lordemex.xyty.xyty2.NewsServer.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty2.view.ui.activity.MatLibTDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MaterialScreensTest {
    private NewsServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(ApplicationProvider.getApplicationContext(), cls)).setup().get();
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
