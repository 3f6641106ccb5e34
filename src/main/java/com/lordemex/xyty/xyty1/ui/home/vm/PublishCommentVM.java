package com.lordemex.xyty.xyty1.ui.home.vm;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.lordemex.xyty.xyty1.data.CommunityPost;
import com.lordemex.xyty.xyty1.http.InforMationHttpApi;
import com.lordemex.xyty.xyty1.ui.home.bean.FileDataBean;
import com.lordemex.xyty.xyty1.ui.home.bean.PublishCommentReqBean;
import com.lordemex.xyty.xyty1.ui.home.bean.PublishCommentResBean;
import com.lordemex.xyty.xyty1.utils.CheckInspectionManager;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import rxhttp.RxHttp;

/**
 * Posts a comment or reply on a news item: the text is inspected first, attached images are
 * uploaded, then the comment is sent. Failures reach the screen as code 0 (the server refused,
 * with its message) or 1 (no answer).
 */
public class PublishCommentVM extends BaseViewModel {
    static final String commentUrl = "/info/comment/publish";

    public LiveDataWrap<PublishCommentResBean> commentResult = new LiveDataWrap<>();
    public LiveDataWrap<CommunityPost> postResult = new LiveDataWrap<>();

    protected PublishCommentReqBean request;

    public PublishCommentVM(@NonNull Application application) {
        super(application);
    }

    public void setRequest(PublishCommentReqBean request) {
        this.request = request;
    }

    public void checkContent(int mode, String content, Activity activity, CheckInspectionManager.InsCallBack callBack) {
        CheckInspectionManager.check(activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null,
                mode, content, callBack);
    }

    /** Two files (e.g. a picture and its thumbnail), uploaded in turn, then the comment. */
    public void uploadFiles(File first, File second, String type) {
        upload(Arrays.asList(first, second), type);
    }

    public void uploadImages(List<File> files, String type) {
        upload(files, type);
    }

    private void upload(List<File> files, String type) {
        onScopeStart(Observable.fromIterable(files)
                .concatMap(file -> BaseHttpApi.getUpApi(RxHttp.w(BaseHttpApi.getUpBaseUrl() + InforMationHttpApi.uploadImageUrl))
                        .a("type", type).f("file", file).q(FileDataBean.class))
                .map(FileDataBean::getImgUrl)
                .toList().toObservable()
                .as(RxLife.d(null))
                .b(urls -> publishComment(request, urls), this::fail));
    }

    /** imgUrls: the uploaded images, or null for a text-only comment. */
    public void publishComment(PublishCommentReqBean request, List<String> imgUrls) {
        request.setImgUrls(imgUrls == null ? null : TextUtils.join(",", imgUrls));
        onScopeStart(BaseHttpApi.getApi(RxHttp.w(BaseHttpApi.getBaseUrl() + commentUrl))
                .C(new Gson().toJson(request))
                .q(PublishCommentResBean.class)
                .as(RxLife.d(null))
                .b(commentResult::setSuccess, this::fail));
    }

    /** Where this kind of post reports its outcome. */
    protected LiveDataWrap<?> result() {
        return commentResult;
    }

    protected void fail(Throwable e) {
        ErrorInfo error = new ErrorInfo(e);
        result().setFailed(error.getErrorCode() == -1 ? 1 : 0, error.getErrorMsg());
    }
}
