/*
 * Wires the views of the user-detail screen to the activity's fields and click handler. bind looks
 * up each required view by resource id, casts it to the field's declared type and stores it on the
 * target; for eleven ids it also attaches a debounced click listener that forwards to
 * target.onmClick. unbind sets back to null every field that bind assigned. All state lives on the
 * target, and bind must run after the layout is set, or the required lookups fail.
 */
package com.beltevan.peixunku.view.find;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.ListView_inScrollView;
import com.beltevan.peixunku.tools.CircleImageView;

/**
 * Generic over the activity type so a subclass of the activity can share this binder;
 * ButterKnife.bind(this) finds this class by the $$ViewBinder suffix and passes the activity as
 * both target and source.
 */
public class AttentionGaydetailActivity$$ViewBinder<T extends com.beltevan.peixunku.view.find.AttentionGaydetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local view is reused for every lookup, so each listener has to be attached right after
   * its own findRequiredView, before the next lookup overwrites view. The finder hides whether
   * source is an activity, a view or a dialog.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the exception message when the id is missing from the
    // inflated layout. findRequiredView throws instead of returning null, so a missing view stops
    // the whole bind here and no later field is set.
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
    // castView throws if the found view is not an ImageButton, so the field type and the layout
    // element have to agree.
    target.barLeftButton = (ImageButton) finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    // The clicked view is passed on, so onmClick tells the sources apart by v.getId().
    // DebouncingOnClickListener ignores a further click that comes before its reset, posted to the
    // main thread, has run, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    // The right toolbar button opens the more-menu. It is clickable before the activity has built
    // that menu, which is why the activity's handler checks the popup for null.
    view = finder.findRequiredView(source, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2' and method 'onmClick'");
    target.barRightIvbutton2 = (ImageButton) finder.castView(view, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    // Display-only views get no listener; only the ids listed in the activity's @OnClick
    // annotation do.
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = (CircleImageView) finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tvTilename, "field 'tvTilename'");
    target.tvTilename = (TextView) finder.castView(view, R.id.tvTilename, "field 'tvTilename'");
    view = finder.findRequiredView(source, R.id.rl_pro, "field 'rlPro'");
    target.rlPro = (RelativeLayout) finder.castView(view, R.id.rl_pro, "field 'rlPro'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ly_name, "field 'lyName'");
    target.lyName = (LinearLayout) finder.castView(view, R.id.ly_name, "field 'lyName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.ly_phone, "field 'lyPhone'");
    target.lyPhone = (LinearLayout) finder.castView(view, R.id.ly_phone, "field 'lyPhone'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = (TextView) finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.ly_sex, "field 'lySex'");
    target.lySex = (LinearLayout) finder.castView(view, R.id.ly_sex, "field 'lySex'");
    view = finder.findRequiredView(source, R.id.tv_birth, "field 'tvBirth'");
    target.tvBirth = (TextView) finder.castView(view, R.id.tv_birth, "field 'tvBirth'");
    view = finder.findRequiredView(source, R.id.ly_birth, "field 'lyBirth'");
    target.lyBirth = (LinearLayout) finder.castView(view, R.id.ly_birth, "field 'lyBirth'");
    view = finder.findRequiredView(source, R.id.tv_youxiang, "field 'tvYouxiang'");
    target.tvYouxiang = (TextView) finder.castView(view, R.id.tv_youxiang, "field 'tvYouxiang'");
    view = finder.findRequiredView(source, R.id.ly_youxiang, "field 'lyYouxiang'");
    target.lyYouxiang = (LinearLayout) finder.castView(view, R.id.ly_youxiang, "field 'lyYouxiang'");
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall'");
    target.tvCall = (TextView) finder.castView(view, R.id.tv_call, "field 'tvCall'");
    view = finder.findRequiredView(source, R.id.ly_call, "field 'lyCall'");
    target.lyCall = (LinearLayout) finder.castView(view, R.id.ly_call, "field 'lyCall'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = (TextView) finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.ly_city, "field 'lyCity'");
    target.lyCity = (LinearLayout) finder.castView(view, R.id.ly_city, "field 'lyCity'");
    view = finder.findRequiredView(source, R.id.tv_danwei, "field 'tvDanwei'");
    target.tvDanwei = (TextView) finder.castView(view, R.id.tv_danwei, "field 'tvDanwei'");
    view = finder.findRequiredView(source, R.id.ly_danwei, "field 'lyDanwei'");
    target.lyDanwei = (LinearLayout) finder.castView(view, R.id.ly_danwei, "field 'lyDanwei'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
    target.tvJob = (TextView) finder.castView(view, R.id.tv_job, "field 'tvJob'");
    view = finder.findRequiredView(source, R.id.ly_zhiwu, "field 'lyZhiwu'");
    target.lyZhiwu = (LinearLayout) finder.castView(view, R.id.ly_zhiwu, "field 'lyZhiwu'");
    view = finder.findRequiredView(source, R.id.tv_xiangmu, "field 'tvXiangmu'");
    target.tvXiangmu = (TextView) finder.castView(view, R.id.tv_xiangmu, "field 'tvXiangmu'");
    // The description names both a field and a method because this id appears in @Bind and in
    // @OnClick, so the row is stored and also made clickable.
    view = finder.findRequiredView(source, R.id.ly_xiangmu, "field 'lyXiangmu' and method 'onmClick'");
    target.lyXiangmu = (LinearLayout) finder.castView(view, R.id.ly_xiangmu, "field 'lyXiangmu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = (TextView) finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_hangye, "field 'tvHangye'");
    target.tvHangye = (TextView) finder.castView(view, R.id.tv_hangye, "field 'tvHangye'");
    view = finder.findRequiredView(source, R.id.ly_hangye, "field 'lyHangye' and method 'onmClick'");
    target.lyHangye = (LinearLayout) finder.castView(view, R.id.ly_hangye, "field 'lyHangye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_souke, "field 'tvSouke'");
    target.tvSouke = (TextView) finder.castView(view, R.id.tv_souke, "field 'tvSouke'");
    view = finder.findRequiredView(source, R.id.ly_souke, "field 'lySouke'");
    target.lySouke = (LinearLayout) finder.castView(view, R.id.ly_souke, "field 'lySouke'");
    // ListView_inScrollView is a project widget; the cast only needs the layout element to be that
    // class or a subclass of it.
    view = finder.findRequiredView(source, R.id.add_ListView, "field 'addListView'");
    target.addListView = (ListView_inScrollView) finder.castView(view, R.id.add_ListView, "field 'addListView'");
    view = finder.findRequiredView(source, R.id.ly_rongyao, "field 'lyRongyao' and method 'onmClick'");
    target.lyRongyao = (LinearLayout) finder.castView(view, R.id.ly_rongyao, "field 'lyRongyao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_teshe, "field 'tvTeshe'");
    target.tvTeshe = (TextView) finder.castView(view, R.id.tv_teshe, "field 'tvTeshe'");
    view = finder.findRequiredView(source, R.id.tvTao, "field 'tvTao'");
    target.tvTao = (TextView) finder.castView(view, R.id.tvTao, "field 'tvTao'");
    view = finder.findRequiredView(source, R.id.ly_teshe, "field 'lyTeshe' and method 'onmClick'");
    target.lyTeshe = (LinearLayout) finder.castView(view, R.id.ly_teshe, "field 'lyTeshe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_taolun, "field 'img_taolun'");
    target.img_taolun = (ImageView) finder.castView(view, R.id.img_taolun, "field 'img_taolun'");
    view = finder.findRequiredView(source, R.id.ly_photo, "field 'lyPhoto' and method 'onmClick'");
    target.lyPhoto = (LinearLayout) finder.castView(view, R.id.ly_photo, "field 'lyPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_tech, "field 'lyTech'");
    target.lyTech = (LinearLayout) finder.castView(view, R.id.ly_tech, "field 'lyTech'");
    view = finder.findRequiredView(source, R.id.lyNotrains, "field 'lyNotrains'");
    target.lyNotrains = (LinearLayout) finder.castView(view, R.id.lyNotrains, "field 'lyNotrains'");
    // rladd and rlattention further down forward clicks like the others; onmClick ignores both
    // while the activity's profile is still null.
    view = finder.findRequiredView(source, R.id.rladd, "field 'rladd' and method 'onmClick'");
    target.rladd = (RelativeLayout) finder.castView(view, R.id.rladd, "field 'rladd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mark, "field 'tvMark'");
    target.tvMark = (TextView) finder.castView(view, R.id.tv_mark, "field 'tvMark'");
    view = finder.findRequiredView(source, R.id.lyMark, "field 'lyMark' and method 'onmClick'");
    target.lyMark = (LinearLayout) finder.castView(view, R.id.lyMark, "field 'lyMark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyHuiyuan, "field 'lyHuiyuan'");
    target.lyHuiyuan = (LinearLayout) finder.castView(view, R.id.lyHuiyuan, "field 'lyHuiyuan'");
    view = finder.findRequiredView(source, R.id.lyPrivace, "field 'lyPrivace'");
    target.lyPrivace = (LinearLayout) finder.castView(view, R.id.lyPrivace, "field 'lyPrivace'");
    view = finder.findRequiredView(source, R.id.rlattention, "field 'rlattention' and method 'onmClick'");
    target.rlattention = (RelativeLayout) finder.castView(view, R.id.rlattention, "field 'rlattention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    // The lower-case id listview maps to the field listView, a different list from add_ListView;
    // the activity fills this one with courses and add_ListView with honours.
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = (ListView_inScrollView) finder.castView(view, R.id.listview, "field 'listView'");
    // ly_introduce has a click method but no field, so there is no cast here and nothing for
    // unbind to clear for it.
    view = finder.findRequiredView(source, R.id.ly_introduce, "method 'onmClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
  }

  /**
   * Nulls each field in the same order bind set it. Click listeners are not detached. Any use of
   * these fields in the activity after unbind gives a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.barLeftButton = null;
    target.barRightIvbutton2 = null;
    target.imgHead = null;
    target.tvTilename = null;
    target.rlPro = null;
    target.tvName = null;
    target.lyName = null;
    target.tvPhone = null;
    target.lyPhone = null;
    target.tvSex = null;
    target.lySex = null;
    target.tvBirth = null;
    target.lyBirth = null;
    target.tvYouxiang = null;
    target.lyYouxiang = null;
    target.tvCall = null;
    target.lyCall = null;
    target.tvCity = null;
    target.lyCity = null;
    target.tvDanwei = null;
    target.lyDanwei = null;
    target.tvJob = null;
    target.lyZhiwu = null;
    target.tvXiangmu = null;
    target.lyXiangmu = null;
    target.tvIntroduce = null;
    target.tvHangye = null;
    target.lyHangye = null;
    target.tvSouke = null;
    target.lySouke = null;
    target.addListView = null;
    target.lyRongyao = null;
    target.scrollView = null;
    target.tvTeshe = null;
    target.tvTao = null;
    target.lyTeshe = null;
    target.img_taolun = null;
    target.lyPhoto = null;
    target.lyTech = null;
    target.lyNotrains = null;
    target.rladd = null;
    target.tvMark = null;
    target.lyMark = null;
    target.lyHuiyuan = null;
    target.lyPrivace = null;
    target.rlattention = null;
    target.listView = null;
  }
}
