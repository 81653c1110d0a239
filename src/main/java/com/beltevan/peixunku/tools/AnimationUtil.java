/*
 * Static helpers that start screens or close them and set the transition with
 * overridePendingTransition right afterwards.
 */
package com.beltevan.peixunku.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.beltevan.peixunku.R;

/**
 * 带切换动画的页面跳转/关闭：新页面淡入，旧页面保持不动（R.anim.keep）
 */
public class AnimationUtil {

    public static void startAnimation2(Activity activity, Intent intent) {
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, R.anim.keep);
    }

    /**
     * Only an Activity can receive a result and set a transition. Any other context starts the
     * intent as a new task, with no result and no animation, and requestCode goes unused.
     */
    public static void startforResultAnimation2(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(android.R.anim.fade_in, R.anim.keep);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Sets only the transition and does not finish the activity, so it belongs right after the
     * caller's own finish().
     */
    public static void finishAnimation(Activity activity, int enterAnim, int exitAnim) {
        activity.overridePendingTransition(enterAnim, exitAnim);
    }
}
