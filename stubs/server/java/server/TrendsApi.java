// Stand-in server (not the real back end): Trends/* — the message center's groups (system messages, friend
// requests, teacher and friend trends, unread chats) built from the "trend" rows that Store.event records.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TrendsApi {
    static final String CHAT = "message_unread_list";
    private static final String[] KINDS = {"", "teacher_trends", "friend_trends", "system_massage"};

    static void register(Map<String, Api> m) {
        m.put("Trends/index", r -> {
            String me = r.uid();
            JsonArray groups = new JsonArray();
            for (String kind : new String[]{"system_massage", "friend_request", "teacher_trends", "friend_trends"})
                groups.add(group(r.store, kind, null, r.store.where("trend", t -> mine(t, me, kind))));
            Map<String, List<JsonObject>> chats = new LinkedHashMap<>();
            for (JsonObject t : r.store.where("trend", t -> mine(t, me, CHAT) && Store.is(t, "is_read", "0")))
                chats.computeIfAbsent(Store.str(t, "from_uid"), k -> new ArrayList<>()).add(t);
            for (Map.Entry<String, List<JsonObject>> e : chats.entrySet())
                groups.add(group(r.store, CHAT, r.store.byId("user", e.getKey()), e.getValue()));
            return groups;
        });
        m.put("Trends/updateUserTrendsRead", r -> {
            String me = r.uid(), kind = kind(r);
            long last = lastId(r);
            for (JsonObject t : r.store.where("trend", t -> mine(t, me, kind) && num(t) <= last))
                t.addProperty("is_read", "1");
            return null;
        });
        m.put("Trends/trendsSet", r -> {
            String me = r.uid();
            if (r.p("type").equals("4"))
                r.store.delete("trend", t -> mine(t, me, CHAT) && Store.is(t, "from_uid", r.p("f_uid")) && Store.is(t, "is_read", "1"));
            else {
                String kind = kind(r);
                r.store.delete("trend", t -> mine(t, me, kind) && Store.is(t, "is_read", "1"));
            }
            return null;
        });
        m.put("Trends/updateReadMsg", r -> {
            String me = r.uid();
            long last = lastId(r);
            for (JsonObject t : r.store.where("trend", t -> mine(t, me, CHAT) && Store.is(t, "from_uid", r.p("from_uid")) && num(t) <= last)) {
                t.addProperty("is_read", "1");
                t.addProperty("delivered", "1");
            }
            return null;
        });
        m.put("Trends/deleteSystemMsg", r -> {
            String me = r.uid();
            if (r.store.delete("trend", t -> mine(t, me, "system_massage") && Store.is(t, "id", r.p("msg_id"))) == 0)
                throw new ApiError("消息不存在");
            return null;
        });
    }

    /** Tells uid's friends (friend_trends) and followers (teacher_trends) what uid did: type "1".."9", res_id its object. */
    static void spread(Store s, String uid, String type, String resId) {
        for (JsonObject f : s.where("friend", "friend_uid", uid))
            s.event(Store.str(f, "uid"), "friend_trends", UserApi.obj("uid", uid, "type", type, "res_id", resId));
        for (JsonObject f : s.where("follow_teacher", "teacher_uid", uid))
            s.event(Store.str(f, "uid"), "teacher_trends", UserApi.obj("uid", uid, "type", type, "res_id", resId));
    }

    /** A chat message as the chat server pushes it (code "10003"): content as an object, id a number. */
    static JsonObject message(JsonObject t) {
        JsonObject o = UserApi.obj("id", num(t), "addtime", Store.str(t, "addtime"));
        for (String f : new String[]{"type", "from_uid", "to_uid", "uid_name", "uid_logo", "uid_phone"}) o.addProperty(f, Store.str(t, f));
        o.add("content", JsonParser.parseString(Store.str(t, "content")));
        return o;
    }

    /** One message-center group: its rows newest first, the unread count, and the chat partner (or "" fields). */
    private static JsonObject group(Store s, String kind, JsonObject partner, List<JsonObject> rows) {
        JsonObject g = UserApi.brief(partner);
        JsonArray list = new JsonArray();
        int unread = 0;
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject t = rows.get(i), o = t.deepCopy();
            JsonObject actor = s.byId("user", Store.str(t, "uid"));
            for (Map.Entry<String, JsonElement> e : UserApi.brief(actor).entrySet()) if (!o.has(e.getKey())) o.add(e.getKey(), e.getValue());
            o.addProperty("id", num(t));
            o.addProperty("create_time", Store.str(t, "addtime"));
            o.remove("kind");
            for (String f : new String[]{"type", "content", "res_id"}) if (!o.has(f)) o.addProperty(f, "");
            list.add(o);
            if (Store.is(t, "is_read", "0")) unread++;
        }
        g.addProperty("type", kind);
        g.addProperty("new_count", unread);
        g.addProperty("last_time", rows.isEmpty() ? "" : Store.str(rows.get(rows.size() - 1), "addtime"));
        g.add("list", list);
        return g;
    }

    private static boolean mine(JsonObject t, String uid, String kind) {
        return Store.is(t, "to_uid", uid) && Store.is(t, "kind", kind);
    }

    private static String kind(Req r) {
        if (!r.p("type").matches("[123]")) throw new ApiError("类型有误");
        return KINDS[Integer.parseInt(r.p("type"))];
    }

    private static long lastId(Req r) {
        if (!r.p("last_id").matches("\\d+")) throw new ApiError("参数有误");
        return Long.parseLong(r.p("last_id"));
    }

    private static long num(JsonObject t) {
        return Long.parseLong(Store.str(t, "id"));
    }
}
