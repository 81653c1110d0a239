/*
 * Connects MyAttentionActivity's annotated fields to the views of its inflated layout and releases
 * them again. bind looks up each id in source through the finder, casts the view to the field's
 * type and stores it on the target. It also routes clicks on the back button to onmClick. unbind
 * clears every field that bind set, so bind must run before any of these fields are read.
 */
package com.beltevan.peixunku.view.my_attention;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.CustomViewPager;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MyAttentionActivity$$ViewBinder<T extends com.beltevan.peixunku.view.my_attention.MyAttentionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView call fails with an exception
    // carrying the quoted description if the id is absent, and castView fails the same way if the
    // view has a different type.
    View view;
    view = (View) finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = (TextView) finder.castView(view, R.id.bar_title, "field 'barTitle'");
    // The description names both the field and the method because this one view serves both
    // bindings.
    view = (View) finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
    target.barLeftButton = (ImageButton) finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    // target is final so this listener can reach it; the debouncing listener collapses rapid
    // repeated taps into a single call to onmClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
    target.barRightButton = (TextView) finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view = (View) finder.findRequiredView(source, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    target.barRightIvbutton2 = (ImageButton) finder.castView(view, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (CustomViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = (View) finder.findRequiredView(source, R.id.tvFansTotal, "field 'tvFansTotal'");
    target.tvFansTotal = (TextView) finder.castView(view, R.id.tvFansTotal, "field 'tvFansTotal'");
    view = (View) finder.findRequiredView(source, R.id.tvcurrMonthFansTotal, "field 'tvcurrMonthFansTotal'");
    target.tvcurrMonthFansTotal = (TextView) finder.castView(view, R.id.tvcurrMonthFansTotal, "field 'tvcurrMonthFansTotal'");
    view = (View) finder.findRequiredView(source, R.id.lyContent, "field 'lyContent'");
    target.lyContent = (LinearLayout) finder.castView(view, R.id.lyContent, "field 'lyContent'");
    view = (View) finder.findRequiredView(source, R.id.msg_radio0, "field 'msgRadio0'");
    target.msgRadio0 = (RadioButton) finder.castView(view, R.id.msg_radio0, "field 'msgRadio0'");
    view = (View) finder.findRequiredView(source, R.id.msg_radio1, "field 'msgRadio1'");
    target.msgRadio1 = (RadioButton) finder.castView(view, R.id.msg_radio1, "field 'msgRadio1'");
    view = (View) finder.findRequiredView(source, R.id.main_radio, "field 'mainRadio'");
    target.mainRadio = (RadioGroup) finder.castView(view, R.id.main_radio, "field 'mainRadio'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the target's references to the old views; the click listener set in
    // bind stays attached to the view itself.
    target.barTitle = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.barRightIvbutton2 = null;
    target.viewPager = null;
    target.tvFansTotal = null;
    target.tvcurrMonthFansTotal = null;
    target.lyContent = null;
    target.msgRadio0 = null;
    target.msgRadio1 = null;
    target.mainRadio = null;
  }
}
