/*
 * Displays either a user's industries or honors, taken from a UserBean passed in through the
 * intent. Whether the 'hangye' extra is present decides which list and which title are shown. Each
 * entry is copied into an IndustryCateBean.DataEntity with an id and a name, so one adapter can
 * display both kinds. The right bar button is hidden, and the left one closes the screen.
 */
package com.beltevan.peixunku.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.ListView_inScrollView;
import com.beltevan.peixunku.view.BaseActivity;
import com.beltevan.peixunku.view.Bean.IndustryCateBean;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.beltevan.peixunku.view.adapter.AddIndustryAdpter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GayIndustryCateActivity extends BaseActivity {
    @ViewInject(R.id.bar_title)
    TextView bar_title;
    @ViewInject(R.id.add_ListView)
    ListView_inScrollView add_ListView;
    @ViewInject(R.id.bar_right_button2)
    TextView bar_right_button2;
    private IndustryCateBean industryCateBean;
    private ArrayList<String> options1Items = new ArrayList<String>();
    HashMap<String, String> hashMap = new HashMap<>();
    private AddIndustryAdpter addIndustryAdpter;
    public static final String hangye = "hangye";
    public static final String rongyao = "rongyao";
    public static final String bean = "bean";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaychengji_layout);
        // xUtils injection fills the @ViewInject fields and wires the @OnClick method, so it must
        // run before intial touches any view.
        ViewUtils.inject(this);
        intial();
    }

    private void intial() {
        bar_right_button2.setVisibility(View.GONE);
        addIndustryAdpter = new AddIndustryAdpter(this,false);
        add_ListView.setAdapter(addIndustryAdpter);
        // Without the UserBean extra nothing is loaded and the list stays empty.
        if (getIntent().getSerializableExtra(bean) != null) {
            UserBean myuserBean = (UserBean) getIntent().getSerializableExtra(bean);
             // Only the presence of the 'hangye' extra matters, not its value; when it is absent
             // the honor list is shown, whatever other extras are set.
             if (getIntent().getStringExtra(hangye) != null) {
                 bar_title.setText(getString(R.string.hangye));
                 // An empty list skips setData and leaves the adapter as constructed; for example,
                 // two user_industry entries become two DataEntity items built from industry_id
                 // and industry_name.
                 if (myuserBean.data.user_industry.size() > 0) {
                     List<IndustryCateBean.DataEntity> list = new ArrayList<>();
                     for (int i = 0; i < myuserBean.data.user_industry.size(); i++) {
                         IndustryCateBean.DataEntity dataEntity = new IndustryCateBean.DataEntity();
                         dataEntity.setId(myuserBean.data.user_industry.get(i).industry_id);
                         dataEntity.setName(myuserBean.data.user_industry.get(i).industry_name);
                         list.add(dataEntity);
                     }
                     addIndustryAdpter.setData(list);
                 }
             } else {
                 bar_title.setText(getString(R.string.rongyao));
                 if (myuserBean.data.user_honor.size() > 0) {
                     List<IndustryCateBean.DataEntity> list = new ArrayList<>();
                     for (int i = 0; i < myuserBean.data.user_honor.size(); i++) {
                         IndustryCateBean.DataEntity dataEntity = new IndustryCateBean.DataEntity();
                         // Honor entries use uid as the id and name as the displayed name.
                         dataEntity.setId(myuserBean.data.user_honor.get(i).uid);
                         dataEntity.setName(myuserBean.data.user_honor.get(i).name);
                         list.add(dataEntity);
                     }
                     addIndustryAdpter.setData(list);
                 }
             }
        }

    }

    @OnClick({R.id.bar_left_button})
    public void onmClick(View v) {
        switch (v.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
            default:
                break;
        }
    }
}
