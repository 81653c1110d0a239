/*
 * Binds the six views of an EditCourseAdpter row to its ViewHolder fields and clears them again.
 * bind looks up each id in the given source with findRequiredView, so a missing id makes the bind
 * fail instead of leaving a null field. Five views are cast to their field types, while view_top
 * is stored as a plain View.
 */
package com.beltevan.peixunku.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

public class EditCourseAdpter$ViewHolder$$ViewBinder<T extends EditCourseAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_danwei, "field 'tvDanwei'");
    target.tvDanwei = finder.castView(view, R.id.tv_danwei, "field 'tvDanwei'");
    view = finder.findRequiredView(source, R.id.tv_xinsgshi, "field 'tvXinsgshi'");
    target.tvXinsgshi = finder.castView(view, R.id.tv_xinsgshi, "field 'tvXinsgshi'");
    view = finder.findRequiredView(source, R.id.tv_statue, "field 'tvStatue'");
    target.tvStatue = finder.castView(view, R.id.tv_statue, "field 'tvStatue'");
    view = finder.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.view_top = view;
  }

  /**
   * Sets every field that bind assigned back to null, so the holder no longer refers to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvCity = null;
    target.tvDanwei = null;
    target.tvXinsgshi = null;
    target.tvStatue = null;
    target.view_top = null;
  }
}
