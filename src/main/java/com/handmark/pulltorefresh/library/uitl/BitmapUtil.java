/*
 * Image helpers for picked photos. One decodes a gallery Uri at a power-of-two sample size, one
 * writes a bitmap to a JPEG file, and one hands files over 500 KB to FileUtils for a saved copy.
 * Each catches any exception, prints it and returns null.
 */
package com.handmark.pulltorefresh.library.uitl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.beltevan.peixunku.tools.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class BitmapUtil {

    /**
     * 图片的长边最多这么多像素
     */
    private static final int MAX_SIDE = 1280;

    /**
     * 从相册返回的 Intent 里读出图片，按长边不超过 MAX_SIDE 缩小采样。读不到返回 null。
     * cacheDir 是调用方随后保存的目录，这里只读不写。
     */
    public static Bitmap getBitmapByIMG(Context context, Intent data, String cacheDir) {
        if (data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only pass: it fills outWidth and outHeight without allocating pixels, and it
            // uses up the stream, so the real decode below reopens the Uri.
            options.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            // Doubles until the long side divided by sample fits: for 4000x3000, 4000/2 = 2000 is
            // still over 1280, then 4000/4 = 1000 fits, so sample is 4 and the bitmap is about
            // 1000x750.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 把图片存成 dir/name 的 jpg，失败返回 null
     */
    public static File save_BitmapToFile(Bitmap bitmap, String dir, String name) {
        File file = new File(dir, name);
        try {
            // Creates dir first, because FileOutputStream fails when the parent directory is
            // missing.
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 判断图片是否是大图：超过 500K 的压缩存到根目录下的 dirName 文件夹，返回新路径；
     * 不超过的返回原路径；出错返回 null
     */
    public static String checkLength(String path, String dirName) {
        try {
            File file = new File(path);
            // The limit is 500*1024 = 512000 bytes; a file of exactly that size, a directory or a
            // missing path returns path unchanged.
            if (file.exists() && file.isFile() && file.length() > 500 * 1024) {
                path = FileUtils.convert2Save(path, FileUtils.getRootFilePath(dirName));
            }
        } catch (Exception e) {
            e.printStackTrace();
            path = null;
        }
        return path;
    }
}
