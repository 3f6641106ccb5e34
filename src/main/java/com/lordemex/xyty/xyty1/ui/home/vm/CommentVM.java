/*
 * Pages through a video's comments and posts new ones, reporting each result through a
 * LifecycleCallback. The parsed list or the returned string goes to onSuccess, and any error
 * becomes an ErrorInfo code and message for onFailed. Both requests send the videoId under the
 * "id" field.
 */
package com.lordemex.xyty.xyty1.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.xyty1.ui.home.bean.PublishCommentResBean;
import com.lordemex.xyty.xyty1.ui.microvideo.CommentHelper;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import capture.utils.SchedulersUtils;
import rxhttp.RxHttp;

/** Comments of a short video: asks its comments a page at a time and sends those that its CommentHelper takes in. */
public class CommentVM extends BaseViewModel {

    /**
     * Sent as pageSize with every list request.
     */
    public static final int PAGE_SIZE = 10;

    private CommentHelper commentHelper;

    public CommentVM(@NonNull Application application) {
        super(application);
    }

    public void setCommentHelper(CommentHelper commentHelper) {
        this.commentHelper = commentHelper;
    }

    /**
     * pageNum is passed through unchanged, so the caller decides whether pages count from 0 or 1.
     */
    public void getComments(String videoId, int pageNum, LifecycleCallback<List<PublishCommentResBean>> callback) {
        BaseHttpApi.getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + "-video/comment/list"))
                .a("id", videoId)
                .a("pageNum", pageNum)
                .a("pageSize", PAGE_SIZE)
                .r(PublishCommentResBean.class)
                .subscribeOn(SchedulersUtils.io())
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, throwable -> {
                    // ErrorInfo turns the throwable into the code and message that onFailed gets.
                    ErrorInfo error = new ErrorInfo(throwable);
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * The response is read as a plain String and passed straight to onSuccess.
     */
    public void sendComment(String videoId, String content, LifecycleCallback<String> callback) {
        BaseHttpApi.getApi(RxHttp.w(BaseHttpApi.getBaseUrl() + "-video/comment"))
                .a("id", videoId)
                .a("content", content)
                .q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, throwable -> {
                    ErrorInfo error = new ErrorInfo(throwable);
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }
}
