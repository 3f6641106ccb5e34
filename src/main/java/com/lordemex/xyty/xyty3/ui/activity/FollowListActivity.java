/*
 * Lets the user choose match filters for one match type and date. initData loads the filter list
 * through MatchListVM. Each tap or bulk action flips selection flags on the shared filters list,
 * then refreshes the grid and the summary line. Confirm saves the selected subset with
 * MatchFilterManager and posts a change event keyed by the match type before closing. The
 * placeholder view shows the loading, empty and error states, and its retry runs the load again.
 */
package com.lordemex.xyty.xyty3.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.skin.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.baselib.data.MatchEnum;
import com.lordemex.xyty.baselib.widget.placeholder.PlaceholderView;
import com.lordemex.xyty.common.livedata.LiveDataObserver;
import com.lordemex.xyty.common.utils.ErrorUtil;
import com.lordemex.xyty.common.utils.OnSingleClickListener;
import com.lordemex.xyty.common.utils.StrUtil;
import com.lordemex.xyty.common.utils.TimeUtil;
import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.skin.SkinUpdateManager;
import com.lordemex.xyty.xyty3.R;
import com.lordemex.xyty.xyty3.base.BaseESportsActivity;
import com.lordemex.xyty.xyty3.manager.MatchFilterManager;
import com.lordemex.xyty.xyty3.model.MatchFilter;
import com.lordemex.xyty.xyty3.ui.adapter.MatchFilterRcvAdapter;
import com.lordemex.xyty.xyty3.vm.MatchListVM;

import java.util.ArrayList;
import java.util.List;

public class FollowListActivity extends BaseESportsActivity {

    private MatchListVM matchListVM;
    private CommonTitleBar titleBar;
    private RecyclerView filterList;
    private PlaceholderView placeholderView;
    private TextView selectAllBtn;
    private TextView reverseSelectBtn;
    private TextView selectResultText;
    private TextView confirmBtn;
    private MatchFilterRcvAdapter filterAdapter;
    /**
     * The list the adapter renders; observeData refills it in place so the adapter keeps the same
     * reference.
     */
    private List<MatchFilter> filters = new ArrayList();
    /**
     * Stays the DOTA code when the intent carries no matchType extra.
     */
    private int matchType = MatchEnum.DOTA.code;
    /**
     * May arrive null; initData then fills in today's date as yyyy-MM-dd.
     */
    private String selectDate;

    private void initAdapter() {
        filterAdapter = new MatchFilterRcvAdapter(filters);
        filterList.setAdapter(filterAdapter);
        // Shows the filters as a two-column grid.
        filterList.setLayoutManager(new GridLayoutManager(getBaseContext(), 2));
        filterAdapter.setOnItemClickListener((adapter, view, position) -> onFilterItemClick(adapter, view, position));
    }

