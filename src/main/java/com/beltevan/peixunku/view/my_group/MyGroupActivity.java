/*
 * Lists the user's class discussion groups. initWidget attaches a GroupAdpter and a pull-down
 * listener, and getData runs on every onResume and on each pull-down. getData posts the user token
 * and type "2" to the getMyClassList endpoint and parses the reply with Gson into a GroupBean. It
 * then either fills the adapter and shows the list or shows the empty-state text. Success and
 * failure both end the refresh indicator.
 */
package com.beltevan.peixunku.view.my_group;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.pojo.MyGroup;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.BaseFragmentActivity;
import com.beltevan.peixunku.view.Bean.GroupBean;
import com.beltevan.peixunku.view.adapter.GroupAdpter;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;

/**
 * 课程讨论组
 */
public class MyGroupActivity extends BaseFragmentActivity {
    /**
     * Gets the whole list from each successful getData call through setData.
     */
    private GroupAdpter adapter;
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    TextView barRightButton;
    @Bind(R.id.bar_right_ivbutton2)
    ImageButton barRightIvbutton2;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.group_listview)
    PullToRefreshListView group_listview;
    private ListView listView;
    @Bind(R.id.lyContent)
    LinearLayout lyContent;
    private int totalcount;
    @Bind(R.id.tvNo)
    TextView tvNo;
    private ArrayList<MyGroup> grouplist = new ArrayList<MyGroup>();
    private int defalutPage = 0;
    private int pageSize = 10;
    private int currentPage = 0;
    private int requestTrue = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_group);
        // This must run after setContentView, because initWidget below uses the views it binds.
        ButterKnife.bind(this);
        initHeaderBar(getString(R.string.Class_discussion_group), R.drawable.img_back, -1, "");
        initWidget();
    }


    @Override
    public void initWidget() {
        super.initWidget();
        adapter = new GroupAdpter(this);
        group_listview.setAdapter(adapter);
        group_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Only the back button is handled here. Other ids are left to the base onClick called
            // above.
            case R.id.bar_left_button:
                finish();
                break;
            default:
                break;
        }

    }

    private void getData() {
        RequestParams requestParams = new RequestParams();
        // userBean comes from the base class, and it must already hold data with a token when this
        // runs.
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("type", "2");
        // A new loading dialog is created on each call, including every pull-down and every
        // resume.
        Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/ProductForum/getMyClassList", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String object) {
                GroupBean bean = new Gson().fromJson(object, GroupBean.class);
                // A non-empty list replaces the adapter's data, shows lyContent and hides tvNo. An
                // empty list toasts and does the reverse.
                if (bean.data.size() > 0) {
                    adapter.setData(bean.data);
                    tvNo.setVisibility(View.GONE);
                    lyContent.setVisibility(View.VISIBLE);
                } else {
                    showToast(R.string.no_more_data);
                    tvNo.setVisibility(View.VISIBLE);
                    lyContent.setVisibility(View.GONE);
                }
                // This runs in both branches, including loads from onResume where no pull-down was
                // started.
                group_listview.onRefreshComplete();
            }

            @Override
            public void fail(boolean object) {
                // On failure the adapter contents and view visibility stay as they were; only the
                // refresh indicator stops.
                group_listview.onRefreshComplete();
            }
        });
    }


}
