// Stand-in server (not the real back end): User/* — the user JSON, profile edits, password, portrait,
// "wonderful" photos, verification, push id and the classmates (同学录) lists.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UserApi {
    /** String fields of the user JSON that the app reads without null checks. */
    private static final String[] FIELDS = {"uid", "nickname", "phone", "portrait", "sex", "birthday", "desc", "course_desc", "company",
            "job", "email", "telephone", "product", "area_id", "area_name", "province_id", "province_name", "user_type"};
    private static final String[] EDITABLE = {"nickname", "sex", "birthday", "desc", "company", "email", "job", "product", "telephone",
            "area_id", "area_name"};
    private static final String[] VERIFY = {"verify_type", "status", "id_card_num", "id_card_image_a", "id_card_image_b",
            "qualification_image", "work_image", "company_name", "company_code", "company_address", "company_image"};

    static void register(Map<String, Api> m) {
        m.put("User/getUserInfo", r -> info(r.store, r.user(), null));
        m.put("User/getUserInfoByUid", r -> {
            String me = r.uid();
            JsonObject u = r.store.byId("user", r.p("uid"));
            if (u == null) throw new ApiError("用户不存在");
            return info(r.store, u, me);
        });
        m.put("User/getUserInfoByPhone", r -> {
            String me = r.uid();
            JsonObject u = r.store.first("user", "phone", r.need("phone", "请输入手机号"));
            return u == null ? new JsonObject() : info(r.store, u, me);
        });
        m.put("User/userEditInfo", r -> {
            JsonObject u = r.user();
            JsonObject city = r.store.byId("region", r.p("area_id"));
            if (r.has("area_id") && city == null) throw new ApiError("所选城市不存在");
            for (String f : EDITABLE) if (r.has(f)) u.addProperty(f, r.p(f).trim());
            if (city != null) {
                JsonObject province = r.store.byId("region", Store.str(city, "parent_id"));
                u.addProperty("area_name", Store.str(city, "area_name"));
                u.addProperty("province_id", Store.str(province, "area_id"));
                u.addProperty("province_name", Store.str(province, "area_name"));
            }
            TrendsApi.spread(r.store, Store.str(u, "uid"), "1", Store.str(u, "uid"));
            return null;
        });
        m.put("User/userCourseDesc", r -> set(r, "course_desc", r.p("course_desc").trim()));
        m.put("User/userCourseField", r -> set(r, "course_field_id", known(r.store, "course_field", r.p("course_field_id"))));
        m.put("User/userIndustry", r -> set(r, "industry_id", known(r.store, "industry", r.need("industry_id", "请选择行业类别"))));
        m.put("User/userHonor", r -> set(r, "honor", String.join(",", ids(r.p("user_honor[]")))));
        m.put("User/userPrivacy", r -> {
            if (!r.p("privacy").matches("[012]")) throw new ApiError("隐私设置有误");
            return set(r, "privacy", r.p("privacy"));
        });
        m.put("User/editPassword", r -> {
            JsonObject u = r.user();
            if (!Store.is(u, "password", r.p("old_password"))) throw new ApiError("原密码错误");
            if (r.p("password").length() < 6) throw new ApiError("密码不能少于6位");
            if (!r.p("password").equals(r.p("re_password"))) throw new ApiError("两次输入的密码不一致");
            u.addProperty("password", r.p("password"));
            u.addProperty("token", "");
            return null;
        });
        m.put("User/editPortrait", r -> {
            JsonObject u = r.user();
            String path = r.file("portrait");
            if (path == null) throw new ApiError("请选择头像");
            u.addProperty("portrait", path);
            return obj("portrait", path);
        });
        m.put("User/AddUserWonderful", r -> {
            String uid = r.uid();
            String path = r.file("wonderful_image");
            if (path == null) throw new ApiError("请选择图片");
            return r.store.insert("wonderful", obj("uid", uid, "wonderful_image", path, "wonderful_desc", r.p("wonderful_desc").trim())).deepCopy();
        });
        m.put("User/deleteUserWonderful", r -> {
            String uid = r.uid();
            if (r.store.delete("wonderful", w -> Store.is(w, "id", r.p("wonderful_id")) && Store.is(w, "uid", uid)) == 0)
                throw new ApiError("照片不存在");
            return null;
        });
        m.put("User/userVerify", r -> {
            JsonObject u = r.user();
            if (Store.is(u, "user_type", "0")) throw new ApiError("认证审核中,请耐心等待");
            if (!Store.is(u, "user_type", "-1")) throw new ApiError("您已通过认证");
            String type = r.p("type");
            String[] files = type.equals("1") ? new String[]{"id_card_image_a", "id_card_image_b", "qualification_image", "work_image"}
                    : type.equals("2") ? new String[]{"company_image"} : null;
            if (files == null) throw new ApiError("认证类型有误");
            JsonObject v = obj("uid", Store.str(u, "uid"), "verify_type", type, "status", "0", "create_time", Store.now(), "update_time", Store.now());
            if (type.equals("1")) v.addProperty("id_card_num", r.need("id_card_num", "请输入身份证号"));
            else for (String f : new String[]{"company_name", "company_code", "company_address"}) v.addProperty(f, r.need(f, "请填写完整的公司信息"));
            for (String f : files) if (!r.hasFile(f)) throw new ApiError("请上传完整的认证图片");
            for (String f : files) v.addProperty(f, r.file(f));
            u.add("user_verify", v);
            u.addProperty("user_type", "0");
            return null;
        });
        m.put("User/bindPushId", r -> {
            JsonObject u = r.user();
            u.addProperty("push_id", r.need("push_id", "push_id不能为空"));
            u.addProperty("push_device", r.p("push_device"));
            return null;
        });
        m.put("User/schoolmateRecords", r -> {
            String me = r.uid();
            JsonArray a = new JsonArray();
            for (JsonObject u : classmates(r.store, me, r.p("pid"))) {
                if (!r.p("city_id").isEmpty() && !Store.is(u, "area_id", r.p("city_id"))) continue;
                if (!r.p("job").isEmpty() && !Store.is(u, "job", r.p("job"))) continue;
                if (!r.p("company").isEmpty() && !Store.is(u, "company", r.p("company"))) continue;
                JsonObject o = brief(u);
                o.addProperty("company", Store.str(u, "company"));
                o.addProperty("job", Store.str(u, "job"));
                o.addProperty("is_friend", FriendApi.friends(r.store, me, Store.str(u, "uid")) ? "1" : "0");
                a.add(o);
            }
            return a;
        });
        m.put("User/mySchoolmateCity", r -> distinct(r, "area_id", "area_name"));
        m.put("User/mySchoolmateCompany", r -> distinct(r, "company"));
        m.put("User/mySchoolmateJob", r -> distinct(r, "job"));
    }

    /** The user JSON the app parses as UserBean; asker null means the user asks about themself (token included). */
    static JsonObject info(Store s, JsonObject u, String asker) {
        JsonObject o = u.deepCopy();
        String uid = Store.str(u, "uid");
        for (String f : new String[]{"password", "push_id", "push_device", "honor", "id"}) o.remove(f);
        if (asker != null) o.remove("token");
        for (String f : FIELDS) o.addProperty(f, Store.str(u, f));
        o.addProperty("privacy", Integer.parseInt(Store.str(u, "privacy").isEmpty() ? "2" : Store.str(u, "privacy")));
        o.addProperty("show_teacher_style", Store.str(u, "user_type").matches("[12]") ? "1" : "0");
        o.addProperty("create_time", Store.str(u, "addtime"));
        JsonArray industry = new JsonArray(), field = new JsonArray(), honor = new JsonArray();
        for (String id : ids(Store.str(u, "industry_id")))
            industry.add(obj("uid", uid, "industry_id", id, "industry_name", Store.str(s.byId("industry", id), "name")));
        for (String id : ids(Store.str(u, "course_field_id")))
            field.add(obj("uid", uid, "course_field_id", id, "course_field_name", Store.str(s.byId("course_field", id), "name")));
        for (String name : ids(Store.str(u, "honor"))) honor.add(obj("uid", uid, "name", name));
        o.add("user_industry", industry);
        o.add("user_course_field", field);
        o.add("user_honor", honor);
        o.add("user_wonderful", Store.array(s.where("wonderful", "uid", uid)));
        JsonObject verify = u.has("user_verify") ? u.getAsJsonObject("user_verify").deepCopy() : new JsonObject();
        for (String f : VERIFY) if (!verify.has(f)) verify.addProperty(f, "");
        o.add("user_verify", verify);
        JsonObject mark = asker == null ? null : s.where("friend", f -> Store.is(f, "uid", asker) && Store.is(f, "friend_uid", uid)).stream().findFirst().orElse(null);
        o.addProperty("is_friend", mark != null ? "1" : "0");
        o.addProperty("friend_mark", Store.str(mark, "mark"));
        o.addProperty("is_follow", asker != null && FriendApi.follows(s, asker, uid) ? "1" : "0");
        return o;
    }

    /** uid, nickname, phone and portrait of a user (all "" when the user is gone). */
    static JsonObject brief(JsonObject u) {
        return obj("uid", Store.str(u, "uid"), "nickname", Store.str(u, "nickname"), "phone", Store.str(u, "phone"), "portrait", Store.str(u, "portrait"));
    }

    /** A JSON object from name/value pairs (values: String, Number or JsonElement). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], v == null ? "" : v.toString());
        }
        return o;
    }

    /** The non-empty items of a comma-joined list ("3,7," gives [3, 7]). */
    static List<String> ids(String list) {
        List<String> out = new ArrayList<>();
        for (String s : list.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    /** True when the comma-joined `list` (empty = no filter) shares an id with the comma-joined `have`. */
    static boolean matches(String list, String have) {
        List<String> want = ids(list);
        if (want.isEmpty()) return true;
        for (String id : ids(have)) if (want.contains(id)) return true;
        return false;
    }

    private static JsonElement set(Req r, String field, String value) {
        r.user().addProperty(field, value);
        return null;
    }

    /** The ids of the comma-joined list that name rows of table, joined again; refuses an unknown id. */
    private static String known(Store s, String table, String list) {
        for (String id : ids(list)) if (s.byId(table, id) == null) throw new ApiError("所选类别不存在");
        return String.join(",", ids(list));
    }

    /** Users who share a class (a session's students and its owner) with uid, in the class pid when given. */
    static List<JsonObject> classmates(Store s, String uid, String pid) {
        Set<String> pids = new LinkedHashSet<>();
        for (JsonObject st : s.where("student", "uid", uid)) pids.add(Store.str(st, "pid"));
        for (JsonObject p : s.where("product", "uid", uid)) pids.add(Store.str(p, "id"));
        Set<String> uids = new LinkedHashSet<>();
        for (String p : pids) {
            if (!pid.isEmpty() && !pid.equals(p)) continue;
            uids.add(Store.str(s.byId("product", p), "uid"));
            for (JsonObject st : s.where("student", "pid", p)) uids.add(Store.str(st, "uid"));
        }
        uids.remove(uid);
        List<JsonObject> users = new ArrayList<>();
        for (String id : uids) if (s.byId("user", id) != null) users.add(s.byId("user", id));
        return users;
    }

    /** The distinct non-empty values of the classmates' field (with a second field, e.g. area_name). */
    private static JsonArray distinct(Req r, String... fields) {
        Map<String, JsonObject> seen = new LinkedHashMap<>();
        for (JsonObject u : classmates(r.store, r.uid(), "")) {
            if (Store.str(u, fields[0]).isEmpty()) continue;
            JsonObject o = new JsonObject();
            for (String f : fields) o.addProperty(f, Store.str(u, f));
            seen.putIfAbsent(Store.str(u, fields[0]), o);
        }
        JsonArray a = new JsonArray();
        seen.values().forEach(a::add);
        return a;
    }
}
