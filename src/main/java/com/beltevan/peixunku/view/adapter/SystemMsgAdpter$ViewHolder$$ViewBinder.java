/*
 * Connects SystemMsgAdpter.ViewHolder's time, delete and content TextViews to the views with ids
 * tvTime, tvDelete and tvContent, and nulls the three fields in unbind. Every lookup is required,
 * so bind fails with the quoted field description if the row lacks one of these ids or has a
 * non-TextView there.
 */
package com.beltevan.peixunku.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

public class SystemMsgAdpter$ViewHolder$$ViewBinder<T extends SystemMsgAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete'");
        target.tvDelete = finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
        view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    }

    @Override
    public void unbind(T target) {
        target.tvTime = null;
        target.tvDelete = null;
        target.tvContent = null;
    }
}
