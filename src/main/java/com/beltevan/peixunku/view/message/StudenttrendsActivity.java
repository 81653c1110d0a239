/*
 * Shows a list of trends passed in by the caller and tells the server they have been read.
 * onCreate sets the layout and binds the views, then intail fills the adapter from the Intent
 * extra and starts the read request with the id of the first entry. The request's callback reveals
 * the list, and the left bar button closes the screen.
 */
package com.beltevan.peixunku.view.message;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.BaseActivity;
import com.beltevan.peixunku.view.Bean.TrendsindexBean;
import com.beltevan.peixunku.view.adapter.MyTeachTrendsAdpter;
import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenuListView;
import com.lidroid.xutils.http.RequestParams;
import butterknife.OnClick;

public class StudenttrendsActivity extends BaseActivity {
    MyTeachTrendsAdpter myTeachTrendsAdpter;

    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    TextView barRightButton;
    @Bind(R.id.bar_right_ivbutton2)
    ImageButton barRightIvbutton2;
    @Bind(R.id.listView)
    SwipeMenuListView listView;
    /**
     * Intent extra key under which callers must pass the TrendsindexBean.DataEntity.
     */
    public static final String bean = "bean";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newgay);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set. intail then relies on the bound fields.
        ButterKnife.bind(this);
        intail();
    }

    /**
     * The list stays hidden until the read request returns. The "bean" extra must hold
     * a DataEntity with at least one entry, because list.get(0) throws on an empty list.
     */
    private void intail() {
        barTitle.setText("讲师动态");
        barRightButton.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        myTeachTrendsAdpter = new MyTeachTrendsAdpter(this);
        listView.setAdapter(myTeachTrendsAdpter);
        TrendsindexBean.DataEntity dataEntity = (TrendsindexBean.DataEntity) getIntent().getSerializableExtra(bean);
        myTeachTrendsAdpter.setData(dataEntity.list);
        // String concatenation turns the first entry's id into text for last_id, so a first id of
        // 42 sends "42".
        updateUserTrendsRead(dataEntity.list.get(0).id+"");
    }


    @OnClick({R.id.bar_left_button})
    public void onmClick(View view) {
        // Only the left button is wired to this method, so the default branch never does anything.
        switch (view.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Marks trends as read on the server with type "1". The list becomes visible on success and
     * on failure.
     */
    private void updateUserTrendsRead(String id) {
        RequestParams params = new RequestParams();
        // The token is read from the userBean inherited from BaseActivity.
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("type", "1");
        params.addBodyParameter("last_id", id);
        // The loading dialog is handed to HttpMethodUtil together with the path, the body
        // parameters and the callback.
        Dialog dialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Trends/updateUserTrendsRead", params, dialog, new HttpMethodUtil.DataCallBack() {

            @Override
            public void returnMessage(String code) {
                listView.setVisibility(View.VISIBLE);
            }

            @Override
            public void fail(boolean isSucces) {
                listView.setVisibility(View.VISIBLE);
            }
        });
    }

}
