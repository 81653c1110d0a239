/*
 * Wires the post screen's views into MyGroup_postActivity. bind looks up each of nine ids in the
 * source, casts the found view to the type of the matching field and stores it on the target.
 * unbind sets those same nine fields back to null. bind has to run after the activity's layout is
 * in place, which is why the activity calls ButterKnife.bind right after setContentView.
 */
package com.beltevan.peixunku.view.my_group;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class MyGroup_postActivity$$ViewBinder<T extends com.beltevan.peixunku.view.my_group.MyGroup_postActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids makes bind fail with a message
   * naming the field from the description string, instead of leaving a null field to crash later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.post_name, "field 'postName'");
    target.postName = finder.castView(view, R.id.post_name, "field 'postName'");
    view = finder.findRequiredView(source, R.id.post_lecturer, "field 'postLecturer'");
    target.postLecturer = finder.castView(view, R.id.post_lecturer, "field 'postLecturer'");
    view = finder.findRequiredView(source, R.id.post_time, "field 'postTime'");
    target.postTime = finder.castView(view, R.id.post_time, "field 'postTime'");
    view = finder.findRequiredView(source, R.id.post_city, "field 'postCity'");
    target.postCity = finder.castView(view, R.id.post_city, "field 'postCity'");
    view = finder.findRequiredView(source, R.id.post_member, "field 'postMember'");
    target.postMember = finder.castView(view, R.id.post_member, "field 'postMember'");
    view = finder.findRequiredView(source, R.id.post_invitation, "field 'postInvitation'");
    target.postInvitation = finder.castView(view, R.id.post_invitation, "field 'postInvitation'");
    view = finder.findRequiredView(source, R.id.la_discussion_group, "field 'laDiscussionGroup'");
    target.laDiscussionGroup = finder.castView(view, R.id.la_discussion_group, "field 'laDiscussionGroup'");
    view = finder.findRequiredView(source, R.id.post_listview, "field 'postListview'");
    target.postListview = finder.castView(view, R.id.post_listview, "field 'postListview'");
    view = finder.findRequiredView(source, R.id.group_post_scrollview, "field 'groupPostScrollview'");
    target.groupPostScrollview = finder.castView(view, R.id.group_post_scrollview, "field 'groupPostScrollview'");
  }

  /**
   * Drops the references to the nine views so the target no longer holds the view tree; any use of
   * these fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.postName = null;
    target.postLecturer = null;
    target.postTime = null;
    target.postCity = null;
    target.postMember = null;
    target.postInvitation = null;
    target.laDiscussionGroup = null;
    target.postListview = null;
    target.groupPostScrollview = null;
  }
}
