/*
 * Writes a bitmap at full JPEG quality into the public Pictures folder under a millisecond-time
 * name, then broadcasts a media scan so gallery apps list the new file.
 */
package com.beltevan.peixunku.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class ImageUtils {

    /**
     * 把图片存到相册（Pictures目录）并通知媒体库扫描
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // A null bitmap is ignored without any feedback to the caller.
        if (bmp == null) {
            return;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            FileUtils.save(bmp, file, Bitmap.CompressFormat.JPEG, 100);
        } catch (IOException e) {
            e.printStackTrace();
            // If the write fails, the scan broadcast is skipped.
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
