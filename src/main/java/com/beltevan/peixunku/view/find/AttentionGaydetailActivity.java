/*
 * Shows another user's profile and lets the current user follow, befriend, unfriend, report or add
 * a remark. onCreate binds the views and calls intial, which attaches empty adapters and asks the
 * server for the profile of the user id in the intent. When the reply arrives it is kept in
 * friend, setData fills the page and picks which rows and menus are visible, and two follow-up
 * requests load the course list and the project list. onmClick reads friend and classlist_study,
 * so most actions need the first reply to have arrived. addFriend and attention change friend or
 * the views locally after a reply instead of reloading, and deletFriend closes the screen.
 */
package com.beltevan.peixunku.view.find;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.beltevan.peixunku.view.mine.AddotherActivity;
import com.beltevan.peixunku.view.mine.GayIndustryCateActivity;
import com.beltevan.peixunku.view.mine.GayIntroduceActivity;
import com.beltevan.peixunku.view.mine.GayPerfectPhotoActivity;
import com.beltevan.peixunku.view.mine.GayTesheActivity;
import com.beltevan.peixunku.view.setting.JuBaoActivity;
import com.beltevan.peixunku.view.studentrecord.BeizhuActivity;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 我的关注的详情
 */

public class AttentionGaydetailActivity extends BaseActivity {
    /**
     * Intent extra key for the viewed user's id, both on arrival and when passing data to later
     * screens.
     */
    public static final String bean = "bean";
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
    @Bind(R.id.ly_souke)
    LinearLayout lySouke;
    @Bind(R.id.add_ListView)
    ListView_inScrollView addListView;
    @Bind(R.id.ly_rongyao)
    LinearLayout lyRongyao;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_teshe)
    TextView tvTeshe;
    @Bind(R.id.tvTao)
    TextView tvTao;
    @Bind(R.id.ly_teshe)
    LinearLayout lyTeshe;
    @Bind(R.id.img_taolun)
    ImageView img_taolun;
    @Bind(R.id.ly_photo)
    LinearLayout lyPhoto;
    @Bind(R.id.ly_tech)
    LinearLayout lyTech;
    @Bind(R.id.lyNotrains)
    LinearLayout lyNotrains;
    @Bind(R.id.rladd)
    RelativeLayout rladd;
    @Bind(R.id.tv_mark)
    TextView tvMark;
    @Bind(R.id.lyMark)
    LinearLayout lyMark;
    @Bind(R.id.lyHuiyuan)
    LinearLayout lyHuiyuan;
    @Bind(R.id.lyPrivace)
    LinearLayout lyPrivace;
    @Bind(R.id.rlattention)
    RelativeLayout rlattention;
    @Bind(R.id.listview)
    ListView_inScrollView listView;
    /**
     * Profile parsed from the first reply. It stays null until then; the rlattention and rladd
     * clicks check for null, while the other rows read friend.data directly.
     */
    private UserBean friend;
    /**
     * More-menu built by setMOre or setNogayMOre and replaced each time GayMore runs. It is null
     * until the first profile load, and the toolbar click checks for that.
     */
    private PopupWindow popupWindow;
    private View moreView;
    /**
     * Comma-joined industry ids built by setData. For example, ids 3 and 7 give "3,7". It starts
     * empty and setData appends to it.
     */
    private String industry_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention_tech);
        // Views must be bound before intial runs, because intial touches scrollView, both lists
        // and the buttons straight away.
        ButterKnife.bind(this);
        intial();
    }

    //根据好友状态设置更多菜单和相关显示
    private void GayMore() {
        // is_friend is compared as the string "1". A friend gets the delete-and-report menu, a
        // hidden add bar and a visible remark row; anyone else gets the report-only menu and the
        // add bar. Called from setData and again after addFriend succeeds, so the popup is rebuilt
        // each time.
        if (friend.data.is_friend.equals("1")) {//显示更多1
            setMOre();
            rladd.setVisibility(View.GONE);
            lyMark.setVisibility(View.VISIBLE);
        } else {
            setNogayMOre();//显示更多2，只有一个举报点击
            rladd.setVisibility(View.VISIBLE);
            lyMark.setVisibility(View.GONE);
        }
        // privacy 1 shows lyPrivace only to friends, privacy 2 shows it to everyone, and any other
        // value hides it. For example, privacy 1 with is_friend "0" fails both tests and hides the
        // row.
        if (friend.data.is_friend.equals("1") && friend.data.privacy == 1) {
            lyPrivace.setVisibility(View.VISIBLE);
        } else if (friend.data.privacy == 2) {
            lyPrivace.setVisibility(View.VISIBLE);
        } else {
            lyPrivace.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化
     */
    private void intial() {
        // The content stays hidden until the course-list reply makes it visible, so the fields
        // filled by setData appear together with the courses. If that request fails, the content
        // stays hidden.
        scrollView.setVisibility(View.GONE);
        // Adapters start empty and are filled later from the response callbacks.
        attrntionTechSoukeAdpter = new AttrntionTechSoukeAdpter(this);
        listView.setAdapter(attrntionTechSoukeAdpter);
        setTouch(rlattention);
        setTouch(barLeftButton);
        setTouch(rladd);
        addChengjiAdpter = new AddChengjiAdpter2(this);
        addListView.setAdapter(addChengjiAdpter);
        // The viewed user's id comes from the intent. The lyMark click reads it from the intent
        // again instead of from friend.
        String friend_id = getIntent().getStringExtra(bean);
        getData(friend_id);
    }

    /**
     * EventBus subscriber for a remark saved elsewhere, such as on the remark screen opened from
     * lyMark. It updates both the row text and the cached profile, so later reads of friend see
     * the new remark.
     */
    @Subscriber(tag = "EVENT_BUS_FRIEND_MARK")
    private void setMark(String mark) {
        tvMark.setText(mark);
        friend.data.setFriend_mark(mark);
    }

    /**
     * Confirmation before removing the friend, reached from the delete item of the friend menu.
     * Only the sure button calls deletFriend; cancel just dismisses.
     */
    private void showDialog() {
        View newPlanDialog = LayoutInflater.from(this).inflate(R.layout.item_caogao, null);
        TextView tv_cancel = (TextView) newPlanDialog.findViewById(R.id.tv_cancel);
        TextView tv_content = (TextView) newPlanDialog.findViewById(R.id.tv_content);
        TextView tv_sure = (TextView) newPlanDialog.findViewById(R.id.tv_sure);
        final AlertDialog2 alertDialog2 = new AlertDialog2(this);
        tv_content.setText("确定删除好友？");
        alertDialog2.builder(ViewGroup.LayoutParams.WRAP_CONTENT).setCancelable(true).setView(newPlanDialog).show();
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletFriend();
                alertDialog2.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });
    }


    AttrntionTechSoukeAdpter attrntionTechSoukeAdpter;

    //个人详情字段
    private void getData(String uid) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("uid", uid);
        requestParams.addBodyParameter("check_friend", "1");
        Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/User/getUserInfoByUid", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                // setData calls equals and size on several fields of this object, so the reply
                // must contain them.
                friend = new Gson().fromJson(data, UserBean.class);

                // setData runs first, and getCourseListByUid then reads friend.data.uid; the
                // project list uses the uid from the intent instead.
                setData();
                getCourseListByUid();//获取课程列表
                getClassListByUid(uid);

            }

            @Override
            public void fail(boolean fail) {
            }
        });
    }

    private AddChengjiAdpter2 addChengjiAdpter;

    private void setData() {
        // show_teacher_style "0" hides lyHuiyuan; any other value shows it.
        if (friend.data.show_teacher_style.equals("0")) {
            lyHuiyuan.setVisibility(View.GONE);
        } else {
            lyHuiyuan.setVisibility(View.VISIBLE);
        }
        // Same friend test as GayMore. GayMore runs at the end of setData and sets lyMark and
        // lyPrivace again to the same result.
        if (friend.data.is_friend.equals("1")) {
            lyMark.setVisibility(View.VISIBLE);
            tvMark.setText(friend.data.friend_mark);
        } else {
            lyMark.setVisibility(View.GONE);
        }
        if (friend.data.is_friend.equals("1") && friend.data.privacy == 1) {
            lyPrivace.setVisibility(View.VISIBLE);
        } else if (friend.data.privacy == 2) {
            lyPrivace.setVisibility(View.VISIBLE);
        } else {
            lyPrivace.setVisibility(View.GONE);
        }
        tvIntroduce.setText(friend.data.desc);
        HttpMethodUtil.showImage2(imgHead, friend.data.portrait);
        tvName.setText(friend.data.nickname);
        tvTilename.setText(friend.data.nickname);
        tvPhone.setText(friend.data.phone);
        // birthday is parsed as a numeric timestamp. An empty string skips the row and leaves
        // tvBirth as laid out, and a non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        if (!friend.data.birthday.equals("")) {
            String birth = DateFormat.getDateToString(Long.parseLong(friend.data.birthday), getString(R.string.dateformat41));
            tvBirth.setText(birth);
        }
        // is_follow "1" means already followed, so the follow bar is hidden. attention also hides
        // it after a successful follow.
        if (friend.data.is_follow.equals("1")) {
            rlattention.setVisibility(View.GONE);
        } else {
            rlattention.setVisibility(View.VISIBLE);
        }
        tvYouxiang.setText(friend.data.email);
        tvDanwei.setText(friend.data.company);
        tvJob.setText(friend.data.job);
        tvIntroduce.setText(friend.data.desc);
        // Builds names with a trailing comma and then cuts off the last character. For example, A
        // and B give "A," then "A,B," then "A,B". The cut relies on the size check, which ensures
        // at least one comma was appended. With no industries, tvHangye keeps its layout text.
        if (friend.data.user_industry.size() > 0) {//行业
            String content = "";
            for (int i = 0; i < friend.data.user_industry.size(); i++) {
                content = content + friend.data.user_industry.get(i).industry_name + ",";
                industry_id = industry_id + friend.data.user_industry.get(i).industry_id + ",";
            }
            content = content.substring(0, content.length() - 1);
            industry_id = industry_id.substring(0, industry_id.length() - 1);
            tvHangye.setText(content);
        }
        String course_field = "";


        if (friend.data.user_course_field.size() > 0) {//授课领域
            for (int i = 0; i < friend.data.user_course_field.size(); i++) {
                course_field = course_field + friend.data.user_course_field.get(i).course_field_name + ",";
            }
            course_field = course_field.substring(0, course_field.length() - 1);
            tvSouke.setText(course_field);
        }
        tvTeshe.setText(friend.data.course_desc);
        List<String> user_honor = new ArrayList<>();
        // Only the first two honours go to the adapter: five honours show the first two, and one
        // honour shows one. The full list is reached through the ly_rongyao row. With no honours
        // the adapter is not touched.
        if (friend.data.user_honor.size() > 2) {
            for (int i = 0; i < 2; i++) {
                user_honor.add(friend.data.user_honor.get(i).name);
            }
            addChengjiAdpter.setData(user_honor);
        } else if (friend.data.user_honor.size() > 0) {
            for (int i = 0; i < friend.data.user_honor.size(); i++) {
                user_honor.add(friend.data.user_honor.get(i).name);
            }
            addChengjiAdpter.setData(user_honor);
        }

        // 项目
        tvXiangmu.setText(friend.data.product);
        tvCity.setText(friend.data.area_name);
        tvCall.setText(friend.data.telephone);
        // sex "1" shows male; every other value, including an empty one, shows female.
        if (friend.data.sex.equals("1")) {
            tvSex.setText("男");
        } else {
            tvSex.setText("女");
        }
        // On the first load popupWindow is still null until this call, so up to here the toolbar
        // button does nothing.
        GayMore();

        // Only the first highlight photo and its text are previewed; with none, the row that opens
        // the full set is hidden.
        if (friend.data.user_wonderful.size() > 0) {
            lyPhoto.setVisibility(View.VISIBLE);
            HttpMethodUtil.showImage(img_taolun, friend.data.user_wonderful.get(0).getWonderful_image());
            tvTao.setText(friend.data.user_wonderful.get(0).wonderful_desc);
        } else {
            lyPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for every click binding, dispatched on view id. ly_introduce has no field but
     * the binder still routes its clicks here.
     */
    @OnClick({R.id.bar_left_button, R.id.bar_right_ivbutton2, R.id.ly_xiangmu, R.id.ly_introduce,
            R.id.ly_hangye, R.id.rlattention, R.id.ly_rongyao, R.id.ly_teshe, R.id.ly_photo, R.id.rladd, R.id.lyMark})
    public void onmClick(View v) {
        switch (v.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.bar_right_ivbutton2:
                // 数据未加载完成前菜单尚未创建
                if (popupWindow != null) {
                    popupWindow.showAsDropDown(barRightIvbutton2);
                    // Dims the activity while the menu is open; the popup's dismiss listener sets
                    // full alpha back.
                    ViewTool.backgroundAlpha(this, 0.5f);
                }
                break;
            case R.id.lyMark://备注
                // The saved remark comes back through the EVENT_BUS_FRIEND_MARK subscriber, not as
                // an activity result.
                String friend_id = getIntent().getStringExtra(bean);
                Intent intent = new Intent(this, BeizhuActivity.class);
                intent.putExtra("bean", friend_id);
                startActivity(intent);
                break;
            case R.id.ly_introduce://简介

                if (!isEmpty(friend.data.desc)) {
                    Intent hangye = new Intent(this, GayIntroduceActivity.class);
                    hangye.putExtra("bean", friend.data.desc);
                    startActivity(hangye);
                }

                break;
            case R.id.ly_hangye://行业类别
                // The industry and honour rows both open GayIndustryCateActivity with the whole
                // profile; they differ only in which second extra key is set, hangye or rongyao.
                if (friend.data.user_industry.size() > 0) {
                    Intent hangye = new Intent(this, GayIndustryCateActivity.class);
                    hangye.putExtra("bean", friend);
                    hangye.putExtra("hangye", "hangye");
                    startActivity(hangye);
                }
                break;
            case R.id.ly_rongyao://荣誉
                if (friend.data.user_honor.size() > 0) {
                    Intent hangye = new Intent(this, GayIndustryCateActivity.class);
                    hangye.putExtra("bean", friend);
                    hangye.putExtra("rongyao", "rongyao");
                    startActivity(hangye);
                }
                break;
            case R.id.ly_teshe://特设
                if (!isEmpty(friend.data.course_desc)) {
                    Intent hangye = new Intent(this, GayTesheActivity.class);
                    hangye.putExtra("bean", friend.data.course_desc);
                    startActivity(hangye);
                }
                break;
            case R.id.ly_photo://精彩个人照片
                if (friend.data.user_wonderful.size() > 0) {
                    Intent hangye = new Intent(this, GayPerfectPhotoActivity.class);
                    hangye.putExtra("bean", friend);
                    startActivity(hangye);
                }
                break;
            case R.id.ly_xiangmu://项目
                // classlist_study is filled asynchronously by getClassListByUid. Tapping before
                // that reply, or when the user has no projects, shows the toast instead.
                if (isEmpty(classlist_study)) {
                    showToast("暂无相关数据");
                } else {
                    Intent xiangmu = new Intent(this, AddotherActivity.class);
                    xiangmu.putExtra("bean", "xiangmu");
                    xiangmu.putExtra("content", classlist_study);
                    startActivity(xiangmu);
                }
                break;
            case R.id.rlattention:
                // friend is null until the profile arrives; this check keeps follow and add from
                // reading friend.data.uid before then.
                if (friend != null) {
                    attention();
                }
                break;
            case R.id.rladd:
                if (friend != null) {
                    addFriend();
                }
                break;
        }
    }

    //加好友
    private void addFriend() {
        // Sends a friend request for the viewed user. On success it shows a confirmation that
        // names the user by nickname, or by phone if the nickname is empty.
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("f_uid", friend.data.uid);
        Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/UserFriend/addFriend", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                if (!friend.data.nickname.equals("")) {
                    showDialog("你已添加好友", friend.data.nickname);
                } else {
                    showDialog("你已添加好友", friend.data.phone);
                }
                // Setting the cached flag before GayMore makes GayMore take the friend branch:
                // delete-and-report menu, add bar hidden, remark row shown. The event is then
                // posted to EVENT_BUS_STUDENT_REFRESH subscribers.
                friend.data.setIs_friend("1");
                GayMore();
                EventBus.getDefault().post("ok", "EVENT_BUS_STUDENT_REFRESH");

            }

            @Override
            public void fail(boolean fail) {
            }
        });
    }


    //关注
    private void attention() {
        // Follows the viewed user, whose uid is sent as res_id. Success only hides the follow bar;
        // friend.data.is_follow is left as it was.
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("res_id", friend.data.uid);
        Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/UserFollow/followTeacher", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                showToast("关注成功");
                rlattention.setVisibility(View.GONE);
            }

            @Override
            public void fail(boolean fail) {
            }
        });
    }

    //删除好友
    private void deletFriend() {
        // Removes the friend. On success it posts EVENT_BUS_DELETE_GOODFRIEND and closes this
        // screen.
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("f_uid", friend.data.uid);
        Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/UserFriend/deleteFriend", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                EventBus.getDefault().post("ok", "EVENT_BUS_DELETE_GOODFRIEND");
                finish();

            }

            @Override
            public void fail(boolean fail) {
            }
        });
    }

    /**
     * Friend menu with delete and report items; both dismiss popupWindow, which setPopupWindow
     * assigns before any item can be tapped. w 0 sizes the popup to half the screen width and
     * 100dp high.
     */
    private void setMOre() {
        moreView = LayoutInflater.from(this).inflate(R.layout.item_gay_more_layout, null);
        TextView tv_delete = (TextView) moreView.findViewById(R.id.tv_delete);
        TextView tv_jubao = (TextView) moreView.findViewById(R.id.tv_jubao);

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                popupWindow.dismiss();
            }
        });
        tv_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AttentionGaydetailActivity.this, JuBaoActivity.class);
                intent.putExtra(bean, friend.data.uid);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        setPopupWindow(moreView, 0, 100);
    }

    /**
     * Report-only menu for non-friends, sized 150 by 60 dp.
     */
    private void setNogayMOre() {
        moreView = LayoutInflater.from(this).inflate(R.layout.item_nogay_more_layout, null);
        TextView tv_jubao = (TextView) moreView.findViewById(R.id.tv_jubao);
        tv_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AttentionGaydetailActivity.this, JuBaoActivity.class);
                intent.putExtra(bean, friend.data.uid);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        setPopupWindow(moreView, 150, 60);
    }

    /**
     * Title-and-name overload of showDialog, used after adding a friend; its only button
     * dismisses.
     */
    private void showDialog(String title, String name) {
        View newPlanDialog = LayoutInflater.from(this).inflate(R.layout.item_addfriend, null);
        TextView tv_sure = (TextView) newPlanDialog.findViewById(R.id.tv_sure);
        TextView tv_title = (TextView) newPlanDialog.findViewById(R.id.tv_title);
        TextView tv_name = (TextView) newPlanDialog.findViewById(R.id.tv_name);
        tv_title.setText(title);
        tv_name.setText(name);
        final AlertDialog2 alertDialog2 = new AlertDialog2(this);
        alertDialog2.builder(ViewGroup.LayoutParams.WRAP_CONTENT).setCancelable(true).setView(newPlanDialog).show();
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });
    }

    /**
     * A non-zero w is taken as dp for both sizes. w 0 means half the display width in pixels, with
     * h still in dp; for example, a 1080 px wide screen gives 540 px. The window is focusable and
     * closes on an outside touch.
     */
    private void setPopupWindow(View contentView, int w, int h) {

        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = manager.getDefaultDisplay().getWidth();
        manager.getDefaultDisplay().getHeight();
        if (w != 0) {
            popupWindow = new PopupWindow(contentView,
                    ViewTool.dp2px(this, w), ViewTool.dp2px(this, h), true);
        } else {
            popupWindow = new PopupWindow(contentView,
                    width / 2, ViewTool.dp2px(this, h), true);
        }
        popupWindow.setTouchable(true);

        // Returning false lets each touch go on to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;

            }
        });

        // 设置此参数获得焦点，否则无法点击

        popupWindow.setFocusable(true);

        // 设置点击窗口外边窗口消失

        popupWindow.setOutsideTouchable(true);

        // 设置窗口的背景

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Sets full alpha back however the menu closes, undoing the 0.5 set when it was shown.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewTool.backgroundAlpha(AttentionGaydetailActivity.this, 1f);
            }
        });

    }

    /**
     * 获取该用户的课程列表
     */
    private void getCourseListByUid() {
        // Uses friend.data.uid, so it must run after the profile has been stored.
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("uid", friend.data.uid);
        Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Course/getCourseListByUid", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                // This reply is what reveals the whole page, whether or not there are courses.
                scrollView.setVisibility(View.VISIBLE);
                MysoukeBean mysoukeBean = new Gson().fromJson(data, MysoukeBean.class);
                // With courses, the list is filled and the lyNotrains placeholder hidden; with
                // none, the placeholder shows instead of the list.
                if (mysoukeBean.data.size() > 0) {
                    attrntionTechSoukeAdpter.setData(mysoukeBean.data);
                    lyNotrains.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    lyNotrains.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);

                }

            }

            @Override
            public void fail(boolean fail) {
            }
        });
    }

    /**
     * 项目字段
     */
    String classlist_study = "";

    /**
     * Joins project names into classlist_study the same way as industries, e.g. X and Y give
     * "X,Y". The result replaces the product text that setData put into tvXiangmu. With no
     * projects, the string is written as it stands, which is empty on the first load.
     */
    private void getClassListByUid(String uid) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("uid", uid);
        Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Product/getClassListByUid", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                Classlist classlist = new Gson().fromJson(data, Classlist.class);
                if (classlist.data.study.size() > 0) {
                    for (int i = 0; i < classlist.data.study.size(); i++) {
                        classlist_study = classlist_study + classlist.data.study.get(i).name + ",";
                    }
                    classlist_study = classlist_study.substring(0, classlist_study.length() - 1);

                }
                tvXiangmu.setText(classlist_study);
            }

            @Override
            public void fail(boolean fail) {
            }
        });
    }
}
