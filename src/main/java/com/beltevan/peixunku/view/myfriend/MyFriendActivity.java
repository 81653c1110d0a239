/*
 * Shows the friend-list screen: a titled bar, a pull-to-refresh list backed by a
 * StudentRecordAdpter, and buttons that open other screens. onCreate sets the layout, binds the
 * views and then calls intial, which fills in the bar text and attaches the adapter. onmClick
 * routes clicks by view id.
 */
package com.beltevan.peixunku.view.myfriend;

import android.content.Intent;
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

/**
 * 我的好友
 * 
 */
public class MyFriendActivity extends BaseActivity {

	@Bind(R.id.bar_left_button)
	ImageButton barLeftButton;
	@Bind(R.id.pullToRefreshListView)
	PullToRefreshListView pullToRefreshListView;
	@Bind(R.id.bar_title)
	TextView barTitle;
	@Bind(R.id.bar_right_button)
	Button barRightButton;
	@Bind(R.id.bar_right_button2)
	TextView barRightButton2;
	@Bind(R.id.tvfind)
	TextView tvfind;
	@Bind(R.id.lyfind)
	LinearLayout lyfind;

	/**
	 * Inner list of pullToRefreshListView, set in intial and null until then.
	 */
	ListView listView;
	private StudentRecordAdpter studentRecordAdpter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myfriend);
		// Binding must come after setContentView and before intial, because intial reads the bound
		// fields.
		ButterKnife.bind(this);
		intial();
	}

	private void intial() {
		setTouch(barRightButton2);
		setTouch(tvfind);

		barTitle.setText(getString(R.string.my_friend));
		barRightButton2.setText(getString(R.string.add));
		// getRefreshableView gives the ListView inside the pull-to-refresh wrapper, and the
		// adapter goes on that inner list.
		listView = pullToRefreshListView.getRefreshableView();
		studentRecordAdpter = new StudentRecordAdpter(this);
		listView.setAdapter(studentRecordAdpter);
		List<String> list = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			list.add("清华大学教授");
		}

	}

	@OnClick({ R.id.bar_left_button, R.id.bar_right_button2, R.id.tvfind })
	public void onmClick(View view) {
		// Only the two branches that open a screen assign this; a back tap finishes without it.
		Intent intent = null;
		switch (view.getId()) {
		case R.id.bar_left_button:// 返回
			this.finish();
			break;
		case R.id.bar_right_button2:// 新的朋友

			intent = new Intent(this, AddFriendActivity.class);
			startActivity(intent);

			break;
		case R.id.tvfind:

			intent = new Intent(this, FriendDynamicsActivity.class);
			startActivity(intent);

			break;
		default:
			break;
		}
	}

}
