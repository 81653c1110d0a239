/*
 * Links AttrntionTechSoukeAdpter's ViewHolder fields to the views of one row. bind finds each
 * required id in source via the ButterKnife finder and casts the three TextViews, while viewTop is
 * stored as a plain View with no cast. unbind nulls all four fields so the holder releases the
 * row.
 */
package com.beltevan.peixunku.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

public class AttrntionTechSoukeAdpter$ViewHolder$$ViewBinder<T extends com.beltevan.peixunku.view.adapter.AttrntionTechSoukeAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTimes, "field 'tvTimes'");
    target.tvTimes = finder.castView(view, R.id.tvTimes, "field 'tvTimes'");
    view = finder.findRequiredView(source, R.id.tvZan, "field 'tvZan'");
    target.tvZan = finder.castView(view, R.id.tvZan, "field 'tvZan'");
  }

  @Override
  public void unbind(T target) {
    target.viewTop = null;
    target.tvName = null;
    target.tvTimes = null;
    target.tvZan = null;
  }
}
