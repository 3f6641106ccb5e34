package com.lordemex.xyty.common.base.template;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty.common.livedata.DataResultExt;

/**
 * View model of a template screen: its loads end in templateResult, which the screen shows.
 */
public class ItemTemplateVM extends BaseViewModel {

    public final MutableLiveData<DataResultExt> templateResult = new MutableLiveData<>();

    public ItemTemplateVM(@NonNull Application application) {
        super(application);
    }

    /** Loads the screen's data again (pull to refresh). */
    public void loadData() {
    }

    protected void postSuccess(Object data) {
        DataResultExt result = new DataResultExt();
        result.setData(data);
        templateResult.postValue(result);
    }

    protected void postFailed(int code, String msg) {
        DataResultExt result = new DataResultExt();
        result.setError(code, msg);
        templateResult.postValue(result);
    }
}
