/*
 * Fills the five view fields of a MyAttentionAdapter row holder from its row view and clears them
 * again. ButterKnife.bind in the holder's constructor runs bind here.
 */
package com.beltevan.peixunku.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.CircleImageView;

public class MyAttentionAdapter$ViewHolder$$ViewBinder<T extends MyAttentionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which fails if the row lacks that id. It is then
   * cast to the field's declared type, so a view of the wrong type in the layout also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head'");
    target.img_head = finder.castView(view, R.id.img_head, "field 'img_head'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tvStatecom, "field 'tvStatecom'");
    target.tvStatecom = finder.castView(view, R.id.tvStatecom, "field 'tvStatecom'");
    view = finder.findRequiredView(source, R.id.tvIsfriend, "field 'tvIsfriend'");
    target.tvIsfriend = finder.castView(view, R.id.tvIsfriend, "field 'tvIsfriend'");
  }

  /**
   * Nulls every bound field so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.img_head = null;
    target.tv_name = null;
    target.tvState = null;
    target.tvStatecom = null;
    target.tvIsfriend = null;
  }
}
