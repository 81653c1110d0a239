/*
 * Lets the user choose industry sub-categories from a two-pane list and saves them to their
 * profile. The left list shows top-level categories and the right list shows the _child entries of
 * the selected one. The category tree is read from the "IndustryCate" cache entry, or fetched when
 * that entry is missing or empty. Confirming collects every child whose select flag is 1 and sends
 * their ids to the server. It then reloads the user record, refreshes the cached user and
 * broadcasts the saved industry names before closing.
 */
package com.beltevan.peixunku.view.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.tools.ViewTool;
import com.beltevan.peixunku.view.BaseActivity;
import com.beltevan.peixunku.view.Bean.IndustryCateBean;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.beltevan.peixunku.view.adapter.IndustryContentAdpter;
import com.beltevan.peixunku.view.adapter.IndustryTitleAdpter;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AddIndustryCateActivity extends BaseActivity {
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    Button barRightButton;
    @Bind(R.id.bar_right_button2)
    TextView barRightButton2;
    @Bind(R.id.fengeline)
    View fengeline;
    @Bind(R.id.listview_tilte)
    ListView listviewTilte;
    @Bind(R.id.listview_content)
    ListView listviewContent;

    private IndustryTitleAdpter industryTitleAdpter;
    /**
     * The content adapter is created only once category data exists, on either the cache path or
     * the fetch path.
     */
    private IndustryContentAdpter industryContentAdpter;

    /**
     * Category tree shown in the lists; userIndustry does not read this field but parses its own
     * copy from the cache.
     */
    private IndustryCateBean industryCateBean;
    public final static String souke = "souke";
    public final static String rongyao = "rongyao";
    public final static String hangye = "hangye";
    public final static String bean = "bean";
    HashMap<String,String> hashMap =new HashMap<String,String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addchengji_layout);
        ButterKnife.bind(this);
        // Both injectors run: ButterKnife fills the @Bind fields and ViewUtils wires the xUtils
        // @OnClick handler below.
        ViewUtils.inject(this);

        intial();
    }

    private void intial() {
        industryTitleAdpter = new IndustryTitleAdpter(this);
        listviewTilte.setAdapter(industryTitleAdpter);

        // Marks the first category as selected before any data is set, matching the content pane
        // that starts with data.get(0)._child.
        industryTitleAdpter.setSelectItem(0);

        listviewTilte.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                industryTitleAdpter.setSelectItem(position);
                // The position is passed along with the children, keeping the right pane tied to
                // the chosen category.
                industryContentAdpter.setData(industryCateBean.data.get(position)._child, position);
            }
        });
        if (mCache.getAsString("IndustryCate") != null) {
            String data = mCache.getAsString("IndustryCate");
            industryCateBean = new Gson().fromJson(data, IndustryCateBean.class);
            // A cached but empty tree counts as missing and triggers a fetch, just as a missing
            // cache entry does.
            if(industryCateBean.data.size()>0){
                industryTitleAdpter.setData(industryCateBean.data);

                industryContentAdpter = new IndustryContentAdpter(this);
                listviewContent.setAdapter(industryContentAdpter);
                industryContentAdpter.setData(industryCateBean.data.get(0)._child, 0);
            }else{
                getIndustryCate();
            }


        } else {
            getIndustryCate();
        }
        barTitle.setText(getString(R.string.hangye));
        barLeftButton.setOnTouchListener(new ViewTool.OnTouchListener_view_transparency());
    }

    @OnClick({R.id.bar_left_button, R.id.bar_right_button2})
    public void onmClick(View view) {
        switch (view.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.bar_right_button2:
                userIndustry();
                break;

        }
    }

    private void getIndustryCate(){
        RequestParams requestParams = new RequestParams();
        // No progress dialog is passed here, unlike the other requests in this class.
        new HttpMethodUtil(this, "?s=/Public/getIndustryCate", requestParams, null, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                // Stores the raw response so later visits, and userIndustry, read the same JSON.
                mCache.remove("IndustryCate");
                mCache.put("IndustryCate", data);
                industryCateBean = new Gson().fromJson(data, IndustryCateBean.class);
                if(industryCateBean.data.size()>0){
                    industryTitleAdpter.setData(industryCateBean.data);
                    industryContentAdpter = new IndustryContentAdpter(AddIndustryCateActivity.this);
                    listviewContent.setAdapter(industryContentAdpter);
                    industryContentAdpter.setData(industryCateBean.data.get(0)._child, 0);
                }
            }

            @Override
            public void fail(boolean fail) {

            }
        });
    }

    private void userIndustry() {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        // Accumulates an "id," piece for each selected child across all categories.
        String industry_id = "";
        if (mCache.getAsString("IndustryCate") != null) {
            String list = mCache.getAsString("IndustryCate");
            IndustryCateBean industryCateBean = new Gson().fromJson(list, IndustryCateBean.class);
            if (industryCateBean.data.size() > 0) {
                for (int i = 0; i < industryCateBean.data.size(); i++) {
                    if (industryCateBean.data.get(i)._child.size() > 0) {
                        for (int j = 0; j < industryCateBean.data.get(i)._child.size(); j++) {
                            IndustryCateBean.DataEntity.ChildEntity childEntity = industryCateBean.data.get(i)._child.get(j);
                            if (childEntity.getSelect() == 1) {
                                industry_id = industry_id + childEntity.id + ",";
                            }
                        }
                    }
                }
            }
        }
        // With nothing selected the string stays empty, so a toast asks the user to choose and no
        // request is sent.
        if (industry_id.equals("")) {
            showToast("请选择行业类别");
        } else {
            // Drops the trailing comma: selecting children with ids 3 and 7 builds "3,7," and
            // sends "3,7".
            industry_id = industry_id.substring(0, industry_id.length() - 1);
            requestParams.addBodyParameter("industry_id", industry_id);
            Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
            new HttpMethodUtil(this, "?s=/User/userIndustry", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
                @Override
                public void returnMessage(String data) {
                    // The user record is reloaded only after the server accepts the selection.
                    updateUser();
                }

                @Override
                public void fail(boolean fail) {

                }
            });
        }
    }


    /**
     * Fetches the current user info, replaces the "user" cache entry, resets the UserBean
     * singleton through clear before the instance call below reads it, and notifies listeners of
     * the update.
     */
    private void updateUser() {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/User/getUserInfo", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                mCache.remove("user");
                mCache.put("user", data);
                showToast("添加成功");
                UserBean.clear();
                EventBus.getDefault().post("", "EVENT_BUS_UPDATEUSER");
                // The profile's industry row listens on EVENT_BUS_ADD_HANGYE for the names saved.
                List<IndustryCateBean.DataEntity> list = new ArrayList<IndustryCateBean.DataEntity>();
                // Each saved industry becomes a DataEntity that carries only its name, the shape
                // the listener on this tag receives.
                for (UserBean.DataEntity.UserIndustry industry : UserBean.instance(AddIndustryCateActivity.this).data.user_industry) {
                    IndustryCateBean.DataEntity entity = new IndustryCateBean.DataEntity();
                    entity.setName(industry.industry_name);
                    list.add(entity);
                }
                EventBus.getDefault().post(list, "EVENT_BUS_ADD_HANGYE");
                finish();
            }

            @Override
            public void fail(boolean fail) {

            }
        });
    }
}
