/*
 * Bare dialog whose whole content is a view supplied by the caller. builder(width) creates the
 * Dialog and keeps the width, setView sets the content, and show() displays it at that width with
 * wrapped height. builder must be called before the other methods.
 */
package com.beltevan.peixunku.tools;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 内容由调用者提供的对话框：builder(宽度) → setView → show
 */
public class AlertDialog2 {
    private Context context;
    private Dialog dialog;
    private int width;

    public AlertDialog2(Context context) {
        this.context = context;
    }

    /**
     * @param width 窗口宽度，如 ViewGroup.LayoutParams.WRAP_CONTENT
     */
    public AlertDialog2 builder(int width) {
        this.width = width;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public AlertDialog2 setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog2 setView(View view) {
        dialog.setContentView(view);
        return this;
    }

    public void show() {
        dialog.show();
        // The width stored by builder is applied only after show().
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        // Checking first makes dismiss() harmless when the dialog is already closed.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
