/*
 * Binds the member row's avatar, name, job text and ban button to GroupMemberAdpter's ViewHolder,
 * and clears them in unbind. Every id is required, so a layout missing one makes bind fail. Each
 * view is cast to its field type: the avatar to CircleImageView and the button to Button.
 */
package com.beltevan.peixunku.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.CircleImageView;

public class GroupMemberAdpter$ViewHolder$$ViewBinder<T extends GroupMemberAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.postadapter_img_head, "field 'postadapterImgHead'");
    target.postadapterImgHead = finder.castView(view, R.id.postadapter_img_head, "field 'postadapterImgHead'");
    view = finder.findRequiredView(source, R.id.member_name, "field 'memberName'");
    target.memberName = finder.castView(view, R.id.member_name, "field 'memberName'");
    view = finder.findRequiredView(source, R.id.member_post, "field 'memberPost'");
    target.memberPost = finder.castView(view, R.id.member_post, "field 'memberPost'");
    view = finder.findRequiredView(source, R.id.btn_memberbanned, "field 'btnMemberbanned'");
    target.btnMemberbanned = finder.castView(view, R.id.btn_memberbanned, "field 'btnMemberbanned'");
  }

  /**
   * Drops all four view references that bind set.
   */
  @Override public void unbind(T target) {
    target.postadapterImgHead = null;
    target.memberName = null;
    target.memberPost = null;
    target.btnMemberbanned = null;
  }
}
