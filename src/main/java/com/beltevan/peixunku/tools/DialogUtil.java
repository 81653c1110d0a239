/*
 * Dialog helpers. The static loadingDialog is already showing when returned, and the caller closes
 * it, as MHandler does. The instance method is an exit prompt bound to the Activity given to the
 * constructor. It shows the item_caogao layout in an AlertDialog2 and reports confirmation on the
 * default EventBus.
 */
package com.beltevan.peixunku.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.beltevan.peixunku.R;

import org.simple.eventbus.EventBus;

public class DialogUtil {
    private Activity activity;

    public DialogUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * 显示加载框并返回（已在显示中），msg为空时只显示进度圈
     */
    public static Dialog loadingDialog(Context context, String msg, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.tools_loading_dialog, null);
        TextView tv = (TextView) view.findViewById(R.id.tools_loading_msg);
        // Null or empty text hides the message view.
        if (msg == null || msg.length() == 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(msg);
        }
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // cancelable decides only the back key, since the next line stops outside touches from
        // closing it.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * 退出程序提示，确定后发出 "exit"，所有页面关闭
     */
    public void showInfoExit() {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_caogao, null);
        ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.tools_exit_app);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the prompt is only as wide as its content.
        final AlertDialog2 dialog = new AlertDialog2(activity).builder(-2).setCancelable(true).setView(view);
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Posts an empty string with the tag "exit"; only subscribers to that tag react.
                EventBus.getDefault().post("", "exit");
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
