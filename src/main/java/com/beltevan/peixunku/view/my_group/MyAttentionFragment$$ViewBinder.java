/*
 * Binds the one list field of MyAttentionFragment to the group_listview view in the given source,
 * failing if that view is absent. unbind sets the field back to null so the fragment drops the
 * view.
 */
package com.beltevan.peixunku.view.my_group;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.beltevan.peixunku.R;

public class MyAttentionFragment$$ViewBinder<T extends MyAttentionFragment> implements ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_listview, "field 'groupListview'");
    target.groupListview = finder.castView(view, R.id.group_listview, "field 'groupListview'");
  }

  @Override public void unbind(T target) {
    target.groupListview = null;
  }
}
