/*
 * Shows another user's profile from a JSON string passed in the Intent, and lets the viewer add or
 * delete that user as a friend, follow them, edit a note, open JuBaoActivity and open detail
 * screens. onCreate binds the views and attaches two list adapters in intial; setData then parses
 * the JSON into friend, fills the views and starts two chained requests, first the user's courses
 * and then, on success, the class list for the project row. The friend bean is shared state:
 * network callbacks and the note event change it in place, and GayMore recomputes the menu and row
 * visibility from it after each friendship change. The popup menu is built only inside GayMore, so
 * the right title-bar button depends on setData having reached it.
 */
package com.beltevan.peixunku.view.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.ListView_inScrollView;
import com.beltevan.peixunku.tools.AlertDialog2;
import com.beltevan.peixunku.tools.CircleImageView;
import com.beltevan.peixunku.tools.DateFormat;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.tools.ViewTool;
import com.beltevan.peixunku.view.BaseActivity;
import com.beltevan.peixunku.view.Bean.Classlist;
import com.beltevan.peixunku.view.Bean.MysoukeBean;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.beltevan.peixunku.view.adapter.AddChengjiAdpter2;
import com.beltevan.peixunku.view.adapter.AttrntionTechSoukeAdpter;
import com.beltevan.peixunku.view.setting.JuBaoActivity;
import com.beltevan.peixunku.view.studentrecord.BeizhuActivity;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 同学的详情
 */
