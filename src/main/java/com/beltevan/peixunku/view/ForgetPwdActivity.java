/*
 * Lets a user reset a password by phone. The verify-code button checks the phone and requests an
 * SMS code; the submit button checks the code and both passwords, then posts them with the code.
 * Both requests go through HttpMethodUtil with a loading dialog, and a successful reset shows a
 * toast and closes the screen. Clicks from the header back button and from both buttons all arrive
 * at onClick.
 */
package com.beltevan.peixunku.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.tools.MyCount;
import com.beltevan.peixunku.tools.Validator;
import com.beltevan.peixunku.tools.ViewTool;
import com.lidroid.xutils.http.RequestParams;

public class ForgetPwdActivity extends BaseFragmentActivity {
    private String TAG = "ForgetPwdActivity";
    private Button btn_forget_verifycode;
    private EditText forget_pwd,forget_pwd_again,forget_phone,forget_verifycode;
    private Button forget_submit;
    /**
     * 验证码所需参数
     */
    private String securityCode = "", tel;
    private MyCount myCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        // -1 and null hide the right-hand image and text buttons, leaving only the back button,
        // whose id bar_left_button onClick handles.
        initHeaderBar(getString(R.string.findpwd), R.drawable.img_back,-1, null );
        initWidget();
    }
    @Override
    public void initWidget() {
        super.initWidget();
        forget_phone=(EditText) findViewById(R.id.forget_phone);
        forget_pwd=(EditText) findViewById(R.id.forget_pwd);
        forget_pwd_again=(EditText) findViewById(R.id.forget_pwd_again);
        forget_verifycode=(EditText) findViewById(R.id.forget_verifycode);
        btn_forget_verifycode=(Button) findViewById(R.id.btn_forget_verifycode);
        forget_submit=(Button) findViewById(R.id.forget_submit);
        btn_forget_verifycode.setOnClickListener(this);
        forget_submit.setOnClickListener(this);
    }
    /**
     * 校验forget_phone是否为空及格式是否正确，不通过时进行提示
     */
    private boolean checkALL_step1() {
        // Returns true only when Validator finds the phone non-empty and ViewTool.matePhoneNumber
        // accepts it; a format failure shows a toast.
        boolean flag = false;
        if (!Validator.checkIsNull(this, forget_phone, getString(R.string.phone_wrong))) {
            if (!ViewTool.matePhoneNumber(forget_phone.getText().toString())) {
                showToast("请输入正确的电话号码格式");
            } else {
                flag = true;
            }
        }
        
        return flag;
    }
    private boolean check2() {
        // Checks run in order (code present, password present, at least 6 characters, equal to the
        // repeat), and the first failure stops the chain. Example: "abc12" has 5 characters, so
        // the length toast shows and false is returned even if the repeat matches.
        boolean flag = false;
        if (!Validator.checkIsNull(this, forget_verifycode, getString(R.string.code_wrong))) {
            if(Validator.checkIsNull(this, forget_pwd, getString(R.string.passwod_wrong)) ){
                showToast("密码不能为空");
            }else if(forget_pwd.getText().toString().length()<6){
                showToast("密码长度不够");
            }else if(!forget_pwd.getText().toString().equals(forget_pwd_again.getText().toString())){
                
                showToast("两次密码不一致");
            }else{
                flag=true;
            }
        }
        
        return flag;
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.btn_forget_verifycode:
            {
                if(checkALL_step1()){
                    tel = forget_phone.getText().toString().trim();
                    // Runs before the request is sent, so it happens whether or not getCode later
                    // succeeds.
                    ViewTool.updateCode(btn_forget_verifycode);
                    getCode();
                    
                }
            }
                break;
            case R.id.forget_submit:
            {
                if(check2()){
                    find();
                }
            }
            break;
            default:
                break;
        }
    }



    private void find() {

        RequestParams requestParams=new RequestParams();
        // Phone and passwords are sent untrimmed, exactly as typed, read straight from the fields.
        requestParams.addBodyParameter("phone",forget_phone.getText().toString());
        requestParams.addBodyParameter("password",forget_pwd.getText().toString());
        requestParams.addBodyParameter("re_password",forget_pwd_again.getText().toString());
        // Repeats check2's code test; a blank code stops here, before the dialog or the request is
        // created.
        if(isEmpty(forget_verifycode)){
            showToast("验证码不能为空");
            return ;
        }else{
            requestParams.addBodyParameter("sms_code",forget_verifycode.getText().toString());
        }
        requestParams.addBodyParameter("status","android");
        Dialog dialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Public/findPassword", requestParams, dialog, new HttpMethodUtil.DataCallBack() {
            
            @Override
            public void returnMessage(String requestText) {
                // Reached only on success; the toast shows and then this screen closes.
                showToast(getString(R.string.find_pass_success));
                
                finish();
            }

            @Override
            public void fail(boolean e) {
                
            }
        });

    
        
    }



    private void getCode() {
        RequestParams requestParams=new RequestParams();
        requestParams.addBodyParameter("phone",forget_phone.getText().toString());
        // The fixed value "1" is sent with the phone number under phone_exist.
        requestParams.addBodyParameter("phone_exist","1");
        Dialog dialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Public/sendSms", requestParams, dialog, new HttpMethodUtil.DataCallBack() {
            
            @Override
            public void returnMessage(String requestText) {
                 showToast("获取验证码成功");

            }

            @Override
            public void fail(boolean e) {
                
            }
        });
        
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
