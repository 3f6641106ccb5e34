/*
 * Wraps one ImCloud connection under a type and a name. login and joinChatRoom pass ImCloud's
 * result code, where 0 is success, first to any status observer and then to the callback. Incoming
 * messages come back through onMessage and are routed by roomId. Saved tokens and push ids go into
 * SpUtil under keys prefixed with imName, so clients with different names don't overwrite each
 * other.
 */
package com.lordemex.xyty.common.im;

import com.lordemex.xyty.common.im.iminterface.ICallback;
import com.lordemex.xyty.common.im.iminterface.IChatRoomOnlineStatus;
import com.lordemex.xyty.common.im.iminterface.ILoginCallback;
import com.lordemex.xyty.common.im.iminterface.IMMessageReceive;
import com.lordemex.xyty.common.im.iminterface.PushUtils;
import com.lordemex.xyty.common.utils.SpUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.im.ImCloud;

/**
 * One IM connection: logs in with a server token, joins rooms, and hands direct messages to IMMessageReceive
 * and room messages to PushUtils.
 */
public class ThirdImClient implements ImCloud.Receiver {

    /**
     * Values for type, one for each IM backend.
     */
    public static final int RongYunIM = 1;
    public static final int JUGGLEIM = 2;
    public static final int NIM = 3;
    public static final int LOGIN_SUCCESS = 1;

    private final int type;
    private final String imName;
    private ILoginCallback loginCallback;
    private IChatRoomOnlineStatus userStatus;
    /**
     * One status observer per room id. A concurrent map is used because observers may be added
     * while messages arrive.
     */
    private final Map<String, IChatRoomOnlineStatus> roomStatus = new ConcurrentHashMap<>();

    public ThirdImClient(int type, String imName) {
        this.type = type;
        this.imName = imName;
    }

    public int getType() {
        return type;
    }

    public String getIMName() {
        return imName;
    }

    public void setLoginCallback(ILoginCallback callback) {
        loginCallback = callback;
    }

    /**
     * A non-null callback replaces the stored one; null keeps whatever setLoginCallback set
     * earlier.
     */
    public void login(String userId, String token, ILoginCallback callback) {
        if (callback != null) {
            loginCallback = callback;
        }
        // The connect call returns a code here; 0 means connected and anything else is passed on
        // as the failure code.
        int code = ImCloud.connect(userId, token, this);
        // The user-status observer sees the raw code before the login callback runs.
        if (userStatus != null) {
            userStatus.onlineStatus(code);
        }
        if (loginCallback != null) {
            // For example, a code of 0 calls onSuccess with the same userId and token, and any
            // other code calls onFail with that code.
            if (code == 0) {
                loginCallback.onSuccess(userId, token);
            } else {
                loginCallback.onFail(code);
            }
        }
    }

    public void logout() {
        ImCloud.disconnect(this);
    }

    public boolean isConnected() {
        return ImCloud.isConnected(this);
    }

    /**
     * callback is called directly on either result, so a non-null one must be passed.
     */
    public void joinChatRoom(String roomId, ICallback callback) {
        int code = ImCloud.joinRoom(roomId, this);
        // Only an observer registered for this exact room id hears the join code.
        IChatRoomOnlineStatus status = roomStatus.get(roomId);
        if (status != null) {
            status.onJoinStatus(code);
        }
        if (code == 0) {
            callback.onSuccess();
        } else {
            callback.onFail(code);
        }
    }

    @Override
    public void onMessage(String roomId, int type, String content) {
        // An empty roomId marks a direct message; anything else is a room message for PushUtils.
        if (roomId.isEmpty()) {
            IMMessageReceive.a().b(content);
        } else {
            PushUtils.e().f(roomId, type, content);
        }
    }

    public void saveIMLoginInfo(String userId, String token) {
        // The key is imName + "_im_token"; userId is not stored here.
        SpUtil.putString(imName + "_im_token", token);
    }

    public void savePushLoginInfo(String userId, String token) {
        // Stores the push id and token under this client's name; getDeviceId and getDeviceToken
        // read them back.
        SpUtil.putString(imName + "_push_id", userId);
        SpUtil.putString(imName + "_push_token", token);
    }

    public String getDeviceId() {
        return SpUtil.getString(imName + "_push_id");
    }

    public String getDeviceToken() {
        return SpUtil.getString(imName + "_push_token");
    }

    /**
     * Blanks only the push token; the push id and the IM token stay stored.
     */
    public void clearToken() {
        SpUtil.putString(imName + "_push_token", "");
    }

    public void observeUserOnlineStatus(IChatRoomOnlineStatus status) {
        userStatus = status;
    }

    public void unObserveUserOnlineStatus() {
        userStatus = null;
    }

    public void observeChatRoomOnlineStatus(String roomId, IChatRoomOnlineStatus status) {
        roomStatus.put(roomId, status);
    }

    /**
     * Drops the observers of all rooms at once; no single room can be removed.
     */
    public void unObserveChatRoomOnlineStatus() {
        roomStatus.clear();
    }
}
