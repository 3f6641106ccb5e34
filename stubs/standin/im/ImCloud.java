package standin.im;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the chat and push SDKs (RongYun, Juggle, NetEase Yunxin) and their servers: an in-process
 * message hub. A connection logs in with a token, joins rooms, and receives what is sent to it or its rooms;
 * send/sendToRoom deliver a message as the server would.
 */
public class ImCloud {

    /** What a connection hears: the room (or "" for a direct message), the message type and its text. */
    public interface Receiver {
        void onMessage(String roomId, int type, String content);
    }

    private static final Map<String, Receiver> users = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Receiver>> rooms = new ConcurrentHashMap<>();

    /** Code 0 on success, 4 (token incorrect) for an empty token. */
    public static int connect(String userId, String token, Receiver receiver) {
        if (token == null || token.isEmpty()) {
            return 4;
        }
        users.put(userId == null ? "" : userId, receiver);
        return 0;
    }

    public static void disconnect(Receiver receiver) {
        users.values().remove(receiver);
        for (Map<String, Receiver> members : rooms.values()) {
            members.values().remove(receiver);
        }
    }

    public static boolean isConnected(Receiver receiver) {
        return users.containsValue(receiver);
    }

    /** Code 0 on success, 1 when the receiver is not connected. */
    public static int joinRoom(String roomId, Receiver receiver) {
        if (!isConnected(receiver)) {
            return 1;
        }
        rooms.computeIfAbsent(roomId, k -> new ConcurrentHashMap<>()).put(String.valueOf(System.identityHashCode(receiver)), receiver);
        return 0;
    }

    /** Delivers to every connection (the chat server's broadcast to its users). */
    public static void send(int type, String content) {
        for (Receiver r : users.values()) {
            r.onMessage("", type, content);
        }
    }

    public static void sendToRoom(String roomId, int type, String content) {
        Map<String, Receiver> members = rooms.get(roomId);
        if (members != null) {
            for (Receiver r : members.values()) {
                r.onMessage(roomId, type, content);
            }
        }
    }
}
