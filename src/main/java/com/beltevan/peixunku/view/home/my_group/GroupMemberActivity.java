/*
 * Shows the members of a discussion group in a pull-to-refresh list. intial reads the group id and
 * a user id from the launching intent, picks the adapter mode by whether that id matches the
 * logged-in user's, and loads the list; a pull down reloads it. getClassStudentList posts the
 * token and group id with a loading dialog and, on success, parses the reply into GroupMemBean and
 * hands a non-empty list to the adapter.
 */
package com.beltevan.peixunku.view.home.my_group;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.BaseFragmentActivity;
import com.beltevan.peixunku.view.Bean.GroupMemBean;
import com.beltevan.peixunku.view.adapter.GroupMemberAdpter;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;

/**
 * 课程小组成员
 */
public class GroupMemberActivity extends BaseFragmentActivity {
    @Bind(R.id.Membergroup_listview)
    PullToRefreshListView pullToRefreshListView;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    TextView barRightButton;
    @Bind(R.id.bar_right_ivbutton2)
    ImageButton barRightIvbutton2;
    private ListView listView;
    GroupMemberAdpter adapter;
    /**
     * Intent extra keys: bean carries the group id sent as pid, and myuid carries a user id
     * compared with the logged-in user.
     */
    public static final String bean = "bean";//d详情 ID
    public static final String myuid = "myuid";//我的ID
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        ButterKnife.bind(this);
        intial();
    }
    private void intial(){
        barTitle.setText("讨论组成员");
        // Declared final so the refresh listener below can capture it for reloads.
        final String pid = getIntent().getStringExtra(GroupMemberActivity.bean);
        String uid = getIntent().getStringExtra(GroupMemberActivity.myuid);
        listView = pullToRefreshListView.getRefreshableView();
        // Only pull-down is handled; pull-up does nothing here.
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getClassStudentList(pid);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

        // The boolean passed to the adapter is true only when the id from the intent equals the
        // logged-in user's uid.
        if(uid.equals(userBean.data.uid)){
            adapter = new GroupMemberAdpter(this, true);
        }else {
            adapter = new GroupMemberAdpter(this, false);
        }
        listView.setAdapter(adapter);
        // The first load runs after the adapter is attached, so setData has a target.
        getClassStudentList(pid);
        barRightButton.setVisibility(View.GONE);
    }
    /**
     * Only the back button is routed here, and it closes the screen.
     */
    @OnClick({R.id.bar_left_button})
    public void onmClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.bar_left_button:
                finish();
                break;
        }
    }

    /**
     * 获取讨论组成员列表
     */
    private void getClassStudentList(String pid){
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("pid",pid);
        Dialog dialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/ProductForum/getClassStudentList", params,
                dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                // Both success and failure end the refresh, so the pull indicator does not stay
                // shown.
                GroupMemberActivity.this.pullToRefreshListView.onRefreshComplete();
                GroupMemBean bean1 = new Gson().fromJson(data,GroupMemBean.class);
                // An empty list is not passed on, so after a refresh that returns zero members the
                // adapter keeps the rows it showed before.
                if(bean1.data.size() > 0){
                    adapter.setData(bean1.data);
                }
            }
            @Override
            public void fail(boolean fail) {
                GroupMemberActivity.this.pullToRefreshListView.onRefreshComplete();
            }
        });
    }
}
