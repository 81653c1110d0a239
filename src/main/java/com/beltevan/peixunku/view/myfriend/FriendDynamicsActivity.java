/*
 * Shows a header titled with the my_friend string and a list inside a pull-to-refresh container,
 * backed by StudentRecordAdpter. intial hides the add button and the search row, so only the list
 * and the back button stay visible. The back button closes the screen through onmClick.
 */
package com.beltevan.peixunku.view.myfriend;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.BaseActivity;
import com.beltevan.peixunku.view.adapter.StudentRecordAdpter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class FriendDynamicsActivity extends BaseActivity {

    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    Button barRightButton;
    @Bind(R.id.bar_right_button2)
    TextView barRightButton2;
    @Bind(R.id.tvfind)
    TextView tvfind;
    @Bind(R.id.lyfind)
    LinearLayout lyfind;
    @Bind(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;
    ListView listView;

    private StudentRecordAdpter studentRecordAdpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfriend);
        ButterKnife.bind(this);
        initHeaderBar(getString(R.string.my_friend),
                R.drawable.img_back);
        intial();
    }

    /**
     * Runs after bind and initHeaderBar; the add button gets its text even though it is hidden
     * here.
     */
    private void intial() {
        setTouch(barRightButton2);
        setTouch(tvfind);
        barRightButton2.setVisibility(View.GONE);
        lyfind.setVisibility(View.GONE);
        barRightButton2.setText(getString(R.string.add));
        
        // The adapter is set on the inner ListView returned by getRefreshableView, not on the
        // pull-to-refresh wrapper.
        listView = pullToRefreshListView.getRefreshableView();
        studentRecordAdpter = new StudentRecordAdpter(this);
        listView.setAdapter(studentRecordAdpter);
        //模拟数据
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add("清华大学教授");
        }
    }

    @OnClick(R.id.bar_left_button)
    public void onmClick(View view) {
        switch (view.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
        }
    }
}
