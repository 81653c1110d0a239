/*
 * Binds the course-list fragment's pull-to-refresh list, empty-state text, content layout and
 * frame layout from the inflated view into the target's fields, failing on any missing id. unbind
 * clears those four fields, and no click listeners are attached.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MySoukeFragment$$ViewBinder<T extends MySoukeFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the inflated root view that MySoukeFragment passes to ButterKnife.bind(this, view).
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.tvNo, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tvNo, "field 'tvNo'");
    view = finder.findRequiredView(source, R.id.lyContent, "field 'lyContent'");
    target.lyContent = finder.castView(view, R.id.lyContent, "field 'lyContent'");
    view = finder.findRequiredView(source, R.id.framlayout, "field 'framlayout'");
    target.framlayout = finder.castView(view, R.id.framlayout, "field 'framlayout'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView; after it, the fragment's view fields are
   * null.
   */
  @Override public void unbind(T target) {
    target.pullToRefreshListView = null;
    target.tvNo = null;
    target.lyContent = null;
    target.framlayout = null;
  }
}
