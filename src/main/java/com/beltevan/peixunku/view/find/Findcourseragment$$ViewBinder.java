/*
 * Binds the views of a Findcourseragment to its fields and routes clicks on four of them to the
 * target's onmClick, so that one handler serves the area, teaching category, industry and search
 * controls. bind looks each view up by id, fails with the field description if the view is absent,
 * casts it to the field type and stores it. unbind nulls the six fields.
 */
package com.beltevan.peixunku.view.find;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.ListView_inScrollView;

public class Findcourseragment$$ViewBinder<T extends Findcourseragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edName, "field 'edName'");
    target.edName = finder.castView(view, R.id.edName, "field 'edName'");
    view = finder.findRequiredView(source, R.id.tvDis, "field 'tvDis' and method 'onmClick'");
    target.tvDis = finder.castView(view, R.id.tvDis, "field 'tvDis'");
    // DebouncingOnClickListener ignores a click that comes in before the main thread has
    // re-enabled it after the previous click, so a quick double tap does not open a screen or
    // start a search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSouke, "field 'tvSouke' and method 'onmClick'");
    target.tvSouke = finder.castView(view, R.id.tvSouke, "field 'tvSouke'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onmClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    // The list only gets a field reference; it gets no click routing here.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tvHangye, "field 'tvHangye' and method 'onmClick'");
    target.tvHangye = finder.castView(view, R.id.tvHangye, "field 'tvHangye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.edName = null;
    target.tvDis = null;
    target.tvSouke = null;
    target.btnLogin = null;
    target.listview = null;
    target.tvHangye = null;
  }
}
