/*
 * Shows the followed lecturers in a pull-to-refresh list, whose inner ListView gets a
 * MyAttentionAdapter in onCreateView. Rows appear only when an EVENT_BUS_FOLLOWLIST event arrives:
 * its JSON is parsed into FollowListBean and data.teacher is handed to the adapter.
 */
package com.beltevan.peixunku.view.my_attention;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.BaseFragment;
import com.beltevan.peixunku.view.Bean.FollowListBean;
import com.beltevan.peixunku.view.adapter.MyAttentionAdapter;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.simple.eventbus.Subscriber;

/**
 * The first page of MyAttentionActivity: the followed lecturers, filled from the
 * EVENT_BUS_FOLLOWLIST payload.
 */
public class AttentionTechFragment extends BaseFragment {

    private MyAttentionAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attention_course, null);
        PullToRefreshListView groupListview = (PullToRefreshListView) view.findViewById(R.id.group_listview);
        adapter = new MyAttentionAdapter(getActivity());
        // The adapter goes on getRefreshableView, the wrapped ListView, not on the pull-to-refresh
        // wrapper.
        groupListview.getRefreshableView().setAdapter(adapter);
        return view;
    }

    /**
     * This relies on onCreateView having already run, since the adapter is created there.
     */
    @Subscriber(tag = "EVENT_BUS_FOLLOWLIST")
    public void refresh(String data) {
        FollowListBean bean = new Gson().fromJson(data, FollowListBean.class);
        adapter.setData(bean.data.teacher);
    }
}
