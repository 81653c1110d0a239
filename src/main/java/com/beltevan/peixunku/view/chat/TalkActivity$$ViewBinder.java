/*
 * Binds the chat screen's layout views onto TalkActivity's fields and sends clicks on six of them
 * to the activity's single pickDoor handler. bind looks up each id through the Finder, which fails
 * when a required view is absent. It then casts the view into the matching field and, for
 * clickable views, attaches a debouncing listener. unbind sets all fourteen fields back to null so
 * the activity stops holding the views.
 */
package com.beltevan.peixunku.view.chat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;

public class TalkActivity$$ViewBinder<T extends TalkActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * When the activity calls ButterKnife.bind(this), both target and source are the activity. The
   * single local view is reused for every lookup, so each listener has to be attached right after
   * its own lookup and before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the error raised when the id is missing or the view
    // cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'pickDoor'");
    target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    // The debouncing listener ignores further clicks until the re-enable it posts after an
    // accepted click has run, so a quick double tap calls pickDoor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pickDoor(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
    target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view = finder.findRequiredView(source, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    target.barRightIvbutton2 = finder.castView(view, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    view = finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    // The text field shares the click handler, which pickDoor uses to hide the bottom attachment
    // panel when the input is tapped.
    view = finder.findRequiredView(source, R.id.et_speak, "field 'etSpeak' and method 'pickDoor'");
    target.etSpeak = finder.castView(view, R.id.et_speak, "field 'etSpeak'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pickDoor(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_speak, "field 'layoutSpeak'");
    target.layoutSpeak = finder.castView(view, R.id.layout_speak, "field 'layoutSpeak'");
    view = finder.findRequiredView(source, R.id.bt_send, "field 'btSend'");
    target.btSend = finder.castView(view, R.id.bt_send, "field 'btSend'");
    view = finder.findRequiredView(source, R.id.bar_right_button2, "field 'barRightButton2' and method 'pickDoor'");
    target.barRightButton2 = finder.castView(view, R.id.bar_right_button2, "field 'barRightButton2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pickDoor(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_add_album, "field 'btAddAlbum' and method 'pickDoor'");
    target.btAddAlbum = finder.castView(view, R.id.bt_add_album, "field 'btAddAlbum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pickDoor(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_add_camera, "field 'btAddCamera' and method 'pickDoor'");
    target.btAddCamera = finder.castView(view, R.id.bt_add_camera, "field 'btAddCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pickDoor(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_add_img, "field 'layoutAddImg'");
    target.layoutAddImg = finder.castView(view, R.id.layout_add_img, "field 'layoutAddImg'");
    view = finder.findRequiredView(source, R.id.layout_buttom, "field 'layoutButtom'");
    target.layoutButtom = finder.castView(view, R.id.layout_buttom, "field 'layoutButtom'");
    view = finder.findRequiredView(source, R.id.toggleButton_photo, "field 'toggleButtonPhoto' and method 'pickDoor'");
    target.toggleButtonPhoto = finder.castView(view, R.id.toggleButton_photo, "field 'toggleButtonPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pickDoor(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.barTitle = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.barRightIvbutton2 = null;
    target.pullToRefreshListView = null;
    target.etSpeak = null;
    target.layoutSpeak = null;
    target.btSend = null;
    target.barRightButton2 = null;
    target.btAddAlbum = null;
    target.btAddCamera = null;
    target.layoutAddImg = null;
    target.layoutButtom = null;
    target.toggleButtonPhoto = null;
  }
}
