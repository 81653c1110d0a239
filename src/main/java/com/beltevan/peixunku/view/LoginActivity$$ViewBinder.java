/*
 * Binds the login layout's five views to LoginActivity's fields by id, and clears them again on
 * unbind. Each findRequiredView call passes the field name in its description, so an id that
 * cannot be found is reported by field. castView then converts each view to the field's declared
 * type. The ids must exist in the current layout, so binding follows setContentView, as
 * LoginActivity does.
 */
package com.beltevan.peixunku.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_phone, "field 'loginPhone'");
    target.loginPhone = finder.castView(view, R.id.login_phone, "field 'loginPhone'");
    view = finder.findRequiredView(source, R.id.login_pwd, "field 'loginPwd'");
    target.loginPwd = finder.castView(view, R.id.login_pwd, "field 'loginPwd'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.tv_login_regist, "field 'tvLoginRegist'");
    target.tvLoginRegist = finder.castView(view, R.id.tv_login_regist, "field 'tvLoginRegist'");
    view = finder.findRequiredView(source, R.id.tv_login_forgetpwd, "field 'tvLoginForgetpwd'");
    target.tvLoginForgetpwd = finder.castView(view, R.id.tv_login_forgetpwd, "field 'tvLoginForgetpwd'");
  }

  /**
   * Sets each field to null so the target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.loginPhone = null;
    target.loginPwd = null;
    target.btnLogin = null;
    target.tvLoginRegist = null;
    target.tvLoginForgetpwd = null;
  }
}
