/*
 * Edits the text describing the user's courses, with a 500-character counter. The input is
 * prefilled from the cached course_desc. Save sends non-empty text with the token to
 * userCourseDesc. On success the cache is updated, saveUser runs, a toast confirms, and the text
 * is posted on the EVENT_BUS_ADD_TESHE tag before the activity finishes.
 */
package com.beltevan.peixunku.view.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.tools.ViewTool;
import com.beltevan.peixunku.view.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import org.simple.eventbus.EventBus;

public class AddTesheActivity extends BaseActivity {
    @ViewInject(R.id.bar_title)
    TextView bar_title;
    @ViewInject(R.id.bar_right_button2)
    TextView bar_right_button2;


    @ViewInject(R.id.tv_max)
    TextView tv_max;
    @ViewInject(R.id.ed_input)
    EditText ed_input;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addteshe_layout);
        // xUtils fills the @ViewInject fields and hooks onmClick; intial depends on those fields
        // already being set.
        ViewUtils.inject(this);
        intial();
    }

    private void intial() {
        //设置title
        bar_title.setText(getString(R.string.kecheng_teshe));

        //View透明效果
        bar_right_button2.setOnTouchListener(new ViewTool.OnTouchListener_view_transparency());


        ed_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Past 500 characters a toast is shown, but the counter still updates and goes
                // negative, e.g. 505 characters shows -5/500.
                if (s.length() > 500) {
                    showToast(R.string.comment_max);
                }
                int shenyu = 500 - s.length();
                tv_max.setText(shenyu + "/500");
            }
        });
        // Prefilling after the watcher is attached makes the counter reflect the stored text at
        // once; stored text over 500 characters also raises the toast.
        ed_input.setText(userBean.data.course_desc);
    }

    @OnClick({R.id.bar_left_button, R.id.bar_right_button2})
    public void onmClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.bar_right_button2:
                // Blank input is refused with a toast and no request is sent.
                if (!isEmpty(ed_input)) {
                    modify(ed_input.getText().toString());
                } else {
                    showToast("内容不能为空");
                }
                break;

        }
    }

    private void modify(final String course_desc) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("course_desc", course_desc);
        Dialog dialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/User/userCourseDesc", params, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String message) {
                // The cache is updated only when the request reports success, keeping local data
                // in step with the server.
                userBean.data.setCourse_desc(course_desc);
                saveUser();
                showToast(getString(R.string.setting_success));
                // Listeners tagged EVENT_BUS_ADD_TESHE receive the saved string as the event.
                EventBus.getDefault().post(course_desc, "EVENT_BUS_ADD_TESHE");
                finish();
            }

            @Override
            public void fail(boolean isfail) {

            }
        });
    }
}
