/*
 * Connects AddSexActivity's annotated fields and click handler to its layout in ButterKnife's
 * binder form. bind looks up each required view by id, casts it into the matching field of the
 * target, and routes clicks on both bar buttons to onmClick. unbind clears the same eight fields
 * to null.
 */
package com.beltevan.peixunku.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;

public class AddSexActivity$$ViewBinder<T extends AddSexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so
    // every id listed here must exist in activity_addsex.
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
    target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    // Clicks pass through ButterKnife's debouncing listener and then reach onmClick with the
    // clicked view, which chooses the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    // The right button is bound to a field but gets no click listener; only bar_right_button2
    // saves.
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
    target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view = finder.findRequiredView(source, R.id.bar_right_button2, "field 'barRightButton2' and method 'onmClick'");
    target.barRightButton2 = finder.castView(view, R.id.bar_right_button2, "field 'barRightButton2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fengeline, "field 'fengeline'");
    // fengeline is declared as a plain View, so it is assigned without a cast.
    target.fengeline = view;
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.radioboy, "field 'radioboy'");
    target.radioboy = finder.castView(view, R.id.radioboy, "field 'radioboy'");
    view = finder.findRequiredView(source, R.id.radiogirl, "field 'radiogirl'");
    target.radiogirl = finder.castView(view, R.id.radiogirl, "field 'radiogirl'");
  }

  @Override public void unbind(T target) {
    // After unbind every bound field is null, so no field may be used until bind runs again.
    target.barTitle = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.barRightButton2 = null;
    target.fengeline = null;
    target.radioGroup = null;
    target.radioboy = null;
    target.radiogirl = null;
  }
}
