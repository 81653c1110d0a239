package com.beltevan.peixunku.mine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beltevan.peixunku.AppTest;
import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.MainActivity;
import com.beltevan.peixunku.view.mine.MyProCentetActivity;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import photoview.photoselector.ui.PhotoSelectorActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the mine-page tests: a new user, the profile, texts, popups and pictures from the album or the camera. */
abstract class MineTest extends AppTest {
    private static int next = (int) (System.currentTimeMillis() % 10000000);

    /** A user as the stand-in's register makes one (no name, password 123456); answers the phone. */
    static String newUser() {
        String phone;
        do phone = "1366" + String.format("%07d", next++ % 10000000); while (server.store.first("user", "phone", phone) != null);
        String id = server.store.newId();
        String[] kv = {"id", id, "uid", id, "phone", phone, "password", "123456", "nickname", "", "portrait", "", "sex", "1",
                "birthday", "", "user_type", "-1", "privacy", "2"};
        JsonObject u = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) u.addProperty(kv[i], kv[i + 1]);
        server.store.insert("user", u);
        return phone;
    }

    static JsonObject stored(String phone) {
        return server.store.first("user", "phone", phone);
    }

    static MyProCentetActivity profile(MainActivity main) {
        click(main, R.id.mine_profile);
        return next(MyProCentetActivity.class);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Clicks, then lets the main looper run (ButterKnife takes a click only once the last one's runnable ran). */
    static void tap(View v) {
        assertTrue("no view", v != null);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view showing exactly this text under root (an action sheet's item, a picker's button). */
    static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no popup", p != null && p.isShowing());
        return p.getContentView();
    }

    static void sheet(String item) {
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item));
    }

    static void waitFinished(Activity a) {
        waitUntil(a.getClass().getSimpleName() + " to close", a::isFinishing);
    }

    /** A PNG picture of w x h pixels. */
    static File png(File f, int w, int h) throws IOException {
        f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The screen the app started for a result (taken off the started screens too). */
    static ShadowActivity.IntentForResult asked(Activity screen) {
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    /** Puts a w x h picture alone in the Pictures folder, picks it in the album the screen opened, and hands the pick back. */
    static void fromAlbum(Activity screen, int w, int h) throws IOException {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        for (File f : pictures.exists() ? pictures.listFiles() : new File[0]) f.delete();
        png(new File(pictures, "p" + w + ".png"), w, h);
        ShadowActivity.IntentForResult asked = asked(screen);
        PhotoSelectorActivity album = open(PhotoSelectorActivity.class, asked.intent);
        ViewGroup root = (ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 0, 0);
        tap(find(root, "确定(1/1)"));
        shadowOf(screen).receiveResult(asked.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
    }

    /** Takes a w x h picture with the camera the screen opened: written where the screen asked, then RESULT_OK. */
    static void fromCamera(Activity screen, int w, int h) throws IOException {
        ShadowActivity.IntentForResult asked = asked(screen);
        png(new File(((Uri) asked.intent.getParcelableExtra("output")).getPath()), w, h);
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, null);
    }
}
