/*
 * Wires the student record fragment's views to its fields. bind looks up each required view by id
 * in the source, casts it to the field's type and stores it on the target. For the four filter
 * tabs and the add button, bind also attaches a click listener that forwards to target.onmClick.
 * unbind sets all fifteen fields back to null, so bind must run before the fields are used and
 * unbind once the view hierarchy is gone.
 */
package com.beltevan.peixunku.view.studentrecord;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;

/**
 * The class is generic over the fragment type, so subclasses of the fragment bind through it too.
 * ButterKnife finds this class by the "$$ViewBinder" suffix on the fragment's class name.
 */
public class StudentrecordFragment$$ViewBinder<T extends com.beltevan.peixunku.view.studentrecord.StudentrecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description when the id is absent from
    // the layout, so every view bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
    target.pullToRefreshScrollView = finder.castView(view, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
    // The same view instance gets both the field and the click listener, so the description names
    // both bindings for the error message.
    view = finder.findRequiredView(source, R.id.radio0, "field 'radio0' and method 'onmClick'");
    target.radio0 = finder.castView(view, R.id.radio0, "field 'radio0'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap on a tab reaches onmClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // p0 is the clicked view, and onmClick switches on its id, so all five listeners can
          // share one handler.
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.radio1, "field 'radio1' and method 'onmClick'");
    target.radio1 = finder.castView(view, R.id.radio1, "field 'radio1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.radio2, "field 'radio2' and method 'onmClick'");
    target.radio2 = finder.castView(view, R.id.radio2, "field 'radio2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.radio3, "field 'radio3' and method 'onmClick'");
    target.radio3 = finder.castView(view, R.id.radio3, "field 'radio3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton'");
    target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
    target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    // The add button is bound like the tabs and routed to the same onmClick.
    view = finder.findRequiredView(source, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2' and method 'onmClick'");
    target.barRightIvbutton2 = finder.castView(view, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvClass, "field 'tvClass'");
    target.tvClass = finder.castView(view, R.id.tvClass, "field 'tvClass'");
    view = finder.findRequiredView(source, R.id.tvCompany, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tvCompany, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tvJob, "field 'tvJob'");
    target.tvJob = finder.castView(view, R.id.tvJob, "field 'tvJob'");
    view = finder.findRequiredView(source, R.id.tvDistr, "field 'tvDistr'");
    target.tvDistr = finder.castView(view, R.id.tvDistr, "field 'tvDistr'");
    view = finder.findRequiredView(source, R.id.tvSelect, "field 'tvSelect'");
    target.tvSelect = finder.castView(view, R.id.tvSelect, "field 'tvSelect'");
  }

  /**
   * The fragment's network callbacks test pullToRefreshScrollView for null after this runs, to
   * detect that the view is gone.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.pullToRefreshScrollView = null;
    target.radio0 = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.barTitle = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.barRightIvbutton2 = null;
    target.tvClass = null;
    target.tvCompany = null;
    target.tvJob = null;
    target.tvDistr = null;
    target.tvSelect = null;
  }
}
