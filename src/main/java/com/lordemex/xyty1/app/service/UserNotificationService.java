/*
 * Runs a background service that logs an IM client in, joins a set of chat rooms once login
 * succeeds, and routes incoming push payloads to static callbacks. The callbacks parse JSON and
 * then store switches, post LiveEventBus events, update GrayImHelper or show NoticeManager
 * notices. initService hands the callbacks to PushUtils, reads the client and match room id, then
 * starts login. Login results come back through mILoginCallback, which posts messages to mHandler;
 * the handler joins rooms, logs in again or schedules a retry 60 seconds later. onDestroy stops
 * the observers, shuts the executor and drops pending handler messages.
 */
package com.lordemex.xyty1.app.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bfw.tydomain.provider.TYDomainProviderSDK;
import com.bfw.tydomain.provider.callback.Callback;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scorenet.sncomponent.loglib.Logan;
import com.lordemex.xyty.anchor.AnchorInfo;
import com.lordemex.xyty.anchor.LiveBroadcastMsg;
import com.lordemex.xyty.anchor.LiveGiftFeedback;
import com.lordemex.xyty.anchor.LiveWealthLevel;
import com.lordemex.xyty.anchor.LuckyPkgMsg;
import com.lordemex.xyty.anchor.VipBigGiftGlobalMarquee;
import com.lordemex.xyty.anchor.VipOpenEmperor;
import com.lordemex.xyty.baselib.data.UserInfo;
import com.lordemex.xyty.baselib.utils.ActivityHelper;
import com.lordemex.xyty.baselib.utils.AppUtils;
import com.lordemex.xyty.baselib.utils.DefaultV;
import com.lordemex.xyty.common.api.bean.MatchTabBean;
import com.lordemex.xyty.common.callback.OnUICallback;
import com.lordemex.xyty.common.im.GrayImHelper;
import com.lordemex.xyty.common.im.ImActiveType;
import com.lordemex.xyty.common.im.ImHttpApi;
import com.lordemex.xyty.common.im.ImPsParser;
import com.lordemex.xyty.common.im.PsCmd;
import com.lordemex.xyty.common.im.PushMemberBean;
import com.lordemex.xyty.common.im.ThirdImClient;
import com.lordemex.xyty.common.im.iminterface.ICallback;
import com.lordemex.xyty.common.im.iminterface.IChatRoomOnlineStatus;
import com.lordemex.xyty.common.im.iminterface.ILoginCallback;
import com.lordemex.xyty.common.im.iminterface.IReceiveActiveMessageCallBack;
import com.lordemex.xyty.common.im.iminterface.IReceiveAnchorInfoMessageCallBack;
import com.lordemex.xyty.common.im.iminterface.IReceiveDomainUpdateMessageCallBack;
import com.lordemex.xyty.common.im.iminterface.IReceiveImGraySwitchMessageCallBack;
import com.lordemex.xyty.common.im.iminterface.IReceiveMatchMessageCallBack;
import com.lordemex.xyty.common.im.iminterface.IReceiveMemberMessageCallBack;
import com.lordemex.xyty.common.im.iminterface.PushUtils;
import com.lordemex.xyty.common.manager.LoginManager;
import com.lordemex.xyty.common.service.BaseService;
import com.lordemex.xyty.common.threadpool.SingleThreadPool;
import com.lordemex.xyty.common.utils.SpUtil;
import com.lordemex.xyty.common.utils.AppendFile;
import com.lordemex.xyty.common.utils.JsonUtil;
import com.lordemex.xyty.mission.LineServiceData2;
import com.lordemex.xyty.utils.GreenAnchorFillerUtil;
import com.lordemex.xyty.widget.pushView.NoticeManager;
import com.lordemex.xyty.xyty.util.ScoreTabUtil;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * The callbacks and the running and matchPushRoomId fields are static, so they are shared by every
 * instance and can be read without one.
 */
public class UserNotificationService extends BaseService {

