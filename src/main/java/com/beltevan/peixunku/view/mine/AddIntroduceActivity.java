/*
 * Edits the user's one-line introduction. The input is prefilled with the cached desc, and a
 * watcher shows how many of 30 characters remain. The save button posts the text with the token to
 * userEditInfo. Only after a successful reply does the cached user get the new desc and saveUser
 * run. The text is then posted as a tagged EventBus event and the activity closes.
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

public class AddIntroduceActivity extends BaseActivity {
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
        setContentView(R.layout.activity_addtintrduce_layout);
        // xUtils fills the @ViewInject fields and hooks the @OnClick method here, so this must
        // come after setContentView and before intial touches bar_title or ed_input.
        ViewUtils.inject(this);
        intial();
    }

    private void intial() {
        //设置title
        bar_title.setText("一句话介绍");

        //View透明效果
        bar_right_button2.setOnTouchListener(new ViewTool.OnTouchListener_view_transparency());


        ed_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged (CharSequence s,int start,int count, int after){
            }
            @Override
            public void onTextChanged (CharSequence s,int start, int before,int count){
            }
            @Override
            public void afterTextChanged (Editable s){
                // Above 30 characters only a toast is shown and the counter keeps its last value;
                // otherwise it shows what remains, e.g. 12 characters gives 18/30.
                if(s.length()>30){
                    showToast(R.string.comment_max);
                }else{
                    int shenyu=30-s.length();
                    tv_max.setText(shenyu+"/30");
                }
            }
        });

        // Set after the watcher is attached, so afterTextChanged runs at once and the counter
        // reflects the prefilled text.
        ed_input.setText(userBean.data.desc);
    }

    @OnClick({R.id.bar_left_button,R.id.bar_right_button2})
    public void onmClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.bar_right_button2:
                // Blank input shows a toast and sends no request.
                if (!isEmpty(ed_input)) {
                    modify(ed_input.getText().toString());
                } else {
                    showToast("内容不能为空");
                }
                break;

        }
    }

    private void modify(final String desc) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("desc", desc);
        Dialog dialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/User/userEditInfo", params, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String message) {
                // The cached user changes only inside the success callback, so a request that does
                // not succeed leaves the old desc in place.
                userBean.data.setDesc(desc);
                saveUser();
                showToast(getString(R.string.setting_success));
                // Subscribers registered for the EVENT_BUS_ADD_INTRODUCE tag receive the new text
                // as the event.
                EventBus.getDefault().post(desc, "EVENT_BUS_ADD_INTRODUCE");
                finish();
            }

            @Override
            public void fail(boolean isfail) {

            }
        });
    }
}
