// Stand-in server (not the real back end): the in-memory store behind the stand-in API and chat servers.
// Tables are lists of JSON rows, each with a string "id"; seeded from seed.json and seed-courses.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 1000;

    public Store() {
        for (String name : new String[]{"seed.json", "seed-courses.json"}) load(name);
    }

    private void load(String resource) {
        InputStream in = Store.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) return;
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet())
            for (JsonElement row : e.getValue().getAsJsonArray()) insert(e.getKey(), row.getAsJsonObject());
    }

    public static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public synchronized List<JsonObject> all(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** Adds the row, giving it a new "id" unless it has one, and "addtime" unless it has one. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", newId());
        else nextId = Math.max(nextId, parse(row.get("id").getAsString()) + 1);
        if (!row.has("addtime")) row.addProperty("addtime", now());
        all(table).add(row);
        return row;
    }

    public synchronized JsonObject byId(String table, String id) {
        return first(table, "id", id);
    }

    public synchronized JsonObject first(String table, String field, String value) {
        for (JsonObject row : all(table)) if (is(row, field, value)) return row;
        return null;
    }

    public synchronized List<JsonObject> where(String table, String field, String value) {
        return where(table, row -> is(row, field, value));
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : all(table)) if (test.test(row)) found.add(row);
        return found;
    }

    public synchronized int delete(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = all(table);
        int before = rows.size();
        rows.removeIf(test);
        return before - rows.size();
    }

    /** Records an event that a user's trends (message center) show: kind names the group it feeds. */
    public synchronized JsonObject event(String toUid, String kind, JsonObject fields) {
        fields.addProperty("to_uid", toUid);
        fields.addProperty("kind", kind);
        if (!fields.has("is_read")) fields.addProperty("is_read", "0");
        return insert("trend", fields);
    }

    /** Keeps an uploaded file and answers its relative path, served back at /uploads/... */
    public synchronized String saveUpload(String fileName, byte[] data) {
        String ext = fileName != null && fileName.lastIndexOf('.') > 0 ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String path = "uploads/" + newId() + ext;
        uploads.put(path, data);
        return path;
    }

    public synchronized byte[] upload(String path) {
        return uploads.get(path);
    }

    public static boolean is(JsonObject row, String field, String value) {
        JsonElement v = row.get(field);
        return v != null && !v.isJsonNull() && v.isJsonPrimitive() && v.getAsString().equals(value);
    }

    public static String str(JsonObject row, String field) {
        JsonElement v = row == null ? null : row.get(field);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r.deepCopy());
        return a;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