    private static final String TAG = "PushMessageService";

    /**
     * These are the what values handled by mHandler. handleLoginFail also compares the login error
     * code against LOGIN_FAIL and RELOGIN_IM.
     */
    private static final int LOGIN_SUCEESS = 1;
    private static final int LOGIN_FAIL = 2;
    private static final int JOIN_ROOM_FAIL = 3;
    private static final int RELOGIN_IM = 4;
    /**
     * Set to true at the start of initService and to false in onDestroy; isRunning reports it.
     */
    private static boolean running = false;

    /**
     * Holds "0" until initService replaces it with PushUtils.e().b(). joinChatRoom, the room
     * observer and its log lines all read it, so it must be set before the first join.
     */
    private static String matchPushRoomId = "0";//服务器分出来的推送房间ID

    public static final String SERVERNAME = "PushMessageService";//服务名称
    public static final String CHANNEL_ID = "com.lordemex.xyty.PushMessageService";

    public boolean flag = true;

    protected ImHttpApi imHttpApi = new ImHttpApi();
    private ThirdImClient mThirdImClient;
    /**
     * Set by mILoginCallback. A failed join of the match room is retried only while this is true.
     */
    private boolean isLogin = false;//是否登录成功
    /**
     * Created in initService and shut down and nulled in onDestroy, so it is null before init and
     * after destroy.
     */
    private ThreadPoolExecutor threadPoolExecutor = null;

    /**
     * Checks run in order and stop at the first that consumes the payload: match tab update, then
     * live mode tip, then the LineServiceData2 switch update. Switches are stored only when r()
     * equals the app version name, b() equals the app channel and c() is 1. After the three SpUtil
     * values are written, GreenAnchorFillerUtil refreshes its list type.
     */
    private static IReceiveActiveMessageCallBack mActiveMessageCallBack = (sessionId, content) -> {
        Logan.B(TAG, "===获取活跃用户content成功===" + content);

        if (!TextUtils.isEmpty(content)) {
            if (isMatchTabChanged(content)) return;

            //直播模式更新提示
            if (isUpdataLiveMode(content)) return;

            LineServiceData2 data = JsonUtil.fromJson(content, LineServiceData2.class);

            if (data != null && data.r().equals(AppUtils.getVersionName())
                    && data.b().equals(AppUtils.getChannel()) && data.c() == 1) {
                Logan.B(TAG, "===获取活跃用户 更新开关===");
                SpUtil.putInt("SP_Active_User_Switch", data.a());
                SpUtil.putInt("sp_force_login_switch", data.f());
                SpUtil.putInt("sp_show_gift_exchange_switch", data.o());
                GreenAnchorFillerUtil.INSTANCE.updateListType();
            }
        }
    };

    /**
     * 推送服务数据回调处理
     */
    private static final IReceiveMatchMessageCallBack mIReceiveMatchMessageCallBack = (sessionId, messageType, content) ->
            SingleThreadPool.b().a(() -> ImPsParser.b(sessionId, messageType, content));

    /**
     * 域名更新消息回调
     */
    private static final IReceiveDomainUpdateMessageCallBack mIReceiveDomainMessageCallBack = (sessionId, content) -> {
        // Any exception from parsing or from TYDomainProviderSDK.o is caught and logged, so a bad
        // payload ends here and does not propagate back to the IM callback that delivered it.
        try {
            Logan.b(TAG, "域名更新消息处理:" + content);
            if (!TextUtils.isEmpty(content)) {
                System.out.println("域名更新消息处理:" + content);
                TYDomainProviderSDK.o(content);
            }
        } catch (Exception e) {
            Logan.b(TAG, "域名更新消息处理:" + e.getMessage());
            e.printStackTrace();
        }
    };

