/*
 * Copies seven views from PostMessageActivity's layout into its fields when ButterKnife.bind runs,
 * and clears the same fields on unbind. Each view is looked up by resource id through the finder,
 * then cast to the field's declared type. The quoted description names the field in the error the
 * finder raises when a view is absent or has the wrong type. Two fields are filled from ids with
 * other names: postmessageToast from ed_input and gridView1 from gridView.
 */
package com.beltevan.peixunku.view.my_group;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.GridView_inScrollView;

/**
 * Typed on PostMessageActivity or a subclass, so the package-private fields can be assigned
 * directly from the same package.
 */
public class PostMessageActivity$$ViewBinder<T extends PostMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.postmessage_title, "field 'postmessageTitle'");
        target.postmessageTitle = finder.castView(view, R.id.postmessage_title, "field 'postmessageTitle'");
        view = finder.findRequiredView(source, R.id.ed_input, "field 'postmessageToast'");
        target.postmessageToast = finder.castView(view, R.id.ed_input, "field 'postmessageToast'");
        view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
        target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
        view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton'");
        target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
        view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
        target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
        view = finder.findRequiredView(source, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
        target.barRightIvbutton2 = finder.castView(view, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
        view = finder.findRequiredView(source, R.id.gridView, "field 'gridView1'");
        target.gridView1 = finder.castView(view, R.id.gridView, "field 'gridView1'");
    }

    @Override
    public void unbind(T target) {
        target.postmessageTitle = null;
        target.postmessageToast = null;
        target.barTitle = null;
        target.barLeftButton = null;
        target.barRightButton = null;
        target.barRightIvbutton2 = null;
        target.gridView1 = null;
    }
}
