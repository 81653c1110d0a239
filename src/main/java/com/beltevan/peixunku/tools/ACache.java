/*
 * Persistent string cache with one file per key in the app's files/ACache directory. get() hands
 * out one shared instance per directory path from a static map, so all callers share one object
 * and its lock. put, getAsString and remove are synchronized on that lock, and values are written
 * and read whole as UTF-8 bytes.
 */
package com.beltevan.peixunku.tools;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 本地持久缓存：每个key一个文件，保存在应用 files/ACache 目录下（清除缓存不会丢失登录信息）
 */
public class ACache {
    private static final Map<String, ACache> INSTANCES = new HashMap<String, ACache>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // Creates the directory if it is missing; later reads and writes rely on it existing.
        dir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getFilesDir(), "ACache");
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        // The file name is the decimal hashCode of the key, so the key text itself is not stored.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public synchronized void put(String key, String value) {
        // Storing null deletes the entry instead of writing a file.
        if (value == null) {
            remove(key);
            return;
        }
        try {
            FileOutputStream out = new FileOutputStream(file(key));
            try {
                out.write(value.getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return 没有缓存时为null
     */
    public synchronized String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try {
            FileInputStream in = new FileInputStream(f);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                // Reads in 8 KB chunks until end of file, so values of any length come back whole.
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // A read error also gives null, the same as a missing entry.
            e.printStackTrace();
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        // Returns false when no such file existed.
        return file(key).delete();
    }
}
