/*
 * Checks that the launcher starts LoginActivity once the main looper's clock advances three
 * seconds; next() fails if no screen, or a different one, was started.
 */
package com.beltevan.peixunku;

import android.os.Looper;

import com.beltevan.peixunku.view.LoginActivity;
import com.beltevan.peixunku.view.WelecomActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {
    @Test
    public void launcherOpensLoginAfterItsDelay() {
        open(WelecomActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull(next(LoginActivity.class));
    }
}
