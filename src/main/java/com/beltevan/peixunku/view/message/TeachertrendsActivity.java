/*
 * Shows trends passed in by the caller, keeping only entries whose type is one of five values, and
 * reports them as read to the server. The int extra under "type" decides both the title and the
 * type sent with the request, so intail must store it in now before updateUserTrendsRead runs. On
 * success the list is shown and a refresh event is posted on EventBus. On failure the list is only
 * shown.
 */
package com.beltevan.peixunku.view.message;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.BaseActivity;
import com.beltevan.peixunku.view.Bean.TrendsindexBean;
import com.beltevan.peixunku.view.adapter.MyTeachTrendsAdpter;
import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenuListView;
import com.lidroid.xutils.http.RequestParams;

import org.simple.eventbus.EventBus;

public class TeachertrendsActivity extends BaseActivity {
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
    public static final String bean = "bean";
    public static final String type = "type";
    /**
     * Holds the "type" extra. A value of 1 selects one title and request type "2". Any other
     * value, including the default 0 when the extra is absent, selects the other title and "1".
     */
    private int now;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newgay);
        ButterKnife.bind(this);
        intail();
    }

    private void intail() {
        now = getIntent().getIntExtra(type, 0);
        if (now == 1) {
            barTitle.setText("好友动态");
        } else {
            barTitle.setText("讲师动态");
        }
        barRightButton.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        myTeachTrendsAdpter = new MyTeachTrendsAdpter(this);
        listView.setAdapter(myTeachTrendsAdpter);
        TrendsindexBean.DataEntity dataEntity = (TrendsindexBean.DataEntity) getIntent().getSerializableExtra(bean);
        // Filtered entries go into a fresh DataEntity, so the list passed in keeps all of its
        // entries.
        TrendsindexBean.DataEntity temp = new TrendsindexBean.DataEntity();
        for (int i = 0; i < dataEntity.list.size(); i++) {
            // A switch on a String throws NullPointerException if an entry's type is null, and
            // types other than "1", "4", "5", "7" and "9" are dropped. For entries with types "2",
            // "4" and "9", only the second and third reach the adapter.
            switch (dataEntity.list.get(i).type) {
                case "1":
                    temp.list.add(dataEntity.list.get(i));
                    break;
                case "4":
                    temp.list.add(dataEntity.list.get(i));
                    break;
                case "5":
                    temp.list.add(dataEntity.list.get(i));
                    break;
                case "7":
                    temp.list.add(dataEntity.list.get(i));
                    break;
                case "9":
                    temp.list.add(dataEntity.list.get(i));
                    break;
                default:
                    break;

            }
        }
        myTeachTrendsAdpter.setData(temp.list);
        // last_id comes from the first entry of the unfiltered list. In that example it is the id
        // of the dropped type "2" entry, and an empty list throws here.
        updateUserTrendsRead(dataEntity.list.get(0).id + "");
    }


    @OnClick({R.id.bar_left_button})
    public void onmClick(View view) {
        switch (view.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
            default:
                break;
        }
    }

    private void updateUserTrendsRead(String id) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        if (now == 1) {
            params.addBodyParameter("type", "2");
        } else {
            params.addBodyParameter("type", "1");
        }
        params.addBodyParameter("last_id", id);
        Dialog dialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Trends/updateUserTrendsRead", params, dialog, new HttpMethodUtil.DataCallBack() {

            @Override
            public void returnMessage(String code) {
                listView.setVisibility(View.VISIBLE);
                // Subscribers registered for this tag receive an empty string. The event is posted
                // only when the request succeeds.
                EventBus.getDefault().post("", "EVENT_BUS_REFRSH_MESSAGERCENTER");
            }

            @Override
            public void fail(boolean isSucces) {
                listView.setVisibility(View.VISIBLE);
            }
        });
    }


}
