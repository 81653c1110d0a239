/*
 * Exercises the profile's picture features end to end: the avatar picked from the album and then
 * from the camera, the wonderful photo list with its checks, opening and deleting, and the QR
 * card. Pictures are blank PNGs of distinct widths made by the MineTest helpers, so a test tells
 * which one is shown by the bitmap's width. Each result is checked on screen, in the server's
 * store, and again after a fresh sign-in.
 */
package com.beltevan.peixunku.mine;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.MainActivity;
import com.beltevan.peixunku.view.mine.MyProCentetActivity;
import com.beltevan.peixunku.view.mine.PerfectPhotoActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import photoview.ViewPagerActivity;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The avatar, the "wonderful" photos and the QR card of one's profile. */
public class PhotoTest extends MineTest {
    /**
     * Returns -1 when the drawable is missing or not a bitmap, so a poll such as width(head) == 37
     * keeps waiting while a placeholder is up.
     */
    private static int width(ImageView v) {
        Drawable d = v.getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : -1;
    }

    @Test
    public void anAvatarFromTheAlbumOrTheCameraIsUploadedAndShown() throws Exception {
        MediaScanner.install();
        String phone = newUser();
        MainActivity main = signIn(phone, "123456");
        ImageView head = (ImageView) main.findViewById(R.id.img_head);
        MyProCentetActivity p = profile(main);
        click(p, R.id.img_head);
        tap(popup().findViewById(R.id.tv_xiangce));
        // The album picture is 37 px wide and the camera one 41 px, so the mine page's avatar
        // width shows which upload it displays.
        fromAlbum(p, 37, 23);
        waitUntil("the album's picture on the mine page", () -> width(head) == 37);
        // The first stored portrait is kept to prove the camera upload replaced it with a
        // different path.
        String first = Store.str(stored(phone), "portrait");
        click(p, R.id.img_head);
        tap(popup().findViewById(R.id.tv_photo));
        fromCamera(p, 41, 29);
        waitUntil("the camera's picture on the mine page", () -> width(head) == 41);
        assertTrue(first.startsWith("uploads/") && !first.equals(Store.str(stored(phone), "portrait")));
        // A new sign-in and profile must load the latest avatar, not reuse the screens already
        // open.
        ImageView again = (ImageView) profile(signIn(phone, "123456")).findViewById(R.id.img_head);
        waitUntil("the picture on a new profile", () -> width(again) == 41);
    }

    @Test
    public void wonderfulPhotosAreAddedOpenedAndDeleted() throws Exception {
        String phone = newUser();
        MyProCentetActivity p = profile(signIn(phone, "123456"));
        click(p, R.id.ly_photo);
        PerfectPhotoActivity photos = next(PerfectPhotoActivity.class);
        ListView list = (ListView) photos.findViewById(R.id.listview);
        // Saving with no picture is refused; on the first round, a picture without a description
        // is refused too.
        click(photos, R.id.bar_right_button2);
        assertEquals("请上传图片", lastToast());
        String[] descs = {"结业典礼", "课堂互动"};
        for (int i = 0; i < descs.length; i++) {
            click(photos, R.id.img_add);
            sheet("相册");
            // Widths 30 and 31 keep the two uploaded pictures distinct.
            fromAlbum(photos, 30 + i, 20);
            if (i == 0) {
                click(photos, R.id.bar_right_button2);
                assertEquals("请添加描述", lastToast());
            }
            type(photos, R.id.tv_describle, descs[i]);
            click(photos, R.id.bar_right_button2);
            int n = i + 1;
            // n is copied into an effectively final local so the lambda can read it.
            waitUntil("photo " + n, () -> list.getAdapter().getCount() == n);
        }
        // A fresh row view from the adapter is tapped; the pager must get, at index 0, the image
        // path stored for the first description.
        tap(list.getAdapter().getView(0, null, list).findViewById(R.id.imgTaolun));
        ArrayList<String> shown = next(ViewPagerActivity.class).getIntent().getStringArrayListExtra("PATH");
        assertEquals(Store.str(server.store.where("wonderful", "wonderful_desc", "结业典礼").get(0), "wonderful_image"), shown.get(0));
        // Deleting the second row needs the dialog's confirmation; afterwards exactly one
        // wonderful record for this uid remains on the server.
        tap(list.getAdapter().getView(1, null, list).findViewById(R.id.tv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitUntil("the deletion", () -> list.getAdapter().getCount() == 1);
        assertEquals(1, server.store.where("wonderful", "uid", Store.str(stored(phone), "uid")).size());
        click(photos, R.id.bar_left_button);
        // The profile row shows the remaining description both on return and after a new sign-in.
        assertEquals("结业典礼", text(p, R.id.tvTao));
        assertEquals("结业典礼", text(profile(signIn(phone, "123456")), R.id.tvTao));
    }

    @Test
    public void theQrCardCarriesTheUid() throws Exception {
        String phone = newUser();
        click(profile(signIn(phone, "123456")), R.id.btn_myzxing);
        Dialog card = ShadowDialog.getLatestDialog();
        // The QR bitmap's pixels are read back and decoded with ZXing; the text must be the
        // pxkuserid: prefix followed by the stored uid.
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.img_zxing)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String code = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("pxkuserid:" + Store.str(stored(phone), "uid"), code);
        assertEquals(phone, text(card.getWindow().getDecorView(), R.id.tvName));
    }
}
