/*
 * Drives the profile screen's overflow popup for a freshly registered user: each test signs in,
 * opens the profile with profile, and picks one popup entry through more. The password test first
 * hits the local mismatch check, then the server's refusal of a wrong old password, and only then
 * succeeds. Success closes every open screen, after which only the new password signs in. The
 * logout test checks that the cached user and login flag are gone and that a restarted splash
 * still leads to login, and the about test waits for the server's text.
 */
package com.beltevan.peixunku.mine;

import android.os.Looper;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.ACache;
import com.beltevan.peixunku.view.LoginActivity;
import com.beltevan.peixunku.view.MainActivity;
import com.beltevan.peixunku.view.WelecomActivity;
import com.beltevan.peixunku.view.mine.ChangepwdActivity;
import com.beltevan.peixunku.view.mine.MyProCentetActivity;
import com.beltevan.peixunku.view.setting.AboutUsActivtity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile's "more" menu: change password, log out, about. */
public class AccountMenuTest extends MineTest {
    /**
     * Clicks the profile bar's second right icon, then taps the entry with the given id inside the
     * latest popup; popup() fails the test if no popup is showing.
     */
    private static void more(MyProCentetActivity p, int item) {
        click(p, R.id.bar_right_ivbutton2);
        tap(popup().findViewById(item));
    }

    @Test
    public void aChangedPasswordSignsOutAndTheNewOneLogsIn() {
        String phone = newUser();
        MainActivity main = signIn(phone, "123456");
        MyProCentetActivity p = profile(main);
        more(p, R.id.tv_modifyps);
        ChangepwdActivity change = next(ChangepwdActivity.class);
        // The old password is wrong and the confirmation differs from the new one, so the first
        // submit must stop at the local mismatch toast.
        type(change, R.id.change_old_pwd, "654321");
        type(change, R.id.change_pwd, "abc12345");
        type(change, R.id.change_pwd_again, "abc12346");
        click(change, R.id.change_submit);
        assertEquals("两次密码不一致", lastToast());
        // With both new fields equal, the submit reaches the server, whose refusal of the old
        // password arrives asynchronously, hence the wait.
        type(change, R.id.change_pwd_again, "abc12345");
        click(change, R.id.change_submit);
        waitUntil("the server's refusal", () -> "原密码错误".equals(lastToast()));
        // Only the old password is corrected, so this submit succeeds: the change screen closes,
        // and the main and profile screens must be finishing too, leaving login as the next
        // screen.
        type(change, R.id.change_old_pwd, "123456");
        click(change, R.id.change_submit);
        waitFinished(change);
        assertTrue(main.isFinishing() && p.isFinishing());
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.login_phone, phone);
        // The old password must now be refused, and signing in with the new one must reach a main
        // window that shows the phone.
        type(login, R.id.login_pwd, "123456");
        click(login, R.id.btn_login);
        waitUntil("the old password refused", () -> "手机号或密码错误".equals(lastToast()));
        assertEquals(phone, text(signIn(phone, "abc12345"), R.id.tv_phone));
    }

    @Test
    public void logoutClearsTheSessionAndARestartOpensLogin() {
        MainActivity main = signIn(newUser(), "123456");
        MyProCentetActivity p = profile(main);
        more(p, R.id.tv_tuichu);
        assertTrue(main.isFinishing() && p.isFinishing());
        // Logout must remove both cache entries, not just finish the screens.
        assertNull(ACache.get(main).getAsString("user"));
        assertNull(ACache.get(main).getAsString("islogin"));
        next(LoginActivity.class);
        // The splash is opened again and the main looper advanced 3 s so anything it schedules
        // with a delay runs; with the session cleared it must still lead to login.
        open(WelecomActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next(LoginActivity.class);
    }

    @Test
    public void aboutShowsTheServersText() {
        MyProCentetActivity p = profile(signIn(newUser(), "123456"));
        more(p, R.id.tv_about);
        AboutUsActivtity about = next(AboutUsActivtity.class);
        // The about text loads from the server, so the test waits for it to be non-empty before
        // comparing the exact string.
        waitUntil("the text", () -> !text(about, R.id.tv_content).isEmpty());
        assertEquals("培训库:发布培训课程、管理学员、结识同学的学习平台。", text(about, R.id.tv_content));
    }
}
