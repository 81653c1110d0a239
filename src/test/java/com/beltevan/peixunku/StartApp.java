package com.beltevan.peixunku;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.beltevan.peixunku.view.WelecomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here (README: the start command; left out of `mvn test`):
 * starts the stand-in servers, points the app at them, launches the launcher and prints the screen that
 * shows after the splash.
 */
public class StartApp extends AppTest {
    @Test
    public void start() {
        System.out.println("stand-in API server on 127.0.0.1:" + server.httpPort() + ", chat on " + System.getProperty("chat.uri"));
        Robolectric.buildActivity(WelecomActivity.class).setup();
        System.out.println("showing: " + WelecomActivity.class.getName() + " (splash)");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) throw new AssertionError("the splash opened no screen");
        Activity shown = Robolectric.buildActivity(activityClass(next), next).setup().get();
        System.out.println("showing: " + shown.getClass().getName() + " (" + shown.getTitle() + ")");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent i) {
        try {
            return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
