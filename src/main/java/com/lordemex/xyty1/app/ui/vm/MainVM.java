package com.lordemex.xyty1.app.ui.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty1.IStringProcessorImpl;

import rxhttp.RxHttp;

/** The main screen's view model: the score tab's list of tabs, and the device check's report. */
public class MainVM extends BaseViewModel {

    private static final String matchTabListPath = IStringProcessorImpl.process("", "");
    private static final String reportPath = IStringProcessorImpl.process("", "");

    /** The score tab's tabs as the server sent them (JSON). */
    public final MutableLiveData<String> matchTabList = new MutableLiveData<>();

    public MainVM(@NonNull Application application) {
        super(application);
    }

    public void getMatchTabList() {
        onScopeStart(BaseHttpApi.getApi(RxHttp.u(BaseHttpApi.getBaseUrl() + matchTabListPath))
                .q(String.class)
                .subscribe(matchTabList::postValue, e -> {
                }));
    }

    /** Reports the device check's result. */
    public void report(int status) {
        onScopeStart(BaseHttpApi.getApi(RxHttp.w(BaseHttpApi.getBaseUrl() + reportPath))
                .a(IStringProcessorImpl.process("", ""), status)
                .q(String.class)
                .subscribe(s -> {
                }, e -> {
                }));
    }
}
