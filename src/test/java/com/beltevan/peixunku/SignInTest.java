package com.beltevan.peixunku;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.beltevan.peixunku.tools.ACache;
import com.beltevan.peixunku.view.LoginActivity;
import com.beltevan.peixunku.view.MainActivity;
import com.beltevan.peixunku.view.WelecomActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, log in, and the server signing the user out. */
public class SignInTest extends AppTest {
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    /** The prompt (item_caogao) the screen shows saying the given text, or null (screens of earlier tests stay on the bus). */
    static Dialog prompt(Activity screen, String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView content = (TextView) d.findViewById(R.id.tv_content);
            if (d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == screen && content != null
                    && content.getText().toString().equals(text)) return d;
        }
        return null;
    }

    static boolean started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    @Test
    public void logInFromTheLauncherOpensMainAndClosesLogin() {
        open(WelecomActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.login_phone, "13800000003");
        type(login, R.id.login_pwd, "123456");
        click(login, R.id.btn_login);
        waitUntil("the main window", SignInTest::started);
        assertTrue(login.isFinishing());
        ACache cache = ACache.get(login);
        assertTrue(cache.getAsString("user").contains("王同学"));
        assertEquals("islogin", cache.getAsString("islogin"));
        MainActivity main = next(MainActivity.class);
        assertEquals("王同学", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        // a saved session: the launcher opens the main window
        open(WelecomActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next(MainActivity.class);
    }

    @Test
    public void badInputIsRefusedAndAWrongPasswordShowsTheServersMessage() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号", toast());
        type(login, R.id.login_phone, "1380000");
        type(login, R.id.login_pwd, "123456");
        click(login, R.id.btn_login);
        assertEquals("请输入正确的电话号码格式", toast());
        type(login, R.id.login_phone, "13800000003");
        type(login, R.id.login_pwd, "");
        click(login, R.id.btn_login);
        assertEquals("密码不能为空", toast());
        type(login, R.id.login_pwd, "654321");
        click(login, R.id.btn_login);
        waitUntil("the server's answer", () -> toast().equals("手机号或密码错误"));
        assertFalse(login.isFinishing());
        assertFalse(started());
        // BACK asks to exit; confirming closes the login screen
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        prompt(login, login.getString(R.string.tools_exit_app)).findViewById(R.id.tv_sure).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void aRefusedTokenAsksToLogInAgain() {
        MainActivity main = signIn("13800000002", "123456");
        server.store.first("user", "phone", "13800000002").addProperty("token", "elsewhere");
        click(main, R.id.radio1);
        waitUntil("the re-login prompt", () -> prompt(main, main.getString(R.string.login_again)) != null);
        prompt(main, main.getString(R.string.login_again)).findViewById(R.id.tv_sure).performClick();
        assertTrue(main.isFinishing());
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.login_phone, "13800000002");
        type(login, R.id.login_pwd, "123456");
        click(login, R.id.btn_login);
        waitUntil("the main window", SignInTest::started);
        // the new main window opens on the first tab: BACK asks to exit
        MainActivity again = next(MainActivity.class);
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNotNull(prompt(again, again.getString(R.string.tools_exit_app)));
    }
}
