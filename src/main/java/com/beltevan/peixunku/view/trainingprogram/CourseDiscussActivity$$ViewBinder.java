/*
 * Attaches the views of a CourseDiscussActivity layout to the activity's fields, and sends clicks
 * on five of them to its onmClick method. bind looks up each view by resource id with a required
 * lookup, which fails at once if the layout lacks that id, then casts the view to the field's
 * declared type and stores it. unbind reverses this by clearing every field that bind set. bind
 * must run after the activity's layout is set, which is why onCreate calls setContentView before
 * ButterKnife.bind(this).
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;

/**
 * T is bounded by CourseDiscussActivity so the binder can write the activity's package-private
 * fields directly, which only works because both classes share a package.
 */
public class CourseDiscussActivity$$ViewBinder<T extends com.beltevan.peixunku.view.trainingprogram.CourseDiscussActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder searches source for each id; the activity passes itself through
   * ButterKnife.bind(this). The description strings are used only to build the error message when
   * a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reused for every lookup, so each setOnClickListener call applies to the
    // view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    // This description names both the field and the method, so the error for a missing
    // bar_left_button explains that the click handler depends on it too.
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
    target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished the
    // current one. As a result, a fast double tap on send, or on two of these views, reaches
    // onmClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
    target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view = finder.findRequiredView(source, R.id.bar_right_button2, "field 'barRightButton2' and method 'onmClick'");
    target.barRightButton2 = finder.castView(view, R.id.bar_right_button2, "field 'barRightButton2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvprise, "field 'tvprise'");
    target.tvprise = finder.castView(view, R.id.tvprise, "field 'tvprise'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.layout_speak, "field 'layoutSpeak'");
    target.layoutSpeak = finder.castView(view, R.id.layout_speak, "field 'layoutSpeak'");
    view = finder.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onmClick'");
    target.btSend = finder.castView(view, R.id.bt_send, "field 'btSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onmClick(p0);
        }
      });
    // The scrollView id is stored in the field named pullToRefreshScrollView and cast to that
    // field's PullToRefreshScrollView type.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'pullToRefreshScrollView'");
    target.pullToRefreshScrollView = finder.castView(view, R.id.scrollView, "field 'pullToRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.lyClassTaolun, "field 'lyClassTaolun'");
    target.lyClassTaolun = finder.castView(view, R.id.lyClassTaolun, "field 'lyClassTaolun'");
    view = finder.findRequiredView(source, R.id.lyPost, "field 'lyPost'");
    target.lyPost = finder.castView(view, R.id.lyPost, "field 'lyPost'");
    view = finder.findRequiredView(source, R.id.fengeline, "field 'fengeline'");
    // fengeline is declared as a plain View, so no cast is needed.
    target.fengeline = view;
    view = finder.findRequiredView(source, R.id.tvTech, "field 'tvTech'");
    target.tvTech = finder.castView(view, R.id.tvTech, "field 'tvTech'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvCoursedescri, "field 'tvCoursedescri' and method 'onmClick'");
    target.tvCoursedescri = finder.castView(view, R.id.tvCoursedescri, "field 'tvCoursedescri'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvCoursename, "field 'tvCoursename'");
    target.tvCoursename = finder.castView(view, R.id.tvCoursename, "field 'tvCoursename'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvDuring, "field 'tvDuring'");
    target.tvDuring = finder.castView(view, R.id.tvDuring, "field 'tvDuring'");
    view = finder.findRequiredView(source, R.id.lyPhoto, "field 'lyPhoto'");
    target.lyPhoto = finder.castView(view, R.id.lyPhoto, "field 'lyPhoto'");
    view = finder.findRequiredView(source, R.id.tv_discuss, "field 'tvDiscuss' and method 'onmClick'");
    target.tvDiscuss = finder.castView(view, R.id.tv_discuss, "field 'tvDiscuss'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvPostCount, "field 'tvPostCount'");
    target.tvPostCount = finder.castView(view, R.id.tvPostCount, "field 'tvPostCount'");
    view = finder.findRequiredView(source, R.id.lyContent, "field 'lyContent'");
    target.lyContent = finder.castView(view, R.id.lyContent, "field 'lyContent'");
    view = finder.findRequiredView(source, R.id.lyTimeContent, "field 'lyTimeContent'");
    target.lyTimeContent = finder.castView(view, R.id.lyTimeContent, "field 'lyTimeContent'");
  }

  /**
   * Clears the same 25 fields that bind set, so the activity stops referencing the views. The
   * click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.barTitle = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.barRightButton2 = null;
    target.tvprise = null;
    target.gridView = null;
    target.listview = null;
    target.etContent = null;
    target.layoutSpeak = null;
    target.btSend = null;
    target.pullToRefreshScrollView = null;
    target.lyClassTaolun = null;
    target.lyPost = null;
    target.fengeline = null;
    target.tvTech = null;
    target.tvAddress = null;
    target.tvCoursedescri = null;
    target.tvCoursename = null;
    target.tvTime = null;
    target.tvDuring = null;
    target.lyPhoto = null;
    target.tvDiscuss = null;
    target.tvPostCount = null;
    target.lyContent = null;
    target.lyTimeContent = null;
  }
}
