package com.lordemex.xyty.user.service;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import capture.utils.SchedulersUtils;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.scorenet.sncomponent.loglib.Logan;
import com.lordemex.xyty.base.user.bean.AttentionResult;
import com.lordemex.xyty.baselib.data.ConfigData;
import com.lordemex.xyty.baselib.data.UserAnchor;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.data.UserWealth;
import com.lordemex.xyty.baselib.data.live.CommonBannerInfo;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.baselib.utils.DebugUtils;
import com.lordemex.xyty.common.api.BaseHttpApi;
import com.lordemex.xyty.common.api.ErrorInfo;
import com.lordemex.xyty.common.api.encrypt.StringChartEncrypt;
import com.lordemex.xyty.common.callback.ApiCallback;
import com.lordemex.xyty.common.callback.LifecycleCallback;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.user.data.Amount;
import com.lordemex.xyty.user.data.AttentionResponseData;
import com.lordemex.xyty.user.data.CatalogListBean;
import com.lordemex.xyty.user.data.FileDataBean;
import com.lordemex.xyty.user.data.InviteBean;
import com.lordemex.xyty.user.data.LiveDetailEntityV2;
import com.lordemex.xyty.user.data.MessageInfo;
import com.lordemex.xyty.user.data.OrderCloseEntity;
import com.lordemex.xyty.user.data.OrderEntity;
import com.lordemex.xyty.user.data.PurseData;
import com.lordemex.xyty.user.data.RechargeEntity;
import com.lordemex.xyty.user.data.RemittanceRecord;
import com.lordemex.xyty.user.data.SendReportBean;
import com.lordemex.xyty.user.data.ThirdLoginData;
import com.lordemex.xyty.user.data.UserMessagerBean;
import com.lordemex.xyty.user.data.UserNameAlterData;
import com.lordemex.xyty.user.data.UserTk;
import com.lordemex.xyty.user.data.VisitorRecord;
import com.lordemex.xyty.user.data.WalTabList;
import com.lordemex.xyty.user.data.WallRechargeData;
import com.lordemex.xyty.user.data.WallSpendData;
import com.lordemex.xyty.user.data.WdAccount;
import com.lordemex.xyty.user.data.WdAccountReqBody;
import com.lordemex.xyty.user.data.WdData;
import com.lordemex.xyty.user.data.WdInfoBean;
import com.lordemex.xyty.user.data.WdListBean;
import com.lordemex.xyty.xyty1.data.LoginParams;
import com.lordemex.xyty.xyty1.data.PersonalInfo;
import com.lordemex.xyty1.IStringProcessorImpl;

import errors.AmountErrorHandler;
import app.errors.ApiCallbackErrorHandler2;
import app.errors.ApiCallbackErrorHandler3;
import app.errors.ApiCallbackErrorHandler4;
import app.errors.ApiCallbackErrorHandler5;
import app.errors.ApiCallbackErrorHandler6;
import app.errors.ApiCallbackErrorHandler7;
import app.errors.ApiCallbackErrorHandler8;
import app.errors.ApiCallbackErrorHandler9;
import app.errors.ApiCallbackErrorHandler10;
import app.errors.ApiCallbackErrorHandler11;
import app.errors.ApiCallbackErrorHandler12;
import app.errors.ApiCallbackErrorHandler13;
import app.errors.ApiCallbackErrorHandler14;
import app.errors.ApiCallbackErrorHandler15;
import app.errors.ApiCallbackErrorHandler16;
import app.errors.ApiCallbackErrorHandler17;
import errors.ApiCallbackErrorHandler18;
import errors.ApiCallbackErrorHandler19;
import errors.ApiCallbackErrorHandler20;
import errors.ApiCallbackErrorHandler22;
import errors.ApiCallbackErrorHandler23;
import errors.ApiCallbackErrorHandler24;
import errors.ApiCallbackErrorHandler25;
import errors.ApiCallbackErrorHandler27;
import errors.ApiCallbackErrorHandler28;
import errors.ApiCallbackErrorHandler29;
import errors.ApiCallbackErrorHandler30;
import errors.ApiCallbackErrorHandler31;
import app.errors.ApiErrorForwarder;
import app.errors.ApiErrorForwarder2;
import app.errors.ApiErrorForwarder3;
import app.errors.ApiErrorForwarder4;
import app.errors.ApiErrorForwarder5;
import app.errors.ApiErrorForwarder6;
import app.errors.ApiErrorForwarder7;
import app.errors.ApiErrorForwarder8;
import app.errors.ApiErrorForwarder9;
import app.errors.ApiErrorForwarder10;
import app.errors.ApiErrorForwarder11;
import app.errors.ApiErrorForwarder13;
import app.errors.ApiErrorForwarder14;
import app.errors.ApiErrorForwarder15;
import app.errors.ApiErrorForwarder16;
import errors.AttentionResultErrorHandler;
import app.errors.GlobalErrorForwarder;
import app.errors.GlobalErrorHandler1;
import app.errors.GlobalErrorHandler2;
import app.errors.GlobalErrorHandler3;
import app.errors.LifecycleErrorForwarder;
import app.errors.LifecycleErrorForwarder2;
import app.errors.LifecycleErrorForwarder3;
import app.errors.LifecycleErrorForwarder4;
import app.errors.LifecycleErrorForwarder5;
import app.errors.LifecycleErrorForwarder6;
import app.errors.LifecycleErrorForwarder7;
import app.errors.LifecycleErrorForwarder8;
import app.errors.LifecycleErrorForwarder9;
import app.errors.LifecycleErrorForwarder10;
import app.errors.LifecycleErrorForwarder11;
import app.errors.LifecycleErrorForwarder12;
import app.errors.LifecycleErrorForwarder13;
import app.errors.LifecycleErrorForwarder14;
import app.errors.LifecycleErrorHandler1;
import app.errors.LifecycleErrorHandler2;
import app.errors.LifecycleErrorHandler3;
import app.errors.LifecycleErrorHandler4;
import app.errors.LifecycleErrorHandler5;
import app.errors.LifecycleErrorHandler6;
import app.errors.LifecycleErrorHandler7;
import errors.LifecycleErrorHandler8;
import errors.LifecycleErrorHandler9;
import errors.LifecycleErrorHandler10;
import errors.LifecycleErrorHandler11;
import errors.LifecycleErrorHandler12;
import errors.LifecycleErrorHandler13;
import errors.LifecycleErrorHandler14;
import errors.OrderCloseErrorHandler;
import errors.PersonalInfoByNameErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rxhttp.RxHttp;

public class UserHttpApi extends BaseHttpApi {

