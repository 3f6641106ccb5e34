/*
 * Fetches a user's PersonalInfo by id through UserHttpApi.getPersonalInfoById, registers the
 * request with onScopeStart, and publishes the outcome to personalInfoData. Observers get either
 * the info or a failure code and message.
 */
package com.lordemex.xyty.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.lordemex.xyty.user.service.UserHttpApi;
import com.lordemex.xyty.xyty1.data.PersonalInfo;

/**
 * The counts and roles behind the publish-record tabs.
 */
public class MyPublishVM extends BaseViewModel {

    private UserHttpApi userHttpApi = new UserHttpApi();

    public LiveDataWrap<PersonalInfo> personalInfoData = new LiveDataWrap<>();

    public MyPublishVM(@NonNull Application application) {
        super(application);
    }

    /**
     * userId is a boxed Long passed through unchanged to the request.
     */
    public void loadPersonalInfo(Long userId) {
        onScopeStart(userHttpApi.getPersonalInfoById(userId, new ApiCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo data) {
                personalInfoData.setSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure leaves no data, only the code and message, on the same LiveDataWrap.
                personalInfoData.setFailed(code, msg);
            }
        }));
    }
}
