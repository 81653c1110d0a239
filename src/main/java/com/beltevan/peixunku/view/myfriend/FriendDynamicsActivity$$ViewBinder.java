/*
 * Fills FriendDynamicsActivity's seven view fields when ButterKnife.bind runs and nulls them on
 * unbind. Each view is found by id and cast to its field's type, including the
 * PullToRefreshListView whose inner list the activity reads later. Only the back button gets a
 * listener, a DebouncingOnClickListener that forwards to the activity's onmClick. tvfind and the
 * other views are bound as fields only.
 */
package com.beltevan.peixunku.view.myfriend;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FriendDynamicsActivity$$ViewBinder<T extends FriendDynamicsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
        target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
        // The description also names onmClick, so a missing back button is reported for both the
        // field and its click method.
        view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
        target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onmClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
        target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
        view = finder.findRequiredView(source, R.id.bar_right_button2, "field 'barRightButton2'");
        target.barRightButton2 = finder.castView(view, R.id.bar_right_button2, "field 'barRightButton2'");
        view = finder.findRequiredView(source, R.id.tvfind, "field 'tvfind'");
        target.tvfind = finder.castView(view, R.id.tvfind, "field 'tvfind'");
        view = finder.findRequiredView(source, R.id.lyfind, "field 'lyfind'");
        target.lyfind = finder.castView(view, R.id.lyfind, "field 'lyfind'");
        // The activity calls getRefreshableView on this view in intial, so it must be bound before
        // intial runs.
        view = finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
        target.pullToRefreshListView = finder.castView(view, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    }

    @Override
    public void unbind(T target) {
        target.barTitle = null;
        target.barLeftButton = null;
        target.barRightButton = null;
        target.barRightButton2 = null;
        target.tvfind = null;
        target.lyfind = null;
        target.pullToRefreshListView = null;
    }
}
