/*
 * Shows the message center: a swipeable list of message groups loaded from /Trends/index into
 * MyMessageAdpter. Tapping a row opens a screen chosen by the row's type string, or marks chat
 * messages read and opens the chat. Swiping a row and pressing delete sends a request that depends
 * on the type, and on success the row is removed from the adapter by its position. Every request
 * carries the user token, shows a loading dialog through HttpMethodUtil, and ignores failures.
 * Event-bus subscribers reload the list or close the screen.
 */
package com.beltevan.peixunku.view.message;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.pojo.MessageCenter;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.tools.ViewTool;
import com.beltevan.peixunku.view.Bean.TrendsindexBean;
import com.beltevan.peixunku.view.Bean.TrendsindexBean.DataEntity;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.beltevan.peixunku.view.MsgBaseFragmentActivity;
import com.beltevan.peixunku.view.adapter.MyMessageAdpter;
import com.beltevan.peixunku.view.chat.GayBean;
import com.beltevan.peixunku.view.chat.TalkActivity;
import com.beltevan.peixunku.view.mine.SystemMsgActivity;
import com.beltevan.peixunku.view.my_group.NewGayActivity;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenu;
import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenuCreator;
import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenuItem;
import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenuListView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

/**
 * 消息中心
 *
 */
public class MessageCenterActivity extends MsgBaseFragmentActivity {
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_right_button)
    TextView barRightButton;
    @Bind(R.id.bar_right_ivbutton2)
    ImageButton barRightIvbutton2;

    @Bind(R.id.listView)
    SwipeMenuListView listView;
    /**
     * Created in initWidget; every delete path removes its row from this adapter by position once
     * the server answers.
     */
    private MyMessageAdpter adapter;

    private int totalcount;
    /**
     * Last full response parsed by Trendsindex, including groups whose list is empty.
     */
    private TrendsindexBean trendsindexBean;
    private ArrayList<MessageCenter> msgcontent = new ArrayList<>();
    //默认数据
    private int defalutPage = 0;
    private int pageSize = 10;
    //现在的页码
    private int currentPage = 0;
    //是否可以请求
    private int requestTrue = 0;

    /**
     * setContentView must come before ButterKnife.bind, which looks the views up in the inflated
     * layout; initWidget then uses listView, so it comes last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        initWidget();
    }

    /**
     * Installs the swipe menu and the row-click routing, then starts the first load through
     * Trendsindex.
     */
    private void intialSwipeListveiw() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // Every row gets the same single red delete item, 90dp wide, so the menu index is
            // always 0 and the click handler ignores it.
            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.rgb(0xEE, 0x3B,
                        0x3B)));
                // set item width
                openItem.setWidth(ViewTool.dp2px(MessageCenterActivity.this, 90));
                // set item title
                openItem.setTitle(getString(R.string.delete));
                // set item title fontsize
                openItem.setTitleSize(18);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);

                // add to menu
                menu.addMenuItem(openItem);
            }
        };

        listView.setMenuCreator(creator);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The row's DataEntity is read from the parent's adapter, not from the adapter
                // field.
                final DataEntity dataEntity = (DataEntity) parent.getAdapter().getItem(position);
                // The "type" extra for TeachertrendsActivity is 2 for teacher_trends and 1 for
                // friend_trends. These values are the reverse of the server codes that the delete
                // path sends.
                switch (dataEntity.type) {
                    case "teacher_trends": {
                        Intent teacher_trends = new Intent(MessageCenterActivity.this, TeachertrendsActivity.class);
                        teacher_trends.putExtra("bean", dataEntity);
                        teacher_trends.putExtra("type", 2);
                        MessageCenterActivity.this.startActivity(teacher_trends);
                    }
                    break;
                    case "friend_trends": {
                        Intent friend_trends = new Intent(MessageCenterActivity.this, TeachertrendsActivity.class);
                        friend_trends.putExtra("bean", dataEntity);
                        friend_trends.putExtra("type", 1);
                        MessageCenterActivity.this.startActivity(friend_trends);

                    }
                    break;
                    case "friend_request": {
                        MessageCenterActivity.this.startActivity(new Intent(MessageCenterActivity.this, NewGayActivity.class));
                    }
                    break;
                    case "system_massage": {
                        Intent system_massage = new Intent(MessageCenterActivity.this, SystemMsgActivity.class);
                        system_massage.putExtra("bean", dataEntity);
                        MessageCenterActivity.this.startActivity(system_massage);
                    }
                    break;
                    // Unread chat messages are marked read first, and the chat only opens if that
                    // request succeeds (tiazhuan true). Types not listed here are ignored.
                    case "message_unread_list":
                        updateUserTrendsRead(dataEntity, position, true);
                        break;
                    default:
                        break;
                }
            }


        });
        Trendsindex();
    }

    /*# 好友动态 朋友圈、系统消息 删除、已读
         　　1 URL /Trends/updateUserTrendsRead
         　　2 Method Post
         　　3 参数
         　　type （ 1教师动态页、2朋友圈、3系统消息 ）
         　　 last_id （type对应的，可作删除用）
     */
    private void updateUserTrendsRead(String last_id, int position, String type) {
        //删除或者已经读了
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("type", type);
        requestParams.addBodyParameter("last_id", last_id);
        final Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        // The row removed is whichever row sits at this index when the second response arrives.
        final int finalPosition = position;
        new HttpMethodUtil(this, "?s=/Trends/updateUserTrendsRead", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {

            @Override
            public void returnMessage(String data) {
                removeMsg(finalPosition, type, null);
            }

            @Override
            public void fail(boolean fail) {

            }
        });
    }

    /*
        * 信息阅读之后 更新友从列表 删除点击的数据
        * */
    private void updateUserTrendsRead(DataEntity dataEntity, int position, boolean tiazhuan) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", UserBean.instance(this).data.token);
        // Requires a non-empty list; Trendsindex only puts groups with at least one entry in the
        // adapter.
        requestParams.addBodyParameter("last_id", "" + dataEntity.list.get(0).id);
        requestParams.addBodyParameter("from_uid", dataEntity.uid);
        final Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        final int finalPosition = position;
        final DataEntity finalDataEntity = dataEntity;
        LogUtils.e("from_uid   " + dataEntity.list.get(0).from_uid);
        new HttpMethodUtil(this, "?s=/Trends/updateReadMsg", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {

            @Override
            public void returnMessage(String data) {
                if (tiazhuan) {
                    GayBean gayBean = new GayBean();
                    gayBean.setUid(dataEntity.uid);
                    gayBean.setNickname(dataEntity.nickname);
                    gayBean.setPhone(dataEntity.phone);
                    gayBean.setPortrait(dataEntity.portrait);
                    Intent intent = new Intent(MessageCenterActivity.this, TalkActivity.class);
                    intent.putExtra("bean", gayBean);
                    intent.putExtra("message", finalDataEntity);
                    startActivity(intent);
                } else {
                    removeMsg(finalPosition, "4", finalDataEntity.uid);
                }
            }

            @Override
            public void fail(boolean fail) {

            }
        });
    }

    /*
    * 删除好友
    * */
    private void deletFriend(int position, String f_uid) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("f_uid", f_uid);
        LogUtils.e(f_uid);
        final Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        final int finalPosition = position;
        new HttpMethodUtil(this, "?s=/UserFriend/deleteFriend", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {

            @Override
            public void returnMessage(String data) {
                adapter.remove(finalPosition);
                showToast("删除成功");
            }

            @Override
            public void fail(boolean fail) {

            }
        });
    }

    /**
     * Posts the type code to /Trends/trendsSet and removes the row at position on success. type
     * must be non-null; every caller passes a literal. Example: removeMsg(3, "4", "57") sends
     * type=4 and f_uid=57, then removes row 3.
     */
    private void removeMsg(int position, String type, String uid) {

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", UserBean.instance(this).data.token);
        requestParams.addBodyParameter("type", "" + type);
        // Only type "4" (chat groups) needs the other user's uid; the other codes are sent without
        // f_uid.
        if(type.equals("4"))
            requestParams.addBodyParameter("f_uid", uid);
        final Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        final int finalPosition = position;
        new HttpMethodUtil(this, "?s=/Trends/trendsSet", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {

            @Override
            public void returnMessage(String data) {
                adapter.remove(finalPosition);
                showToast("删除成功");

            }

            @Override
            public void fail(boolean fail) {

            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();

        intialSwipeListveiw();

        initHeaderBar(getString(R.string.message_center), R.drawable.img_back, -1, "");
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancelAll();
        adapter = new MyMessageAdpter(MessageCenterActivity.this);
        listView.setAdapter(adapter);

        // 滑动菜单的点击事件
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu,
                                           int index) {
                // Here the row comes from the adapter field, the same object removeMsg and
                // deletFriend later remove from.
                DataEntity dataEntity = (DataEntity) adapter.getItem(position);
                switch (dataEntity.type) {
                    case "friend_trends":
                        updateUserTrendsRead(dataEntity.list.get(0).id + "", position, "2");
                        break;
                    case "teacher_trends":
                        updateUserTrendsRead(dataEntity.list.get(0).id + "", position, "1");
                        break;
                    case "friend_request":
                        // Joins the f_uid of every request in the group with commas and drops the
                        // trailing comma. For example, entries 5 and 8 give "5,8". This relies on
                        // a non-empty list, which Trendsindex ensures for every row it shows.
                        String f_uid = "";
                        for (int i = 0; i < dataEntity.list.size(); i++) {
                            f_uid = f_uid + dataEntity.list.get(i).f_uid + ",";
                        }
                        f_uid = f_uid.substring(0, f_uid.length() - 1);
                        deletFriend(position, f_uid);
                        break;
                    case "system_massage":
                        updateUserTrendsRead(dataEntity.list.get(0).id + "", position, "3");
                        break;
                    case "message_unread_list":
                        updateUserTrendsRead(dataEntity, position, false);
                        break;
                }
                // The click result is always false, whichever type was handled.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the back button is handled here; it closes the screen.
        switch (v.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
        }
    }

    /*
     * Trendsindex 接口
     *
     * */
    private void Trendsindex() {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        final Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);

        new HttpMethodUtil(this, "?s=/Trends/index", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {

            @Override
            public void returnMessage(String data) {
                trendsindexBean = new Gson().fromJson(data, TrendsindexBean.class);
                TrendsindexBean trendsindexBean1 = new TrendsindexBean();
                if (trendsindexBean.data.size() > 0) {
                    for(int i = 0;i< trendsindexBean.data.size();i++){
                        if(trendsindexBean.data.get(i).list.size() >0)
                            trendsindexBean1.data.add(trendsindexBean.data.get(i));
                    }
                    adapter.clear();
                    if (trendsindexBean1.data.size() > 0)
                        adapter.setData(trendsindexBean1.data);
                }
            }

            @Override
            public void fail(boolean fail) {

            }
        });
    }

    /**
     * Event-bus handler: cancels notifications, reloads the list and drops the cached "UNREDE_MSG"
     * entry; the payload is not used.
     */
    @Subscriber(tag = "EVENT_BUS_REFRSH_MESSAGERCENTER")
    public void refresh(final String content) {
        NotificationManager mNotificationManager =
                (NotificationManager)
                        getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancelAll();
        Trendsindex();
        mCache.remove("UNREDE_MSG");
    }

    /**
     * Closes the screen when this event arrives; the payload is not used.
     */
    @Subscriber(tag = "EVENT_BUS_DELETE_GOODFRIEND")
    public void refresh2(String list) {
        finish();
    }

    /**
     * Shows a toast saying the message failed because the other user is not a friend, then closes
     * the screen.
     */
    @Subscriber(tag = "EVENT_BUS_DELETE_NO")
    public void nofriend(String list) {
        showToast("发送失败，对方为非好友");
        finish();
    }
}
