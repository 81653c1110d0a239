/*
 * Wires the three views of one photo row to the holder's fields through ButterKnife: bind looks up
 * each id in the source view, casts the view and stores it, and unbind clears the same three
 * fields.
 */
package com.beltevan.peixunku.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

public class MyPerfectPhotoAdapter$ViewHolder$$ViewBinder<T extends com.beltevan.peixunku.view.adapter.MyPerfectPhotoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the row layout lacks this id; the quoted text only names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.imgTaolun, "field 'imgTaolun'");
    target.imgTaolun = finder.castView(view, R.id.imgTaolun, "field 'imgTaolun'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
  }

  @Override public void unbind(T target) {
    target.imgTaolun = null;
    target.tvContent = null;
    target.tv_delete = null;
  }
}
