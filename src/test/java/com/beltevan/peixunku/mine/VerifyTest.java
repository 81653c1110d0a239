/*
 * Runs the verification screen for a new user, once on the teacher tab and once on the company
 * tab. Each tab is a fragment page found by index, fields are filled by setting their text
 * directly, and photo answers each gallery request with a temporary PNG. Missing fields are
 * refused with toasts before sending. After a send, the server's record holds uploaded paths and a
 * reopened screen shows the tabs pending with the fields kept.
 */
package com.beltevan.peixunku.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.MainActivity;
import com.beltevan.peixunku.view.mine.VerifyActivity;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Verification from the mine page, as a teacher or a company; afterwards the screens show it pending. */
public class VerifyTest extends MineTest {
    private static VerifyActivity verify(MainActivity main) {
        click(main, R.id.mine_verify);
        return next(VerifyActivity.class);
    }

    /** The page of the tech (0) or company (1) tab. */
    private static View page(VerifyActivity v, int tab) {
        // Index 0 must be the tech page and 1 the company page; the order of the fragment
        // manager's list decides which is which.
        return v.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    private static void set(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /** Taps the picture, picks "相册" and hands back a picture file, as the gallery would. */
    private static void photo(VerifyActivity v, View picture) throws IOException {
        tap(picture);
        sheet("相册");
        // The PNG goes in the screen's cache dir and comes back as a file: URI; asked() also takes
        // the request off the application's started screens.
        File f = png(File.createTempFile("pic", ".png", v.getCacheDir()), 20, 20);
        shadowOf(v).receiveResult(asked(v).intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** Sends; the screen closes 2 s after the server took it and the user was reloaded. */
    private static void send(VerifyActivity v, View page) {
        // Each poll moves the main looper 500 ms forward so the delayed close comes due; about
        // four polls cover the 2 s.
        tap(page.findViewById(R.id.tv_fabu));
        waitUntil("the screen to close", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return v.isFinishing();
        });
    }

    @Test
    public void aTeacherSendsIdAndFourPhotosAndSeesItPending() throws IOException {
        String phone = newUser();
        MainActivity main = signIn(phone, "123456");
        VerifyActivity v = verify(main);
        View tech = page(v, 0);
        // Sending with nothing filled in asks for the ID number; once it is set, the front ID
        // photo is asked for next.
        tap(tech.findViewById(R.id.tv_fabu));
        assertEquals("请输入身份证号码", lastToast());
        set(tech, R.id.edVerify, "310101199001011234");
        tap(tech.findViewById(R.id.tv_fabu));
        assertEquals("请上传身份证照片(正面)", lastToast());
        // The four pictures in order: front, back and two more; with all of them the send
        // succeeds.
        for (int id : new int[]{R.id.imgZhengmian, R.id.imgFanmian, R.id.imgXueli, R.id.imgPingshu}) photo(v, tech.findViewById(id));
        send(v, tech);
        // work_image holding an uploads/ path shows the pictures reached the server.
        assertTrue(stored(phone).getAsJsonObject("user_verify").get("work_image").getAsString().startsWith("uploads/"));
        VerifyActivity again = verify(main);
        assertEquals("认证中|310101199001011234|认证中", text(page(again, 0), R.id.tv_fabu) + "|" + text(page(again, 0), R.id.edVerify)
                + "|" + text(page(again, 1), R.id.tv_fabu));
        // The pending state also disables the ID field.
        assertFalse(page(again, 0).findViewById(R.id.edVerify).isEnabled());
    }

    @Test
    public void aCompanySendsItsDetailsAndSealAndSeesItPending() throws IOException {
        String phone = newUser();
        MainActivity main = signIn(phone, "123456");
        VerifyActivity v = verify(main);
        // Switches to the company tab before its page's fields are set.
        click(v, R.id.radioCompany);
        View company = page(v, 1);
        set(company, R.id.edName, "申城企业培训有限公司");
        set(company, R.id.edCode, "91310000MA1K000000");
        // Name and code alone are refused with the registered-address prompt.
        tap(company.findViewById(R.id.tv_fabu));
        assertEquals("请输入注册地址", lastToast());
        set(company, R.id.edAddress, "上海市黄浦区某路1号");
        photo(v, company.findViewById(R.id.imgZhang));
        send(v, company);
        View again = page(verify(main), 1);
        assertEquals("认证中|申城企业培训有限公司|上海市黄浦区某路1号", text(again, R.id.tv_fabu) + "|" + text(again, R.id.edName) + "|"
                + text(again, R.id.edAddress));
    }
}
