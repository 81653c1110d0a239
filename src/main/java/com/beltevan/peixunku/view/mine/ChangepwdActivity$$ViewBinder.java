/*
 * Binds the four password-change views of a ChangepwdActivity by id and clears them again on
 * unbind. Each lookup requires the id to be present in the layout and casts the view to the
 * field's type; no click listeners are attached here, because the activity registers the submit
 * listener itself in initWidget.
 */
package com.beltevan.peixunku.view.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

public class ChangepwdActivity$$ViewBinder<T extends ChangepwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.change_old_pwd, "field 'changeOldPwd'");
        target.changeOldPwd = finder.castView(view, R.id.change_old_pwd, "field 'changeOldPwd'");
        view = finder.findRequiredView(source, R.id.change_pwd, "field 'changePwd'");
        target.changePwd = finder.castView(view, R.id.change_pwd, "field 'changePwd'");
        view = finder.findRequiredView(source, R.id.change_pwd_again, "field 'changePwdAgain'");
        target.changePwdAgain = finder.castView(view, R.id.change_pwd_again, "field 'changePwdAgain'");
        view = finder.findRequiredView(source, R.id.change_submit, "field 'changeSubmit'");
        target.changeSubmit = finder.castView(view, R.id.change_submit, "field 'changeSubmit'");
    }

    @Override
    public void unbind(T target) {
        target.changeOldPwd = null;
        target.changePwd = null;
        target.changePwdAgain = null;
        target.changeSubmit = null;
    }
}
