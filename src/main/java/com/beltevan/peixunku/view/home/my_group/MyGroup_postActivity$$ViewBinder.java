/*
 * Connects the thirteen annotated view fields of the group post activity to the views of its
 * layout, and clears them again. bind resolves each id under source with findRequiredView and
 * casts the result to the field's declared type with castView. unbind sets each of the same fields
 * to null. Both methods must name the same fields, or a view would stay referenced after unbind or
 * never be bound.
 */
package com.beltevan.peixunku.view.home.my_group;

import android.view.View;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

/**
 * The type bound T lets the binder write the activity's fields directly. Because the binder sits
 * in the same package, those fields can keep default access but cannot be private.
 */
public class MyGroup_postActivity$$ViewBinder<T extends com.beltevan.peixunku.view.home.my_group.MyGroup_postActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The quoted text in each call names the field in the error raised when a view is absent or has
   * the wrong type. A layout that lacks any of these ids makes binding fail instead of leaving a
   * null field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton'");
    target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
    target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view = finder.findRequiredView(source, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    target.barRightIvbutton2 = finder.castView(view, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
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
    // The scroll view is bound like every other field, although the activity only stores it and
    // never configures it.
    view = finder.findRequiredView(source, R.id.group_post_scrollview, "field 'groupPostScrollview'");
    target.groupPostScrollview = finder.castView(view, R.id.group_post_scrollview, "field 'groupPostScrollview'");
  }

  /**
   * Called when the binding is released. After it, any of these fields read from the activity is
   * null until the next bind.
   */
  @Override public void unbind(T target) {
    target.barTitle = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.barRightIvbutton2 = null;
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
