/*
 * Centred dialog with an optional title, message, custom view and two buttons, built fluently.
 * builder() inflates the layout and creates the Dialog, so it must run before the setters and
 * show(). Each setter fills one part and makes it visible. show() sizes the window to 85% of the
 * screen width.
 */
package com.beltevan.peixunku.tools;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.beltevan.peixunku.R;

/**
 * 标题、内容（文字或自定义View）加确定/取消按钮的对话框，点按钮后先回调再关闭
 */
public class AlertDialog {
    private Context context;
    private Dialog dialog;
    private TextView txt_title;
    private TextView txt_msg;
    private FrameLayout lay_view;
    private Button btn_neg;
    private Button btn_pos;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.tools_alert_dialog, null);
        txt_title = (TextView) view.findViewById(R.id.tools_alert_title);
        txt_msg = (TextView) view.findViewById(R.id.tools_alert_msg);
        lay_view = (FrameLayout) view.findViewById(R.id.tools_alert_view);
        btn_neg = (Button) view.findViewById(R.id.tools_alert_neg);
        btn_pos = (Button) view.findViewById(R.id.tools_alert_pos);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // A transparent window background lets only the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        txt_title.setText(title);
        txt_title.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txt_msg.setText(msg);
        txt_msg.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setView(View view) {
        // Removes any earlier view, so only the last view passed is shown.
        lay_view.removeAllViews();
        lay_view.addView(view);
        lay_view.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(btn_pos, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(btn_neg, text, listener);
        return this;
    }

    /**
     * Shared by both buttons. The listener may be null, in which case the button only closes the
     * dialog.
     */
    private void setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs while the dialog is still showing; the dialog is
                // dismissed after it returns.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
        // The width is 85% of the screen width in pixels, cut to an int: 1080 px gives 918.
        dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
