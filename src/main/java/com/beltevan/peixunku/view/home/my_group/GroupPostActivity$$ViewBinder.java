/*
 * Binds the post detail screen's seven views into the target's fields by resource id, and clears
 * them again in unbind. Each lookup is required, so a layout that lacks any of these ids, or holds
 * one with a different view type, fails during bind with a message naming the field. No click
 * listeners are attached here.
 */
package com.beltevan.peixunku.view.home.my_group;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.CircleImageView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class GroupPostActivity$$ViewBinder<T extends com.beltevan.peixunku.view.home.my_group.GroupPostActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cast target is the declared field type, here CircleImageView for postImgHead, so the
    // layout must use that view class.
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
    // postPhoto is cast to GridView and grouppostListview to PullToRefreshListView, matching the
    // activity's field types.
    view = finder.findRequiredView(source, R.id.post_photo, "field 'postPhoto'");
    target.postPhoto = finder.castView(view, R.id.post_photo, "field 'postPhoto'");
    view = finder.findRequiredView(source, R.id.grouppost_listview, "field 'grouppostListview'");
    target.grouppostListview = finder.castView(view, R.id.grouppost_listview, "field 'grouppostListview'");
  }

  /**
   * Clears all seven fields that bind set.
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
