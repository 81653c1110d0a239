/*
 * Connects a ViewHolder1's three text fields to views found under a given root, and clears them
 * again. bind looks up each id with findRequiredView, which fails with the quoted field name if
 * the layout lacks that id, then casts the view to the field's type. unbind nulls the same three
 * fields.
 */
package com.beltevan.peixunku.view.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

public class MessageCenterAdapter1$ViewHolder1$$ViewBinder<T extends MessageCenterAdapter1.ViewHolder1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message1_head, "field 'message1Head'");
    target.message1Head = finder.castView(view, R.id.message1_head, "field 'message1Head'");
    view = finder.findRequiredView(source, R.id.message1_time, "field 'message1Time'");
    target.message1Time = finder.castView(view, R.id.message1_time, "field 'message1Time'");
    view = finder.findRequiredView(source, R.id.message1_content, "field 'message1Content'");
    target.message1Content = finder.castView(view, R.id.message1_content, "field 'message1Content'");
  }

  @Override public void unbind(T target) {
    target.message1Head = null;
    target.message1Time = null;
    target.message1Content = null;
  }
}
