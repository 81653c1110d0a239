/*
 * Links ComtrainAdpter2's ViewHolder fields to one row's views. bind uses the ButterKnife finder
 * to find the title TextView, the CheckBox and the description TextView in source, failing if an
 * id is absent, and casts each to its field's type. unbind clears all three to null.
 */
package com.beltevan.peixunku.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

public class ComtrainAdpter2$ViewHolder$$ViewBinder<T extends com.beltevan.peixunku.view.adapter.ComtrainAdpter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.checkbox = null;
    target.tv_desc = null;
  }
}
