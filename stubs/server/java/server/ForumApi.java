// Stand-in server: the ProductForum controller (a session's class circle: its members and articles).
// Read marks: "article_read" {uid, pid, aid} = the last article of a class the user has seen,
// "comment_read" {uid, aid, comment_id} = the last comment of an article the user has seen.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;

final class ForumApi {
    private ForumApi() {
    }

    static void register(Map<String, Api> m) {
        m.put("ProductForum/getMyClassList", r -> {
            String me = r.uid();
            boolean groups = "2".equals(r.p("type"));
            List<JsonObject> mine = r.store.where("product", p -> ProductApi.student(r.store, Store.str(p, "id"), me) != null
                    || groups && Store.is(p, "uid", me) && !Store.is(p, "status", "0"));
            Collections.reverse(mine);
            JsonArray a = new JsonArray();
            for (JsonObject p : mine) a.add(klass(r.store, p, me));
            return a;
        });
        m.put("ProductForum/getClassInfo", r -> {
            JsonObject p = product(r, r.p("pid"));
            JsonObject v = klass(r.store, p, r.uid());
            v.addProperty("count_student", String.valueOf(r.store.where("student", "pid", Store.str(p, "id")).size()));
            v.addProperty("count_article", String.valueOf(r.store.where("article", "pid", Store.str(p, "id")).size()));
            return v;
        });
        m.put("ProductForum/getClassStudentList", r -> {
            r.user();
            JsonArray a = new JsonArray();
            for (JsonObject st : r.store.where("student", "pid", Store.str(product(r, r.p("pid")), "id"))) {
                JsonObject u = r.store.byId("user", Store.str(st, "uid"));
                JsonObject v = st.deepCopy();
                CourseApi.who(v, u);
                v.addProperty("job", Store.str(u, "job"));
                a.add(v);
            }
            return a;
        });
        m.put("ProductForum/getArticleListByPid", r -> {
            String me = r.uid();
            JsonArray a = new JsonArray();
            for (JsonObject art : r.store.where("article", "pid", Store.str(product(r, r.p("pid")), "id"))) a.add(article(r.store, art, me));
            return a;
        });
        m.put("ProductForum/getArticleInfo", r -> {
            JsonObject v = article(r.store, article(r, r.p("aid")), r.uid());
            v.add("comment", CommentApi.list(r.store, "2", Store.str(v, "aid")));
            return v;
        });
        m.put("ProductForum/addArticle", r -> {
            JsonObject p = product(r, r.p("pid"));
            String me = r.uid();
            member(r.store, p, me);
            JsonObject art = new JsonObject();
            art.addProperty("pid", Store.str(p, "id"));
            art.addProperty("uid", me);
            art.addProperty("title", r.p("title").trim());
            art.addProperty("content", r.need("content", "内容不能为空"));
            JsonArray images = new JsonArray();
            for (String path : UserApi.ids(r.p("images"))) images.add(path);
            art.add("images", images);
            r.store.insert("article", art);
            return article(r.store, art, me);
        });
        m.put("ProductForum/updateArticleRead", r -> {
            JsonObject art = article(r, r.p("aid"));
            mark(r.store, "article_read", r.uid(), "pid", Store.str(art, "pid"), "aid", Store.str(art, "id"));
            return null;
        });
        m.put("ProductForum/updateArticleCommentRead", r -> {
            JsonObject c = r.store.byId("comment", r.p("comment_id"));
            if (c == null) throw new ApiError("评论不存在");
            mark(r.store, "comment_read", r.uid(), "aid", r.p("aid"), "comment_id", Store.str(c, "id"));
            return null;
        });
    }

    private static JsonObject product(Req r, String pid) {
        JsonObject p = r.store.byId("product", pid);
        if (p == null) throw new ApiError("班级不存在");
        return p;
    }

    static JsonObject article(Req r, String aid) {
        JsonObject a = r.store.byId("article", aid);
        if (a == null) throw new ApiError("帖子不存在");
        return a;
    }

