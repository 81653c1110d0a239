/*
 * Wires the course row's three text views (tv_kecheng, tv_chishu, tv_dianzan) to the holder's
 * fields through ButterKnife on bind, and nulls them on unbind.
 */
package com.beltevan.peixunku.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

public class MySoukeAdpter$ViewHolder$$ViewBinder<T extends com.beltevan.peixunku.view.adapter.MySoukeAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from the row layout, and castView fails if the found
    // view does not match the field's type.
    view = finder.findRequiredView(source, R.id.tv_kecheng, "field 'tvKecheng'");
    target.tvKecheng = finder.castView(view, R.id.tv_kecheng, "field 'tvKecheng'");
    view = finder.findRequiredView(source, R.id.tv_chishu, "field 'tvChishu'");
    target.tvChishu = finder.castView(view, R.id.tv_chishu, "field 'tvChishu'");
    view = finder.findRequiredView(source, R.id.tv_dianzan, "field 'tvDianzan'");
    target.tvDianzan = finder.castView(view, R.id.tv_dianzan, "field 'tvDianzan'");
  }

  @Override public void unbind(T target) {
    target.tvKecheng = null;
    target.tvChishu = null;
    target.tvDianzan = null;
  }
}
