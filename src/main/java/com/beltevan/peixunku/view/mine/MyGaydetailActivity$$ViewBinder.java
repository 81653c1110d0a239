/*
 * Wires MyGaydetailActivity's view fields to the views of its layout and sends clicks on eleven of
 * those views to the activity's single onmClick handler. bind looks up each id through the
 * ButterKnife Finder, casts the view to the field's declared type and stores it on the target.
 * unbind nulls the same fields again. Every lookup is required, so a layout missing any of these
 * ids makes bind throw before the later fields are set. bind has to run after the activity's
 * content view is set, because the Finder searches the view tree of source.
 */
package com.beltevan.peixunku.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltevan.peixunku.R;

/**
 * The bound T extends MyGaydetailActivity lets bind and unbind write the activity's
 * package-private fields directly, which is why those fields carry no private modifier and why
 * this class sits in the same package.
 */
public class MyGaydetailActivity$$ViewBinder<T extends MyGaydetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup: each id is fetched once and cast, and
   * where a click is wanted the listener is attached to that same view before the next lookup
   * overwrites the variable.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source holds no view with this id, and the description string is
    // what its error names; here it lists both the field and the click method, so a missing
    // bar_left_button reports both of its dependents.
    view = finder.findRequiredView(source, R.id.bar_left_button, "field 'barLeftButton' and method 'onmClick'");
    // castView casts to the field's declared ImageButton type, so a layout that puts another
    // widget class at this id fails here with an error naming the field.
    target.barLeftButton = finder.castView(view, R.id.bar_left_button, "field 'barLeftButton'");
    // DebouncingOnClickListener keeps one enabled flag shared by all of its instances and
    // re-enables it on a posted callback, so a quick double tap, or taps on two bound views at
    // once, runs onmClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click binding forwards to the same onmClick, which branches on the view id, so
        // making another view clickable here also needs a matching case there.
        target.onmClick(p0);
      }
    });
    // The second title-bar button opens the activity's popup menu; binding it does not build that
    // menu, which the activity creates later from the user's data.
    view = finder.findRequiredView(source, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2' and method 'onmClick'");
    target.barRightIvbutton2 = finder.castView(view, R.id.bar_right_ivbutton2, "field 'barRightIvbutton2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    // From here most ids are plain field lookups with no listener; their order has no effect on
    // behaviour beyond which missing id is reported first.
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tvTilename, "field 'tvTilename'");
    target.tvTilename = finder.castView(view, R.id.tvTilename, "field 'tvTilename'");
    view = finder.findRequiredView(source, R.id.rl_pro, "field 'rlPro'");
    target.rlPro = finder.castView(view, R.id.rl_pro, "field 'rlPro'");
    view = finder.findRequiredView(source, R.id.tvSchool, "field 'tvSchool'");
    target.tvSchool = finder.castView(view, R.id.tvSchool, "field 'tvSchool'");
    view = finder.findRequiredView(source, R.id.ly_school, "field 'lySchool'");
    target.lySchool = finder.castView(view, R.id.ly_school, "field 'lySchool'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ly_name, "field 'lyName'");
    target.lyName = finder.castView(view, R.id.ly_name, "field 'lyName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.ly_phone, "field 'lyPhone'");
    target.lyPhone = finder.castView(view, R.id.ly_phone, "field 'lyPhone'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.ly_sex, "field 'lySex'");
    target.lySex = finder.castView(view, R.id.ly_sex, "field 'lySex'");
    view = finder.findRequiredView(source, R.id.tv_birth, "field 'tvBirth'");
    target.tvBirth = finder.castView(view, R.id.tv_birth, "field 'tvBirth'");
    view = finder.findRequiredView(source, R.id.ly_birth, "field 'lyBirth'");
    target.lyBirth = finder.castView(view, R.id.ly_birth, "field 'lyBirth'");
    view = finder.findRequiredView(source, R.id.tv_youxiang, "field 'tvYouxiang'");
    target.tvYouxiang = finder.castView(view, R.id.tv_youxiang, "field 'tvYouxiang'");
    view = finder.findRequiredView(source, R.id.ly_youxiang, "field 'lyYouxiang'");
    target.lyYouxiang = finder.castView(view, R.id.ly_youxiang, "field 'lyYouxiang'");
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall'");
    target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'");
    view = finder.findRequiredView(source, R.id.ly_call, "field 'lyCall'");
    target.lyCall = finder.castView(view, R.id.ly_call, "field 'lyCall'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.ly_city, "field 'lyCity'");
    target.lyCity = finder.castView(view, R.id.ly_city, "field 'lyCity'");
    view = finder.findRequiredView(source, R.id.tv_danwei, "field 'tvDanwei'");
    target.tvDanwei = finder.castView(view, R.id.tv_danwei, "field 'tvDanwei'");
    view = finder.findRequiredView(source, R.id.ly_danwei, "field 'lyDanwei'");
    target.lyDanwei = finder.castView(view, R.id.ly_danwei, "field 'lyDanwei'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
    view = finder.findRequiredView(source, R.id.ly_zhiwu, "field 'lyZhiwu'");
    target.lyZhiwu = finder.castView(view, R.id.ly_zhiwu, "field 'lyZhiwu'");
    view = finder.findRequiredView(source, R.id.tv_xiangmu, "field 'tvXiangmu'");
    target.tvXiangmu = finder.castView(view, R.id.tv_xiangmu, "field 'tvXiangmu'");
    // Here the row container ly_xiangmu receives the click, while tv_xiangmu just above is bound
    // only as a field for its text.
    view = finder.findRequiredView(source, R.id.ly_xiangmu, "field 'lyXiangmu' and method 'onmClick'");
    target.lyXiangmu = finder.castView(view, R.id.ly_xiangmu, "field 'lyXiangmu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_hangye, "field 'tvHangye'");
    target.tvHangye = finder.castView(view, R.id.tv_hangye, "field 'tvHangye'");
    view = finder.findRequiredView(source, R.id.ly_hangye, "field 'lyHangye' and method 'onmClick'");
    target.lyHangye = finder.castView(view, R.id.ly_hangye, "field 'lyHangye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_souke, "field 'tvSouke'");
    target.tvSouke = finder.castView(view, R.id.tv_souke, "field 'tvSouke'");
    view = finder.findRequiredView(source, R.id.tvTao, "field 'tvTao'");
    target.tvTao = finder.castView(view, R.id.tvTao, "field 'tvTao'");
    view = finder.findRequiredView(source, R.id.ly_souke, "field 'lySouke'");
    target.lySouke = finder.castView(view, R.id.ly_souke, "field 'lySouke'");
    // addListView and listView are only assigned here; their adapters are set by the activity
    // after binding.
    view = finder.findRequiredView(source, R.id.add_ListView, "field 'addListView'");
    target.addListView = finder.castView(view, R.id.add_ListView, "field 'addListView'");
    view = finder.findRequiredView(source, R.id.ly_rongyao, "field 'lyRongyao' and method 'onmClick'");
    target.lyRongyao = finder.castView(view, R.id.ly_rongyao, "field 'lyRongyao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_teshe, "field 'tvTeshe'");
    target.tvTeshe = finder.castView(view, R.id.tv_teshe, "field 'tvTeshe'");
    view = finder.findRequiredView(source, R.id.ly_teshe, "field 'lyTeshe' and method 'onmClick'");
    target.lyTeshe = finder.castView(view, R.id.ly_teshe, "field 'lyTeshe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_taolun, "field 'imgTaolun'");
    target.imgTaolun = finder.castView(view, R.id.img_taolun, "field 'imgTaolun'");
    view = finder.findRequiredView(source, R.id.ly_photo, "field 'lyPhoto' and method 'onmClick'");
    target.lyPhoto = finder.castView(view, R.id.ly_photo, "field 'lyPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_tech, "field 'lyTech'");
    target.lyTech = finder.castView(view, R.id.ly_tech, "field 'lyTech'");
    // lyPrivace, lyHuiyuan and lyNotrains take no clicks; the activity binds them only to toggle
    // their visibility.
    view = finder.findRequiredView(source, R.id.lyPrivace, "field 'lyPrivace'");
    target.lyPrivace = finder.castView(view, R.id.lyPrivace, "field 'lyPrivace'");
    // rladd and rlattention are the add and follow controls that the activity shows or hides;
    // their listeners stay attached while hidden, but a GONE view gets no taps.
    view = finder.findRequiredView(source, R.id.rladd, "field 'rladd' and method 'onmClick'");
    target.rladd = finder.castView(view, R.id.rladd, "field 'rladd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mark, "field 'tvMark'");
    target.tvMark = finder.castView(view, R.id.tv_mark, "field 'tvMark'");
    view = finder.findRequiredView(source, R.id.lyMark, "field 'lyMark' and method 'onmClick'");
    target.lyMark = finder.castView(view, R.id.lyMark, "field 'lyMark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyHuiyuan, "field 'lyHuiyuan'");
    target.lyHuiyuan = finder.castView(view, R.id.lyHuiyuan, "field 'lyHuiyuan'");
    view = finder.findRequiredView(source, R.id.ly_introduce, "field 'lyIntroduce' and method 'onmClick'");
    target.lyIntroduce = finder.castView(view, R.id.ly_introduce, "field 'lyIntroduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlPhoto, "field 'rlPhoto'");
    target.rlPhoto = finder.castView(view, R.id.rlPhoto, "field 'rlPhoto'");
    view = finder.findRequiredView(source, R.id.rlattention, "field 'rlattention' and method 'onmClick'");
    target.rlattention = finder.castView(view, R.id.rlattention, "field 'rlattention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyAdd, "field 'lyAdd'");
    target.lyAdd = finder.castView(view, R.id.lyAdd, "field 'lyAdd'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The id listview and the field listView differ in case; the description keeps the field's
    // spelling so an error points at the field name.
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.lyNotrains, "field 'lyNotrains'");
    target.lyNotrains = finder.castView(view, R.id.lyNotrains, "field 'lyNotrains'");
  }

  /**
   * unbind nulls exactly the fields bind assigned, in the same order, so the activity drops its
   * view references; it leaves the click listeners on the views, and the fields must not be read
   * after this call.
   */
  @Override
  public void unbind(T target) {
    target.barLeftButton = null;
    target.barRightIvbutton2 = null;
    target.imgHead = null;
    target.tvTilename = null;
    target.rlPro = null;
    target.tvSchool = null;
    target.lySchool = null;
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
    target.tvTao = null;
    target.lySouke = null;
    target.addListView = null;
    target.lyRongyao = null;
    target.tvTeshe = null;
    target.lyTeshe = null;
    target.imgTaolun = null;
    target.lyPhoto = null;
    target.lyTech = null;
    target.lyPrivace = null;
    target.rladd = null;
    target.tvMark = null;
    target.lyMark = null;
    target.lyHuiyuan = null;
    target.lyIntroduce = null;
    target.rlPhoto = null;
    target.rlattention = null;
    target.lyAdd = null;
    target.scrollView = null;
    target.listView = null;
    target.lyNotrains = null;
  }
}
