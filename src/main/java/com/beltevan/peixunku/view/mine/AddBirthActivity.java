/*
 * Lets the user pick a birthday on a year-month-day wheel popup, refuses dates later than now, and
 * saves the choice to the server. onCreate injects the views, then intial sets up the picker and
 * preloads any stored birthday. The stored value and each accepted pick both write the shared
 * birthday string. The save button turns that string into a number divided by 1000 and sends it
 * through modify. On a reply, modify stores the same number in userBean, saves the user, posts the
 * birthday text under two EventBus tags and closes the screen.
 */
package com.beltevan.peixunku.view.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.AlertDialog;
import com.beltevan.peixunku.tools.DateFormat;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pickerview.TimePopupWindow;

import java.util.Date;

import org.simple.eventbus.EventBus;

public class AddBirthActivity extends BaseActivity{
	@ViewInject(R.id.tvBirth) TextView tvBirth;
	@ViewInject(R.id.bar_title) TextView bar_title;
	@ViewInject(R.id.bar_right_button2) TextView bar_right_button2;
	
	
	/**
	 * Set from the stored birthday shown in tvBirth at start, if any, and then by the picker.
	 * With neither, saving sends this value.
	 */
	String birthday="1949-09-01";
	
	TimePopupWindow pwTime_year;
	int renum;
	String set_time;
	String now_time;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addbirth_layout);
		// Injection must come before intial, which writes to tvBirth and bar_title; called later,
		// those fields would still be null.
		ViewUtils.inject(this);
		intial();
	}
	
	private void intial(){
		// The wheels wrap around, offer years 1949 to 2050 and open on today's date.
		pwTime_year = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
		pwTime_year.setCyclic(true);
		pwTime_year.setRange(1949, 2050);
		pwTime_year.setTime(new Date());
		pwTime_year.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				long time=date.getTime();
				long nowtime=(new Date()).getTime();
				// A date later than the current instant is refused. The alert's button only closes
				// the dialog, and the early return leaves birthday and tvBirth as they were.
				if(date.getTime() > (new Date()).getTime()){
					new AlertDialog(AddBirthActivity.this)
					.builder()
					.setCancelable(true)
					.setMsg(getString(R.string.error_time))
					.setPositiveButton("确定",	new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							return;
						}
					}).show();
					return;
				}
				birthday=DateFormat.getTime(AddBirthActivity.this, date,getString(R.string.dateformat41));
				tvBirth.setText(birthday);
			}
		});
		
		bar_title.setText(getString(R.string.add_birth));
		setTouch(bar_right_button2);
		
		now_time = DateFormat.GetLocalTime();
		set_time = DateFormat.GetLocalDayTime()+" 12:00:00";
		renum = DateFormat.compare_date(set_time, now_time,getString(R.string.dateformat42), getString(R.string.dateformat42));
		
		// An empty stored birthday keeps the default. Otherwise the stored text is parsed as a
		// long, so a non-numeric value throws NumberFormatException here.
		if(!userBean.data.birthday.equals("")){
			String birth=DateFormat.getDateToString(Long.parseLong(userBean.data.birthday), getString(R.string.dateformat41));
			tvBirth.setText(birth);
			birthday=birth;
		}
	}
	
	@OnClick({R.id.lyAdd,R.id.bar_left_button,R.id.bar_right_button2})
	public void onmClick(View v) {
		switch (v.getId()) {
		case R.id.lyAdd:
			pwTime_year.showAtLocation(tvBirth, Gravity.BOTTOM, 0, 0,
					new Date());
			break;
		case R.id.bar_left_button:
			finish();
			break;
		case R.id.bar_right_button2:
			// Integer division by 1000 drops the remainder; the result goes to the server as
			// decimal text.
			long browse=DateFormat.getStringToDate(birthday, getString(R.string.dateformat41))/1000;
			modify(""+browse);
			break;
		default:
			break;
		}
	}
	
	private void modify(String txt){
		RequestParams requestParams=new RequestParams();
		requestParams.addBodyParameter("token", userBean.data.token);
		requestParams.addBodyParameter("birthday", txt);
		Dialog progressDialog=DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
		new HttpMethodUtil(this, "?s=/User/userEditInfo", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
			@Override
			public void returnMessage(String data) {
				// The stored value is worked out the same way as the request value, so userBean
				// holds what was sent.
				userBean.data.setBirthday(DateFormat.getStringToDate(birthday, getString(R.string.dateformat41))/1000+"");
				saveUser();
				// The same birthday string goes out under two tags, so listeners on either tag
				// receive it.
				EventBus.getDefault().post(birthday, "EVENT_BUS_ADD_BIRTH");
				EventBus.getDefault().post(birthday, "EVENT_BUS_UPDATEUSER");
				finish();
			}
			@Override
			public void fail(boolean fail) {
				
			}
		});
	}
}
