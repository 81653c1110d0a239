/*
 * Connects the views of the field-editing screen to the fields of an AddotherActivity and routes
 * its two action buttons to onmClick. bind looks each view up by id in the source, casts it to the
 * field's declared type and stores it, and unbind clears the same six fields. ButterKnife.bind in
 * the activity triggers bind, so the layout must be set before that call.
 */
package com.beltevan.peixunku.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;

public class AddotherActivity$$ViewBinder<T extends AddotherActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that quotes the description string when the id is
        // absent, so every id bound here must exist in the layout.
        view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
        target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
        view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
        target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
        // The debouncing listener ignores repeated clicks that arrive in quick succession, so a
        // double tap reaches onmClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onmClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
        target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
        view = finder.findRequiredView(source, R.id.bar_right_button2, "field 'barRightButton2' and method 'onmClick'");
        target.barRightButton2 = finder.castView(view, R.id.bar_right_button2, "field 'barRightButton2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onmClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fengeline, "field 'fengeline'");
        target.fengeline = view;
        view = finder.findRequiredView(source, R.id.edContent, "field 'edContent'");
        target.edContent = finder.castView(view, R.id.edContent, "field 'edContent'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay on the
        // views.
        target.barTitle = null;
        target.barLeftButton = null;
        target.barRightButton = null;
        target.barRightButton2 = null;
        target.fengeline = null;
        target.edContent = null;
    }
}
