/*
 * Handles sign-in. The login button checks phone and password, posts them, and uses the returned
 * token to fetch the user profile. On success the raw profile JSON is cached as the user, a login
 * flag is set, the push service is restarted and the main screen opens. The register and
 * forgot-password links open their screens with an animation, and the back key shows an exit
 * prompt instead of closing. Views are injected by ButterKnife after the layout is set.
 */
package com.beltevan.peixunku.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.AnimationUtil;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HelperUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.tools.Logger;
import com.beltevan.peixunku.tools.Validator;
import com.beltevan.peixunku.tools.ViewTool;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.login_phone)
    EditText loginPhone;
    @Bind(R.id.login_pwd)
    EditText loginPwd;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.tv_login_regist)
    TextView tvLoginRegist;
    @Bind(R.id.tv_login_forgetpwd)
    TextView tvLoginForgetpwd;
    private DialogUtil dc;
    private String TAG = "LoginActivity";
    private String phone = null;
    private String password_number = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because binding looks up the five annotated views in the
        // layout that was just set.
        ButterKnife.bind(this);

        dc = new DialogUtil(this);
        initWidget();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Clears the login flag each time this screen is built; updateUser sets it again only
        // after a successful profile fetch.
        mCache.remove("islogin");
        // Reassigns the inherited preference fields by file name, in private mode.
        base_share = getSharedPreferences("base_share", MODE_PRIVATE);
        user_share = getSharedPreferences("user_share", MODE_PRIVATE);
        setTouch(btnLogin);
        btnLogin.setOnClickListener(this);
        tvLoginRegist.setOnClickListener(this);
        tvLoginForgetpwd.setOnClickListener(this);
        setTouch(tvLoginRegist);

    }

    /**
     * 检验是否为空
     */
    public Boolean isTrueMess() {
        // Stores trimmed copies in phone and password_number. The password is checked before the
        // phone, so when both are empty only the password message shows.
        phone = loginPhone.getText().toString().trim();
        password_number = loginPwd.getText().toString().trim();
        Boolean flag = true;
        if (Validator.checkIsNull(loginPwd)) {
            Toast.makeText(this, R.string.isNullProint, Toast.LENGTH_SHORT)
                    .show();
            return false;
        } else if (Validator.checkIsNull(loginPhone)) {
            Toast.makeText(this, R.string.phone_wrong, Toast.LENGTH_SHORT)
                    .show();
            return false;
        }
        return flag;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_login:
                // The request is sent only when the check passes; otherwise the failure toast is
                // the only effect.
                if (checkALL_step1()) {
                    login();
                }
                break;
            case R.id.tv_login_regist: {
                Intent reg_intent = new Intent(this, RegisterActivity.class);
                AnimationUtil.startAnimation2(this, reg_intent);
                break;
            }
            case R.id.tv_login_forgetpwd: {
                Intent forget_intent = new Intent(this, ForgetPwdActivity.class);
                AnimationUtil.startAnimation2(this, forget_intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 收到登录页退出事件时关闭页面
     *
     * @param msg
     */
    @Override
    @Subscriber(tag = "login_exit")
    public void csuicideMyself(String msg) {
        Logger.i(TAG, getClass().getSimpleName() + "--------csuicideMyself");
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Returns true so the default back handling does not run; DialogUtil's exit prompt
                // is shown instead.
                dc.showInfoExit();
                return true;
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void login() {
        RequestParams requestParams = new RequestParams();
        // The fields are sent untrimmed, read directly from the views.
        requestParams.addBodyParameter("phone", loginPhone.getText().toString());
        requestParams.addBodyParameter("password", loginPwd.getText().toString());
        requestParams.addBodyParameter("clientType", "android");
        Dialog dialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Public/login", requestParams, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String requestText) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(requestText);
                    // Expects the token at data.token. A missing key throws JSONException, which
                    // is printed, and no profile request follows.
                    JSONObject data = jsonObject.getJSONObject("data");
                    String idString = data.getString("token");
                    updateUser(idString);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(boolean e) {

            }
        });

    }

    /**
     *根据token去获取用户信息
     */
    private void updateUser(String idString) {
     
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", idString);

        Dialog dialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/User/getUserInfo", requestParams, dialog, new HttpMethodUtil.DataCallBack() {
            

            @Override
            public void returnMessage(String requestText) {
                showToast(getString(R.string.login_success));

                mCache.remove("user");
                // The raw response text, not a re-serialized bean, is what gets cached under
                // "user".
                mCache.put("user", requestText);
                mCache.put("user", requestText);
                mCache.put("islogin", "islogin");
                UserBean userBean = new Gson().fromJson(requestText, UserBean.class);
                UserBean.clear();
                // 让推送关闭
                PushManager.getInstance().stopService(getApplicationContext());
                // 又打开
                PushManager.getInstance().initialize(getApplicationContext());
                // Runs only after the cache and push service have been updated.
                HelperUtil.startMainActivity(LoginActivity.this);
            }

            @Override
            public void fail(boolean e) {
                
            }
        });
       
    }
    
    
    /**
     * 校验手机号和密码，不通过时进行提示
     */
    private boolean checkALL_step1() {
        // Returns true only when the phone is non-empty and matches ViewTool.matePhoneNumber, and
        // the password is non-empty with at least 6 characters. Example: a valid phone with
        // "12345" fails the length test, but the untrimmed length counts, so "12345 " passes.
        boolean flag = false;
        if (!Validator.checkIsNull(this,loginPhone, getString(R.string.phone_wrong))) {
            if (!ViewTool.matePhoneNumber(loginPhone.getText().toString())) {
                showToast("请输入正确的电话号码格式");
            } else {
                if(Validator.checkIsNull(this,loginPwd, getString(R.string.passwod_wrong))){
                    showToast("密码不能为空");
                }else if(loginPwd.getText().toString().length()<6)
                {
                    showToast("密码长度不够");
                }else{
                    flag=true;
                }
               
            }
        }
       
        return flag;
    }
}
