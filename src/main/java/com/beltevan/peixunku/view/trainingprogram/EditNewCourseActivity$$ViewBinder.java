/*
 * Wires the course-editing screen's views to its fields and its click handler. bind looks up each
 * required view in the source by id, casts it into the matching field of the target, and for the
 * left bar button, the right bar button and the publish text attaches a listener that forwards to
 * onmClick. unbind clears the same eight fields, so bind must run before the fields are read and
 * unbind only once the views are torn down.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;

public class EditNewCourseActivity$$ViewBinder<T extends EditNewCourseActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails on a missing id instead of leaving the field null, and the description
   * string names the field and method for that error. The view local is reused, so each
   * setOnClickListener call applies to the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
    target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not call onmClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton' and method 'onmClick'");
    target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    // barRightIvbutton2 gets no listener; only three views route clicks to onmClick.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields bind set; the listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.barTitle = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.barRightIvbutton2 = null;
    target.edName = null;
    target.edContent = null;
    target.edChar = null;
    target.tvFabu = null;
  }
}
