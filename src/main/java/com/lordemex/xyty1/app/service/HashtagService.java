/*
 * Keeps a background service logged into the IM client from IMUtils and screens incoming chat
 * messages before republishing them. initService sets the running flag, subscribes four
 * LiveEventBus observers, picks the client and logs in with either the logged-in uid or a visitor
 * id. The token comes from ImHttpApi and is passed to ThirdImClient.login with mILoginCallback.
 * Login results and retry requests go through mHandler as Message codes, and retries are scheduled
 * 30000 ms (token or login failure) or 3000 ms (account change) later. Received messages go to
 * VerifyChatMsgTask, which calls verifyChatMsg off the main thread; onDestroy clears the handler
 * queue, observers and status listeners.
 */
package com.lordemex.xyty1.app.service;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scorenet.sncomponent.loglib.Logan;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.data.live.ChatMsgBody;
import com.lordemex.xyty.baselib.entity.LogoutEvent;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.baselib.utils.StringParser;
import com.lordemex.xyty.common.api.ResourceConfigApi;
import com.lordemex.xyty.common.api.SignKeyData;
import com.lordemex.xyty.common.api.SignKeyHelper;
import com.lordemex.xyty.common.callback.OnUICallback;
import com.lordemex.xyty.common.im.GrayImHelper;
import com.lordemex.xyty.common.im.ImHttpApi;
import com.lordemex.xyty.common.im.RSAUtils;
import com.lordemex.xyty.common.im.ThirdImClient;
import com.lordemex.xyty.common.im.iminterface.ILoginCallback;
import com.lordemex.xyty.common.im.iminterface.IMMessageReceive;
import com.lordemex.xyty.common.im.iminterface.IMUtils;
import com.lordemex.xyty.common.im.iminterface.IReceiveChatMessageCallBack;
import com.lordemex.xyty.common.im.ry.RyImClient;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.service.BaseService;
import com.lordemex.xyty.rxjava.RxJavaUtils;
import com.lordemex.xyty1.app.imp.IIMUserOnlineStatusRyStatus;

import java.util.HashMap;
import java.util.Map;

public class HashtagService extends BaseService {
    public static final String SERVERNAME = "HashtagService";
    public static final String CHANNEL_ID = "com.lordemex.xyty.HashtagService";
    public static final String TAG = SERVERNAME;

    /**
     * Message.what codes for mHandler. Its switch routes LOGIN_SUCEESS, LOGIN_FAIL_RY,
     * LOGIN_FAIL_MQTT and RELOGIN_IM_RY; any other code reaches default and is ignored.
     */
    private static final int LOGIN_SUCEESS = 1;
    private static final int JOIN_ROOM_FAIL = 3;
    private static final int LOGIN_FAIL_RY = 21;
    private static final int LOGIN_FAIL_MQTT = 22;
    private static final int RELOGIN_IM_RY = 41;
    private static final int RELOGIN_IM_MQTT = 42;

    /**
     * Registered with IMMessageReceive on every successful login. It passes the same body as both
     * the task input and the body that VerifyChatMsgTask republishes.
     */
    private static IReceiveChatMessageCallBack mIReceiveChatMessageCallBack = chatMsgBody -> {
        Logan.b(TAG, "chatMsgBody:" + chatMsgBody);
        RxJavaUtils.runAsync(new VerifyChatMsgTask(chatMsgBody,chatMsgBody));
    };

    protected ImHttpApi imHttpApi = new ImHttpApi();
    private UserInfo mUserInfo;
    private ThirdImClient mThirdImClient;

    /**
     * Static, so isRunning can be read without a service instance; initService sets it and
     * onDestroy clears it.
     */
    private static boolean running = false;

