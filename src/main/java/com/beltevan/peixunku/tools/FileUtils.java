/*
 * Stores images on the device. It builds folder paths under external storage, shrinks and
 * JPEG-encodes photos into a given folder under a time-based name, and renders drawable resources
 * into PNG files in the app cache. Both writers end in save(), which compresses a bitmap into a
 * file and closes the stream; ImageUtils also writes through save().
 */
package com.beltevan.peixunku.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.beltevan.peixunku.common.FinalVarible;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * SD卡根目录下的 name 目录（不存在时创建），以"/"结尾
     */
    public static String getRootFilePath(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), name);
        // mkdirs returns false when the folder already exists; the result is not checked, so the
        // path is returned either way.
        dir.mkdirs();
        // The trailing separator lets callers append a bare file name, as getTakePhotoPath does.
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 拍照保存路径，同一个name总是得到同一路径（拍照前后各取一次）
     */
    public static String getTakePhotoPath(String name) {
        return getRootFilePath(FinalVarible.PATH) + name + ".jpg";
    }

    /**
     * 把大图缩小（最长边不超过1280）并压缩成jpg保存到dir，返回新文件路径
     */
    public static String convert2Save(String srcPath, String dir) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the size
        // can be checked cheaply before the real decode.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, opts);
        int sample = 1;
        // The sample size doubles until the longer side fits. For example, 4000x3000 gives 4000/1
        // and then 4000/2=2000, both above 1280, then 4000/4=1000, so the sample is 4 and the
        // decoded bitmap is about 1000x750.
        while (Math.max(opts.outWidth, opts.outHeight) / sample > 1280) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, opts);
        // For an unreadable file the bounds pass reports no usable size, so the loop stays at 1
        // and this full decode returns null.
        if (bitmap == null) {
            throw new IOException("not an image: " + srcPath);
        }
        new File(dir).mkdirs();
        // The name is the current time in milliseconds, so the caller gets a new file on each call
        // instead of overwriting the source.
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        save(bitmap, out, Bitmap.CompressFormat.JPEG, 80);
        // Frees the pixel memory once the file is written; the bitmap must not be drawn after
        // this.
        bitmap.recycle();
        return out.getAbsolutePath();
    }

    /**
     * 把图片资源写成png文件（分享时用），返回路径，失败为null
     */
    public static String Drawable2File(Context context, int resId) {
        File out = new File(context.getCacheDir(), "res_" + resId + ".png");
        // The PNG is cached per resource id, so later calls return the existing file without
        // drawing again.
        if (out.exists()) {
            return out.getAbsolutePath();
        }
        Drawable drawable = context.getResources().getDrawable(resId);
        // Some drawables, such as plain colors, report no intrinsic size (a value of 0 or less);
        // these are drawn at 100x100.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 100;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 100;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Drawable.draw paints into its bounds, so the bounds must match the bitmap or the image
        // would be empty or clipped.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        try {
            save(bitmap, out, Bitmap.CompressFormat.PNG, 100);
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The stream is closed in finally even if compress throws. Quality is passed through to
     * Bitmap.compress: 80 for resized photos, 100 for PNG and gallery saves.
     */
    static void save(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) throws IOException {
        FileOutputStream fos = new FileOutputStream(file);
        try {
            bitmap.compress(format, quality, fos);
        } finally {
            fos.close();
        }
    }
}
