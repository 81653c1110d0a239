/*
 * Fills the four fields of a GroupMemberAdapter row holder (head image, name, post text and mute
 * button) from the views under source. Each id is checked for existence and cast to the field's
 * type, and the quoted descriptions appear in any failure message. unbind nulls all four fields.
 */
package com.beltevan.peixunku.view.my_group;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.CircleImageView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class GroupMemberAdapter$ViewHolder$$ViewBinder<T extends com.beltevan.peixunku.view.my_group.GroupMemberAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The holder's constructor runs this bind on each freshly inflated row, so a row layout
    // lacking any of these ids fails as soon as that row is created.
    view = (View) finder.findRequiredView(source, R.id.postadapter_img_head, "field 'postadapterImgHead'");
    target.postadapterImgHead = (CircleImageView) finder.castView(view, R.id.postadapter_img_head, "field 'postadapterImgHead'");
    view = (View) finder.findRequiredView(source, R.id.member_name, "field 'memberName'");
    target.memberName = (TextView) finder.castView(view, R.id.member_name, "field 'memberName'");
    view = (View) finder.findRequiredView(source, R.id.member_post, "field 'memberPost'");
    target.memberPost = (TextView) finder.castView(view, R.id.member_post, "field 'memberPost'");
    view = (View) finder.findRequiredView(source, R.id.btn_memberbanned, "field 'btnMemberbanned'");
    target.btnMemberbanned = (Button) finder.castView(view, R.id.btn_memberbanned, "field 'btnMemberbanned'");
  }

  @Override
  public void unbind(T target) {
    target.postadapterImgHead = null;
    target.memberName = null;
    target.memberPost = null;
    target.btnMemberbanned = null;
  }
}
