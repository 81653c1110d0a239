/*
 * Binds the member screen's views into the target activity's fields. Each required view is looked
 * up by resource id in the source, cast to the field's type and assigned, and unbind clears the
 * same five fields. The left bar button also gets a debouncing click listener that forwards to the
 * activity's onmClick.
 */
package com.beltevan.peixunku.view.home.my_group;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class GroupMemberActivity$$ViewBinder<T extends com.beltevan.peixunku.view.home.my_group.GroupMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, and
    // castView fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.Membergroup_listview, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, R.id.Membergroup_listview, "field 'pullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
    target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    // The debouncing listener drops repeat clicks that land in quick succession, so onmClick runs
    // once per burst.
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
    view = finder.findRequiredView(source, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    target.barRightIvbutton2 = finder.castView(view, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
  }

  @Override public void unbind(T target) {
    // Clears the same five fields that bind assigned, so the activity no longer holds the views.
    target.pullToRefreshListView = null;
    target.barTitle = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.barRightIvbutton2 = null;
  }
}
