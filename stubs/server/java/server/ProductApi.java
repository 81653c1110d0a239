// Stand-in server: the Product controller (a training session of a course and its class).
// status: "0" draft, "1" saved (QR code shown, praise not started), "2" finished (praise started, 30 minutes open).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class ProductApi {
    private static final String[] FIELDS = {"name", "content", "characteristic", "city_id", "city_name", "product_nature", "start_time", "end_time",
            "time_count", "train_object", "train_organization", "student_count", "address"};
    /** editProduct keeps these when they come empty (the edit screens never send them). */
    private static final List<String> KEEP = Arrays.asList("name", "content", "characteristic");
    private static final long PRAISE_SECONDS = 30 * 60;

    private ProductApi() {
    }

    static void register(Map<String, Api> m) {
        m.put("Product/addProduct", r -> {
            JsonObject c = CourseApi.mine(r);
            JsonObject p = new JsonObject();
            p.addProperty("cid", Store.str(c, "id"));
            p.addProperty("uid", Store.str(c, "uid"));
            p.addProperty("praise_start_time", "0");
            p.add("images", new JsonArray());
            fill(p, r, false);
            if (Store.str(p, "name").isEmpty()) p.addProperty("name", Store.str(c, "name"));
            r.store.insert("product", p);
            return view(r.store, p, r.uid());
        });
        m.put("Product/editProduct", r -> {
            JsonObject p = mine(r);
            fill(p, r, true);
            return view(r.store, p, r.uid());
        });
        m.put("Product/deleteProduct", r -> {
            JsonObject p = mine(r);
            String pid = Store.str(p, "id");
            r.store.delete("product", row -> row == p);
            for (String t : new String[]{"student", "praise", "article"}) r.store.delete(t, row -> Store.is(row, "pid", pid));
            r.store.delete("comment", row -> Store.is(row, "type", "1") && Store.is(row, "pid", pid));
            return null;
        });
        m.put("Product/getProductInfo", r -> {
            JsonObject v = view(r.store, get(r), r.uid());
            v.add("comment", CommentApi.list(r.store, "1", Store.str(v, "pid")));
            return v;
        });
        m.put("Product/startPraise", r -> {
            JsonObject p = mine(r);
            if (Store.is(p, "status", "0")) throw new ApiError("请先保存培训项目");
            if (Store.is(p, "praise_start_time", "0")) {
                p.addProperty("praise_start_time", Store.now());
                p.addProperty("status", "2");
                JsonObject me = r.user();
                String pid = Store.str(p, "id");
                TrendsApi.spread(r.store, Store.str(me, "uid"), "7", pid);
                for (JsonObject st : r.store.where("student", "pid", pid)) r.store.event(Store.str(st, "uid"), "system_massage",
                        UserApi.obj("content", "您参加的培训《" + Store.str(p, "name") + "》已结束,快来为" + CourseApi.name(me) + "点赞吧"));
            }
            return view(r.store, p, r.uid());
        });
        m.put("Product/Praise", r -> {
            JsonObject p = get(r);
            String pid = Store.str(p, "id"), uid = r.uid();
            long start = Long.parseLong(Store.str(p, "praise_start_time"));
            if (start == 0) throw new ApiError("该培训还未开始点赞");
            if (Long.parseLong(Store.now()) > start + PRAISE_SECONDS) throw new ApiError("点赞时间已结束");
            if (!r.store.where("praise", row -> Store.is(row, "pid", pid) && Store.is(row, "uid", uid)).isEmpty()) throw new ApiError("您已经点过赞了");
            r.store.insert("praise", UserApi.obj("pid", pid, "uid", uid));
            return null;
        });
        m.put("Product/addStudent", r -> {
            JsonObject p = get(r);
            String pid = Store.str(p, "id"), uid = r.uid();
            if (Store.is(p, "uid", uid)) throw new ApiError("不能加入自己的班级");
            if (student(r.store, pid, uid) != null) throw new ApiError("您已经在该班级中了");
            r.store.insert("student", UserApi.obj("pid", pid, "uid", uid, "banned_reply", "0"));
            return null;
        });
        m.put("Product/getClassListByUid", r -> {
            String asker = r.uid();
            JsonArray study = new JsonArray();
            for (JsonObject st : r.store.where("student", "uid", r.need("uid", "缺少用户id"))) {
                JsonObject p = r.store.byId("product", Store.str(st, "pid"));
                if (p != null) study.add(ForumApi.klass(r.store, p, asker));
            }
            return UserApi.obj("study", study);
        });
        m.put("Product/banned", r -> {
            JsonObject st = student(r.store, Store.str(mine(r), "id"), r.p("uid"));
            if (st == null) throw new ApiError("该成员不在班级中");
            st.addProperty("banned_reply", "1".equals(r.p("banned")) ? "1" : "0");
            return null;
        });
        m.put("Product/updateProductImages", r -> {
            JsonObject p = mine(r);
            JsonArray images = new JsonArray();
            for (String path : UserApi.ids(r.p("images"))) images.add(path);
            p.add("images", images);
            return null;
        });
    }

    /** The addProduct/editProduct form; is_draft "1" keeps a draft (status "0"), "0" saves it (status "1"). */
    private static void fill(JsonObject p, Req r, boolean edit) {
        for (String f : FIELDS) if (!edit || !KEEP.contains(f) || !r.p(f).isEmpty()) p.addProperty(f, r.p(f));
        if (Store.str(p, "product_nature").isEmpty()) p.addProperty("product_nature", "1");
        if (!edit || r.has("is_draft")) p.addProperty("status", "1".equals(r.p("is_draft")) ? "0" : "1");
    }

    private static JsonObject get(Req r) {
        JsonObject p = r.store.byId("product", r.p("pid"));
        if (p == null) throw new ApiError("培训项目不存在");
        return p;
    }

    /** The asker's own session named by `pid`. */
    private static JsonObject mine(Req r) {
        JsonObject p = get(r);
        if (!Store.is(p, "uid", r.uid())) throw new ApiError("只能操作自己的培训项目");
        return p;
    }

    static JsonObject student(Store s, String pid, String uid) {
        List<JsonObject> rows = s.where("student", row -> Store.is(row, "pid", pid) && Store.is(row, "uid", uid));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A course's sessions, newest first; drafts only for their owner. */
    static List<JsonObject> ofCourse(Store s, String cid, String asker) {
        List<JsonObject> rows = s.where("product", p -> Store.is(p, "cid", cid) && (!Store.is(p, "status", "0") || Store.is(p, "uid", asker)));
        Collections.reverse(rows);
        return rows;
    }

    /** A session as EditTrainBean / TrainDeatailBean / AttentionCourseBean read it, for the asker. */
    static JsonObject view(Store s, JsonObject p, String asker) {
        JsonObject v = p.deepCopy();
        String pid = Store.str(p, "id");
        v.addProperty("pid", pid);
        v.addProperty("create_time", Store.str(p, "addtime"));
        v.addProperty("t_nickname", CourseApi.name(s.byId("user", Store.str(p, "uid"))));
        v.addProperty("praise_count", String.valueOf(s.where("praise", "pid", pid).size()));
        v.addProperty("real_reply", String.valueOf(CommentApi.of(s, "1", pid).size()));
        boolean admin = Store.is(p, "uid", asker);
        v.addProperty("is_admin", admin ? "1" : "0");
        v.addProperty("is_student", admin || student(s, pid, asker) != null ? "1" : "0");
        return v;
    }
}
