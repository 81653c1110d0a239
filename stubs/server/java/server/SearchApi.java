// Stand-in server (not the real back end): Search/* — teachers and courses by name, city, industry and course field.
// The id filters are comma-joined lists (any match); an empty filter is no filter.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

public final class SearchApi {
    static void register(Map<String, Api> m) {
        m.put("Search/searchTeacher", r -> {
            r.user();
            JsonArray a = new JsonArray();
            for (JsonObject u : r.store.all("user")) {
                if (!Store.str(u, "user_type").matches("[12]")) continue;
                if (!Store.str(u, "nickname").contains(r.p("name").trim()) && !Store.str(u, "phone").contains(r.p("name").trim())) continue;
                if (!UserApi.matches(r.p("area_id"), Store.str(u, "area_id"))) continue;
                if (!UserApi.matches(r.p("industry_id"), Store.str(u, "industry_id"))) continue;
                if (!UserApi.matches(r.p("course_field_id"), Store.str(u, "course_field_id"))) continue;
                JsonObject o = UserApi.brief(u);
                o.addProperty("name", Store.str(u, "nickname"));
                o.addProperty("user_type", Store.str(u, "user_type"));
                a.add(o);
            }
            return a;
        });
        m.put("Search/searchCourse", r -> {
            r.user();
            JsonArray a = new JsonArray();
            for (JsonObject c : r.store.all("course")) {
                JsonObject owner = r.store.byId("user", Store.str(c, "uid"));
                if (!Store.str(c, "name").contains(r.p("name").trim())) continue;
                StringBuilder cities = new StringBuilder(Store.str(owner, "area_id"));
                for (JsonObject p : r.store.where("product", "cid", Store.str(c, "id"))) cities.append(',').append(Store.str(p, "city_id"));
                if (!UserApi.matches(r.p("area_id"), cities.toString())) continue;
                if (!UserApi.matches(r.p("industry_id"), Store.str(c, "industry_id"))) continue;
                if (!UserApi.matches(r.p("course_field_id"), Store.str(c, "course_field_id"))) continue;
                JsonObject o = UserApi.brief(owner);
                for (String f : new String[]{"name", "characteristic", "content"}) o.addProperty(f, Store.str(c, f));
                o.addProperty("cid", Store.str(c, "id"));
                o.addProperty("create_time", Store.str(c, "addtime"));
                a.add(o);
            }
            return a;
        });
    }
}
