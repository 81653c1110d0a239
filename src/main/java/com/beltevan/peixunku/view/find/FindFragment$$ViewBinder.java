/*
 * Wires the views of a FindFragment into its fields and clears them again. bind looks up each view
 * by id in the given source with findRequiredView, casts it to the field's type with castView and
 * stores it on the target. unbind sets those same seven fields back to null.
 */
package com.beltevan.peixunku.view.find;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.CustomViewPager;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is missing from the source, binding stops with an error
   * that names the field from the description string.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
    target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view = finder.findRequiredView(source, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    target.barRightIvbutton2 = finder.castView(view, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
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
   * Reached through ButterKnife.unbind when the fragment's view is destroyed, so the fragment
   * holds no references to views of a discarded layout.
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
