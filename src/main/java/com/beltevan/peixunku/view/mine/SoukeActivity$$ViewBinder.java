/*
 * Wires a SoukeActivity's tab radios, pager, title bar and divider into its fields, and routes
 * clicks on the left and second right bar buttons to onmClick. unbind nulls every field it set, in
 * the same order, so the activity holds no view references afterwards.
 */
package com.beltevan.peixunku.view.mine;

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

public class SoukeActivity$$ViewBinder<T extends com.beltevan.peixunku.view.mine.SoukeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // The listener is attached to the view just found, so onmClick receives that view and its id
    // decides the action.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
    target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    // barRightButton2 is declared a TextView but still gets the same onmClick listener, while
    // barRightButton gets none here.
    view = finder.findRequiredView(source, R.id.bar_right_button2, "field 'barRightButton2' and method 'onmClick'");
    target.barRightButton2 = finder.castView(view, R.id.bar_right_button2, "field 'barRightButton2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fengeline, "field 'fengeline'");
    // fengeline is kept as a plain View, so no cast is needed.
    target.fengeline = view;
  }

  @Override
  public void unbind(T target) {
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
