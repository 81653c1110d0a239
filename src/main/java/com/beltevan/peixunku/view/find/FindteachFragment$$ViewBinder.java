/*
 * Connects the fragment's layout views to its fields and its click handler, and later clears those
 * fields again. bind looks up each required view by id, casts it to the field's type and stores it
 * on the target. Four of the views also get a listener that forwards to the same onmClick method,
 * so the fragment tells them apart by view id. unbind nulls the same six fields, so the fragment
 * holds no references to a view hierarchy that has been thrown away.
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

public class FindteachFragment$$ViewBinder<T extends FindteachFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source, so
        // every one of these ids must exist in the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.edName, "field 'edName'");
        target.edName = (EditText) finder.castView(view, R.id.edName, "field 'edName'");
        view = (View) finder.findRequiredView(source, R.id.tvDis, "field 'tvDis' and method 'onmClick'");
        target.tvDis = (TextView) finder.castView(view, R.id.tvDis, "field 'tvDis'");
        // The debouncing listener ignores a click that arrives before an earlier one has been
        // handled, so a quick double tap on a filter or the search button runs onmClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onmClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvSouke, "field 'tvSouke' and method 'onmClick'");
        target.tvSouke = (TextView) finder.castView(view, R.id.tvSouke, "field 'tvSouke'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onmClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvHangye, "field 'tvHangye' and method 'onmClick'");
        target.tvHangye = (TextView) finder.castView(view, R.id.tvHangye, "field 'tvHangye'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onmClick(p0);
            }
        });
        // The layout id btn_login is bound to the search button; onmClick matches it by this same
        // id.
        view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onmClick'");
        target.btnLogin = (Button) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onmClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = (ListView_inScrollView) finder.castView(view, R.id.listview, "field 'listview'");
    }

    @Override
    public void unbind(T target) {
        target.edName = null;
        target.tvDis = null;
        target.tvSouke = null;
        target.tvHangye = null;
        target.btnLogin = null;
        target.listview = null;
    }
}
