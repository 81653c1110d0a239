package com.beltevan.peixunku.social;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.beltevan.peixunku.AppTest;
import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.chat.ChatBean;
import com.beltevan.peixunku.view.chat.TalkActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the schoolmates, message center, chat, push and version tests: people and classes made in the
 * stand-in's store, the other users' requests sent straight to the stand-in, and reading and touching lists.
 */
public abstract class SocialTest extends AppTest {

    /**
     * Screens of earlier tests are never destroyed under Robolectric, so they stay on the (static) event bus and
     * would still answer this test's events (e.g. a message center clearing the notifications): they are let go.
     */
    @Before
    public void forgetEarlierScreens() throws Exception {
        Field targets = EventBus.class.getDeclaredField("targets");
        targets.setAccessible(true);
        ((List<?>) targets.get(EventBus.getDefault())).clear();
    }

    /** A new user (password 123456) in a city of the seed's regions: the store's row. */
    protected static JsonObject newUser(String nickname, String company, String job, String cityId) {
        String id = server.store.newId();
        JsonObject u = new JsonObject();
        for (String[] kv : new String[][]{{"id", id}, {"uid", id}, {"phone", String.format("1390%07d", Integer.parseInt(id))},
                {"password", "123456"}, {"nickname", nickname}, {"portrait", ""}, {"sex", "1"}, {"company", company}, {"job", job},
                {"area_id", cityId}, {"area_name", server.store.byId("region", cityId).get("area_name").getAsString()},
                {"user_type", "-1"}, {"privacy", "2"}})
            u.addProperty(kv[0], kv[1]);
        return server.store.insert("user", u);
    }

    protected static String s(JsonObject o, String field) {
        return o.get(field).getAsString();
    }

    protected static void befriend(JsonObject a, JsonObject b) {
        for (JsonObject[] p : new JsonObject[][]{{a, b}, {b, a}}) {
            JsonObject f = new JsonObject();
            f.addProperty("uid", s(p[0], "uid"));
            f.addProperty("friend_uid", s(p[1], "uid"));
            f.addProperty("mark", "");
            server.store.insert("friend", f);
        }
    }

    /** A published class (session) of the teacher's with these students; answers its pid. */
    protected static String session(String name, JsonObject teacher, JsonObject... students) {
        JsonObject p = new JsonObject();
        for (String[] kv : new String[][]{{"uid", s(teacher, "uid")}, {"name", name}, {"status", "1"}, {"city_name", "北京市"},
                {"start_time", "1796432400"}, {"praise_start_time", "0"}})
            p.addProperty(kv[0], kv[1]);
        String pid = s(server.store.insert("product", p), "id");
        for (JsonObject st : students) join(pid, st);
        return pid;
    }

    protected static void join(String pid, JsonObject student) {
        JsonObject st = new JsonObject();
        st.addProperty("pid", pid);
        st.addProperty("uid", s(student, "uid"));
        st.addProperty("banned_reply", "0");
        server.store.insert("student", st);
    }