    /**
     * The body is deferred through AppUtils.postDelayed with zero delay rather than run inside the
     * callback. A payload is acted on only when a user is logged in and its f() equals that user's
     * uid. When e() is 1, NoticeManager.d().h gets d() and c() as a string; otherwise the whole
     * bean goes to NoticeManager.d().i.
     */
    private static IReceiveMemberMessageCallBack mIReceiveMemberLevelMessageCallBack = (sessionId, content) -> {
        AppUtils.postDelayed(() -> {
            Logan.b(TAG, "会员体系推送:" + content);
            try {
                UserInfo userInfo = LoginManager.getUserInfo();
                if (userInfo != null && !TextUtils.isEmpty(content)) {
                    PushMemberBean pushMemberBean = JsonUtil.fromJson(content, PushMemberBean.class);
                    if (pushMemberBean != null) {
                        long uid = pushMemberBean.f();
                        if (uid == userInfo.getUid()) {
                            if (pushMemberBean.e() == 1) {
                                Logan.b(TAG, "会员体系推送2222222:");
                                NoticeManager.d().h(pushMemberBean.d(), "" + pushMemberBean.c());
                            } else {
                                Activity activity = ActivityHelper.getTopActivity();
                                // With no top activity, or while SplashActivity is on top, the
                                // notice is dropped rather than queued for later.
                                if (activity == null) return;
                                if (activity.getClass().getSimpleName().equals("SplashActivity")) return;
                                NoticeManager.d().i(pushMemberBean);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Logan.b(TAG, "会员体系推送:" + e.getMessage());
                e.printStackTrace();
            }
        }, 0);
    };

    /**
     * IM灰度切换消息回调
     */
    private static IReceiveImGraySwitchMessageCallBack mIReceiveRoomMessageCallBack = (sessionId, content) -> {
        // A payload that parses to a non-null PsCmd goes to handlePushCmd and stops there; only
        // otherwise is it read as ImActiveType. Parse errors are swallowed after printing the
        // stack trace.
        Logan.v("聊天室/switch", "聊天室切换推送/content=" + DefaultV.orEmpty(content));
        if (!TextUtils.isEmpty(content)) {
            try {
                PsCmd psCmd = JsonUtil.fromJson(content, PsCmd.class);
                if (psCmd != null) {
                    handlePushCmd(psCmd);
                    return;
                }
                ImActiveType imActiveType = JsonUtil.fromJson(content, ImActiveType.class);
                if (imActiveType != null) {
                    // When both incoming values already match GrayImHelper.e().c() and d(),
                    // nothing is stored and no event is posted.
                    if (imActiveType.a().equals(GrayImHelper.e().c()) && imActiveType.b().equals(GrayImHelper.e().d())) {
                        return;
                    }
                    boolean changed = !imActiveType.a().equals(GrayImHelper.e().c());
                    GrayImHelper.e().h(imActiveType.a());
                    GrayImHelper.e().j(imActiveType.b());
                    // If the values just stored are equal, for example both "7", the second one is
                    // reset to "0".
                    if (!TextUtils.isEmpty(GrayImHelper.e().c()) && GrayImHelper.e().c().equals(GrayImHelper.e().d())) {
                        GrayImHelper.e().j("0");
                    }
                    GrayImHelper.e().i(changed);
                    LiveEventBus.get("KEY_IMReceiveGrayMessageObserver").post(changed);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Built without an explicit Looper, so it uses the looper of the thread that constructs the
     * service. Returning false lets the message fall through to the Handler's default
     * handleMessage.
     */
    private Handler mHandler = new Handler(msg -> {
        switch (msg.what) {
            // LOGIN_SUCEESS and JOIN_ROOM_FAIL both call joinChatRoom. A failed match room join
            // therefore repeats all five joins, not just the one that failed.
            case RELOGIN_IM://登录失败60秒后重试
                reLolinIM();
                break;
            case LOGIN_SUCEESS:
                joinChatRoom();
                break;
            case LOGIN_FAIL:
                int code = msg.arg1;
                handleLoginFail(code);
                break;
            case JOIN_ROOM_FAIL:
                joinChatRoom();
                break;
        }
        return false;
    });


    /**
     * 主播热线回调处理
     */
    private static IReceiveAnchorInfoMessageCallBack mIReceiveAnchorHotMessageCallBack = (sessionId, content) -> {
        // The outer type selects the model class and the LiveEventBus key, and data is parsed into
        // that class. optInt gives 0 for a missing type, which matches no branch, so nothing is
        // posted. optString turns a nested JSON object into its string form, so data may be sent
        // as an object or as a string. For example, {"type":3,"data":{...}} posts a
        // VipBigGiftGlobalMarquee. Types 7 to 9 append a suffix to the key, so observers must
        // subscribe with the joined name.
        if (AppendFile.enabled) AppendFile.append(sessionId + ":" + content + "\n");
        Logan.b(TAG, "IReceiveAnchorInfoMessageCallBack:+sessionId" + sessionId + "=content:" + content);

        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                int type = jsonObject.optInt("type");
                String dataStr = jsonObject.optString("data");

                if (1 == type) {
                    AnchorInfo model = GsonUtil.fromJson(dataStr, AnchorInfo.class);
                    LiveEventBus.get("KEY_IMReceiveAnchorInfoMessageObserver", AnchorInfo.class).post(model);
                } else if (2 == type) {
                    VipOpenEmperor model = GsonUtil.fromJson(dataStr, VipOpenEmperor.class);
                    LiveEventBus.get("KEY_IMReceiveAnchorVipOpenEmperorMessageObserver", VipOpenEmperor.class).post(model);
                } else if (3 == type) {
                    VipBigGiftGlobalMarquee model = GsonUtil.fromJson(dataStr, VipBigGiftGlobalMarquee.class);
                    LiveEventBus.get("KEY_IMReceiveAnchorBigGiftGlobalMarqueeMessageObserver", VipBigGiftGlobalMarquee.class).post(model);
                } else if (4 == type) {
                    LiveWealthLevel model = GsonUtil.fromJson(dataStr, LiveWealthLevel.class);
                    LiveEventBus.get("KEY_IMReceiveAnchorWealthLevelChangeMessageObserver", LiveWealthLevel.class).post(model);
                } else if (5 == type) {
                    LiveGiftFeedback model = GsonUtil.fromJson(dataStr, LiveGiftFeedback.class);
                    LiveEventBus.get("KEY_IMReceiveAnchorGiftFeedbackMessageObserver", LiveGiftFeedback.class).post(model);
                } else if (6 == type) {
                    LiveBroadcastMsg model = GsonUtil.fromJson(dataStr, LiveBroadcastMsg.class);
                    LiveEventBus.get("KEY_IMReceiveAnchorBroadcasteMessageObserver", LiveBroadcastMsg.class).post(model);
                } else if (7 == type) {
                    LiveBroadcastMsg model = GsonUtil.fromJson(dataStr, LiveBroadcastMsg.class);
                    LiveEventBus.get("KEY_IMReceiveAnchorBroadcastRefuseMessageObserver" + "——", LiveBroadcastMsg.class).post(model);
                } else if (8 == type) {
                    LuckyPkgMsg model = GsonUtil.fromJson(dataStr, LuckyPkgMsg.class);
                    LiveEventBus.get("KEY_IMReceiveAnchorLuckyPkgMessageObserver" + "—s—", LuckyPkgMsg.class).post(model);
                } else if (9 == type) {
                    LuckyPkgMsg model = GsonUtil.fromJson(dataStr, LuckyPkgMsg.class);
                    LiveEventBus.get("KEY_IMReceiveAnchorGetLuckyPkgMessageObserver" + "—s—", LuckyPkgMsg.class).post(model);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Only logs each code together with the current match room id. No retry or state change
     * follows from these codes.
     */
    static IChatRoomOnlineStatus iChatRoomOnlineStatus = new IChatRoomOnlineStatus() {
        @Override
        public void onJoinStatus(int code) {
            Logan.b(TAG, "chatRoom(" + matchPushRoomId + ") onJoin Status code:" + code);
        }

        @Override
        public void onlineStatus(int code) {
            Logan.b(TAG, "chatRoom(" + matchPushRoomId + ") online status code:" + code);
        }
    };

    /**
     * Both methods hand their work to mHandler through a message instead of acting inside the IM
     * callback.
     */
    private ILoginCallback mILoginCallback = new ILoginCallback() {
        @Override
        public void onFail(int code) {
            Logan.b(TAG, mThirdImClient.getIMName() + " login fail code:" + code);
            // For code 302 the client's token is cleared before LOGIN_FAIL is posted with the same
            // code in arg1.
            if (code == 302) {
                if (mThirdImClient != null) {
                    //清理掉失效的token，重新获取
                    mThirdImClient.clearToken();
                }
            }
            sendHnadlerMessage(LOGIN_FAIL, code);

            isLogin = false;
        }

        @Override
        public void onSuccess(String userId, String userToken) {
            // isLogin is set before LOGIN_SUCEESS is posted, so join failures handled after this
            // point can schedule their retry.
            Logan.b(TAG, "IM login success");
            isLogin = true;
            PushUtils.e().r();
            mThirdImClient.savePushLoginInfo(userId, userToken);
            sendHnadlerMessage(LOGIN_SUCEESS, 0);
            mThirdImClient.getIMName();
        }
    };

    /**
     * Codes equal to 4 or 2 are only logged. Any other code, 302 for example, posts RELOGIN_IM
     * after 60000 ms, which runs reLolinIM.
     */
    private void handleLoginFail(int code) {
        Logan.b(TAG, "handleLoginFail code:" + code);
        if (RELOGIN_IM == code || LOGIN_FAIL == code) {
            Logan.b(TAG, "handleLoginFail 服务端返回的token错误, code" + code);
        } else {
            //延迟60秒后再执行
            sendMessageDelayed(RELOGIN_IM, 0, 60000L);
        }
    }

    /**
     * Only cmdType 0 acts: TYDomainProviderSDK.l is called, and HandlerTimerService.updateDomain
     * runs when its callback fires. Every other cmdType is ignored.
     */
    private static void handlePushCmd(PsCmd psCmd) {
        if (psCmd.cmdType == 0) {
            TYDomainProviderSDK.l(new Callback<Void>() {
                @Override
                public void onCallback(Void unused) {
                    HandlerTimerService.updateDomain();
                }
            });
        }
    }

    /**
     * Returns false when messageType is absent, so the payload goes on to the later checks.
     * getString throws for a missing clientType, content or channel; the exception is logged and
     * false is returned.
     */
    private static boolean isMatchTabChanged(String content) {
        try {
            JSONObject jObject = new JSONObject(content);
            if (!jObject.has("messageType")) {
                return false;
            }

            String messageType = jObject.getString("messageType");
            String clientType = jObject.getString("clientType");

            // messageType "0" with clientType "1" marks a tab update. channel is a comma list.
            // With "a,b" and AppUtils.getChannel() equal to "b", the tab is applied and true is returned.
            if (TextUtils.equals(messageType, "0") && TextUtils.equals(clientType, "1")) {
                String channel = jObject.getString("channel");
                if (TextUtils.isEmpty(channel)) {
                    return false;
                }

                // Channels are compared exactly after splitting on commas, so "a, b" yields " b"
                // and does not match "b".
                String[] channels = channel.split(",");
                for (String channelName : channels) {
                    if (TextUtils.equals(channelName, AppUtils.getChannel())) {
                        MatchTabBean matchTabBean = GsonUtil.fromJson(jObject.getString("content"), MatchTabBean.class);
                        ScoreTabUtil.a.p(matchTabBean);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getJsonObject: ", e);
        }
        return false;
    }

    public static boolean isRunning() {
        return running;
    }

    /**
     * Parses on its own and does not depend on isMatchTabChanged. It matches only when messageType
     * is "1". Channel matching works as in isMatchTabChanged, and on a match true is posted to
     * KEY_UPDATE_LIVEMODEL_TIP.
     */
    private static boolean isUpdataLiveMode(String content) {
        try {
            JSONObject jObject = new JSONObject(content);
            if (!jObject.has("messageType")) {
                return false;
            }

            String messageType = jObject.getString("messageType");
            String clientType = jObject.getString("clientType");
            String version = jObject.getString("version");

            // A live mode tip also requires version to equal AppUtils.getVersionName(). A missing version
            // throws and yields false.
            if (TextUtils.equals(messageType, "1") && TextUtils.equals(clientType, "1") && version.equals(AppUtils.getVersionName())) {
                String channel = jObject.getString("channel");
                if (TextUtils.isEmpty(channel)) {
                    return false;
                }

                String[] channels = channel.split(",");
                for (String channelName : channels) {
                    if (TextUtils.equals(channelName, AppUtils.getChannel())) {
                        LiveEventBus.get("KEY_UPDATE_LIVEMODEL_TIP", Boolean.class).post(true);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getJsonObject: ", e);
        }
        return false;
    }

    /**
     * 加入聊天室
     */
    private synchronized void joinChatRoom() {
        // Synchronized, because the handler can run it again after LOGIN_SUCEESS or
        // JOIN_ROOM_FAIL. All five joins are started one after another without waiting for
        // results. Only a failure of the first room, matchPushRoomId, schedules a retry; the
        // failures of the four PushUtils rooms are only logged.
        Logan.b(TAG, "joinChatRoom roomId:" + matchPushRoomId);
        // The observer is registered again on every call, with the current matchPushRoomId.
        observeChatRoomOnlineStatus();
        String roomId = String.valueOf(matchPushRoomId);

        //加入推送服务器分的房间
        mThirdImClient.joinChatRoom(roomId, new ICallback() {
            @Override
            public void onFail(int i) {
                Logan.b(TAG, "joinChatRoom onFail");
                if (isLogin) {//登录成功了才加
                    // Retries after 60000 ms while logged in; the error code travels in arg1 but
                    // the JOIN_ROOM_FAIL case never reads it.
                    sendMessageDelayed(JOIN_ROOM_FAIL, i, 60000L);
                }
            }

            @Override
            public void onSuccess() {
                Logan.b(TAG, "joinChatRoom onSuccess");
            }
        });

        //加入聊天室切换推送的房间
        mThirdImClient.joinChatRoom(String.valueOf(PushUtils.e().d()), new ICallback() {
            @Override
            public void onFail(int i) {
                Logan.v("聊天室/switch", "加入云信聊天室切换推送失败");
            }

            @Override
            public void onSuccess() {
                Logan.v("聊天室/switch", "加入云信聊天室切换推送成功");
            }
        });

        //加入域名更新消息
        mThirdImClient.joinChatRoom(String.valueOf(PushUtils.e().c()), new ICallback() {
            @Override
            public void onFail(int i) {
                Logan.v("聊天室/DomainUpdate", "加入云信聊天室切换推送失败");
            }

            @Override
            public void onSuccess() {
                Logan.v("聊天室/DomainUpdate", "加入云信聊天室切换推送成功");
            }
        });

        mThirdImClient.joinChatRoom(String.valueOf(PushUtils.e().h()), new ICallback() {
            @Override
            public void onFail(int i) {
                Logan.v("会员体系_join_room", "加入云信会员体系经验值推送失败");
            }

            @Override
            public void onSuccess() {
                Logan.v("会员体系_join_room", "加入云信会员体系经验值推送成功");
            }
        });

        mThirdImClient.joinChatRoom(String.valueOf(PushUtils.e().a()), new ICallback() {
            @Override
            public void onFail(int i) {
                Logan.v(TAG, "join云信活跃用户房间失败");
            }

            @Override
            public void onSuccess() {
                Logan.v(TAG, "join云信房间活跃用户成功" + PushUtils.e().a());
            }
        });
    }

    @Override
    public void initService() {
        // Set before the try, so isRunning returns true even if the steps below throw.
        running = true;
        try {

            // The six callbacks are handed over before the client is obtained and login starts.
            PushUtils.e().w(mIReceiveMatchMessageCallBack);//赛事数推送
            PushUtils.e().t(mIReceiveAnchorHotMessageCallBack);//主播热线
            PushUtils.e().v(mIReceiveRoomMessageCallBack);//IM灰度切换
            PushUtils.e().u(mIReceiveDomainMessageCallBack);//域名更新
            PushUtils.e().x(mIReceiveMemberLevelMessageCallBack);//会员体系
            PushUtils.e().s(mActiveMessageCallBack);//活跃用户

            // One worker thread with a queue of at most 4000 tasks. Tasks beyond that go to
            // MyRejectedExecutionHandler.
            threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(4000), new MyRejectedExecutionHandler());
            // mThirdImClient and matchPushRoomId must be set before LoginIM, which dereferences
            // the client at once, and before any handler-driven joinChatRoom.
            mThirdImClient = PushUtils.e().i();
            matchPushRoomId = PushUtils.e().b();
            LoginIM();//IM推送登录
            useJobServiceForKeepAlive();

        } catch (Exception e) {
            // An exception anywhere above skips every later step, including the keep-alive job,
            // but running stays true.
            Logan.b(SERVERNAME, "initService:" + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Token fetch failures are logged and reported to the login callback.
     */
    public void getIMToken(String uid, final int isLogin, final ILoginCallback loginCallback) {
        // The token comes from imHttpApi.D and the login reuses the same uid. The int isLogin
        // parameter shadows the field and is only forwarded as the 0 or 1 flag chosen by LoginIM.
        // On failure errCode reaches mILoginCallback.onFail, which then decides through
        // handleLoginFail whether a retry is scheduled.
        Logan.B(TAG, "开始获取token/uid=" + DefaultV.orEmpty(uid) + "/isLogin=" + isLogin);
        imHttpApi.D(uid, isLogin, new OnUICallback<String>() {
            @Override
            public void onUISuccess(String token) {
                Logan.B(TAG, "获取token成功");
                mThirdImClient.login(uid, token, loginCallback);
            }

            @Override
            public void onUIFailed(int errCode, String errMsg) {
                Logan.B(TAG, "获取token失败code=" + errCode + "/msg=" + DefaultV.orEmpty(errMsg));
                Logan.b(TAG, "getNIMToken onFailed errCode:" + errCode);
                if (loginCallback != null) {
                    loginCallback.onFail(errCode);
                }
            }
        });
    }

    /**
     * Registers the user online observer before any login attempt.
     */
    private void LoginIM() {
        observeUserOnlineStatus();

        String uid = mThirdImClient.getDeviceId();
        String token = mThirdImClient.getDeviceToken();
        String userId = AppUtils.getVisitorId();

        // For these two client types this method only sets the login callback and calls no login
        // itself.
        if (mThirdImClient.getType() == ThirdImClient.RongYunIM || mThirdImClient.getType() == ThirdImClient.JUGGLEIM) {
            mThirdImClient.setLoginCallback(mILoginCallback);
        } else {
            // With a stored device id and token, login is direct. A device id without a token
            // fetches one with flag 1. With no device id, a token is fetched for AppUtils.getVisitorId(), or
            // AppUtils.getDeviceId() when that is empty, with flag 0.
            if (uid != null && !uid.isEmpty() && token != null && !token.isEmpty()) {
                Logan.b(TAG, mThirdImClient.getIMName() + " login IM uid:" + uid);
                mThirdImClient.login(uid, token, mILoginCallback);
            } else {
                if (uid != null && !uid.isEmpty() && TextUtils.isEmpty(token)) {
                    getIMToken(uid, 1, mILoginCallback);
                } else
                    getIMToken(!TextUtils.isEmpty(userId) ? userId : AppUtils.getDeviceId(), 0, mILoginCallback);
            }
        }
    }

    /**
     * Runs PushUtils.e().A() and then the same login path as initService; it is reached through
     * RELOGIN_IM after a failed login.
     */
    private void reLolinIM() {
        PushUtils.e().A();
        LoginIM();
    }

    /**
     * Posts at once. arg1 carries the code, which the LOGIN_FAIL case hands to handleLoginFail.
     */
    private void sendHnadlerMessage(int type, int code) {
        if (mHandler != null) {
            Message msg = new Message();
            msg.what = type;
            msg.arg1 = code;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Same as sendHnadlerMessage but delayed by time milliseconds. Any exception while posting is
     * swallowed after printing the stack trace.
     */
    private void sendMessageDelayed(int type, int code, long time) {
        try {
            if (mHandler != null) {
                Message msg = new Message();
                msg.what = type;
                msg.arg1 = code;
                mHandler.sendMessageDelayed(msg, time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听聊天室在线状态
     */
    private synchronized void observeChatRoomOnlineStatus() {
        mThirdImClient.observeChatRoomOnlineStatus(String.valueOf(matchPushRoomId), iChatRoomOnlineStatus);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    /**
     * 监听用户自己在线状态
     */
    private synchronized void observeUserOnlineStatus() {
        mThirdImClient.observeUserOnlineStatus(null);

    }

    @Override
    public void onDestroy() {
        // running is cleared first. Handler messages are removed last, so pending retries and
        // joins never fire after destroy. shutdown lets tasks already queued finish but rejects
        // new ones.
        super.onDestroy();
        running = false;
        PushUtils.e().A();
        if (mThirdImClient != null) {
            mThirdImClient.unObserveUserOnlineStatus();
            mThirdImClient.unObserveChatRoomOnlineStatus();
        }
        if (this.threadPoolExecutor != null) {
            try {
                this.threadPoolExecutor.shutdown();
                this.threadPoolExecutor = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.mHandler != null) {
            this.mHandler.removeCallbacksAndMessages(null);
        }
        Logan.b(TAG, "onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public String getChannelId() {
        return CHANNEL_ID;
    }

    @Override
    public String getServerName() {
        return SERVERNAME;
    }

    /**
     * Runs only while the executor is not shut down; otherwise the rejected task is dropped.
     * Worked example with a full queue of 4000: each of the 100 iterations finds more than 3500
     * tasks and polls the oldest, leaving 3900. That is still above 3000, so System.gc() is
     * requested, and the task is then resubmitted into the freed room.
     */
    public static class MyRejectedExecutionHandler implements RejectedExecutionHandler {

        @Override
        public void rejectedExecution(Runnable run, ThreadPoolExecutor executor) {
            if (executor != null && !executor.isShutdown()) {
                //队列过长时丢弃最旧的任务
                for (int i = 0; i < 100; i++) {
                    if (executor.getQueue().size() > 3500) {
                        executor.getQueue().poll();
                    }
                }
                if (executor.getQueue().size() > 3000) {
                    System.gc();
                }
                executor.execute(run);
            }
        }

    }

    @SuppressLint("MissingPermission")
    private void useJobServiceForKeepAlive() {
        // Returns without scheduling when no JobScheduler is available.
        JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        if (jobScheduler == null) {
            return;
        }
        // cancelAll removes every job this app has scheduled, not only this one, so repeated init
        // leaves a single job with id 1024.
        jobScheduler.cancelAll();
        JobInfo.Builder builder = new JobInfo.Builder(1024, new ComponentName(getPackageName(), ScheduleService.class.getName()));
        builder.setPeriodic(15 * 1000);
        builder.setPersisted(true);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        // schedule returns RESULT_FAILURE (0) when the job is refused; the failure is only logged.
        if (jobScheduler.schedule(builder.build()) <= 0) {
            Log.w(TAG, "schedule error！");
        }
    }
}
