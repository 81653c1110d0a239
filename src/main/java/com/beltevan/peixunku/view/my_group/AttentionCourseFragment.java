/*
 * Shows the courses the user follows in a pull-to-refresh list. onCreateView inflates and binds
 * the layout, then intial attaches a MyAttentionCourseAdapter2 to the inner ListView. Rows arrive
 * only through refresh, which receives the follow-list JSON that MyAttentionActivity posts on the
 * EVENT_BUS_FOLLOWLIST tag.
 */
package com.beltevan.peixunku.view.my_group;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.pojo.MyGroup;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.BaseFragment;
import com.beltevan.peixunku.view.Bean.FollowListBean;
import com.beltevan.peixunku.view.adapter.MyAttentionCourseAdapter2;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class AttentionCourseFragment extends BaseFragment {


    @Bind(R.id.group_listview)
     PullToRefreshListView groupListview;

      /**
       * Created in intial and later filled by refresh.
       */
      private  MyAttentionCourseAdapter2 adapter;

    private ArrayList<MyGroup> grouplist = new ArrayList<>();


    private int defalutPage = 0;// 默认页
    private int pageSize = 10;// 每页记录数
    private int currentPage = 0;// 当前页
    private int totalcount;// 总记录
    private int requestTrue = 0;// 是否有数据请求成功

    /**
     * Set in intial to the ListView wrapped inside groupListview.
     */
    ListView listView;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attention_course, null);
        // Binding has to happen before intial, which reads groupListview.
        ButterKnife.bind(this, view);
        intial();

        return view;
    }

    private void intial() {
        // The adapter is attached to the ListView inside the pull-to-refresh wrapper, not to the
        // wrapper itself.
        listView = groupListview.getRefreshableView();
        adapter = new MyAttentionCourseAdapter2(getActivity());
        listView.setAdapter(adapter);

        List<String> asList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            asList.add("清华大学教授");
        }

    }
    private void  modify(String number){
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("birthday", number);

        Dialog progressDialog = DialogUtil.loadingDialog(
                getActivity(), this.getString(R.string.waiting_load), true);
        new HttpMethodUtil(getActivity(), "?s=/User/userEditInfo",
                params, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String re) {
            }

            @Override
            public void fail(boolean is) {
            }
        });

    }

    /**
     * This parses the same JSON that MyAttentionActivity already parsed. An empty course list
     * empties the adapter too.
     */
    @Subscriber(tag = "EVENT_BUS_FOLLOWLIST")
    public  void refresh(String data){
        // Gson builds a fresh bean from the string. Because of the null check, a response without
        // any course field leaves the adapter's current rows in place.
        FollowListBean bean = new Gson().fromJson(data, FollowListBean.class);
        if( bean.data.course != null)
            adapter.setData( bean.data.course);
    }
}
