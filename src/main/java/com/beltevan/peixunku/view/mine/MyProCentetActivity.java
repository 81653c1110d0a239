/*
 * Shows the signed-in user's profile from the userBean data, lets each row open an editing screen,
 * and updates the shown values when those screens post EventBus events with matching tags. On
 * creation it binds views with xUtils, fills the text views once from userBean, builds two popup
 * menus (a more menu with about, change password and logout, and a head menu with camera, album
 * and cancel), and asks the server for the user's class list to fill the project row. A new
 * portrait comes back through onActivityResult and is checked by BitmapUtil.checkLength. It is
 * then shown locally and uploaded, and the returned portrait path is stored in userBean, saved and
 * broadcast. Both popups dim the window when shown and restore full alpha when dismissed.
 */
package com.beltevan.peixunku.view.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.ListView_inScrollView;
import com.beltevan.peixunku.tools.AlertDialog2;
import com.beltevan.peixunku.tools.CircleImageView;
import com.beltevan.peixunku.tools.DateFormat;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.FileUtils;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.tools.ViewTool;
import com.beltevan.peixunku.view.BaseActivity;
import com.beltevan.peixunku.view.Bean.Classlist;
import com.beltevan.peixunku.view.Bean.IndustryCateBean;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.beltevan.peixunku.view.LoginActivity;
import com.beltevan.peixunku.view.adapter.AddChengjiAdpter2;
import com.beltevan.peixunku.view.setting.AboutUsActivtity;
import com.beltevan.peixunku.zxing.tools.ToolPicture;
import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.handmark.pulltorefresh.library.uitl.BitmapUtil;
import com.handmark.pulltorefresh.library.uitl.PathUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import photoview.photoselector.model.PhotoModel;
import photoview.photoselector.ui.PhotoSelectorActivity;

public class MyProCentetActivity extends BaseActivity {
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult; they must
	 * stay distinct so each result reaches its own branch.
	 */
	final int ACTION_TAKE_PHOTO = 11; // 调取相机拍照
	final int ACTION_CHOOSE_PHOTO = 12; // 从手机相册选择照片
	final int ACTION_SAVE_PHOTO = 13; // 保存相机 拍照后的照片
	final int ACTION_HTTP_FILEUPLOAD_IMAGE = 14; // 上传头像图片
	/**
	 * Matched in onActivityResult, where the returned Intent is decoded into a Bitmap by
	 * BitmapUtil and saved to the cache directory before upload.
	 */
	public static final int GET_IMG = 15;// 从手机相册获取照片

	@ViewInject(R.id.bar_title)
	TextView bar_title;
	@ViewInject(R.id.bar_right_ivbutton2)
	ImageButton bar_right_ivbutton2;
	/**
	 * The more menu, built once by setMOre through setPopupWindow and shown below the right title
	 * button.
	 */
	private PopupWindow popupWindow;
	/**
	 * Holds whichever popup layout was inflated last: setMOre and then setHeadPop each assign it
	 * before passing it to their popup builder, so after intial it refers to the head menu layout.
	 */
	private View moreView;
	@ViewInject(R.id.img_head)
	CircleImageView img_head;
	@ViewInject(R.id.add_ListView)
	ListView_inScrollView add_ListView;
	@ViewInject(R.id.img_taolun)
	ImageView img_taolun;
	@ViewInject(R.id.tvTao)
	TextView tvTao;
	@ViewInject(R.id.tv_name)
	TextView tv_name;
	@ViewInject(R.id.tv_phone)
	TextView tv_phone;
	@ViewInject(R.id.tv_birth)
	TextView tv_birth;
	@ViewInject(R.id.tv_danwei)
	TextView tv_danwei;
	@ViewInject(R.id.tv_job)
	TextView tv_job;
	@ViewInject(R.id.tv_introduce)
	TextView tv_introduce;
	@ViewInject(R.id.tv_hangye)
	TextView tv_hangye;
	@ViewInject(R.id.tv_souke)
	TextView tv_souke;
	@ViewInject(R.id.tv_teshe)
	TextView tv_teshe;
	@ViewInject(R.id.tv_city)
	TextView tv_city;
	@ViewInject(R.id.tv_call)
	TextView tv_call;
	@ViewInject(R.id.tv_sex)
	TextView tv_sex;
	@ViewInject(R.id.tv_youxiang)
	TextView tv_youxiang;
	@ViewInject(R.id.tv_xiangmu)
	TextView tv_xiangmu;
	@ViewInject(R.id.rlPhoto)
	RelativeLayout rlPhoto;
	@ViewInject(R.id.lyHuiyuan)
	LinearLayout lyHuiyuan;// 会员显示

