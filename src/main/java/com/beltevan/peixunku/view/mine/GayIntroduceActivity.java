/*
 * Shows the user's one-line introduction, taken from the "bean" string extra, in an input field
 * that intial() makes read-only, with the save button hidden. The views are filled in by xUtils
 * injection in onCreate, so intial() must run after ViewUtils.inject. When the save button is
 * tapped, onmClick checks the text and calls modify. modify posts the text with the user's token,
 * and only a success callback changes shared state: it updates userBean, persists it, and
 * broadcasts the new text before closing.
 */
package com.beltevan.peixunku.view.mine;

import android.app.Dialog;
import android.os.Bundle;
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

public class GayIntroduceActivity extends BaseActivity {
	@ViewInject(R.id.bar_title)
	TextView bar_title;
	@ViewInject(R.id.bar_right_button2)
	TextView bar_right_button2;
	@ViewInject(R.id.ed_input)
	EditText ed_input;
	@ViewInject(R.id.tv_max)
	TextView tv_max;
	public static final String bean="bean";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addtintrduce_layout);
		// The @ViewInject fields stay null until this call, so it has to come before intial().
		ViewUtils.inject(this);
		intial();
	}
	private void intial() {
		bar_title.setText("一句话介绍");
		bar_right_button2.setOnTouchListener(new ViewTool.OnTouchListener_view_transparency());
		tv_max.setVisibility(View.GONE);
		// The extra is optional; without it the field keeps whatever text the layout gives it.
		if(getIntent().getStringExtra(bean)!=null){
			ed_input.setText(getIntent().getStringExtra(bean));
		}
		// Disabling the field and hiding the save button leaves the screen view-only, so the save
		// branch in onmClick only runs if the button is made visible again.
		ed_input.setEnabled(false);
		bar_right_button2.setVisibility(View.GONE);
	}

	@OnClick({ R.id.bar_left_button, R.id.bar_right_button2 })
	public void onmClick(View v) {
		switch (v.getId()) {
		case R.id.bar_left_button:
			finish();
			break;
		case R.id.bar_right_button2:
			// Empty input shows a toast and sends no request.
			if (!isEmpty(ed_input)) {
				modify(ed_input.getText().toString());
			} else {
				showToast("内容不能为空");
			}
			break;
		
		}
	}

	/** 请求Http **/
	private void modify(final String desc) {
		final RequestParams params = new RequestParams();
		params.addBodyParameter("token", userBean.data.token);
		params.addBodyParameter("desc", desc);

		// The loading dialog is passed to HttpMethodUtil along with the endpoint, the body
		// parameters and the callback.
		Dialog dialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
		new HttpMethodUtil(this, "?s=/User/userEditInfo", params, dialog, new HttpMethodUtil.DataCallBack() {

			@Override
			public void returnMessage(String jsonString) {
				// The local user copy changes only after the server reports success; it is then
				// saved, and listeners tagged "EVENT_BUS_ADD_INTRODUCE" receive the new text
				// before the screen closes.
				userBean.data.setDesc(desc);
				saveUser();
				showToast(getString(R.string.setting_success));
				EventBus.getDefault().post(desc, "EVENT_BUS_ADD_INTRODUCE");
				finish();
			}

			// On failure nothing is updated and the activity stays open.
			@Override
			public void fail(boolean b) {

			}
		});
	}
}
