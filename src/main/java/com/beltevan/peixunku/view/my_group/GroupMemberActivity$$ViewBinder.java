/*
 * Binds GroupMemberActivity's MembergroupListview field to the Membergroup_listview view found in
 * source, throwing with the quoted description if the view is missing or is not a
 * PullToRefreshListView. unbind resets that field to null so the activity no longer holds the
 * view.
 */
package com.beltevan.peixunku.view.my_group;

import android.view.View;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class GroupMemberActivity$$ViewBinder<T extends com.beltevan.peixunku.view.my_group.GroupMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.Membergroup_listview, "field 'MembergroupListview'");
    target.MembergroupListview = (PullToRefreshListView) finder.castView(view, R.id.Membergroup_listview, "field 'MembergroupListview'");
  }

  @Override
  public void unbind(T target) {
    target.MembergroupListview = null;
  }
}