    /**
     * Every path is computed once at class load from IStringProcessorImpl.process results; the
     * five fields before attentionPath carry no StringChartEncrypt.API_PREFIX, and the methods
     * using them differ: anchorPath is put behind getBaseUrl(), liveDataPath and liveDetailPath
     * behind getLiveBaseUrl(), and userMessagesPath and batchPath are handed to RxHttp on their
     * own.
     */
    private static final String anchorPath = IStringProcessorImpl.process("", "");
    private static final String userMessagesPath = IStringProcessorImpl.process("", "");
    private static final String batchPath = IStringProcessorImpl.process("", "");
    private static final String liveDataPath = IStringProcessorImpl.process("", "");
    private static final String liveDetailPath = IStringProcessorImpl.process("", "");
    private static final String attentionPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String bannerPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String userByIdPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String loginPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String verifyCodePath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    /**
     * userInfoByTokenPath, userInfoPath and tkPath all end in StringChartEncrypt.SHARED_KEY, the
     * same constant that registerWithPhone, verifyCode and bindAccount use as a value key.
     */
    private static final String userInfoByTokenPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "") + StringChartEncrypt.SHARED_KEY;
    private static final String userInfoPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "") + StringChartEncrypt.SHARED_KEY;
    private static final String authCodePath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String updatePhonePath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String registerPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String registerPhonePath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String bindAccountPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String tkPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "")+ StringChartEncrypt.SHARED_KEY;
    private static final String updateInfoPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String spareUserPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String walletPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String userInfoQueryPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String settingsPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String checkCodePath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String catalogPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String reportPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String stringByIdPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String lookupPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String idsPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String detailPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String spareDetailPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String invitePath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String visitorPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String sendCodePath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String remittancePath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String amountPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String rechargePath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String walTabPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    /**
     * Built from three pieces around StringChartEncrypt.STATUS_SEGMENT, unlike the single-piece
     * paths around it.
     */
    private static final String userStatusPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "") + StringChartEncrypt.STATUS_SEGMENT + IStringProcessorImpl.process("", "");
    private static final String orderPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String orderClosePath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String orderDetailPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");


    private static final String wallSpendPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");

    private static final String wallRechargePath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");

    private static final String spareWallPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");


    private static final String logPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String configPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String feedbackPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    /**
     * Used as a String.format pattern in getThirdLoginData, so any percent sign in it acts as a
     * format specifier.
     */
    private static final String thirdAccountPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String thirdLoginPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String stringListPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String startupPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    /**
     * The one public path; getStringDetail uses it with no base URL in front.
     */
    public static final String stringDetailPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    /**
     * formatCheckPath and formatPath are String.format patterns, each formatted with a single
     * argument by getAttentionResult, getStringByFormat, getFormattedUrlString and
     * getFollowResult.
     */
    private static final String formatCheckPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String formatPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String purseDataPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String sendPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");

    private static final String spareWithdrawPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String createWithdrawPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String withdrawAccountPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String updateWithdrawPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String bindWithdrawPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String listByIdPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String personalInfoPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String personalInfoNamePath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String messageListPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String messageListOtherPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String countPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String appStringPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String messagesPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String stringResultPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    private static final String booleanConfigPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "");
    /**
     * The last three paths are assembled from the WITHDRAW_SEGMENT, INFO_SEGMENT and LIST_SEGMENT
     * constants around processed pieces, so changing a segment in StringChartEncrypt moves all of
     * them.
     */
    private static final String withdrawInfoPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "") + StringChartEncrypt.WITHDRAW_SEGMENT + IStringProcessorImpl.process("", "") + StringChartEncrypt.INFO_SEGMENT;
    private static final String checkAccountPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "") + StringChartEncrypt.WITHDRAW_SEGMENT;
    private static final String withdrawListPath = StringChartEncrypt.API_PREFIX + IStringProcessorImpl.process("", "") + StringChartEncrypt.LIST_SEGMENT;


    /**
     * Pages through records of the signed-in user: the uid is read from LoginManager.getUserId()
     * when the call is made, and the values handed to a are that uid, then page and size
     * unchanged, for example page 2 with size 20. The RemittanceRecord result goes to onSuccess
     * and failures to a LifecycleErrorForwarder7 holding the same callback.
     */
    public Disposable getRemittanceRecords(int page, int size, LifecycleCallback<RemittanceRecord> callback) {
        long uid = LoginManager.getUserId();
        return getApi(RxHttp.w(getBaseUrl() + remittancePath))
                .a(IStringProcessorImpl.process("", "") , uid)
                .a(IStringProcessorImpl.process("", "") , page)
                .a(IStringProcessorImpl.process("", "") , size)
                .q(RemittanceRecord.class)
                .as(RxLife.d(callback.getOwner()))
                .b(remittanceRecord -> callback.onSuccess(remittanceRecord), new LifecycleErrorForwarder7(callback));
    }

    /**
     * No values are added; the request goes to userInfoPath and the UserInfo is handed straight to
     * the callback, so unlike refreshUserInfo nothing is stored in LoginManager.
     */
    public Disposable getUserInfo(LifecycleCallback<UserInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + userInfoPath))
                .q(UserInfo.class)
                .as(RxLife.d(callback.getOwner()))
                .b(userInfo -> {
                    callback.onSuccess(userInfo);
                },new LifecycleErrorHandler13(callback));
    }

    /**
     * Same flow as getUserInfo but against userInfoByTokenPath, with LifecycleErrorHandler3 taking
     * the failures.
     */
    public Disposable getUserInfoWithToken(LifecycleCallback<UserInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + userInfoByTokenPath))
                .q(UserInfo.class)
                .as(RxLife.d(callback.getOwner()))
                .b(userInfo -> {
                    callback.onSuccess(userInfo);
                },new LifecycleErrorHandler3(callback));
    }

    /**
     * Uses userMessagesPath with no base URL, handing type and a fixed 15 to a.
     */
    public Disposable getUserMessages(int type, LifecycleCallback<UserMessagerBean> callback) {
        return getApi(RxHttp.u(userMessagesPath))
                .a(IStringProcessorImpl.process("", ""), type)
                .a(IStringProcessorImpl.process("", ""), 15)
                .q(UserMessagerBean.class)
                .as(RxLife.d(callback.getOwner()))
                .b(userMessager -> callback.onSuccess(userMessager),new LifecycleErrorHandler1(callback));
    }

    /**
     * ApiCallback shape: because of observeOn(AndroidSchedulers.mainThread()) the Integer reaches
     * onSuccess on the main thread, and the returned Disposable is the caller's only way to
     * cancel.
     */
    public Disposable getCount(ApiCallback<Integer> callback) {
        return getApi(RxHttp.u(getBaseUrl() + countPath))
                .q(Integer.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> callback.onSuccess(count), new ApiCallbackErrorHandler12(callback));
    }

    /**
     * Reads the signed-in uid first, then hands uid, phone, language and countryType to a; unlike
     * checkSmsCode and the login methods, phone is passed as given without dropping a leading
     * character.
     */
    public Disposable sendCodeWithType(String phone, String language, int countryType, LifecycleCallback<String> callback) {
        long uid = LoginManager.getUserId();
        return getApi(RxHttp.w(getBaseUrl() + sendCodePath))
                .a(IStringProcessorImpl.process("", ""), uid)
                .a(IStringProcessorImpl.process("", ""), phone)
                .a(IStringProcessorImpl.process("", ""), language)
                .a(IStringProcessorImpl.process("", ""), countryType)
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(s -> {
                    callback.onSuccess(s);
                },new LifecycleErrorForwarder2(callback));
    }

    /**
     * The caller's map goes to c, and r is given CommonBannerInfo.class while the callback expects
     * List<CommonBannerInfo>.
     */
    public Disposable getBanners(Map<String,String> map, ApiCallback<List<CommonBannerInfo>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + bannerPath))
                .c(map)
                .r(CommonBannerInfo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bannerInfoList -> callback.onSuccess(bannerInfoList), new ApiErrorForwarder16(callback));
    }

    /**
     * The only method built from RxHttp.x, finishing with o rather than q; getOrderDetailById
     * yields the same OrderCloseEntity type from orderClosePath.
     */
    public Disposable getOrderDetail(String orderNo, ApiCallback<OrderCloseEntity> callback) {
        return getApi(RxHttp.x(getBaseUrl() + orderDetailPath))
                .a(IStringProcessorImpl.process("", ""),orderNo)
                .o(OrderCloseEntity.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderCloseEntity -> {
                    callback.onSuccess(orderCloseEntity);
                }, new ApiErrorForwarder7(callback));
    }


    /**
     * Takes the uid from loadUserId(), whereas neighbouring methods use getUid() or
     * LoginManager.getUserId(), and returns the body as a String.
     */
    public Disposable getUserStatus(LifecycleCallback<String> callback) {
        return getApi(RxHttp.u(getBaseUrl() + userStatusPath))
                .a(IStringProcessorImpl.process("", ""), loadUserId())
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(s -> callback.onSuccess(s), new LifecycleErrorHandler5(callback));
    }

    /**
     * No callback at all: the response goes to ignoreString and errors to GlobalErrorHandler3, so
     * the caller only gets the Disposable. Besides uid, content and phone, one fixed processed
     * value is handed to a.
     */
    public Disposable submitOpinion(String uid,   String content,String phone) {
        return getApi(RxHttp.w(getBaseUrl() + feedbackPath))
                .a(IStringProcessorImpl.process("", ""), uid)
                .a(IStringProcessorImpl.process("", ""), IStringProcessorImpl.process("", ""))
                .a(IStringProcessorImpl.process("", ""), content)
                .a(IStringProcessorImpl.process("", ""), phone)
                .q(String.class)
                .subscribe(s -> ignoreString(s), new GlobalErrorHandler3());
    }

    /**
     * The uid here is getUid() from BaseHttpApi.
     */
    public Disposable getUserAnchor(LifecycleCallback<UserAnchor> callback) {
        return getApi(RxHttp.u(getBaseUrl() + anchorPath))
                .a(IStringProcessorImpl.process("", ""), getUid())
                .q(UserAnchor.class)
                .as(RxLife.d(callback.getOwner()))
                .b(userAnchor -> callback.onSuccess(userAnchor), new LifecycleErrorHandler11(callback));
    }

    /**
     * reqBody is turned into JSON text by a fresh Gson and handed to C; a null reqBody becomes the
     * JSON literal null rather than failing here.
     */
    public Disposable bindWithdrawAccount(WdAccountReqBody reqBody, ApiCallback<String> callback) {
        return getApi(RxHttp.w(getBaseUrl() + bindWithdrawPath))
                .C(new Gson().toJson(reqBody))
                .q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> callback.onSuccess(res), new ApiCallbackErrorHandler17(callback));
    }

    public Disposable getAttention(Map<String,String> map, ApiCallback<AttentionResponseData> callback) {
        return getApi(RxHttp.u(getBaseUrl() + attentionPath))
                .c(map)
                .q(AttentionResponseData.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(attentionResponseData -> callback.onSuccess(attentionResponseData), new ApiCallbackErrorHandler28(callback));
    }

    /**
     * Same body building as bindWithdrawAccount; only updateWithdrawPath and the
     * ApiErrorForwarder15 failure handler differ.
     */
    public Disposable updateWithdrawAccount(WdAccountReqBody reqBody, ApiCallback<String> callback) {
        return getApi(RxHttp.w(getBaseUrl() + updateWithdrawPath))
                .C(new Gson().toJson(reqBody))
                .q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> callback.onSuccess(res), new ApiErrorForwarder15(callback));
    }

    /**
     * params go to c and the MessageInfo reaches the callback through a method reference;
     * getMessageList yields the same type from one of two other paths.
     */
    public Disposable getMessages(Map<String, String> params, ApiCallback<MessageInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + messagesPath))
                .c(params)
                .q(MessageInfo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new ApiCallbackErrorHandler25(callback));
    }

    /**
     * Built from RxHttp.w and finished with o, yielding OrderEntity rather than the
     * OrderCloseEntity of the two order-detail methods.
     */
    public Disposable getOrder(String orderId, ApiCallback<OrderEntity> callback) {
        return getApi(RxHttp.w(getBaseUrl() + orderPath))
                .a(IStringProcessorImpl.process("", ""), orderId)
                .o(OrderEntity.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderEntity -> {
                    callback.onSuccess(orderEntity);
                }, new ApiCallbackErrorHandler19(callback));
    }

    /**
     * No values are added; r is given String.class to match the callback's List<String>.
     */
    public Disposable getStringList(LifecycleCallback<List<String>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + stringListPath))
                .r(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(list-> callback.onSuccess(list), new LifecycleErrorForwarder5(callback));
    }

    /**
     * No uid or other value is passed; the address is the segment-built withdrawInfoPath.
     */
    public Disposable getWithdrawInfo(ApiCallback<WdInfoBean> callback) {
        return getApi(RxHttp.w(getBaseUrl() + withdrawInfoPath))
                .q(WdInfoBean.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wdInfoBean -> callback.onSuccess(wdInfoBean), new ApiCallbackErrorHandler11(callback));
    }

    /**
     * uid is joined to personalInfoPath by string concatenation with no separator added here, so
     * uid 1001 gives personalInfoPath followed directly by 1001.
     */
    public Disposable getPersonalInfoById(long uid, ApiCallback<PersonalInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + personalInfoPath + uid))
                .q(PersonalInfo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new ApiCallbackErrorHandler18(callback));
    }


    /**
     * amountInt is multiplied by 100 while amount goes as the caller's string, so the two must
     * describe the same sum: amountInt 12 gives 1200. The product is int arithmetic, so amountInt
     * above 21474836 wraps to a negative number. The uid is read from LoginManager during building
     * and a fixed processed value is handed to a last.
     */
    public Disposable createRecharge(String itemId, int amountInt, String amount, String productDesc, ApiCallback<RechargeEntity> callback) {
        return getApi(RxHttp.w(getBaseUrl() + rechargePath))
                .a(IStringProcessorImpl.process("", "") , itemId)
                .a(IStringProcessorImpl.process("", "") , amountInt * 100)
                .a(IStringProcessorImpl.process("", "") , amount)
                .a(IStringProcessorImpl.process("", "") , LoginManager.getUserId())
                .a(IStringProcessorImpl.process("", "") , productDesc)
                .a(IStringProcessorImpl.process("", "") , IStringProcessorImpl.process("", ""))
                .o(RechargeEntity.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderRechargeEntity -> {
                    callback.onSuccess(orderRechargeEntity);
                }, new ApiErrorForwarder3(callback));
    }

    /**
     * The address comes from fillQuery with userInfoQueryPath, a processed key and getUid();
     * getUserInfoById, getUserNameAlter and refreshUserInfo use the same fillQuery pattern with
     * another id or result type.
     */
    public Disposable getCurrentUserInfo(ApiCallback<UserInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + fillQuery(userInfoQueryPath, IStringProcessorImpl.process("", "") , getUid())))
                .q(UserInfo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> callback.onSuccess(userInfo),new ApiCallbackErrorHandler30(callback));
    }

    /**
     * Same fillQuery address shape as getCurrentUserInfo but with the caller's uid, delivered
     * through the lifecycle callback.
     */
    public Disposable getUserInfoById(long uid, LifecycleCallback<UserInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + fillQuery(userInfoQueryPath, IStringProcessorImpl.process("", "") , uid)))
                .q(UserInfo.class)
                .as(RxLife.d(callback.getOwner()))
                .b(userInfo -> {
                    callback.onSuccess(userInfo);
                },new LifecycleErrorHandler7(callback));
    }


    /**
     * The body text comes from a round trip through Gson and org.json JSONObject. If that throws,
     * for example a null bean becomes the JSON literal null and JSONObject rejects it, the stack
     * trace is printed, string keeps its initial value, and the request is still built and sent
     * with it.
     */
    public Disposable sendReport(SendReportBean bean, LifecycleCallback<String> callback) {
        String string = "";
        if (TextUtils.isEmpty("")) {
            try {
                Gson gson = new Gson();
                String json = gson.toJson(bean);
                JSONObject jsonObject = new JSONObject(json);
                string = jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return getApi(RxHttp.w(getBaseUrl() +reportPath)).C(string)
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(functionConfigBean -> callback.onSuccess(functionConfigBean), new LifecycleErrorForwarder12(callback));
    }


    /**
     * stringByIdPath is used without a base URL, and the chain finishes with n rather than q.
     */
    public Disposable getStringById(long uid, LifecycleCallback<String> callback) {
        return getApi(RxHttp.u(stringByIdPath))
                .a(IStringProcessorImpl.process("", "") , uid)
                .n(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(s -> {
                    callback.onSuccess(s);
                }
                ,new LifecycleErrorHandler10(callback));
    }


    /**
     * code is handed to a before phone, and phone keeps any leading character the login methods
     * would strip.
     */
    public Disposable submitVerify(String phone, String code, ApiCallback<String> callback) {
        return getApi(RxHttp.w(getBaseUrl() + sendPath))
                .a(IStringProcessorImpl.process("", ""), code)
                .a(IStringProcessorImpl.process("", ""), phone)
                .q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(string -> callback.onSuccess(string), new ApiCallbackErrorHandler23(callback));
    }

    /**
     * Same fillQuery address as getCurrentUserInfo for getUid(), but q is given
     * UserNameAlterData.class.
     */
    public Disposable getUserNameAlter(LifecycleCallback<UserNameAlterData> callback) {
        return getApi(RxHttp.u(getBaseUrl() + fillQuery(userInfoQueryPath, IStringProcessorImpl.process("", "") , getUid())))
                .q(UserNameAlterData.class)
                .as(RxLife.d(callback.getOwner()))
                .b(userinfo -> callback.onSuccess(userinfo),new LifecycleErrorHandler12(callback));
    }

    /**
     * formatPath is a String.format pattern with key as its single argument, and the formatted
     * text goes to RxHttp.v with no base URL; a pattern needing more arguments throws an
     * IllegalFormatException here, before any request exists. getFollowResult formats the same
     * pattern.
     */
    public Disposable getFormattedUrlString(String key, LifecycleCallback<String> callback) {
        return getApi(RxHttp.v(String.format(formatPath, key)))
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(result -> callback.onSuccess(result), new LifecycleErrorForwarder(callback));
    }

    /**
     * Nothing is added; the UserWealth result goes to the lifecycle callback.
     */
    public Disposable getWealth(LifecycleCallback<UserWealth> callback) {
        return getApi(RxHttp.u(getBaseUrl() + walletPath))
                .q(UserWealth.class)
                .as(RxLife.d(callback.getOwner()))
                .b(userWealth -> callback.onSuccess(userWealth),new LifecycleErrorForwarder10(callback));
    }

    /**
     * Built from RxHttp.u with phone then code; phone is not stripped.
     */
    public Disposable updatePhone(String phone, String code, ApiCallback<String> callback) {
        return getApi(RxHttp.u(getBaseUrl() + updatePhonePath))
                .a(IStringProcessorImpl.process("", ""), phone)
                .a(IStringProcessorImpl.process("", ""), code)
                .q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(string -> callback.onSuccess(string), new ApiCallbackErrorHandler16(callback));
    }

    /**
     * The caller's params go to c first and the uid string from getUidStr() is handed to a
     * afterwards; getWallSpend and getWithdrawList keep the same order.
     */
    public Disposable getWallRecharge(Map<String, String> params, ApiCallback<WallRechargeData> callback) {
        return getApi(RxHttp.u(getBaseUrl() + wallRechargePath))
                .c(params)
                .a(IStringProcessorImpl.process("", ""), getUidStr())
                .q(WallRechargeData.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,new ApiErrorForwarder(callback));
    }

    /**
     * The Disposable from subscribe is discarded, which is what the CheckResult suppression
     * covers, so this request cannot be cancelled. A fixed 3 and the channel go to a, the version
     * name goes to g, the response goes to logString and failures to GlobalErrorForwarder.
     */
    @SuppressLint("CheckResult")
    public void reportStartup() {
        getApi(RxHttp.w(getBaseUrl() +startupPath))
                .a(IStringProcessorImpl.process("", ""), 3)
                .a(IStringProcessorImpl.process("", ""), AppUtils.getChannel())
                .g(IStringProcessorImpl.process("", "") , AppUtils.getVersionName())
                .q(String.class)
                .subscribe(s-> logString(s), new GlobalErrorForwarder());
    }

    /**
     * Mirror of getWallRecharge on wallSpendPath, delivering WallSpendData.
     */
    public Disposable getWallSpend(Map<String, String> params, ApiCallback<WallSpendData> callback) {
       return getApi(RxHttp.u(getBaseUrl() + wallSpendPath))
               .c(params)
               .a(IStringProcessorImpl.process("", ""), getUidStr())
               .q(WallSpendData.class)
               .subscribeOn(SchedulersUtils.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(callback::onSuccess,new ApiCallbackErrorHandler22(callback));
    }




    /**
     * Uses getUpApi and getUpBaseUrl instead of the usual pair, and appends
     * System.currentTimeMillis() to the address, so two uploads begun in different milliseconds
     * get different addresses. The file goes to f, then the uid from LoginManager and the caller's
     * type go to a.
     */
    public Disposable uploadFile(File file, String type, LifecycleCallback<FileDataBean> callback) {

        long curTms = System.currentTimeMillis();
        return getUpApi(RxHttp.v(getUpBaseUrl() + IStringProcessorImpl.process("", "")+curTms))
                .f(IStringProcessorImpl.process("", "") , file)
                .a(IStringProcessorImpl.process("", "") , LoginManager.getUserId())
                .a(IStringProcessorImpl.process("", "") , type)
                .q(FileDataBean.class)
                .as(RxLife.d(callback.getOwner()))
                .b(fileDataBean -> {
                    callback.onSuccess(fileDataBean);
                }, new LifecycleErrorForwarder6(callback));
    }

    /**
     * Nothing is added; r is given WalTabList.class to match the callback's List<WalTabList>.
     */
    public Disposable getWalTabs(ApiCallback<List<WalTabList>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + walTabPath))
                .r(WalTabList.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userAnchor -> callback.onSuccess(userAnchor), new ApiErrorForwarder4(callback));
    }



    /**
     * One of only two methods on getLiveBaseUrl(), the other being getLiveDetail.
     */
    public Disposable getLiveString(String id, LifecycleCallback<String> callback) {
        return getApi(RxHttp.u(getLiveBaseUrl() + liveDataPath))
                .a(IStringProcessorImpl.process("", "") , id)
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(s -> callback.onSuccess(s), new LifecycleErrorHandler2(callback));
    }

    /**
     * account, phone and the uid string are collected in a HashMap that goes to c; here the
     * callback is the first parameter rather than the last.
     */
    public Disposable checkAccount(ApiCallback<String> callback, String account,String phone) {
        Map<String,String> map = new HashMap<>();
        map.put(IStringProcessorImpl.process("", ""), account);
        map.put(IStringProcessorImpl.process("", ""), phone);
        map.put(IStringProcessorImpl.process("", ""), getUidStr());
        return getApi(RxHttp.w(getBaseUrl() + checkAccountPath))
                .c(map)
                .q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> callback.onSuccess(json),new ApiCallbackErrorHandler24(callback));
    }

    /**
     * No values; the body reaches onSuccess as a String on the main thread.
     */
    public Disposable getAppString(ApiCallback<String> callback) {
        return getApi(RxHttp.u(getBaseUrl() + appStringPath))
                .q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> callback.onSuccess(json),new ApiCallbackErrorHandler3(callback));
    }

    /**
     * type goes to a, and r is given WdAccount.class to match the List<WdAccount> callback.
     */
    public Disposable getWithdrawAccounts(int type, ApiCallback<List<WdAccount>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + withdrawAccountPath))
                .a(IStringProcessorImpl.process("", ""), type)
                .r(WdAccount.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wdAccounts -> callback.onSuccess(wdAccounts),new ApiCallbackErrorHandler29(callback));
    }

    /**
     * The signed-in uid from LoginManager.getUserId() is put into the address with fillQuery, and
     * params go to c on top of it.
     */
    public Disposable getSettings(Map<String, String> params, LifecycleCallback<String> callback) {
        return getApi(RxHttp.u(getBaseUrl() + fillQuery(settingsPath, IStringProcessorImpl.process("", "") , LoginManager.getUserId())))
                .c(params)
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(settingBean ->callback.onSuccess(settingBean),new LifecycleErrorHandler6(callback));
    }

    /**
     * The token is set to an empty string before anything else, so the request is built after the
     * old token is replaced. phone must not be null, or startsWith throws before any request; when
     * it starts with the processed prefix, substring(1) drops exactly one character, whatever the
     * prefix length.
     */
    public Disposable loginWithParams(String phone, String pwd, String language, LoginParams loginParams,
                                          boolean isRegister, String countryType, ApiCallback<UserInfo> callback) {
        LoginManager.setToken("");
        String phoneNo;
        if (phone.startsWith(IStringProcessorImpl.process("", ""))) {
            phoneNo = phone.substring(1);
        } else {
            phoneNo = phone;
        }
        // The return values of the chained calls below are not kept; every later step keeps
        // working on this same rxHttp reference.
        RxHttp rxHttp = getApi(RxHttp.w(getBaseUrl() + loginPath));
               rxHttp.a(IStringProcessorImpl.process("", ""), phoneNo)
                .a(IStringProcessorImpl.process("", ""), pwd)
                .a(IStringProcessorImpl.process("", ""), countryType)
                .a(IStringProcessorImpl.process("", ""), language)
                .a(IStringProcessorImpl.process("", ""), IStringProcessorImpl.process("", ""));
        // Channel type and anchor id are added only when loginParams is non-null and its channel
        // type equals one fixed processed value; any other channel type adds neither.
        if (loginParams != null&& IStringProcessorImpl.process("", "").equals(loginParams.getChannelType())){
            rxHttp.a(IStringProcessorImpl.process("", ""),loginParams.getChannelType())
                    .a(IStringProcessorImpl.process("", ""),loginParams.getAnchorId());
        }
        // Registration adds a flag of 1; when isRegister is false the flag is left out altogether
        // rather than given as 0.
        if (isRegister) {
            rxHttp.a(IStringProcessorImpl.process("", ""), 1);
        }

               // Device id and version name go to g, not a.
               rxHttp.g(IStringProcessorImpl.process("", ""), AppUtils.getDeviceId());
               rxHttp.g(IStringProcessorImpl.process("", ""), AppUtils.getVersionName());

      // On success loginSuccess1 may start a debug log request before calling onSuccess; failures
      // go to ApiCallbackErrorHandler13.
      return rxHttp.q(UserInfo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo ->loginSuccess1(callback, userInfo), new ApiCallbackErrorHandler13(callback));
    }

    /**
     * Caller params first, then the uid string, as in getWallRecharge.
     */
    public Disposable getWithdrawList(Map<String, String> params, ApiCallback<WdListBean> callback) {
       return  getApi(RxHttp.u(getBaseUrl() + withdrawListPath))
               .c(params)
               .a(IStringProcessorImpl.process("", ""), getUidStr())
               .q(WdListBean.class)
               .subscribeOn(SchedulersUtils.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(callback::onSuccess,new ApiCallbackErrorHandler31(callback));
    }

    /**
     * Drops one leading character from phone like the login methods but leaves the token
     * untouched.
     */
    public Disposable checkSmsCode(String phone, String countryType, String code, LifecycleCallback<String> callback) {
        String phoneNo;
        if (phone.startsWith(IStringProcessorImpl.process("", ""))) {
            phoneNo = phone.substring(1);
        } else {
            phoneNo = phone;
        }
        return getApi(RxHttp.w(getBaseUrl() + checkCodePath))
                .a(IStringProcessorImpl.process("", ""), phoneNo)
                .a(IStringProcessorImpl.process("", ""), countryType)
                .a(IStringProcessorImpl.process("", ""), code)
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(s -> callback.onSuccess(s), new LifecycleErrorForwarder3(callback));
    }

    /**
     * Same one-character strip written as a conditional; the password is keyed by
     * StringChartEncrypt.SHARED_KEY rather than a processed key, and the request starts from
     * RxHttp.v where registerUser starts from RxHttp.u.
     */
    public Disposable registerWithPhone(String phone, String phoneCode, String countryType, String password, ApiCallback<UserInfo> callback) {
        String loginName = phone.startsWith(IStringProcessorImpl.process("", "")) ? phone.substring(1) : phone;

        return getApi(RxHttp.v(getBaseUrl() + registerPhonePath))
                .a(IStringProcessorImpl.process("", ""), loginName)
                .a(IStringProcessorImpl.process("", ""), phoneCode)
                .a(IStringProcessorImpl.process("", ""), countryType)
                .a(StringChartEncrypt.SHARED_KEY, password)
                .a(IStringProcessorImpl.process("", ""), IStringProcessorImpl.process("", ""))
                .q(UserInfo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,new ApiCallbackErrorHandler4(callback));
    }

    /**
     * A v request to booleanConfigPath whose Boolean reaches onSuccess on the main thread, written
     * on one line.
     */
    public Disposable getBooleanConfig(ApiCallback<Boolean> callback) {return getApi(RxHttp.v(getBaseUrl() + booleanConfigPath)).q(Boolean.class)
            .subscribeOn(SchedulersUtils.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(value -> callback.onSuccess(value), new ApiCallbackErrorHandler14(callback));}

    /**
     * Runs only when LoginManager already holds a UserInfo; with none, nothing is sent. The reply
     * goes to saveUserInfo and errors to GlobalErrorHandler2; no scheduler is set and the
     * Disposable is dropped.
     */
    public void refreshUserInfo() {
        if (LoginManager.getUserInfo() != null) {
            getApi(RxHttp.u(getBaseUrl() + fillQuery(userInfoQueryPath, IStringProcessorImpl.process("", ""), getUid())))
                    .q(UserInfo.class)
                    .subscribe(userInfo -> saveUserInfo(userInfo), new GlobalErrorHandler2());
        }
    }

    /**
     * Sets the token to an empty string and strips one leading character from phone; the
     * registration flag and device id are added before the account, code, a fixed value and
     * countryType.
     */
    public Disposable loginQuick(String phone, String code, String countryType, boolean isRegister,ApiCallback<UserInfo> callback) {
        LoginManager.setToken("");
        String accountNo;
        if (phone.startsWith(IStringProcessorImpl.process("", ""))) {
            accountNo = phone.substring(1);
        } else {
            accountNo = phone;
        }
        RxHttp rxHttp = getApi(RxHttp.w(loginPath));
        if (isRegister) {
            rxHttp.a(IStringProcessorImpl.process("", ""), 1);
        }
        rxHttp.g(IStringProcessorImpl.process("", ""), AppUtils.getDeviceId());
        return rxHttp.a(IStringProcessorImpl.process("", ""), accountNo)
                .a(IStringProcessorImpl.process("", ""), code)
                .a(IStringProcessorImpl.process("", ""), IStringProcessorImpl.process("", ""))
                .a(IStringProcessorImpl.process("", ""), countryType)
                .q(UserInfo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo ->loginSuccess2(callback, userInfo), new ApiErrorForwarder10(callback));
    }

    /**
     * lookupPath is used without a base URL and the chain finishes with n.
     */
    public Disposable getLookupString(long uid, LifecycleCallback<String> callback) {
        return getApi(RxHttp.u(lookupPath))
                .a(IStringProcessorImpl.process("", ""), uid)
                .n(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(s -> callback.onSuccess(s),new LifecycleErrorHandler9(callback));
    }

    /**
     * Uses getUid(); getUserString builds the same request but hands back the body as a String.
     */
    public Disposable getUserById(ApiCallback<UserInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + userByIdPath))
                .a(IStringProcessorImpl.process("", ""), getUid())
                .q(UserInfo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> callback.onSuccess(userInfo), new ApiErrorForwarder13(callback));
    }

    /**
     * syntaxType goes to a on detailPath, with no base URL, finishing with n.
     */
    public Disposable getDetailString(int syntaxType, LifecycleCallback<String> callback) {
        return getApi(RxHttp.u(detailPath))
                .a(IStringProcessorImpl.process("", ""), syntaxType)
                .n(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(result ->callback.onSuccess(result),new LifecycleErrorForwarder14(callback));
    }


    /**
     * String twin of getUserById, delivered through the lifecycle callback.
     */
    public Disposable getUserString(LifecycleCallback<String> callback) {
        return getApi(RxHttp.u(getBaseUrl() + userByIdPath))
                .a(IStringProcessorImpl.process("", ""), getUid())
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(s -> callback.onSuccess(s), new LifecycleErrorHandler4(callback));
    }

    /**
     * idsPath is used without a base URL, with page and then uid handed to a.
     */
    public Disposable getStringsWithIds(int page, long uid, LifecycleCallback<String> callback) {
        return getApi(RxHttp.u(idsPath))
                .a(IStringProcessorImpl.process("", ""), page)
                .a(IStringProcessorImpl.process("", ""), uid)
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(baseBodyListBean ->callback.onSuccess(baseBodyListBean),new LifecycleErrorForwarder9(callback));
    }

    /**
     * Sets the token to an empty string like the login methods, strips one leading character from
     * nickName (which must therefore be non-null), and replaces a null fileKey with an empty
     * string under StringChartEncrypt.EXTRA_KEY.
     */
    public Disposable updateUserInfo(String nickName, String language, String fileKey, String countryType,ApiCallback<UserInfo> callback) {
        LoginManager.setToken("");
        nickName = nickName.startsWith(IStringProcessorImpl.process("", "")) ? nickName.substring(1) : nickName;
        return getApi(RxHttp.w(getBaseUrl() + updateInfoPath))
                .a(IStringProcessorImpl.process("", ""), nickName)
                .a(IStringProcessorImpl.process("", ""), language)
                .a(StringChartEncrypt.EXTRA_KEY, fileKey == null ? "" : fileKey)
                .a(IStringProcessorImpl.process("", ""), countryType)
                .a(IStringProcessorImpl.process("", ""), IStringProcessorImpl.process("", ""))
                .q(UserInfo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> callback.onSuccess(userInfo),new ApiErrorForwarder8(callback));
    }

    /**
     * amount goes out as the caller's int, without the factor of 100 createRecharge applies;
     * payType is handed to a first and password last.
     */
    public Disposable createWithdraw(int amount, String payNickName, String payAccount, String payType, String password, ApiCallback<WdData> callback) {
        return getApi(RxHttp.w(getBaseUrl() + createWithdrawPath))
                .a(IStringProcessorImpl.process("", ""), payType)
                .a(IStringProcessorImpl.process("", ""), payAccount)
                .a(IStringProcessorImpl.process("", ""), amount)
                .a(IStringProcessorImpl.process("", ""), payNickName)
                .a(IStringProcessorImpl.process("", ""), password)
                .q(WdData.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wdData ->callback.onSuccess(wdData),new ApiErrorForwarder14(callback));
    }

    /**
     * Sets the token to an empty string, strips one leading character from phone and hands phone,
     * pwd and language to a; the UserTk reaches onSuccess without being stored.
     */
    public Disposable getUserTk(String phone, String pwd, String language, ApiCallback<UserTk> callback) {
        LoginManager.setToken("");
        String phoneNo;
        if (phone.startsWith(IStringProcessorImpl.process("", ""))) {
            phoneNo = phone.substring(1);
        } else {
            phoneNo = phone;
        }
        return getApi(RxHttp.w(getBaseUrl() + tkPath))
                .a(IStringProcessorImpl.process("", ""), phoneNo)
                .a(IStringProcessorImpl.process("", ""), pwd)
                .a(IStringProcessorImpl.process("", ""), language)
                .q(UserTk.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo ->callback.onSuccess(userInfo),new ApiCallbackErrorHandler10(callback));
    }

    /**
     * countryType is keyed by StringChartEncrypt.SHARED_KEY, and phone is passed without the
     * one-character strip.
     */
    public Disposable verifyCode(String phone, String code, String countryType, LifecycleCallback<String> callback) {
        return getApi(RxHttp.u(getBaseUrl() + verifyCodePath))
                .a(IStringProcessorImpl.process("", ""), phone)
                .a(IStringProcessorImpl.process("", ""), code)
                .a(StringChartEncrypt.SHARED_KEY, countryType)
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(s -> callback.onSuccess(s),new LifecycleErrorHandler8(callback));
    }

    /**
     * The repeated password is keyed by SHARED_KEY, and the version name goes to a here, where
     * loginWithParams hands it to g.
     */
    public Disposable bindAccount(String loginName, String loginPwd, String loginPwdRpt, String oldLoginName, LifecycleCallback<String> callback) {
        return getApi(RxHttp.u(getBaseUrl() + bindAccountPath))
                .a(IStringProcessorImpl.process("", ""), loginName)
                .a(IStringProcessorImpl.process("", ""), loginPwd)
                .a(StringChartEncrypt.SHARED_KEY, loginPwdRpt)
                .a(IStringProcessorImpl.process("", ""), oldLoginName)
                .a(IStringProcessorImpl.process("", ""), AppUtils.getVersionName())
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(s -> callback.onSuccess(s),new LifecycleErrorForwarder13(callback));
    }

    /**
     * Formats formatCheckPath with uid; getStringByFormat formats the same pattern and returns a
     * String instead.
     */
    public Disposable getAttentionResult(String uid, ApiCallback<AttentionResult> callback) {
        return getApi(RxHttp.v(String.format(formatCheckPath, uid)))
                .q(AttentionResult.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(attentionResult -> callback.onSuccess(attentionResult), new AttentionResultErrorHandler(callback));
    }

    /**
     * Formats formatPath with uid and yields an AttentionResult, with ApiErrorForwarder9 for
     * failures.
     */
    public Disposable getFollowResult(String uid, ApiCallback<AttentionResult> callback) {
        return getApi(RxHttp.v(String.format(formatPath, uid)))
                .q(AttentionResult.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(attentionResult -> callback.onSuccess(attentionResult), new ApiErrorForwarder9(callback));
    }

    /**
     * The stripped phone is parsed as a long and countryType as an int before the request is
     * built, so non-numeric input throws NumberFormatException straight to the caller instead of
     * reaching onFailed. A long is needed because an eleven-digit number such as 98765432109
     * exceeds the int maximum of 2147483647.
     */
    public Disposable getAuthCode(String phone, String file, String countryType, ApiCallback<String> callback) {
        String phoneNo = phone.startsWith(IStringProcessorImpl.process("", "")) ? phone.substring(1) : phone;
        long loginName = Long.valueOf(phoneNo);
        int cid =Integer.valueOf(countryType);
        return getApi(RxHttp.w(getBaseUrl() + authCodePath))
                .a(IStringProcessorImpl.process("", ""), loginName)
                .a(IStringProcessorImpl.process("", ""), cid)
                .a(IStringProcessorImpl.process("", ""), file)
                .q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> callback.onSuccess(s),new ApiCallbackErrorHandler8(callback));
    }

    /**
     * Sets the token to an empty string; when thirdData is null, name, icon, uid and thirdType
     * keep their empty initial values and are still passed. Device id goes to a here, not g.
     */
    public Disposable loginThird(String accountNo, String code, String systemLanguage, ThirdLoginData thirdData, ApiCallback<UserInfo> callback) {
        LoginManager.setToken("");
        String name="";String icon = "";String uid = "";String thirdType = "";
        if (thirdData!=null){
            name = thirdData.getNickName();
            icon = thirdData.getHeadImg();
            uid = thirdData.getOpenId();
            thirdType = thirdData.getThirdType();
        }
        return getApi(RxHttp.w(getBaseUrl() + thirdLoginPath))
                .a(IStringProcessorImpl.process("", ""), code)
                .a(IStringProcessorImpl.process("", ""), accountNo)
                .a(IStringProcessorImpl.process("", ""), systemLanguage)
                .a(IStringProcessorImpl.process("", ""), name)
                .a(IStringProcessorImpl.process("", ""), icon)
                .a(IStringProcessorImpl.process("", ""), IStringProcessorImpl.process("", ""))
                .a(IStringProcessorImpl.process("", ""), uid)
                .a(IStringProcessorImpl.process("", ""), thirdType)
                .a(IStringProcessorImpl.process("", ""), AppUtils.getDeviceId())
                .q(UserInfo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo ->loginSuccess3(callback, userInfo),new ApiErrorForwarder2(callback));
    }

    /**
     * phone is reassigned after the one-character strip, then phone, phoneCode and password go to
     * a on a request started from RxHttp.u.
     */
    public Disposable registerUser(String phone, String phoneCode, String password, ApiCallback<UserInfo> callback) {
        phone = phone.startsWith(IStringProcessorImpl.process("", "")) ? phone.substring(1) : phone;
        return getApi(RxHttp.u(getBaseUrl() + registerPath))
                .a(IStringProcessorImpl.process("", ""), phone)
                .a(IStringProcessorImpl.process("", ""), phoneCode)
                .a(IStringProcessorImpl.process("", ""), password)
                .q(UserInfo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userinfo -> callback.onSuccess(userinfo),new ApiCallbackErrorHandler6(callback));
    }

    /**
     * thirdType is used twice, as the String.format argument for thirdAccountPath and as a value
     * handed to a.
     */
    public Disposable getThirdLoginData(String accountNo, String countryType,  String thirdType, ApiCallback<ThirdLoginData> callback) {
       return getApi(RxHttp.u(getBaseUrl() + String.format(thirdAccountPath,thirdType)))
                .a(IStringProcessorImpl.process("", ""), accountNo)
               .a(IStringProcessorImpl.process("", ""), countryType)
               .a(IStringProcessorImpl.process("", ""), thirdType)
                .q(ThirdLoginData.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(thirdLoginData -> callback.onSuccess(thirdLoginData),new ApiCallbackErrorHandler20(callback));
    }

    /**
     * Same OrderCloseEntity result as getOrderDetail but started from RxHttp.u on orderClosePath,
     * failing into OrderCloseErrorHandler.
     */
    public Disposable getOrderDetailById(String orderNo, ApiCallback<OrderCloseEntity> callback) {
        return getApi(RxHttp.u(getBaseUrl() + orderClosePath))
                .a(IStringProcessorImpl.process("", ""), orderNo)
                .o(OrderCloseEntity.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderCloseEntity ->callback.onSuccess(orderCloseEntity),new OrderCloseErrorHandler(callback));
    }


    /**
     * formatCheckPath formatted with key, with the body returned as a String through the lifecycle
     * callback.
     */
    public Disposable getStringByFormat(String key, LifecycleCallback<String> callback) {
        return getApi(RxHttp.v(String.format(formatCheckPath, key)))
                .q(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(result -> callback.onSuccess(result),new LifecycleErrorHandler14(callback));
    }

    /**
     * The uid is read from LoginManager once, when the method is called.
     */
    public Disposable getInvite(ApiCallback<InviteBean> callback) {
        long uid = LoginManager.getUserId();
        return getApi(RxHttp.u(getBaseUrl() + invitePath))
                .a(IStringProcessorImpl.process("", ""), uid)
                .q(InviteBean.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(inviteBean -> callback.onSuccess(inviteBean),new ApiCallbackErrorHandler7(callback));

    }

    /**
     * A null list returns null with no request, so callers must check before disposing; an empty
     * list is still sent, as the JSON text [] that Gson gives for it.
     */
    public Disposable postList(List<String> list, LifecycleCallback<String> callback) {
        if (list == null) return null;
        String json = new Gson().toJson(list);
        return getApi(RxHttp.w(batchPath))
                .C(json)
                .n(String.class)
                .as(RxLife.d(callback.getOwner()))
                .b(s -> callback.onSuccess(s), new LifecycleErrorForwarder4(callback));
    }

    /**
     * Nothing is added; CatalogListBean goes to the lifecycle callback.
     */
    public Disposable getCatalog(LifecycleCallback<CatalogListBean> callback) {
        return getApi(RxHttp.u(getBaseUrl() + catalogPath))
                .q(CatalogListBean.class)
                .as(RxLife.d(callback.getOwner()))
                .b(catalogListBean -> callback.onSuccess(catalogListBean),new LifecycleErrorForwarder11(callback));
    }

    /**
     * No values; PurseData reaches onSuccess on the main thread.
     */
    public Disposable getPurse(ApiCallback<PurseData> callback) {
        return getApi(RxHttp.u(getBaseUrl() + purseDataPath))
                .q(PurseData.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(catalogListBean ->callback.onSuccess(catalogListBean),new ApiCallbackErrorHandler15(callback));
    }

    /**
     * systemType 0 leaves that value out, while any other, for example 2, is passed as given. A
     * fixed 1 follows either way, and r is given ConfigData.class to match List<ConfigData>.
     */
    public Disposable getConfigs(int systemType, ApiCallback<List<ConfigData>> callback) {
        RxHttp rxHttp = getApi(RxHttp.u(getBaseUrl() + configPath));
        if (systemType != 0) {
            rxHttp.a(IStringProcessorImpl.process("", ""), systemType);
        }
        return  rxHttp.a(IStringProcessorImpl.process("", ""), 1)
                .r(ConfigData.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(configDatas -> callback.onSuccess(configDatas), new ApiCallbackErrorHandler2(callback));
    }

    /**
     * Amount result with failures going to AmountErrorHandler.
     */
    public Disposable getAmount(ApiCallback<Amount> callback) {
        return getApi(RxHttp.u(getBaseUrl() + amountPath))
                .q(Amount.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new AmountErrorHandler(callback));
    }

    /**
     * The public stringDetailPath is used without a base URL, with uid, systemType and syntaxType
     * handed to a in that order.
     */
    public Disposable getStringDetail(String uid,  int systemType, int syntaxType, ApiCallback<String> callback) {
        return getApi(RxHttp.u(stringDetailPath))
                .a(IStringProcessorImpl.process("", ""), uid)
                .a(IStringProcessorImpl.process("", ""), systemType)
                .a(IStringProcessorImpl.process("", ""), syntaxType)
                .q(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result ->callback.onSuccess(result),new ApiErrorForwarder11(callback));
    }


    /**
     * uid is concatenated onto personalInfoNamePath the way getPersonalInfoById does it, but the
     * address gets no base URL here.
     */
    public Disposable getPersonalInfoByName(String uid, ApiCallback<PersonalInfo> callback) {
        return getApi(RxHttp.u(personalInfoNamePath + uid))
                .q(PersonalInfo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new PersonalInfoByNameErrorHandler(callback));
    }

    /**
     * Same paging shape as getRemittanceRecords, but with an ApiCallback and the main-thread
     * scheduler pair.
     */
    public Disposable getVisitors(int page, int size,  ApiCallback<VisitorRecord> callback) {
        long uuid = LoginManager.getUserId();
        return getApi(RxHttp.u(getBaseUrl() + visitorPath))
                .a(IStringProcessorImpl.process("", ""), uuid)
                .a(IStringProcessorImpl.process("", ""), page)
                .a(IStringProcessorImpl.process("", ""), size)
                .q(VisitorRecord.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new ApiCallbackErrorHandler9(callback));
    }

    /**
     * isSsoId true picks messageListPath and false picks messageListOtherPath; params and the
     * MessageInfo result are the same either way.
     */
    public Disposable getMessageList(Map<String, String> params, boolean isSsoId, ApiCallback<MessageInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + (isSsoId?messageListPath:messageListOtherPath)))
                .c(params)
                .q(MessageInfo.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new ApiErrorForwarder5(callback));
    }


    public Disposable getLiveDetail(String sourceUid, Long uid, LifecycleCallback<LiveDetailEntityV2> callback) {
        // The map is built by hand so each optional value is left out instead of being given as
        // null.
        Map<String, String> map = new HashMap<>();
        map.put(IStringProcessorImpl.process("", ""), sourceUid);
        // An optional uid such as 42L becomes the text 42 through string concatenation.
        if (uid != null) {
            map.put(IStringProcessorImpl.process("", ""), uid + "");
        }
        // The signed-in user's uid is added only when LoginManager reports a login and that uid is
        // non-null.
        if (LoginManager.isLogin()) {
            Long anchorId = LoginManager.getUserInfo().getUid();
            if (anchorId != null) {
                map.put(IStringProcessorImpl.process("", ""), anchorId + "");
            }
        }
        return getApi(RxHttp.u(getLiveBaseUrl() + liveDetailPath))
                .c(map)
                .q(LiveDetailEntityV2.class)
                .as(RxLife.d(callback.getOwner()))
                .b(t -> callback.onSuccess(t),new LifecycleErrorForwarder8(callback));
    }

    /**
     * stringResultPath behind getBaseUrl, finishing with n and delivering on the main thread.
     */
    public Disposable getStringResult(ApiCallback<String> callback) {
        return getApi(RxHttp.u(getBaseUrl() + stringResultPath))
                .n(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new ApiErrorForwarder6(callback));
    }


    /**
     * The only request whose path is BaseHttpApi.APP_GET_PAY_SWITH_INFO instead of a field of this
     * class.
     */
    public Disposable getPayEnabled(ApiCallback<Boolean> callback) {

               return getApi(RxHttp.v(getBaseUrl() + BaseHttpApi.APP_GET_PAY_SWITH_INFO))
                .q(Boolean.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(enable -> callback.onSuccess(enable), new ApiCallbackErrorHandler27(callback));


    }

    /**
     * type goes to a, and r is given String.class to match List<String>.
     */
    public Disposable getStringListById(int type, ApiCallback<List<String>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + listByIdPath))
                  .a(IStringProcessorImpl.process("", ""), type)
                  .r(String.class)
                  .subscribeOn(SchedulersUtils.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(callback::onSuccess, new ApiCallbackErrorHandler5(callback));
    }

    /**
     * Each notify...Failed from here on has this same body: it unpacks ErrorInfo into code and
     * message and calls onFailed on a raw-typed callback. The methods through
     * notifyGetLiveDetailFailed take LifecycleCallback and the rest take ApiCallback; the declared
     * throws Exception is why each public wrapper below catches and rethrows.
     */
    private static void notifyGetRemittanceRecordsFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetUserInfoFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetUserInfoWithTokenFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetUserMessagesFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifySendCodeWithTypeFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetUserStatusFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetUserAnchorFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetStringListFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetUserInfoByIdFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifySendReportFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetStringByIdFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetUserNameAlterFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetFormattedUrlStringFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetWealthFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyUploadFileFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetLiveStringFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetSettingsFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyCheckSmsCodeFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetLookupStringFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetDetailStringFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetUserStringFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetStringsWithIdsFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyVerifyCodeFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyBindAccountFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetStringByFormatFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyPostListFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetCatalogFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetLiveDetailFailed(LifecycleCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * First of the ApiCallback variants; the body matches the LifecycleCallback ones.
     */
    private static void notifyGetCountFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetBannersFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetOrderDetailFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyBindWithdrawAccountFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetAttentionFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyUpdateWithdrawAccountFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetMessagesFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetOrderFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetWithdrawInfoFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetPersonalInfoByIdFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyCreateRechargeFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetCurrentUserInfoFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifySubmitVerifyFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyUpdatePhoneFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetWallRechargeFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetWallSpendFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetWalTabsFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyCheckAccountFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetAppStringFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetWithdrawAccountsFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * Only reports the failure: the empty token set at the start of loginWithParams stays in
     * place.
     */
    private static void notifyLoginWithParamsFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetWithdrawListFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyRegisterWithPhoneFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetBooleanConfigFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyLoginQuickFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetUserByIdFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyUpdateUserInfoFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyCreateWithdrawFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetUserTkFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetAttentionResultFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetFollowResultFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetAuthCodeFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyLoginThirdFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyRegisterUserFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetThirdLoginDataFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetOrderDetailByIdFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetInviteFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetPurseFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetConfigsFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetAmountFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetStringDetailFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetPersonalInfoByNameFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetVisitorsFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetMessageListFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetStringResultFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetPayEnabledFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    private static void notifyGetStringListByIdFailed(ApiCallback callback, ErrorInfo info) throws Exception {
        callback.onFailed(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * Writes only the message to Log.d under a processed tag and prefix; the error code is not
     * logged.
     */
    private static void logError(ErrorInfo it) throws Exception {
        Log.d(IStringProcessorImpl.process("", ""), IStringProcessorImpl.process("", "")+it.getErrorMsg());
    }

    /**
     * Ignores the list it gets and writes one fixed debug line.
     */
    private static void logListSuccess(List list) throws Exception {
        Log.d(IStringProcessorImpl.process("", ""), IStringProcessorImpl.process("", ""));
    }

    /**
     * Calls LoginManager.logout() only for error code 112003 or 401; any other code is left alone,
     * and no caller hears about it either way.
     */
    private static void logoutOnAuthError(ErrorInfo it) throws Exception {
        if (it.getErrorCode() == 112003 || it.getErrorCode() == 401) {
            LoginManager.logout();
        }
    }

    /**
     * Records the message and then the code to Logan, each preceded by a processed string.
     */
    private static void logErrorDetail(ErrorInfo it) throws Exception {
        Logan.log(IStringProcessorImpl.process("", "") + it.getErrorMsg() + IStringProcessorImpl.process("", "") + it.getErrorCode());
    }

    /**
     * Success sink of reportStartup that hands the response text to Logan.
     */
    private static void logString(String it) throws Exception {
        Logan.log(it + IStringProcessorImpl.process("", "")+it);
    }

    /**
     * No-op success sink for submitOpinion's response.
     */
    private static void ignoreString(String it) {
    }

    /**
     * No-op error sink.
     */
    private static void ignoreError(ErrorInfo it) {
    }

    /**
     * Used by loginWithParams. The uid is turned into text, with a processed placeholder when
     * getUid() is null, and logUserInfo is started before onSuccess is called; loginSuccess2 for
     * loginQuick and loginSuccess3 for loginThird have identical bodies.
     */
    private void loginSuccess1(ApiCallback<UserInfo> apiCallback, UserInfo it) throws Exception {
        logUserInfo((it).getNickName(),(it).getUid()==null? IStringProcessorImpl.process("", "") :(it).getUid().toString());
        apiCallback.onSuccess(it);
    }

    private void loginSuccess2(ApiCallback<UserInfo> apiCallback, UserInfo it) throws Exception {
        logUserInfo((it).getNickName(),(it).getUid()==null? IStringProcessorImpl.process("", "") :(it).getUid().toString());
        apiCallback.onSuccess(it);
    }

    private void loginSuccess3(ApiCallback<UserInfo> apiCallback, UserInfo it) throws Exception {
        logUserInfo((it).getNickName(),(it).getUid()==null? IStringProcessorImpl.process("", "") :(it).getUid().toString());
        apiCallback.onSuccess(it);
    }

    /**
     * Does nothing unless DebugUtils.debug is set. Otherwise it collects channel, name and uid
     * into a map handed to c, requests logPath with r given CommonBannerInfo.class, lets
     * logListSuccess discard the reply and GlobalErrorHandler1 take errors, and drops the
     * Disposable.
     */
    private void logUserInfo(String name,String uid) {
        if (DebugUtils.debug) {
            HashMap<String, String> m = new HashMap<>();
            m.put(IStringProcessorImpl.process("", ""), AppUtils.getChannel());
            m.put(IStringProcessorImpl.process("", ""), name);
            m.put(IStringProcessorImpl.process("", ""), uid);
            Log.d(IStringProcessorImpl.process("", ""), IStringProcessorImpl.process("", ""));
            getApi(RxHttp.w(getBaseUrl() + logPath))
                    .c(m)
                    .r(CommonBannerInfo.class)
                    .subscribeOn(SchedulersUtils.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s->logListSuccess(s),new GlobalErrorHandler1());
        }
    }

    /**
     * A null body is skipped, so a missing result never overwrites the user LoginManager holds.
     */
    private static void saveUserInfo(UserInfo it) throws Exception {
        if (it != null) {
            LoginManager.saveUserInfo(it);
        }
    }

    // Entry points invoked by the error handler classes; checked exceptions are rethrown unchecked.

    public static void onGetUserMessagesFailed(LifecycleCallback callback, ErrorInfo info) {
        // The catch takes every Throwable, Errors included, and rethrow passes it on unchanged, so
        // nothing is wrapped or swallowed; all the wrappers below share this shape.
        try {
            notifyGetUserMessagesFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * ApiCallback wrapper; the raw parameter type accepts an ApiCallback of any result type.
     */
    public static void onRegisterUserFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyRegisterUserFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * LifecycleCallback wrapper of the same shape.
     */
    public static void onPostListFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyPostListFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetConfigsFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetConfigsFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onSendReportFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifySendReportFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetAttentionFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetAttentionFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onSendCodeWithTypeFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifySendCodeWithTypeFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onBindAccountFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyBindAccountFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetUserAnchorFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyGetUserAnchorFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onSubmitVerifyFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifySubmitVerifyFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetAttentionResultFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetAttentionResultFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetStringResultFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetStringResultFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onUpdateWithdrawAccountFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyUpdateWithdrawAccountFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetAppStringFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetAppStringFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetPersonalInfoByNameFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetPersonalInfoByNameFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetThirdLoginDataFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetThirdLoginDataFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onLoginQuickFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyLoginQuickFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetWithdrawListFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetWithdrawListFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetFollowResultFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetFollowResultFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetUserInfoWithTokenFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyGetUserInfoWithTokenFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetMessageListFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetMessageListFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetPayEnabledFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetPayEnabledFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetMessagesFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetMessagesFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onBindWithdrawAccountFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyBindWithdrawAccountFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetOrderDetailByIdFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetOrderDetailByIdFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Takes no callback: the only effect is logoutOnAuthError, so codes other than 112003 and 401
     * pass without any trace.
     */
    public static void onRefreshUserInfoFailed(ErrorInfo info) {
        try {
            logoutOnAuthError(info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetWallSpendFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetWallSpendFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetStringListFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyGetStringListFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onLoginThirdFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyLoginThirdFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetStringByFormatFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyGetStringByFormatFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetStringByIdFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyGetStringByIdFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetCountFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetCountFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetStringsWithIdsFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyGetStringsWithIdsFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onUpdatePhoneFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyUpdatePhoneFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetLookupStringFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyGetLookupStringFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetAmountFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetAmountFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onRegisterWithPhoneFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyRegisterWithPhoneFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetUserInfoFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyGetUserInfoFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetLiveStringFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyGetLiveStringFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetUserStatusFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyGetUserStatusFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetDetailStringFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyGetDetailStringFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetWalTabsFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetWalTabsFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Takes no callback and discards the error through ignoreError.
     */
    public static void onSubmitOpinionFailed(ErrorInfo info) {
        try {
            ignoreError(info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetStringListByIdFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetStringListByIdFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetUserStringFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyGetUserStringFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onCheckAccountFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyCheckAccountFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetRemittanceRecordsFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyGetRemittanceRecordsFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetSettingsFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyGetSettingsFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onUpdateUserInfoFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyUpdateUserInfoFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetUserTkFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetUserTkFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetUserInfoByIdFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyGetUserInfoByIdFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onLoginWithParamsFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyLoginWithParamsFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetPersonalInfoByIdFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetPersonalInfoByIdFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onCheckSmsCodeFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyCheckSmsCodeFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetLiveDetailFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyGetLiveDetailFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetWealthFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyGetWealthFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetPurseFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetPurseFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onCreateWithdrawFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyCreateWithdrawFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetCurrentUserInfoFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetCurrentUserInfoFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetInviteFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetInviteFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetUserNameAlterFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyGetUserNameAlterFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetFormattedUrlStringFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyGetFormattedUrlStringFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetOrderFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetOrderFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetBooleanConfigFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetBooleanConfigFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onUploadFileFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyUploadFileFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetBannersFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetBannersFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetStringDetailFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetStringDetailFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetWithdrawInfoFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetWithdrawInfoFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetWallRechargeFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetWallRechargeFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetOrderDetailFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetOrderDetailFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Takes no callback and records the error's message and code to Logan through logErrorDetail.
     */
    public static void onReportStartupFailed(ErrorInfo info) {
        try {
            logErrorDetail(info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onCreateRechargeFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyCreateRechargeFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetAuthCodeFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetAuthCodeFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetWithdrawAccountsFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetWithdrawAccountsFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetCatalogFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyGetCatalogFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Takes no callback and writes the error message to Log.d through logError.
     */
    public static void onLogUserInfoFailed(ErrorInfo info) {
        try {
            logError(info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onVerifyCodeFailed(LifecycleCallback callback, ErrorInfo info) {
        try {
            notifyVerifyCodeFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetVisitorsFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetVisitorsFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onGetUserByIdFailed(ApiCallback callback, ErrorInfo info) {
        try {
            notifyGetUserByIdFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Lets a checked exception escape without being declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so at runtime nothing is cast and thrown
        // propagates as itself; the RuntimeException return type is never produced and only lets
        // callers write throw rethrow(t), so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
