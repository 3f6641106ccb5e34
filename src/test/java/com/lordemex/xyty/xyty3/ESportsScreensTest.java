package com.lordemex.xyty.xyty3;

import static com.lordemex.xyty.xyty3.ESportsServer.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.flyco.tablayout.SlidingTabLayout;
import com.lordemex.xyty.common.widget.viewpager.NoScrollViewPager;
import com.lordemex.xyty.xyty3.ui.activity.PubArtActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ESportsScreensTest {
    private ESportsServer server;

    @After
    public void tearDown() throws Exception {
        server.server.shutdown();
    }

    private static <T extends android.app.Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(ApplicationProvider.getApplicationContext(), cls)).setup().get();
    }

    @Test
    public void teamRankingShowsOneTabPerGameEachWithItsRanking() throws Exception {
        server = new ESportsServer()
                .ok("/esport/team/scoreRanking?5", "[{\"id\":1,\"teamName\":\"Spirit\",\"worldRank\":1,\"score\":\"980\"},{\"id\":2,\"teamName\":\"Liquid\",\"worldRank\":2,\"score\":\"870\"}]")
                .ok("/esport/team/scoreRanking", "[]");
        PubArtActivity activity = start(PubArtActivity.class, new Intent());
        SlidingTabLayout tabs = activity.findViewById(R.id.stl_match_tab);
        NoScrollViewPager pager = activity.findViewById(R.id.vp_match_home);
        assertEquals(4, tabs.getTabCount());
        assertEquals("DOTA2", tabs.getTitleView(0).getText().toString());
        assertEquals("王者荣耀", tabs.getTitleView(3).getText().toString());

        RecyclerView dota = (RecyclerView) pager.getChildAt(0);
        await(() -> dota.getAdapter().getItemCount() == 2);
        dota.measure(0, 0);
        dota.layout(0, 0, 1000, 1000);
        TextView name = dota.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_ranking_name);
        assertEquals("Liquid", name.getText().toString());
        ((android.view.View) tabs.getTitleView(2).getParent()).performClick();
        assertEquals(2, pager.getCurrentItem());
    }
}
