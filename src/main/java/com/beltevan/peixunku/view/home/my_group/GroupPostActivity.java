/*
 * Post detail screen. onCreate sets the layout, binds the seven annotated views, sets the header
 * bar with a fixed title and back icon, and runs initWidget, which here only defers to the base
 * class. No data is loaded into the bound views by the code in this class.
 */
package com.beltevan.peixunku.view.home.my_group;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.CircleImageView;
import com.beltevan.peixunku.view.BaseFragmentActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 帖子详情
 */
public class GroupPostActivity extends BaseFragmentActivity {

    @Bind(R.id.post_img_head)
    CircleImageView postImgHead;
    @Bind(R.id.post_membername)
    TextView postMembername;
    @Bind(R.id.post_time)
    TextView postTime;
    @Bind(R.id.postadapter_name)
    TextView postadapterName;
    @Bind(R.id.postadapter_tost)
    TextView postadapterTost;
    @Bind(R.id.post_photo)
    GridView postPhoto;
    @Bind(R.id.grouppost_listview)
    PullToRefreshListView grouppostListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_post);
        // Binding comes after setContentView, since the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        initHeaderBar("基础英语", R.drawable.img_back, -1, "");
        initWidget();
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }
}
