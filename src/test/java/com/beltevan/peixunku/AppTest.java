package com.beltevan.peixunku;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.beltevan.peixunku.view.LoginActivity;
import com.beltevan.peixunku.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.simple.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shared helper of the app's tests: starts the stand-in servers in-process once, points the app at them
 * (the JVM's HTTP proxy and the chat address) and drives the app's screens on Robolectric's main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) server = pointAppAt(StandInServer.start(0, 0));
    }

    /**
     * Robolectric keeps the classes, and so their statics, from test to test, while each test has a new app:
     * the screens of an earlier test must not hear this test's events, nor its requests answer into this test,
     * nor its signed-in user linger.
     */
    @After
    public void forgetEarlierScreens() throws Exception {
        waitUntil("this test's requests answered", () -> !requestOnItsWay());
        for (String field : new String[]{"targets", "stickyEvents"}) {
            Field f = EventBus.class.getDeclaredField(field);
            f.setAccessible(true);
            ((List<?>) f.get(EventBus.getDefault())).clear();
        }
        UserBean.clear();
    }

    /** A request of the app's (HttpMethodUtil) still waits for its answer: it would answer into the next test. */
    protected static boolean requestOnItsWay() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
            for (StackTraceElement frame : stack) if (frame.getClassName().startsWith(HttpMethodUtil.class.getName())) return true;
        return false;
    }

    /** Points the app at the stand-ins: every host the app names reaches the stand-in through the JVM's proxy. */
    public static StandInServer pointAppAt(StandInServer s) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(s.httpPort()));
        System.setProperty("chat.uri", "ws://127.0.0.1:" + s.chatPort());
        return s;
    }

    /** Runs the main looper until cond holds (background requests answer meanwhile); fails after 30 s (a loaded machine is slow). */
    public static void waitUntil(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        return c.get();
    }

    /** The next screen the app started, opened as the app would open it; fails when none was started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no screen was started", i != null);
        assertTrue("started " + i.getComponent().getClassName(), expected.getName().equals(i.getComponent().getClassName()));
        return open(expected, i);
    }

    /** Signs in through the login screen, as a person would; answers the main window it opens. */
    public static MainActivity signIn(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_pwd, password);
        click(login, R.id.btn_login);
        waitUntil("the main window", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(MainActivity.class);
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("no view " + id, v != null);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast, the app's own (CustomToast's layout) or a plain one. */
    public static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        View v = t == null ? null : t.getView();
        return v != null && v.findViewById(R.id.message) != null
                ? ((TextView) v.findViewById(R.id.message)).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The device's media scanner: Android 11+ has it turn a camera's file:// output into a Uri before the camera starts. */
    public static class MediaScanner extends ContentProvider {
        public static void install() {
            Robolectric.setupContentProvider(MediaScanner.class, "media");
        }

        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle b = new Bundle();
            b.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return b;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
