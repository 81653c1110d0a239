/*
 * Lets the user pick a training province and then a city from a two-level region list, and returns
 * the chosen city to the screen that opened it over the event bus. Region data comes from the
 * activity's cache under the key "Region" or, when absent, from the server. Both paths fill a
 * province picker and a city picker built from the first province. Picking a province rebuilds the
 * city picker from that province's children and records its index in nowpro, which the city
 * listener uses to resolve its choice. The confirm button reads city_id, set only by those two
 * listeners, and posts it with the displayed name under a tag chosen by the intent's "from" extra.
 */
package com.beltevan.peixunku.view.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.BaseActivity;
import com.beltevan.peixunku.view.Bean.RegionBean;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.pickerview.OptionsPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AddCityActivity2 extends BaseActivity{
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
    @Bind(R.id.tv_pro)
    TextView tvPro;
    @Bind(R.id.ly_pro)
    LinearLayout ly_pro;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.ly_city)
    LinearLayout ly_city;


    /**
     * Parsed region tree: data holds the provinces and each province's _child holds its cities;
     * both pickers index into it.
     */
    private RegionBean regionBean;

    private OptionsPopupWindow pwOptionsPro;
    private OptionsPopupWindow pwOptionsCity;
    public static final String from = "from";
    /**
     * Stays null until a province or city is picked, which decides whether the confirm button
     * sends anything.
     */
    private String city_id;
    /**
     * Set together with city_id when a province is picked; only modify's success path reads it.
     */
    private String province_id;
    /**
     * Index into regionBean.data of the province last chosen; starts at 0, matching the city
     * picker first built from data.get(0).
     */
    private int nowpro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcity_layout);
        ButterKnife.bind(this);
        intail();
    }

    private void intail() {
        barTitle.setText("培训城市");

        pwOptionsPro = new OptionsPopupWindow(this);
        pwOptionsCity = new OptionsPopupWindow(this);
        pwOptionsPro.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // A province choice also selects that province's first city, so tvCity and city_id
                // match the shown province; for example, picking index 3 lists data.get(3)._child,
                // shows its entry 0 and stores that entry's area_id.
                String tx = regionBean.data.get(options1).area_name;
                tvPro.setText(tx);
                nowpro = options1;
                ArrayList<String> city = new ArrayList<String>();
                for (int i = 0; i < regionBean.data.get(options1)._child.size(); i++) {
                    city.add(regionBean.data.get(options1)._child.get(i).area_name);
                }
                pwOptionsCity.setPicker(city);
                pwOptionsCity.setSelectOptions(0, 0, 0);

                tvCity.setText(city.get(0));
                city_id = regionBean.data.get(options1)._child.get(0).area_id;
                province_id = regionBean.data.get(options1).area_id;

            }
        });
        pwOptionsCity.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 here is the position in the city list, which was built from province
                // nowpro, so both indices are needed to reach the entry.
                String tx = regionBean.data.get(nowpro)._child.get(options1).area_name;
                tvCity.setText(tx);
                city_id = regionBean.data.get(nowpro)._child.get(options1).area_id;
            }
        });


        // The cached JSON is the raw server response stored by getRegion, so both branches parse
        // the same shape.
        if(mCache.getAsString("Region")==null){
            getRegion();
        }else{
            String data = mCache.getAsString("Region");
            regionBean =new Gson().fromJson(data, RegionBean.class);
            if(regionBean!=null){
                if(regionBean.data.size()>0){
                    ArrayList<String> pro = new ArrayList<String>();
                    for (int i = 0; i < regionBean.data.size(); i++) {
                        pro.add(regionBean.data.get(i).area_name);
                    }
                    pwOptionsPro.setPicker(pro);
                    // Resetting both pickers to position 0 keeps them aligned with nowpro's
                    // initial value.
                    pwOptionsPro.setSelectOptions(0, 0, 0);

                    ArrayList<String> city = new ArrayList<String>();
                    for (int i = 0; i < regionBean.data.get(0)._child.size(); i++) {
                        city.add(regionBean.data.get(0)._child.get(i).area_name);
                    }
                    pwOptionsCity.setPicker(city);
                    pwOptionsCity.setSelectOptions(0, 0, 0);
                }
            }
        }

    }

    @OnClick({R.id.ly_pro, R.id.ly_city, R.id.bar_left_button, R.id.bar_right_button2})
    public void onmClick(View view) {
        switch (view.getId()) {
            case R.id.ly_pro:
                pwOptionsPro.showAtLocation(ly_pro, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ly_city:
                pwOptionsCity.showAtLocation(ly_city, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.bar_right_button2:
                List<String> list = new ArrayList<String>();
                // Defaults to 0 when the opener passed no "from" extra.
                int frombean =getIntent().getIntExtra(from,0);


                    // If no picker choice was made the list stays empty and is still posted;
                    // otherwise it holds the area id followed by the displayed city name.
                    if(city_id!=null){
                        String content = tvCity.getText().toString();
                        list.add(city_id);
                        list.add(content);
                    }

                    // The from value chooses the subscriber tag: 2 posts under the _TECH tag and 1
                    // under the _COURSE tag, while 0 or any other value posts nothing and only
                    // closes the screen.
                    if(frombean==2){
                        EventBus.getDefault().post(list, "EVENT_BUS_ADD_PEIXUNCITY_TECH");
                    }else if(frombean==1){
                        EventBus.getDefault().post(list,"EVENT_BUS_ADD_PEIXUNCITY_COURSE");
                    }

                finish();
                break;
        }
    }


    /**
     * Fetches the region tree, replaces the "Region" cache entry with the raw response and fills
     * both pickers the same way the cached path does; fail is empty, so on error the pickers are
     * left as they were.
     */
    private void getRegion(){
        RequestParams requestParams = new RequestParams();
        Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Public/getRegion", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                mCache.remove("Region");
                mCache.put("Region", data);
                regionBean = new Gson().fromJson(data, RegionBean.class);
                if(regionBean!=null){
                    if(regionBean.data.size()>0){
                        ArrayList<String> pro = new ArrayList<String>();
                        for (int i = 0; i < regionBean.data.size(); i++) {
                            pro.add(regionBean.data.get(i).area_name);
                        }
                        pwOptionsPro.setPicker(pro);
                        pwOptionsPro.setSelectOptions(0, 0, 0);

                        ArrayList<String> city = new ArrayList<String>();
                        for (int i = 0; i < regionBean.data.get(0)._child.size(); i++) {
                            city.add(regionBean.data.get(0)._child.get(i).area_name);
                        }
                        pwOptionsCity.setPicker(city);
                        pwOptionsCity.setSelectOptions(0, 0, 0);
                    }
                }
            }

            @Override
            public void fail(boolean fail) {

            }
        });
    }


    /**
     * Saves the chosen area to the user's profile on the server. On success it broadcasts the
     * province and city text, copies both names and both ids into userBean, persists them through
     * saveUser and closes the screen.
     */
    private void modify(final String area_id,final String area_name){
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("area_id", area_id);
        requestParams.addBodyParameter("area_name", area_name);
        final Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/User/userEditInfo", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                if(progressDialog!=null){
                    progressDialog.dismiss();
                }

                // The two texts are joined with no separator between them.
                String content = tvPro.getText().toString()+tvCity.getText().toString();
                EventBus.getDefault().post(content, "EVENT_BUS_ADD_PRO_PEIXUNCITY");

                userBean.data.setArea_name(tvCity.getText().toString());
                userBean.data.setProvince_name(tvPro.getText().toString());
                userBean.data.setArea_id(city_id);
                userBean.data.setProvince_id(province_id);
                saveUser();
                finish();
            }

            @Override
            public void fail(boolean fail) {

            }
        });
    }
}
