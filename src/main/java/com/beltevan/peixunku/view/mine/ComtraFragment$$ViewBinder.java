/*
 * Binds the fragment's single list view by id from the inflated root, failing if the id is absent,
 * and clears the field on unbind.
 */
package com.beltevan.peixunku.view.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

public class ComtraFragment$$ViewBinder<T extends ComtraFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    }

    @Override
    public void unbind(T target) {
        target.listview = null;
    }
}
