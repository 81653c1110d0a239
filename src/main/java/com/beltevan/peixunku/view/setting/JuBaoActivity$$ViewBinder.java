/*
 * Wires the report screen's views into its activity and sends clicks on both bar buttons to
 * onmClick. Each view is found by id in source, cast to its field's type and stored on the target.
 * unbind later clears the same five fields.
 */
package com.beltevan.peixunku.view.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;

public class JuBaoActivity$$ViewBinder<T extends com.beltevan.peixunku.view.setting.JuBaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
    target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onmClick(p0);
      }
    });
    // The right bar button is the submit button; from here onmClick checks the input and sends the
    // report.
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton' and method 'onmClick'");
    target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onmClick(p0);
      }
    });
    // ed_input and barRightIvbutton2 get no listeners; the text field is only read when submit is
    // tapped.
    view = finder.findRequiredView(source, R.id.ed_input, "field 'ed_input'");
    target.ed_input = finder.castView(view, R.id.ed_input, "field 'ed_input'");
    view = finder.findRequiredView(source, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    target.barRightIvbutton2 = finder.castView(view, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
  }

  /**
   * Listeners stay attached to the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.barTitle = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.ed_input = null;
    target.barRightIvbutton2 = null;
  }
}
