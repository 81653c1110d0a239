/*
 * Lets the user write a report and send it for the id passed in the starting intent. intial sets
 * the title and reads that id. Tapping the right bar button checks the text, then posts the token,
 * the text and the id to the reportFriend endpoint through HttpMethodUtil, which is handed a
 * loading dialog.
 */
package com.beltevan.peixunku.view.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.BaseActivity;
import com.lidroid.xutils.http.RequestParams;

public class JuBaoActivity extends BaseActivity {
	@Bind(R.id.bar_title)
	TextView barTitle;
	@Bind(R.id.ed_input)
	EditText ed_input;
	@Bind(R.id.bar_left_button)
	ImageButton barLeftButton;
	@Bind(R.id.bar_right_button)
	TextView barRightButton;
	@Bind(R.id.bar_right_ivbutton2)
	ImageButton barRightIvbutton2;
	/**
	 * Extra key the starting intent uses for the id later sent as res_id.
	 */
	public static final String bean = "bean";
	String uid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jubao);
		ButterKnife.bind(this);
		intial();
	}

	private void intial() {
		barTitle.setText("举报");
		uid =  getIntent().getStringExtra(bean);
	}
	@OnClick({R.id.bar_left_button, R.id.bar_right_button})
	public void onmClick(View view) {
		switch (view.getId()) {
		case R.id.bar_left_button:
			this.finish();
			break;
		case R.id.bar_right_button:
			// Empty input stops here with a prompt, so no request goes out.
			if(isEmpty(ed_input)){
				showToast("请输入举报内容");
				return;
			}
			reportFriend();
			break;
		default:
			break;
		}

	}

	/**
	 * 举报
	 * */
	private void reportFriend() {

		RequestParams params = new RequestParams();
		params.addBodyParameter("token", userBean.data.token);
		params.addBodyParameter("mark", ed_input.getText().toString());
		params.addBodyParameter("res_id", uid);

		Dialog dialog = DialogUtil.loadingDialog(JuBaoActivity.this, getString(R.string.waiting_load), true);
		new HttpMethodUtil(JuBaoActivity.this, "?s=/UserFriend/reportFriend", params, dialog, new HttpMethodUtil.DataCallBack() {

			// On a result the screen shows a success message and closes; the result text is not
			// read.
			@Override
			public void returnMessage(String result) {
				showToast("举报成功");
				finish();
			}

			// A failure does nothing, so the screen stays open with the typed text.
			@Override
			public void fail(boolean isSuccess) {

			}
		});

	}

}
