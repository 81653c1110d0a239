/*
 * Wires the course activity's fields to the views in its content layout and routes clicks on five
 * of those views to one handler, onmClick. For every bound field, bind looks up the view by
 * resource id with findRequiredView, casts it to the field's type with castView and stores it
 * straight on the target. The title-bar left and second right buttons, the course-content text,
 * the discussion link and the send button also get a debounced click listener. unbind clears every
 * bound field, so the target's view references must not be used after it runs.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.GridView_inScrollView;
import com.beltevan.peixunku.definewidget.scrollview_util.ListView_inScrollView;

public class MySoukeCourseActivity$$ViewBinder<T extends com.beltevan.peixunku.view.trainingprogram.MySoukeCourseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled in the order they are declared in the activity, and all lookups go through
   * the same finder against the given source. ButterKnife's findRequiredView throws if an id is
   * absent from the inflated layout, so the layout must contain every one of these ids before bind
   * runs. The quoted description names the field, and any click method, in that exception's
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = (TextView) finder.castView(view, R.id.bar_title, "field 'barTitle'");
    // The description mentions both the field and the method because this one view serves as the
    // field and also triggers onmClick.
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
    target.barLeftButton = (ImageButton) finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    // A DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still settling, so a rapid double tap calls onmClick once. The handler decides what to do
    // from the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
    target.barRightButton = (Button) finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    // The second right button is bound as a TextView, although it sits beside the first right
    // button, which is bound as a Button.
    view = finder.findRequiredView(source, R.id.bar_right_button2, "field 'barRightButton2' and method 'onmClick'");
    target.barRightButton2 = (TextView) finder.castView(view, R.id.bar_right_button2, "field 'barRightButton2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onmClick(p0);
      }
    });
    // The separator field is declared as a plain View, so the found view is stored without
    // castView.
    view = finder.findRequiredView(source, R.id.fengeline, "field 'fengeline'");
    target.fengeline = view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = (TextView) finder.castView(view, R.id.tvNum, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tvStarttime, "field 'tvStarttime'");
    target.tvStarttime = (TextView) finder.castView(view, R.id.tvStarttime, "field 'tvStarttime'");
    view = finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'");
    target.tvEndTime = (TextView) finder.castView(view, R.id.tvEndTime, "field 'tvEndTime'");
    // The course-content text is both displayed and clickable; its click also goes through
    // onmClick.
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent' and method 'onmClick'");
    target.tvContent = (TextView) finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTeshe, "field 'tvTeshe'");
    target.tvTeshe = (TextView) finder.castView(view, R.id.tvTeshe, "field 'tvTeshe'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvDanwei, "field 'tvDanwei'");
    target.tvDanwei = (TextView) finder.castView(view, R.id.tvDanwei, "field 'tvDanwei'");
    view = finder.findRequiredView(source, R.id.tvCountTime, "field 'tvCountTime'");
    target.tvCountTime = (TextView) finder.castView(view, R.id.tvCountTime, "field 'tvCountTime'");
    view = finder.findRequiredView(source, R.id.tvDuixiang, "field 'tvDuixiang'");
    target.tvDuixiang = (TextView) finder.castView(view, R.id.tvDuixiang, "field 'tvDuixiang'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = (TextView) finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvDetaiaddress, "field 'tvDetaiaddress'");
    target.tvDetaiaddress = (TextView) finder.castView(view, R.id.tvDetaiaddress, "field 'tvDetaiaddress'");
    view = finder.findRequiredView(source, R.id.tvChar, "field 'tvChar'");
    target.tvChar = (TextView) finder.castView(view, R.id.tvChar, "field 'tvChar'");
    // castView checks the found view against the project's scroll-friendly grid type, so the
    // layout must declare that same widget class for this id.
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (GridView_inScrollView) finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tv_discuss, "field 'tvDiscuss' and method 'onmClick'");
    target.tvDiscuss = (TextView) finder.castView(view, R.id.tv_discuss, "field 'tvDiscuss'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPostCount, "field 'tvPostCount'");
    target.tvPostCount = (TextView) finder.castView(view, R.id.tvPostCount, "field 'tvPostCount'");
    // The comment list uses the project's scroll-friendly list type, matching the field declared
    // in the activity.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView_inScrollView) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.lyPhoto, "field 'lyPhoto'");
    target.lyPhoto = (LinearLayout) finder.castView(view, R.id.lyPhoto, "field 'lyPhoto'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = (EditText) finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.layout_speak, "field 'layoutSpeak'");
    target.layoutSpeak = (LinearLayout) finder.castView(view, R.id.layout_speak, "field 'layoutSpeak'");
    // The send control is bound as a TextView but handled as a click target through onmClick.
    view = finder.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onmClick'");
    target.btSend = (TextView) finder.castView(view, R.id.bt_send, "field 'btSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyContent, "field 'lyContent'");
    target.lyContent = (LinearLayout) finder.castView(view, R.id.lyContent, "field 'lyContent'");
    view = finder.findRequiredView(source, R.id.lyTimeContent, "field 'lyTimeContent'");
    target.lyTimeContent = (LinearLayout) finder.castView(view, R.id.lyTimeContent, "field 'lyTimeContent'");
  }

  /**
   * Nulls each bound field in the same order bind set them. The click listeners stay attached to
   * the views themselves; only the target's references are dropped.
   */
  @Override public void unbind(T target) {
    target.barTitle = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.barRightButton2 = null;
    target.fengeline = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvStarttime = null;
    target.tvEndTime = null;
    target.tvContent = null;
    target.tvTeshe = null;
    target.tvTime = null;
    target.tvDanwei = null;
    target.tvCountTime = null;
    target.tvDuixiang = null;
    target.tvCount = null;
    target.tvAddress = null;
    target.tvDetaiaddress = null;
    target.tvChar = null;
    target.gridView = null;
    target.tvDiscuss = null;
    target.tvPostCount = null;
    target.listview = null;
    target.lyPhoto = null;
    target.scrollView = null;
    target.etContent = null;
    target.layoutSpeak = null;
    target.btSend = null;
    target.lyContent = null;
    target.lyTimeContent = null;
  }
}
