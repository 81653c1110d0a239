/*
 * Shows the user's discussion groups as a paged pull-to-refresh list. Each pull posts a message to
 * handler, which re-runs the paged request; its result comes back through MHandler's callback to
 * setListAdapter. That method either builds the adapter, replaces the list on a first-page load,
 * or appends a later page. currentPage, requestTrue and totalcount together decide whether a
 * pull-up asks for the next page or only ends the refresh.
 */
package com.beltevan.peixunku.view.home.my_group;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.common.MHandler;
import com.beltevan.peixunku.pojo.MyGroup;
import com.beltevan.peixunku.pojo.PageInfo;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HelperUtil;
import com.beltevan.peixunku.view.BaseFragmentActivity;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

/**
 * 小组讨论的主界面
 *
 */
public class MyGroupActivity extends BaseFragmentActivity implements
        PullToRefreshBase.OnRefreshListener2<ListView> {

    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    Button barRightButton;
    @Bind(R.id.bar_right_ivbutton2)
    ImageButton barRightIvbutton2;
    private ListView listView;
    private MyGroupAdapter adapter;
    /**
     * Set from the page info of each parsed reply; it stays 0 until the first one arrives.
     */
    private int totalcount;//总的数据数量，用来做加载更多的判断。
    /**
     * The adapter reads this same list object, so changes made here show after
     * notifyDataSetChanged.
     */
    private ArrayList<MyGroup> grouplist = new ArrayList<MyGroup>();
    private int defalutPage = 0;
    private int pageSize = 10;//每页显示多少条数据
    private int currentPage = 0;
    /**
     * Counts the later pages that loaded. Pull-up only moves currentPage forward when it equals
     * this count, so a failed page is asked for again rather than skipped.
     */
    private int requestTrue = 0;//0表示初始页，1表示第二页为请求成功，2表示第三页请求成功
    @Bind(R.id.group_listview)
    PullToRefreshListView group_listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_group);
        ButterKnife.bind(this);
        initHeaderBar(getString(R.string.Class_discussion_group), R.drawable.img_back, -1, "");
        initWidget();
        
        
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mehod_incomeDetail();
        listView = HelperUtil.setRefreshListview(this, group_listview);
        group_listview.setOnRefreshListener(this);
    }
    private void mehod_incomeDetail()//分页请求小组列表
    {
        setDialog(DialogUtil.loadingDialog(MyGroupActivity.this, null, false));
        RequestParams params = new RequestParams();
        params.put("pageSize", pageSize);//每页包含的item
        params.put("currentPage", currentPage);//页面的标示
        MHandler mHandler = new MHandler(MyGroupActivity.this, "", params, false, base_share, "", true, false, new MHandler.DataCallBack() {
            @Override
            public void returnMessage(Message msg) {
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
                // A what of 0 carries the data and page strings. Any other value only ends the
                // refresh and leaves currentPage as it was.
                switch (msg.what) {
                    case 0:
                        Bundle b = msg.getData();
                        if (b != null) {
                            String data = b.getString("data");
                            String page = b.getString("page");
                            setListAdapter(data,page);
                        }
                        break;
                    default:
                        group_listview.onRefreshComplete();
                        break;
                    
                }
            }
        });
        mHandler.execute();
    }
    
    private void setListAdapter(String data,String page)//填充listview的方法
    {
        ArrayList<MyGroup> tempItems = null;
        try {
            // If either parse throws JsonSyntaxException, tempItems stays null and only the
            // refresh is ended; totalcount may already hold the new count if only the item parse
            // failed.
            PageInfo pageInfo = gson.fromJson(page, PageInfo.class);
            totalcount = pageInfo.getTotalCount();
            tempItems = gson.fromJson(data, new TypeToken<ArrayList<MyGroup>>() {}.getType());
            
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (tempItems != null && tempItems.size() > 0) {
            // The first non-empty reply creates the adapter, whatever currentPage is.
            if (adapter == null) {
                grouplist.clear();
                grouplist.addAll(tempItems);
                // 创建适配器
                adapter = new MyGroupAdapter(this, grouplist);
                group_listview.setAdapter(adapter);
            } else {
                // Example: pull-down sets currentPage to 0, so the list is replaced; a reply for
                // page 1 raises requestTrue from 0 to 1 and appends its items.
                if (currentPage == defalutPage) {//首页刷新时清空旧数据
                    grouplist.clear();
                } else {//记录已成功加载的页数
                    requestTrue++;
                }
                grouplist.addAll(tempItems);
                adapter.notifyDataSetChanged();
            }

        }
        group_listview.onRefreshComplete();//刷新完成
    }


    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        currentPage = defalutPage;
        requestTrue = 0;
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        // Example: a totalcount of 23 with pageSize 10 gives ceil(2.3) = 3, so pull-ups keep
        // requesting while currentPage is below 3. With totalcount 0 the limit is 0, and pull-up
        // only ends the refresh.
        if (currentPage < Math.ceil((1.0 * totalcount) / pageSize)) {// 判断数据是否加载完成
            // If the last page request failed, currentPage is ahead of requestTrue and the same
            // page is sent again.
            if (currentPage == requestTrue) {
                currentPage++;
            }
            handler.sendEmptyMessage(1);
        }else{
            handler.sendEmptyMessage(3);
        }

    }

    /**
     * Refresh callbacks go through this handler: what 1 re-runs the paged request with the current
     * currentPage, and what 3 only ends the refresh.
     */
    private Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mehod_incomeDetail();
                    break;
                case 3:
                    group_listview.onRefreshComplete();
                default:
                    break;
            }
        }
    };

}
