/*
 * Registration screen that checks the phone and password fields, requests an SMS verification code
 * and then submits the account. Every button click arrives at onClick, which dispatches by view
 * id. The code button runs checkALL_step and, only if it passes, records the trimmed phone,
 * updates the button and calls getCode. The submit button runs checkALL_step1, which also requires
 * a non-empty code field, before register. Both requests go through HttpMethodUtil with a loading
 * dialog, and a successful registration shows a toast and closes the screen.
 */
package com.beltevan.peixunku.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.tools.MyCount;
import com.beltevan.peixunku.tools.Validator;
import com.beltevan.peixunku.tools.ViewTool;
import com.lidroid.xutils.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 * 
 */
public class RegisterActivity extends BaseFragmentActivity {
	private ImageButton bar_left_button;
	private TextView bar_right_button;
	private EditText register_phone;
	private EditText register_pwd, register_pwd_again;
	private EditText register_verifycode;
	private Button btn_register_verifycode;
	private Button register_submit;
	private String tel;
	private String TAG=RegisterActivity.class.getSimpleName();
	private String securityCode = "";// 验证码
	/**
	 * Holds the "data" string from the sendSms response; stays "" until a code request succeeds
	 * and parses.
	 */
	private String code = "";
	/**
	 * Cancelled in onDestroy only when it is non-null.
	 */
	private MyCount myCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initHeaderBar(getString(R.string.register), R.drawable.img_back, -1, null);
		initWidget();

	}

	@Override
	public void initWidget() {
		super.initWidget();
		register_phone = (EditText) findViewById(R.id.register_phone);
		bar_right_button = (TextView) findViewById(R.id.bar_right_button);
		// The right side of the header bar is hidden on this screen.
		bar_right_button.setVisibility(View.GONE);
		register_pwd = (EditText) findViewById(R.id.register_pwd);
		register_pwd_again = (EditText) findViewById(R.id.register_pwd_again);
		register_verifycode = (EditText) findViewById(R.id.register_verifycode);
		btn_register_verifycode = (Button) findViewById(R.id.btn_register_verifycode);
		register_submit = (Button) findViewById(R.id.register_submit);

		bar_left_button = (ImageButton) findViewById(R.id.bar_left_button);
		setTouch(bar_left_button);
		// Both buttons report to this activity's onClick, which tells them apart by view id.
		btn_register_verifycode.setOnClickListener(this);
		register_submit.setOnClickListener(this);

	}

	/**
	 * Full check before submitting: the same rules as checkALL_step in the same order, plus a
	 * non-empty verification code field, stopping at the first failure. Example: a valid phone
	 * with password "abc12" fails the six-character check and shows its toast, so the code field
	 * is never looked at.
	 */
	private boolean checkALL_step1() {
		if (Validator.checkIsNull(this, register_phone, getString(R.string.phone_wrong))) {
			return false;
		} else {
			if (!ViewTool.matePhoneNumber(register_phone.getText().toString())) {
				showToast("请输入正确的电话号码格式");
				return false;
			} else if (Validator.checkIsNull(this, register_pwd, getString(R.string.passwod_wrong))) {
				showToast("密码不能为空");
				return false;
			} else if (register_pwd.getText().toString().length() < 6) {
				showToast("密码长度不够");
				return false;
			} else if (!register_pwd.getText().toString().equals(register_pwd_again.getText().toString())) {
				showToast("两次密码不一致");
				return false;
			} else if (isEmpty(register_verifycode)) {
				showToast("请获取验证码");
				return false;
			} else {
				return true;
			}

		}

	}

	/**
	 * Check run before asking for a code: the phone must be present and well formed, and the
	 * password at least six characters and equal to its confirmation. The code field is not
	 * required yet.
	 */
	private boolean checkALL_step() {
		if (Validator.checkIsNull(this, register_phone, getString(R.string.phone_wrong))) {
			return false;
		} else {
			if (!ViewTool.matePhoneNumber(register_phone.getText().toString())) {
				showToast("请输入正确的电话号码格式");
				return false;
			} else if (Validator.checkIsNull(this, register_pwd, getString(R.string.passwod_wrong))) {
				showToast("密码不能为空");
				return false;
			} else if (register_pwd.getText().toString().length() < 6) {
				showToast("密码长度不够");
				return false;
			} else if (!register_pwd.getText().toString().equals(register_pwd_again.getText().toString())) {
				showToast("两次密码不一致");
				return false;
			} else {
				return true;
			}

		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.bar_left_button:
			finish();
			break;
		case R.id.btn_register_verifycode:
			// Validation comes first, so an invalid form neither changes the button nor sends an
			// SMS request.
			if (checkALL_step()) {
				tel = register_phone.getText().toString().trim();
				ViewTool.updateCode(btn_register_verifycode);
				getCode();
			} 
			break;
		case R.id.register_submit:
			if (checkALL_step1()) {
				register();
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (myCount != null){
			myCount.cancel();
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	/**
	 * 注册
	 */
	private void register() {
		// Sends both password fields, the SMS code and a fixed status of "android"; the phone is
		// read from the field again here.
		RequestParams params = new RequestParams();
		params.addBodyParameter("phone", register_phone.getText().toString());
		params.addBodyParameter("password", register_pwd.getText().toString());
		params.addBodyParameter("re_password", register_pwd_again.getText().toString());
		params.addBodyParameter("sms_code", register_verifycode.getText().toString());
		params.addBodyParameter("status", "android");
		Dialog dialog = DialogUtil.loadingDialog(this,getString(R.string.waiting_load), true);
		// On success the callback shows the success toast and finishes the activity; the fail
		// callback does nothing here.
		new HttpMethodUtil(this, "?s=/Public/register", params, dialog, new HttpMethodUtil.DataCallBack() {
			@Override
			public void returnMessage(String data) {
				showToast(getString(R.string.register_success));
				finish();
			}

			@Override
			public void fail(boolean isFail) {
			}
		});
	}


	private void getCode() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("phone", register_phone.getText().toString());
		params.addBodyParameter("phone_exist", "0");
		Dialog dialog = DialogUtil.loadingDialog(this,getString(R.string.waiting_load), true);
		new HttpMethodUtil(this, "?s=/Public/sendSms", params, dialog, new HttpMethodUtil.DataCallBack() {

			@Override
			public void returnMessage(String data) {
				// The success toast appears before parsing, so it shows even if the body cannot be
				// parsed.
				showToast("获取验证码成功");
				try {
					// If the body is not JSON or has no "data" key, the JSONException is printed
					// and code keeps its earlier value.
					JSONObject json=new JSONObject(data);
					code=json.getString("data");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void fail(boolean isFail) {
			}
		});

	}

}
