/*
 * Shows a paged list of group posts with pull-to-refresh, plus header-bar navigation to the member
 * list and a new-post screen. onCreate binds the views and builds the header, then initWidget
 * sends the first request. mehod_incomeDetail posts pageSize and currentPage through MHandler. A
 * reply with code 0 hands its data and page strings to setListAdapter, which parses them with
 * gson, fills grouplist_post and ends the refresh. The pull gestures adjust currentPage and
 * requestTrue and post message 1 to the handler to resend the request. Together, these two fields
 * and totalcount decide whether a reply replaces the list or is appended to it.
 */
package com.beltevan.peixunku.view.home.my_group;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

/***
 * Group post
 */

public class MyGroup_postActivity extends BaseFragmentActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    Button barRightButton;
    @Bind(R.id.bar_right_ivbutton2)
    ImageButton barRightIvbutton2;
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
    private ListView listView;
    /**
     * Page index that a pull-down resets to. A reply that arrives while currentPage equals this
     * value clears the list before adding its items.
     */
    private int defalutPage = 0;
    private int pageSize = 10;
    /**
     * Page index sent with every request. It starts at the default page and only pull-up raises
     * it.
     */
    private int currentPage = 0;
    /**
     * Refreshed from each parsed page info and compared, via pageSize, against currentPage in
     * onPullUpToRefresh.
     */
    private int totalcount;// total item count
    /**
     * Counts the replies appended since the last pull-down. Pull-up advances currentPage only when
     * the two are equal, so a page whose reply was empty or failed is requested again instead of
     * skipped.
     */
    private int requestTrue = 0;
    /**
     * The adapter is built over this same list, so clearing or extending it and then notifying the
     * adapter is what changes the rows shown.
     */
    private ArrayList<MyGroup_Post> grouplist_post = new ArrayList<MyGroup_Post>();
    /**
     * Stays null until the first non-empty reply arrives, and that null state selects the
     * first-fill branch in setListAdapter.
     */
    private MyGroup_postAdapter adapter;

    /**
     * setContentView must come before ButterKnife.bind, which looks the views up in that layout.
     * initWidget runs last because it uses the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mygroup_post);
        ButterKnife.bind(this);
        initHeaderBar("基础英语", R.drawable.img_back, -1, getString(R.string.new_post));
        setTouch(barRightButton);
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
     * Each call shows a loading dialog and sends a single request for currentPage. The list is
     * updated only when the callback reaches setListAdapter.
     */
    private void mehod_incomeDetail() {
        setDialog(DialogUtil.loadingDialog(this, null, false));
        RequestParams params = new RequestParams();
        params.put("pageSize", pageSize);
        params.put("currentPage", currentPage);
        new MHandler(this, "", params, false, base_share, "", true, false, new MHandler.DataCallBack() {
            @Override
            public void returnMessage(Message message) {
                // The dialog is dismissed before the result is checked, so it closes whatever the
                // outcome.
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
                // Only code 0 carries a bundle with data and page strings. Any other code only
                // ends the pull indicator and leaves the list as it was.
                switch (message.what) {
                    case 0:
                        Bundle bundle = message.getData();
                        if (bundle != null) {
                            String data = bundle.getString("data");
                            String page = bundle.getString("page");
                            setListAdapter(data, page);
                        }
                        break;
                    default:
                        postListview.onRefreshComplete();
                        break;
                }
            }
        }).execute();

    }

    /**
     * totalcount is set from page before data is parsed. If data is malformed, the
     * JsonSyntaxException is printed, tempItems stays null, and only the refresh is ended.
     */
    private void setListAdapter(String data, String page) {
        ArrayList<MyGroup_Post> tempItems = null;
        try {
            PageInfo pageInfo = gson.fromJson(page, PageInfo.class);
            totalcount = pageInfo.getTotalCount();
            tempItems = gson.fromJson(data, new TypeToken<ArrayList<MyGroup_Post>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // An empty or missing item list leaves grouplist_post and requestTrue unchanged.
        if (tempItems != null && tempItems.size() > 0) {
            // The first non-empty reply always replaces the list, whatever currentPage is.
            if (adapter == null) {
                grouplist_post.clear();
                grouplist_post.addAll(tempItems);
                adapter = new MyGroup_postAdapter(this, grouplist_post);
                postListview.setAdapter(adapter);
            } else {
                // Example: after a pull-down, currentPage is 0, which equals defalutPage, so the
                // list is replaced. A reply for page 1 is appended instead and raises requestTrue
                // to 1.
                if (currentPage == defalutPage) {
                    grouplist_post.clear();
                } else {
                    requestTrue++;
                }
                grouplist_post.addAll(tempItems);
                adapter.notifyDataSetChanged();
            }
        }
        // Reached on every path, including a parse failure or an empty reply, so the pull
        // indicator never stays open after a reply code 0.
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
                //Group member >
                startActivity(new Intent(this, GroupMemberActivity.class));
                break;
            case R.id.bar_right_button:
                startActivity(new Intent(this, PosttieActivity.class));
                break;
        }
    }

    /**
     * Resets both counters so the next reply replaces the list. The request goes through the
     * handler rather than being called directly.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        currentPage = defalutPage;
        requestTrue = 0;
        handler.sendEmptyMessage(1);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Example: with totalcount 25 and pageSize 10 the bound is ceil(2.5) = 3, so pull-up keeps
        // requesting while currentPage is 0, 1 or 2. Once the bound is reached, message 3 only
        // closes the indicator.
        if (currentPage < Math.ceil(1d * totalcount / pageSize)) {
            if (currentPage == requestTrue) {
                currentPage++;
            }
            handler.sendEmptyMessage(1);

        } else {
            handler.sendEmptyMessage(3);
        }
    }

    /**
     * The no-argument Handler attaches to the looper of the thread that builds the activity.
     * Message 1 resends the request for the current page, and message 3 only ends the refresh.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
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
