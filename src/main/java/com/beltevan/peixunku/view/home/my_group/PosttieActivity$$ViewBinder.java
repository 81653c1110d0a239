/*
 * Connects PosttieActivity's fields to the views in its inflated layout. bind looks up each
 * required view by id in source, casts it to the field's type and assigns it on target. It also
 * gives the two bar buttons click listeners that forward to onmClick. unbind sets every bound
 * field back to null so the target no longer holds view references.
 */
package com.beltevan.peixunku.view.home.my_group;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.GridView_inScrollView;

public class PosttieActivity$$ViewBinder<T extends PosttieActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout, using the quoted
        // description in the message, so every field bound here is non-null after bind.
        view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
        target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
        view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
        target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap on the button calls onmClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onmClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton' and method 'onmClick'");
        target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onmClick(p0);
            }
        });
        // Bound as a field only; this button gets no click listener.
        view = finder.findRequiredView(source, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
        target.barRightIvbutton2 = finder.castView(view, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
        view = finder.findRequiredView(source, R.id.postmessage_title, "field 'postmessageTitle'");
        target.postmessageTitle = finder.castView(view, R.id.postmessage_title, "field 'postmessageTitle'");
        view = finder.findRequiredView(source, R.id.ed_input, "field 'edInput'");
        target.edInput = finder.castView(view, R.id.ed_input, "field 'edInput'");
        view = finder.findRequiredView(source, R.id.tv_max, "field 'tvMax'");
        target.tvMax = finder.castView(view, R.id.tv_max, "field 'tvMax'");
        view = finder.findRequiredView(source, R.id.gridView1, "field 'gridView1'");
        target.gridView1 = finder.castView(view, R.id.gridView1, "field 'gridView1'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same eight fields that bind sets.
        target.barTitle = null;
        target.barLeftButton = null;
        target.barRightButton = null;
        target.barRightIvbutton2 = null;
        target.postmessageTitle = null;
        target.edInput = null;
        target.tvMax = null;
        target.gridView1 = null;
    }
}
