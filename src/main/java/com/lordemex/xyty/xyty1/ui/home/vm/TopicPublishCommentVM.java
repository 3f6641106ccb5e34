/*
 * Sends a reply on a community topic through the same inspect and upload flow it inherits from
 * PublishCommentVM. Only the request path, the parsed type (CommunityPost) and the LiveData that
 * gets the outcome change. Because the parent's upload calls publishComment on this object,
 * replies with images also go to the reply path.
 */
package com.lordemex.xyty.xyty1.ui.home.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.lordemex.xyty.xyty1.data.CommunityPost;
import com.lordemex.xyty.xyty1.ui.home.bean.PublishCommentReqBean;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.RxHttp;

/** Posts a reply on a community topic; the stored post comes back on postResult. */
public class TopicPublishCommentVM extends PublishCommentVM {
    static final String replyUrl = "/community/topic/reply";

    public TopicPublishCommentVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The parent's fail calls result(), so upload and reply failures both arrive on postResult and
     * commentResult is never set here.
     */
    @Override
    protected LiveDataWrap<?> result() {
        return postResult;
    }

    @Override
    public void publishComment(PublishCommentReqBean request, List<String> imgUrls) {
        // The request is changed in place: ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg", and null
        // keeps imgUrls null for a text-only reply.
        request.setImgUrls(imgUrls == null ? null : TextUtils.join(",", imgUrls));
        onScopeStart(BaseHttpApi.getApi(RxHttp.w(BaseHttpApi.getBaseUrl() + replyUrl))
                .C(new Gson().toJson(request))
                .q(CommunityPost.class)
                .as(RxLife.d(null))
                .b(postResult::setSuccess, this::fail));
    }
}
