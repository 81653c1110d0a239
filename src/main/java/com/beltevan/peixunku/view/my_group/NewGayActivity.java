/*
 * Lists incoming friend requests with a swipe-to-delete action. onCreate binds the views, intail
 * sets up the title, adapter and swipe menu, and getAddRequest then fetches the requests with the
 * user's token and fills the adapter. Swiping a row and tapping delete sends that row's f_uid to
 * deleteFriend, which removes the row once the server answers. Both deletion and leaving through
 * the back button post the same EventBus tag so that subscribers to it can refresh.
 */
package com.beltevan.peixunku.view.my_group;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.tools.ViewTool;
import com.beltevan.peixunku.view.BaseActivity;
import com.beltevan.peixunku.view.Bean.NewGayBean;
import com.beltevan.peixunku.view.adapter.MyNewGayAdpter;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenu;
import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenuCreator;
import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenuItem;
import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenuListView;
import com.lidroid.xutils.http.RequestParams;

import org.simple.eventbus.EventBus;

public class NewGayActivity extends BaseActivity {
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newgay);
        ButterKnife.bind(this);
        // intail must come first, because the adapter it creates is what getAddRequest's callback
        // fills.
        intail();
        getAddRequest();
    }

    MyNewGayAdpter myNewGayAdpter;

    private void intail() {
        barTitle.setText("新的好友");
        barRightButton.setVisibility(View.GONE);

        myNewGayAdpter = new MyNewGayAdpter(this);
        listView.setAdapter(myNewGayAdpter);
        // Builds one menu item per row, so every menu click is a delete.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.rgb(0xEE, 0x3B,
                        0x3B)));
                // set item width
                openItem.setWidth(ViewTool.dp2px(NewGayActivity.this, 90));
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                deleteFriend(newGayBean.data.get(position).f_uid, position);
                return false;
            }
        });
    }

    /**
     * position is captured so the success callback removes the swiped row; on failure nothing is
     * removed and the row stays.
     */
    private void deleteFriend(String f_uid, final int position) {
        RequestParams rp = new RequestParams();
        // userBean is inherited from BaseActivity and must already hold a token when this runs.
        rp.addBodyParameter("token", userBean.data.token);
        rp.addBodyParameter("f_uid", f_uid);
        Dialog dialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/UserFriend/deleteFriend", rp, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                myNewGayAdpter.remove(position);
                // Posts an empty payload under this tag; subscribers registered for the tag are
                // what react to it.
                EventBus.getDefault().post("", "EVENT_BUS_REFRSH_MESSAGERCENTER");
                showToast("删除成功");
            }

            @Override
            public void fail(boolean f) {

            }
        });
    }

    @OnClick(R.id.bar_left_button)
    public void onmClick(View view) {
        switch (view.getId()) {
            case R.id.bar_left_button:
                EventBus.getDefault().post("", "EVENT_BUS_REFRSH_MESSAGERCENTER");
                finish();
                break;
        }
    }

    private NewGayBean newGayBean;

    /**
     * Sends only the token; the reply is parsed into newGayBean, which the delete handler reads
     * later.
     */
    private void getAddRequest() {
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("token", userBean.data.token);
        Dialog dialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/UserFriend/getAddRequest", rp, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                newGayBean = new Gson().fromJson(data, NewGayBean.class);
                // An empty list is not passed on, so the adapter keeps what it had.
                if (newGayBean.data.size() > 0) {
                    myNewGayAdpter.setData(newGayBean.data);
                }
            }

            @Override
            public void fail(boolean f) {

            }
        });
    }

}
