/*
 * Connects an EditCourseActivity to its views. bind looks up each view by resource id in source
 * through the Finder, casts it to the type of the matching field and stores it on target. For six
 * of these views it also attaches a click listener that forwards to target.onmClick. unbind clears
 * every field that bind set, so the fields are usable only between the two calls.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.ListView_inScrollView;

/**
 * T is bounded by EditCourseActivity so the binder can assign the activity's fields directly. It
 * can do this because the fields are package-private and the binder sits in the same package.
 */
public class EditCourseActivity$$ViewBinder<T extends EditCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
    target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being dispatched, so a rapid double tap runs onmClick once. The same listener shape is
    // repeated for every clickable view, and onmClick tells them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton' and method 'onmClick'");
    target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    target.barRightIvbutton2 = finder.castView(view, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onmClick'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onmClick'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChar, "field 'tvChar'");
    target.tvChar = finder.castView(view, R.id.tvChar, "field 'tvChar'");
    view = finder.findRequiredView(source, R.id.tv_hangye, "field 'tvHangye' and method 'onmClick'");
    target.tvHangye = finder.castView(view, R.id.tv_hangye, "field 'tvHangye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_souke, "field 'tvSouke' and method 'onmClick'");
    target.tvSouke = finder.castView(view, R.id.tv_souke, "field 'tvSouke'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // viewTop is declared as a plain View, so the found view is stored without a cast; viewBottom
    // below is handled the same way.
    target.viewTop = view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_danwei, "field 'tvDanwei'");
    target.tvDanwei = finder.castView(view, R.id.tv_danwei, "field 'tvDanwei'");
    view = finder.findRequiredView(source, R.id.tv_xinsgshi, "field 'tvXinsgshi'");
    target.tvXinsgshi = finder.castView(view, R.id.tv_xinsgshi, "field 'tvXinsgshi'");
    view = finder.findRequiredView(source, R.id.tv_statue, "field 'tvStatue'");
    target.tvStatue = finder.castView(view, R.id.tv_statue, "field 'tvStatue'");
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.viewBottom = view;
    view = finder.findRequiredView(source, R.id.lyNotrains, "field 'lyNotrains'");
    target.lyNotrains = finder.castView(view, R.id.lyNotrains, "field 'lyNotrains'");
    view = finder.findRequiredView(source, R.id.lyFull, "field 'lyFull'");
    target.lyFull = finder.castView(view, R.id.lyFull, "field 'lyFull'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  @Override
  public void unbind(T target) {
    target.barTitle = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.barRightIvbutton2 = null;
    target.listview = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvChar = null;
    target.tvHangye = null;
    target.tvSouke = null;
    target.viewTop = null;
    target.tvTime = null;
    target.tvCity = null;
    target.tvDanwei = null;
    target.tvXinsgshi = null;
    target.tvStatue = null;
    target.viewBottom = null;
    target.lyNotrains = null;
    target.lyFull = null;
    target.scrollView = null;
  }
}
