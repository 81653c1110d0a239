/*
 * Provides the shared base for the app's fragment screens: onCreate loads the user, database,
 * cache and app-wide helpers, applies window features and registers with EventBus, and onDestroy
 * unregisters. Subclasses set their layout after super.onCreate, call initHeaderBar to route
 * title-bar clicks to onClick, and override onClick and initWidget. EventBus tags drive behavior
 * across screens: a re-login prompt, a version-update prompt, a user reload, and two tags that
 * close the screen, one of which also stops the chat services. The back key and the exit tag both
 * close through finish, which adds a closing animation.
 */
package com.beltevan.peixunku.view;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.common.InitAppliction;
import com.beltevan.peixunku.tools.ACache;
import com.beltevan.peixunku.tools.AlertDialog2;
import com.beltevan.peixunku.tools.AnimationUtil;
import com.beltevan.peixunku.tools.CustomToast;
import com.beltevan.peixunku.tools.Logger;
import com.beltevan.peixunku.tools.SystemUtil;
import com.beltevan.peixunku.tools.ViewTool;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.beltevan.peixunku.view.chat.PollingUtil;
import com.beltevan.peixunku.view.chat.WebSocketService;
import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Activity基类
 * 
 */
public class BaseFragmentActivity extends FragmentActivity implements
		View.OnClickListener {
	private static final String TAG = "BaseActivity";
	/**
	 * 常见配置
	 *
	 */

	private InitAppliction initAppliction;
	/**
	 * 图片加载的options配置
	 */
	public DisplayImageOptions options;
	/**
	 * gson解析
	 */
	public Gson gson;
	/**
	 * 登录后的用户配置
	 */
	public SharedPreferences user_share;
	/**
	 * 基础情况配置
	 */
	public SharedPreferences base_share;
	/**
	 *数据库操作
	 */
	public DbUtils db;
	/**
	 * DialogUtil
	 */
	private Dialog dialog;
	/** 重新登录提示框 */
	private AlertDialog2 alertDialog2;
	/** 图片存储路径 */
	private String PHOTO_PATH;
	/**
	 * 用户登录配置
	 */
	protected UserBean userBean;
	/**点击事件，由子类重写处理*/
	@Override
	public void onClick(View v) {
		// The switch is empty so subclasses can override onClick, call super, and switch on their
		// own ids, including the title-bar ids wired in initHeaderBar.
		switch (v.getId()) {
		
		default:
			break;
		}

	}
	/**
	 * Per-activity cache set in onCreate; saveUser stores the user JSON here under the key "user".
	 */
	protected ACache mCache;
	 
	/** 是否全屏 */
	private boolean isFullparent;

	/**
	 * 初始化控件，供子类重写
	 */

	public void initWidget() {

	}

	public void afterinitWidget() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userBean=UserBean.instance(this);
		db = DbUtils.create(this);
		// Runs before any subclass calls setContentView, which requestWindowFeature requires;
		// fullscreen is applied only when the flag is true.
		isFullparent(isFullparent);
		// Registration is undone in onDestroy; between the two calls, this instance receives every
		// tagged event handled below.
		EventBus.getDefault().register(this);
		mCache = ACache.get(this);
		initBase();
	}
	protected void showToast(String content) {
    	try {
    		// Null and empty strings are skipped so no blank toast appears; any exception from the
    		// toast is printed rather than thrown.
    		if (content != null && !content.equals("")) {
    			CustomToast.makeText(this, content, Toast.LENGTH_SHORT)
    					.show();
    		}
    		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Subscriber(tag = "EVENT_BUS_UPDATEUSER")
	public void USERREFRESH(String list){
		// The payload is ignored; the event only reloads the user through UserBean.instance.
		userBean=UserBean.instance(this);
	}
     
	protected void showToast(int content) {
		// Takes a string resource id; unlike the String overload, it has no empty check and no
		// exception catch.
		CustomToast.makeText(this, content, Toast.LENGTH_SHORT)
				.show();
	}
	/** 是否全屏 */
	public void isFullparent(boolean isFullparent) {
		if (isFullparent) { 	
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
					WindowManager.LayoutParams.FLAG_FULLSCREEN);  
			}
		// onCreate always calls this method, so no screen built on this class has a title bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	private void initBase() {
		// Options, Gson and both preference files come from the application-wide InitAppliction
		// instance, so every screen uses the same objects.
		initAppliction = InitAppliction.getInstance();
		options = initAppliction.getOptions();
		gson = initAppliction.getGson();
		user_share = initAppliction.getUser_share();
		base_share =initAppliction.getBase_share();
		// The trailing separator lets callers append a file name directly, e.g. a pictures
		// directory "dir/Pictures" becomes "dir/Pictures/".
		PHOTO_PATH=getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath()+File.separator;
	}
	
	/**
	 * 初始化标题栏，图片资源为-1或右侧文字为空时隐藏对应按钮
	 */
	public void initHeaderBar(String text, int leftId, int righterbutton,
			String ringht) {
		TextView tv = (TextView) findViewById(R.id.bar_title);
		ImageButton iv_left = (ImageButton) findViewById(R.id.bar_left_button);
		TextView btn_right = (TextView) findViewById(R.id.bar_right_button);
		ImageButton iv_right = (ImageButton) findViewById(R.id.bar_right_ivbutton2);
		// -1 means no image; any other value is used as a drawable id. Each visible button sends
		// its clicks to this activity's onClick.
		if (righterbutton==-1) {
			iv_right.setVisibility(View.GONE);
		} else {
			iv_right.setImageResource(righterbutton);
			iv_right.setOnClickListener(this);
		}
		// The == null test runs before equals, so a null label hides the button without throwing;
		// ForgetPwdActivity passes null and gets no right-hand text.
		if (ringht == "" || ringht == null||ringht.equals("")||ringht.equals(null)) {
			btn_right.setVisibility(View.GONE);
		} else {
			btn_right.setVisibility(View.VISIBLE);
			btn_right.setText(ringht);
			btn_right.setOnClickListener(this);
		}
		if (leftId == -1) {
			iv_left.setVisibility(View.GONE);
		} else {
			iv_left.setVisibility(View.VISIBLE);
			iv_left.setImageResource(leftId);
			iv_left.setOnClickListener(this);
		}
		tv.setText(text);
	}
	/**
	 *提示重新登录
	 */
	@Subscriber(tag = "EVENT_BUS_NODIALOG")
	private void showDialog(String txt) {
		// Dismisses any earlier prompt first, so repeated events leave at most one re-login dialog
		// tracked in the field.
		if (alertDialog2 != null) {
			alertDialog2.dismiss();
			alertDialog2 = null;
		}
		View newPlanDialog = LayoutInflater.from(this).inflate(
				R.layout.item_caogao, null);
		TextView tv_cancel = (TextView) newPlanDialog
				.findViewById(R.id.tv_cancel);
		TextView tv_content = (TextView) newPlanDialog.findViewById(R.id.tv_content);
		tv_content.setText(R.string.login_again);
		TextView tv_sure = (TextView) newPlanDialog.findViewById(R.id.tv_sure);
		
		alertDialog2 = new AlertDialog2(this).builder(-2).setCancelable(true)
				.setView(newPlanDialog);
		alertDialog2.show();
		tv_sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog2.dismiss();
				// Posting EVENT_BUS_FINISH makes every registered activity, this one included, run
				// xiangmu, which stops the chat services and finishes; the login screen is then
				// started.
				EventBus.getDefault().post("","EVENT_BUS_FINISH");
				startActivity(new Intent(BaseFragmentActivity.this,LoginActivity.class));
			
			}
		});
		tv_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog2.dismiss();
			}
		});
	}
	@Override
	public void finish() {
	 	 super.finish();
		// The exit animation resources are passed after super.finish(), so every close that goes
		// through finish uses them, including the back key and the exit events.
		AnimationUtil.finishAnimation(this,R.anim.keep,R.anim.abc_popup_exit);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.i(TAG, getClass().getSimpleName() + "-------------onDestroy");
		// Without this, EventBus would keep delivering events to this destroyed instance.
		EventBus.getDefault().unregister(this);

	}
	/**
	 * 隐藏键盘
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// Only a fresh press is checked, and SystemUtil decides whether the keyboard should be
		// hidden for the focused view. The event is always passed on to super afterwards.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (SystemUtil.isShouldHideInput(v, ev)) {
				SystemUtil.hideSoftInput(v.getWindowToken(),
						getApplicationContext());
			}
		}
		return super.dispatchTouchEvent(ev);
	}
	/**
	 * 返回键关闭页面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Returning true consumes the back key, so the default handling is skipped and the
			// close goes through this class's finish and its animation.
			finish();
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}
	/**
	 *收到退出事件时关闭页面
	 */
	@Subscriber(tag = "exit")
	public void csuicideMyself(String msg) {
		Logger.i(TAG, getClass().getSimpleName() + "--------csuicideMyself");
		finish();
	}
	public Dialog getDialog() {
		return dialog;
	}
	public void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}
	public String getPHOTO_PATH() {
		return PHOTO_PATH;
	}
	public void setPHOTO_PATH(String pHOTO_PATH) {
		PHOTO_PATH = pHOTO_PATH;
	}
	/**
	 * 对EditText文本进行判断
	 */
	public boolean isEmpty(EditText editText){
		// TextUtils.isEmpty treats null and zero-length text as empty; whitespace-only text does
		// not count as empty.
		return TextUtils.isEmpty(editText.getText());
	}/**
	 * 对String文本进行判断,null也算...
	 */
	public boolean isEmpty(String data){
		return TextUtils.isEmpty(data);
	}
	 
	/**
	 * 设置按下时的透明效果
	 */
	public void setTouch(View view) {
		view.setOnTouchListener(new ViewTool.OnTouchListener_view_transparency());
	}
	/**
	 *保存用户信息
	 */
	public void saveUser() {
		// Uses a new Gson rather than the shared gson field. The old entry is removed before the
		// fresh JSON is stored under "user", the same key LoginActivity writes.
		String user = new Gson().toJson(userBean);
		mCache.remove("user");
		mCache.put("user", user);  
	}
	/**
	 * 停止聊天服务并关闭页面
	 */
	@Subscriber(tag = "EVENT_BUS_FINISH")
	public void xiangmu(String list) {
		// Both the polling schedule for WebSocketService and the service itself are stopped before
		// finish() runs.
		PollingUtil.stopPollingService(this, WebSocketService.class,
				"com.beltevan.chat.polling");
		stopService(new Intent(this, WebSocketService.class));
		finish();
	}
	/**
	 *更新版本提示
	 */
	@Subscriber(tag = "EVENT_BUS_UPDATE_VERSION")
	private void showUpadateDialog(final String url) {
		View newPlanDialog = LayoutInflater.from(this).inflate(
				R.layout.item_caogao, null);
		TextView tv_cancel = (TextView) newPlanDialog
				.findViewById(R.id.tv_cancel);
		TextView tv_content = (TextView) newPlanDialog.findViewById(R.id.tv_content);
		tv_content.setText(R.string.update_version);
		TextView tv_sure = (TextView) newPlanDialog.findViewById(R.id.tv_sure);
		// This local variable shadows the alertDialog2 field, so the update prompt is separate
		// from the re-login prompt, and showDialog does not dismiss it.
		final AlertDialog2 alertDialog2 = new AlertDialog2(this);
		alertDialog2.builder(-2).setCancelable(true)
				.setView(newPlanDialog).show();
		tv_sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			 
				// Opens the URL carried by the event payload, then closes the prompt.
				SystemUtil.loadbrowser(BaseFragmentActivity.this, url);
				alertDialog2.dismiss();
			}
		});
		tv_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog2.dismiss();
			}
		});
	}
}
