/*
 * Looks up each view SoukeActivity2 needs in the given source by resource id, casts it to the
 * field's declared type and stores it on the target activity. It then routes clicks on the back
 * button and the second right-hand title button to the activity's onmClick. findRequiredView
 * throws if an id is absent and castView throws if the view's type does not match, so a layout
 * change that drops or retypes one of these views fails at bind time. unbind clears every field
 * that bind set.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.CustomViewPager;

public class SoukeActivity2$$ViewBinder<T extends SoukeActivity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The third argument only describes the binding, for the exception message raised when the
        // view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.radioMale, "field 'radioMale'");
        target.radioMale = finder.castView(view, R.id.radioMale, "field 'radioMale'");
        view = finder.findRequiredView(source, R.id.radioFemale, "field 'radioFemale'");
        target.radioFemale = finder.castView(view, R.id.radioFemale, "field 'radioFemale'");
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
        target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");

        view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
        target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
        // The debouncing listener drops clicks that arrive right after one it has just passed on,
        // so a fast double tap on back does not reach onmClick twice.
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
        // Stored without a cast because the field is declared as a plain View.
        target.fengeline = view;
    }

    @Override
    public void unbind(T target) {
        // Nulling each bound field releases the view references along with the activity; any read
        // of these fields after this point sees null.
        target.radioMale = null;
        target.radioFemale = null;
        target.radioGroup = null;
        target.viewPager = null;
        target.barTitle = null;
        target.barLeftButton = null;
        target.barRightButton = null;
        target.barRightButton2 = null;
        target.fengeline = null;
    }
}
