/*
 * Binds each view field of a CourseZxingActivity to the view with the matching id in the given
 * source, and sends clicks on five of those views to the activity's single onmClick handler. bind
 * looks up every id as required, casts it to the field's declared type, and puts a debouncing
 * click listener on the clickable ones. unbind nulls the same ten fields so the activity stops
 * holding the views. bind has to run before any code reads these fields.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;

public class CourseZxingActivity$$ViewBinder<T extends CourseZxingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string when the id is not in the layout, so a
    // missing view stops binding at that point instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
    target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    // The debouncing listener ignores repeat taps that arrive before the previous tap has been
    // handled, so a quick double tap does not call onmClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    // barRightButton gets no click listener. It is bound only so the activity can hide it.
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
    target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view = finder.findRequiredView(source, R.id.bar_right_button2, "field 'barRightButton2' and method 'onmClick'");
    target.barRightButton2 = finder.castView(view, R.id.bar_right_button2, "field 'barRightButton2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fengeline, "field 'fengeline'");
    // fengeline is declared as a plain View, so it is assigned without a cast.
    target.fengeline = view;
    view = finder.findRequiredView(source, R.id.imgzing, "field 'imgzing'");
    target.imgzing = finder.castView(view, R.id.imgzing, "field 'imgzing'");
    view = finder.findRequiredView(source, R.id.tvmodify, "field 'tvmodify' and method 'onmClick'");
    target.tvmodify = finder.castView(view, R.id.tvmodify, "field 'tvmodify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvfabu, "field 'tvfabu'");
    target.tvfabu = finder.castView(view, R.id.tvfabu, "field 'tvfabu'");
    view = finder.findRequiredView(source, R.id.tvprise, "field 'tvprise' and method 'onmClick'");
    target.tvprise = finder.castView(view, R.id.tvprise, "field 'tvprise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvback, "field 'tvback' and method 'onmClick'");
    target.tvback = finder.castView(view, R.id.tvback, "field 'tvback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
  }

  /**
   * unbind clears exactly the fields that bind set. It leaves the listeners on the views.
   */
  @Override public void unbind(T target) {
    target.barTitle = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.barRightButton2 = null;
    target.fengeline = null;
    target.imgzing = null;
    target.tvmodify = null;
    target.tvfabu = null;
    target.tvprise = null;
    target.tvback = null;
  }
}
