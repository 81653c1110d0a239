/*
 * Wires EditTrianActivity to its layout. bind looks up each view by resource id in source and
 * casts it into the matching target field. For clickable ids it also attaches a debouncing
 * listener that forwards to target.onmClick, which then switches on the view id. unbind later
 * nulls every field that bind assigned. bind must run after the layout is set, because every
 * lookup here is required and fails if the id is absent.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;

/**
 * Generic over T so subclasses of EditTrianActivity reuse the same binder; the target's fields and
 * onmClick must be at least package-visible, because the binder writes and calls them directly
 * from this package.
 */
public class EditTrianActivity$$ViewBinder<T extends EditTrianActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. Each lookup finishes its cast and listener
   * setup before the variable is overwritten, and each anonymous listener captures target, not
   * view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field, and the method when there is one. It is only used in
    // the error ButterKnife raises when the id is missing from source.
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
    target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    // Every listener set in this method calls the same onmClick. DebouncingOnClickListener drops
    // further clicks that arrive before the current click has been dispatched, so a double tap
    // does not open two popups or send two requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
    target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view = finder.findRequiredView(source, R.id.bar_right_button2, "field 'barRightButton2' and method 'onmClick'");
    target.barRightButton2 = finder.castView(view, R.id.bar_right_button2, "field 'barRightButton2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onmClick(p0);
        }
      });
    // fengeline is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.fengeline, "field 'fengeline'");
    target.fengeline = view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onmClick'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edContent, "field 'edContent'");
    target.edContent = finder.castView(view, R.id.edContent, "field 'edContent'");
    view = finder.findRequiredView(source, R.id.edChar, "field 'edChar'");
    target.edChar = finder.castView(view, R.id.edChar, "field 'edChar'");
    view = finder.findRequiredView(source, R.id.tvStarttime, "field 'tvStarttime' and method 'onmClick'");
    target.tvStarttime = finder.castView(view, R.id.tvStarttime, "field 'tvStarttime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvEndtime, "field 'tvEndtime' and method 'onmClick'");
    target.tvEndtime = finder.castView(view, R.id.tvEndtime, "field 'tvEndtime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shichang, "field 'tv_shichang' and method 'onmClick'");
    target.tv_shichang = finder.castView(view, R.id.tv_shichang, "field 'tv_shichang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edDanwei, "field 'edDanwei'");
    target.edDanwei = finder.castView(view, R.id.edDanwei, "field 'edDanwei'");
    view = finder.findRequiredView(source, R.id.edDuixiang, "field 'edDuixiang'");
    target.edDuixiang = finder.castView(view, R.id.edDuixiang, "field 'edDuixiang'");
    view = finder.findRequiredView(source, R.id.edNum, "field 'edNum'");
    target.edNum = finder.castView(view, R.id.edNum, "field 'edNum'");
    view = finder.findRequiredView(source, R.id.edAddress, "field 'edAddress'");
    target.edAddress = finder.castView(view, R.id.edAddress, "field 'edAddress'");
    view = finder.findRequiredView(source, R.id.tv_xingzhi, "field 'tv_xingzhi' and method 'onmClick'");
    target.tv_xingzhi = finder.castView(view, R.id.tv_xingzhi, "field 'tv_xingzhi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onmClick'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onmClick(p0);
        }
      });
    // tvSave and tvDelete have no fields: only their click listeners are set, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tvSave, "method 'onmClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onmClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvDelete, "method 'onmClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onmClick(p0);
        }
      });
  }

  /**
   * Clears only the field references. Listeners set in bind are not removed, so the views still
   * hold callbacks into target after this runs.
   */
  @Override public void unbind(T target) {
    target.barTitle = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.barRightButton2 = null;
    target.fengeline = null;
    target.tvName = null;
    target.edContent = null;
    target.edChar = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.tv_shichang = null;
    target.edDanwei = null;
    target.edDuixiang = null;
    target.edNum = null;
    target.edAddress = null;
    target.tv_xingzhi = null;
    target.tv_city = null;
  }
}
