/*
 * Serves as a base FragmentActivity: on creation it loads the user bean, the cache and shared
 * helpers from the application object, and registers with EventBus. The registration lets tagged
 * events refresh the user, prompt a fresh login, close every subscribed activity, finish on
 * "exit", or offer an update. It unregisters in onDestroy. It also provides header bar setup,
 * toast helpers, hiding the keyboard on outside touches, and finishing on the back key with an
 * exit animation.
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

public class MsgBaseFragmentActivity extends 	FragmentActivity implements View.OnClickListener{
	private static final String TAG = "BaseActivity";
	/**
	 * Passed to isFullparent in onCreate; with its default false, the window keeps the status bar
	 * and only loses the title bar.
	 */
	private boolean isFullparent;
	public SharedPreferences user_share ;
	
	private AlertDialog2 alertDialog2;

	
	
	public SharedPreferences base_share;
	public DisplayImageOptions options ;
	public Gson gson;
	
	private Dialog dialog;
	private String PHOTO_PATH;
    public DbUtils db;
	protected UserBean userBean;
    protected ACache mCache;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	userBean = UserBean.instance(this);
    	db = DbUtils.create(this);
    	isFullparent(isFullparent);
    	// Registration is what lets the @Subscriber methods below receive events; onDestroy
    	// removes it.
    	EventBus.getDefault().register( this );
        mCache = ACache.get( this); // 该类获取自己定义缓存
        initBase();
    }
    
	/**
	 * Null or empty text shows nothing, and any exception from the toast is caught and printed.
	 */
	protected void showToast(String content) {
		try {
			if ( content != null && !content.equals("") ) {
				CustomToast.makeText(this, content, 0).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The event's payload is ignored; the user is simply reloaded from UserBean.instance.
	 */
	@Subscriber(tag = "EVENT_BUS_UPDATEUSER")
	public void USERREFRESH(String list){
    	userBean = UserBean.instance(this);
	}
	protected void showToast(int content) {
		CustomToast.makeText(this, content , 0).show();
	}

	public void isFullparent(boolean isFullparent) {
		if ( isFullparent ) {
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// 去掉标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	private  InitAppliction initAppliction;
	private void initBase() {
		initAppliction = InitAppliction.getInstance();
		options = initAppliction.getOptions();
		gson = initAppliction.getGson();
		user_share = initAppliction.getUser_share();
		base_share = initAppliction.getBase_share();

		// The path ends with a separator, so callers can append a file name directly.
		PHOTO_PATH = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + File.separator; 
		
	}
	
	/**
	 * Passing -1 for leftId or righterbutton hides that icon button, and a null or empty right
	 * text hides the text button. Visible buttons send clicks to this activity's onClick. For
	 * example, initHeaderBar(title, -1, -1, null) shows only the title.
	 */
	public void initHeaderBar(String text , int leftId , int righterbutton , String ringht)
	{
		TextView tv = (TextView) findViewById( R.id.bar_title );
		ImageButton iv_left = (ImageButton) findViewById( R.id.bar_left_button );
		TextView btn_right = (TextView) findViewById( R.id.bar_right_button );
		ImageButton iv_right = (ImageButton) findViewById( R.id.bar_right_ivbutton2);
		if(righterbutton == -1){
			iv_right.setVisibility(View.GONE);
		}else{
			iv_right.setImageResource(righterbutton);
			iv_right.setOnClickListener(this);
		}
		if((ringht == "") ||(ringht==null)||(ringht.equals("")) ||(ringht.equals(null)) ){
			btn_right.setVisibility(View.GONE);
		}else{
			btn_right.setVisibility(View.VISIBLE);
			btn_right.setText(ringht);
			btn_right.setOnClickListener(this);
		}
		if(leftId == -1){
			iv_left.setVisibility(View.GONE);
		}else{
			iv_left.setVisibility(View.VISIBLE);
	        iv_left.setImageResource(leftId);
	        iv_left.setOnClickListener(this);
		}
        tv.setText(text);
	}
	
	public void initWidget() {
		
	}
	
	
	public void afterinitWidget() {
		
	}

	/**
	 * Does nothing here; subclasses override it to react to the header buttons.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
	

    /**
     * Dismisses any earlier prompt so only one is open, then offers a fresh login with fixed text,
     * ignoring the event payload. Confirming posts EVENT_BUS_FINISH, which every registered
     * activity, this one included, handles by finishing; it then opens LoginActivity.
     */
    @Subscriber( tag = "EVENT_BUS_NODIALOG" )
    private void showDialog(String txt){
        if(alertDialog2!=null) {
            alertDialog2.dismiss();
            alertDialog2=null;
        }
        //根据id在布局中找到控件对象
        View newPlanDialog = LayoutInflater.from(this)
                .inflate(R.layout.item_caogao, null);
        //取消
        final TextView tv_cancel = (TextView) newPlanDialog.findViewById(R.id.tv_cancel);
        TextView tv_content = (TextView) newPlanDialog.findViewById(R.id.tv_content);
        tv_content.setText(R.string.login_again);
        //确定
        final TextView tv_sure = (TextView) newPlanDialog.findViewById(R.id.tv_sure);
        alertDialog2 = new AlertDialog2(this).builder(-2).setCancelable(true)
                .setView(newPlanDialog);
        alertDialog2.show();

        tv_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();

                EventBus.getDefault().post("", "EVENT_BUS_FINISH");//关闭所有Activity
                startActivity(new Intent(MsgBaseFragmentActivity.this, LoginActivity.class));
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
		
		// The exit animation is applied after super.finish, using the keep and popup-exit
		// animation resources.
		AnimationUtil.finishAnimation(this,
				R.anim.keep, R.anim.abc_popup_exit);
	}

    @Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.i(TAG, this.getClass().getSimpleName()+"-------------onDestroy");
		EventBus.getDefault().unregister( this );
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN is checked, and SystemUtil decides whether the touch falls outside the
		// focused input. The event is always passed on to the normal dispatch afterwards.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (SystemUtil.isShouldHideInput(v, ev)) {
				SystemUtil.hideSoftInput(v.getWindowToken(), getApplicationContext());
			}
		}
		return super.dispatchTouchEvent(ev);
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity and reports the key as handled; every other key is left to
		// the superclass.
		boolean flag = true;
		switch (keyCode) {
			
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
			
		default:
			flag = super.onKeyDown(keyCode, event);
			break;
		}
		return flag;
	}
	
	@Subscriber( tag = "exit" )
	public void csuicideMyself(String msg)
	{
		Logger.i(TAG, this.getClass().getSimpleName()+"--------csuicideMyself");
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



	public boolean isEmpty(EditText editText){
		return TextUtils.isEmpty(editText.getText());
	}
	/**
	 * TextUtils.isEmpty is true for both null and a zero-length string.
	 */
	public boolean isEmpty(String data){
		return TextUtils.isEmpty(data);
	}

	public void setTouch(View view){
		view.setOnTouchListener(new ViewTool.OnTouchListener_view_transparency());
	}

	/**
	 * Replaces the cached "user" entry with the current userBean serialised to JSON.
	 */
	public void  saveUser(){
		String user = new Gson().toJson(userBean);
		mCache.remove("user");
		mCache.put("user", user);
	}
	@Subscriber( tag = "EVENT_BUS_FINISH" )
	public void xiangmu(String list){
		// Stops the polling started with the same action string, then the service itself, before
		// this activity finishes.
		PollingUtil.stopPollingService(this, WebSocketService.class, "com.beltevan.chat.polling");
		stopService(new Intent(this, WebSocketService.class));
		finish();
	}

	@Subscriber(tag = "EVENT_BUS_UPDATE_VERSION")
	private void showUpadateDialog(final String url) {
		View newPlanDialog = LayoutInflater.from(this)
				.inflate(R.layout.item_caogao, null);
		//取消
		final TextView tv_cancel = (TextView) newPlanDialog.findViewById(R.id.tv_cancel);
		TextView tv_content = (TextView) newPlanDialog.findViewById(R.id.tv_content);
		tv_content.setText(R.string.update_version);
		//确定
		final TextView tv_sure = (TextView) newPlanDialog.findViewById(R.id.tv_sure);
		final AlertDialog2 alertDialog2 = new AlertDialog2(this);
		alertDialog2.builder(-2).setCancelable(true)
		.setView(newPlanDialog).show();

		tv_sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SystemUtil.loadbrowser(MsgBaseFragmentActivity.this, url);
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
