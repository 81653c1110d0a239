/*
 * Shows the members of a discussion group in a pull-to-refresh list backed by GroupMemberAdapter.
 * onCreate binds the layout, sets up the header bar and calls initWidget, which fills the member
 * list and attaches the adapter. The pull callbacks move the paging fields and post a message to
 * the handler, which ends the refresh animation. mehod_incomeDetail requests a page using pageSize
 * and currentPage and passes a successful reply to setListAdapter.
 */
package com.beltevan.peixunku.view.my_group;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.common.MHandler;
import com.beltevan.peixunku.pojo.GroupMember;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.view.BaseFragmentActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

/**
 * 群组成员列表
 * 
 */
public class GroupMemberActivity extends BaseFragmentActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

    @Bind(R.id.Membergroup_listview)
    PullToRefreshListView MembergroupListview;
    private ListView listView;
    private GroupMemberAdapter adapter;
    private int defalutPage = 0;// 默认页
    private int pageSize = 10;// 每页记录数
    private int currentPage = 0;// 当前页
    private int totalcount;// 总记录
    private int requestTrue = 0;// 是否有数据请求成功
    private ArrayList<GroupMember> memberlist =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        ButterKnife.bind(this);
        initHeaderBar(getString(R.string.Discussion_group), R.drawable.img_back,-1, "");
        initWidget();
    }

    @Override
    public void initWidget() {
        // The base initWidget runs first. Then ten GroupMember objects with the same name and
        // firm, none of them muted, are added.
        super.initWidget();

        for (int i = 0; i <10; i++) {
            GroupMember member = new GroupMember();
            member.setName("张三");
            member.setFirm("东亚公司技术");
            member.setShutup(false);
            memberlist.add(member);
        }
        // The adapter keeps this same list object, so mute toggles made in the adapter change
        // these members.
        adapter = new GroupMemberAdapter(this,memberlist);
        MembergroupListview.setAdapter(adapter);
    }




    private void mehod_incomeDetail() {
        // The dialog is stored through setDialog so the callback can fetch and dismiss it through
        // getDialog once a reply arrives.
        setDialog(DialogUtil.loadingDialog(GroupMemberActivity.this, null,
                false));
        RequestParams params = new RequestParams();
        // Paging goes out as pageSize and currentPage; currentPage holds whatever value the pull
        // callbacks last left in it.
        params.put("pageSize", pageSize);
        params.put("currentPage", currentPage);
        new MHandler(this, "", params,false
                , base_share, "", true, false, new MHandler.DataCallBack() {
            @Override
            public void returnMessage(Message message) {
                if (GroupMemberActivity.this.getDialog() != null) {
                    GroupMemberActivity.this.getDialog().dismiss();
                }
                // Only what == 0 counts as success. Its bundle supplies the data and page strings,
                // and a null bundle is skipped.
                switch (message.what) {
                    case 0:
                        Bundle bundles = message.getData();
                        if (bundles != null) {
                            String status = bundles.getString("data");
                            String page = bundles.getString("page");
                            setListAdapter(status, page);
                        }
                        break;
                    default:
                        break;
                }
            }
        }).execute();
    }



    private void setListAdapter(String data ,String page) {
    }



    @Override
    public void onClick(View v) {
        // The base onClick runs first. The back button id then closes the activity, and other ids
        // do nothing here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * what == 1, sent by both pull callbacks, and what == 3 are handled, and both end the
     * refresh animation.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                case 3:
                    MembergroupListview.onRefreshComplete();
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 下拉刷新
        currentPage = defalutPage;
        // Pulling down resets the page to defalutPage (0) before signalling the handler.
        handler.sendEmptyMessage(1);

    }

    /**
     * The page cap is ceil(totalcount / pageSize), computed in floating point. For example,
     * totalcount 25 gives ceil(2.5) = 3, where integer division would give 2, so pages 0 to 2 may
     * still advance. While totalcount is still 0 the cap is 0, and every pull-up sends what == 3.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 上拉加载
        if (currentPage < Math.ceil(1.0 * totalcount / pageSize)) {
            // The page advances only while currentPage equals requestTrue. Both start at 0, so the
            // first pull-up moves to page 1; otherwise currentPage keeps its value and the same
            // page is signalled again.
            if (currentPage == requestTrue) {
                currentPage++;
            }
            handler.sendEmptyMessage(1);
        } else {
            // Past the cap the page number is left unchanged.
            handler.sendEmptyMessage(3);
        }

    }

}
