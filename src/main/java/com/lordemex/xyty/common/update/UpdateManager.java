/*
 * Asks the server for the newest version and, when it is newer than the installed one, shows an
 * update dialog. s() returns the single shared instance; i(type) sends the type to the base URL
 * plus checkPath, takes the reply as a PkgInfo on the main thread, compares versions with isNewer
 * and passes a newer one to offer, whose confirm button opens the download link.
 */
package com.lordemex.xyty.common.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lordemex.xyty.baselib.utils.ActivityHelper;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.widget.dialog.UpdateDialog;
import com.lordemex.xyty1.IStringProcessorImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/** The update check: asks the server for the newest version and offers it when it is newer than this one. */
public class UpdateManager {

    private static final String checkPath = IStringProcessorImpl.process("", "");
    private static final UpdateManager INSTANCE = new UpdateManager();

    public static UpdateManager s() {
        return INSTANCE;
    }

    /** Checks for a newer version (type 1: the check at start). */
    public Disposable i(int type) {
        // The caller keeps the returned Disposable and can dispose it, for example when a screen
        // closes, so that no dialog appears afterwards.
        return BaseHttpApi.getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + checkPath))
                .a(IStringProcessorImpl.process("", ""), type)
                .q(PkgInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (isNewer(info.getVersion(), AppUtils.getVersionName())) {
                        offer(info);
                    }
                }, e -> {
                });
    }

    /** Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"). */
    static boolean isNewer(String version, String current) {
        // A reply without a version never counts as newer, so no dialog is offered.
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        String[] a = version.split("\\.");
        String[] b = current.split("\\.");
        // Example: "1.10" against "1.9" splits to [1,10] and [1,9]; part 0 is equal, part 1 has 10
        // > 9, so true.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // A missing part counts as 0, so "1.2" and "1.2.0" compare equal and the loop ends
            // with false.
            long x = i < a.length ? parse(a[i]) : 0;
            long y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static long parse(String part) {
        try {
            // A part that is not a whole number, such as "3-beta", counts as 0.
            return Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void offer(PkgInfo info) {
        Activity activity = ActivityHelper.getTopActivity();
        // The reply comes later than the request, so the top screen may be gone or closing, and a
        // dialog needs a live activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        UpdateDialog dialog = new UpdateDialog(activity, info, false);
        dialog.setSureOrCancelListener(new UpdateDialog.SureOrCancelListener() {
            @Override
            public void sure() {
                if (!TextUtils.isEmpty(info.getUrl())) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl())));
                }
            }

            @Override
            public void cancel() {
            }
        });
        dialog.show();
    }
}
