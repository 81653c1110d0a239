/*
 * Connects NewCourseActivity's view fields to layout views found by id, and sends clicks on five
 * of those views to the target's onmClick. bind asks the Finder for each required view in source,
 * casts it to the field's type and stores it on target. For the clickable views it also attaches a
 * DebouncingOnClickListener. unbind nulls the same ten fields.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;

public class NewCourseActivity$$ViewBinder<T extends NewCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached to the view just found,
    // before the next lookup overwrites it.
    View view;
    // The description string is used only to name the binding in the error raised when the id is
    // missing from source.
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    // The description names both the field and the click method, so an error for a missing view
    // points at both bindings.
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
    target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    // ButterKnife's debouncing listener collapses quick repeated taps. Each of the five listeners
    // forwards the clicked view, and onmClick tells them apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onmClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton' and method 'onmClick'");
    target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onmClick(view);
        }
      });
    // barRightIvbutton2 and the three EditTexts are bound as fields only, with no click handling.
    view = finder.findRequiredView(source, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    target.barRightIvbutton2 = finder.castView(view, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    view = finder.findRequiredView(source, R.id.edName, "field 'edName'");
    target.edName = finder.castView(view, R.id.edName, "field 'edName'");
    view = finder.findRequiredView(source, R.id.edContent, "field 'edContent'");
    target.edContent = finder.castView(view, R.id.edContent, "field 'edContent'");
    view = finder.findRequiredView(source, R.id.edChar, "field 'edChar'");
    target.edChar = finder.castView(view, R.id.edChar, "field 'edChar'");
    view = finder.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onmClick'");
    target.tvFabu = finder.castView(view, R.id.tv_fabu, "field 'tvFabu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onmClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tvHangye, "field 'tvHangye' and method 'onmClick'");
    target.tvHangye = finder.castView(view, R.id.tvHangye, "field 'tvHangye'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onmClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tvSouke, "field 'tvSouke' and method 'onmClick'");
    target.tvSouke = finder.castView(view, R.id.tvSouke, "field 'tvSouke'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onmClick(view);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set. The click listeners stay attached to the views and
    // still reference target.
    target.barTitle = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.barRightIvbutton2 = null;
    target.edName = null;
    target.edContent = null;
    target.edChar = null;
    target.tvFabu = null;
    target.tvHangye = null;
    target.tvSouke = null;
  }
}
