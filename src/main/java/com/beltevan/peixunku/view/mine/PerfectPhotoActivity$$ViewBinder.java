/*
 * Binds the photo screen's views to the activity's fields and sends clicks on three of them to
 * pickDoor. bind looks up each id with findRequiredView, which throws if the layout lacks that
 * view, then casts it to the field's declared type. The left bar button, second right button and
 * add image each get a debouncing listener, so a fast double tap produces one pickDoor call.
 * unbind nulls the same nine fields so the activity stops holding its views.
 */
package com.beltevan.peixunku.view.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.GridView_inScrollView;
import com.beltevan.peixunku.definewidget.scrollview_util.ListView_inScrollView;

public class PerfectPhotoActivity$$ViewBinder<T extends PerfectPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each step reuses the local view, so a listener is always attached to the view that was just
    // found.
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = (TextView) finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'pickDoor'");
    target.barLeftButton = (ImageButton) finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.pickDoor(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
    target.barRightButton = (Button) finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view = finder.findRequiredView(source, R.id.bar_right_button2, "field 'barRightButton2' and method 'pickDoor'");
    target.barRightButton2 = (TextView) finder.castView(view, R.id.bar_right_button2, "field 'barRightButton2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.pickDoor(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fengeline, "field 'fengeline'");
    // fengeline is stored without castView because the field is declared as a plain View.
    target.fengeline = view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView_inScrollView) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'pickDoor'");
    target.imgAdd = (ImageView) finder.castView(view, R.id.img_add, "field 'imgAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.pickDoor(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_describle, "field 'tvDescrible'");
    target.tvDescrible = (EditText) finder.castView(view, R.id.tv_describle, "field 'tvDescrible'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = (GridView_inScrollView) finder.castView(view, R.id.gridview, "field 'gridview'");
  }

  /**
   * Clears every field that bind assigned; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.barTitle = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.barRightButton2 = null;
    target.fengeline = null;
    target.listview = null;
    target.imgAdd = null;
    target.tvDescrible = null;
    target.gridview = null;
  }
}