    /** Refuses who may not write in the class: not its owner nor a student, or muted. */
    static void member(Store s, JsonObject p, String uid) {
        if (Store.is(p, "uid", uid)) return;
        JsonObject st = ProductApi.student(s, Store.str(p, "id"), uid);
        if (st == null) throw new ApiError("您不是该班级成员");
        if (Store.is(st, "banned_reply", "1")) throw new ApiError("您已被禁言");
    }

    /** A class row as GroupBean and Classlist read it, with the asker's unread counts. */
    static JsonObject klass(Store s, JsonObject p, String asker) {
        String pid = Store.str(p, "id");
        JsonObject teacher = s.byId("user", Store.str(p, "uid"));
        JsonObject course = s.byId("course", Store.str(p, "cid"));
        JsonObject st = ProductApi.student(s, pid, asker);
        JsonObject v = new JsonObject();
        v.addProperty("id", pid);
        v.addProperty("pid", pid);
        v.addProperty("cid", Store.str(p, "cid"));
        v.addProperty("c_name", Store.str(course, "name"));
        v.addProperty("name", Store.str(p, "name"));
        v.addProperty("uid", Store.str(p, "uid"));
        CourseApi.who(v, teacher);
        v.addProperty("city_name", Store.str(p, "city_name"));
        v.addProperty("start_time", Store.str(p, "start_time"));
        v.addProperty("praise_start_time", Store.str(p, "praise_start_time"));
        v.addProperty("banned_reply", st == null ? "0" : Store.str(st, "banned_reply"));
        int articles = 0, comments = 0;
        for (JsonObject art : s.where("article", "pid", pid)) {
            if (unread(s, art, asker)) articles++;
            comments += unreadComments(s, art, asker);
        }
        v.addProperty("countUnArticles", String.valueOf(articles));
        v.addProperty("countUnComments", String.valueOf(comments));
        return v;
    }

    /** An article as CourseAllBean reads it, for the asker. */
    private static JsonObject article(Store s, JsonObject a, String asker) {
        JsonObject v = a.deepCopy();
        v.addProperty("aid", Store.str(a, "id"));
        v.addProperty("create_time", Store.str(a, "addtime"));
        CourseApi.who(v, s.byId("user", Store.str(a, "uid")));
        v.addProperty("count_reply", String.valueOf(CommentApi.of(s, "2", Store.str(a, "id")).size()));
        v.addProperty("un_read", unread(s, a, asker) ? "1" : "0");
        return v;
    }

    private static boolean unread(Store s, JsonObject art, String uid) {
        return !Store.is(art, "uid", uid) && num(art, "id") > seen(s, "article_read", uid, "pid", Store.str(art, "pid"), "aid");
    }

    private static int unreadComments(Store s, JsonObject art, String uid) {
        long seen = seen(s, "comment_read", uid, "aid", Store.str(art, "id"), "comment_id");
        int n = 0;
        for (JsonObject c : CommentApi.of(s, "2", Store.str(art, "id"))) if (!Store.is(c, "uid", uid) && num(c, "id") > seen) n++;
        return n;
    }

    private static long seen(Store s, String table, String uid, String on, String onId, String field) {
        List<JsonObject> rows = s.where(table, row -> Store.is(row, "uid", uid) && Store.is(row, on, onId));
        return rows.isEmpty() ? 0 : num(rows.get(0), field);
    }

    /** Moves the user's read mark forward to id. */
    private static void mark(Store s, String table, String uid, String on, String onId, String field, String id) {
        List<JsonObject> rows = s.where(table, row -> Store.is(row, "uid", uid) && Store.is(row, on, onId));
        JsonObject row = rows.isEmpty() ? null : rows.get(0);
        if (row == null) row = s.insert(table, UserApi.obj("uid", uid, on, onId, field, "0"));
        if (Long.parseLong(id) > num(row, field)) row.addProperty(field, id);
    }

    private static long num(JsonObject row, String field) {
        return Long.parseLong(Store.str(row, field));
    }
}
