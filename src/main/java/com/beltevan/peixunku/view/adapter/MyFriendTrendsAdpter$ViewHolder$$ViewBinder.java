/*
 * Fills and clears the six view fields of a MyFriendTrendsAdpter row holder, mapping ids such as
 * img_head and tv_company to fields named imgHead and tvCompany.
 */
package com.beltevan.peixunku.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.CircleImageView;

public class MyFriendTrendsAdpter$ViewHolder$$ViewBinder<T extends MyFriendTrendsAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must be present in the row with a type matching its field, including the
   * RelativeLayout for rl_pro, or binding fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tvAdd, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tvAdd, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.tvOk, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tvOk, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.rl_pro, "field 'rlPro'");
    target.rlPro = finder.castView(view, R.id.rl_pro, "field 'rlPro'");
  }

  /**
   * Nulls all six fields so the holder no longer holds the row's views.
   */
  @Override public void unbind(T target) {
    target.imgHead = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvAdd = null;
    target.tvOk = null;
    target.rlPro = null;
  }
}
