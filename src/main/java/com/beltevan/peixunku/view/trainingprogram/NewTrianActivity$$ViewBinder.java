/*
 * Connects NewTrianActivity's view fields to the views in its inflated layout by resource id, and
 * sends clicks from nine of those views to the activity's single onmClick handler. bind must run
 * after the layout exists, because every lookup is required and fails when an id is absent. unbind
 * then clears all eighteen field references so the views are no longer reachable through the
 * activity.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;

public class NewTrianActivity$$ViewBinder<T extends NewTrianActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view in source in a fixed sequence, casts it to the declared field type and
   * stores it on target. The shared local view is reused, so each listener is attached to the view
   * found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing, and the
    // description string names the field in that error, so a layout without bar_title stops
    // binding here.
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
    target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one has been
    // processed, so a rapid double tap does not run onmClick twice. p0 is the clicked view, and
    // onmClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    // barRightButton is bound as a field only and gets no listener, so taps on it never reach
    // onmClick.
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
    target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view = finder.findRequiredView(source, R.id.bar_right_button2, "field 'barRightButton2' and method 'onmClick'");
    target.barRightButton2 = finder.castView(view, R.id.bar_right_button2, "field 'barRightButton2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fengeline, "field 'fengeline'");
    // fengeline is declared as a plain View, so the found view is assigned directly without
    // castView.
    target.fengeline = view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onmClick'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edContent, "field 'edContent'");
    target.edContent = finder.castView(view, R.id.edContent, "field 'edContent'");
    view = finder.findRequiredView(source, R.id.edChar, "field 'edChar'");
    target.edChar = finder.castView(view, R.id.edChar, "field 'edChar'");
    view = finder.findRequiredView(source, R.id.tvStarttime, "field 'tvStarttime' and method 'onmClick'");
    target.tvStarttime = finder.castView(view, R.id.tvStarttime, "field 'tvStarttime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvEndtime, "field 'tvEndtime' and method 'onmClick'");
    target.tvEndtime = finder.castView(view, R.id.tvEndtime, "field 'tvEndtime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shichang, "field 'tv_shichang' and method 'onmClick'");
    target.tv_shichang = finder.castView(view, R.id.tv_shichang, "field 'tv_shichang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edDanwei, "field 'edDanwei'");
    target.edDanwei = finder.castView(view, R.id.edDanwei, "field 'edDanwei'");
    view = finder.findRequiredView(source, R.id.edDuixiang, "field 'edDuixiang'");
    target.edDuixiang = finder.castView(view, R.id.edDuixiang, "field 'edDuixiang'");
    view = finder.findRequiredView(source, R.id.edNum, "field 'edNum'");
    target.edNum = finder.castView(view, R.id.edNum, "field 'edNum'");
    view = finder.findRequiredView(source, R.id.edAddress, "field 'edAddress'");
    target.edAddress = finder.castView(view, R.id.edAddress, "field 'edAddress'");
    view = finder.findRequiredView(source, R.id.rladd, "field 'rladd' and method 'onmClick'");
    target.rladd = finder.castView(view, R.id.rladd, "field 'rladd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xingzhi, "field 'tv_xingzhi' and method 'onmClick'");
    target.tv_xingzhi = finder.castView(view, R.id.tv_xingzhi, "field 'tv_xingzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onmClick'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
  }

  /**
   * Only nulls the field references; the click listeners set in bind stay on the views. After
   * this, any activity code that reads these fields sees null.
   */
  @Override public void unbind(T target) {
    target.barTitle = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.barRightButton2 = null;
    target.fengeline = null;
    target.tvName = null;
    target.edContent = null;
    target.edChar = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.tv_shichang = null;
    target.edDanwei = null;
    target.edDuixiang = null;
    target.edNum = null;
    target.edAddress = null;
    target.rladd = null;
    target.tv_xingzhi = null;
    target.tv_city = null;
  }
}
