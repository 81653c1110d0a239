/*
 * Binds the ten view fields of CourseZxingActivity2 to layout views found by id, and routes clicks
 * on five of them (bar_left_button, bar_right_button2, tvmodify, tvprise, tvback) to the
 * activity's onmClick. bind reuses one local view: it looks each view up, casts it to the field's
 * type, stores it on the target, and attaches a click listener where one is needed. unbind later
 * clears the same ten fields.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;

public class CourseZxingActivity2$$ViewBinder<T extends com.beltevan.peixunku.view.trainingprogram.CourseZxingActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids stops binding there. The
    // quoted text names the field or method in the failure message.
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = (TextView) finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
    target.barLeftButton = (ImageButton) finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    // The debouncing listener passes a click on to doClick only when no earlier click is still
    // being debounced, so a fast double tap reaches onmClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
    target.barRightButton = (Button) finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view = finder.findRequiredView(source, R.id.bar_right_button2, "field 'barRightButton2' and method 'onmClick'");
    target.barRightButton2 = (TextView) finder.castView(view, R.id.bar_right_button2, "field 'barRightButton2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fengeline, "field 'fengeline'");
    // fengeline is declared as a plain View, so it is stored without a cast.
    target.fengeline = view;
    view = finder.findRequiredView(source, R.id.imgzing, "field 'imgzing'");
    target.imgzing = (ImageView) finder.castView(view, R.id.imgzing, "field 'imgzing'");
    view = finder.findRequiredView(source, R.id.tvmodify, "field 'tvmodify' and method 'onmClick'");
    target.tvmodify = (TextView) finder.castView(view, R.id.tvmodify, "field 'tvmodify'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvfabu, "field 'tvfabu'");
    target.tvfabu = (TextView) finder.castView(view, R.id.tvfabu, "field 'tvfabu'");
    view = finder.findRequiredView(source, R.id.tvprise, "field 'tvprise' and method 'onmClick'");
    target.tvprise = (TextView) finder.castView(view, R.id.tvprise, "field 'tvprise'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvback, "field 'tvback' and method 'onmClick'");
    target.tvback = (TextView) finder.castView(view, R.id.tvback, "field 'tvback'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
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
    // unbind nulls every field that bind set; the click listeners stay attached to the views
    // themselves.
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
