/*
 * Routes each ErrorInfo, with the ApiCallback given at construction, to
 * UserHttpApi.onGetAmountFailed instead of calling the callback's onFailed directly as
 * ApiErrorShape does.
 */
package errors;

import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.api.OnError;
import com.lordemex.xyty.common.api.OnErrorDefaults;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.user.service.UserHttpApi;

public final class AmountErrorHandler implements OnError {
    public final ApiCallback callback;

    public AmountErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    /**
     * The whole ErrorInfo goes along, not only its code and message.
     */
    @Override
    public final void onError(ErrorInfo errorInfo) {
        UserHttpApi.onGetAmountFailed(this.callback, errorInfo);
    }

    /**
     * Both accept overloads pass this handler and the incoming value to OnErrorDefaults.
     */
    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.acceptObject(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.acceptThrowable(this, e);
    }
}
