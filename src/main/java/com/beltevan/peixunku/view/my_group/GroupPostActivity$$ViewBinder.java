/*
 * Wires seven view fields of a GroupPostActivity to views found by resource id in the given
 * source, and clears them again. bind looks up each id as a required view and casts it to the
 * field's declared type. unbind sets the same seven fields back to null so the target stops
 * holding the views.
 */
package com.beltevan.peixunku.view.my_group;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.beltevan.peixunku.R;

public class GroupPostActivity$$ViewBinder<T extends GroupPostActivity> implements ViewBinder<T> {

  /**
   * Every lookup is required, so a layout missing any of these ids makes bind fail with the quoted
   * field description instead of leaving a field null.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.post_img_head, "field 'postImgHead'");
    target.postImgHead = finder.castView(view, R.id.post_img_head, "field 'postImgHead'");
    view = finder.findRequiredView(source, R.id.post_membername, "field 'postMembername'");
    target.postMembername = finder.castView(view, R.id.post_membername, "field 'postMembername'");
    view = finder.findRequiredView(source, R.id.post_time, "field 'postTime'");
    target.postTime = finder.castView(view, R.id.post_time, "field 'postTime'");
    view = finder.findRequiredView(source, R.id.postadapter_name, "field 'postadapterName'");
    target.postadapterName = finder.castView(view, R.id.postadapter_name, "field 'postadapterName'");
    view = finder.findRequiredView(source, R.id.postadapter_tost, "field 'postadapterTost'");
    target.postadapterTost = finder.castView(view, R.id.postadapter_tost, "field 'postadapterTost'");
    view = finder.findRequiredView(source, R.id.post_photo, "field 'postPhoto'");
    target.postPhoto = finder.castView(view, R.id.post_photo, "field 'postPhoto'");
    view = finder.findRequiredView(source, R.id.grouppost_listview, "field 'grouppostListview'");
    target.grouppostListview = finder.castView(view, R.id.grouppost_listview, "field 'grouppostListview'");
  }

  /**
   * This must clear the same fields that bind sets. A field left out here would keep its view
   * after unbind.
   */
  @Override public void unbind(T target) {
    target.postImgHead = null;
    target.postMembername = null;
    target.postTime = null;
    target.postadapterName = null;
    target.postadapterTost = null;
    target.postPhoto = null;
    target.grouppostListview = null;
  }
}
