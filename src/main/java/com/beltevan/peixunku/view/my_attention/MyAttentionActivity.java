/*
 * Shows the user's follow screen: a title bar, fan totals and a pager of two fragments switched by
 * a radio group. onCreate inflates the layout and binds the views, then initViewPager builds the
 * pages and requests data once. getData posts the token to the follow-list endpoint, fills the two
 * total fields and rebroadcasts the raw JSON under the EVENT_BUS_FOLLOWLIST tag, where
 * AttentionCourseFragment.refresh receives it. Because getData also subscribes to the
 * EVENT_BUS_STUDENT_REFRESH tag, a post on that tag repeats the whole request.
 */
package com.beltevan.peixunku.view.my_attention;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.CustomViewPager;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.BaseFragmentActivity;
import com.beltevan.peixunku.view.Bean.FollowListBean;
import com.beltevan.peixunku.view.adapter.ViewPagerAdapter;
import com.beltevan.peixunku.view.my_group.AttentionCourseFragment;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 我的关注
 *
 */
public class MyAttentionActivity extends BaseFragmentActivity {

    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    TextView barRightButton;
    @Bind(R.id.bar_right_ivbutton2)
    ImageButton barRightIvbutton2;
    @Bind(R.id.viewPager)
    CustomViewPager viewPager;
    @Bind(R.id.tvFansTotal)
    TextView tvFansTotal;
    @Bind(R.id.tvcurrMonthFansTotal)
    TextView tvcurrMonthFansTotal;
    @Bind(R.id.lyContent)
    LinearLayout lyContent;
    @Bind(R.id.msg_radio0)
    RadioButton msgRadio0;
    @Bind(R.id.msg_radio1)
    RadioButton msgRadio1;
    @Bind(R.id.main_radio)
    RadioGroup mainRadio;
    private String TAG = "MyAttentionActivity";
    private ArrayList<Fragment> fragments;
    private ViewPagerAdapter viewPagerAdapter;
    public static AttentionTechFragment messageFragment;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attention);
        // Binding must come after setContentView so the ids resolve, and before initViewPager,
        // which reads the bound fields.
        ButterKnife.bind(this);
        initViewPager();
    }

    private void initViewPager() {
        barTitle.setText("我的关注");
        barRightButton.setVisibility(View.GONE);
        fragments = new ArrayList<>();
        fragments.clear();
        // Page order matters: AttentionTechFragment is index 0 and AttentionCourseFragment index
        // 1, matching msg_radio0 and msg_radio1 in the listener below.
        fragments.add(new AttentionTechFragment());
        fragments.add(new AttentionCourseFragment());
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setSlideable(false);
        // With two pages, a limit of 2 keeps every page held by the pager while the other one is
        // shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(viewPagerAdapter);
        mainRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves the current page unchanged.
                switch (checkedId) {
                    case R.id.msg_radio0:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.msg_radio1:
                        viewPager.setCurrentItem(1);
                        break;
                    default:
                        break;
                }
            }
        });


        // getData never reads its argument; the parameter exists only because the method also
        // serves as an event-bus subscriber.
        getData("");

    }

    /**
     * Reached through the binder's debounced listener. Only the back button id is handled, and it
     * closes the activity.
     */
    @OnClick({R.id.bar_left_button})
    public void onmClick(View view) {
        switch (view.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
        }
    }

    /**
     * 获取数据
     */
    @Subscriber(tag = "EVENT_BUS_STUDENT_REFRESH")
    private void getData(String s) {
        // userBean comes from the base activity, and the request body carries only its token.
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        // The loading dialog is handed to HttpMethodUtil together with the callback.
        Dialog dialog = DialogUtil.loadingDialog(this,
                getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/UserFollow/getFollowList", params, dialog,
                new HttpMethodUtil.DataCallBack() {

                    @Override
                    public void returnMessage(String message) {
                        // The content area becomes visible only after a response arrives. Gson
                        // then maps the JSON onto FollowListBean, and the two totals are set from
                        // its data.
                        lyContent.setVisibility(View.VISIBLE);
                        FollowListBean bean = new Gson().fromJson(message, FollowListBean.class);
                        tvFansTotal.setText(bean.data.fansTotal);
                        tvcurrMonthFansTotal.setText(bean.data.currMonthFansTotal);
                        // The raw string is posted rather than the parsed bean, so every
                        // subscriber parses it for itself.
                        EventBus.getDefault().post(message, "EVENT_BUS_FOLLOWLIST");
                    }

                    @Override
                    public void fail(boolean isNetworkError) {

                    }
                });
    }
}
