/*
 * Binds the fourteen views TrainsPraiseActivity uses by resource id onto its fields, casting each
 * one to its declared type. It also attaches click listeners to the back button, the praise image
 * and the join image, and all three forward to the single onmClick handler. findRequiredView
 * throws when an id is missing from the layout and castView throws on a type mismatch, so the
 * layout and the field declarations must stay in step with the ids listed here. unbind reverses
 * the binding by clearing the same fourteen fields.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;

public class TrainsPraiseActivity$$ViewBinder<T extends TrainsPraiseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
        target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
        // The description names both the field and onmClick, so the error message for a missing
        // view says which binding failed.
        view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
        target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
        // Only this view, praiseAddimg and addCourseimg get click listeners; clicks on the other
        // bound views never reach onmClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onmClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
        target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
        view = finder.findRequiredView(source, R.id.bar_right_button2, "field 'barRightButton2'");
        target.barRightButton2 = finder.castView(view, R.id.bar_right_button2, "field 'barRightButton2'");
        view = finder.findRequiredView(source, R.id.fengeline, "field 'fengeline'");
        // fengeline is declared as a plain View, so no cast is needed.
        target.fengeline = view;
        view = finder.findRequiredView(source, R.id.lyTimeContent, "field 'lyTimeContent'");
        target.lyTimeContent = finder.castView(view, R.id.lyTimeContent, "field 'lyTimeContent'");
        view = finder.findRequiredView(source, R.id.tvTech, "field 'tvTech'");
        target.tvTech = finder.castView(view, R.id.tvTech, "field 'tvTech'");
        view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tvCourseName, "field 'tvCourseName'");
        target.tvCourseName = finder.castView(view, R.id.tvCourseName, "field 'tvCourseName'");
        view = finder.findRequiredView(source, R.id.tvDuring, "field 'tvDuring'");
        target.tvDuring = finder.castView(view, R.id.tvDuring, "field 'tvDuring'");
        view = finder.findRequiredView(source, R.id.praiseAddimg, "field 'praiseAddimg' and method 'onmClick'");
        target.praiseAddimg = finder.castView(view, R.id.praiseAddimg, "field 'praiseAddimg'");
        // Debounced like the other listeners, so a quick repeat tap on the praise image is dropped
        // instead of starting a second request from the same burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onmClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.addCourseimg, "field 'addCourseimg' and method 'onmClick'");
        target.addCourseimg = finder.castView(view, R.id.addCourseimg, "field 'addCourseimg'");
        // The join image shares the same debounced forwarding, and onmClick tells the three
        // sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onmClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field bound above so the views can be released with the activity; any code
        // that reads these fields afterwards sees null.
        target.barTitle = null;
        target.barLeftButton = null;
        target.barRightButton = null;
        target.barRightButton2 = null;
        target.fengeline = null;
        target.lyTimeContent = null;
        target.tvTech = null;
        target.tvAddress = null;
        target.tvTime = null;
        target.tvCourseName = null;
        target.tvDuring = null;
        target.praiseAddimg = null;
        target.addCourseimg = null;
        target.scrollView = null;
    }
}
