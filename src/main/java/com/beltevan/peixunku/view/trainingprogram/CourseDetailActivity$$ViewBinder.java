/*
 * Binds the six views of a CourseDetailActivity layout to its fields and sends clicks from four of
 * them to onmClick. Each id is found with findRequiredView and cast to its field type with
 * castView. The left bar button, the right bar button, tv_save and tv_deletet each get a
 * DebouncingOnClickListener that forwards the clicked view to onmClick, while barRightIvbutton2 is
 * only assigned to its field. unbind sets all six fields back to null.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;

public class CourseDetailActivity$$ViewBinder<T extends CourseDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
        target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
        view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
        target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
        // The listener is attached to the found view, and DebouncingOnClickListener drops quick
        // repeat clicks before onmClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onmClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton' and method 'onmClick'");
        target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onmClick(p0);
            }
        });
        // No listener is set here, so clicks on barRightIvbutton2 do nothing through this binder.
        view = finder.findRequiredView(source, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
        target.barRightIvbutton2 = finder.castView(view, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onmClick'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onmClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_deletet, "field 'tvDeletet' and method 'onmClick'");
        target.tvDeletet = finder.castView(view, R.id.tv_deletet, "field 'tvDeletet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onmClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The listeners are not removed and still hold target after its fields are cleared.
        target.barTitle = null;
        target.barLeftButton = null;
        target.barRightButton = null;
        target.barRightIvbutton2 = null;
        target.tvSave = null;
        target.tvDeletet = null;
    }
}
