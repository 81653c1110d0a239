/*
 * Drives the registration and forgotten-password screens end to end against the test server. Each
 * test creates a fresh phone number, reads the SMS code the server stored for it, and finishes by
 * logging in through the LoginActivity it opened first. Toasts are read through SignInTest's
 * helpers, and waits run the main looper until the server's answer arrives.
 */
package com.beltevan.peixunku;

import android.widget.Button;
import android.widget.TextView;

import com.beltevan.peixunku.view.ForgetPwdActivity;
import com.beltevan.peixunku.view.LoginActivity;
import com.beltevan.peixunku.view.MainActivity;
import com.beltevan.peixunku.view.RegisterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static com.beltevan.peixunku.SignInTest.started;
import static com.beltevan.peixunku.SignInTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Register from the login screen, and reset a forgotten password. */
public class AccountTest extends AppTest {
    /**
     * Shared by all tests in the JVM; it is added to the clock-based number so that two calls
     * within the same 10 ms still differ.
     */
    private static int count;

    private static String newPhone() {
        // Always eleven digits: if currentTimeMillis()/10 is 123456789012 and count is 0, the sum
        // mod 100000000 is 56789012, giving 13956789012.
        return "139" + String.format("%08d", (System.currentTimeMillis() / 10 + count++) % 100000000);
    }

    private static String code(String phone) {
        // Takes the code from the first sms record the server kept for this phone; because the
        // phone is fresh, that record is the one just requested.
        return server.store.first("sms", "phone", phone).get("code").getAsString();
    }

    private static MainActivity logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_pwd, password);
        click(login, R.id.btn_login);
        // Waits for any started screen; next() then asserts that it is MainActivity.
        waitUntil("the main window", SignInTest::started);
        return next(MainActivity.class);
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_login_regist);
        RegisterActivity reg = next(RegisterActivity.class);
        String phone = newPhone();
        type(reg, R.id.register_phone, phone);
        type(reg, R.id.register_pwd, "abc123");
        type(reg, R.id.register_pwd_again, "abc124");
        click(reg, R.id.btn_register_verifycode);
        // Mismatched passwords are refused before any request, so the toast is asserted right
        // after the click, without waiting.
        assertEquals("两次密码不一致", toast());
        type(reg, R.id.register_pwd_again, "abc123");
        click(reg, R.id.btn_register_verifycode);
        waitUntil("the code", () -> toast().equals("获取验证码成功"));
        Button codeButton = (Button) reg.findViewById(R.id.btn_register_verifycode);
        assertFalse(codeButton.isEnabled());
        assertTrue(codeButton.getText().toString().endsWith("秒后重新获取"));
        String code = code(phone);
        // Picks a code that is certain to differ from the real one.
        type(reg, R.id.register_verifycode, code.equals("000000") ? "111111" : "000000");
        click(reg, R.id.register_submit);
        waitUntil("the refusal", () -> toast().equals("验证码错误"));
        assertFalse(reg.isFinishing());
        type(reg, R.id.register_verifycode, code);
        click(reg, R.id.register_submit);
        waitUntil("registered", reg::isFinishing);
        assertEquals("注册成功", toast());
        MainActivity main = logIn(login, phone, "abc123");
        assertEquals(phone, ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneWorks() {
        String phone = newPhone();
        JsonObject u = new JsonObject();
        String id = server.store.newId();
        // Inserts the account straight into the server's store, with id and uid equal, so this
        // test needs no registration step.
        for (String[] f : new String[][]{{"id", id}, {"uid", id}, {"phone", phone}, {"password", "old123"}, {"nickname", "赵学员"}, {"user_type", "-1"}}) {
            u.addProperty(f[0], f[1]);
        }
        server.store.insert("user", u);
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_login_forgetpwd);
        ForgetPwdActivity forget = next(ForgetPwdActivity.class);
        type(forget, R.id.forget_phone, phone);
        click(forget, R.id.btn_forget_verifycode);
        waitUntil("the code", () -> toast().equals("获取验证码成功"));
        type(forget, R.id.forget_pwd, "new123");
        type(forget, R.id.forget_pwd_again, "new123");
        click(forget, R.id.forget_submit);
        // Submitting with the code field empty is refused locally, hence no wait.
        assertEquals("验证码不能为空", toast());
        type(forget, R.id.forget_verifycode, code(phone));
        click(forget, R.id.forget_submit);
        waitUntil("reset", forget::isFinishing);
        assertEquals("密码重置成功，请重新登录", toast());
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_pwd, "old123");
        click(login, R.id.btn_login);
        waitUntil("the refusal", () -> toast().equals("手机号或密码错误"));
        // The refused old password started no screen.
        assertFalse(started());
        MainActivity main = logIn(login, phone, "new123");
        assertEquals("赵学员", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
    }
}
