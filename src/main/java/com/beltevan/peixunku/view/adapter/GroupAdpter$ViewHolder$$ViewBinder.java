/*
 * Binds the four views of a GroupAdpter row to its ViewHolder fields and clears them again. Each
 * id is looked up with findRequiredView, so a layout lacking one fails at bind time. Each view is
 * cast to its field's declared type.
 */
package com.beltevan.peixunku.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

public class GroupAdpter$ViewHolder$$ViewBinder<T extends GroupAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.groupName, "field 'groupName'");
    target.groupName = finder.castView(view, R.id.groupName, "field 'groupName'");
    view = finder.findRequiredView(source, R.id.groupTime, "field 'groupTime'");
    target.groupTime = finder.castView(view, R.id.groupTime, "field 'groupTime'");
    view = finder.findRequiredView(source, R.id.groupLecturer, "field 'groupLecturer'");
    target.groupLecturer = finder.castView(view, R.id.groupLecturer, "field 'groupLecturer'");
    view = finder.findRequiredView(source, R.id.imgUnredGroup, "field 'imgUnredGroup'");
    target.imgUnredGroup = finder.castView(view, R.id.imgUnredGroup, "field 'imgUnredGroup'");
  }

  /**
   * Sets all four fields back to null so the holder no longer holds the row's views.
   */
  @Override public void unbind(T target) {
    target.groupName = null;
    target.groupTime = null;
    target.groupLecturer = null;
    target.imgUnredGroup = null;
  }
}
