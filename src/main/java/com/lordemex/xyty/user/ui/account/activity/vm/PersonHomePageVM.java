/*
 * Loads a user's PersonalInfo into personalInfoResult and starts follow or unfollow requests, all
 * through UserHttpApi and onScopeStart. Profile results go to a LiveDataWrap. Follow results go
 * straight to the callback the caller passes, so the screen handles each outcome itself.
 */
package com.lordemex.xyty.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lordemex.xyty.base.user.bean.AttentionResult;
import com.lordemex.xyty.common.base.BaseViewModel;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.livedata.LiveDataWrap;
import com.lordemex.xyty.user.service.UserHttpApi;
import com.lordemex.xyty.xyty1.data.PersonalInfo;

/**
 * A user's home page: the profile, and following or unfollowing the user.
 */
public class PersonHomePageVM extends BaseViewModel {

    private UserHttpApi userHttpApi = new UserHttpApi();

    public LiveDataWrap<PersonalInfo> personalInfoResult = new LiveDataWrap<>();

    public PersonHomePageVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Same request as MyPublishVM's, published to personalInfoResult instead.
     */
    public void loadPersonalInfo(Long userId) {
        onScopeStart(userHttpApi.getPersonalInfoById(userId, new ApiCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo data) {
                personalInfoResult.setSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                personalInfoResult.setFailed(code, msg);
            }
        }));
    }

    /**
     * follow true follows the user, false unfollows.
     */
    public void follow(String userId, boolean follow, ApiCallback<AttentionResult> callback) {
        // true calls getFollowResult and false calls getAttentionResult. Either way, the caller's
        // callback gets the AttentionResult directly and no LiveDataWrap is touched.
        if (follow) {
            onScopeStart(userHttpApi.getFollowResult(userId, callback));
        } else {
            onScopeStart(userHttpApi.getAttentionResult(userId, callback));
        }
    }
}
