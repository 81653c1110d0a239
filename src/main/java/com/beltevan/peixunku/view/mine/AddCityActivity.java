/*
 * Lets the user choose a province and then a city from a region tree, and returns or saves that
 * choice. The tree comes from the cache entry "Region", or else from the server, which also
 * refills the cache. There are two option popups. The province listener rebuilds the city list for
 * the chosen index and records that index in nowpro, which the city listener uses to find the city
 * id. When the "bean" string extra equals "procenter", the user's saved province and city are
 * shown first. Confirming either saves through modify, or posts city_id and the joined names under
 * an EventBus tag picked by the "from" extra, then closes.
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

public class AddCityActivity extends BaseActivity {

	/**
	 * These fields are filled by ButterKnife.bind in onCreate, which must run before intail.
	 */
	@Bind(R.id.tv_pro)TextView tvPro;
	@Bind(R.id.tv_city)TextView tvCity;
	
	@Bind(R.id.bar_title) TextView barTitle;
	@Bind(R.id.bar_left_button) ImageButton barLeftButton;
	@Bind(R.id.bar_right_button) Button barRightButton;
	@Bind(R.id.bar_right_button2) TextView barRightButton2;
	@Bind(R.id.fengeline) View fengeline;
	
	@Bind(R.id.ly_pro) LinearLayout ly_pro;
	@Bind(R.id.ly_city) LinearLayout ly_city;
	
	private OptionsPopupWindow pwOptionsPro;
	private OptionsPopupWindow pwOptionsCity;
	
	/**
	 * data lists provinces, each with _child cities; every entry has area_name and area_id. It
	 * stays null until it is read from the cache or fetched, and the picker lists are only filled
	 * once it is set.
	 */
	private RegionBean regionBean;
	
	/**
	 * Intent keys: "from" is an int extra that picks the event tag, and "bean" is an extra whose
	 * value "procenter" asks for the user's saved choice to be shown.
	 */
	public static final String from="from";
	public static final String procenter="procenter";
	public static final String bean="bean";
	
	private String city_id;
	private String province_id;
	/**
	 * Index into regionBean.data of the province whose cities the city picker currently lists.
	 */
	private int nowpro;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addcity_layout);
		ButterKnife.bind(this);
		intail();
	}

	private void intail(){
		barTitle.setText("培训城市");
		pwOptionsPro = new OptionsPopupWindow(this);
		pwOptionsCity = new OptionsPopupWindow(this);
		
		pwOptionsPro.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {

			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				// options1 indexes regionBean.data directly, because the picker names were added
				// in that same order.
				String tx = regionBean.data.get(options1).area_name ;
				tvPro.setText(tx);
				nowpro=options1;
				
				ArrayList<String> cityname=new ArrayList<>();
				for(int i=0;i<regionBean.data.get(options1)._child.size();i++){
					cityname.add(regionBean.data.get(options1)._child.get(i).area_name);
				}
				pwOptionsCity.setPicker(cityname);
				// Changing the province resets the city to the first one, or clears it when the
				// province has no cities.
				pwOptionsCity.setSelectOptions(0, 0, 0);
				if(cityname.size()>0){
					tvCity.setText(cityname.get(0));
					city_id=regionBean.data.get(options1)._child.get(0).area_id;
				}else{
					tvCity.setText("");
					city_id=null;
				}
				
				province_id=regionBean.data.get(options1).area_id;
			}
		});
		
		pwOptionsCity.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {

			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				// options1 is a city index within province nowpro. For example, nowpro 2 and pick
				// 3 read data.get(2)._child.get(3).
				String tx = regionBean.data.get(nowpro)._child.get(options1).area_name ;
				tvCity.setText(tx);
				city_id=regionBean.data.get(nowpro)._child.get(options1).area_id;
			}
		});
		
		//获取地区列表
		if(mCache.getAsString("Region")==null){
			getRegion();
		}else{
			String data=mCache.getAsString("Region");
			regionBean=new Gson().fromJson(data, RegionBean.class);
			//初始化城市
			if(regionBean!=null && regionBean.data.size()>0){
				ArrayList<String> regionname=new ArrayList<>();
				for(int i=0;i<regionBean.data.size();i++){
					regionname.add(regionBean.data.get(i).area_name);
				}
				pwOptionsPro.setPicker(regionname);
				pwOptionsPro.setSelectOptions(0, 0, 0);
				tvPro.setText(regionname.get(0));
				
				ArrayList<String> cityname=new ArrayList<>();
				for(int i=0;i<regionBean.data.get(0)._child.size();i++){
					cityname.add(regionBean.data.get(0)._child.get(i).area_name);
				}
				pwOptionsCity.setPicker(cityname);
				pwOptionsCity.setSelectOptions(0, 0, 0);
				tvCity.setText(cityname.get(0));
				city_id=regionBean.data.get(0)._child.get(0).area_id;
			}
		}
		
		// This runs after the defaults above, so the saved user values override them.
		String now=getIntent().getStringExtra(bean);
		if(now!=null && now.equals(procenter)){
			city_id=userBean.data.area_id;
			province_id=userBean.data.province_id;
			if(!userBean.data.province_name.equals("")){
				tvPro.setText(userBean.data.province_name);
				tvCity.setText(userBean.data.area_name);
				
				if(regionBean!=null && regionBean.data.size()>0){
					// This looks up the saved province's index so the city picker lists its cities
					// and later city picks resolve inside it.
					for(int i=0;i<regionBean.data.size();i++){
						//匹配到省市
						if(province_id.equals(regionBean.data.get(i).area_id)){
							ArrayList<String> cityname=new ArrayList<>();
							for(int j=0;j<regionBean.data.get(i)._child.size();j++){
								cityname.add(regionBean.data.get(i)._child.get(j).area_name);
							}
							pwOptionsCity.setPicker(cityname);
							nowpro=i;
						}
					}
				}
			}else if(regionBean!=null && regionBean.data.size()>0){
				city_id=regionBean.data.get(0)._child.get(0).area_id;
				province_id=regionBean.data.get(0).area_id;
				tvPro.setText(regionBean.data.get(0).area_name);
				tvCity.setText(regionBean.data.get(0)._child.get(0).area_name);
			}
		}
	}
	
	@OnClick({R.id.bar_left_button,R.id.bar_right_button2,R.id.ly_pro,R.id.ly_city})
	public void onmClick(View v) {
		switch (v.getId()) {
		case R.id.bar_left_button:
			finish();
			break;
		case R.id.bar_right_button2:
			// The two names are joined with no separator.
			String content=tvPro.getText().toString()+tvCity.getText().toString(); 
			List<String> list=new ArrayList<>();
			list.add(city_id);
			list.add(content);
			
			// Any non-null "bean" extra, including the "procenter" string, saves to the server
			// instead of posting an event.
			if(getIntent().getSerializableExtra(bean)!=null){//从个人中心添加的
				modify(city_id, tvCity.getText().toString());
			}else{
				// A missing "from" extra counts as 0.
				int frombean=getIntent().getIntExtra(from, 0);
				if(frombean==0){//从用户基本资料
					EventBus.getDefault().post(list, "EVENT_BUS_ADD_PEIXUNCITY");
				}else if(frombean==1){//编辑课程
					EventBus.getDefault().post(list, "EVENT_BUS_ADD_PEIXUNCITY_COURSE");
				}else{//编辑技能等级
					EventBus.getDefault().post(list, "EVENT_BUS_ADD_PEIXUNCITY_TECH");
				}
				finish();
			}
			break;
		case R.id.ly_pro:
			pwOptionsPro.showAtLocation(ly_pro, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.ly_city:
			pwOptionsCity.showAtLocation(ly_city, Gravity.BOTTOM, 0, 0);
			break;

		default:
			break;
		}
	}
	
	
	private void getRegion(){
		RequestParams requestParams=new RequestParams();
		Dialog progressDialog=DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
		new HttpMethodUtil(this, "?s=/Public/getRegion", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
			@Override
			public void returnMessage(String data) {
				// The old cached string is removed and the new response stored, so later opens
				// read this copy.
				mCache.remove("Region");
				mCache.put("Region", data);
				regionBean=new Gson().fromJson(data, RegionBean.class);
				
				if(regionBean!=null && regionBean.data.size()>0){
					ArrayList<String> regionname=new ArrayList<>();
					for(int i=0;i<regionBean.data.size();i++){
						regionname.add(regionBean.data.get(i).area_name);
					}
					pwOptionsPro.setPicker(regionname);
					pwOptionsPro.setSelectOptions(0, 0, 0);
					tvPro.setText(regionname.get(0));
					
					ArrayList<String> cityname=new ArrayList<>();
					for(int i=0;i<regionBean.data.get(0)._child.size();i++){
						cityname.add(regionBean.data.get(0)._child.get(i).area_name);
					}
					pwOptionsCity.setPicker(cityname);
					pwOptionsCity.setSelectOptions(0, 0, 0);
					tvCity.setText(cityname.get(0));
					city_id=regionBean.data.get(0)._child.get(0).area_id;
					province_id=regionBean.data.get(0).area_id;
				}
				
				String now=getIntent().getStringExtra(bean);
				// Unlike the cache path, there is no separate fallback here; the first entries
				// already set above remain when no saved province name exists.
				if(now!=null && now.equals(procenter) && !userBean.data.province_name.equals("")){
					city_id=userBean.data.area_id;
					province_id=userBean.data.province_id;
					tvPro.setText(userBean.data.province_name);
					tvCity.setText(userBean.data.area_name);
					
					if(regionBean!=null && regionBean.data.size()>0){
						for(int i=0;i<regionBean.data.size();i++){
							//匹配到省市
							if(province_id.equals(regionBean.data.get(i).area_id)){
								ArrayList<String> cityname=new ArrayList<>();
								for(int j=0;j<regionBean.data.get(i)._child.size();j++){
									cityname.add(regionBean.data.get(i)._child.get(j).area_name);
								}
								pwOptionsCity.setPicker(cityname);
								nowpro=i;
							}
						}
					}
				}
			}
			@Override
			public void fail(boolean fail) {
				
			}
		});
	}
	
	/**
	 * area_id is the city id and area_name is the city's text only; the province name is not sent.
	 */
	private void modify(String area_id,String area_name){
		RequestParams requestParams=new RequestParams();
		requestParams.addBodyParameter("token", userBean.data.token);
		requestParams.addBodyParameter("area_id", area_id);
		requestParams.addBodyParameter("area_name", area_name);
		Dialog progressDialog=DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
		new HttpMethodUtil(this, "?s=/User/userEditInfo", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
			@Override
			public void returnMessage(String data) {
				// The loading dialog is dismissed before the screen finishes.
				if(progressDialog!=null){
					progressDialog.dismiss();
				}
				String content=tvPro.getText().toString()+tvCity.getText().toString();
				// The joined province and city text is posted, and then all four location fields
				// in userBean are updated and saved together.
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
