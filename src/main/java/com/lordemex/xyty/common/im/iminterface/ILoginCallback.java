/*
 * Login result callback: a failure code, or the user's id and token on success.
 */
package com.lordemex.xyty.common.im.iminterface;

public interface ILoginCallback {
    void onFail(int code);
    void onSuccess(String userId, String userToken);
}
