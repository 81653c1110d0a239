/*
 * Attaches the two ListViews of a ProtechFragment to its listviewTilte and listviewContent fields,
 * and clears both fields again on unbind.
 */
package com.beltevan.peixunku.view.mine;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

public class ProtechFragment$$ViewBinder<T extends com.beltevan.peixunku.view.mine.ProtechFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
