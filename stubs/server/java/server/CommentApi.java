// Stand-in server: the Comment controller. "comment" rows: {type ("1" on a session, "2" on a class-circle article),
// pid (the session or article id), uid, content, layer (the floor, from 1), reply_layer (the floor answered, "0" none), delete}.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class CommentApi {
    private CommentApi() {
    }

    static void register(Map<String, Api> m) {
        m.put("Comment/addProductComment", r -> {
            JsonObject p = r.store.byId("product", r.p("pid"));
            if (p == null) throw new ApiError("培训项目不存在");
            return add(r, "1", Store.str(p, "id"), Store.str(p, "uid"), "培训《" + Store.str(p, "name") + "》");
        });
        m.put("Comment/addArticleComment", r -> {
            JsonObject a = ForumApi.article(r, r.p("pid")); // the app sends the article id as pid
            ForumApi.member(r.store, r.store.byId("product", Store.str(a, "pid")), r.uid());
            return add(r, "2", Store.str(a, "id"), Store.str(a, "uid"), "班级圈");
        });
        m.put("Comment/deleteComment", r -> {
            JsonObject c = r.store.byId("comment", r.p("id"));
            if (c == null) throw new ApiError("评论不存在");
            String me = r.uid();
            // one's own comment, or any comment on one's own session (the owner's session page deletes them)
            if (!Store.is(c, "uid", me) && !(Store.is(c, "type", "1") && Store.is(r.store.byId("product", Store.str(c, "pid")), "uid", me)))
                throw new ApiError("只能删除自己的评论");
            r.store.delete("comment", row -> row == c);
            return null;
        });
    }

    private static JsonObject add(Req r, String type, String pid, String ownerUid, String where) {
        JsonObject me = r.user();
        String uid = Store.str(me, "uid");
        String content = r.need("content", "评论内容不能为空");
        String reply = r.p("reply_layer").isEmpty() ? "0" : r.p("reply_layer");
        List<JsonObject> all = of(r.store, type, pid);
        int layer = 0;
        String to = ownerUid;
        for (JsonObject c : all) {
            layer = Math.max(layer, Integer.parseInt(Store.str(c, "layer")));
            if (Store.is(c, "layer", reply)) to = Store.str(c, "uid");
        }
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.addProperty("pid", pid);
        c.addProperty("uid", uid);
        c.addProperty("content", content);
        c.addProperty("layer", String.valueOf(layer + 1));
        c.addProperty("reply_layer", reply);
        c.addProperty("delete", "0");
        r.store.insert("comment", c);
        if (!to.equals(uid)) r.store.event(to, "system_massage", UserApi.obj("content", CourseApi.name(me) + "在" + where + "回复了您:" + content));
        JsonObject v = view(r.store, c);
        v.addProperty("real_reply", String.valueOf(all.size() + 1));
        return v;
    }

    /** The comments on a session ("1") or an article ("2"), oldest first. */
    static List<JsonObject> of(Store s, String type, String pid) {
        return s.where("comment", c -> Store.is(c, "type", type) && Store.is(c, "pid", pid));
    }

    static JsonArray list(Store s, String type, String pid) {
        JsonArray a = new JsonArray();
        for (JsonObject c : of(s, type, pid)) a.add(view(s, c));
        return a;
    }

    private static JsonObject view(Store s, JsonObject c) {
        JsonObject v = c.deepCopy();
        v.addProperty("create_time", Store.str(c, "addtime"));
        CourseApi.who(v, s.byId("user", Store.str(c, "uid")));
        return v;
    }
}
