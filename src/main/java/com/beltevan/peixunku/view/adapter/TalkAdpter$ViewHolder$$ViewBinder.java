/*
 * Wires the four views of a TalkAdpter.ViewHolder to its fields. bind looks up each required view
 * by resource id in the given source and casts it to the field's type. unbind clears the same four
 * fields to null, so the holder drops its view references.
 */
package com.beltevan.peixunku.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.CircleImageView;

public class TalkAdpter$ViewHolder$$ViewBinder<T extends TalkAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a row layout missing any of these four ids fails here rather than
   * leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.img_show, "field 'imgShow'");
    target.imgShow = finder.castView(view, R.id.img_show, "field 'imgShow'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.imgHead = null;
    target.imgShow = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
