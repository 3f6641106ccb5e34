/*
 * Singleton that routes each push-room message to the receiver registered for that room, matched
 * against the fixed room ids returned by a(), b(), c(), d() and h(). Each of the setters w, t, v,
 * u, x and s stores one receiver, replacing any earlier one; setting null silences that room. f()
 * hands nothing on until r() has been called, and A() turns delivery off again and logs the client
 * out. The match room is split by message type between the anchor receiver and the match receiver.
 */
package com.lordemex.xyty.common.im.iminterface;

import com.lordemex.xyty.common.im.ThirdImClient;

/**
 * The push connection and its rooms; hands each room's messages to the receiver registered for it. The anchor
 * hotline speaks in the match room with message type ANCHOR_TYPE.
 */
public class PushUtils {

    public static final int ANCHOR_TYPE = 100;
    private static final PushUtils INSTANCE = new PushUtils();

    /**
     * The push connection, built once with the NIM kind; A() logs it out.
     */
    private final ThirdImClient client = new ThirdImClient(ThirdImClient.NIM, "NIM");
    private IReceiveMatchMessageCallBack matchCallBack;
    private IReceiveAnchorInfoMessageCallBack anchorCallBack;
    private IReceiveImGraySwitchMessageCallBack graySwitchCallBack;
    private IReceiveDomainUpdateMessageCallBack domainCallBack;
    private IReceiveMemberMessageCallBack memberCallBack;
    private IReceiveActiveMessageCallBack activeCallBack;
    private boolean loggedIn;

    public static PushUtils e() {
        return INSTANCE;
    }

    public ThirdImClient i() {
        return client;
    }

    public String a() {
        return "push_active";
    }

    public String b() {
        return "push_match";
    }

    public String c() {
        return "push_domain";
    }

    public String d() {
        return "push_switch";
    }

    public String h() {
        return "push_member";
    }

    public void w(IReceiveMatchMessageCallBack cb) {
        matchCallBack = cb;
    }

    public void t(IReceiveAnchorInfoMessageCallBack cb) {
        anchorCallBack = cb;
    }

    public void v(IReceiveImGraySwitchMessageCallBack cb) {
        graySwitchCallBack = cb;
    }

    public void u(IReceiveDomainUpdateMessageCallBack cb) {
        domainCallBack = cb;
    }

    public void x(IReceiveMemberMessageCallBack cb) {
        memberCallBack = cb;
    }

    public void s(IReceiveActiveMessageCallBack cb) {
        activeCallBack = cb;
    }

    /** Logged in: room messages are handed on from now. */
    public void r() {
        loggedIn = true;
    }

    /** Logs out and stops handing on. */
    public void A() {
        loggedIn = false;
        client.logout();
    }

    public void f(String roomId, int type, String content) {
        // Before r(), or after A(), every message is dropped rather than queued.
        if (!loggedIn) {
            return;
        }
        // A null roomId throws here; a room id matching none of the five is ignored silently.
        if (roomId.equals(b())) {
            // Example: type 100 in push_match goes to the anchor receiver as (roomId, content),
            // while type 1 goes to the match receiver along with its type.
            if (type == ANCHOR_TYPE) {
                if (anchorCallBack != null) anchorCallBack.onReceive(roomId, content);
            } else if (matchCallBack != null) {
                matchCallBack.onReceive(roomId, type, content);
            }
        } else if (roomId.equals(c())) {
            if (domainCallBack != null) domainCallBack.onReceive(roomId, content);
        } else if (roomId.equals(d())) {
            if (graySwitchCallBack != null) graySwitchCallBack.onReceive(roomId, content);
        } else if (roomId.equals(h())) {
            if (memberCallBack != null) memberCallBack.onReceive(roomId, content);
        } else if (roomId.equals(a())) {
            if (activeCallBack != null) activeCallBack.onReceive(roomId, content);
        }
    }
}
