/*
 * Wires the friend-list screen's views into its activity and sends clicks on three of them to
 * onmClick. bind looks up each id in source through the finder, casts the view to its field's type
 * and stores it on the target. If an id is missing, findRequiredView fails with the quoted
 * description. unbind clears the same seven fields, so bind must run before the fields are read.
 */
package com.beltevan.peixunku.view.myfriend;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;

public class MyFriendActivity$$ViewBinder<T extends com.beltevan.peixunku.view.myfriend.MyFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
    target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    // The debouncing listener passes the clicked view to onmClick, which switches on its id. The
    // left button, the second right button and tvfind all take this path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onmClick(p0);
      }
    });
    // barRightButton is bound without a listener, so taps on it never reach onmClick.
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
    target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view = finder.findRequiredView(source, R.id.bar_right_button2, "field 'barRightButton2' and method 'onmClick'");
    target.barRightButton2 = finder.castView(view, R.id.bar_right_button2, "field 'barRightButton2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvfind, "field 'tvfind' and method 'onmClick'");
    target.tvfind = finder.castView(view, R.id.tvfind, "field 'tvfind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyfind, "field 'lyfind'");
    target.lyfind = finder.castView(view, R.id.lyfind, "field 'lyfind'");
    view = finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
  }

  /**
   * Only the fields are set to null; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.barTitle = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.barRightButton2 = null;
    target.tvfind = null;
    target.lyfind = null;
    target.pullToRefreshListView = null;
  }
}
