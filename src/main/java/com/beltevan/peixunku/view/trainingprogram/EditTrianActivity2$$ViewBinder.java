/*
 * Connects the activity's fields to views found by resource id in the layout, and sends the clicks
 * of ten of those views to the activity's single onmClick handler. unbind clears the same fields
 * afterwards. bind looks up each view with findRequiredView, which fails when the id is absent,
 * then stores it, cast through castView to the field's declared type. Every click listener is a
 * ButterKnife DebouncingOnClickListener, which suppresses repeated clicks that arrive in quick
 * succession before they reach onmClick. onmClick then tells the ten views apart by id.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;

/**
 * The type parameter is bounded by EditTrianActivity2 so that bind and unbind can write the
 * activity's package-visible fields directly, which is why those fields are not private.
 */
public class EditTrianActivity2$$ViewBinder<T extends EditTrianActivity2> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the views are searched in, and target receives the references. The
     * quoted description strings only appear in the error raised when a view is missing or has the
     * wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The single local view is reused for every lookup. Each pair of lines finds a view and
        // then casts and stores it before the next id overwrites the local.
        view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
        target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
        view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
        target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
        // The listener goes on the view just stored. target is final so the anonymous listener can
        // still reach it when a click arrives later.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onmClick(p0);
            }
        });
        // barRightButton gets only a field and no listener, unlike barRightButton2 below, which
        // closes the screen through onmClick.
        view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
        target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
        view = finder.findRequiredView(source, R.id.bar_right_button2, "field 'barRightButton2' and method 'onmClick'");
        target.barRightButton2 = finder.castView(view, R.id.bar_right_button2, "field 'barRightButton2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onmClick(p0);
            }
        });
        // fengeline is stored without castView because its field is a plain View, so no narrowing
        // cast is needed.
        view = finder.findRequiredView(source, R.id.fengeline, "field 'fengeline'");
        target.fengeline = view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onmClick'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onmClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edContent, "field 'edContent'");
        target.edContent = finder.castView(view, R.id.edContent, "field 'edContent'");
        view = finder.findRequiredView(source, R.id.edChar, "field 'edChar'");
        target.edChar = finder.castView(view, R.id.edChar, "field 'edChar'");
        // The date and duration text views get listeners because tapping them opens pickers in the
        // activity. The edit fields around them are bound without listeners.
        view = finder.findRequiredView(source, R.id.tvStarttime, "field 'tvStarttime' and method 'onmClick'");
        target.tvStarttime = finder.castView(view, R.id.tvStarttime, "field 'tvStarttime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onmClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvEndtime, "field 'tvEndtime' and method 'onmClick'");
        target.tvEndtime = finder.castView(view, R.id.tvEndtime, "field 'tvEndtime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onmClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shichang, "field 'tv_shichang' and method 'onmClick'");
        target.tv_shichang = finder.castView(view, R.id.tv_shichang, "field 'tv_shichang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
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
        view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onmClick'");
        target.tvSave = finder.castView(view, R.id.tvSave, "field 'tvSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onmClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onmClick'");
        target.tvDelete = finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onmClick(p0);
            }
        });
        // rladd and scrollView are bound with no listener. The activity toggles scrollView's
        // visibility itself once the product data arrives.
        view = finder.findRequiredView(source, R.id.rladd, "field 'rladd'");
        target.rladd = finder.castView(view, R.id.rladd, "field 'rladd'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.tv_xingzhi, "field 'tv_xingzhi' and method 'onmClick'");
        target.tv_xingzhi = finder.castView(view, R.id.tv_xingzhi, "field 'tv_xingzhi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onmClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onmClick'");
        target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onmClick(p0);
            }
        });
    }

    /**
     * Sets to null the same 21 fields that bind assigned. The click listeners are not detached
     * here and remain on the views.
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
        target.tvSave = null;
        target.tvDelete = null;
        target.rladd = null;
        target.scrollView = null;
        target.tv_xingzhi = null;
        target.tv_city = null;
    }
}
