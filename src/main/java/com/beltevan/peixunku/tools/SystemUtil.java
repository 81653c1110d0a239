/*
 * Small system helpers: deciding when and how to hide the soft keyboard, opening a URL in a
 * browser, and reading the app's version name.
 */
package com.beltevan.peixunku.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SystemUtil {

    /**
     * 焦点在输入框而点击落在输入框外时需要收起键盘
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Only EditText focus counts; for any other view the keyboard is left alone.
        if (!(v instanceof EditText)) {
            return false;
        }
        int[] l = new int[2];
        v.getLocationInWindow(l);
        float x = event.getX();
        float y = event.getY();
        // Returns true when the point lies outside the view's window rectangle; the edges count as
        // inside. For example, with an EditText at (100,200) sized 300x80, a touch at (50,250) has
        // x < 100, so the method returns true.
        return x < l[0] || x > l[0] + v.getWidth() || y < l[1] || y > l[1] + v.getHeight();
    }

    public static void hideSoftInput(IBinder token, Context context) {
        // A null window token is ignored. HIDE_NOT_ALWAYS does not close a keyboard that was
        // opened explicitly with SHOW_FORCED.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 用浏览器打开网址
     */
    public static void loadbrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-Activity context, such as the Application, needs
        // NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * @return 当前版本名（versionName），取不到时为""
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
