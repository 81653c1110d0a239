/*
 * Binds AttentionCourseFragment's single list field to the group_listview view inside the
 * fragment's root, failing with the quoted description if that view is missing or has another
 * type. unbind sets the field back to null.
 */
package com.beltevan.peixunku.view.my_group;

import android.view.View;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class AttentionCourseFragment$$ViewBinder<T extends com.beltevan.peixunku.view.my_group.AttentionCourseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.group_listview, "field 'groupListview'");
    target.groupListview = (PullToRefreshListView) finder.castView(view, R.id.group_listview, "field 'groupListview'");
  }

  @Override
  public void unbind(T target) {
    target.groupListview = null;
  }
}
