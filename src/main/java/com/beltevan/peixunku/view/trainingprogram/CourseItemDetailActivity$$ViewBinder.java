/*
 * Binds the views that CourseItemDetailActivity needs from its layout to the activity's fields,
 * and sends clicks on four of them to the activity's single click handler. bind looks up each id
 * with findRequiredView, casts the view to the field's type with castView, and stores it on the
 * target. For tvCount, barLeftButton, barRightButton and btSend it also sets a debouncing listener
 * that forwards to onmClick. unbind sets the same twenty fields back to null. bind must run before
 * the activity reads any of these fields, and after unbind they are null again.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.GridView_inScrollView;
import com.beltevan.peixunku.definewidget.scrollview_util.ListView_inScrollView;
import com.beltevan.peixunku.tools.CircleImageView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * The type parameter lets one binder serve CourseItemDetailActivity or any subclass of it, because
 * it only writes fields declared on that activity.
 */
public class CourseItemDetailActivity$$ViewBinder<T extends CourseItemDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder hides where views are searched, and source is the object searched. findRequiredView
   * fails instead of returning null, so after bind every field below holds a view. The quoted
   * descriptions only name the field and method for that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = (TextView) finder.castView(view, R.id.bar_title, "field 'barTitle'");
    // This description names both a field and a method because the view is stored and also gets a
    // click listener. The same local view reference is reused for that listener before the next
    // lookup overwrites it.
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount' and method 'onmClick'");
    target.tvCount = (TextView) finder.castView(view, R.id.tvCount, "field 'tvCount'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches onmClick once. The view is passed through so onmClick
    // can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvCourseName, "field 'tvCourseName'");
    target.tvCourseName = (TextView) finder.castView(view, R.id.tvCourseName, "field 'tvCourseName'");
    // Wired the same way as tvCount. Its clicks go to the bar_left_button case of onmClick.
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
    target.barLeftButton = (ImageButton) finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onmClick(p0);
        }
      });
    // The field type is TextView, so castView requires the layout view with this id to be a
    // TextView or a subclass, even though the id names a button.
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton' and method 'onmClick'");
    target.barRightButton = (TextView) finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    target.barRightIvbutton2 = (ImageButton) finder.castView(view, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = (CircleImageView) finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.ly_head, "field 'lyHead'");
    target.lyHead = (LinearLayout) finder.castView(view, R.id.ly_head, "field 'lyHead'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = (LinearLayout) finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.lyContent, "field 'lyContent'");
    target.lyContent = (LinearLayout) finder.castView(view, R.id.lyContent, "field 'lyContent'");
    view = finder.findRequiredView(source, R.id.rl_pro, "field 'rlPro'");
    target.rlPro = (RelativeLayout) finder.castView(view, R.id.rl_pro, "field 'rlPro'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (GridView_inScrollView) finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView_inScrollView) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = (EditText) finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.layout_speak, "field 'layoutSpeak'");
    target.layoutSpeak = (LinearLayout) finder.castView(view, R.id.layout_speak, "field 'layoutSpeak'");
    // The send control is bound like the others. Its clicks go to the bt_send case in onmClick,
    // which posts the typed comment.
    view = finder.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onmClick'");
    target.btSend = (TextView) finder.castView(view, R.id.bt_send, "field 'btSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onmClick(p0);
        }
      });
    // The scrollView id resolves to the pull-to-refresh wrapper, not a plain ScrollView. The
    // activity later takes the inner ScrollView from it.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'pullToRefreshScrollView'");
    target.pullToRefreshScrollView = (PullToRefreshScrollView) finder.castView(view, R.id.scrollView, "field 'pullToRefreshScrollView'");
  }

  /**
   * Only the field references are cleared, so the views can be released with the activity.
   * Listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.barTitle = null;
    target.tvCount = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvCourseName = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.barRightIvbutton2 = null;
    target.imgHead = null;
    target.lyHead = null;
    target.linearLayout = null;
    target.lyContent = null;
    target.rlPro = null;
    target.gridView = null;
    target.listview = null;
    target.etContent = null;
    target.layoutSpeak = null;
    target.btSend = null;
    target.pullToRefreshScrollView = null;
  }
}
