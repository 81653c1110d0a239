/*
 * Connects MessageCenterActivity's five view fields to its layout through ButterKnife's ViewBinder
 * contract. bind looks up each required view by resource id in the source and casts it to the
 * field's declared type. The quoted field name is the description ButterKnife reports when a
 * required view is missing. bind has to run before the activity reads any of these fields, and
 * unbind clears the same fields afterwards.
 */
package com.beltevan.peixunku.view.message;

import android.view.View;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

public class MessageCenterActivity$$ViewBinder<T extends com.beltevan.peixunku.view.message.MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton'");
    target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
    target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view = finder.findRequiredView(source, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    target.barRightIvbutton2 = finder.castView(view, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  /**
   * Nulls exactly the fields bind set, so the target stops holding the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.barTitle = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.barRightIvbutton2 = null;
    target.listView = null;
  }
}