    /**
     * The bounds check ignores positions outside the list; a valid tap toggles that one filter.
     */
    private void onFilterItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position >= 0 && position < filters.size()) {
            MatchFilter filter = filters.get(position);
            filter.setSelected(!filter.isSelected());
            refreshList();
            updateSelectionState();
        }
    }

    /**
     * Only action code 2 closes the screen; other title bar actions are ignored.
     */
    private void onTitleBarAction(View view, int action, String text) {
        if (action == 2) {
            finish();
        }
    }

    private void onSelectAllClick(View view) {
        for (MatchFilter filter : filters) {
            filter.setSelected(true);
        }
        refreshList();
        updateSelectionState();
    }

    /**
     * Inverts each filter on its own, so with A selected out of A, B and C, the result is B and C
     * selected.
     */
    private void onReverseSelectClick(View view) {
        for (MatchFilter filter : filters) {
            filter.setSelected(!filter.isSelected());
        }
        refreshList();
        updateSelectionState();
    }

    /**
     * Saves only the selected filters under matchType and selectDate. Listeners must observe the
     * key "MATCH_FILTER_CHANGE" followed by the type number.
     */
    private void onConfirmClick(View view) {
        List<MatchFilter> selected = new ArrayList();
        for (MatchFilter filter : filters) {
            if (filter.isSelected()) {
                selected.add(filter);
            }
        }
        MatchFilterManager.getInstance().saveFilters(matchType, selectDate, selected);
        LiveEventBus.get("MATCH_FILTER_CHANGE" + matchType).post(true);
        finish();
    }

    /**
     * Counts selected filters and sums match numbers. For example, numbers 3 (selected), 5 and 2
     * (selected) give "已选5/10场" and selectedCount 2, so select-all stays enabled because 2 is not
     * 3.
     */
    private void updateSelectionState() {
        int totalMatches = 0;
        int selectedMatches = 0;
        int selectedCount = 0;
        for (MatchFilter filter : filters) {
            if (filter.isSelected()) {
                selectedCount = selectedCount + 1;
                selectedMatches += filter.getNumber();
            }
            totalMatches += filter.getNumber();
        }
        String resultText = "已选" + selectedMatches + "/" + totalMatches + "场";
        // Colors the selected total, starting at index 2 after the two-character prefix and ending
        // at 2 plus its digit count; 5 gives 2 to 3, and 12 gives 2 to 4.
        selectResultText.setText(StrUtil.getColorSpannable(this, resultText, R.color.color_skin_main_secondary, 2, String.valueOf(selectedMatches).length() + 2));
        // With an empty list, selectedCount and size are both 0, so select-all is disabled and confirm is
        // disabled too.
        if (selectedCount == filters.size()) {
            selectAllBtn.setEnabled(false);
            selectAllBtn.setTextColor(SkinCompatResources.c(getContext(), R.color.skin_9BA7BD_66FFFFFF));
        } else {
            selectAllBtn.setEnabled(true);
            selectAllBtn.setTextColor(SkinCompatResources.c(getContext(), R.color.skin_67B6FF_A4D3FF));
        }
        // Confirm needs at least one selected filter; reverse-select stays enabled in both cases.
        if (selectedCount == 0) {
            reverseSelectBtn.setEnabled(true);
            confirmBtn.setEnabled(false);
        } else {
            reverseSelectBtn.setEnabled(true);
            confirmBtn.setEnabled(true);
        }
    }

    /**
     * Returns at once for a null activity; a null date is allowed because initData substitutes
     * today.
     */
    public static void startFollowList(Activity activity, int type, String date) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, FollowListActivity.class);
        intent.putExtra("matchType", type);
        intent.putExtra("selectDate", date);
        activity.startActivity(intent);
    }

    /**
     * Notifies the adapter of every change; an empty list also switches the page to the empty
     * state.
     */
    private void refreshList() {
        if (filterAdapter != null) {
            filterAdapter.notifyDataSetChanged();
        }
        if (filters.isEmpty()) {
            showPageEmpty("暂无比赛数据");
        }
    }

    @Override
    protected void initVM() {
        matchListVM = getViewModel(MatchListVM.class);
    }

    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            matchType = intent.getIntExtra("matchType", matchType);
            selectDate = intent.getStringExtra("selectDate");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initView() {
        titleBar = (CommonTitleBar) findView(R.id.ctv_filter_title);
        filterList = (RecyclerView) findView(R.id.rcv_filter_list);
        placeholderView = (PlaceholderView) findView(R.id.pv_filter_placeholder);
        selectAllBtn = (TextView) findView(R.id.tv_filter_all_select);
        reverseSelectBtn = (TextView) findView(R.id.tv_filter_reverse_select);
        selectResultText = (TextView) findView(R.id.tv_filter_select_result);
        confirmBtn = (TextView) findView(R.id.btn_filter_confirm);
        if (SkinUpdateManager.getInstance().isDarkMode()) {
            titleBar.setStatusBarMode(1);
        } else {
            titleBar.setStatusBarMode(0);
        }
        confirmBtn.setBackground(SkinCompatResources.g(this, R.drawable.bg_filter_confirm));
        initAdapter();
    }

    @Override
    protected void initData() {
        // The retry listener calls this method again. By then selectDate is already set, so the
        // retry reloads the same date.
        showPageLoading();
        if (TextUtils.isEmpty(selectDate)) {
            selectDate = TimeUtil.getCurrentTime("yyyy-MM-dd");
        }
        matchListVM.loadMatchFilters(matchType, selectDate);
    }

    @Override
    protected void initListener() {
        titleBar.setListener((view, action, text) -> onTitleBarAction(view, action, text));
        selectAllBtn.setOnClickListener(v -> onSelectAllClick(v));
        reverseSelectBtn.setOnClickListener(v -> onReverseSelectClick(v));
        confirmBtn.setOnClickListener(v -> onConfirmClick(v));
        placeholderView.setPageErrorRetryListener(new OnSingleClickListener() {
            public void onSingleClick(View v) {
                FollowListActivity.this.initData();
            }
        });
    }

    @Override
    protected void observeEvent() {
    }

    @Override
    protected void observeData() {
        // Errors show the error page with its retry. Null data shows the empty page. Any other
        // list replaces the contents and then updates the grid and the summary.
        matchListVM.matchFilters.observe(this, new LiveDataObserver<List<MatchFilter>>() {
            @Override
            public void onError(int code, String msg) {
                FollowListActivity.this.showPageError(ErrorUtil.getErrorMessage(msg));
            }

            @Override
            public void onSuccess(List<MatchFilter> data) {
                FollowListActivity.this.hidePageLoading();
                if (data == null) {
                    FollowListActivity.this.showPageEmpty("暂无比赛数据");
                } else {
                    filters.clear();
                    filters.addAll(data);
                    FollowListActivity.this.refreshList();
                    FollowListActivity.this.updateSelectionState();
                }
            }
        });
    }
}
