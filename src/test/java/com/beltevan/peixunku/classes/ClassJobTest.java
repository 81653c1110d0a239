package com.beltevan.peixunku.classes;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.beltevan.peixunku.AppTest;
import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.simple.eventbus.EventBus;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the class jobs' tests share: fresh users and sessions made through the stand-in server's API. */
abstract class ClassJobTest extends AppTest {
    private static long next = System.currentTimeMillis() % 100000000;
    static final String START = String.valueOf(new GregorianCalendar(2030, Calendar.MARCH, 1, 9, 0).getTimeInMillis() / 1000);

    /** Screens of earlier tests are never destroyed, so they stay on the (static) event bus and would get this test's events. */
    @Before
    public void dropEarlierScreensFromTheEventBus() {
        List<?> targets = ReflectionHelpers.getField(EventBus.getDefault(), "targets");
        targets.removeIf(t -> ReflectionHelpers.getField(t, "subscriber") instanceof Activity || ReflectionHelpers.getField(t, "subscriber") instanceof Fragment);
    }

    /** Calls api.php?s=/action with the fields (name, value, ...); answers "data", failing on a refused answer. */
    static JsonElement api(String action, String... fields) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2)
                form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.httpPort() + "/api.php?s=/" + action).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject answer;
            try (InputStream in = c.getInputStream()) {
                answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            assertEquals(action + ": " + answer, "0", answer.getAsJsonObject("status").get("code").getAsString());
            return answer.get("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a new user (password 123456) and answers its phone. */
    static String newUser() {
        String phone = String.format("166%08d", next++ % 100000000);
        api("Public/sendSms", "phone", phone);
        String code = Store.str(server.store.first("sms", "phone", phone), "code");
        api("Public/register", "phone", phone, "password", "123456", "re_password", "123456", "sms_code", code);
        return phone;
    }

    /** Signs the phone's user in through the API (not the app); answers the token. */
    static String token(String phone) {
        return api("Public/login", "phone", phone, "password", "123456").getAsJsonObject().get("token").getAsString();
    }

    static String uid(String phone) {
        return Store.str(server.store.first("user", "phone", phone), "uid");
    }

    /** A new saved session of the teacher, named name, starting on 2030-03-01 (START), its praise started or not; answers its pid. */
    static String newSession(String teacherToken, String name, boolean praising) {
        String cid = api("Course/addCourse", "token", teacherToken, "name", name, "content", "课程介绍").getAsJsonObject().get("cid").getAsString();
        String pid = api("Product/addProduct", "token", teacherToken, "cid", cid, "is_draft", "0", "name", name, "content", "培训内容",
                "city_name", "杭州市", "time_count", "6小时", "start_time", START).getAsJsonObject().get("pid").getAsString();
        if (praising) api("Product/startPraise", "token", teacherToken, "pid", pid);
        return pid;
    }

    /** Whether a toast showed this text: the app's own toast layout (CustomToast) or a plain one. */
    static boolean toasted(String text) {
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())
            if (t.getView() != null && text.equals(((TextView) t.getView().findViewById(R.id.message)).getText().toString())) return true;
        return ShadowToast.showedToast(text);
    }

    /** The T fragment (a tab or a tab's page) of the main window, after a tap on the tab's radio button. */
    static <T extends Fragment> T tab(MainActivity main, int radio, Class<T> type) {
        click(main, radio);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            List<Fragment> pages = f.getChildFragmentManager().getFragments();
            if (pages != null) for (Fragment page : pages) if (type.isInstance(page)) return type.cast(page);
        }
        throw new AssertionError("no tab " + type);
    }

    /** Row i of a list as its adapter draws it (its click listener set). */
    static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /**
     * Drags the view down from its top, as a person pulls to refresh, a moment after the screen showed: Robolectric
     * draws no frames, so one is drawn first (a scroll view's pending smooth scroll ends on a frame).
     */
    static void pull(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = v.getRootView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}})
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
