/*
 * Changes the user's password: three fields are validated locally, then sent with the login token
 * to the editPassword endpoint. onCreate binds the views, builds the header bar and calls
 * initWidget, which registers the activity as the submit button's click listener. onClick runs
 * checkALL_step2 and calls editPassword only if that check passes. A successful request posts a
 * logout event, closes this screen and opens the login screen.
 */
package com.beltevan.peixunku.view.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HelperUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.tools.ToastView;
import com.beltevan.peixunku.tools.Validator;
import com.beltevan.peixunku.view.BaseFragmentActivity;
import com.lidroid.xutils.http.RequestParams;

import org.simple.eventbus.EventBus;

public class ChangepwdActivity extends BaseFragmentActivity {

    @Bind(R.id.change_old_pwd)
    EditText changeOldPwd;
    @Bind(R.id.change_pwd)
    EditText changePwd;
    @Bind(R.id.change_pwd_again)
    EditText changePwdAgain;
    @Bind(R.id.change_submit)
    Button changeSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepwd);
        ButterKnife.bind(this);
        initHeaderBar(getString(R.string.reset_pwd), R.drawable.img_back, -1, "");
        initWidget();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        ImageButton finish = (ImageButton) findViewById(R.id.bar_left_button);
        setTouch(finish);
        // The activity itself receives the submit click through its onClick override.
        changeSubmit.setOnClickListener(this);
    }

    /**
     * 能否提交第二步
     */
    private boolean checkALL_step2() {
        boolean pass = false;
        //判断是否为空
        if (!Validator.checkIsNull(this, changeOldPwd, getString(R.string.isNullProint))
                && !Validator.checkIsNull(this, changePwd, getString(R.string.isNullProint))
                && !Validator.checkIsNull(this, changePwdAgain, getString(R.string.isNullProint))) {

            String pwd = changePwd.getText().toString().trim();
            String pwd_again = changePwdAgain.getText().toString().trim();

            // The trimmed new passwords must match exactly; a mismatch shows a toast and leaves
            // pass false.
            if (pwd.equals(pwd_again)) {
                // The pattern accepts 6 to 16 non-whitespace characters: 'abc123' passes, while
                // 'abc12' (five characters) and 'abc 1234' (contains a space) fail.
                if (Validator.checkIsCorrect(this, changePwd, "^[^\\s]{6,16}$", getString(R.string.pompt_pwd))) {
                    pass = true;
                }
            } else {
                new ToastView(ChangepwdActivity.this).initToast(R.string.new_pwd_different, Toast.LENGTH_SHORT);
            }
        }
        return pass;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.change_submit:
                if (checkALL_step2()) {
                    // The old password is sent as typed, while both new values are trimmed, the
                    // same form that checkALL_step2 compared.
                    editPassword(changeOldPwd.getText().toString(), changePwd.getText().toString().trim(), changePwdAgain.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    private void editPassword(String old_passowrd, String password, String re_password) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("password", password);
        params.addBodyParameter("re_password", re_password);
        params.addBodyParameter("old_password", old_passowrd);
        Dialog dilog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/User/editPassword", params, dilog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                showToast("密码修改成功");
                // The 'logout' event is posted under EVENT_BUS_FINISH before this activity
                // finishes, and the login screen is then started with its context, which stays
                // usable because finish only schedules the close.
                EventBus.getDefault().post("logout", "EVENT_BUS_FINISH");
                finish();
                HelperUtil.startLoginActivity(ChangepwdActivity.this);
            }

            @Override
            public void fail(boolean fail) {

            }
        });
    }

}
