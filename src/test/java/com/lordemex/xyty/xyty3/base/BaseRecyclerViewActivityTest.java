package com.lordemex.xyty.xyty3.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.lordemex.xyty.baselib.data.PageResponse;
import com.lordemex.xyty.xyty3.R;
import com.lordemex.xyty.xyty3.model.CompetetionTeamInfoBean;
import com.lordemex.xyty.xyty3.ui.adapter.CompetetionTeamHonorAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerViewActivityTest {

    /** A paged list screen on the team honour list's layout and adapter. */
    public static class PagedActivity extends BaseRecyclerViewActivity {
        int loadMoreEnded;

        @Override
        public int getLayoutId() {
            return R.layout.roc;
        }

        @Override
        protected BaseQuickAdapter createAdapter() {
            return new CompetetionTeamHonorAdapter();
        }

        @Override
        protected void onLoadMoreEnd() {
            loadMoreEnded++;
        }
    }

    private static PageResponse<CompetetionTeamInfoBean> page(int current, int pages, String... rows) {
        PageResponse<CompetetionTeamInfoBean> response = new PageResponse<>();
        response.current = current;
        response.pages = pages;
        response.records = new ArrayList<>();
        for (String row : rows) {
            CompetetionTeamInfoBean bean = new CompetetionTeamInfoBean();
            bean.leftText = row;
            response.records.add(bean);
        }
        return response;
    }

    private static List<String> rows(BaseQuickAdapter adapter) {
        List<String> rows = new ArrayList<>();
        for (Object bean : adapter.getData()) {
            rows.add(((CompetetionTeamInfoBean) bean).leftText);
        }
        return rows;
    }

    @Test
    public void loadMoreAppendsAndRefreshReplaces() {
        PagedActivity activity = Robolectric.buildActivity(PagedActivity.class).setup().get();
        BaseQuickAdapter adapter = activity.adapter;

        activity.handlePageResponse(page(1, 2, "a", "b"), adapter);
        assertEquals(2, activity.getCurrentPage());
        activity.handlePageResponse(page(2, 2, "c"), adapter);
        assertEquals(java.util.Arrays.asList("a", "b", "c"), rows(adapter));
        assertEquals(1, activity.loadMoreEnded);

        assertTrue(activity.refreshLayout.autoRefresh());
        assertEquals(activity.getFirstPage(), activity.getCurrentPage());
        activity.handlePageResponse(page(1, 2, "d"), adapter);
        assertEquals(java.util.Collections.singletonList("d"), rows(adapter));
        assertEquals(2, activity.getCurrentPage());
    }
}
