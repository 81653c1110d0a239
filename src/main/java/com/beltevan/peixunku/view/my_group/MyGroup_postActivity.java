/*
 * Shows one group's post list with paged loading through a pull-to-refresh list. initWidget fires
 * the first request, and later pulls go through the handler, which re-runs mehod_incomeDetail with
 * the current page. The network callback hands the JSON to setListAdapter, which fills or extends
 * the shared grouplist_post and ends the refresh animation. currentPage, requestTrue and
 * totalcount together decide which page the next pull-up asks for, and a pull-down resets the
 * first two.
 */
package com.beltevan.peixunku.view.my_group;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.common.MHandler;
import com.beltevan.peixunku.pojo.MyGroup_Post;
import com.beltevan.peixunku.pojo.PageInfo;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HelperUtil;
import com.beltevan.peixunku.view.BaseFragmentActivity;
import com.beltevan.peixunku.view.home.my_group.GroupMemberActivity;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class MyGroup_postActivity extends BaseFragmentActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {
    /**
     * Page index that a pull-down returns to; setListAdapter also compares against it to decide
     * between replacing and appending rows.
     */
    private int defalutPage = 0;
    private int pageSize = 10;
    private int currentPage = 0;
    private int totalcount;
    /**
     * Counts load-more pages that actually added rows since the last pull-down; currentPage only
     * moves ahead when it equals this count, so a failed or empty page is asked for again instead
     * of skipped.
     */
    private int requestTrue = 0;

    @Bind(R.id.post_name)
    TextView postName;
    @Bind(R.id.post_lecturer)
    TextView postLecturer;
    @Bind(R.id.post_time)
    TextView postTime;
    @Bind(R.id.post_city)
    TextView postCity;
    @Bind(R.id.post_member)
    TextView postMember;
    @Bind(R.id.post_invitation)
    TextView postInvitation;
    @Bind(R.id.la_discussion_group)
    LinearLayout laDiscussionGroup;
    @Bind(R.id.post_listview)
    PullToRefreshListView postListview;
    @Bind(R.id.group_post_scrollview)
    PullToRefreshScrollView groupPostScrollview;

    /**
     * Backing list handed to the adapter by reference, so rows are changed here and then shown
     * through notifyDataSetChanged.
     */
    private ArrayList<MyGroup_Post> grouplist_post = new ArrayList<MyGroup_Post>();
    private ListView listView;
    private MyGroup_postAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mygroup_post);
        ButterKnife.bind(this);
        initHeaderBar("基础英语", R.drawable.img_back, -1, getString(R.string.new_post));
        Button button = (Button) findViewById(R.id.bar_right_button);
        setTouch(button);
        initWidget();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        laDiscussionGroup.setOnClickListener(this);
        mehod_incomeDetail();
        listView = HelperUtil.setRefreshListview(this, postListview);
        postListview.setOnRefreshListener(this);
    }

    /**
     * Shows a loading dialog, sends pageSize and currentPage, and closes the dialog before
     * handling either reply; a failure (what 1) only stops the refresh animation, leaving
     * currentPage and requestTrue unchanged.
     */
    private void mehod_incomeDetail() {
        setDialog(DialogUtil.loadingDialog(this, null, false));
        RequestParams rp = new RequestParams();
        rp.put("pageSize", pageSize);
        rp.put("currentPage", currentPage);
        new MHandler(this, "", rp, false, base_share, "", true, false, new MHandler.DataCallBack() {
            @Override
            public void returnMessage(Message msg) {
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
                switch (msg.what) {
                    case 0://获取数据成功
                        Bundle bundle = msg.getData();
                        if (null != bundle) {
                            String data = bundle.getString("data");
                            String page = bundle.getString("page");
                            setListAdapter(data, page);
                        }
                        break;
                    case 1://错误信息
                        postListview.onRefreshComplete();
                        break;
                }
            }
        }).execute();
    }

    /**
     * A JsonSyntaxException leaves datas null, and an empty page changes nothing, so in both cases
     * the shown rows stay as they were and only the refresh animation ends. The first non-empty
     * reply creates the adapter; after that, page defalutPage replaces all rows and any other page
     * appends and counts one toward requestTrue.
     */
    private void setListAdapter(String data, String page) {
        ArrayList<MyGroup_Post> datas = null;
        try {
            PageInfo pageInfo = gson.fromJson(page, PageInfo.class);
            totalcount = pageInfo.getTotalCount();
            datas = gson.fromJson(data, new TypeToken<ArrayList<MyGroup_Post>>() {
            }.getType());

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (datas != null && datas.size() > 0) {
            if (adapter == null) {
                grouplist_post.clear();
                grouplist_post.addAll(datas);
                adapter = new MyGroup_postAdapter(this, grouplist_post);
                postListview.setAdapter(adapter);
            } else {
                if (currentPage == defalutPage) {
                    grouplist_post.clear();
                } else {
                    requestTrue += 1;
                }
                grouplist_post.addAll(datas);
                adapter.notifyDataSetChanged();
            }
        }
        postListview.onRefreshComplete();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.la_discussion_group:
                startActivity(new Intent(this, GroupMemberActivity.class));
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting both counters makes the next reply replace the list and restarts the load-more
        // count.
        currentPage = defalutPage;
        requestTrue = 0;
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Worked example: totalcount 25 and pageSize 10 give ceil(2.5) = 3, so pull-ups keep
        // requesting while currentPage is 0, 1 or 2, moving one page ahead only when the previous
        // page was appended; otherwise the handler just ends the refresh.
        if (currentPage < Math.ceil(1.0 * totalcount / pageSize)) {
            if (currentPage == requestTrue) {
                currentPage += 1;
            }
            handler.sendEmptyMessage(1);
        } else {
            handler.sendEmptyMessage(3);
        }
    }

    /**
     * Runs on the main thread's queue: what 1 starts a new request for the current page, and what
     * 3 only closes the pull-up animation when no pages remain.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mehod_incomeDetail();
                    break;
                case 3:
                    postListview.onRefreshComplete();
                    break;
            }
        }
    };
}
