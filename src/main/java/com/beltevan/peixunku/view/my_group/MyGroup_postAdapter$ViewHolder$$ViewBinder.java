/*
 * Fills a MyGroup_postAdapter.ViewHolder from one inflated list row. bind finds each of the eight
 * row views by id inside the source view and casts it to the holder field's type, and unbind
 * clears those eight fields. The adapter runs bind once per newly inflated row, through the holder
 * constructor, and reuses the filled holder when the row is recycled.
 */
package com.beltevan.peixunku.view.my_group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.CircleImageView;

public class MyGroup_postAdapter$ViewHolder$$ViewBinder<T extends com.beltevan.peixunku.view.my_group.MyGroup_postAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required; a row layout missing one of these ids makes bind fail with the quoted
   * field name. The head image is cast to CircleImageView, so that id must refer to a view of that
   * type in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.postadapter_img_head, "field 'postadapterImgHead'");
    target.postadapterImgHead = finder.castView(view, R.id.postadapter_img_head, "field 'postadapterImgHead'");
    view = finder.findRequiredView(source, R.id.postadapter_membername, "field 'postadapterMembername'");
    target.postadapterMembername = finder.castView(view, R.id.postadapter_membername, "field 'postadapterMembername'");
    view = finder.findRequiredView(source, R.id.postadapter_time, "field 'postadapterTime'");
    target.postadapterTime = finder.castView(view, R.id.postadapter_time, "field 'postadapterTime'");
    view = finder.findRequiredView(source, R.id.postadapter_name, "field 'postadapterName'");
    target.postadapterName = finder.castView(view, R.id.postadapter_name, "field 'postadapterName'");
    view = finder.findRequiredView(source, R.id.postadapter_tost, "field 'postadapterTost'");
    target.postadapterTost = finder.castView(view, R.id.postadapter_tost, "field 'postadapterTost'");
    view = finder.findRequiredView(source, R.id.postphoto1, "field 'postphoto1'");
    target.postphoto1 = finder.castView(view, R.id.postphoto1, "field 'postphoto1'");
    view = finder.findRequiredView(source, R.id.postphoto2, "field 'postphoto2'");
    target.postphoto2 = finder.castView(view, R.id.postphoto2, "field 'postphoto2'");
    view = finder.findRequiredView(source, R.id.postphoto3, "field 'postphoto3'");
    target.postphoto3 = finder.castView(view, R.id.postphoto3, "field 'postphoto3'");
  }

  /**
   * Releases the eight view references held by the holder.
   */
  @Override public void unbind(T target) {
    target.postadapterImgHead = null;
    target.postadapterMembername = null;
    target.postadapterTime = null;
    target.postadapterName = null;
    target.postadapterTost = null;
    target.postphoto1 = null;
    target.postphoto2 = null;
    target.postphoto3 = null;
  }
}