	@ViewInject(R.id.ly_photo)
	LinearLayout ly_photo;

	/**
	 * Photo source menu built by setHeadPop and shown when img_head is tapped.
	 */
	private PopupWindow popupWindow_head;
	private String head = "";
	@ViewInject(R.id.tvPrivate)
	TextView tvPrivate;
	/**
	 * Comma-joined names of the user's study classes, filled by getClassListByUid; it stays empty
	 * until that request answers, and the project row shows a toast while it is empty.
	 */
	String classlist_study = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycenter_layout);
		// Injection needs the content view already set, because the @ViewInject fields and the
		// @OnClick handler are resolved against this layout, and intial reads those fields right
		// after.
		ViewUtils.inject(this);
		intial();
	}

	/**
	 * Order matters here: the adapter is created before setting(), which passes honors to it, and
	 * rlPhoto starts hidden so setting() shows it only when there is a photo entry.
	 */
	private void intial() {
		rlPhoto.setVisibility(View.GONE);
		setTouch(tvPrivate);
		addChengjiAdpter = new AddChengjiAdpter2(this, false);
		add_ListView.setAdapter(addChengjiAdpter);
		bar_title.setText("个人中心");
		setTouch(bar_right_ivbutton2);
		// Both popups must exist before the first tap, because onmClick shows popupWindow and
		// popupWindow_head directly.
		setMOre();
		setHeadPop();
		setTouch(img_head);
		setting();
		// Runs asynchronously; tv_xiangmu and classlist_study are filled only when the reply
		// arrives.
		getClassListByUid(userBean.data.uid);
	}

	/**
	 * Copies userBean.data into the views once. Expects birthday, sex and show_teacher_style as
	 * non-null strings and the list fields as non-null lists.
	 */
	private void setting() {
		HttpMethodUtil.showImage2(img_head, userBean.data.portrait);
		tv_name.setText(userBean.data.nickname);
		tv_phone.setText(userBean.data.phone);
		// The birthday is a number stored as text, parsed with Long.parseLong and formatted with
		// the dateformat41 pattern; an empty string skips this, leaving tv_birth as the layout set
		// it.
		if (!userBean.data.birthday.equals("")) {

			String birth = DateFormat.getDateToString(
					Long.parseLong(userBean.data.birthday),
					getString(R.string.dateformat41));
			tv_birth.setText(birth);
		}
		tv_youxiang.setText(userBean.data.email);
		tv_danwei.setText(userBean.data.company);
		tv_job.setText(userBean.data.job);
		tv_introduce.setText(userBean.data.desc);
		// Names are joined with commas and the trailing comma is cut off, e.g. "A,B," becomes
		// "A,B"; with no industries the view keeps its layout text.
		if (userBean.data.user_industry.size() > 0) {
			String content = "";
			for (int i = 0; i < userBean.data.user_industry.size(); i++) {
				content = content + userBean.data.user_industry.get(i).industry_name + ",";
			}
			content = content.substring(0, content.length() - 1);
			tv_hangye.setText(content);
		}
		String course_field = "";
		if (userBean.data.user_course_field.size() > 0) {
			for (int i = 0; i < userBean.data.user_course_field.size(); i++) {
				course_field = course_field + userBean.data.user_course_field.get(i).course_field_name + ",";
			}
			course_field = course_field.substring(0, course_field.length() - 1);
			tv_souke.setText(course_field);
		}
		tv_teshe.setText(userBean.data.course_desc);
		List<String> user_honor = new ArrayList<String>();
		// At most two honors are shown, e.g. five honors give two names; rongyaor applies the same
		// cap.
		if (userBean.data.user_honor.size() > 0) {
			int size = userBean.data.user_honor.size();
			if (size > 2) {
				size = 2;
			}
			for (int i = 0; i < size; i++) {
				user_honor.add(userBean.data.user_honor.get(i).name);
			}
			addChengjiAdpter.setData(user_honor);
		}
		// Province and area names are joined with no separator.
		tv_city.setText(userBean.data.province_name + userBean.data.area_name);
		tv_call.setText(userBean.data.telephone);
		// Only "1" shows the male label; any other value, including an empty string, shows the
		// female label.
		if (userBean.data.sex.equals("1")) {
			tv_sex.setText("男");
		} else {
			tv_sex.setText("女");
		}

		// privateSet maps the same three cases, but receives the value as a string.
		if (userBean.data.privacy == 0) {// 0 不公开，1 仅对好友公开，其他为完全公开
			tvPrivate.setText("不公开");
		} else if (userBean.data.privacy == 1) {
			tvPrivate.setText("仅对好友公开");
		} else {
			tvPrivate.setText("完全公开");
		}

		// show_teacher_style 为 "0" 时隐藏会员栏
		if(userBean.data.show_teacher_style.equals("0")){
			lyHuiyuan.setVisibility(View.GONE);
		}else{
			lyHuiyuan.setVisibility(View.VISIBLE);
		}
		// Only the first photo entry is displayed.
		if (userBean.data.user_wonderful.size() > 0) {
			rlPhoto.setVisibility(View.VISIBLE);
			HttpMethodUtil.showImage(img_taolun,
					userBean.data.user_wonderful.get(0).getWonderful_image());
			tvTao.setText(userBean.data.user_wonderful.get(0).wonderful_desc);
		} else {
			rlPhoto.setVisibility(View.GONE);
		}

	}

	/**
	 * One handler for all listed ids, bound by xUtils. Most rows open an editor Activity, with a
	 * "bean" extra naming the field; edited values come back through the EventBus subscribers
	 * below, not through onActivityResult.
	 */
	@OnClick({ R.id.ly_city, R.id.bar_left_button, R.id.bar_right_ivbutton2,
			R.id.img_head, R.id.ly_name, R.id.ly_sex, R.id.ly_birth,
			R.id.ly_youxiang, R.id.ly_call, R.id.ly_danwei, R.id.ly_zhiwu,
			R.id.ly_xiangmu, R.id.ly_introduce, R.id.ly_hangye, R.id.ly_souke,
			R.id.ly_rongyao, R.id.ly_teshe, R.id.ly_photo, R.id.btn_myzxing, R.id.tvPrivate })
	public void onmClick(View v) {
		Intent i;
		switch (v.getId()) {
		case R.id.ly_city:
			i = new Intent(this, AddCityActivity.class);
			i.putExtra("bean", "procenter");
			startActivity(i);
			break;
		case R.id.bar_left_button:
			finish();
			break;
		case R.id.bar_right_ivbutton2:
			// Dims the window to half alpha; the dismiss listener set in setPopupWindow restores
			// it to 1.
			popupWindow.showAsDropDown(bar_right_ivbutton2);
			ViewTool.backgroundAlpha(MyProCentetActivity.this, 0.5f);
			break;
		case R.id.img_head:
			// The y offset is -2 times the head's top plus half of it, using integer division,
			// e.g. top 200 gives -400 + 100 = -300, with the popup anchored to the right edge.
			int[] location = new int[2];
			img_head.getLocationOnScreen(location);
			popupWindow_head.showAtLocation(img_head, Gravity.RIGHT, 0,
					-location[1] * 2 + location[1] / 2);
			ViewTool.backgroundAlpha(MyProCentetActivity.this, 0.5f);
			break;
		case R.id.ly_name:
			i = new Intent(this, AddotherActivity.class);
			i.putExtra("bean", "name");
			startActivity(i);
			break;
		case R.id.ly_sex:
			startActivity(new Intent(this, AddSexActivity.class));
			break;
		case R.id.ly_birth:
			startActivity(new Intent(this, AddBirthActivity.class));
			break;
		case R.id.ly_youxiang:
			i = new Intent(this, AddotherActivity.class);
			i.putExtra("bean", "youxiang");
			startActivity(i);
			break;
		case R.id.ly_call:
			i = new Intent(this, AddotherActivity.class);
			i.putExtra("bean", "call");
			startActivity(i);
			break;
		case R.id.ly_danwei:
			i = new Intent(this, AddotherActivity.class);
			i.putExtra("bean", "danwei");
			startActivity(i);
			break;
		case R.id.ly_zhiwu:
			i = new Intent(this, AddotherActivity.class);
			i.putExtra("bean", "zhiwu");
			startActivity(i);
			break;
		case R.id.ly_xiangmu:
			// Before getClassListByUid has answered, or when the user has no study classes, the
			// editor is not opened.
			if (isEmpty(classlist_study)) {
				showToast("暂无相关数据");
			} else {
				i = new Intent(this, AddotherActivity.class);
				i.putExtra("bean", "xiangmu");
				i.putExtra("content", classlist_study);
				startActivity(i);
			}
			break;
		case R.id.ly_introduce:
			startActivity(new Intent(this, AddIntroduceActivity.class));
			break;
		case R.id.ly_hangye:
			i = new Intent(this, AddIndustryCateActivity.class);
			startActivity(i);
			break;
		case R.id.ly_souke:
			i = new Intent(this, SoukeActivity.class);
			i.putExtra("bean", "souke");
			startActivity(i);
			break;
		case R.id.ly_rongyao:
			i = new Intent(this, AddchengjiActivity.class);
			i.putExtra("bean", "rongyao");
			startActivity(i);
			break;
		case R.id.ly_teshe:
			startActivity(new Intent(this, AddTesheActivity.class));
			break;
		case R.id.ly_photo:
			startActivity(new Intent(this, PerfectPhotoActivity.class));
			break;
		case R.id.btn_myzxing:
			showDialog();
			break;
		case R.id.tvPrivate:
			startActivity(new Intent(this, PrivateSettingActivity.class));
			break;
		}
	}

	/**
	 * Builds the more menu with three items and hands its view to setPopupWindow.
	 */
	private void setMOre() {
		moreView = LayoutInflater.from(this).inflate(
				R.layout.item_mycenter_more_layout, null);
		TextView tv_about = (TextView) moreView.findViewById(R.id.tv_about);
		TextView tv_modifyps = (TextView) moreView
				.findViewById(R.id.tv_modifyps);
		TextView tv_tuichu = (TextView) moreView.findViewById(R.id.tv_tuichu);
		tv_about.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MyProCentetActivity.this,
						AboutUsActivtity.class));
				popupWindow.dismiss();
			}
		});

		tv_modifyps.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 修改密码
				startActivity(new Intent(MyProCentetActivity.this,
						ChangepwdActivity.class));
				popupWindow.dismiss();

			}
		});

		tv_tuichu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 退出按钮
				popupWindow.dismiss();
				finish();
				EventBus.getDefault().post("", "EVENT_BUS_FINISH");
				mCache.remove("user");
				mCache.remove("islogin");
				startActivity(new Intent(MyProCentetActivity.this,
						LoginActivity.class));
				
			}
		});
		setPopupWindow(moreView);
	}

	/**
	 * Builds the photo source menu and hands its view to setPopupHeadWindow.
	 */
	private void setHeadPop() {
		moreView = LayoutInflater.from(this).inflate(
				R.layout.item_mycenter_head_layout, null);
		TextView tv_photo = (TextView) moreView.findViewById(R.id.tv_photo);
		tv_photo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The camera writes to the path from FileUtils.getTakePhotoPath("PXK"), and
				// onActivityResult reads the same call's result, so both must return the same
				// path. "output" is the value of MediaStore.EXTRA_OUTPUT.
				File file = new File(
						FileUtils.getTakePhotoPath("PXK"));
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
				intent.putExtra("output", Uri.fromFile(file));
				startActivityForResult(intent, ACTION_TAKE_PHOTO);
				popupWindow_head.dismiss();
			}
		});

		TextView tv_xiangce = (TextView) moreView.findViewById(R.id.tv_xiangce);
		tv_xiangce.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 相册
				int size = 1;
				Intent intent_pai = new Intent(MyProCentetActivity.this,
						PhotoSelectorActivity.class);
				// key_max 1 limits the selector to one photo; onActivityResult uploads only when
				// exactly one comes back.
				intent_pai.putExtra("key_max", size);
				intent_pai.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivityForResult(intent_pai, ACTION_CHOOSE_PHOTO);

				popupWindow_head.dismiss();

			}
		});

		// The third item only closes the menu.
		TextView tv_tuichu = (TextView) moreView.findViewById(R.id.tv_tuichu);
		tv_tuichu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow_head.dismiss();

			}
		});
		setPopupHeadWindow(moreView);
	}

	/**
	 * Last QR bitmap, kept so the next showDialog can recycle it before drawing a new one.
	 */
	private Bitmap qrImage;

	/**
	 * Builds the QR card dialog with the user's name, portrait and a QR code for the uid.
	 */
	private void showDialog() {
		View newPlanDialog = LayoutInflater.from(this).inflate(
				R.layout.item_myzxing_layout, null);
		ImageView img_zxing = (ImageView) newPlanDialog
				.findViewById(R.id.img_zxing);
		TextView tvName = (TextView) newPlanDialog.findViewById(R.id.tvName);
		ImageView img_head = (ImageView) newPlanDialog
				.findViewById(R.id.img_head);
		// Falls back to the phone number when the nickname is empty.
		if (!userBean.data.nickname.equals("")) {
			tvName.setText(userBean.data.nickname);
		} else {
			tvName.setText(userBean.data.phone);
		}

		HttpMethodUtil.showImage2(img_head, userBean.data.portrait);
		// Recycling frees the previous bitmap's pixel memory before a new 400 by 400 one is made.
		if (qrImage != null && !qrImage.isRecycled()) {
			qrImage.recycle();
			qrImage = null;
		}
		try {
			// Encodes the "pxkuserid:" prefix followed by the uid; if encoding throws
			// WriterException, no dialog is shown.
			qrImage = ToolPicture.makeQRImage("pxkuserid:"
					+ userBean.data.uid, 400, 400);
			img_zxing.setImageBitmap(qrImage);
			new AlertDialog2(this).builder(-2).setCancelable(true)
					.setView(newPlanDialog).show();
		} catch (WriterException e) {
		}

	}

	/**
	 * Shows honor names; setting() and rongyaor both replace its data.
	 */
	private AddChengjiAdpter2 addChengjiAdpter;

	@Subscriber(tag = "EVENT_BUS_ADD_RONGYAO")
	public void rongyaor(List<String> list) {
		// The list is capped at two like setting(), and its first names are shown.
		int size = list.size();
		if (size > 2) {
			size = 2;
		}
		List<String> user_honor = new ArrayList<String>();
		for (int i = 0; i < size; i++) {
			user_honor.add(list.get(i));
		}
		addChengjiAdpter.setData(user_honor);
	}

	@Subscriber(tag = "EVENT_BUS_ADD_SEX")
	public void sex(String sex) {
		// Same mapping as setting(): only "1" gives the male label.
		if (sex.equals("1")) {
			tv_sex.setText("男");
		} else {
			tv_sex.setText("女");
		}
	}

	/**
	 * Joins industry names with "、" rather than the commas setting() uses, e.g. two names give
	 * "A、B"; an empty list passes the length check and clears the view.
	 */
	@Subscriber(tag = "EVENT_BUS_ADD_HANGYE")
	public void hangye(List<IndustryCateBean.DataEntity> list) {
		String content = "";
		for (int i = 0; i < list.size(); i++) {
			content = content + list.get(i).name + "、";
		}
		if (content.length() > 0) {
			content = content.substring(0, content.length() - 1);
		}
		tv_hangye.setText(content);
	}

	/**
	 * This and the other single-string subscribers below put the posted text straight into one
	 * view, so the editor must post display-ready text; birth, for example, receives a formatted
	 * string, not the number setting() parses.
	 */
	@Subscriber(tag = "EVENT_BUS_ADD_TESHE")
	public void teshe(String list) {
		tv_teshe.setText(list);
	}

	@Subscriber(tag = "EVENT_BUS_ADD_INTRODUCE")
	public void introduce(String list) {
		tv_introduce.setText(list);
	}

	@Subscriber(tag = "EVENT_BUS_ADD_BIRTH")
	public void birth(String list) {
		tv_birth.setText(list);
	}

	/**
	 * The payload is ignored; the user data is reloaded with UserBean.instance(this) and only the
	 * photo row is redrawn, in the same way as the end of setting().
	 */
	@Subscriber(tag = "EVENT_BUS_ADD_PERFECTPHOTO")
	public void perfect(String list) {
		userBean = UserBean.instance(this);
		if (userBean.data.user_wonderful.size() > 0) {
			rlPhoto.setVisibility(View.VISIBLE);
			HttpMethodUtil.showImage(img_taolun,
					userBean.data.user_wonderful.get(0).getWonderful_image());
			tvTao.setText(userBean.data.user_wonderful.get(0).wonderful_desc);
		} else {
			rlPhoto.setVisibility(View.GONE);
		}
	}

	@Subscriber(tag = "EVENT_BUS_ADD_TRAINS")
	public void trains(String list) {
		tv_souke.setText(list);
	}

	@Subscriber(tag = "EVENT_BUS_ADDNAME")
	public void name(String list) {
		tv_name.setText(list);
	}

	@Subscriber(tag = "EVENT_BUS_ADD_PRO_PEIXUNCITY")
	public void city(String list) {
		tv_city.setText(list);
	}

	@Subscriber(tag = "EVENT_BUS_ADDPHONE")
	public void phone(String list) {
		tv_phone.setText(list);
	}

	@Subscriber(tag = "EVENT_BUS_ADDCALL")
	public void call(String list) {
		tv_call.setText(list);
	}

	@Subscriber(tag = "EVENT_BUS_ADDDANWEI")
	public void danwei(String list) {
		tv_danwei.setText(list);
	}

	@Subscriber(tag = "EVENT_BUS_ADDYOUXIANG")
	public void youxiang(String list) {
		tv_youxiang.setText(list);
	}

	@Subscriber(tag = "EVENT_BUS_ADDZHIWU")
	public void zhiwu(String list) {
		tv_job.setText(list);
	}

	@Subscriber(tag = "EVENT_BUS_ADDXIANGMU")
	public void product(String list) {
		tv_xiangmu.setText(list);
	}

	/**
	 * 隐私设置变更的 Subscriber
	 */
	@Subscriber(tag = "EVENT_BUS_PRIVARE")
	public void privateSet(String list) {
		// "0" and "1" give the restricted labels; any other string means fully public.
		if (list.equals("0")) {
			tvPrivate.setText("不公开");
		} else if (list.equals("1")) {
			tvPrivate.setText("仅对好友公开");
		} else {
			tvPrivate.setText("完全公开");
		}
	}

	/**
	 * 设置弹出窗体详细信息
	 * 
	 * @param contentView
	 *            弹出窗体的内容
	 */
	private void setPopupWindow(View contentView) {
		// The popup is one third of the screen width and 130 dp high, e.g. a 1080 px wide screen
		// gives 360 px; it is focusable and dismisses on outside touches.
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int width = windowManager.getDefaultDisplay().getWidth();
		windowManager.getDefaultDisplay().getHeight();
		popupWindow = new PopupWindow(contentView, width / 3,
				ViewTool.dp2px(this, 130), true);
		popupWindow.setTouchable(true);
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Log.i("PopupTouch", "onTouch : ");
				return false;
				// 这里如果返回true的话，touch事件将被拦截，拦截后 PopupWindow的onTouchEvent
				// 不被调用，这样点击外部区域无法dismiss
			}
		});
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable()); // 要为popWindow设置一个背景才有效
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// Undoes the 0.5 alpha set when the menu was shown, whichever way the popup
				// closes.
				ViewTool.backgroundAlpha(MyProCentetActivity.this, 1);

			}
		});

	}

	/**
	 * Same setup as setPopupWindow, but 120 dp high and without logging touches.
	 */
	private void setPopupHeadWindow(View contentView) {
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int width = windowManager.getDefaultDisplay().getWidth();
		windowManager.getDefaultDisplay().getHeight();
		popupWindow_head = new PopupWindow(contentView, width / 3,
				ViewTool.dp2px(this, 120), true);
		popupWindow_head.setTouchable(true);
		popupWindow_head.setTouchInterceptor(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
				// 这里如果返回true的话，touch事件将被拦截，拦截后 PopupWindow的onTouchEvent
				// 不被调用，这样点击外部区域无法dismiss
			}
		});
		popupWindow_head.setFocusable(true);
		popupWindow_head.setOutsideTouchable(true);
		popupWindow_head.setBackgroundDrawable(new BitmapDrawable()); // 要为popWindow设置一个背景才有效
		popupWindow_head.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				ViewTool.backgroundAlpha(MyProCentetActivity.this, 1);

			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, so a cancelled camera or selector leaves the
		// portrait unchanged.
		if ((Activity.RESULT_OK != resultCode)) {
			return;
		}
		if (requestCode == ACTION_TAKE_PHOTO) {
			// The camera result carries no path, since the output file was given up front, so the
			// path is recomputed with the same FileUtils call used when launching.
			String srcPath = FileUtils
					.getTakePhotoPath("PXK");
			savePhoto(srcPath);
		} else if (requestCode == GET_IMG) {// 从本地相册获取图片
			Bitmap bp = null;
			// The picked image is decoded, then written to the photo cache under a name like
			// "img_<millis>.jpg", and that file is uploaded; a null bitmap skips everything.
			bp = BitmapUtil.getBitmapByIMG(this, data, PathUtil
					.getPhoToCachePic() + File.separator);
			if (bp != null) {
				String name = "img_" + System.currentTimeMillis() + ".jpg";
				File file = BitmapUtil.save_BitmapToFile(bp,
						PathUtil.getPhoToCachePic(), name);
				savePhoto(file.getPath());
			}
		} else if (requestCode == ACTION_CHOOSE_PHOTO) {// 从相册选择器获取图片
			// The selector returns its picks as a serializable list of PhotoModel under the
			// "photos" key; a single pick is uploaded from its original path.
			if (null != data && null != data.getExtras()) {
				ArrayList<PhotoModel> photos = (ArrayList<PhotoModel>) data
						.getExtras().getSerializable("photos");
				if (photos != null && !photos.isEmpty()) {
					if (photos.size() > 1) {
						for (PhotoModel p : photos) {
						}
					} else {
						savePhoto(photos.get(0).getOriginalPath());
					}
				}

			}
		}
	}

	/**
	 * BitmapUtil.checkLength returns a path to display, or null, in which case nothing is shown or
	 * uploaded. The preview uses the returned path, while the upload sends the original srcPath
	 * file.
	 */
	private void savePhoto(String s) {
		String srcPath = s;
		// 判断返回的照片是否是大图
		String realPath = BitmapUtil.checkLength(srcPath, "PXK");
		if (realPath != null) {
			String filessPath = "file://" + realPath;
			HttpMethodUtil.showLocalImage(img_head, filessPath);
			// 成功处理
			File portrait = new File(srcPath);
			savePortrait(portrait);

		}
	}

	private void savePortrait(File portrait) {
		// Posts the token and the image file to editPortrait, with a loading dialog passed to
		// HttpMethodUtil.
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", userBean.data.token);
		params.addBodyParameter("portrait", portrait);
		Dialog progressDialog = DialogUtil.loadingDialog(this,
				getString(R.string.waiting_load), true);
		new HttpMethodUtil(this, "?s=/User/editPortrait", params, progressDialog,
				new HttpMethodUtil.DataCallBack() {

					@Override
					public void returnMessage(String message) {
						try {
							// On success the reply's data.portrait becomes the user's portrait,
							// saveUser persists it, and EVENT_BUS_ADD_PRO_PROTRI is posted with an
							// empty payload; a JSON error is only printed and leaves userBean
							// unchanged.
							JSONObject json = new JSONObject(message);
							JSONObject json2 = json.getJSONObject("data");
							String head = json2.getString("portrait");

							userBean.data.setPortrait(head);
							saveUser();
							EventBus.getDefault().post("",
									"EVENT_BUS_ADD_PRO_PROTRI");

						} catch (JSONException e) {
							e.printStackTrace();
						}

					}

					// Failure does nothing; img_head keeps the local preview already set in
					// savePhoto.
					@Override
					public void fail(boolean fail) {

					}
				});
	}

	/**
	 * Posts the token and uid to getClassListByUid and parses the reply with Gson into Classlist.
	 */
	private void getClassListByUid(String uid) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", userBean.data.token);
		params.addBodyParameter("uid", uid);
		Dialog progressDialog = DialogUtil.loadingDialog(this,
				getString(R.string.waiting_load), true);
		new HttpMethodUtil(this, "?s=/Product/getClassListByUid", params,
				progressDialog, new HttpMethodUtil.DataCallBack() {

					@Override
					public void returnMessage(String message) {
						Classlist ds = new Gson().fromJson(message,
								Classlist.class);

						// Names are appended to the current classlist_study, which starts empty,
						// e.g. "X" and "Y" give "X,Y"; the view is set even when the list is
						// empty.
						if (ds.data.study.size() > 0) {
							for (int i = 0; i < ds.data.study.size(); i++) {
								classlist_study = classlist_study
										+ ds.data.study.get(i).name + ",";
							}
							classlist_study = classlist_study.substring(0,
									classlist_study.length() - 1);
						}
						tv_xiangmu.setText(classlist_study);
					}

					@Override
					public void fail(boolean fail) {
					}
				});
	}
}
