/*
 * Binds ViewHolder2's five views by resource id with ButterKnife: head image, name, agree label,
 * company text and a RelativeLayout. Each view is looked up as required and cast to its field's
 * declared type. unbind nulls the same fields. ViewHolder2's constructor triggers bind, so the
 * fields are set before initWeight reads them.
 */
package com.beltevan.peixunku.view.message;

import android.view.View;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

public class MessageCenterAdapter$ViewHolder2$$ViewBinder<T extends com.beltevan.peixunku.view.message.MessageCenterAdapter.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message2_head, "field 'message2Head'");
    target.message2Head = finder.castView(view, R.id.message2_head, "field 'message2Head'");
    view = finder.findRequiredView(source, R.id.message2_name, "field 'message2Name'");
    target.message2Name = finder.castView(view, R.id.message2_name, "field 'message2Name'");
    view = finder.findRequiredView(source, R.id.message2_agree, "field 'message2Agree'");
    target.message2Agree = finder.castView(view, R.id.message2_agree, "field 'message2Agree'");
    view = finder.findRequiredView(source, R.id.message2_company, "field 'message2Company'");
    target.message2Company = finder.castView(view, R.id.message2_company, "field 'message2Company'");
    // rlPro is bound here even though initWeight never writes to it.
    view = finder.findRequiredView(source, R.id.rl_pro, "field 'rlPro'");
    target.rlPro = finder.castView(view, R.id.rl_pro, "field 'rlPro'");
  }

  /**
   * Clears every field bind set.
   */
  @Override public void unbind(T target) {
    target.message2Head = null;
    target.message2Name = null;
    target.message2Agree = null;
    target.message2Company = null;
    target.rlPro = null;
  }
}
