/*
 * Finds ProtechFragment2's title and content ListViews in source by id and stores them on the
 * fragment. unbind nulls both so the fragment no longer holds the views.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

public class ProtechFragment2$$ViewBinder<T extends ProtechFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_tilte, "field 'listviewTilte'");
    target.listviewTilte = finder.castView(view, R.id.listview_tilte, "field 'listviewTilte'");
    view = finder.findRequiredView(source, R.id.listview_content, "field 'listviewContent'");
    target.listviewContent = finder.castView(view, R.id.listview_content, "field 'listviewContent'");
  }

  @Override
  public void unbind(T target) {
    target.listviewTilte = null;
    target.listviewContent = null;
  }
}
