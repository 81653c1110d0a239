/*
 * Shows a single group post screen. onCreate sets the layout, binds the seven annotated views
 * through ButterKnife, sets the header bar and then calls initWidget. The bound fields are filled
 * only by that bind call, so nothing may read them before it.
 */
package com.beltevan.peixunku.view.my_group;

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
 *role:组内帖子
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
        // This must follow setContentView, because the views are looked up in the layout that call
        // just set.
        ButterKnife.bind(this);
        // The header title is a literal string, not taken from the post data.
        initHeaderBar("基础英语", R.drawable.img_back, -1, "");
        initWidget();
    }

    @Override
    public void initWidget() {
        // This only delegates to the base class and fills none of the bound views.
        super.initWidget();
    }
}
