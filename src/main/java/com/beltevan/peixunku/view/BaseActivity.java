/*
 * Base activity for the app's screens. onCreate sets up the window, registers with EventBus, loads
 * the cache and the current UserBean, and pulls shared Gson, image options and preferences from
 * the InitAppliction singleton. Tagged EventBus posts then drive app-wide behavior in every
 * registered activity: a re-login prompt, closing, reloading the user, stopping background
 * services and an update prompt. onDestroy unregisters so finished activities stop receiving
 * posts. Touch dispatch also hides the soft keyboard when a press lands where SystemUtil says it
 * should.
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

public class BaseActivity extends FragmentActivity implements View.OnClickListener {
    private final static String TAG = "BaseActivity";
    public Gson gson;
    public SharedPreferences user_share, base_share;
    public DisplayImageOptions options;
    private Dialog dialog;
    private AlertDialog2 alertDialog2;
    private String PHOTO_PATH;
    private InitAppliction initAppliction;
    private boolean isFullparent;
    protected ACache mCache;

    protected UserBean userBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The private isFullparent field is never assigned here, so it is false and only the title
        // bar is removed. Subclasses must call super.onCreate before setContentView, because
        // requestWindowFeature fails once content is added.
        isFullparent(isFullparent);
        // Paired with unregister in onDestroy. Without it, the @Subscriber methods below would
        // never receive posts.
        EventBus.getDefault().register(this);
        mCache = ACache.get(this);
        userBean = UserBean.instance(this);
        initBase();

    }

    /**
     * 设置全屏
     */
    public void isFullparent(boolean isFullparent) {
        if (isFullparent) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        //去标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

    }

    /**
     * 页面初始化时的数据申明
     */
    private void initBase() {
        initAppliction = InitAppliction.getInstance();
        options = initAppliction.getOptions();
        gson = initAppliction.getGson();
        user_share = initAppliction.getUser_share();
        base_share = initAppliction.getBase_share();
        // The stored path ends with a separator, so callers can append a name directly, e.g.
        // ".../Pictures/" + "a.jpg".
        PHOTO_PATH = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + File.separator;


    }


    /**
     * 初始化标题头
     *
     * @param title
     * @param res
     */

    public void initHeaderBar(String title, int res) {
        // Needs a layout that has bar_title and bar_left_button, already set through
        // setContentView.
        TextView tv_title = (TextView) findViewById(R.id.bar_title);
        ImageView im = (ImageView) findViewById(R.id.bar_left_button);

        tv_title.setText(title);
        im.setImageResource(res);
        // Routes the left button to onClick below, which finishes the activity.
        im.setOnClickListener(this);
    }


    /**
     * Empty hook for subclasses to override.
     */
    public void initWidget() {

    }

    /**
     * Empty hook for subclasses to override.
     */
    public void afterinitWidget() {

    }


    @Override
    public void onClick(View v) {
        // Only the header back button is handled here. Subclasses that override onClick should
        // call super to keep that behavior.
        switch (v.getId()) {
            case R.id.bar_left_button:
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
        // Runs only on ACTION_DOWN. The event is still passed on to super either way, so views
        // receive it normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SystemUtil.isShouldHideInput(v, ev)) {
                SystemUtil.hideSoftInput(v.getWindowToken(), getApplicationContext());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Invoked through EventBus for posts tagged EVENT_BUS_NODIALOG. Any earlier prompt held in the
     * field is dismissed first, so each activity shows at most one.
     */
    @Subscriber(tag = "EVENT_BUS_NODIALOG")
    private void showDialog() {
        if (alertDialog2 != null) {
            alertDialog2.dismiss();
            alertDialog2 = null;
        }
        View newPlanDialog = LayoutInflater.from(this).inflate(R.layout.item_caogao, null);
        TextView tv_cancel = (TextView) newPlanDialog.findViewById(R.id.tv_cancel);
        TextView tv_des = (TextView) newPlanDialog.findViewById(R.id.tv_content);
        tv_des.setText(R.string.login_again);
        TextView tv_sure = (TextView) newPlanDialog.findViewById(R.id.tv_sure);
        alertDialog2 = new AlertDialog2(this).builder(-2).setCancelable(true).setView(newPlanDialog);
        alertDialog2.show();
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
                // Every registered BaseActivity, including this one, receives this in xiangmu and
                // finishes. The login screen is then started on top.
                EventBus.getDefault().post("", "EVENT_BUS_FINISH");
                startActivity(new Intent(BaseActivity.this, LoginActivity.class));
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
     * Each registered activity receives an "exit" post and finishes only itself.
     */
    @Subscriber(tag = "exit")
    public void csuicideMyself(String msg) {
        Logger.i(TAG, getClass().getSimpleName() + "--------csuicideMyself");
        this.finish();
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

    public void setPHOTO_PATH(String PHOTO_PATH) {
        this.PHOTO_PATH = PHOTO_PATH;
    }

    /**
     * Null or empty text is skipped, and any exception from building the toast is printed instead
     * of thrown.
     */
    protected void showToast(String content) {
        try {
            if (content != null && !content.equals("")) {

                CustomToast.makeText(this, content, Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void showToast(int content) {
        CustomToast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * An EditText argument picks this overload at compile time; both overloads give the same
     * result.
     */
    public boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText());
    }

    public boolean isEmpty(TextView editText) {
        return TextUtils.isEmpty(editText.getText());
    }

    public boolean isEmpty(String content) {
        return TextUtils.isEmpty(content);
    }

    /**
     * setTouch Alpha为变化的点击。
     */
    public void setTouch(View view) {
        view.setOnTouchListener(new ViewTool.OnTouchListener_view_transparency());
    }

    /**
     * 保存user数据
     */
    public void saveUser() {
        // Serializes the current userBean to JSON under the cache key "user", replacing any
        // earlier entry.
        String user = new Gson().toJson(userBean);
        mCache.remove("user");
        mCache.put("user", user);
    }



    @Subscriber(tag = "EVENT_BUS_UPDATEUSER")
    public void USERREFRESH(String list) {
        // Reloads the user so later reads see data saved elsewhere, e.g. after saveUser.
        userBean = UserBean.instance(BaseActivity.this);
    }

    @Subscriber(tag = "EVENT_BUS_FINISH")
    public void xiangmu(String list) {
            // Runs in every registered activity for one post, so the stop calls repeat. Stopping a
            // service that is not running has no effect.
            PushManager.getInstance().stopService(getApplicationContext());
            PollingUtil.stopPollingService(this, WebSocketService.class, "com.beltevan.chat.polling"); //停止轮询服务
            stopService(new Intent(this, WebSocketService.class));
        this.finish();
    }

    @Subscriber(tag = "EVENT_BUS_UPDATE_VERSION")
    private void showUpadateDialog(final String url) {
        View newPlanDialog = LayoutInflater.from(this).inflate(R.layout.item_caogao, null);
        TextView tv_cancel = (TextView) newPlanDialog.findViewById(R.id.tv_cancel);
        TextView tv_des = (TextView) newPlanDialog.findViewById(R.id.tv_content);
        tv_des.setText(R.string.update_version);
        TextView tv_sure = (TextView) newPlanDialog.findViewById(R.id.tv_sure);
        // This local dialog shadows the field, so an update prompt never dismisses or replaces the
        // re-login prompt.
        final AlertDialog2 alertDialog2 = new AlertDialog2(this);
        alertDialog2.builder(-2).setCancelable(true).setView(newPlanDialog).show();
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the url from the post in a browser, then closes the prompt.
                SystemUtil.loadbrowser(BaseActivity.this, url);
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
