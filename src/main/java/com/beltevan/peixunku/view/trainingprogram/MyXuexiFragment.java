/*
 * Shows the current user's class list, following the same flow as the course-list fragment but
 * with its own adapter and endpoint. intial puts the adapter on the inner ListView, loads once and
 * reloads on each pull-down. getData sends the token and a type of "1" to getMyClassList. When a
 * response arrives, it fills the adapter or shows the empty text with a toast. An event tagged
 * EVENT_BUS_REFRESH_MYXUEXI runs the same load.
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
import com.beltevan.peixunku.view.Bean.GroupBean;
import com.beltevan.peixunku.view.adapter.MyXuexiAdpter;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;

import org.simple.eventbus.Subscriber;

public class MyXuexiFragment extends BaseFragment {
    @Bind(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;
    @Bind(R.id.tvNo)
    TextView tvNo;
    @Bind(R.id.lyContent)
    LinearLayout lyContent;
    @Bind(R.id.framlayout)
    FrameLayout framlayout;

    MyXuexiAdpter myXuexiAdpter;

    ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myxueyi, null);
        ButterKnife.bind(this, view);
        intial();

        return view;
    }

    private void intial() {
        listView = pullToRefreshListView.getRefreshableView();
        myXuexiAdpter = new MyXuexiAdpter(getActivity());
        listView.setAdapter(myXuexiAdpter);
        getData();
        // Only pull-down reloads; the pull-up handler has an empty body.
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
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
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which both request callbacks check before using them.
        ButterKnife.unbind(this);
    }

    /**
     * 获取我的班级列表
     */
    private void getData() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("type", "1");
        Dialog dialog = DialogUtil.loadingDialog(getActivity(), getString(R.string.waiting_load), true);
        new HttpMethodUtil(getActivity(), "?s=/ProductForum/getMyClassList", params, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void fail(boolean fal) {
                // A response that arrives after onDestroyView finds the views null and is dropped
                // here.
                if (pullToRefreshListView == null) {
                    return;
                }
                pullToRefreshListView.onRefreshComplete();
            }

            @Override
            public void returnMessage(String str) {
                if (pullToRefreshListView == null) {
                    return;
                }
                GroupBean groupBean = new Gson().fromJson(str, GroupBean.class);
                // A non-empty list goes to the adapter; otherwise setData is not called, and
                // lyContent is hidden behind tvNo.
                if (groupBean.data.size() > 0) {
                    myXuexiAdpter.setData(groupBean.data);
                    lyContent.setVisibility(View.VISIBLE);
                    tvNo.setVisibility(View.GONE);

                } else {
                    tvNo.setVisibility(View.VISIBLE);
                    lyContent.setVisibility(View.GONE);
                    // Unlike the course list, an empty result also shows a toast, and no state
                    // event is posted.
                    showToast(R.string.no_more_data);
                }
                pullToRefreshListView.onRefreshComplete();

            }
        });

    }

    /**
     * Runs getData again when an event with this tag is received.
     */
    @Subscriber(tag = "EVENT_BUS_REFRESH_MYXUEXI")
    private void reresh() {
        getData();
    }
}
