/*
 * Binds the seven title-bar and list views of AddIndustryCateActivity to its fields and clears
 * them on unbind. Only fields are bound here. The activity's click handler uses the xUtils OnClick
 * annotation, injected by ViewUtils, so this binder attaches no listeners.
 */
package com.beltevan.peixunku.view.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;

public class AddIndustryCateActivity$$ViewBinder<T extends com.beltevan.peixunku.view.mine.AddIndustryCateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup reports its quoted description if the id is missing from the inflated
    // layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton'");
    target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    view = finder.findRequiredView(source, R.id.bar_right_button, "field 'barRightButton'");
    target.barRightButton = finder.castView(view, R.id.bar_right_button, "field 'barRightButton'");
    view = finder.findRequiredView(source, R.id.bar_right_button2, "field 'barRightButton2'");
    target.barRightButton2 = finder.castView(view, R.id.bar_right_button2, "field 'barRightButton2'");
    view = finder.findRequiredView(source, R.id.fengeline, "field 'fengeline'");
    // fengeline is declared as a View, so it is assigned without a cast.
    target.fengeline = view;
    view = finder.findRequiredView(source, R.id.listview_tilte, "field 'listviewTilte'");
    target.listviewTilte = finder.castView(view, R.id.listview_tilte, "field 'listviewTilte'");
    view = finder.findRequiredView(source, R.id.listview_content, "field 'listviewContent'");
    target.listviewContent = finder.castView(view, R.id.listview_content, "field 'listviewContent'");
  }

  @Override
  public void unbind(T target) {
    target.barTitle = null;
    target.barLeftButton = null;
    target.barRightButton = null;
    target.barRightButton2 = null;
    target.fengeline = null;
    target.listviewTilte = null;
    target.listviewContent = null;
  }
}
