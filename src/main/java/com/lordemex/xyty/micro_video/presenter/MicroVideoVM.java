/*
 * Issues the short-video pager's network requests and reports results either through LiveData (the
 * list) or through a LifecycleCallback (single actions and the download). The list keeps its
 * filter in params and its page in pageNum. refresh resets to page 1 and posts to refreshData,
 * while loadMore advances the page and posts to loadMoreData, so the screen can tell a replacement
 * from an append. Each single action is a POST of one key and value through post. Every failure
 * goes through onError, which turns the throwable into an ErrorInfo code and message.
 */
package com.lordemex.xyty.micro_video.presenter;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.common.callback.LifecycleDownloadCallback;
import com.lordemex.xyty.common.livedata.LiveDataResult;
import com.lordemex.xyty.micro_video.bean.MicroVideo;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import capture.utils.SchedulersUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttp;
import rxhttp.wrapper.entity.Progress;

/**
 * The short-video pager's requests: the list (by the params the screen was opened with, a page at a time),
 * play records, like, follow, favourite, delete and download.
 */
public class MicroVideoVM extends BaseViewModel {

    public static final int PAGE_SIZE = 10;

    public MutableLiveData<LiveDataResult<List<MicroVideo>>> refreshData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<MicroVideo>>> loadMoreData = new MutableLiveData<>();

    private Map<String, String> params = new HashMap<>();
    private RecyclerView recyclerView;
    /**
     * The page the next list request asks for; it starts at 1, and requestList steps it back when
     * a load-more fails.
     */
    private int pageNum = 1;

    public MicroVideoVM(@NonNull Application application) {
        super(application);
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void refresh() {
        pageNum = 1;
        requestList(refreshData);
    }

    public void loadMore() {
        // Advances before requesting; if the request fails, requestList steps back. For example, a
        // failed load of page 3 leaves pageNum at 2, and the next loadMore asks for page 3 again.
        pageNum++;
        requestList(loadMoreData);
    }

    private void requestList(final MutableLiveData<LiveDataResult<List<MicroVideo>>> target) {
        // The params the screen was opened with go first, then pageNum and pageSize are added. The
        // result is delivered on the main thread because setValue must be called there.
        onScopeStart(BaseHttpApi.getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + "-video/list"))
                .c(params)
                .a("pageNum", pageNum)
                .a("pageSize", PAGE_SIZE)
                .r(MicroVideo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    LiveDataResult<List<MicroVideo>> result = new LiveDataResult<>();
                    result.setData(list);
                    target.setValue(result);
                }, throwable -> {
                    // Only a failed load-more undoes its page increment; a failed refresh stays on
                    // page 1.
                    if (target == loadMoreData) {
                        pageNum--;
                    }
                    ErrorInfo error = new ErrorInfo(throwable);
                    LiveDataResult<List<MicroVideo>> result = new LiveDataResult<>();
                    result.setError(error.getErrorCode(), error.getErrorMsg());
                    target.setValue(result);
                }));
    }

    public void recordPlay(String id, LifecycleCallback<String> callback) {
        post("-video/play", "id", id, callback);
    }

    public void like(String id, boolean isLike, LifecycleCallback<String> callback) {
        // isLike is the item's current state: true sends the cancel request, false sends the like
        // request.
        post(isLike ? "-video/like/cancel" : "-video/like", "id", id, callback);
    }

    public void follow(boolean isCancel, String userId, LifecycleCallback<String> callback) {
        // isCancel picks the cancel path; follow sends the userId, while favorite and the other
        // actions send the video's id.
        post(isCancel ? "-video/follow/cancel" : "-video/follow", "userId", userId, callback);
    }

    public void favorite(boolean isCancel, String videoId, LifecycleCallback<String> callback) {
        post(isCancel ? "-video/favorite/cancel" : "-video/favorite", "id", videoId, callback);
    }

    public void deleteVideo(String id, LifecycleCallback<String> callback) {
        post("-video/delete", "id", id, callback);
    }

    private void post(String path, String key, String value, final LifecycleCallback<String> callback) {
        // Runs on an I/O thread and subscribes through RxLife with the callback's owner; on
        // success the server's text goes to onSuccess.
        BaseHttpApi.getApi(RxHttp.w(BaseHttpApi.getBaseUrl() + path))
                .a(key, value)
                .q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .as(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, onError(callback));
    }

    private static Consumer<Throwable> onError(final LifecycleCallback<?> callback) {
        return throwable -> {
            ErrorInfo error = new ErrorInfo(throwable);
            callback.onFailed(error.getErrorCode(), error.getErrorMsg());
        };
    }

    /** Downloads the video into the app's movies folder; progress in percent, then the file's path. */
    public void download(Activity activity, String url, final LifecycleDownloadCallback<String> callback) {
        final File dir = activity.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES);
        Observable.<Object>create(emitter -> {
            Response response = RxHttp.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            try {
                // A failed status or missing body throws. Observable.create passes whatever its
                // body throws to onError, so the callback's onFailed receives it, and the finally
                // block still closes the response.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                // The name comes from the hex of the URL's hashCode, so downloading the same URL
                // again writes over the same file.
                File file = new File(dir, "video_" + Integer.toHexString(url.hashCode()) + ".mp4");
                long total = response.body().contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // Progress is sent only when the length is known. done is a long, so
                            // done * 100 cannot overflow; for example, 500,000 of 2,000,000 bytes
                            // gives 25.
                            emitter.onNext(new Progress((int) (done * 100 / total)));
                        }
                    }
                }
                emitter.onNext(file.getAbsolutePath());
                emitter.onComplete();
            } finally {
                response.close();
            }
        }).subscribeOn(SchedulersUtils.io())
                .as(RxLife.d(callback.getOwner()))
                .b(value -> {
                    // The stream carries two kinds of value, Progress during the copy and the path
                    // String at the end, and they are told apart here.
                    if (value instanceof Progress) {
                        callback.onProgress((Progress) value);
                    } else {
                        callback.onSuccess((String) value);
                    }
                }, onError(callback));
    }
}
