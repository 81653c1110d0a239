/*
 * Binds the privacy screen's seven views to the activity's fields. The left bar button and the
 * three checkboxes each get a debouncing listener that calls onmClick. Each lookup uses
 * findRequiredView, which throws if the layout lacks that id, and castView then converts the view
 * to the field's type. The two right bar views are bound without listeners, and unbind nulls every
 * field that bind set.
 */
package com.beltevan.peixunku.view.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;

public class PrivateSettingActivity$$ViewBinder<T extends PrivateSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = (TextView) finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
    target.barLeftButton = (ImageButton) finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
    // barRightButton is cast to TextView here, matching the activity's field type rather than a
    // Button.
    target.barRightButton = (TextView) finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view = finder.findRequiredView(source, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    target.barRightIvbutton2 = (ImageButton) finder.castView(view, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    view = finder.findRequiredView(source, R.id.checkPub, "field 'checkPub' and method 'onmClick'");
    target.checkPub = (CheckBox) finder.castView(view, R.id.checkPub, "field 'checkPub'");
    // A CheckBox toggles itself before its click listener runs, so onmClick sees the toggled state
    // and then sets all three boxes explicitly.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.checkPubfri, "field 'checkPubfri' and method 'onmClick'");
    target.checkPubfri = (CheckBox) finder.castView(view, R.id.checkPubfri, "field 'checkPubfri'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.checkPri, "field 'checkPri' and method 'onmClick'");
    target.checkPri = (CheckBox) finder.castView(view, R.id.checkPri, "field 'checkPri'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onmClick(p0);
        }
      });
  }

  /**
   * Only drops the field references; the listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.barTitle = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.barRightIvbutton2 = null;
    target.checkPub = null;
    target.checkPubfri = null;
    target.checkPri = null;
  }
}
