// Stand-in for ShareSDK (not rebuilt): hands out Platforms that log what would be shared.
package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

public class ShareSDK {
    public static void initSDK(Context context) {
        Log.i("ShareSDK", "initSDK " + context.getPackageName());
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
