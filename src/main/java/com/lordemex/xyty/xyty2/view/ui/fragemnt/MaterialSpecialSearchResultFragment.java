/*
 * Shows the experts found for a keyword. Search requests arrive on the
 * KEY_MATERIAL_SPECIAL_SEARCH_EVENT bus key, which the history page also posts to and observes.
 * Each event with a nickname starts a request to searchUrl. A result replaces the rows and sets
 * the head text. A failure writes the error message into the head and leaves the previous rows in
 * place. Rows reuse item_subscribe without its follow button, and tapping one opens that expert's
 * space.
 */
package com.lordemex.xyty.xyty2.view.ui.fragemnt;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.base.BaseFragment;
import com.lordemex.xyty.common.utils.ImgLoadUtil;
import com.lordemex.xyty.xyty1.R;
import com.lordemex.xyty.xyty1.ui.home.utils.NavigateToDetailUtil;
import com.lordemex.xyty.xyty2.model.entity.MaterialSpecialSearch;
import com.lordemex.xyty.xyty2.model.entity.ProphecyListBean;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.RxHttp;

/** The experts whose nickname matches the searched keyword; tapping one opens their space. */
public class MaterialSpecialSearchResultFragment extends BaseFragment {
    static final String searchUrl = "/material/expert/search";

    private final BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder>(R.layout.item_subscribe) {
                @Override
                protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
                    helper.setText(R.id.tv_expert_name, item.getNickname());
                    helper.setText(R.id.tv_expert_desc, TextUtils.isEmpty(item.getWinRate()) ? "" : "命中率 " + item.getWinRate() + "%");
                    helper.setGone(R.id.flow_expert_attention, false);
                    ImgLoadUtil.loadAvatar(mContext, item.getHeadUrl(), helper.getView(R.id.iv_expert_icon));
                }
            };

    public static MaterialSpecialSearchResultFragment newInstance() {
        return new MaterialSpecialSearchResultFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_search;
    }

    @Override
    protected void initView() {
        // The layout is shared with the history page. Clearing is a history action, so the button
        // is hidden here.
        findView(R.id.tv_search_clear).setVisibility(android.view.View.GONE);
        adapter.bindToRecyclerView((RecyclerView) findView(R.id.rv_search));
        adapter.setOnItemClickListener((a, view, position) ->
                NavigateToDetailUtil.toUserDetail(getActivity(), adapter.getData().get(position).getUserId(), 3));
    }

    /** Sticky: this page is made on the first search, after that search was posted. */
    @Override
    protected void bindEvent() {
        // Every later search reaches this observer too, and repeating the same nickname posts a
        // new event and searches again.
        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class).observeSticky(this, search -> {
            // An event without a nickname starts no request, which matches what the history page
            // refuses to store.
            if (search != null && !TextUtils.isEmpty(search.getNickname())) {
                search(search.getNickname());
            }
        });
    }

    private void search(String keyword) {
        BaseHttpApi.getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + searchUrl))
                .a("keyword", keyword)
                .r(ProphecyListBean.RankingBean.class)
                .as(RxLife.d(this))
                .b(this::show, e -> showHead(new ErrorInfo(e).getErrorMsg()));
    }

    private void show(List<ProphecyListBean.RankingBean> experts) {
        // Rows are replaced as a whole, with no paging. With 0 experts the head shows
        // material_no_result. Otherwise the head is emptied, which removes an earlier no-result or
        // error text.
        adapter.setNewData(experts);
        showHead(experts.isEmpty() ? getString(R.string.material_no_result) : "");
    }

    /**
     * The TextView that titles the history list carries only status text on this page.
     */
    private void showHead(String text) {
        ((TextView) findView(R.id.tv_search_head)).setText(text);
    }
}
