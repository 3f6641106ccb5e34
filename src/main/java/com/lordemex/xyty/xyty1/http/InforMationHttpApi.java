/*
 * Two requests that can run one after the other: uploadImage sends a file under the "file" key to
 * the upload base URL and yields a FileDataBean, and its image URL can then go to updateBackground
 * on the main base URL. Both pass errors to PersonalHttpApi.fail, so a failure reaches the
 * callback as a code and a message.
 */
package com.lordemex.xyty.xyty1.http;

import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.xyty1.ui.home.bean.FileDataBean;
import com.rxjava.rxlife.RxLife;

import java.io.File;

import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/** Uploading an image, and setting it as the background of one's own profile page. */
public class InforMationHttpApi extends BaseHttpApi {
    /**
     * Public, unlike the background path, and joined to getUpBaseUrl rather than getBaseUrl.
     */
    public static final String uploadImageUrl = "/info/upload/image";
    static final String updateBackgroundUrl = "/user/personal/background";

    public Disposable uploadImage(File file, LifecycleCallback<FileDataBean> callback) {
        return getUpApi(RxHttp.w(getUpBaseUrl() + uploadImageUrl))
                .f("file", file)
                .q(FileDataBean.class)
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, e -> PersonalHttpApi.fail(callback, e));
    }

    public Disposable updateBackground(String imgUrl, LifecycleCallback<String> callback) {
        return getApi(RxHttp.w(getBaseUrl() + updateBackgroundUrl))
                .a("background", imgUrl)
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, e -> PersonalHttpApi.fail(callback, e));
    }
}