    /**
     * What another user does from their own phone: the request straight to the stand-in, signed in as them (a user
     * here is the store's own row, so it carries the token of the last sign-in).
     */
    protected static JsonObject api(JsonObject as, String action, String... kv) {
        if (as != null && !as.has("token")) api(null, "Public/login", "phone", s(as, "phone"), "password", "123456");
        StringBuilder body = new StringBuilder(as == null ? "" : "token=" + s(as, "token"));
        for (int i = 0; i < kv.length; i += 2)
            body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.httpPort() + "/api.php?s=/" + action)
                    .openConnection(Proxy.NO_PROXY);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                assertEquals(action + ": " + answer, "0", answer.getAsJsonObject("status").get("code").getAsString());
                return answer;
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The text of the app's last toast (its own toasts carry a custom view). */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        TextView tv = t.getView() == null ? null : (TextView) t.getView().findViewById(R.id.message);
        return tv != null ? tv.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Like waitUntil, but lets the app's own delayed steps run too: the main looper's clock moves on 50 ms a turn. */
    protected static void waitFor(String what, BooleanSupplier cond) {
        waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return cond.getAsBoolean();
        });
    }

    /** A loading dialog shows while one of the app's requests is out. */
    protected static boolean loading() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    /** The view of the newest dialog shown that holds it (loading dialogs may have come after). */
    protected static View inDialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).findViewById(id) != null) return shown.get(i).findViewById(id);
        throw new AssertionError("no dialog shows " + id);
    }

    /** The screen the app starts next, once a request it waits on has answered. */
    protected static <T extends Activity> T opened(Class<T> screen) {
        waitUntil(screen.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(screen);
    }

    /** The rows a list shows, each as the texts of its visible TextViews joined by "|". */
    protected static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            StringBuilder b = new StringBuilder();
            texts(list.getAdapter().getView(i, null, list), b);
            rows.add(b.toString());
        }
        return rows;
    }

    private static void texts(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(b.length() > 0 ? "|" : "").append(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
    }

    /** The row the list shows for position, laid out on screen. */
    protected static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** A finger drag on the view from (x, y) by (dx, dy). */
    protected static void drag(View v, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** A finger tap on the row of the list. */
    protected static void tap(ListView list, int position) {
        View r = row(list, position);
        drag(list, 60, r.getTop() + r.getHeight() / 2f, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Swipes the row left and taps the menu button it shows. */
    protected static void swipeAndTap(ListView list, int position, String button) {
        View r = row(list, position);
        drag(list, 400, r.getTop() + r.getHeight() / 2f, -300, 0);
        View b = find((ViewGroup) row(list, position), button);
        assertTrue("no " + button + " on row " + position, b != null && b.isShown());
        b.performClick();
    }

    protected static View find(ViewGroup g, String text) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof TextView && text.contentEquals(((TextView) c).getText())) return c;
            View f = c instanceof ViewGroup ? find((ViewGroup) c, text) : null;
            if (f != null) return f;
        }
        return null;
    }

    /** Picks the option in the bottom picker now showing and confirms it. */
    protected static void pick(String option) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no picker showing", p != null && p.isShowing());
        ViewGroup root = (ViewGroup) p.getContentView();
        NumberPicker picker = (NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
        int i = java.util.Arrays.asList(picker.getDisplayedValues()).indexOf(option);
        assertTrue(option + " not offered", i >= 0);
        picker.setValue(i);
        find(root, "确定").performClick();
    }

    /** The chat's messages as shown: the text, or "[图片]" and its path; one's own start with "我: ". */
    protected static List<String> chat(TalkActivity talk) {
        ListView l = ((PullToRefreshListView) talk.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View r = l.getAdapter().getView(i, null, l);
            TextView text = (TextView) r.findViewById(R.id.tv_content);
            rows.add((l.getAdapter().getItemViewType(i) == 0 ? "我: " : "") + (text.getVisibility() == View.VISIBLE ? text.getText()
                    : "[图片]" + ((ChatBean) l.getAdapter().getItem(i)).getImg()));
        }
        return rows;
    }

    /** Another user's phone on the chat: signs in, sends and keeps what the chat server pushes. */
    protected static class Peer extends WebSocketClient {
        final JsonObject me;
        final BlockingQueue<JsonObject> frames = new LinkedBlockingQueue<>();

        Peer(JsonObject me) throws Exception {
            super(new URI(System.getProperty("chat.uri")));
            this.me = me;
            assertTrue("chat server", connectBlocking(5, TimeUnit.SECONDS));
            send("action/login/login_uid", "uid", s(me, "uid"), "username", s(me, "nickname"), "logo", "", "app_type", "2");
            assertEquals("action/login/login_uid", next("0").getAsJsonObject("status").get("request").getAsString());
        }

        void send(String url, String... kv) {
            JsonObject data = new JsonObject();
            for (int i = 0; i < kv.length; i += 2) data.addProperty(kv[i], kv[i + 1]);
            send(url, data);
        }

        void send(String url, JsonObject data) {
            JsonObject f = new JsonObject();
            f.addProperty("url", url);
            f.add("data", data);
            send(f.toString());
        }

        /** Sends a text ("1", key "text") or an image ("2", key "img") to the user, as the app does. */
        void say(JsonObject to, String type, String value) {
            JsonObject data = new JsonObject(), content = new JsonObject();
            content.addProperty(type.equals("1") ? "text" : "img", value);
            for (String[] kv : new String[][]{{"from_uid", s(me, "uid")}, {"to_uid", s(to, "uid")}, {"uid_logo", ""},
                    {"uid_name", s(me, "nickname")}, {"uid_phone", s(me, "phone")}, {"type", type}})
                data.addProperty(kv[0], kv[1]);
            data.add("content", content);
            send("msg/msgsend/one", data);
        }

        /** The next frame pushed with this status code (others are skipped), the app running meanwhile; fails after 20 s. */
        JsonObject next(String code) {
            long end = System.currentTimeMillis() + 20000;
            try {
                while (System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle();
                    JsonObject f = frames.poll(20, TimeUnit.MILLISECONDS);
                    if (f != null && f.getAsJsonObject("status").get("code").getAsString().equals(code)) return f;
                }
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            throw new AssertionError("no frame " + code + " for " + s(me, "nickname"));
        }

        @Override
        public void onOpen(ServerHandshake h) {
        }

        @Override
        public void onMessage(String text) {
            frames.add(JsonParser.parseString(text).getAsJsonObject());
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception e) {
            e.printStackTrace();
        }
    }
}
