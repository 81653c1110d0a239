/*
 * Binds AddCityActivity2's title-bar and picker-row views to the activity's fields, and routes
 * taps on four of them to its single onmClick handler. bind looks up each id as a required view
 * and casts it to the field's type. For the clickable views it also attaches a debouncing
 * listener. unbind clears the same nine fields so the activity stops referring to the views.
 */
package com.beltevan.peixunku.view.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;

public class AddCityActivity2$$ViewBinder<T extends com.beltevan.peixunku.view.mine.AddCityActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: the quoted description is what the finder reports if the id is
    // absent from the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
    target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    // The debouncing listener ignores taps that follow too quickly after one already accepted,
    // then forwards the view so onmClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
    target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view = finder.findRequiredView(source, R.id.bar_right_button2, "field 'barRightButton2' and method 'onmClick'");
    target.barRightButton2 = finder.castView(view, R.id.bar_right_button2, "field 'barRightButton2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fengeline, "field 'fengeline'");
    // The field is declared as a plain View, so no cast is needed.
    target.fengeline = view;
    view = finder.findRequiredView(source, R.id.tv_pro, "field 'tvPro'");
    target.tvPro = finder.castView(view, R.id.tv_pro, "field 'tvPro'");
    view = finder.findRequiredView(source, R.id.ly_pro, "field 'ly_pro' and method 'onmClick'");
    target.ly_pro = finder.castView(view, R.id.ly_pro, "field 'ly_pro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.ly_city, "field 'ly_city' and method 'onmClick'");
    target.ly_city = finder.castView(view, R.id.ly_city, "field 'ly_city'");
    view.setOnClickListener(new DebouncingOnClickListener() {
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
