/*
 * Posts the content's id and type on an I/O thread, then shows a toast on the main thread: a fixed
 * confirmation on success, the ErrorInfo message on failure.
 */
package com.lordemex.xyty.routerApi;

import android.content.Context;

import com.player.util.ToastUtils;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.xyty1.R;

import capture.utils.SchedulersUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.RxHttp;

/** Sends a report of the content with the id to the server ("-report": id, type) and toasts the answer. */
public class ReportProvider implements IReportProvider {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void report(String id, int type) {
        BaseHttpApi.getApi(RxHttp.w(BaseHttpApi.getBaseUrl() + "-report"))
                .a("id", id)
                .a("type", type)
                .q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // The success toast needs the context from init. After onDestroy clears it, a
                    // success shows nothing, while the error toast does not use the context.
                    if (context != null) ToastUtils.show(context.getString(R.string.video_reported));
                }, throwable -> ToastUtils.show(new ErrorInfo(throwable).getErrorMsg()));
    }

    @Override
    public void onDestroy() {
        context = null;
    }
}
