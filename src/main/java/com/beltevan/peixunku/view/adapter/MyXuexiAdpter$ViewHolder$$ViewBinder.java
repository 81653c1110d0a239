/*
 * Connects the four TextView fields of MyXuexiAdpter.ViewHolder to the row views with matching
 * ids, and releases them again. bind runs when the holder's constructor calls ButterKnife.bind,
 * and unbind sets the fields back to null.
 */
package com.beltevan.peixunku.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

public class MyXuexiAdpter$ViewHolder$$ViewBinder<T extends MyXuexiAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent from
        // source, and castView fails the same way if the view is not a TextView, so the row must
        // contain all four ids.
        view = finder.findRequiredView(source, R.id.tv_kecheng, "field 'tvKecheng'");
        target.tvKecheng = finder.castView(view, R.id.tv_kecheng, "field 'tvKecheng'");
        view = finder.findRequiredView(source, R.id.tv_tec, "field 'tvTec'");
        target.tvTec = finder.castView(view, R.id.tv_tec, "field 'tvTec'");
        view = finder.findRequiredView(source, R.id.tv_where, "field 'tvWhere'");
        target.tvWhere = finder.castView(view, R.id.tv_where, "field 'tvWhere'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    }

    @Override
    public void unbind(T target) {
        target.tvKecheng = null;
        target.tvTec = null;
        target.tvWhere = null;
        target.tvTime = null;
    }
}
