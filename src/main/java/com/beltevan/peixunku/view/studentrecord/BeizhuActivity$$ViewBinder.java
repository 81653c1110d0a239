/*
 * Wires the note screen's views from its layout into the activity's fields and routes taps on the
 * two bar buttons to the activity's single click handler. bind must run after the layout is set,
 * because each lookup is required and throws if its id is missing. unbind clears the same five
 * fields so the activity stops holding the views.
 */
package com.beltevan.peixunku.view.studentrecord;

import android.view.View;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

public class BeizhuActivity$$ViewBinder<T extends BeizhuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    // Both bar buttons share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
    target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    // The debouncing listener ignores taps that come in quick succession, so a fast double tap on
    // the save button does not send the note twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton' and method 'onmClick'");
    target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ed_input, "field 'ed_input'");
    target.ed_input = finder.castView(view, R.id.ed_input, "field 'ed_input'");
    view = finder.findRequiredView(source, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    target.barRightIvbutton2 = finder.castView(view, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
  }

  /**
   * Only the fields are nulled here; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.barTitle = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.ed_input = null;
    target.barRightIvbutton2 = null;
  }
}
