// Stand-in server (not the real back end): Public/* — login, SMS codes, register, password reset, uploads,
// regions, industries, course fields, the app version and the about text.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class PublicApi {
    private static final Random RANDOM = new Random();

    static void register(Map<String, Api> m) {
        m.put("Public/login", r -> {
            JsonObject u = r.store.first("user", "phone", r.p("phone").trim());
            if (u == null || !Store.str(u, "password").equals(r.p("password"))) throw new ApiError("手机号或密码错误");
            u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            u.addProperty("last_login_time", Store.now());
            return UserApi.obj("token", Store.str(u, "token"), "uid", Store.str(u, "uid"));
        });
        m.put("Public/sendSms", r -> {
            String phone = phone(r);
            boolean exists = r.store.first("user", "phone", phone) != null;
            if (r.p("phone_exist").equals("1") && !exists) throw new ApiError("该手机号尚未注册");
            if (!r.p("phone_exist").equals("1") && exists) throw new ApiError("该手机号已注册");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            r.store.delete("sms", row -> Store.is(row, "phone", phone));
            r.store.insert("sms", UserApi.obj("phone", phone, "code", code));
            System.out.println("sms code for " + phone + ": " + code);
            return new JsonPrimitive("验证码已发送");
        });
        m.put("Public/register", r -> {
            String phone = checkCode(r);
            if (r.store.first("user", "phone", phone) != null) throw new ApiError("该手机号已注册");
            String id = r.store.newId();
            JsonObject u = UserApi.obj("id", id, "uid", id, "phone", phone, "password", r.p("password"), "nickname", "", "portrait", "",
                    "sex", "1", "birthday", "", "user_type", "-1", "privacy", "2");
            r.store.insert("user", u);
            return null;
        });
        m.put("Public/findPassword", r -> {
            String phone = checkCode(r);
            JsonObject u = r.store.first("user", "phone", phone);
            if (u == null) throw new ApiError("该手机号尚未注册");
            u.addProperty("password", r.p("password"));
            return null;
        });
        m.put("Public/uploadPicture", r -> {
            String path = r.file("file");
            if (path == null) throw new ApiError("请选择要上传的图片");
            return UserApi.obj("path", path);
        });
        m.put("Public/getRegion", r -> tree(r.store, "region", "area_id", r.store.all("region")));
        m.put("Public/getIndustryCate", r -> tree(r.store, "industry", "id", r.store.all("industry")));
        m.put("Public/getCourseFieldList", r -> {
            String type = r.p("type").equals("1") ? "1" : "2";
            JsonArray rows = tree(r.store, "course_field", "id", r.store.where("course_field", "type", type));
            if (type.equals("1")) for (int i = 0; i < rows.size(); i++) rows.get(i).getAsJsonObject().remove("_child");
            return rows;
        });
        m.put("Public/updateVersion", r -> UserApi.obj("version", System.getProperty("app.version", "1.0"),
                "url", "http://training.example/download/app.apk"));
        m.put("Public/getAbout", r -> UserApi.obj("title", "关于我们", "content", "培训库:发布培训课程、管理学员、结识同学的学习平台。"));
    }

    private static String phone(Req r) {
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new ApiError("手机号格式不正确");
        return phone;
    }

    /** Checks the phone's SMS code and the two passwords of register/findPassword; answers the phone. */
    private static String checkCode(Req r) {
        String phone = phone(r);
        if (r.p("password").length() < 6) throw new ApiError("密码不能少于6位");
        if (!r.p("password").equals(r.p("re_password"))) throw new ApiError("两次输入的密码不一致");
        JsonObject sms = r.store.first("sms", "phone", phone);
        if (sms == null || !Store.is(sms, "code", r.p("sms_code").trim())) throw new ApiError("验证码错误");
        r.store.delete("sms", row -> row == sms);
        return phone;
    }

    /** The top-level rows (parent_id "0") of a table, each with its `_child` rows, two levels deep. */
    static JsonArray tree(Store s, String table, String key, Iterable<JsonObject> rows) {
        JsonArray top = new JsonArray();
        for (JsonObject row : rows) {
            if (!Store.is(row, "parent_id", "0")) continue;
            JsonObject o = row.deepCopy();
            JsonArray child = new JsonArray();
            for (JsonObject c : s.where(table, "parent_id", Store.str(row, key))) {
                JsonObject co = c.deepCopy();
                co.add("_child", new JsonArray());
                child.add(co);
            }
            o.add("_child", child);
            top.add(o);
        }
        return top;
    }
}
