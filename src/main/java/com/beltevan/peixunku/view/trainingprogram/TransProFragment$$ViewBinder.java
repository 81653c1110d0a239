/*
 * Connects TransProFragment's annotated view fields to the views in its inflated layout, and hooks
 * the top-bar image button to the fragment's onmClick handler. bind looks up each id through the
 * finder, casts the view to the field's declared type and stores it on the target. unbind later
 * clears those same fields, so the fragment keeps no references to views after its view hierarchy
 * is gone.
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

public class TransProFragment$$ViewBinder<T extends com.beltevan.peixunku.view.trainingprogram.TransProFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id bound
    // here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
    target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    // This lookup serves both the field and the click handler, which is why its description names
    // both.
    view = finder.findRequiredView(source, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2' and method 'onmClick'");
    target.barRightIvbutton2 = finder.castView(view, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so one tap
    // opens a popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radioMale, "field 'radioMale'");
    target.radioMale = finder.castView(view, R.id.radioMale, "field 'radioMale'");
    view = finder.findRequiredView(source, R.id.radioFemale, "field 'radioFemale'");
    target.radioFemale = finder.castView(view, R.id.radioFemale, "field 'radioFemale'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Clears the same seven fields that bind set; ButterKnife.unbind in the fragment's onDestroyView
   * routes here.
   */
  @Override public void unbind(T target) {
    target.barTitle = null;
    target.barRightButton = null;
    target.barRightIvbutton2 = null;
    target.radioMale = null;
    target.radioFemale = null;
    target.radioGroup = null;
    target.viewPager = null;
  }
}
