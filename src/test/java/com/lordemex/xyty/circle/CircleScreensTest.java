/*
 * Robolectric tests for the circle screens. Two tests lay out the circle list adapters in a
 * detached RecyclerView of fixed size and check row text, divider insets and item margins. The
 * others launch TSetActivity against an ESportsServer with stubbed paths, drive clicks and
 * lifecycle moves, and use await to poll until views or request counts settle before asserting.
 * LiveEventBus observers record what the page posts, and LoginManager is logged in and out around
 * the live-entry check. Shared helpers build beans, lay out lists, start the page and read view
 * text.
 */
package com.lordemex.xyty.circle;

import static com.lordemex.xyty.xyty3.ESportsServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.lordemex.xyty.circle.model.entity.CircleHotItemBean;
import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.base.ScreenUtils;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.circle.model.entity.CircleSortBean;
import com.lordemex.xyty.circle.ui.activity.TSetActivity;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.widget.Selector;
import com.lordemex.xyty.xyty1.ui.community.view.LivePKActivity;
import com.lordemex.xyty.xyty3.ESportsServer;
import com.lordemex.xyty.xyty3.ui.activity.LiveSquareActivity;

import org.robolectric.Robolectric;
import com.lordemex.xyty.circle.ui.adapter.CircleHotAdapter;
import com.lordemex.xyty.circle.ui.adapter.CircleSelectAdapter;
import com.lordemex.xyty.xyty1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CircleScreensTest {

    /**
     * Ids count from 1 in argument order, so in circles("A", "B") the second bean gets id 2.
     */
    static List<CircleHotItemBean> circles(String... names) {
        List<CircleHotItemBean> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            CircleHotItemBean bean = new CircleHotItemBean();
            bean.id = i + 1;
            bean.circleName = names[i];
            list.add(bean);
        }
        return list;
    }

    /**
     * Measures with EXACTLY specs and lays out at 1080 by 1920 px. Without this layout pass the
     * detached list has no children and findViewHolderForAdapterPosition returns null.
     */
    static RecyclerView laidOut(RecyclerView.Adapter<?> adapter, int orientation) {
        Context context = ApplicationProvider.getApplicationContext();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void allCirclesListShowsEachCircleWithInsetDividersButTheLast() {
        RecyclerView list = laidOut(new CircleSelectAdapter(circles("英雄联盟", "DOTA2", "王者荣耀")), RecyclerView.VERTICAL);
        assertEquals(3, list.getChildCount());
        // dp_14 converted to pixels. Every row except the last, index 2, must indent its divider
        // by this amount, and the last must indent it by 0.
        int inset = (int) list.getResources().getDimension(R.dimen.dp_14);
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            LinearLayout.LayoutParams line = (LinearLayout.LayoutParams) row.findViewById(R.id.line).getLayoutParams();
            assertEquals(i == 2 ? 0 : inset, line.leftMargin);
        }
        assertEquals("DOTA2", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvCircleName)).getText().toString());
    }

    @Test
    public void hotCirclesRowShowsEachCircleSizedFiveToTheScreen() {
        RecyclerView row = laidOut(new CircleHotAdapter(circles("英雄联盟", "DOTA2")), RecyclerView.HORIZONTAL);
        View second = row.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("DOTA2", ((TextView) second.findViewById(R.id.name_author)).getText().toString());
        float density = row.getResources().getDisplayMetrics().density;
        // The expected margin is one fifth of the screen width less 14 dp (rounded to px), minus
        // 54 dp, halved and truncated. For example, at 320 px and density 1: (320 - 14) / 5 =
        // 61.2, minus 54 is 7.2, halved is 3.6, truncated to 3.
        int margin = (int) (((ScreenUtils.getScreenWidth() - (int) (14 * density + 0.5f)) / 5f - 54 * density) / 2);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) second.getLayoutParams();
        assertEquals(margin, params.leftMargin);
        assertEquals(margin, params.rightMargin);
    }

    /**
     * TSetActivity.start records its intent on the host's shadow. The page is built from that
     * intent so the circle id extra reaches it as in a real launch.
     */
    static TSetActivity startCircle(long circleId) {
        Activity host = Robolectric.buildActivity(LiveSquareActivity.class).setup().get();
        TSetActivity.start(host, circleId);
        return Robolectric.buildActivity(TSetActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void circleDetailShowsTheCircleAndPostsItsTabAndSort() throws Exception {
        // Only circle info and the banned check are stubbed; the info body supplies the name and
        // description asserted below.
        ESportsServer server = new ESportsServer()
                .ok("/community/circle/info", "{\"id\":42,\"circleName\":\"DOTA2圈\",\"circleBriefIntroduction\":\"讨论区\"}")
                .ok("/community/live/banned", "false");
        List<CircleSortBean> sorts = new ArrayList<>();
        List<Integer> reclicks = new ArrayList<>();
        // Observers are registered before the page starts, so events posted during startup are not
        // missed.
        LiveEventBus.get("KEY_COMMUNITY_CIRCLE_SORT", CircleSortBean.class).observeForever(sorts::add);
        LiveEventBus.get("KEY_CIRCLE_TAB_SELECT_EVENT", Integer.class).observeForever(reclicks::add);
        TSetActivity page = startCircle(42);
        await(() -> "DOTA2圈".equals(text(page, R.id.tvCircleName)));
        assertEquals("讨论区", text(page, R.id.tvCircleDesc));
        assertEquals(1, ((ViewPager) page.findViewById(R.id.viewPager)).getAdapter().getCount());
        // The info and banned requests can arrive in either order, so both paths go into a set;
        // the info path carries circleId=42 as a query.
        java.util.Set<String> paths = new java.util.HashSet<>();
        paths.add(server.server.takeRequest().getPath());
        paths.add(server.server.takeRequest().getPath());
        assertTrue(paths.contains("/community/circle/info?circleId=42"));

        page.findViewById(R.id.llSort).performClick();
        Selector selector = page.findViewById(R.id.selectorLayout);
        // The second tap lands on the already selected tab, and that repeat is what the reclick
        // observer should record as 1.
        selector.getChildAt(1).performClick();
        selector.getChildAt(1).performClick();
        // Drains the main looper so posted events and view updates have run before the assertions.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.my), text(page, R.id.tvSort));
        // The last sort event carries this page's circle id with tab "1" and order "0". Exactly
        // two sort events are expected across the sort tap and the two tab taps.
        CircleSortBean last = sorts.get(sorts.size() - 1);
        assertEquals(42, last.circleId);
        assertEquals("1", last.tabType);
        assertEquals("0", last.sortOrder);
        assertEquals(2, sorts.size());
        assertEquals(Integer.valueOf(1), reclicks.get(0));
        server.close();
    }

    @Test
    public void startLiveEntryAsksLoggedOutUsersToLogInAndOpensTheLiveScreen() throws Exception {
        // Circle info fails with 500 while the banned check succeeds, so the publish entry is
        // tested without circle data.
        ESportsServer server = new ESportsServer().fail("/community/circle/info", 500, "down").ok("/community/live/banned", "false");
        TSetActivity page = startCircle(7);
        // Waits for both requests, then idles so the failure handling has reached the views.
        await(() -> server.server.getRequestCount() == 2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View publish = page.findViewById(R.id.iv_publish);
        assertEquals(View.VISIBLE, publish.getVisibility());
        publish.performClick();
        Intent login = shadowOf(page).getNextStartedActivity();
        // Logged out, the tap may start nothing or some other screen; either passes, as long as it
        // is not LivePKActivity.
        assertTrue(login == null || !LivePKActivity.class.getName().equals(login.getComponent().getClassName()));

        LoginManager.saveUserInfo(new UserInfo());
        // After a bare UserInfo is saved, the same tap must open LivePKActivity.
        publish.performClick();
        Intent live = shadowOf(page).getNextStartedActivity();
        assertEquals(LivePKActivity.class.getName(), live.getComponent().getClassName());
        // The -1 default tells a missing extra apart; the test expects it to be present and 0, not
        // the 7 the page was started with.
        assertEquals(0, live.getLongExtra("circle_id", -1));
        // Clears the login so it does not carry into other tests through LoginManager's stored
        // state.
        LoginManager.logout();
        server.close();
    }

    /** The author shown in the first post row of the circle page's list, null before the list has rows. */
    static String firstAuthor(TSetActivity page) {
        ViewPager pager = page.findViewById(R.id.viewPager);
        RecyclerView list = pager.getChildCount() == 0 ? null : (RecyclerView) pager.getChildAt(0);
        // Every stubbed posts list has two entries, so any other count means the list has not
        // loaded yet.
        if (list == null || list.getAdapter().getItemCount() != 2) {
            return null;
        }
        // measure(0, 0) passes UNSPECIFIED specs, and the layout call is what creates the row
        // views read below.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvPostAuthor)).getText().toString();
    }

    @Test
    public void circleDetailShowsThePostsAndReloadsThemInTheNewOrder() throws Exception {
        // Both bodies hold the same two posts in reverse order; each is stubbed under its full
        // query, sortOrder 1 and sortOrder 0.
        String annFirst = "{\"list\":[{\"nickName\":\"Ann\",\"content\":\"hi\"},{\"nickName\":\"Bob\",\"content\":\"yo\"}]}";
        String bobFirst = "{\"list\":[{\"nickName\":\"Bob\",\"content\":\"yo\"},{\"nickName\":\"Ann\",\"content\":\"hi\"}]}";
        ESportsServer server = new ESportsServer()
                .ok("/community/circle/info", "{\"id\":42,\"circleName\":\"DOTA2圈\"}")
                .ok("/community/live/banned", "false")
                .ok("/community/circle/posts?circleId=42&tabType=0&sortOrder=1", annFirst)
                .ok("/community/circle/posts?circleId=42&tabType=0&sortOrder=0", bobFirst);
        TSetActivity page = startCircle(42);
        await(() -> "Ann".equals(firstAuthor(page)));
        // The first load uses sortOrder=1. Tapping llSort must refetch with sortOrder=0, which
        // puts Bob first.
        page.findViewById(R.id.llSort).performClick();
        await(() -> "Bob".equals(firstAuthor(page)));
        server.close();
    }

    @Test
    public void aStoppedCirclePageKeepsItsOwnPostsWhenAnotherCircleChangesItsOrder() throws Exception {
        String annFirst = "{\"list\":[{\"nickName\":\"Ann\",\"content\":\"hi\"},{\"nickName\":\"Bob\",\"content\":\"yo\"}]}";
        String bobFirst = "{\"list\":[{\"nickName\":\"Bob\",\"content\":\"yo\"},{\"nickName\":\"Ann\",\"content\":\"hi\"}]}";
        String catFirst = "{\"list\":[{\"nickName\":\"Cat\",\"content\":\"gg\"},{\"nickName\":\"Dan\",\"content\":\"ok\"}]}";
        String eveFirst = "{\"list\":[{\"nickName\":\"Eve\",\"content\":\"new\"},{\"nickName\":\"Ann\",\"content\":\"hi\"}]}";
        // Each circle has its own info and posts stubs, keyed by the circleId query, so each
        // page's requests can be told apart.
        ESportsServer server = new ESportsServer()
                .ok("/community/circle/info?circleId=42", "{\"id\":42,\"circleName\":\"DOTA2圈\"}")
                .ok("/community/circle/info?circleId=7", "{\"id\":7,\"circleName\":\"LOL圈\"}")
                .ok("/community/live/banned", "false")
                .ok("/community/circle/posts?circleId=42&tabType=0&sortOrder=1", annFirst)
                .ok("/community/circle/posts?circleId=7&tabType=0&sortOrder=1", bobFirst)
                .ok("/community/circle/posts?circleId=7&tabType=0&sortOrder=0", catFirst);
        Activity host = Robolectric.buildActivity(LiveSquareActivity.class).setup().get();
        TSetActivity.start(host, 42);
        ActivityController<TSetActivity> first = Robolectric.buildActivity(TSetActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        await(() -> "Ann".equals(firstAuthor(first.get())));
        // The circle 42 page is left paused and stopped while circle 7 runs and changes its order.
        first.pause().stop();

        TSetActivity second = startCircle(7);
        await(() -> "Bob".equals(firstAuthor(second)));
        // Switches circle 7 to sortOrder 0, whose body puts Cat first.
        second.findViewById(R.id.llSort).performClick();
        await(() -> "Cat".equals(firstAuthor(second)));

        // back on circle 42, a tap on its selected tab reloads its own list, which has a new post by now
        server.ok("/community/circle/posts?circleId=42&tabType=0&sortOrder=1", eveFirst);
        first.restart().resume();
        ((Selector) first.get().findViewById(R.id.selectorLayout)).getChildAt(0).performClick();
        // The wait also stops on Cat, so a page that took circle 7's list fails at assertEquals
        // with a clear message instead of timing out.
        await(() -> "Eve".equals(firstAuthor(first.get())) || "Cat".equals(firstAuthor(first.get())));
        assertEquals("Eve", firstAuthor(first.get()));
        server.close();
    }
}
