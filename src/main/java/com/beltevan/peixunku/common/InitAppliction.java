/*
 * Application entry point. onCreate stores this object in a static field, creates one shared Gson,
 * configures the global ImageLoader and builds one DisplayImageOptions. Other code reaches these
 * through getInstance(), so the getters return values only after the application has been created.
 * The two preference getters open private SharedPreferences files named by FinalVarible constants.
 */
package com.beltevan.peixunku.common;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 程序入口：初始化图片加载器，提供全局的Gson、图片显示参数和SharedPreferences
 */
public class InitAppliction extends Application {
    /**
     * Set in onCreate and null before it runs.
     */
    private static InitAppliction instance;
    private DisplayImageOptions options;
    private Gson gson;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        gson = new Gson();
        // Loader threads run at NORM_PRIORITY - 2 = 3, and the disk cache is capped at 50 * 1024 *
        // 1024 = 52,428,800 bytes. Memory keeps only one decoded size per image.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheSize(50 * 1024 * 1024)
                .build());
        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, which halves bitmap
        // memory but drops alpha.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public static InitAppliction getInstance() {
        return instance;
    }

    public DisplayImageOptions getOptions() {
        return options;
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * 保存当前用户信息
     */
    public SharedPreferences getUser_share() {
        return getSharedPreferences(FinalVarible.USER_SHARE, MODE_PRIVATE);
    }

    public SharedPreferences getBase_share() {
        return getSharedPreferences(FinalVarible.BASE_SHARE, MODE_PRIVATE);
    }
}
