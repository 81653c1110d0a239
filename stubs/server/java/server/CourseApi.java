// Stand-in server: the Course controller (a teacher's courses, each with its training sessions in "product"),
// plus the user helpers the Product, ProductForum and Comment controllers share.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;

final class CourseApi {
    private CourseApi() {
    }

    static void register(Map<String, Api> m) {
        m.put("Course/addCourse", r -> {
            JsonObject me = r.user();
            JsonObject c = new JsonObject();
            c.addProperty("uid", Store.str(me, "uid"));
            r.need("content", "课程描述不能为空");
            edit(c, r, r.need("name", "课程名称不能为空"));
            r.store.insert("course", c);
            TrendsApi.spread(r.store, Store.str(me, "uid"), "4", Store.str(c, "id"));
            return view(r.store, c, Store.str(me, "uid"));
        });
        m.put("Course/getMyCourseList", r -> list(r.store, r.uid(), r.uid()));
        m.put("Course/getCourseListByUid", r -> list(r.store, r.need("uid", "缺少用户id"), r.uid()));
        m.put("Course/getCourseInfoByCid", r -> {
            JsonObject c = r.store.byId("course", r.p("cid"));
            if (c == null) throw new ApiError("课程不存在");
            return view(r.store, c, r.uid());
        });
        m.put("Course/editCourseByNotProduct", r -> {
            JsonObject c = mine(r);
            if (!ProductApi.ofCourse(r.store, Store.str(c, "id"), r.uid()).isEmpty()) throw new ApiError("该课程已有培训项目,不能修改课程名称");
            edit(c, r, r.need("name", "课程名称不能为空"));
            return view(r.store, c, r.uid());
        });
        m.put("Course/editCourseByHaveProduct", r -> {
            JsonObject c = mine(r);
            edit(c, r, null);
            return view(r.store, c, r.uid());
        });
        m.put("Course/deleteCourse", r -> {
            JsonObject c = mine(r);
            String cid = Store.str(c, "id");
            if (!ProductApi.ofCourse(r.store, cid, r.uid()).isEmpty()) throw new ApiError("该课程已有培训项目,不能删除");
            r.store.delete("course", row -> row == c);
            r.store.delete("follow_course", row -> Store.is(row, "cid", cid));
            return null;
        });
    }

    /** The asker's own course named by `cid`. */
    static JsonObject mine(Req r) {
        JsonObject c = r.store.byId("course", r.p("cid"));
        if (c == null) throw new ApiError("课程不存在");
        if (!Store.is(c, "uid", r.uid())) throw new ApiError("只能操作自己的课程");
        return c;
    }

    /** Sets what the edit screens send; a course with sessions keeps its name (name null). The optional fields come only when not empty. */
    private static void edit(JsonObject c, Req r, String name) {
        if (name != null) c.addProperty("name", name);
        if (r.has("content")) c.addProperty("content", r.need("content", "课程描述不能为空"));
        c.addProperty("characteristic", r.p("characteristic"));
        c.addProperty("industry_id", String.join(",", UserApi.ids(r.p("industry_id"))));
        c.addProperty("course_field_id", String.join(",", UserApi.ids(r.p("course_field_id"))));
    }

    private static JsonArray list(Store s, String uid, String asker) {
        List<JsonObject> mine = s.where("course", "uid", uid);
        Collections.reverse(mine);
        JsonArray a = new JsonArray();
        for (JsonObject c : mine) a.add(view(s, c, asker));
        return a;
    }

    /** A course as MyCourseBean / MysoukeBean read it, its sessions as the asker may see them. */
    static JsonObject view(Store s, JsonObject c, String asker) {
        JsonObject v = c.deepCopy();
        String cid = Store.str(c, "id");
        v.addProperty("cid", cid);
        v.addProperty("create_time", Store.str(c, "addtime"));
        v.addProperty("is_follow", s.where("follow_course", f -> Store.is(f, "uid", asker) && Store.is(f, "cid", cid)).isEmpty() ? "0" : "1");
        v.add("course_in_industry", names(s, cid, "industry", Store.str(c, "industry_id")));
        v.add("course_in_course_field", names(s, cid, "course_field", Store.str(c, "course_field_id")));
        JsonArray products = new JsonArray();
        for (JsonObject p : ProductApi.ofCourse(s, cid, asker)) products.add(ProductApi.view(s, p, asker));
        v.add("product", products);
        return v;
    }

    /** [{cid, <table>_id, <table>_name}] for a comma list of ids of the seeded table. */
    private static JsonArray names(Store s, String cid, String table, String ids) {
        JsonArray a = new JsonArray();
        for (String id : UserApi.ids(ids)) {
            JsonObject row = s.byId(table, id);
            if (row != null) a.add(UserApi.obj("cid", cid, table + "_id", id, table + "_name", Store.str(row, "name")));
        }
        return a;
    }

    /** What the app shows for a user: the nickname, else the phone. */
    static String name(JsonObject user) {
        String n = Store.str(user, "nickname");
        return n.isEmpty() ? Store.str(user, "phone") : n;
    }

    /** Copies the user fields the app reads beside a row (author of an article, a comment, a class member...). */
    static void who(JsonObject into, JsonObject user) {
        for (String k : new String[]{"nickname", "phone", "portrait"}) into.addProperty(k, Store.str(user, k));
    }
}
