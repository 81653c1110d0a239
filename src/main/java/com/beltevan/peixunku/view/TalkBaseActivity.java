/*
 * Shared base for activities. onCreate applies the window setup, registers the activity with
 * EventBus and loads the cache, the current user and application-wide resources; onDestroy
 * unregisters it again. Because requestWindowFeature must run before any content is added,
 * subclasses have to call super.onCreate before setContentView. While registered, the activity
 * reacts to tagged events: it shows a re-login or update dialog, reloads the user, finishes
 * itself, or stops the push, polling and WebSocket services before finishing. Subclasses also get
 * a header bar whose back button finishes, toast and emptiness helpers, saveUser for caching the
 * user as JSON, and keyboard hiding on touch-down.
 */
package com.beltevan.peixunku.view;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.common.InitAppliction;
import com.beltevan.peixunku.tools.ACache;
import com.beltevan.peixunku.tools.AlertDialog2;
import com.beltevan.peixunku.tools.CustomToast;
import com.beltevan.peixunku.tools.Logger;
import com.beltevan.peixunku.tools.SystemUtil;
import com.beltevan.peixunku.tools.ViewTool;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.beltevan.peixunku.view.chat.PollingUtil;
import com.beltevan.peixunku.view.chat.WebSocketService;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class TalkBaseActivity extends FragmentActivity implements View.OnClickListener {
	private static final String TAG = "BaseActivity";
    public SharedPreferences user_share;//用户信息及视图配置信息
    public SharedPreferences base_share;//基本信息及必有配置资源
    public Gson gson;
    public DisplayImageOptions options;
    protected UserBean userBean;
    protected ACache mCache;
    /**
     * Defaults to false; onCreate reads it once to decide whether to request fullscreen.
     */
    private boolean isFullparent;//是否是全屏
    private Dialog dialog;
	/**
	 * The fullscreen flag is added only when flag is true, but the title bar is removed in every
	 * case; calling this after content is set makes requestWindowFeature throw.
	 */
	public void isFullparent(boolean flag) {
		if (flag) {
			// 全屏(必须放在setContentView之前)
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// 去除标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//当前activity是否全屏
		isFullparent(isFullparent);
		// Registration lets the @Subscriber methods below receive tagged posts; onDestroy
		// unregisters so a destroyed activity gets no more events.
		EventBus.getDefault().register(this);
		//初始化ACache
		mCache = ACache.get(this);
		//初始化当前用户数据
		userBean = UserBean.instance(this);
		//初始化基本信息
		initBase();
	}

	/**
	 *
	 * 功能描述:初始化基本信息及配置信息
	 */
	private void initBase() {
        // Copies the image options, Gson and both preferences from the application singleton, then
        // sets PHOTO_PATH to the app-specific external pictures directory with a trailing
        // separator.
        initAppliction = InitAppliction.getInstance();
        options = initAppliction.getOptions();
        gson = initAppliction.getGson();
        user_share=initAppliction.getUser_share();
        base_share=initAppliction.getBase_share();

        PHOTO_PATH=getExternalFilesDir(Environment.
                DIRECTORY_PICTURES).getPath()+File.separator;
	}

	/**
	 * Needs a content view holding bar_title and bar_left_button; the left button's clicks go to
	 * onClick, which finishes the activity.
	 */
	public void initHeaderBar(String titleName, int left_iconId) {
		TextView tv = (TextView) findViewById(R.id.bar_title);
		ImageView iv_left = (ImageView) findViewById(R.id.bar_left_button);
		tv.setText(titleName);
        iv_left.setImageResource(left_iconId);
        iv_left.setOnClickListener(this);
	}

    public void initWidget() {
    }
    public void afterinitWidget(){

    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here, so subclasses that override onClick must call
        // super to keep it.
        switch (v.getId()) {
            case R.id.bar_left_button://返回键
                finish();
                break;
        }
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.i(TAG, getClass().getSimpleName() + "-------------onDestroy");
		EventBus.getDefault().unregister(this);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only touch-down is inspected; when SystemUtil.isShouldHideInput agrees, the keyboard is
		// hidden using the focused view's window token, and the event is always passed on to the
		// normal dispatch.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (SystemUtil.isShouldHideInput(v, ev)) {
				SystemUtil.hideSoftInput(v.getWindowToken(), getApplicationContext());
			}
		}
		return super.dispatchTouchEvent(ev);
	}
    /**
     *
     * 功能描述:请重新登录
     */
    @Subscriber(tag = "EVENT_BUS_NODIALOG")
    private void showDialog() {
        // Dismisses any re-login dialog still held in the field so repeated events leave only one
        // open.
        if (alertDialog2 != null) {
            alertDialog2.dismiss();
            alertDialog2 = null;
        }
        View newPlanDialog = LayoutInflater.from(this).inflate(R.layout.
                item_caogao, null);
        TextView tv_cancel = (TextView) newPlanDialog.
                findViewById(R.id.tv_cancel);
        TextView tv_message = (TextView) newPlanDialog.
                findViewById(R.id.tv_content);
        tv_message.setText(R.string.login_again);
        TextView tv_sure = (TextView) newPlanDialog.
                findViewById(R.id.tv_sure);
        alertDialog2 = new AlertDialog2(this).builder(-2).
                setCancelable(true).setView(newPlanDialog);
        alertDialog2.show();


        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
                // Posting EVENT_BUS_FINISH reaches each registered activity's handler, this one
                // included, which stops the services and finishes it; LoginActivity is started
                // afterward.
                EventBus.getDefault().post("", "EVENT_BUS_FINISH");
                startActivity(new Intent(TalkBaseActivity.this, LoginActivity.class));
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });
    }

    /**
	 * 
	 * 功能描述:退出当前activity
	 */
	@Subscriber(tag = "exit")
	public void csuicideMyself(String str) {
		Logger.i(TAG, getClass().getSimpleName() + "--------csuicideMyself");
		this.finish();
	}
	public Dialog getDialog() {
		return dialog;
	}

	public void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Re-login dialog shared between showDialog and its button listeners; the update dialog uses a
	 * local instance instead.
	 */
	private AlertDialog2 alertDialog2;
	/**
	 * Set in initBase; it ends with a separator, so file names can be appended directly.
	 */
	private String PHOTO_PATH;

	public String getPHOTO_PATH() {
		return PHOTO_PATH;
	}

	public void setPHOTO_PATH(String PHOTO_PATH) {
		this.PHOTO_PATH = PHOTO_PATH;
	}

    private InitAppliction initAppliction;

    /**
     * 功能描述:短时显示toast
     */
    protected void showToast(String str) {
        try {
            // Null and empty strings show nothing, and any exception from building the toast is
            // printed and swallowed.
            if ((str != null) && (!str.equals(""))) {
                CustomToast.makeText(this, str, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showToast(int str) {
        CustomToast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }


    /**
     * 功能描述:判断EditText是否为空
     */
    public boolean isEmpty(EditText et) {
        // True for null or zero-length text; text made only of spaces counts as not empty.
        return TextUtils.isEmpty(et.getText());

    }

    /**
     * 功能描述:判断TextView是否为空
     */
    public boolean isEmpty(TextView et) {
        return TextUtils.isEmpty(et.getText());

    }

    /**
     * 功能描述:判断String是否为空
     */
    public boolean isEmpty(String et) {
        return TextUtils.isEmpty(et);

    }

    public void setTouch(View iv) {
        iv.setOnTouchListener(new ViewTool.OnTouchListener_view_transparency());
    }
    /**
     * 保存personBean
     */
    public void saveUser() {
        // Serializes the current userBean to JSON and replaces the cache's "user" entry, removing
        // the old value before putting the new one.
        Gson gson = new Gson();
        String userJson = gson.toJson(userBean);
        mCache.remove("user");
        mCache.put("user", userJson);
    }

    @Subscriber(tag = "EVENT_BUS_UPDATEUSER")
    public void USERREFRESH(String str) {
        // Reloads userBean from UserBean.instance so this activity sees the updated user.
        userBean = UserBean.instance(this);
    }
    /**
     * Stops the push service, the polling service registered under the given action and the
     * WebSocket service, then finishes. Each registered activity handles this tag, so a single
     * post closes all of them.
     */
    @Subscriber(tag = "EVENT_BUS_FINISH")
    public void xiangmu(String str) {
         PushManager.getInstance().stopService(getApplicationContext());
         PollingUtil.stopPollingService(this, WebSocketService.class, "com.beltevan.chat.polling");
         stopService(new Intent(this, WebSocketService.class));
         finish();
    }
	/**
	 *
	 * 功能描述:检查更新
	 * 
	 * @param url
	 */
	@Subscriber(tag = "EVENT_BUS_UPDATE_VERSION")
	private void showUpadateDialog(final String url) {
		// The url comes from the event payload. Confirming opens it in a browser through
		// SystemUtil.loadbrowser and then dismisses, while cancelling only dismisses. The dialog
		// is a local final, so the listeners can reach it without touching the alertDialog2 field.
		View newPlanDialog = LayoutInflater.from(this).inflate(R.layout.item_caogao, null);
		TextView tv_cancel = (TextView) newPlanDialog.findViewById(R.id.tv_cancel);
		TextView tv_message = (TextView) newPlanDialog.findViewById(R.id.tv_content);
		tv_message.setText(R.string.update_version);
		TextView tv_sure = (TextView) newPlanDialog.findViewById(R.id.tv_sure);
		final AlertDialog2 alertDialog2 = new AlertDialog2(this);
		alertDialog2.builder(-2).setCancelable(true).setView(newPlanDialog).show();

		tv_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SystemUtil.loadbrowser(TalkBaseActivity.this, url);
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
