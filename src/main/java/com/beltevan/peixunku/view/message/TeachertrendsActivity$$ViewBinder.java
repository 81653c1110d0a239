/*
 * Connects a TeachertrendsActivity's title, three bar buttons and swipe list view to views found
 * in the source, and routes clicks on the left button to onmClick. unbind nulls the five fields,
 * but the click listener set during bind stays on the button.
 */
package com.beltevan.peixunku.view.message;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;
import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenuListView;

public class TeachertrendsActivity$$ViewBinder<T extends TeachertrendsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    // The description mentions onmClick too, so a missing left button is reported as breaking both
    // the field and its click handler.
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
    target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    // The debouncing listener lets a quick double tap reach onmClick once. The view passed on is
    // the clicked one, and onmClick dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
    target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view = finder.findRequiredView(source, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    target.barRightIvbutton2 = finder.castView(view, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.barTitle = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.barRightIvbutton2 = null;
    target.listView = null;
  }
}
