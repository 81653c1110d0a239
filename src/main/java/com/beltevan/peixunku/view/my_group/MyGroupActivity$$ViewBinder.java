/*
 * Binds seven view fields of MyGroupActivity to views found by id in the given source, casting
 * each to its field type. These are the list, the header title and buttons, the content layout and
 * the empty-state text. unbind sets the same seven fields back to null.
 */
package com.beltevan.peixunku.view.my_group;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.beltevan.peixunku.R;

public class MyGroupActivity$$ViewBinder<T extends MyGroupActivity> implements ViewBinder<T> {

  /**
   * Every id is required, so a missing view makes bind fail with the quoted field name. The list
   * field keeps its underscore name group_listview, and the description string repeats that name.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_listview, "field 'group_listview'");
    target.group_listview = finder.castView(view, R.id.group_listview, "field 'group_listview'");
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.lyContent, "field 'lyContent'");
    target.lyContent = finder.castView(view, R.id.lyContent, "field 'lyContent'");
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton'");
    target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
    target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view = finder.findRequiredView(source, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    target.barRightIvbutton2 = finder.castView(view, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    view = finder.findRequiredView(source, R.id.tvNo, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tvNo, "field 'tvNo'");
  }

  /**
   * The fields cleared here must match those set in bind, or a view would stay referenced after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.group_listview = null;
    target.barTitle = null;
    target.lyContent = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.barRightIvbutton2 = null;
    target.tvNo = null;
  }
}
