/*
 * Connects a ViewHolder2's five fields, an image view, three texts and a layout, to views found
 * under a given root, and unbind sets all five back to null. Each lookup must succeed before the
 * next one runs, so a layout missing any id stops binding at that field, with its name in the
 * error.
 */
package com.beltevan.peixunku.view.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.CircleImageView;

public class MessageCenterAdapter1$ViewHolder2$$ViewBinder<T extends MessageCenterAdapter1.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message2_head, "field 'message2Head'");
    // castView casts the found view to the field's declared type, here the circular image view, so
    // an id that points at another widget class fails at this step rather than later.
    target.message2Head = finder.castView(view, R.id.message2_head, "field 'message2Head'");
    view = finder.findRequiredView(source, R.id.message2_name, "field 'message2Name'");
    target.message2Name = finder.castView(view, R.id.message2_name, "field 'message2Name'");
    view = finder.findRequiredView(source, R.id.message2_agree, "field 'message2Agree'");
    target.message2Agree = finder.castView(view, R.id.message2_agree, "field 'message2Agree'");
    view = finder.findRequiredView(source, R.id.message2_company, "field 'message2Company'");
    target.message2Company = finder.castView(view, R.id.message2_company, "field 'message2Company'");
    view = finder.findRequiredView(source, R.id.rl_pro, "field 'rlPro'");
    target.rlPro = finder.castView(view, R.id.rl_pro, "field 'rlPro'");
  }

  @Override public void unbind(T target) {
    target.message2Head = null;
    target.message2Name = null;
    target.message2Agree = null;
    target.message2Company = null;
    target.rlPro = null;
  }
}
