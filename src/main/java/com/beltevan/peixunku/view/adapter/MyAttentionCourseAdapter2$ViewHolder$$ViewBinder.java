/*
 * Fills and clears the two text fields of a MyAttentionCourseAdapter2 row holder.
 */
package com.beltevan.peixunku.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

public class MyAttentionCourseAdapter2$ViewHolder$$ViewBinder<T extends MyAttentionCourseAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both ids must exist in the row and be TextViews, or binding fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.groupName, "field 'groupName'");
    target.groupName = finder.castView(view, R.id.groupName, "field 'groupName'");
    view = finder.findRequiredView(source, R.id.groupLecturer, "field 'groupLecturer'");
    target.groupLecturer = finder.castView(view, R.id.groupLecturer, "field 'groupLecturer'");
  }

  /**
   * Drops both view references from the holder.
   */
  @Override public void unbind(T target) {
    target.groupName = null;
    target.groupLecturer = null;
  }
}