    /**
     * onFail does not decide anything itself: it forwards the code as arg1 of LOGIN_FAIL_RY, and
     * handleRyLoginFail chooses whether to retry on the handler thread.
     */
    private ILoginCallback mILoginCallback = new ILoginCallback() { // IM登录回调

        @Override
        public void onFail(int code) {
            Logan.b(TAG, "IM login fail code:" + code);
            sendHnadlerMessage(LOGIN_FAIL_RY, code);
        }

        @Override
        public void onSuccess(String userId, String userToken) {
            Logan.b(TAG, "IM login success");

            IMMessageReceive.a().c(mIReceiveChatMessageCallBack);

            mThirdImClient.saveIMLoginInfo(userId, userToken);
            // Only when GrayImHelper.e().c() equals "1" does a successful login post LOGIN_SUCEESS
            // and cancel the pending relogin runnable; otherwise saving the login info is the last
            // step.
            if("1".equals(GrayImHelper.e().c())) {
                sendHnadlerMessage(LOGIN_SUCEESS, 0);
                if(mHandler != null && runnable != null){
                    try {
                        // If a 3000 ms relogin is still queued, it would call reLolinRyIM, which
                        // logs out in getIMToken and tears down the session that has just
                        // connected.
                        mHandler.removeCallbacks(runnable);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // Because this branch runs only when f() is true, rejoinChatRoom is always called
                // with true here.
                if(GrayImHelper.e().f()) {
                    rejoinChatRoom(GrayImHelper.e().f());
                    GrayImHelper.e().i(false);
                }
            }
        }
    };


    /**
     * The Handler(Callback) constructor binds to the looper of the thread that builds the service,
     * so every case runs there. Returning false still lets Handler.handleMessage run, which does
     * nothing by default.
     */
    private Handler mHandler = new Handler(message -> {
        switch (message.what) {
            case LOGIN_SUCEESS:
                LiveEventBus.get("KEY_IMLoginCompleteObserver").post(ThirdImClient.LOGIN_SUCCESS);
                break;
            case LOGIN_FAIL_RY:
                handleRyLoginFail(message.arg1);
                break;
            case LOGIN_FAIL_MQTT:
                handleMqttLoginFail(message.arg1);
                break;
            case RELOGIN_IM_RY:
                reLolinRyIM();
                break;
            default:
                break;
        }

        return false;
    });

    /**
     * mThirdImClient must be set before loginIM. If it were null, observeUserOnlineStatus would
     * only log, and getIMToken would request a token through imHttpApi.C but log nobody in with
     * it.
     */
    @Override
    public void initService() {
        running = true;
        addLiveEventBusObserve();
        mThirdImClient = IMUtils.b().c();
        mUserInfo = LoginManager.getUserInfo();
        loginIM(mUserInfo);
    }

    /**
     * Removing a queued RELOGIN_IM_RY first keeps a 30000 ms retry and this run from both starting
     * a login.
     */
    private Runnable runnable =  new Runnable(){
        @Override
        public void run() {
            try {
                mHandler.removeMessages(RELOGIN_IM_RY);
                reLolinRyIM();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };


    /**
     * After a logout the delayed relogin rereads LoginManager.getUserInfo(). If that has no uid
     * above zero, loginIM falls back to the visitor id with isLogin 0.
     */
    private Observer<LogoutEvent> userExitBeanBusObserver = logoutEvent -> {
        Logan.b(TAG, "LogoutEvent 退出");
        mUserInfo = null;
        if(mThirdImClient  != null){
            mThirdImClient.logout();
        }

        IMMessageReceive.a().d();

        if(mHandler != null && runnable != null){
            mHandler.postDelayed(runnable, 3000);
        }
    };

    /**
     * Events are deduplicated by uid. If the current uid is 42 and the event carries uid 42,
     * nothing happens. If it carries 43, the user is replaced, the client logs out and a relogin
     * runs 3000 ms later. reLolinRyIM then rereads the user from LoginManager instead of using
     * this field.
     */
    private Observer<UserInfo> userLoginSuccessBusObserver = userInfo -> {
        Logan.b(TAG, "userLoginSuccessBusObserver 登陆");
        if(mUserInfo != null && userInfo != null && mUserInfo.getUid() != null && mUserInfo.getUid().equals(userInfo.getUid())){
            Logan.b(TAG, "userLoginSuccessBusObserver 重复用户信息");
            return;
        }

        mUserInfo = userInfo;

        if(mThirdImClient  != null){
            mThirdImClient.logout();
        }
        if(mHandler != null && runnable != null){
            mHandler.postDelayed(runnable, 3000);
        }
    };

    /**
     * The UserInfo payload is ignored. Only the RongYunIM and JUGGLEIM client types relog, and
     * they do it at once, not after a delay.
     */
    private Observer<UserInfo> reloginBusObserver = userInfo -> {
        if(mThirdImClient == null){
            return;
        }

        if (ThirdImClient.RongYunIM == mThirdImClient.getType() || ThirdImClient.JUGGLEIM == mThirdImClient.getType())
        {
            try {
                mThirdImClient.logout();
                reLolinRyIM();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    /**
     * If c() equals "1" and the client is disconnected, it relogs instead of rejoining. onSuccess
     * then checks GrayImHelper.e().f() to decide whether to rejoin.
     */
    private Observer<Boolean> iMReceiveGrayMessageObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            if("1".equals(GrayImHelper.e().c())){
                if(RyImClient.getInstance().isConnected()){
                    rejoinChatRoom(aBoolean);
                    GrayImHelper.e().i(false);
                }
                else{
                    reLolinRyIM();
                }

            }
            else{
                rejoinChatRoom(aBoolean);
                GrayImHelper.e().i(false);
            }
        }
    };

    /**
     * observeForever is not tied to any lifecycle, so these stay active until
     * deleteLiveEventBusObserve removes the same observer instances in onDestroy.
     */
    private void addLiveEventBusObserve() {
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observeForever(userExitBeanBusObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observeForever(userLoginSuccessBusObserver);
        LiveEventBus.get("KEY_RONGYUN_RELOGIN", UserInfo.class).observeForever(reloginBusObserver);

        LiveEventBus.get("KEY_IMReceiveGrayMessageObserver", Boolean.class).observeForever(iMReceiveGrayMessageObserver);
    }

    private void deleteLiveEventBusObserve() {
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).removeObserver(userExitBeanBusObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).removeObserver(userLoginSuccessBusObserver);
        LiveEventBus.get("KEY_RONGYUN_RELOGIN", UserInfo.class).removeObserver(reloginBusObserver);

        LiveEventBus.get("KEY_IMReceiveGrayMessageObserver", Boolean.class).removeObserver(iMReceiveGrayMessageObserver);

        IMMessageReceive.a().d();
    }

    /**
     * Returns true, meaning accept, without checking a signature when the body is null, is a
     * history message, has msgType 2, or when there is no key data or its f() is false. Otherwise
     * the message must be fresh and its signature must pass RSAUtils.c against getSign() with key
     * c().
     */
    static boolean verifyChatMsg(ChatMsgBody chatMsgBody) {
        boolean bool = true;
        if (chatMsgBody == null) {
            bool = true;
        } else if (chatMsgBody.isHistoryMsg()) {
            bool = true;
        } else if (chatMsgBody.getMsgType() == 2) {
            bool = true;
        } else {
            SignKeyData signKeyData2 = SignKeyHelper.a().d();
            if (signKeyData2 == null) {
                bool = true;
            } else if (!signKeyData2.f()) {
                bool = true;
            } else {
                String key = signKeyData2.c();
                // Example of the freshness window: with pushTime 1000000 and e() 5000, the limit
                // is 1015000. A server time of 1015000 passes, and 1015001 is rejected as expired.
                if ((StringParser.parseLong(chatMsgBody.getPushTime()) + signKeyData2.e()) + 10000L >= ResourceConfigApi.getServerTime()) {
                    Map<String,String> params = new HashMap<>();
                    // Types 0, 1 and 10 sign content, userId and nickname; other types sign
                    // content and type. A key is left out when its guard field is empty: nickname
                    // and type are both guarded by userId, not by their own value. The sender must
                    // omit exactly the same keys, or the check fails.
                    if (chatMsgBody.getMsgType() == 0
                            || chatMsgBody.getMsgType() == 1
                            || chatMsgBody.getMsgType() == 10) {

                        if (!TextUtils.isEmpty(chatMsgBody.getContent())) {
                            params.put("content", chatMsgBody.getContent());
                        }

                        if (!TextUtils.isEmpty(chatMsgBody.getUserId())) {
                            params.put("userId", chatMsgBody.getUserId());
                        }

                        if (!TextUtils.isEmpty(chatMsgBody.getUserId())) {
                            params.put("nickname", chatMsgBody.getNickName());
                        }
                    } else {

                        if (!TextUtils.isEmpty(chatMsgBody.getContent())) {
                            params.put("content", chatMsgBody.getContent());
                        }

                        if (!TextUtils.isEmpty(chatMsgBody.getUserId())) {
                            params.put("type", String.valueOf(chatMsgBody.getMsgType()));
                        }

                    }

                    // pushTime is always added, even when it is null, since HashMap accepts null
                    // values.
                    params.put("pushTime", chatMsgBody.getPushTime());
                    boolean result = RSAUtils.c(RSAUtils.b(params), chatMsgBody.getSign(), key);

                    // A type 1 message with a valid signature is also rejected unless its content
                    // equals "进入直播间" exactly. A type 0 message with a valid signature is accepted
                    // as is.
                    if(result && chatMsgBody.getMsgType() == 1){
                        String content = "进入直播间";

                        if(content.equals(chatMsgBody.getContent())){
                            bool = true;
                        }
                        else{
                            bool = false;
                        }
                    }else{
                        bool = result;
                    }
                    return bool;
                } else {
                    Logan.b(TAG, " 消息是否已失效");
                    bool = false;
                }
                return bool;
            }
        }
        return bool;
    }

    /**
     * Always logs out before asking for a token. The endpoint depends on the client type: E for
     * RongYunIM, and C for any other type or a null client. isLogin is 1 for a logged-in uid and 0
     * for a visitor. The token is passed to login with a null userId.
     */
    private void getIMToken(String userId, int isLogin) { // 网络请求获取token
        Logan.b(TAG, "getRongYunToken uid:" + userId + " isLogin:" + isLogin);
        if (mThirdImClient  != null) {
            mThirdImClient.logout();
        }

        if (mThirdImClient  != null && mThirdImClient.getType() == ThirdImClient.RongYunIM) {
            imHttpApi.E(userId, isLogin, new OnUICallback<String>() {
                @Override
                public void onUIFailed(int code, String msg) {
                    Logan.b(TAG, "getRongYunToken onFailed errCode:" + code);

                    if (mThirdImClient  != null) {
                        Logan.b(TAG, "getRongYunToken isConnected:" + mThirdImClient.isConnected());
                        // 30000 ms later the handler runs reLolinRyIM, which requests a token
                        // again. So the fetch repeats until one succeeds or the service is
                        // destroyed.
                        sendMessageDelayed(RELOGIN_IM_RY, 0, 30000);
                    }
                }

                @Override
                public void onUISuccess(String token) {
                    if (mThirdImClient  != null) {
                        Logan.b(TAG, "getRongYunToken onSuccess Login 融云 游客登陆");
                        mThirdImClient.login(null, token, mILoginCallback);
                    }
                }
            });
        } else {
            imHttpApi.C(userId, isLogin, new OnUICallback<String>() {
                @Override
                public void onUIFailed(int code, String msg) {
                    Logan.b(TAG, "getJuggleToken onFailed errCode:" + code);

                    if (mThirdImClient  != null) {
                        Logan.b(TAG, "getJuggleToken isConnected:" + mThirdImClient.isConnected());
                        sendMessageDelayed(RELOGIN_IM_RY, 0, 30000);
                    }
                }

                @Override
                public void onUISuccess(String token) {
                    if (mThirdImClient  != null) {
                        Logan.b(TAG, "getJuggleToken onSuccess Login juggle 游客登陆");
                        mThirdImClient.login(null, token, mILoginCallback);
                    }
                }
            });
        }
    }

    /**
     * Registers a new online-status listener on every login and relogin. Exceptions are only
     * printed, so a failure here schedules no retry.
     */
    private void loginIM(UserInfo userInfo) {
        try {
            observeUserOnlineStatus();

            String userId = AppUtils.getVisitorId();

            // 已登录，使用已登录的用户id
            if (userInfo != null && userInfo.getUid() != null && userInfo.getUid() > 0) {
                userId = String.valueOf(userInfo.getUid());
                getIMToken(userId, 1);
            } else {
                getIMToken(userId, 0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The code travels in arg1, which handleRyLoginFail and handleMqttLoginFail read back.
     */
    private void sendHnadlerMessage(int what, int code) {
        if(mHandler != null) {
            Message msg = new Message();
            msg.what = what;
            msg.arg1 = code;
            mHandler.sendMessage(msg);
        }
    }

    private void sendMessageDelayed(int what, int code, long delayed) {
        if(mHandler != null) {
            Message msg = new Message();
            msg.what = what;
            msg.arg1 = code;
            mHandler.sendMessageDelayed(msg, delayed);
        }
    }

    private void observeUserOnlineStatus() {
        if (mThirdImClient  == null) {
            Logan.u(TAG, "mThirdImClient == null");
            return;
        }
        mThirdImClient.observeUserOnlineStatus(new IIMUserOnlineStatusRyStatus(mThirdImClient, this));
    }

    /**
     * 处理MQTT登录失败的情况
     */
    private void handleMqttLoginFail(int errorCode) {
        Logan.b(TAG, "handleMqttLoginFail code:" + errorCode);
        // Codes 2 and 4 are logged as a token error and not retried. Every other code queues
        // RELOGIN_IM_MQTT after 30000 ms.
        if (2 != errorCode && 4 != errorCode) {
            sendMessageDelayed(RELOGIN_IM_MQTT, 0, 30000);
        } else {
            Logan.b(TAG, "handleMqttLoginFail 服务端返回的token错误, code" + errorCode);
        }

    }

    /**
     * 处理融云登录失败的情况
     */
    private void handleRyLoginFail(int errorCode) {
        Logan.b(TAG, "handleRyLoginFail code:" + errorCode);
        // Unlike the MQTT path, codes 2 and 4 always retry after 30000 ms. Other codes retry only
        // when RyImClient reports it is not connected: code 7 with a live connection schedules
        // nothing.
        if (2 != errorCode && 4 != errorCode) {
            if (!RyImClient.getInstance().isConnected()) {
                sendMessageDelayed(RELOGIN_IM_RY, 0, 30000);
            }
        } else {
            Logan.b(TAG, "handleRyLoginFail 服务端返回的token错误, code" + errorCode);
            sendMessageDelayed(RELOGIN_IM_RY, 0, 30000);
        }
    }

    /**
     * Statuses -1, 0, 1, 2, 3 and 6 are posted to KEY_IMStatusChangeObserver. 4 and 5 are only
     * logged, and any other value is ignored.
     */
    public void handleRongYunStatus(int code){
        Logan.b(TAG, "handleRongYunStatus 融云网络变化：status：" + code);
        switch (code){
            case -1:
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(code);
                Logan.b(TAG,"Network is unavailable.");
                break;
            case 0:
                Logan.b(TAG,"连接成功");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(code);
                break;
            case 1:
                Logan.b(TAG,"连接中");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(code);
                break;
            case 2:
                Logan.b(TAG,"当前用户主动断开链接");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(code);
                break;
            case 3:
                Logan.b(TAG,"Login on the other device, and be kicked offline.");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(code);
                break;
            case 4:
                Logan.b(TAG,"Token incorrect.");
                break;
            case 5:
                Logan.b(TAG,"Server invalid.");
                break;
            case 6:
                Logan.b(TAG,"User blocked by admin");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(code);
                break;
            default:
                break;
        }
    }

    /**
     * 断链重连
     */
    private void reLolinRyIM() {
        IMMessageReceive.a().d();
        // Rereading LoginManager makes every relogin use the current account rather than a
        // UserInfo taken from an event.
        mUserInfo = LoginManager.getUserInfo();
        loginIM(mUserInfo);
    }

    /**
     * 重连房间
     */
    private void rejoinChatRoom(boolean rejoinChat) {
        // False does nothing. True posts a check 1000 ms later that rereads GrayImHelper.e().c()
        // when it runs, so a change in between suppresses the rejoin. Because the post goes
        // through mHandler, onDestroy cancels it.
        if (rejoinChat) {
            mHandler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if("1".equals(GrayImHelper.e().c())){
                        LiveEventBus.get("KEY_IMRejoinChatRoomObserver").post(Boolean.TRUE);
                    }
                }
            }, 1000);
        }

    }

    @Override
    public String getServerName() {
        return SERVERNAME;
    }

    @Override
    public String getChannelId() {
        return CHANNEL_ID;
    }

    public static boolean isRunning() {
        return  running;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound, only started.
        return null;
    }

    @Override
    public  void onDestroy() {
        super.onDestroy();
        running = false;
        // Cancels queued retries, the relogin runnable and pending rejoin posts before the
        // observers are removed, so none of them runs after teardown.
        mHandler.removeCallbacksAndMessages(null);
        deleteLiveEventBusObserve();
        if (mThirdImClient != null) {
            mThirdImClient.unObserveUserOnlineStatus();
            mThirdImClient.unObserveChatRoomOnlineStatus();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
         return super.onStartCommand(intent,flags, startId);
    }
}
