// Stand-in for xUtils' BitmapUtils: display(ImageView, uri) loads an http(s) URL, a file:// URI
// or a plain file path off the main thread, scaled down to about the screen size, and sets
// it on the main thread unless the view has been given another uri meanwhile.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.lidroid.xutils.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike xUtils, nothing is cached in memory or on disk, so each display call reads and decodes
 * its source again. A failed load leaves the view's current image as it is, with no loading or
 * failure image.
 */
public class BitmapUtils {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();
    private final int maxSide;

    public BitmapUtils(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        maxSide = Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    public void display(final ImageView view, final String uri) {
        pending.put(view, uri);
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(uri);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null && uri.equals(pending.get(view))) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private Bitmap load(String uri) {
        try {
            InputStream in = uri.startsWith("http://") || uri.startsWith("https://")
                    ? new URL(uri).openStream()
                    : new FileInputStream(uri.startsWith("file://") ? uri.substring(7) : uri);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            byte[] data = bytes.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > maxSide) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (IOException e) {
            LogUtils.e("BitmapUtils " + uri + ": " + e);
            return null;
        }
    }
}
