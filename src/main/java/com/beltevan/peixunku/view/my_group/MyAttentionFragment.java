/*
 * A fragment with a pull-to-refresh list backed by MyAttentionCourseAdapter, plus paging counters
 * for it. onCreateView inflates the layout, binds the list and calls intial to attach the adapter.
 * The two OnRefreshListener2 callbacks only adjust currentPage and post a message to the handler,
 * which ends the refresh indicator. onDestroyView unbinds the views.
 */
package com.beltevan.peixunku.view.my_group;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.pojo.MyGroup;
import com.beltevan.peixunku.view.BaseFragment;
import com.beltevan.peixunku.view.adapter.MyAttentionCourseAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {
    private MyAttentionCourseAdapter adapter;
    @Bind(R.id.group_listview)
    PullToRefreshListView groupListview;
    ListView listView;
    private int totalcount;
    private ArrayList<MyGroup> grouplist = new ArrayList<MyGroup>();
    private int defalutPage = 0;
    private int pageSize = 10;
    private int currentPage = 0;
    /**
     * Nothing here changes this from 0, so pull-up advances currentPage only while currentPage is
     * still 0.
     */
    private int requestTrue = 0;

    /*
  * 下拉刷新和上拉加载
  * */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                case 3:
                    groupListview.onRefreshComplete();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attention_course, null);
        // Binding must come before intial, which reads groupListview.
        ButterKnife.bind(this, view);
        intial();
        return view;
    }

    private void intial() {
        // The adapter goes on the inner ListView that the pull-to-refresh wrapper holds.
        listView = groupListview.getRefreshableView();
        adapter = new MyAttentionCourseAdapter(getActivity());
        listView.setAdapter(adapter);
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < 10; i++) {
            list.add("清华大学教授");
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        currentPage = defalutPage;
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The 1.0 factor forces floating-point division before ceil. For example, totalcount 25
        // and pageSize 10 give ceil(2.5) = 3, so pull-up keeps sending message 1 while currentPage
        // is below 3. With totalcount 0 the bound is 0, and message 3 is sent every time.
        if (currentPage < Math.ceil((double) (1.0 * totalcount / pageSize))) {
            if (currentPage == requestTrue) {
                currentPage++;
            }
            handler.sendEmptyMessage(1);
        } else {
            handler.sendEmptyMessage(3);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view once the fragment's view is destroyed, so the fragment no longer
        // references it.
        ButterKnife.unbind(this);
    }
}
