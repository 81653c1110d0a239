/*
 * Base fragment that sets up shared state in onCreate and tears down its EventBus registration in
 * onDestroy. initBase needs the host activity: it loads the current UserBean and cache and opens
 * the "base_share" and "user_share" preferences. It also builds a DialogUtil. An
 * EVENT_BUS_UPDATEUSER post reloads the user, the same as in BaseActivity. The remaining members
 * are toast helpers, empty-text checks and plain getters and setters for the stored objects.
 */
package com.beltevan.peixunku.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.beltevan.peixunku.tools.ACache;
import com.beltevan.peixunku.tools.CustomToast;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.Logger;
import com.beltevan.peixunku.tools.ViewTool;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.google.gson.Gson;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BaseFragment extends Fragment implements View.OnClickListener {


    private static final String TAG = "homehelper_masterworker";
    private Dialog dialog;
    private DialogUtil dc;
    private String[] array;
    private Gson gson = new Gson();

    private Message message = new Message();
    public Activity mActivity;
    public String methodName;
    protected UserBean userBean;

    protected ACache mCache;
    private SharedPreferences user_share, base_share;


    @Override

    public void onCreate(Bundle savedInstanceState) {
        Logger.i(TAG, getClass().getSimpleName() + "-------------onCreate");

        super.onCreate(savedInstanceState);

        initBase();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Fragment's default returns no view, so subclasses must override this to give the
        // fragment any UI.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 基础数据初始化
     */
    private void initBase() {
        // Registered in onCreate rather than with the view, so posts keep arriving until onDestroy
        // even while the view is destroyed.
        EventBus.getDefault().register(this);
        userBean = UserBean.instance(getActivity());
        mCache = ACache.get(getActivity());
        mActivity = getActivity();
        // Preferences are opened by name in private mode. Android returns the same instance for
        // the same name anywhere in the app.
        base_share = getActivity().getSharedPreferences("base_share", Activity.MODE_PRIVATE);
        user_share = getActivity().getSharedPreferences("user_share", Activity.MODE_PRIVATE);
        dc = new DialogUtil(mActivity);
    }

    public void setTouch(View view) {
        view.setOnTouchListener(new ViewTool.OnTouchListener_view_transparency());
    }

    @Subscriber(tag = "EVENT_BUS_UPDATEUSER")
    public void USERREFRESH(String list) {
        userBean = UserBean.instance(getActivity());
    }

    /**
     * view的数据初始化
     */
    public void initWidget() {

    }

    protected void showToast(String content) {
        try {
            // Null or empty text is skipped, and any exception from building the toast is printed
            // instead of thrown.
            if (content != null && !content.equals("")) {

                CustomToast.makeText(getActivity(), content, Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void showToast(int content) {
        CustomToast.makeText(getActivity(), content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        Logger.i(TAG, getClass().getSimpleName() + "-------------onDestroy");
        // Unregistered before super.onDestroy, so no post reaches a fragment that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
     getClass();
        Logger.i(TAG, getClass().getSimpleName() + "-------------onClick");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.bind(getActivity());
    }

    public void showShortToast(String msg) {
        // Uses the plain system Toast with the activity captured in initBase, unlike showToast's
        // CustomToast.
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
    }


    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public SharedPreferences getUser_share() {
        return user_share;
    }

    public void setUser_share(SharedPreferences user_share) {
        this.user_share = user_share;
    }

    public SharedPreferences getBase_share() {
        return base_share;
    }

    public void setBase_share(SharedPreferences base_share) {
        this.base_share = base_share;
    }

    public DialogUtil getDc() {
        return dc;
    }

    public void setDc(DialogUtil dc) {
        this.dc = dc;
    }

    public String[] getArray() {
        return array;
    }

    public void setArray(String[] array) {
        this.array = array;
    }

    public Gson getGson() {
        return gson;
    }

    public void setGson(Gson gson) {
        this.gson = gson;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public boolean isEmpty(EditText editText) {
        // Null or zero-length text both count as empty.
        return TextUtils.isEmpty(editText.getText());
    }

    public boolean isEmpty(String txt) {
        return TextUtils.isEmpty(txt);
    }
}
