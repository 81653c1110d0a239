/*
 * Binds the group list screen's title bar views and list into the target's fields by resource id,
 * and unbind nulls the same five fields. Unlike the member screen's binder, this one attaches no
 * click listener to the left bar button.
 */
package com.beltevan.peixunku.view.home.my_group;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyGroupActivity$$ViewBinder<T extends com.beltevan.peixunku.view.home.my_group.MyGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton'");
    target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    // barRightButton is cast to the field's Button type, so the view at this id in the layout must
    // be a Button.
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
    target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view = finder.findRequiredView(source, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    target.barRightIvbutton2 = finder.castView(view, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    // The list is looked up last; a missing id fails bind with the quoted field name.
    view = finder.findRequiredView(source, R.id.group_listview, "field 'group_listview'");
    target.group_listview = finder.castView(view, R.id.group_listview, "field 'group_listview'");
  }

  @Override public void unbind(T target) {
    target.barTitle = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.barRightIvbutton2 = null;
    target.group_listview = null;
  }
}
