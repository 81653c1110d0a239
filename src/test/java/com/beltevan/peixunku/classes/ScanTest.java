/*
 * Tests the QR scanner by feeding codes into the camera preview and checking which screen or toast
 * follows. A session code opens the praise page, whose praise and join buttons each lead to the
 * discussion page with a toast. A user code opens that user's profile, or the own centre for the
 * signed-in user. Unknown text, a session the server refuses and a session whose praise has not
 * started each give a toast and start no new screen. openScanner reaches the scanner from the
 * training tab's menu, scan renders and feeds the code, and scanSession and discussion wait for
 * the screens that follow.
 */
package com.beltevan.peixunku.classes;

import android.graphics.Color;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.MainActivity;
import com.beltevan.peixunku.view.find.AttentionGaydetailActivity;
import com.beltevan.peixunku.view.mine.MyProCentetActivity;
import com.beltevan.peixunku.view.trainingprogram.CourseDiscussActivity;
import com.beltevan.peixunku.view.trainingprogram.TrainsPraiseActivity;
import com.beltevan.peixunku.view.trainingprogram.TransProFragment;
import com.beltevan.peixunku.zxing.CaptureActivity;
import com.beltevan.peixunku.zxing.tools.ToolPicture;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScanTest extends ClassJobTest {
    @Test
    public void aSessionCodeLetsTheLearnerPraiseThenJoin() throws Exception {
        // Praise is started for this session, or the praise button would be refused as in the
        // second test.
        String pid = newSession(token(newUser()), "扫码点赞课", true);
        MainActivity main = signIn(newUser(), "123456");
        TrainsPraiseActivity praise = scanSession(main, pid);
        assertEquals("扫码点赞课", text(praise, R.id.tvCourseName));
        assertEquals("6小时", text(praise, R.id.tvDuring));
        click(praise, R.id.praiseAddimg);
        CourseDiscussActivity praised = discussion("点赞成功");
        assertEquals("点赞数：1", text(praised, R.id.tvprise));
        // Praising alone does not join, so the class discussion part stays hidden.
        assertEquals(View.GONE, praised.findViewById(R.id.lyClassTaolun).getVisibility());

        // A second scan of the same session reaches the page again, this time to join.
        click(scanSession(main, pid), R.id.addCourseimg);
        CourseDiscussActivity joined = discussion("加入班级成功");
        assertEquals(View.VISIBLE, joined.findViewById(R.id.lyClassTaolun).getVisibility());
    }

    @Test
    public void userCodesOpenProfilesOtherCodesAndRefusalsKeepTheScreen() throws Exception {
        String other = newUser(), me = newUser();
        String pid = newSession(token(newUser()), "未开始点赞的课", false);
        MainActivity main = signIn(me, "123456");
        // A user code is "pxkuserid:" followed by the user's uid.
        scan(openScanner(main), "pxkuserid:" + uid(other));
        AttentionGaydetailActivity profile = next(AttentionGaydetailActivity.class);
        waitUntil("the profile", () -> other.equals(text(profile, R.id.tv_phone)));
        scan(openScanner(main), "pxkuserid:" + uid(me));
        next(MyProCentetActivity.class);

        // One scanner is kept for the next two scans, since the unknown text must leave it open.
        CaptureActivity capture = openScanner(main);
        scan(capture, "随便一段文字");
        assertTrue(toasted("无法识别的二维码"));
        assertFalse(capture.isFinishing());
        // A code in the session form whose pid the server refuses still opens the praise page,
        // which then toasts and keeps its content hidden.
        scan(capture, "http://qr.example/wap.php?pid=999999");
        TrainsPraiseActivity missing = next(TrainsPraiseActivity.class);
        waitUntil("the refusal", () -> toasted("培训项目不存在"));
        assertEquals(View.GONE, missing.findViewById(R.id.scrollView).getVisibility());

        click(scanSession(main, pid), R.id.praiseAddimg);
        waitUntil("the refusal", () -> toasted("该培训还未开始点赞"));
        // The refused praise must not start any screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The training tab's menu, its 扫一扫 row: the scanner. */
    static CaptureActivity openScanner(MainActivity main) {
        // The training tab's top-right button opens a popup menu, and its ly_sao row starts the
        // scanner.
        tab(main, R.id.radio1, TransProFragment.class).getView().findViewById(R.id.bar_right_ivbutton2).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ly_sao).performClick();
        return next(CaptureActivity.class);
    }

    /** Scans the session's code (as its QR screen shows it); answers the page it opens, loaded. */
    static TrainsPraiseActivity scanSession(MainActivity main, String pid) throws Exception {
        scan(openScanner(main), "http://qrcode.example/wap.php?pid=" + pid);
        TrainsPraiseActivity page = next(TrainsPraiseActivity.class);
        // The praise page shows its scroll view once the session has loaded.
        waitUntil("the session", () -> page.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        return page;
    }

    static CourseDiscussActivity discussion(String toast) {
        // The praise and join answers come back asynchronously, so this waits until some screen
        // has started before checking the toast that came with it.
        waitUntil("the discussion", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(toasted(toast));
        CourseDiscussActivity page = next(CourseDiscussActivity.class);
        waitUntil("the session page", () -> page.findViewById(R.id.lyContent).getVisibility() == View.VISIBLE);
        return page;
    }

    /**
     * Holds the QR code of text (400 px) before the camera: the preview callback gets the code as NV21 frames, the
     * code a little more tilted in each (a plain decoder misses some perfectly straight synthetic codes), until the
     * app answers with a screen or a toast.
     */
    static void scan(CaptureActivity a, String text) throws Exception {
        SurfaceView preview = (SurfaceView) a.findViewById(R.id.capture_preview);
        // The activity opens its camera only when the preview surface is created, and until then
        // the field is null.
        Camera camera = ReflectionHelpers.getField(a, "camera");
        if (camera == null) {
            // Robolectric does not create surfaces, so every callback on the fake holder is told
            // the surface exists, which opens the camera.
            for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) cb.surfaceCreated(preview.getHolder());
            camera = ReflectionHelpers.getField(a, "camera");
        }
        // Frames must match the preview size the camera reports.
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width, h = size.height, q = 400;
        int[] px = new int[q * q];
        // The code is drawn as a 400 by 400 bitmap, and its pixels are copied into px row by row.
        ToolPicture.makeQRImage(text, q, q).getPixels(px, 0, q, 0, 0, q, q);
        // The toast count is taken before scanning so that any new toast, including a refusal,
        // ends the loop.
        int toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        // Tilts go 0, 6, 12 and up to 36 degrees, so at most 7 frames are sent, and the loop stops
        // early once the scanner finishes or a toast appears.
        for (int deg = 0; deg < 40 && !a.isFinishing() && shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size() == toasts; deg += 6) {
            double cos = Math.cos(Math.toRadians(deg)), sin = Math.sin(Math.toRadians(deg));
            // An NV21 frame holds w×h luma bytes followed by w×h/2 interleaved chroma bytes; for a
            // 640×480 preview that is 307200 + 153600 = 460800. The fill value 128 makes the
            // chroma neutral.
            byte[] frame = new byte[w * h * 3 / 2];
            Arrays.fill(frame, (byte) 128);
            for (int y = 0; y < h; y++)
                for (int x = 0; x < w; x++) {
                    // Each frame pixel is rotated back about the frame centre into code
                    // coordinates centred on 200; at 0 degrees the frame centre lands on (200,
                    // 200), the middle of the code.
                    int sx = (int) Math.floor(cos * (x - w / 2.0) + sin * (y - h / 2.0) + q / 2.0);
                    int sy = (int) Math.floor(-sin * (x - w / 2.0) + cos * (y - h / 2.0) + q / 2.0);
                    // The code is black and white, so its red channel serves as luma, and pixels
                    // outside the code are white.
                    frame[y * w + x] = (byte) (sx >= 0 && sy >= 0 && sx < q && sy < q ? Color.red(px[sy * q + sx]) : 255);
                }
            // The shadow camera hands the frame to the preview callback the app registered.
            shadowOf(camera).invokePreviewCallback(frame);
        }
    }
}
