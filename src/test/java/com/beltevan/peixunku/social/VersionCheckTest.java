/*
 * Checks the update prompt that the chat service raises when the server names a newer version than
 * the app. `prompt()` signs in, sets the "app.version" system property, creates the service and
 * waits for the confirm dialog. The two tests then tap confirm or cancel on that dialog. The
 * property and the service controller outlive a test, so the @After method clears the first and
 * destroys the second.
 */
package com.beltevan.peixunku.social;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.chat.WebSocketService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class VersionCheckTest extends SocialTest {
    private ServiceController<WebSocketService> service;

    @After
    public void stop() {
        // Cleared so the version set in prompt() does not reach later tests running in the same
        // JVM.
        System.clearProperty("app.version");
        if (service != null) service.destroy();
    }

    /** Signs in while the server names version 1.1 (the app is 1.0); the chat service checks; answers the prompt. */
    private Dialog prompt() {
        signIn(s(newUser("欧阳一", "一号公司", "经理", "111"), "phone"), "123456");
        // Set before the service is built, so the version is already in place when the service is
        // created.
        System.setProperty("app.version", "1.1");
        service = Robolectric.buildService(WebSocketService.class).create();
        // The wait requires tv_sure as well as any dialog, so only a dialog with the prompt's
        // layout ends it.
        waitUntil("the prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本，是否立即更新？", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
        return d;
    }

    @Test
    public void aNewerVersionIsOfferedAndOpensTheBrowser() {
        Dialog d = prompt();
        d.findViewById(R.id.tv_sure).performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://training.example/download/app.apk", browser.getDataString());
        assertFalse(d.isShowing());
    }

    @Test
    public void aDeclinedUpdateOpensNothing() {
        Dialog d = prompt();
        d.findViewById(R.id.tv_cancel).performClick();
        assertFalse(d.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
