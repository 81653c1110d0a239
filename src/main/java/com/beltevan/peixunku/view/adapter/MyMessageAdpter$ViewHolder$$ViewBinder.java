/*
 * Connects MyMessageAdpter.ViewHolder fields to the views of a message row. bind looks up each of
 * the six views by resource id in source and casts it to the field's declared type. unbind sets
 * the same six fields back to null. ButterKnife.bind(this, view) in the holder's constructor is
 * the call that reaches bind.
 */
package com.beltevan.peixunku.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.CircleImageView;

public class MyMessageAdpter$ViewHolder$$ViewBinder<T extends MyMessageAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the row layout has no view
        // with that id, so binding stops at the first missing id.
        view = finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'");
        target.imgHead = finder.castView(view, R.id.imgHead, "field 'imgHead'");
        view = finder.findRequiredView(source, R.id.message2_name, "field 'message2Name'");
        target.message2Name = finder.castView(view, R.id.message2_name, "field 'message2Name'");
        view = finder.findRequiredView(source, R.id.message2_agree, "field 'message2Agree'");
        target.message2Agree = finder.castView(view, R.id.message2_agree, "field 'message2Agree'");
        view = finder.findRequiredView(source, R.id.tvMsgcount, "field 'tvMsgcount'");
        target.tvMsgcount = finder.castView(view, R.id.tvMsgcount, "field 'tvMsgcount'");
        view = finder.findRequiredView(source, R.id.message2_company, "field 'message2Company'");
        target.message2Company = finder.castView(view, R.id.message2_company, "field 'message2Company'");
        view = finder.findRequiredView(source, R.id.rl_pro, "field 'rlPro'");
        target.rlPro = finder.castView(view, R.id.rl_pro, "field 'rlPro'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row's views, so the holder
        // cannot update the row after this.
        target.imgHead = null;
        target.message2Name = null;
        target.message2Agree = null;
        target.tvMsgcount = null;
        target.message2Company = null;
        target.rlPro = null;
    }
}
