// Stand-in server (not the real back end): UserFriend/* (requests, friends, marks, reports) and UserFollow/*
// (following teachers and courses, the follow list with fan counts).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;

public final class FriendApi {
    static void register(Map<String, Api> m) {
        m.put("UserFriend/addFriend", r -> {
            String me = r.uid(), to = other(r, "f_uid");
            if (friends(r.store, me, to)) throw new ApiError("你们已经是好友了");
            if (!r.store.where("friend_request", q -> pair(q, me, to) && Store.is(q, "status", "1")).isEmpty())
                throw new ApiError("已发送过好友请求,请等待对方同意");
            r.store.insert("friend_request", UserApi.obj("uid", me, "to_uid", to, "status", "1"));
            r.store.event(to, "friend_request", UserApi.obj("uid", me, "f_uid", me));
            return null;
        });
        m.put("UserFriend/getAddRequest", r -> {
            String me = r.uid();
            for (JsonObject t : r.store.where("trend", t -> Store.is(t, "to_uid", me) && Store.is(t, "kind", "friend_request")))
                t.addProperty("is_read", "1");
            List<JsonObject> rows = r.store.where("friend_request", "to_uid", me);
            JsonArray a = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject o = UserApi.brief(r.store.byId("user", Store.str(rows.get(i), "uid")));
                o.addProperty("f_uid", Store.str(rows.get(i), "uid"));
                o.addProperty("status", Store.str(rows.get(i), "status"));
                o.addProperty("create_time", Store.str(rows.get(i), "addtime"));
                a.add(o);
            }
            return a;
        });
        m.put("UserFriend/agreeFriend", r -> {
            String me = r.uid(), from = r.p("f_uid");
            List<JsonObject> req = r.store.where("friend_request", q -> Store.is(q, "uid", from) && Store.is(q, "to_uid", me) && Store.is(q, "status", "1"));
            if (req.isEmpty()) throw new ApiError("好友请求不存在");
            for (JsonObject q : req) q.addProperty("status", "0");
            if (!friends(r.store, me, from)) {
                r.store.insert("friend", UserApi.obj("uid", me, "friend_uid", from, "mark", ""));
                r.store.insert("friend", UserApi.obj("uid", from, "friend_uid", me, "mark", ""));
            }
            r.store.delete("trend", t -> Store.is(t, "kind", "friend_request") && Store.is(t, "to_uid", me) && Store.is(t, "f_uid", from));
            r.store.event(me, "friend_trends", UserApi.obj("uid", from, "type", "9", "res_id", from));
            r.store.event(from, "friend_trends", UserApi.obj("uid", me, "type", "9", "res_id", me));
            return null;
        });
        m.put("UserFriend/deleteFriend", r -> {
            String me = r.uid();
            List<String> ids = UserApi.ids(r.p("f_uid"));
            if (ids.isEmpty()) throw new ApiError("请选择好友");
            for (String f : ids) {
                r.store.delete("friend", q -> Store.is(q, "uid", me) && Store.is(q, "friend_uid", f) || Store.is(q, "uid", f) && Store.is(q, "friend_uid", me));
                r.store.delete("friend_request", q -> pair(q, me, f) || pair(q, f, me));
                r.store.delete("trend", t -> Store.is(t, "kind", "friend_request")
                        && (Store.is(t, "to_uid", me) && Store.is(t, "f_uid", f) || Store.is(t, "to_uid", f) && Store.is(t, "f_uid", me)));
            }
            return null;
        });
        m.put("UserFriend/editFriendMark", r -> {
            String me = r.uid(), f = r.p("f_uid");
            List<JsonObject> rows = r.store.where("friend", q -> Store.is(q, "uid", me) && Store.is(q, "friend_uid", f));
            if (rows.isEmpty()) throw new ApiError("对方不是你的好友");
            rows.get(0).addProperty("mark", r.p("mark").trim());
            return null;
        });
        m.put("UserFriend/reportFriend", r -> {
            String me = r.uid(), who = other(r, "res_id");
            r.store.insert("report", UserApi.obj("uid", me, "res_id", who, "mark", r.need("mark", "请输入举报内容")));
            return null;
        });
        m.put("UserFollow/followTeacher", r -> {
            String me = r.uid(), t = other(r, "res_id");
            if (!follows(r.store, me, t)) {
                r.store.insert("follow_teacher", UserApi.obj("uid", me, "teacher_uid", t));
                TrendsApi.spread(r.store, me, "6", t);
            }
            return null;
        });
        m.put("UserFollow/followCourse", r -> {
            String me = r.uid(), cid = r.p("res_id");
            JsonObject course = r.store.byId("course", cid);
            if (course == null) throw new ApiError("课程不存在");
            if (Store.is(course, "uid", me)) throw new ApiError("不能关注自己的课程");
            if (r.store.where("follow_course", q -> Store.is(q, "uid", me) && Store.is(q, "cid", cid)).isEmpty()) {
                r.store.insert("follow_course", UserApi.obj("uid", me, "cid", cid));
                TrendsApi.spread(r.store, me, "5", cid);
            }
            return null;
        });
        m.put("UserFollow/getFollowList", r -> {
            String me = r.uid();
            long monthStart = LocalDate.now().withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            List<JsonObject> fans = r.store.where("follow_teacher", "teacher_uid", me);
            JsonArray teacher = new JsonArray(), course = new JsonArray();
            for (JsonObject f : r.store.where("follow_teacher", "uid", me)) {
                String t = Store.str(f, "teacher_uid");
                JsonObject u = r.store.byId("user", t);
                JsonObject o = UserApi.brief(u);
                o.addProperty("type", "1");
                o.addProperty("create_time", Store.str(f, "addtime"));
                o.addProperty("res_id", t);
                o.addProperty("f_user_type", Store.str(u, "user_type"));
                o.addProperty("is_friend", friends(r.store, me, t) ? "1" : "0");
                teacher.add(o);
            }
            for (JsonObject f : r.store.where("follow_course", "uid", me)) {
                JsonObject c = r.store.byId("course", Store.str(f, "cid"));
                if (c == null) continue;
                JsonObject o = UserApi.brief(r.store.byId("user", Store.str(c, "uid")));
                o.addProperty("cid", Store.str(c, "id"));
                o.addProperty("name", Store.str(c, "name"));
                o.addProperty("type", "2");
                o.addProperty("create_time", Store.str(f, "addtime"));
                o.addProperty("res_id", Store.str(c, "id"));
                course.add(o);
            }
            long month = fans.stream().filter(f -> Long.parseLong(Store.str(f, "addtime")) >= monthStart).count();
            return UserApi.obj("fansTotal", String.valueOf(fans.size()), "currMonthFansTotal", String.valueOf(month), "teacher", teacher, "course", course);
        });
    }

    static boolean friends(Store s, String a, String b) {
        return !s.where("friend", q -> Store.is(q, "uid", a) && Store.is(q, "friend_uid", b)).isEmpty();
    }

    static boolean follows(Store s, String uid, String teacher) {
        return !s.where("follow_teacher", q -> Store.is(q, "uid", uid) && Store.is(q, "teacher_uid", teacher)).isEmpty();
    }

    private static boolean pair(JsonObject q, String from, String to) {
        return Store.is(q, "uid", from) && Store.is(q, "to_uid", to);
    }

    /** The other user named by the field: refused when unknown or the asker. */
    private static String other(Req r, String field) {
        String uid = r.p(field);
        if (r.store.byId("user", uid) == null) throw new ApiError("用户不存在");
        if (uid.equals(r.uid())) throw new ApiError("不能对自己进行此操作");
        return uid;
    }
}
