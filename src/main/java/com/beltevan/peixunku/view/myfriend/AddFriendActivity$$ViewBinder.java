/*
 * Fills AddFriendActivity's eight view fields when ButterKnife.bind runs and clears them on
 * unbind. Each view is found by id and cast to its field's type, except fengeline, which is stored
 * as a plain View because its field is declared as View. The back button, tvfind and tvsao also
 * get a DebouncingOnClickListener that forwards to the activity's onmClick, which then dispatches
 * on the view id. The other views get no listener here.
 */
package com.beltevan.peixunku.view.myfriend;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;

/**
 * target is final so the click listeners can keep calling onmClick on it after bind returns.
 */
public class AddFriendActivity$$ViewBinder<T extends AddFriendActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
        target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
        // The description also names onmClick, so a missing view is reported for both the field
        // and the method that needs it.
        view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
        target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
        // The debouncing listener drops a rapid repeat tap, so a quick double press on back,
        // search or scan starts one action rather than two.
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
        view = finder.findRequiredView(source, R.id.fengeline, "field 'fengeline'");
        target.fengeline = view;
        view = finder.findRequiredView(source, R.id.tvfind, "field 'tvfind' and method 'onmClick'");
        target.tvfind = finder.castView(view, R.id.tvfind, "field 'tvfind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onmClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvsao, "field 'tvsao' and method 'onmClick'");
        target.tvsao = finder.castView(view, R.id.tvsao, "field 'tvsao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onmClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edPhine, "field 'edPhine'");
        target.edPhine = finder.castView(view, R.id.edPhine, "field 'edPhine'");
    }

    @Override
    public void unbind(T target) {
        target.barTitle = null;
        target.barLeftButton = null;
        target.barRightButton = null;
        target.barRightButton2 = null;
        target.fengeline = null;
        target.tvfind = null;
        target.tvsao = null;
        target.edPhine = null;
    }
}
