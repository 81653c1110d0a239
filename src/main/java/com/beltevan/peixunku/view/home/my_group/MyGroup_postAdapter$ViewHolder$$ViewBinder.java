/*
 * Binds the eight views of one post row into the adapter's row holder and releases them again.
 * bind finds each id under source, which is the inflated row, with findRequiredView and casts it
 * to the field's type with castView. unbind nulls the same eight fields, so both methods must list
 * the same ones.
 */
package com.beltevan.peixunku.view.home.my_group;

import android.view.View;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

/**
 * Writes the holder's fields directly, which is why the holder and its fields keep default access
 * within this package.
 */
public class MyGroup_postAdapter$ViewHolder$$ViewBinder<T extends com.beltevan.peixunku.view.home.my_group.MyGroup_postAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * A row layout that lacks any of the eight ids, or that holds a view of another type under one
   * of them, fails here with an error naming the field given in quotes.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.postadapter_img_head, "field 'postadapterImgHead'");
    target.postadapterImgHead = finder.castView(view, R.id.postadapter_img_head, "field 'postadapterImgHead'");
    view = finder.findRequiredView(source, R.id.postadapter_membername, "field 'postadapterMembername'");
    target.postadapterMembername = finder.castView(view, R.id.postadapter_membername, "field 'postadapterMembername'");
    view = finder.findRequiredView(source, R.id.postadapter_time, "field 'postadapterTime'");
    target.postadapterTime = finder.castView(view, R.id.postadapter_time, "field 'postadapterTime'");
    view = finder.findRequiredView(source, R.id.postadapter_name, "field 'postadapterName'");
    target.postadapterName = finder.castView(view, R.id.postadapter_name, "field 'postadapterName'");
    view = finder.findRequiredView(source, R.id.postadapter_tost, "field 'postadapterTost'");
    target.postadapterTost = finder.castView(view, R.id.postadapter_tost, "field 'postadapterTost'");
    view = finder.findRequiredView(source, R.id.postphoto1, "field 'postphoto1'");
    target.postphoto1 = finder.castView(view, R.id.postphoto1, "field 'postphoto1'");
    view = finder.findRequiredView(source, R.id.postphoto2, "field 'postphoto2'");
    target.postphoto2 = finder.castView(view, R.id.postphoto2, "field 'postphoto2'");
    view = finder.findRequiredView(source, R.id.postphoto3, "field 'postphoto3'");
    target.postphoto3 = finder.castView(view, R.id.postphoto3, "field 'postphoto3'");
  }

  /**
   * Touches only the holder's own fields, not the row view or the tag that stores the holder.
   */
  @Override public void unbind(T target) {
    target.postadapterImgHead = null;
    target.postadapterMembername = null;
    target.postadapterTime = null;
    target.postadapterName = null;
    target.postadapterTost = null;
    target.postphoto1 = null;
    target.postphoto2 = null;
    target.postphoto3 = null;
  }
}
