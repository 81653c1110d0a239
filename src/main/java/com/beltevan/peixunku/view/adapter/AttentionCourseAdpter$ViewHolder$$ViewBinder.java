/*
 * Links the fields of AttentionCourseAdpter's ViewHolder to the views of one inflated row. bind
 * looks up each id in source through the ButterKnife finder, casts it to the field's type and
 * assigns it. unbind sets the same six fields back to null, so the holder stops holding the row's
 * views.
 */
package com.beltevan.peixunku.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

public class AttentionCourseAdpter$ViewHolder$$ViewBinder<T extends com.beltevan.peixunku.view.adapter.AttentionCourseAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails and names the quoted field if the id is absent, so the row layout
    // must contain every id bound here.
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

  @Override
  public void unbind(T target) {
    target.tvTime = null;
    target.tvCity = null;
    target.tvDanwei = null;
    target.tvXinsgshi = null;
    target.tvStatue = null;
    target.view_top = null;
  }
}
