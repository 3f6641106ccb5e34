/*
 * Drives a material detail page. Most requests are built from the base URL and a path, handed to
 * onScopeStart, and written to their own LiveDataWrap through load. like and attentionAction
 * instead report to a callback from the caller. The detail and buyer-list requests read the id
 * from params, so setParams comes first.
 */
package com.lordemex.xyty.xyty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.lordemex.xyty.xyty1.data.MaterialDetailParams;
import com.lordemex.xyty.xyty1.http.PersonalHttpApi;
import com.lordemex.xyty.xyty2.model.entity.MaterialBuy;
import com.lordemex.xyty.xyty2.model.entity.MaterialData;
import com.lordemex.xyty.xyty2.model.entity.MaterialDetail;
import com.lordemex.xyty.xyty2.model.entity.ProphecyListBean;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import io.reactivex.Observable;
import rxhttp.RxHttp;

/**
 * A material's detail page: the detail, buying it with the reader's virtual currency (the server
 * checks the balance and answers with the detail as bought), the author's other materials, hot
 * experts, the buyers (for the author), liking, and following the author.
 */
public class DetailMaterialVM extends BaseViewModel {
    /**
     * Paths are joined to BaseHttpApi.getBaseUrl() by plain concatenation, so each keeps its
     * leading slash.
     */
    static final String detailUrl = "/material/detail";
    static final String buyUrl = "/material/buy";
    static final String otherSchemeUrl = "/material/other";
    static final String hotExpertUrl = "/material/expert/hot";
    static final String buyListUrl = "/material/buy/list";
    static final String likeUrl = "/material/like";

    public LiveDataWrap<MaterialDetail> materialData = new LiveDataWrap<>();
    /**
     * Kept separate from materialData, though both hold a MaterialDetail, so observers can tell a
     * purchase's answer from a page load.
     */
    public LiveDataWrap<MaterialDetail> buyData = new LiveDataWrap<>();
    public LiveDataWrap<List<MaterialData>> otherSchemeData = new LiveDataWrap<>();
    public LiveDataWrap<List<ProphecyListBean.RankingBean>> hotExpertData = new LiveDataWrap<>();
    public LiveDataWrap<List<MaterialBuy>> buyListData = new LiveDataWrap<>();

    private MaterialDetailParams params;

    public DetailMaterialVM(@NonNull Application application) {
        super(application);
    }

    public void setParams(MaterialDetailParams params) {
        this.params = params;
    }

    private String id() {
        // Falls back to an empty id when setParams has not run, so the detail and buyer-list
        // requests still go out instead of throwing.
        return params == null ? "" : params.getId();
    }

    public void getMaterialDetail() {
        load(get(detailUrl).a("id", id()).q(MaterialDetail.class), materialData);
    }

    public void buy(String id) {
        load(post(buyUrl).a("id", id).q(MaterialDetail.class), buyData);
    }

    public void getOtherScheme(String userId, String id) {
        load(get(otherSchemeUrl).a("userId", userId).a("id", id).r(MaterialData.class), otherSchemeData);
    }

    public void getHotExpert() {
        load(get(hotExpertUrl).r(ProphecyListBean.RankingBean.class), hotExpertData);
    }

    public void getPayList() {
        load(get(buyListUrl).a("id", id()).r(MaterialBuy.class), buyListData);
    }

    /** isCancel: unfollow rather than follow. */
    public void attentionAction(int userId, boolean isCancel, ApiCallback callback) {
        // Passes a null owner and a new PersonalHttpApi on each call; the result goes only to
        // callback.
        onScopeStart(new PersonalHttpApi().attention(null, userId, isCancel, callback));
    }

    public void like(String id, ApiCallback<String> callback) {
        onScopeStart(post(likeUrl).a("id", id).q(String.class).as(RxLife.d(null))
                .b(callback::onSuccess, e -> {
                    ErrorInfo error = new ErrorInfo(e);
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                }));
    }

    /**
     * get and post differ only in the RxHttp factory they call; both prefix the base URL and pass
     * through BaseHttpApi.getApi.
     */
    private static RxHttp get(String url) {
        return BaseHttpApi.getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + url));
    }

    private static RxHttp post(String url) {
        return BaseHttpApi.getApi(RxHttp.w(BaseHttpApi.getBaseUrl() + url));
    }

    /**
     * T ties each request's result type to its LiveDataWrap, so a mismatched parse class fails to
     * compile; errors become a code and message through ErrorInfo.
     */
    private <T> void load(Observable<T> request, LiveDataWrap<T> result) {
        onScopeStart(request.as(RxLife.d(null)).b(result::setSuccess, e -> {
            ErrorInfo error = new ErrorInfo(e);
            result.setFailed(error.getErrorCode(), error.getErrorMsg());
        }));
    }
}
