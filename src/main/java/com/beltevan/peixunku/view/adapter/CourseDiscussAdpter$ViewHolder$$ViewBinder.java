/*
 * Connects the eight view fields of CourseDiscussAdpter.ViewHolder to one inflated comment row,
 * and later releases them. bind finds each view by resource id in source through the ButterKnife
 * Finder and casts it to the field's type. unbind nulls the same eight fields.
 */
package com.beltevan.peixunku.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

public class CourseDiscussAdpter$ViewHolder$$ViewBinder<T extends CourseDiscussAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView makes every id mandatory. The bound row must contain all eight, or binding
   * fails with the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvLayer, "field 'tvLayer'");
    target.tvLayer = finder.castView(view, R.id.tvLayer, "field 'tvLayer'");
    view = finder.findRequiredView(source, R.id.tvTolayer, "field 'tvTolayer'");
    target.tvTolayer = finder.castView(view, R.id.tvTolayer, "field 'tvTolayer'");
    view = finder.findRequiredView(source, R.id.tvJbao, "field 'tvJbao'");
    target.tvJbao = finder.castView(view, R.id.tvJbao, "field 'tvJbao'");
    view = finder.findRequiredView(source, R.id.rl_pro, "field 'rlPro'");
    target.rlPro = finder.castView(view, R.id.rl_pro, "field 'rlPro'");
  }

  /**
   * After this the holder's views are null, so intiai needs a fresh bind first.
   */
  @Override public void unbind(T target) {
    target.imgHead = null;
    target.tvContent = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvLayer = null;
    target.tvTolayer = null;
    target.tvJbao = null;
    target.rlPro = null;
  }
}
