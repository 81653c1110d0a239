/*
 * Shows toasts with a custom layout while keeping the look of the platform's default toast. The
 * constructor builds a toast that is never shown, only to read its vertical offset and background.
 * Each initToast call inflates R.layout.toast, fills its message text, places it at the bottom
 * with that offset, puts the saved background on it and shows it.
 */
package com.beltevan.peixunku.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beltevan.peixunku.R;

public class ToastView {

    private Context context;
    private LayoutInflater inflater;
    private Drawable drawable;
    private int y;

    public ToastView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Created only to read the default offset and background; this toast is never shown.
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        LinearLayout toastview = (LinearLayout) toast.getView();
        y = toast.getYOffset();
        // getView() can return null, and then drawable stays null. setBackgroundDrawable(null)
        // later leaves the custom view with no background.
        drawable = toastview == null ? null : toastview.getBackground();
    }

    /**
     * 设置自定义toast显示 string类型
     *
     * @param s
     * @param time
     */
    public void initToast(String s, int time) {

        View toastRoot = inflater.inflate(R.layout.toast, null);
        TextView textView = (TextView) toastRoot.findViewById(R.id.message);

        textView.setText(s);
        Toast toastStart = new Toast(context);
        toastStart.setGravity(Gravity.BOTTOM, 0, y);
        // time is passed straight to Toast.setDuration, so it should be Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        toastStart.setDuration(time);
        toastStart.setView(toastRoot);

        toastRoot.setBackgroundDrawable(drawable);
        toastStart.show();
    }

    /**
     * 设置自定义toast显示 直接从资源文件获取字符串 int类型
     *
     * @param s
     * @param time
     */
    public void initToast(int s, int time) {
        View toastRoot = inflater.inflate(R.layout.toast, null);
        TextView textView = (TextView) toastRoot.findViewById(R.id.message);

        // The int overload of setText resolves a string resource id rather than printing the
        // number.
        textView.setText(s);
        Toast toastStart = new Toast(context);
        toastStart.setGravity(Gravity.BOTTOM, 0, y);
        toastStart.setDuration(time);
        toastStart.setView(toastRoot);

        toastRoot.setBackgroundDrawable(drawable);
        toastStart.show();
    }
}
