/*
 * Builds a Toast that shows the text in the custom toast layout; the caller calls show().
 */
package com.beltevan.peixunku.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.beltevan.peixunku.R;

/**
 * 使用 toast 布局的提示，调用者自己 show()
 */
public class CustomToast {

    public static Toast makeText(Context context, String text, int duration) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast, null);
        ((TextView) view.findViewById(R.id.message)).setText(text);
        // The Toast uses the application context, while the layout is inflated with the context
        // passed in.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(duration);
        return toast;
    }

    public static Toast makeText(Context context, int resId, int duration) {
        // Resolves the string resource, then uses the text overload.
        return makeText(context, context.getString(resId), duration);
    }
}
