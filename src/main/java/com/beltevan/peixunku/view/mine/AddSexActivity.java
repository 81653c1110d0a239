/*
 * Lets the user choose a gender with two radio buttons and saves it to the server. The cached
 * value decides which button starts checked. Save sends "1" for radioboy or "2" otherwise to
 * userEditInfo with the token. On success the cached user is updated, saveUser is called, the
 * value is posted on the EVENT_BUS_ADD_SEX tag and the screen closes.
 */
package com.beltevan.peixunku.view.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.BaseActivity;
import com.lidroid.xutils.http.RequestParams;

import org.simple.eventbus.EventBus;

public class AddSexActivity extends BaseActivity {
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    Button barRightButton;
    @Bind(R.id.bar_right_button2)
    TextView barRightButton2;
    @Bind(R.id.fengeline)
    View fengeline;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.radioboy)
    RadioButton radioboy;
    @Bind(R.id.radiogirl)
    RadioButton radiogirl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addsex);
        // Binding needs the inflated layout, so it follows setContentView, and it must precede
        // intail, which reads barTitle and the radio buttons.
        ButterKnife.bind(this);
        intail();
    }

    private void intail() {
        barTitle.setText("性别");

        // Any cached value other than "1" checks radiogirl, so one of the two buttons always
        // starts checked.
        if (userBean.data.sex.equals("1")) {
            radioboy.setChecked(true);
        } else {
            radiogirl.setChecked(true);
        }

    }

    @OnClick({R.id.bar_left_button, R.id.bar_right_button2})
    public void onmClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.bar_right_button2:
                // Only the two values "1" and "2" can be sent: anything not radioboy counts as
                // "2".
                if (radioboy.isChecked()) {
                    modify("1");
                } else {
                    modify("2");
                }
                break;

        }
    }

    private void modify(final String sex) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("sex", sex);
        Dialog dialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/User/userEditInfo", params, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String message) {
                // The cached sex changes only in the success callback, after the server has
                // accepted the new value.
                userBean.data.setSex(sex);
                saveUser();
                EventBus.getDefault().post(sex, "EVENT_BUS_ADD_SEX");
                // Unlike the other edit screens, no confirmation toast is shown before closing.
                finish();
            }

            @Override
            public void fail(boolean isfail) {

            }
        });
    }
}
