/*
 * Binds the views of a CourseAllActivity layout to the activity's fields and sends clicks from
 * three of them to its onmClick method. bind looks up each id in source with findRequiredView,
 * casts it to the field's type with castView and assigns it to target. The left bar button, the
 * second right bar button and tv_all each get a DebouncingOnClickListener that forwards the
 * clicked view to onmClick. unbind sets every bound field back to null, so the fields can only be
 * used between a bind and the matching unbind.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.ListView_inScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class CourseAllActivity$$ViewBinder<T extends CourseAllActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field, so a failed lookup or cast points at the field
        // that caused it.
        view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
        target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'pullToRefreshScrollView'");
        target.pullToRefreshScrollView = finder.castView(view, R.id.scrollView, "field 'pullToRefreshScrollView'");
        // The description names both the field and onmClick because this view fills a field and
        // also takes a click listener.
        view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
        target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
        // The listener is set on the raw view returned by the lookup, so the click is wired
        // whatever the field's declared type is; DebouncingOnClickListener drops quick repeat
        // clicks before they reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onmClick(p0);
            }
        });
        // barRightButton is only assigned to its field, so clicks on it never reach onmClick.
        view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
        target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
        view = finder.findRequiredView(source, R.id.bar_right_button2, "field 'barRightButton2' and method 'onmClick'");
        target.barRightButton2 = finder.castView(view, R.id.bar_right_button2, "field 'barRightButton2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onmClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.fengeline, "field 'fengeline'");
        // fengeline is declared as a plain View, so the found view is assigned without castView.
        target.fengeline = view;
        view = finder.findRequiredView(source, R.id.tvTilename, "field 'tvTilename'");
        target.tvTilename = finder.castView(view, R.id.tvTilename, "field 'tvTilename'");
        view = finder.findRequiredView(source, R.id.tvTech, "field 'tvTech'");
        target.tvTech = finder.castView(view, R.id.tvTech, "field 'tvTech'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
        target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
        view = finder.findRequiredView(source, R.id.tvMember, "field 'tvMember'");
        target.tvMember = finder.castView(view, R.id.tvMember, "field 'tvMember'");
        view = finder.findRequiredView(source, R.id.tvTieCount, "field 'tvTieCount'");
        target.tvTieCount = finder.castView(view, R.id.tvTieCount, "field 'tvTieCount'");
        // tv_all is the third and last view in this binder whose clicks go to onmClick.
        view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onmClick'");
        target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onmClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners stay on the views and keep a
        // reference to target.
        target.barTitle = null;
        target.pullToRefreshScrollView = null;
        target.barLeftButton = null;
        target.barRightButton = null;
        target.barRightButton2 = null;
        target.listview = null;
        target.fengeline = null;
        target.tvTilename = null;
        target.tvTech = null;
        target.tvTime = null;
        target.tvCity = null;
        target.tvMember = null;
        target.tvTieCount = null;
        target.tvAll = null;
    }
}
