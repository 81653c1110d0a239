/*
 * Binds AddCityActivity's views for ButterKnife. bind looks up each required view in the source by
 * id and casts it into the activity's matching field. For the four clickable ids it also attaches
 * a DebouncingOnClickListener that forwards the click to onmClick. unbind nulls the same nine
 * fields.
 */
package com.beltevan.peixunku.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;

public class AddCityActivity$$ViewBinder<T extends com.beltevan.peixunku.view.mine.AddCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field, and the method where there is one, in the error that
    // findRequiredView raises when the id is absent from the source.
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
    target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a quick double tap calls onmClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    // bar_right_button is bound to a field only; its clicks are not routed to onmClick.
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
    // fengeline is stored as a plain View, so it needs no cast.
    target.fengeline = view;
    view = finder.findRequiredView(source, R.id.tv_pro, "field 'tvPro'");
    target.tvPro = finder.castView(view, R.id.tv_pro, "field 'tvPro'");
    view = finder.findRequiredView(source, R.id.ly_pro, "field 'ly_pro' and method 'onmClick'");
    target.ly_pro = finder.castView(view, R.id.ly_pro, "field 'ly_pro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.ly_city, "field 'ly_city' and method 'onmClick'");
    target.ly_city = finder.castView(view, R.id.ly_city, "field 'ly_city'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.barTitle = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.barRightButton2 = null;
    target.fengeline = null;
    target.tvPro = null;
    target.ly_pro = null;
    target.tvCity = null;
    target.ly_city = null;
  }
}
