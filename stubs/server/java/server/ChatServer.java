// Stand-in server (not the real back end): the app's chat over WebSocket (Java-WebSocket). Login by uid, the
// undelivered messages on "no_read", one-to-one messages between friends pushed once to the receiver as "10003"
// and kept as "message_unread_list" trends, "10001" to a connection replaced by a new login, a heartbeat "10002".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

public final class ChatServer extends WebSocketServer {
    private final Store store;
    private final Map<String, WebSocket> online = new HashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private final Timer heartbeat = new Timer("chat-heartbeat", true);

    public ChatServer(Store store, InetSocketAddress address) {
        super(address);
        this.store = store;
        setReuseAddr(true);
    }

    public void awaitStart() throws InterruptedException {
        started.await();
    }

    @Override
    public void onStart() {
        heartbeat.schedule(new TimerTask() {
            @Override
            public void run() {
                broadcast(status("10002").toString());
            }
        }, 25000, 25000);
        started.countDown();
    }

    @Override
    public void stop(int timeout, String closeMessage) throws InterruptedException {
        heartbeat.cancel();
        super.stop(timeout, closeMessage);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (store) {
            online.values().remove(conn);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject frame, data;
        try {
            frame = JsonParser.parseString(text).getAsJsonObject();
            data = frame.getAsJsonObject("data");
        } catch (RuntimeException e) {
            return;
        }
        String url = Store.str(frame, "url");
        synchronized (store) {
            if (url.equals("action/login/login_uid")) {
                String uid = Store.str(data, "uid");
                WebSocket old = online.put(uid, conn);
                if (old != null && old != conn && old.isOpen()) old.send(status("10001").toString());
                JsonObject ack = status("0");
                ack.getAsJsonObject("status").addProperty("request", url);
                conn.send(ack.toString());
            } else if (url.equals("msg/msgget/no_read")) {
                String uid = uidOf(conn);
                if (uid != null) push(uid, store.where("trend", t -> Store.is(t, "kind", TrendsApi.CHAT) && Store.is(t, "to_uid", uid)
                        && Store.is(t, "delivered", "0")));
            } else if (url.equals("msg/msgsend/one")) {
                String from = uidOf(conn), to = Store.str(data, "to_uid");
                if (from == null) return;
                if (!FriendApi.friends(store, from, to)) {
                    conn.send(status("10006").toString());
                    return;
                }
                JsonObject msg = UserApi.obj("uid", from, "from_uid", from, "to_uid", to, "type", Store.str(data, "type"),
                        "content", data.has("content") ? data.get("content").toString() : "{}", "uid_name", Store.str(data, "uid_name"),
                        "uid_logo", Store.str(data, "uid_logo"), "uid_phone", Store.str(data, "uid_phone"), "delivered", "0");
                push(to, Collections.singletonList(store.event(to, TrendsApi.CHAT, msg)));
            }
        }
    }

    /** Sends the messages to uid as one "10003" frame when uid is online, and marks them delivered. */
    private void push(String uid, List<JsonObject> messages) {
        WebSocket conn = online.get(uid);
        if (conn == null || !conn.isOpen() || messages.isEmpty()) return;
        JsonArray list = new JsonArray();
        for (JsonObject t : messages) {
            list.add(TrendsApi.message(t));
            t.addProperty("delivered", "1");
        }
        JsonObject frame = status("10003");
        frame.add("data", list);
        conn.send(frame.toString());
    }

    private String uidOf(WebSocket conn) {
        for (Map.Entry<String, WebSocket> e : online.entrySet()) if (e.getValue() == conn) return e.getKey();
        return null;
    }

    private static JsonObject status(String code) {
        JsonObject o = new JsonObject();
        o.add("status", UserApi.obj("code", code));
        return o;
    }
}
