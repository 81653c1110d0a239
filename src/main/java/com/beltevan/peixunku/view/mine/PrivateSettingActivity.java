/*
 * Lets the user choose one of three privacy levels, stored as 0, 1 or 2 in userBean.data.privacy.
 * The three checkboxes act as a radio group: each click checks one box and clears the other two.
 * Pressing the left button sends the choice to the server. Only after a successful response is it
 * saved locally, posted on EVENT_BUS_PRIVARE and the screen closed.
 */
package com.beltevan.peixunku.view.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.BaseActivity;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.lidroid.xutils.http.RequestParams;

import org.simple.eventbus.EventBus;

public class PrivateSettingActivity extends BaseActivity {
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_right_button)
    TextView barRightButton;
    @Bind(R.id.bar_right_ivbutton2)
    ImageButton barRightIvbutton2;
    @Bind(R.id.checkPub)
    CheckBox checkPub;
    @Bind(R.id.checkPubfri)
    CheckBox checkPubfri;
    @Bind(R.id.checkPri)
    CheckBox checkPri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_setting);
        ButterKnife.bind(this);
        intial();
    }

    private void intial() {
        barRightButton.setVisibility(View.GONE);
        barTitle.setText("隐私设置");
        // Concatenating with "" turns the stored number into text. 0 checks checkPri, 1 checks
        // checkPubfri, and any other value, such as 2, checks checkPub.
        String privace = userBean.data.privacy + "";
        if (privace.equals("0")) {
            checkPub.setChecked(false);
            checkPubfri.setChecked(false);
            checkPri.setChecked(true);
        } else if (privace.equals("1")) {
            checkPub.setChecked(false);
            checkPubfri.setChecked(true);
            checkPri.setChecked(false);
        } else {
            checkPub.setChecked(true);
            checkPubfri.setChecked(false);
            checkPri.setChecked(false);
        }
    }

    @OnClick({R.id.bar_left_button, R.id.checkPub, R.id.checkPubfri, R.id.checkPri})
    public void onmClick(View v) {
        switch (v.getId()) {
            case R.id.bar_left_button:
                // Reverses the mapping used in intial: checkPubfri gives "1", checkPub gives "2",
                // and otherwise, when checkPri is the box left checked, the value is "0".
                if (checkPubfri.isChecked()) {
                    modify("1");
                } else if (checkPub.isChecked()) {
                    modify("2");
                } else {
                    modify("0");
                }
                break;
            case R.id.checkPub:
                checkPub.setChecked(true);
                checkPubfri.setChecked(false);
                checkPri.setChecked(false);
                break;
            case R.id.checkPubfri:
                checkPub.setChecked(false);
                checkPubfri.setChecked(true);
                checkPri.setChecked(false);
                break;
            case R.id.checkPri:
                checkPub.setChecked(false);
                checkPubfri.setChecked(false);
                checkPri.setChecked(true);
                break;
        }
    }

    /**
     * Posts the token and chosen level to userPrivacy. Because finish is called only on success,
     * the left button closes the screen only once the request succeeds.
     */
    private void modify(final String privacy) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("privacy", privacy);
        Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/User/userPrivacy",
                requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                // privacy is always "0", "1" or "2" from onmClick, so parseInt receives a single
                // digit.
                userBean.data.setPrivacy(Integer.parseInt(privacy));
                saveUser();
                EventBus.getDefault().post(privacy, "EVENT_BUS_PRIVARE");
                finish();
            }

            @Override
            public void fail(boolean fail) {

            }
        });
    }

    /**
     * Fetches the user from getUserInfo and stores the raw response under the "user" cache key. It
     * then calls UserBean.clear(), posts the privacy value and closes. The privacy argument
     * travels only in the event, not in the request.
     */
    private void updateUser(final String privacy) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);

        Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/User/getUserInfo",
                requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                mCache.remove("user");
                mCache.put("user", data);
                UserBean.clear();
                EventBus.getDefault().post(privacy, "EVENT_BUS_PRIVARE");
                finish();
            }

            @Override
            public void fail(boolean fail) {

            }
        });
    }

}
