/*
 * Connects the ten view fields of CourseAllAdpter.ViewHolder to the views of one inflated row, and
 * later releases them. bind looks up each view by resource id inside source through the
 * ButterKnife Finder, then casts it to the type of the matching field. unbind sets the same ten
 * fields back to null.
 */
package com.beltevan.peixunku.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

public class CourseAllAdpter$ViewHolder$$ViewBinder<T extends CourseAllAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a row layout that lacks any of these ids fails here with
   * an error naming the quoted field. The alternative would be a null field that intial hits
   * later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.ly_head, "field 'lyHead'");
    target.lyHead = finder.castView(view, R.id.ly_head, "field 'lyHead'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvCourseName, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tvCourseName, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.rl_pro, "field 'rlPro'");
    target.rlPro = finder.castView(view, R.id.rl_pro, "field 'rlPro'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
  }

  /**
   * Clears exactly the fields that bind set, so a holder must be bound again before intial touches
   * its views.
   */
  @Override public void unbind(T target) {
    target.imgHead = null;
    target.lyHead = null;
    target.tvTime = null;
    target.tvCount = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvCourseName = null;
    target.linearLayout = null;
    target.rlPro = null;
    target.gridView = null;
  }
}
