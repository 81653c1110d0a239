// Stand-in server: one API request's form fields and uploaded files, and the store.
package server;

import com.google.gson.JsonObject;

import java.util.Map;

public final class Req {
    public final Store store;
    private final Map<String, String> params;
    private final Map<String, byte[]> files;
    private final Map<String, String> fileNames;

    Req(Store store, Map<String, String> params, Map<String, byte[]> files, Map<String, String> fileNames) {
        this.store = store;
        this.params = params;
        this.files = files;
        this.fileNames = fileNames;
    }

    /** The field's value, "" when not sent. */
    public String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public boolean has(String name) {
        return params.containsKey(name);
    }

    /** The field's value; refused with msg when missing or empty. */
    public String need(String name, String msg) {
        String v = p(name).trim();
        if (v.isEmpty()) throw new ApiError(msg);
        return v;
    }

    /** The signed-in user's row, from the token field; a token that names no user answers BAD_TOKEN. */
    public JsonObject user() {
        JsonObject u = store.first("user", "token", p("token"));
        if (u == null || p("token").isEmpty()) throw new ApiError(ApiError.BAD_TOKEN, "登录已过期,请重新登录");
        return u;
    }

    public String uid() {
        return Store.str(user(), "uid");
    }

    public boolean hasFile(String name) {
        return files.containsKey(name);
    }

    /** Stores the uploaded file sent as name and answers its path (uploads/...), null when none came. */
    public String file(String name) {
        byte[] data = files.get(name);
        return data == null ? null : store.saveUpload(fileNames.get(name), data);
    }
}
