/*
 * Shows the current user's course list. onCreateView inflates and binds the layout, and intial
 * attaches the adapter, loads once and reloads on each pull-down. getMyCourseList posts the token
 * and, when a response arrives, fills the adapter, switches between the list and the empty text,
 * and posts "ok" or "no" under EVENT_BUS_TRAINS_STATE. An event tagged EVENT_BUS_MYSOUKE_REFRESH,
 * posted after a course edit, runs the same load.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.BaseFragment;
import com.beltevan.peixunku.view.Bean.MysoukeBean;
import com.beltevan.peixunku.view.adapter.MySoukeAdpter;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MySoukeFragment extends BaseFragment {
    @Bind(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;
    @Bind(R.id.tvNo)
    TextView tvNo;
    @Bind(R.id.lyContent)
    LinearLayout lyContent;
    @Bind(R.id.framlayout)
    FrameLayout framlayout;

    MySoukeAdpter myXuexiAdpter;

    ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mysouke, null);
        ButterKnife.bind(this, view);
        intial();

        return view;
    }

    private void intial() {
        // The adapter goes on the inner ListView that the pull-to-refresh wrapper holds, not on
        // the wrapper.
        listView = pullToRefreshListView.getRefreshableView();
        myXuexiAdpter = new MySoukeAdpter(getActivity());
        listView.setAdapter(myXuexiAdpter);
        getMyCourseList();
        // Only pull-down triggers a reload; the pull-up handler has no body.
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getMyCourseList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null, which the request callbacks check so they skip
        // work once the view is gone.
        ButterKnife.unbind(this);
    }

    /**
     * 获取我的课程列表
     */
    private void getMyCourseList() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        // Each load opens its own loading dialog, including loads started by pull-down or by the
        // refresh event.
        Dialog dialog = DialogUtil.loadingDialog(getActivity(), getString(R.string.waiting_load), true);
        new HttpMethodUtil(getActivity(), "?s=/Course/getMyCourseList", params, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void fail(boolean fal) {
                // A request can end after onDestroyView; the null check avoids touching views
                // unbind has cleared, and onRefreshComplete stops the pull indicator even on
                // failure.
                if (pullToRefreshListView == null) {
                    return;
                }
                pullToRefreshListView.onRefreshComplete();
            }

            @Override
            public void returnMessage(String str) {
                if (pullToRefreshListView == null) {
                    // The view was destroyed while the request was pending; it reloads when recreated.
                    return;
                }
                MysoukeBean mysoukeBean = new Gson().fromJson(str, MysoukeBean.class);
                // Only a non-empty list is passed to setData; an empty one hides lyContent and
                // shows tvNo instead.
                if (mysoukeBean.data.size() > 0) {
                    myXuexiAdpter.setData(mysoukeBean.data);
                    // "ok" or "no" tells subscribers of EVENT_BUS_TRAINS_STATE whether the user
                    // has any course.
                    EventBus.getDefault().post("ok","EVENT_BUS_TRAINS_STATE");

                    lyContent.setVisibility(View.VISIBLE);
                    tvNo.setVisibility(View.GONE);

                } else {
                    EventBus.getDefault().post("no","EVENT_BUS_TRAINS_STATE");

                    lyContent.setVisibility(View.GONE);
                    tvNo.setVisibility(View.VISIBLE);
                }
                pullToRefreshListView.onRefreshComplete();
            }
        });

    }

    /**
     * The string argument is not used; each event simply reloads the list.
     */
    @Subscriber(tag = "EVENT_BUS_MYSOUKE_REFRESH")
    public void refresh(String list){
        getMyCourseList();
    }
}
