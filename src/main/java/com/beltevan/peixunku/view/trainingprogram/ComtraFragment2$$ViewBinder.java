/*
 * Binds ComtraFragment2's listview field to the layout's listview, throwing if it is missing or
 * not a ListView, and clears the field on unbind.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

public class ComtraFragment2$$ViewBinder<T extends ComtraFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
  }
}
