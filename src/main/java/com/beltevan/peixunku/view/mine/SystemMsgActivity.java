/*
 * Shows a list of system messages handed over in the launching Intent and marks them read on the
 * server. intial reads a TrendsindexBean.DataEntity from the extra keyed by bean and fills the
 * adapter with its list. It then sends the first entry's id as last_id, with type 3, through
 * updateUserTrendsRead. Only a successful request posts an empty string on
 * EVENT_BUS_REFRSH_MESSAGERCENTER.
 */
package com.beltevan.peixunku.view.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.BaseActivity;
import com.beltevan.peixunku.view.Bean.TrendsindexBean;
import com.beltevan.peixunku.view.adapter.SystemMsgAdpter;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SystemMsgActivity extends BaseActivity {

    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    Button barRightButton;
    @Bind(R.id.bar_right_button2)
    TextView barRightButton2;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.fengeline)
    View fengeline;


    SystemMsgAdpter systemMsgAdpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sysmsg_layout);
        ButterKnife.bind(this);
        intial();
    }

    /**
     * Only the back button is handled, and it closes the activity.
     */
    @OnClick({R.id.bar_left_button})
    public void onmClick(View view) {
        switch (view.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
        }
    }

    private void intial() {
        // The list stays hidden until the read request returns and is shown in either callback.
        listview.setVisibility(View.GONE);
        barTitle.setText("系统消息");

        // The caller must put a TrendsindexBean.DataEntity under the key bean with a non-empty
        // list, since its first element's id is read below.
        TrendsindexBean.DataEntity dataEntity = (TrendsindexBean.DataEntity) getIntent().getSerializableExtra(bean);

        barRightButton2.setVisibility(View.GONE);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("");
        }
        systemMsgAdpter = new SystemMsgAdpter(this);
        listview.setAdapter(systemMsgAdpter);
        systemMsgAdpter.setData(dataEntity.list);
        // Example: if list.get(0).id is 42 the request sends last_id "42"; the empty-string prefix
        // turns the numeric id into a String.
        updateUserTrendsRead("" + dataEntity.list.get(0).id);
    }

    private void updateUserTrendsRead(String last_id) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("type", "3");
        params.addBodyParameter("last_id", last_id);

        Dialog dialog = DialogUtil.loadingDialog(SystemMsgActivity.this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(SystemMsgActivity.this, "?s=/Trends/updateUserTrendsRead", params, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                listview.setVisibility(View.VISIBLE);
                // The empty payload only signals a refresh on the tag
                // EVENT_BUS_REFRSH_MESSAGERCENTER; a failed request posts nothing.
                EventBus.getDefault().post("", "EVENT_BUS_REFRSH_MESSAGERCENTER");
            }

            @Override
            public void fail(boolean isToken) {
                listview.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Intent extra key under which the caller passes the message data.
     */
    public static final String bean = "bean";
}
