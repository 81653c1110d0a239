/*
 * Wires the verification fragment's layout to its fields and click handler. bind runs once per
 * inflated view: it looks up each required id in the source view, casts it and stores it on the
 * target fragment. It also hooks the four image views and the submit text view to the fragment's
 * single onmClick method. unbind clears the same six fields afterwards, so the fragment drops its
 * references to the destroyed view hierarchy.
 */
package com.beltevan.peixunku.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;

public class VerifyTechFragment$$ViewBinder<T extends com.beltevan.peixunku.view.mine.VerifyTechFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception if the id is absent from the layout, and the quoted
    // description names the field in that error, so a layout that lacks any of these ids cannot
    // bind.
    view = finder.findRequiredView(source, R.id.edVerify, "field 'edVerify'");
    target.edVerify = finder.castView(view, R.id.edVerify, "field 'edVerify'");
    view = finder.findRequiredView(source, R.id.imgZhengmian, "field 'imgZhengmian' and method 'onmClick'");
    target.imgZhengmian = finder.castView(view, R.id.imgZhengmian, "field 'imgZhengmian'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps, so a double tap opens one
    // chooser or sends one submit. Every listener passes the clicked view through, and onmClick
    // tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgFanmian, "field 'imgFanmian' and method 'onmClick'");
    target.imgFanmian = finder.castView(view, R.id.imgFanmian, "field 'imgFanmian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgXueli, "field 'imgXueli' and method 'onmClick'");
    target.imgXueli = finder.castView(view, R.id.imgXueli, "field 'imgXueli'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgPingshu, "field 'imgPingshu' and method 'onmClick'");
    target.imgPingshu = finder.castView(view, R.id.imgPingshu, "field 'imgPingshu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onmClick'");
    target.tvFabu = finder.castView(view, R.id.tv_fabu, "field 'tvFabu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled here; the click listeners stay on the views, which are discarded
    // together with them.
    target.edVerify = null;
    target.imgZhengmian = null;
    target.imgFanmian = null;
    target.imgXueli = null;
    target.imgPingshu = null;
    target.tvFabu = null;
  }
}
