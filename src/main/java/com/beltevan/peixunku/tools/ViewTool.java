/*
 * View helpers: a press-fade touch listener, window dimming, dp-to-pixel conversion, a phone
 * number check and the start of the verification-code countdown.
 */
package com.beltevan.peixunku.tools;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

public class ViewTool {

    /**
     * 按下时半透明，松开恢复（不消费事件，点击照常）
     */
    public static class OnTouchListener_view_transparency implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setAlpha(0.5f);
                    break;
                case MotionEvent.ACTION_UP:
                // CANCEL also restores full opacity, so a press that turns into a scroll does not
                // leave the view faded.
                case MotionEvent.ACTION_CANCEL:
                    v.setAlpha(1f);
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    /**
     * 设置窗口透明度（弹出PopupWindow时变暗，关闭时恢复为1）
     */
    public static void backgroundAlpha(Activity activity, float alpha) {
        // Changing the window's alpha fades the whole activity window. Values run from 0
        // (invisible) to 1 (opaque).
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 1.5 dp at
        // density 3 gives 4.5 + 0.5 = 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        // Same result as dip2px under a second name.
        return dip2px(context, dp);
    }

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean matePhoneNumber(String phone) {
        // The second digit must be 3 to 9, so "12345678901" fails while "13800000000" passes.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 获取验证码后按钮开始60秒倒计时
     */
    public static void updateCode(Button button) {
        // 60,000 ms with 1,000 ms ticks. Each call starts a new, separate timer.
        new MyCount(60000, 1000, button).start();
    }
}
