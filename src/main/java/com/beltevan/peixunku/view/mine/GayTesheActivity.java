/*
 * Shows the user's course features as read-only text. The field starts with the stored course_desc
 * from userBean and is replaced by the "bean" string extra when one is given. Views are injected
 * by xUtils before intial() runs. When the save button is tapped, onmClick checks the text and
 * calls modify, which posts it with the user's token; only on success is the local user copy
 * updated, saved and broadcast before the screen closes.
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
import com.beltevan.peixunku.view.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import org.simple.eventbus.EventBus;

public class GayTesheActivity extends BaseActivity {
	public static final String bean="bean";
	@ViewInject(R.id.bar_title)
	TextView bar_title;
	@ViewInject(R.id.bar_right_button2)
	TextView bar_right_button2;
	@ViewInject(R.id.ed_input)
	EditText ed_input;
	@ViewInject(R.id.tv_max)
	TextView tv_max;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addteshe_layout);
		// Injection has to come before intial(), because it fills the fields that intial() uses.
		ViewUtils.inject(this);
		intial();
	}

	private void intial() {
		bar_title.setText(getString(R.string.kecheng_teshe));
		tv_max.setVisibility(View.GONE);
		bar_right_button2.setVisibility(View.GONE);
		// Disabling input and hiding the save button leaves the screen view-only.
		ed_input.setEnabled(false);
		ed_input.setText(userBean.data.course_desc);
		// When the extra is present it overrides the stored value set just above.
		if(getIntent().getStringExtra(bean)!=null){
			ed_input.setText(getIntent().getStringExtra(bean));
		}
	}

	@OnClick({ R.id.bar_left_button, R.id.bar_right_button2 })
	public void onmClick(View v) {
		switch (v.getId()) {
		case R.id.bar_left_button:
			finish();
			break;
		case R.id.bar_right_button2:
			if (!isEmpty(ed_input)) {
				modify(ed_input.getText().toString());
			} else {
				// Empty input shows a toast and sends no request.
				showToast("内容不能为空");
			}
			break;
		}
	}

	/** 修改Http **/
	private void modify(final String course_desc) {

		final RequestParams params = new RequestParams();
		params.addBodyParameter("token", userBean.data.token);
		params.addBodyParameter("course_desc", course_desc);
		Dialog dialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
		new HttpMethodUtil(this, "?s=/User/userCourseDesc", params, dialog, new HttpMethodUtil.DataCallBack() {
			@Override
			public void returnMessage(String arg) {
				// The local copy changes only after the server reports success; it is then
				// persisted, and listeners tagged "EVENT_BUS_ADD_TESHE" receive the new text.
				userBean.data.setCourse_desc(course_desc);
				saveUser();
				showToast(getString(R.string.setting_success));
				EventBus.getDefault().post(course_desc, "EVENT_BUS_ADD_TESHE");
				finish();
			}

			// On failure nothing is updated and the activity stays open.
			@Override
			public void fail(boolean arg) {

			}
		});
	}
}