public class MyGaydetailActivity extends BaseActivity {
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_ivbutton2)
    ImageButton barRightIvbutton2;

    @Bind(R.id.img_head)
    CircleImageView imgHead;
    @Bind(R.id.tvTilename)
    TextView tvTilename;
    @Bind(R.id.rl_pro)
    RelativeLayout rlPro;

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ly_name)
    LinearLayout lyName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.ly_phone)
    LinearLayout lyPhone;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.ly_sex)
    LinearLayout lySex;
    @Bind(R.id.tv_birth)
    TextView tvBirth;
    @Bind(R.id.ly_birth)
    LinearLayout lyBirth;
    @Bind(R.id.tv_youxiang)
    TextView tvYouxiang;
    @Bind(R.id.ly_youxiang)
    LinearLayout lyYouxiang;
    @Bind(R.id.tv_call)
    TextView tvCall;
    @Bind(R.id.ly_call)
    LinearLayout lyCall;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.ly_city)
    LinearLayout lyCity;
    @Bind(R.id.rlPhoto)
    RelativeLayout rlPhoto;

    @Bind(R.id.tv_danwei)
    TextView tvDanwei;
    @Bind(R.id.ly_danwei)
    LinearLayout lyDanwei;
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.ly_zhiwu)
    LinearLayout lyZhiwu;
    @Bind(R.id.tv_xiangmu)
    TextView tvXiangmu;
    @Bind(R.id.ly_xiangmu)
    LinearLayout lyXiangmu;
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;
    @Bind(R.id.tv_hangye)
    TextView tvHangye;
    @Bind(R.id.ly_hangye)
    LinearLayout lyHangye;
    @Bind(R.id.tv_souke)
    TextView tvSouke;
    @Bind(R.id.tvTao)
    TextView tvTao;
    @Bind(R.id.ly_souke)
    LinearLayout lySouke;
    @Bind(R.id.add_ListView)
    ListView_inScrollView addListView;
    @Bind(R.id.tvSchool)
    TextView tvSchool;
    @Bind(R.id.ly_school)
    LinearLayout lySchool;

    @Bind(R.id.ly_rongyao)
    LinearLayout lyRongyao;
    @Bind(R.id.tv_teshe)
    TextView tvTeshe;
    @Bind(R.id.ly_teshe)
    LinearLayout lyTeshe;
    @Bind(R.id.img_taolun)
    ImageView imgTaolun;
    @Bind(R.id.ly_photo)
    LinearLayout lyPhoto;
    @Bind(R.id.ly_tech)
    LinearLayout lyTech;

    @Bind(R.id.lyPrivace)
    LinearLayout lyPrivace;
    @Bind(R.id.rladd)
    RelativeLayout rladd;
    @Bind(R.id.tv_mark)
    TextView tvMark;
    @Bind(R.id.lyMark)
    LinearLayout lyMark;
    @Bind(R.id.lyHuiyuan)
    LinearLayout lyHuiyuan;
    @Bind(R.id.ly_introduce)
    LinearLayout lyIntroduce;

    /**
     * Adapter for the honor list; setData gives it at most two names.
     */
    private AddChengjiAdpter2 addChengjiAdpter;
    /**
     * Replaced by setMOre or setNogayMOre on every GayMore call, so it matches the current
     * friendship state; it stays null until setData reaches GayMore.
     */
    private PopupWindow popupWindow;
    private View moreView;
    /**
     * Intent extra key under which callers pass the user JSON.
     */
    public final static String bean = "bean";
    /**
     * Raw JSON kept after parsing; both menu report handlers parse it again to get the uid instead
     * of reading friend.
     */
    private String data;
    @Bind(R.id.rlattention)
    RelativeLayout rlattention;
    @Bind(R.id.lyAdd)
    LinearLayout lyAdd;
    /**
     * Parsed from data, then changed in place by addFriend, deletFriend and setMark; null when the
     * Intent carried no JSON.
     */
    private UserBean friend;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    private AttrntionTechSoukeAdpter attrntionTechSoukeAdpter;
    @Bind(R.id.listview)
    ListView_inScrollView listView;
    /**
     * Comma-joined class names; empty until getClassListByUid succeeds, and ly_xiangmu opens its
     * screen only when this is non-empty.
     */
    String classlist_study = "";
    @Bind(R.id.lyNotrains)
    LinearLayout lyNotrains;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_record_detail);
        // Order matters: the views must be bound before intial sets adapters on them, and the
        // adapters must exist before setData passes honors into one of them and the course request
        // fills the other.
        ButterKnife.bind(this);
        intial();
        setData();
    }

    /**
     * 根据是否好友刷新菜单和显示
     */
    private void GayMore() {
        // A friend gets the menu with delete and has the add control hidden; anyone else gets the
        // menu without delete and a visible add control.
        if (friend.data.is_friend.equals("1")) {
            setMOre();
            rladd.setVisibility(View.GONE);
        } else {
            setNogayMOre();
            rladd.setVisibility(View.VISIBLE);
        }
        // The privacy row is shown to friends when privacy is 1 and to everyone when it is 2; for
        // example, is_friend "0" with privacy 1 falls to the else branch and hides it.
        if (friend.data.is_friend.equals("1") && friend.data.privacy == 1) {
            lyPrivace.setVisibility(View.VISIBLE);
        } else if (friend.data.privacy == 2) {//公开
            lyPrivace.setVisibility(View.VISIBLE);
        } else {
            lyPrivace.setVisibility(View.GONE);
        }

        if (friend.data.is_friend.equals("1")) {//是好友
            lyMark.setVisibility(View.VISIBLE);
        } else {
            lyMark.setVisibility(View.GONE);
        }
        // This post happens on every call, including the first load from setData, not only after
        // the friendship changes.
        EventBus.getDefault().post("ok", "EVENT_BUS_STUDENT_REFRESH");
    }


    private void intial() {
        setTouch(barLeftButton);
        setTouch(rladd);

        //荣耀
        addChengjiAdpter = new AddChengjiAdpter2(this, false);
        addListView.setAdapter(addChengjiAdpter);
        //课程
        attrntionTechSoukeAdpter = new AttrntionTechSoukeAdpter(this);
        listView.setAdapter(attrntionTechSoukeAdpter);
    }

    private void setData() {
        // getStringExtra gives null when no extra was passed, and then the whole block below is
        // skipped and friend stays null.
        data = getIntent().getStringExtra(bean);
        if (data != null) {
            friend = new Gson().fromJson(data, UserBean.class);

            // show_teacher_style "0" hides lyHuiyuan; any other value shows it.
            if (friend.data.show_teacher_style.equals("0")) {
                lyHuiyuan.setVisibility(View.GONE);//隐藏 会员信息
            } else {
                lyHuiyuan.setVisibility(View.VISIBLE);
            }
            if (friend.data.is_friend.equals("1")) {//是好友
                lyMark.setVisibility(View.VISIBLE);
                tvMark.setText(friend.data.friend_mark);
            } else {
                lyMark.setVisibility(View.GONE);
            }

            HttpMethodUtil.showImage2(imgHead, friend.data.portrait);
            // When isEmpty reports no nickname, the phone number stands in for both the title and
            // the name row.
            if (isEmpty(friend.data.nickname)) {
                tvTilename.setText(friend.data.phone);
                tvName.setText(friend.data.phone);
            } else {
                tvTilename.setText(friend.data.nickname);
                tvName.setText(friend.data.nickname);
            }
            tvPhone.setText(friend.data.phone);
            // An empty birthday leaves tvBirth as it is; any other value must parse as a long, or
            // Long.parseLong throws NumberFormatException.
            if (!friend.data.birthday.equals("")) {
                String birth = DateFormat.getDateToString(Long.parseLong(friend.data.birthday), getString(R.string.dateformat41));
                tvBirth.setText(birth);
            }
            tvIntroduce.setText(friend.data.desc);
            tvYouxiang.setText(friend.data.email);
            tvDanwei.setText(friend.data.company);
            tvJob.setText(friend.data.job);
            tvIntroduce.setText(friend.data.desc);
            // Names are joined with a trailing comma that is then cut off: names A and B build
            // "A,B," and then "A,B". An empty list skips this, so tvHangye keeps its layout text.
            if (friend.data.user_industry.size() > 0) {//行业
                String content = "";
                for (int i = 0; i < friend.data.user_industry.size(); i++) {
                    content = content + friend.data.user_industry.get(i).industry_name + ",";
                }
                content = content.substring(0, content.length() - 1);
                tvHangye.setText(content);
            }

            String course_field = "";
            // Same join as for industries: course fields X and Y become "X,Y"; with none, tvSouke
            // is left as it is.
            if (friend.data.user_course_field.size() > 0) {//所教课程 领域
                for (int i = 0; i < friend.data.user_course_field.size(); i++) {
                    course_field = course_field + friend.data.user_course_field.get(i).course_field_name + ",";
                }
                course_field = course_field.substring(0, course_field.length() - 1);
                tvSouke.setText(course_field);
            }

            tvTeshe.setText(friend.data.course_desc);

            //荣耀，最多显示两条
            List<String> user_honor = new ArrayList<>();
            int size;
            // Only the first two honors reach the adapter, so five honors clamp size from 5 to 2;
            // with none, setData is never called on the adapter.
            if (friend.data.user_honor.size() > 0) {
                size = friend.data.user_honor.size();
                if (size > 2) {
                    size = 2;
                }
                for (int i = 0; i < size; i++) {
                    user_honor.add(friend.data.user_honor.get(i).name);
                }
                addChengjiAdpter.setData(user_honor);
            }
            //城市
            tvCity.setText(friend.data.area_name);
            tvCall.setText(friend.data.telephone);
            // sex "1" shows 男, and every other value, including an unexpected one, shows 女.
            if (friend.data.sex.equals("1")) {
                tvSex.setText("男");
            } else {
                tvSex.setText("女");
            }

            // GayMore runs after the fields are filled, so the popup menu and the friend-dependent
            // rows reflect the parsed state.
            GayMore();
        }

        // is_follow "1" means the user is already followed, so the follow control is hidden.
        if (friend.data.is_follow.equals("1")) {
            rlattention.setVisibility(View.GONE);
        } else {
            rlattention.setVisibility(View.VISIBLE);
        }
        // Only the first photo and its description are previewed here; the whole bean, with every
        // photo, goes to GayPerfectPhotoActivity on click.
        if (friend.data.user_wonderful.size() > 0) {
            lyPhoto.setVisibility(View.VISIBLE);
            HttpMethodUtil.showImage(imgTaolun, friend.data.user_wonderful.get(0).getWonderful_image());
            tvTao.setText(friend.data.user_wonderful.get(0).wonderful_desc);
        } else {
            lyPhoto.setVisibility(View.GONE);
        }

        // Starts the request chain; the class-list request is made only from this request's
        // success callback.
        getCourseListByUid();
    }

    /**
     * Receives a note string posted with tag EVENT_BUS_FRIEND_MARK and writes it both to the view
     * and to the bean, so later reads of friend_mark see the edit.
     */
    @Subscriber(tag = "EVENT_BUS_FRIEND_MARK")
    private void setMark(String mark) {
        tvMark.setText(mark);
        friend.data.setFriend_mark(mark);
    }

    @OnClick({R.id.bar_left_button, R.id.bar_right_ivbutton2, R.id.ly_xiangmu, R.id.ly_introduce, R.id.ly_hangye,
            R.id.ly_rongyao, R.id.ly_teshe, R.id.ly_photo, R.id.rladd, R.id.lyMark, R.id.rlattention})
    public void onmClick(View v) {
        // All clickable ids are dispatched here; the binder attaches this handler to the same set
        // of ids that @OnClick lists.
        switch (v.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.bar_right_ivbutton2:
                // Dims the window to alpha 0.5; the popup's dismiss listener sets it back to 1.0.
                popupWindow.showAsDropDown(barRightIvbutton2);
                ViewTool.backgroundAlpha(MyGaydetailActivity.this, 0.5f);
                break;
            case R.id.ly_xiangmu://所教项目
                // classlist_study is still empty before getClassListByUid succeeds, so a tap that
                // early shows the toast.
                if (!isEmpty(classlist_study)) {
                    Intent xiangmu = new Intent(this, AddotherActivity.class);
                    xiangmu.putExtra("bean", "xiangmu");
                    xiangmu.putExtra("content", classlist_study);
                    startActivity(xiangmu);
                } else {
                    showToast("暂无相关数据");
                }
                break;
            case R.id.lyMark://备注
                // BeizhuActivity receives the other user's uid under the extra key "bean".
                String friend_id = friend.data.uid;
                Intent intent = new Intent(this, BeizhuActivity.class);
                intent.putExtra("bean", friend_id);
                startActivity(intent);
                break;
            case R.id.ly_introduce://个人简介
                if (!(isEmpty(friend.data.desc))) {
                    Intent introduce = new Intent(this, GayIntroduceActivity.class);
                    introduce.putExtra("bean", friend.data.desc);
                    startActivity(introduce);
                }
                break;
            case R.id.ly_hangye://所在行业
                // Industries and honors open the same screen with the whole bean, which requires
                // UserBean to be Serializable or Parcelable for putExtra; only the marker extra
                // key, hangye or rongyao, differs between the two cases.
                if (friend.data.user_industry.size() > 0) {
                    Intent introduce = new Intent(this, GayIndustryCateActivity.class);
                    introduce.putExtra("bean", friend);
                    introduce.putExtra("hangye", "hangye");
                    startActivity(introduce);
                }
                break;
            case R.id.ly_rongyao://荣耀
                if (friend.data.user_honor.size() > 0) {
                    Intent introduce = new Intent(this, GayIndustryCateActivity.class);
                    introduce.putExtra("bean", friend);
                    introduce.putExtra("rongyao", "rongyao");
                    startActivity(introduce);
                }
                break;
            case R.id.ly_teshe://教课特色
                if (!(isEmpty(friend.data.course_desc))) {
                    Intent introduce = new Intent(this, GayTesheActivity.class);
                    introduce.putExtra("bean", friend.data.course_desc);
                    startActivity(introduce);
                }
                break;
            case R.id.ly_photo://精彩相册
                if (friend.data.user_wonderful.size() > 0) {
                    Intent introduce = new Intent(this, GayPerfectPhotoActivity.class);
                    introduce.putExtra("bean", friend);
                    startActivity(introduce);
                }
                break;
            case R.id.rladd://添加好友
                // The add and follow requests run only when friend was parsed.
                if (friend != null) {
                    addFriend();
                }
                break;
            case R.id.rlattention://关注
                if (friend != null) {
                    attention();
                }
                break;
        }
    }

    /**
     * 添加好友
     */
    private void addFriend() {
        RequestParams params = new RequestParams();
        // Sends the viewer's token from userBean and the other user's uid as f_uid; the loading
        // dialog is passed to HttpMethodUtil along with the callback.
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("f_uid", friend.data.uid);
        Dialog dialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/UserFriend/addFriend", params, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                // The user is named by nickname, or by phone when nickname is the empty string.
                if (!(friend.data.nickname.equals(""))) {
                    showDialog("你已添加好友", friend.data.nickname);
                } else {
                    showDialog("你已添加好友", friend.data.phone);
                }
                // The bean is updated before GayMore, so it rebuilds the friend menu, hides the
                // add control and shows the note row.
                friend.data.setIs_friend("1");
                GayMore();
            }

            // A failure changes nothing, so the add control stays visible.
            @Override
            public void fail(boolean ifSuccess) {

            }
        });
    }

    /**
     * 关注老师
     */
    private void attention() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        // Follow sends the same uid under res_id instead of f_uid.
        params.addBodyParameter("res_id", friend.data.uid);
        Dialog dialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/UserFollow/followTeacher", params, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                showToast("关注成功");
                rlattention.setVisibility(View.GONE);
            }

            @Override
            public void fail(boolean ifSuccess) {

            }
        });
    }

    /**
     * 删除好友
     */
    private void deletFriend() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("f_uid", friend.data.uid);
        Dialog dialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/UserFriend/deleteFriend", params, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                if (!(friend.data.nickname.equals(""))) {
                    showDialog("你已删除好友", friend.data.nickname);
                } else {
                    showDialog("你已删除好友", friend.data.phone);
                }
                // Setting "0" makes GayMore swap in the menu without delete and show the add
                // control again.
                friend.data.setIs_friend("0");
                GayMore();
            }

            @Override
            public void fail(boolean ifSuccess) {

            }
        });
    }

    private void setMOre() {
        // Inflated fresh on each call, so the listeners below attach to new views, and the old
        // popup's views are simply dropped.
        moreView = LayoutInflater.from(this).inflate(R.layout.item_gay_more_layout, null);
        TextView tv_delete = (TextView) moreView.findViewById(R.id.tv_delete);
        TextView tv_jubao = (TextView) moreView.findViewById(R.id.tv_jubao);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletFriend();
                // The popup closes at once; the delete result arrives later in deletFriend's
                // callback.
                popupWindow.dismiss();
            }
        });
        tv_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyGaydetailActivity.this, JuBaoActivity.class);
                // Report parses the raw JSON again, so it takes the uid from the Intent's data
                // even though friend may have changed since.
                UserBean userbean = new Gson().fromJson(data, UserBean.class);
                intent.putExtra("bean", userbean.data.uid);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        // w 0 selects half the screen width; the height is 100 dp.
        setPopupWindow(moreView, 0, 100);
    }

    private void setNogayMOre() {
        moreView = LayoutInflater.from(this).inflate(R.layout.item_nogay_more_layout, null);
        TextView tv_jubao = (TextView) moreView.findViewById(R.id.tv_jubao);
        tv_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyGaydetailActivity.this, JuBaoActivity.class);
                UserBean userbean = new Gson().fromJson(data, UserBean.class);
                intent.putExtra("bean", userbean.data.uid);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        // Fixed at 150 dp by 60 dp for the menu without delete.
        setPopupWindow(moreView, 150, 60);
    }

    private void showDialog(String title, String name) {
        final View newPlanDialog = LayoutInflater.from(this).inflate(R.layout.item_addfriend, null);
        TextView tv_sure = (TextView) newPlanDialog.findViewById(R.id.tv_sure);
        TextView tv_title = (TextView) newPlanDialog.findViewById(R.id.tv_title);
        TextView tv_name = (TextView) newPlanDialog.findViewById(R.id.tv_name);
        tv_title.setText(title);
        tv_name.setText(name);

        // The dialog is cancelable and shows the inflated view; tv_sure dismisses the same
        // AlertDialog2 instance, which is captured as final for that listener.
        final AlertDialog2 alertDialog2 = new AlertDialog2(this);
        alertDialog2.builder(-2).setCancelable(true).
                setView(newPlanDialog).show();
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });
    }

    private void setPopupWindow(View contentView, int w, int h) {
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int width = manager.getDefaultDisplay().getWidth();
        int height = manager.getDefaultDisplay().getHeight();
        // A w of 0 means half the display width in pixels, so a 1080 px wide display gives 540;
        // otherwise both sizes are converted from dp, and the true flag makes the window
        // focusable.
        if (w != 0) {
            popupWindow = new PopupWindow(contentView, ViewTool.dp2px(this, w),
                    ViewTool.dp2px(this, h), true);
        } else {
            popupWindow = new PopupWindow(contentView, width / 2,
                    ViewTool.dp2px(this, h), true);
        }
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets each touch go on to the popup's normal handling.
                return false;
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is needed for outside taps to dismiss the popup on older
        // platforms, which ignore setOutsideTouchable without one.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every way of dismissing, such as a menu item or an outside tap, restores full
                // window alpha here.
                ViewTool.backgroundAlpha(MyGaydetailActivity.this, 1.0f);
            }
        });
    }

    /**
     * 学员的课程
     */
    private void getCourseListByUid() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("uid", friend.data.uid);
        Dialog dialog = DialogUtil.loadingDialog(MyGaydetailActivity.this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Course/getCourseListByUid", params, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                // The scroll view is made visible when courses arrive, whether or not the list is
                // empty.
                scrollView.setVisibility(View.VISIBLE);
                MysoukeBean mysoukeBean = new Gson().fromJson(data, MysoukeBean.class);
                // A non-empty list fills the adapter and hides lyNotrains; an empty one shows
                // lyNotrains instead of the list.
                if (mysoukeBean.data.size() > 0) {
                    attrntionTechSoukeAdpter.setData(mysoukeBean.data);
                    lyNotrains.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    lyNotrains.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }

                // The class-list request is chained here, so it waits for the courses and never
                // runs if this request fails.
                getClassListByUid(friend.data.uid);
            }

            @Override
            public void fail(boolean ifSuccess) {

            }
        });
    }

    /**
     * 所教项目
     */
    private void getClassListByUid(String uid) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("uid", uid);
        Dialog dialog = DialogUtil.loadingDialog(MyGaydetailActivity.this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Product/getClassListByUid", params, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                Classlist classlist = new Gson().fromJson(data, Classlist.class);
                if (classlist.data.study.size() > 0) {
                    for (int i = 0; i < classlist.data.study.size(); i++) {
                        // Names are appended to the field, e.g. A and B give "A,B," and the
                        // trailing comma is then cut; with no classes the field keeps its prior
                        // value.
                        classlist_study = classlist_study + classlist.data.study.get(i).name + ",";
                    }
                    classlist_study = classlist_study.substring(0, classlist_study.length() - 1);
                }
                // Scrolls to y 20 on both success and failure, here after the class text is set.
                scrollView.smoothScrollTo(0, 20);
                tvXiangmu.setText(classlist_study);
            }

            @Override
            public void fail(boolean ifSuccess) {
                scrollView.smoothScrollTo(0, 20);
            }
        });
    }
}
