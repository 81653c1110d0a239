/*
 * Shows one course's forum page, made of a header with course details and a list of articles, both
 * loaded for the pid passed in the "bean" intent extra. onResume reads pid and calls getClassInfo,
 * which shows a loading dialog, fills the header through setData on success and then calls
 * getData. getData hands the article list to CourseAllAdpter, reports the last article's aid
 * through updateArticleRead, and then reveals the scroll view and the post button. Pulling down
 * reruns the same chain, and two event-bus subscribers either patch one row's reply count or
 * reload only the list. progressDialog is shared by all these calls, and each callback that ends
 * the chain dismisses it.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.ListView_inScrollView;
import com.beltevan.peixunku.tools.DateFormat;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.BaseActivity;
import com.beltevan.peixunku.view.Bean.CourseAllBean;
import com.beltevan.peixunku.view.adapter.CourseAllAdpter;
import com.beltevan.peixunku.view.home.my_group.GroupMemberActivity;
import com.beltevan.peixunku.view.home.my_group.PosttieActivity;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class CourseAllActivity extends BaseActivity {
    /**
     * Intent extra key for pid; the intents started from onmClick pass pid on under the same
     * literal key "bean".
     */
    public static final String bean = "bean";
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    TextView barRightButton;
    @Bind(R.id.bar_right_button2)
    TextView barRightButton2;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.scrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    @Bind(R.id.listview)
    ListView_inScrollView listview;
    @Bind(R.id.fengeline)
    View fengeline;
    /**
     * Set again from the intent on every onResume; while it is null no request is sent.
     */
    private String pid;
    ScrollView scrollView;
    CourseAllAdpter courseAllAdpter;

    @Bind(R.id.tvTilename)
    TextView tvTilename;
    @Bind(R.id.tvTech)
    TextView tvTech;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.tvMember)
    TextView tvMember;
    @Bind(R.id.tvTieCount)
    TextView tvTieCount;
    @Bind(R.id.tv_all)
    TextView tvAll;
    /**
     * Filled from the getClassInfo response in setData and passed on as "myuid"; it stays null
     * until that call succeeds.
     */
    private String uid;
    /**
     * Static, so the latest course name set in setData is shared by all instances and outlives
     * this activity.
     */
    public static String title = "";
    Dialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_all);
        // Binding has to happen before intail, because intail reads the bound fields.
        ButterKnife.bind(this);
        intail();
    }

    private void intail() {
        scrollView = pullToRefreshScrollView.getRefreshableView();
        // The scroll view and the post button stay hidden until getData succeeds once.
        pullToRefreshScrollView.setVisibility(View.GONE);
        pid = getIntent().getStringExtra(bean);
        barRightButton2.setText(getString(R.string.fatie));
        courseAllAdpter = new CourseAllAdpter(CourseAllActivity.this);
        listview.setAdapter(courseAllAdpter);
        barRightButton2.setVisibility(View.GONE);
        scrollView.smoothScrollTo(0, 20);
        barTitle.setText("加载中...");
        // Only pull-down does anything; it reloads both the header and the list.
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (pid != null) {
                    getClassInfo();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading pid here, not only in onCreate, means every return to this screen fetches again,
        // for example after posting in PosttieActivity.
        pid = getIntent().getStringExtra(bean);
        if (pid != null) {
            getClassInfo();
        }
    }

    @OnClick({R.id.bar_left_button, R.id.tv_all, R.id.bar_right_button2})
    public void onmClick(View view) {
        switch (view.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.tv_all:
                Intent intent = new Intent(CourseAllActivity.this, GroupMemberActivity.class);
                // uid can still be null here if the header request has not succeeded yet.
                intent.putExtra("bean", pid);
                intent.putExtra("myuid", uid);
                startActivity(intent);
                break;
            case R.id.bar_right_button2:
                if (pid != null) {
                    Intent intent1 = new Intent(CourseAllActivity.this, PosttieActivity.class);
                    intent1.putExtra("bean", pid);
                    startActivity(intent1);
                }
                break;
        }
    }

    private void getData() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("pid", pid);
        new HttpMethodUtil(CourseAllActivity.this, "?s=/ProductForum/getArticleListByPid", params, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String result) {
                CourseAllBean courseAllBean = new Gson().fromJson(result, CourseAllBean.class);
                // An empty list leaves the adapter's previous rows in place, and no read update is
                // sent.
                if (courseAllBean.data.size() > 0) {
                    courseAllAdpter.setData(courseAllBean.data);
                    // The aid of the last element is sent; with 5 articles that is
                    // data.get(4).aid.
                    String aid = courseAllBean.data.get(courseAllBean.data.size() - 1).aid;
                    updateArticleRead(aid);
                }
                if (progressDialog != null)
                progressDialog.dismiss();
                // The view and the post button are shown even when the list is empty.
                pullToRefreshScrollView.setVisibility(View.VISIBLE);
                barRightButton2.setVisibility(View.VISIBLE);
                pullToRefreshScrollView.onRefreshComplete();
            }

            @Override
            public void fail(boolean fail) {
                if (progressDialog != null)
                progressDialog.dismiss();
                pullToRefreshScrollView.onRefreshComplete();
            }
        });
    }
    /**
     * Sends a read update for one article; success is ignored, and failure only dismisses the
     * dialog and ends the refresh indicator.
     */
    private void updateArticleRead(String aid) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("aid", aid);
        params.addBodyParameter("pid", pid);
        new HttpMethodUtil(CourseAllActivity.this, "?s=/ProductForum/updateArticleRead", params, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String result) {

            }
            @Override
            public void fail(boolean fail) {
                if (progressDialog != null)
                progressDialog.dismiss();
                pullToRefreshScrollView.onRefreshComplete();
            }
        });
    }

    private void getClassInfo() {
        // Any earlier dialog is dismissed first, so repeated onResume or refresh calls do not
        // stack loading dialogs.
        if (progressDialog != null)
        progressDialog.dismiss();
        progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("pid", pid);
        // null is passed as the dialog here; the field dialog created above stays open until
        // getData, updateArticleRead or a failure callback dismisses it.
        new HttpMethodUtil(CourseAllActivity.this, "?s=/ProductForum/getClassInfo", params, null, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String result) {
                setData(result);
                LogUtils.e("cccccccccc            " + result);
                // The list is requested only after the header call succeeds; if getClassInfo
                // fails, no list request is sent.
                getData();
            }
            @Override
            public void fail(boolean fail) {
                if (progressDialog != null)
                progressDialog.dismiss();
                pullToRefreshScrollView.onRefreshComplete();
            }
        });
    }

    private void setData(String result) {
        try {
            // Each value parses the whole result again; getString throws when a key is missing,
            // and because all keys are read before any view is set, one missing key leaves every
            // header view unchanged.
            String count_student = new JSONObject(result).getJSONObject("data").getString("count_student");
            String count_article = new JSONObject(result).getJSONObject("data").getString("count_article");
            String name = new JSONObject(result).getJSONObject("data").getString("name");
            String start_time = new JSONObject(result).getJSONObject("data").getString("praise_start_time");
            String city_name = new JSONObject(result).getJSONObject("data").getString("city_name");
            String nickname = new JSONObject(result).getJSONObject("data").getString("nickname");
            uid = new JSONObject(result).getJSONObject("data").getString("uid");
            String phone = new JSONObject(result).getJSONObject("data").getString("phone");
            // An empty nickname falls back to the phone number, formatted with the same tvTech
            // string resource.
            if(nickname.equals("")){
                tvTech.setText(getString(R.string.tvTech,phone));
            }else{
                tvTech.setText(getString(R.string.tvTech,nickname));
            }
            tvMember.setText(count_student);
            tvTieCount.setText(count_article);
            barTitle.setText(name);
            title = name;
            tvTilename.setText(name);
            tvCity.setText(city_name);
            tvTieCount.setText(count_article);
            tvMember.setText(count_student);
            // An empty start time leaves tvTime as it was, and a non-numeric value throws
            // NumberFormatException, which the catch below handles.
            if (!start_time.equals("")) {
                String mstr = DateFormat.getDateToString(Long.parseLong(start_time), getString(R.string.dateformat53));
                tvTime.setText(mstr);
            }

        } catch (Exception e) {
            // Any parse failure is only logged, and the views keep their previous text.
            e.printStackTrace();
        }
    }

    @Subscriber(tag = "EVENT_BUS_COURSE_ITEMDETAIL")
    public void update2(List<Integer> position) {
        courseAllAdpter.data.get(position.get(0)).setCount_reply("" + String.valueOf(position.get(1)));
        courseAllAdpter.notifyDataSetChanged();
    }
    @Subscriber(tag = "EVENT_BUS_COURSEFIELED_REFRESH")
    public void update2(String isrefresh) {
        getData();
    }
}
