// Stand-in server (not the real back end): answers the app's api.php?s=/Controller/action requests over HTTP
// and its chat over WebSocket, from one in-memory Store. `main` starts both on free ports (or the ports given)
// and prints them; tests start it in-process with start(0, 0).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StandInServer {
    public final Store store = new Store();
    private final Map<String, Api> routes = new HashMap<>();
    private HttpServer http;
    private ChatServer chat;

    public StandInServer() {
        PublicApi.register(routes);
        UserApi.register(routes);
        FriendApi.register(routes);
        SearchApi.register(routes);
        TrendsApi.register(routes);
        CourseApi.register(routes);
        ProductApi.register(routes);
        ForumApi.register(routes);
        CommentApi.register(routes);
    }

    public static StandInServer start(int httpPort, int chatPort) throws IOException, InterruptedException {
        StandInServer s = new StandInServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        s.chat = new ChatServer(s.store, new InetSocketAddress("127.0.0.1", chatPort));
        s.chat.start();
        s.chat.awaitStart();
        return s;
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int chatPort() {
        return chat.getPort();
    }

    public void stop() throws InterruptedException {
        http.stop(0);
        chat.stop(1000);
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("stand-in API server: http://127.0.0.1:" + s.httpPort() + "  (use it as the HTTP proxy)");
        System.out.println("stand-in chat server: ws://127.0.0.1:" + s.chatPort());
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "application/json; charset=utf-8";
        int code = 200;
        if (path.startsWith("/uploads/")) {
            out = store.upload(path.substring(1));
            type = "image/jpeg";
            if (out == null) {
                out = new byte[0];
                code = 404;
            }
        } else {
            out = api(ex).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject api(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> names = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, params);
        String action = params.remove("s");
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/form-data")) multipart(body, ct.substring(ct.indexOf("boundary=") + 9), params, files, names);
        else form(new String(body, StandardCharsets.UTF_8), params);
        JsonObject answer = new JsonObject();
        JsonObject status = new JsonObject();
        answer.add("status", status);
        Api api = action == null ? null : routes.get(action.replaceFirst("^/", ""));
        synchronized (store) {
            try {
                if (api == null) throw new ApiError("404", "no such action: " + action);
                JsonElement data = api.handle(new Req(store, params, files, names));
                status.addProperty("code", "0");
                status.addProperty("msg", "成功");
                if (data != null) answer.add("data", data);
            } catch (ApiError e) {
                status.addProperty("code", e.code);
                status.addProperty("msg", e.getMessage());
            }
        }
        return answer;
    }

    private static void form(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files, Map<String, String> names) {
        byte[] sep = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2; // past the boundary and its CRLF
            int next = indexOf(body, sep, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] value = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                files.put(name, value);
                names.put(name, fileName);
            } else if (name != null) {
                params.put(name, new String(value, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        in.transferTo(b);
        return b.toByteArray();
    }
}
