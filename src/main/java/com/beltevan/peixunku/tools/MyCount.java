/*
 * A countdown timer that ties a button's enabled state and label to the remaining time.
 */
package com.beltevan.peixunku.tools;

import android.os.CountDownTimer;
import android.widget.Button;

import com.beltevan.peixunku.R;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复
 */
public class MyCount extends CountDownTimer {
    /**
     * The timer holds the button and updates it on every tick until onFinish.
     */
    private Button button;

    public MyCount(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division truncates. For example, 59,400 ms left shows 59.
        button.setText(button.getContext().getString(R.string.tools_code_wait, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(R.string.tools_code_again);
    }
}
