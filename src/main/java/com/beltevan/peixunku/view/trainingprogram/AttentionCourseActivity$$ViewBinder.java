/*
 * Connects AttentionCourseActivity to the views of its layout. bind looks each view up by resource
 * id through the supplied Finder, casts it to the type of the matching field and stores it on the
 * target. For seven of the ids it also installs a click listener that forwards to the target's
 * onmClick. unbind clears the same twenty-two fields back to null so the activity stops holding
 * the view tree. bind must run after the layout has been set, because every lookup is required and
 * fails if the view is not there.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.ListView_inScrollView;

/**
 * The type bound T lets the same binder serve AttentionCourseActivity and any subclass, since only
 * the fields and onmClick declared there are touched.
 */
public class AttentionCourseActivity$$ViewBinder<T extends AttentionCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every id; each step fetches and then casts, so a listener set right
    // after attaches to the same view object the field now holds.
    View view;
    // findRequiredView throws when the id is absent from source. The quoted description names the
    // field, and the method where one is wired, so the message points at the binding that broke.
    view = (View) finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    // castView checks the view against the field type, so a layout that declares bar_title as
    // something other than a TextView fails here rather than at first use.
    target.barTitle = (TextView) finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = (View) finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
    target.barLeftButton = (ImageButton) finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    // DebouncingOnClickListener passes a click on to doClick but drops any further click, on this
    // or any other debounced view, that arrives before its posted re-enable runs on the main
    // thread. A quick double tap therefore calls onmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view itself is passed on, so onmClick can switch on its id to tell the seven
        // sources apart.
        target.onmClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton' and method 'onmClick'");
    target.barRightButton = (TextView) finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    target.barRightIvbutton2 = (ImageButton) finder.castView(view, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    // The field is typed as the custom ListView_inScrollView, so the layout must declare that
    // class for the cast to pass.
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView_inScrollView) finder.castView(view, R.id.listview, "field 'listview'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onmClick'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onmClick'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvChar, "field 'tvChar'");
    target.tvChar = (TextView) finder.castView(view, R.id.tvChar, "field 'tvChar'");
    view = (View) finder.findRequiredView(source, R.id.tv_hangye, "field 'tvHangye' and method 'onmClick'");
    target.tvHangye = (TextView) finder.castView(view, R.id.tv_hangye, "field 'tvHangye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_souke, "field 'tvSouke' and method 'onmClick'");
    target.tvSouke = (TextView) finder.castView(view, R.id.tv_souke, "field 'tvSouke'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    // view_top is kept as a plain View, so no cast is made and any view type is accepted.
    view = (View) finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = (TextView) finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = (View) finder.findRequiredView(source, R.id.tv_danwei, "field 'tvDanwei'");
    target.tvDanwei = (TextView) finder.castView(view, R.id.tv_danwei, "field 'tvDanwei'");
    view = (View) finder.findRequiredView(source, R.id.tv_xinsgshi, "field 'tvXinsgshi'");
    target.tvXinsgshi = (TextView) finder.castView(view, R.id.tv_xinsgshi, "field 'tvXinsgshi'");
    view = (View) finder.findRequiredView(source, R.id.tv_statue, "field 'tvStatue'");
    target.tvStatue = (TextView) finder.castView(view, R.id.tv_statue, "field 'tvStatue'");
    view = (View) finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.viewBottom = view;
    view = (View) finder.findRequiredView(source, R.id.btnAttention, "field 'btnAttention' and method 'onmClick'");
    target.btnAttention = (Button) finder.castView(view, R.id.btnAttention, "field 'btnAttention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lyNotrains, "field 'lyNotrains'");
    target.lyNotrains = (LinearLayout) finder.castView(view, R.id.lyNotrains, "field 'lyNotrains'");
    view = (View) finder.findRequiredView(source, R.id.lyFull, "field 'lyFull'");
    target.lyFull = (LinearLayout) finder.castView(view, R.id.lyFull, "field 'lyFull'");
    view = (View) finder.findRequiredView(source, R.id.lyAttention, "field 'lyAttention'");
    target.lyAttention = (LinearLayout) finder.castView(view, R.id.lyAttention, "field 'lyAttention'");
    view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * Nulls every field set in bind; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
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
    target.btnAttention = null;
    target.lyNotrains = null;
    target.lyFull = null;
    target.lyAttention = null;
    target.scrollView = null;
  }
}
