/*
 * Lets the user look up another user by the phone number typed into edPhine, or open
 * CaptureActivity. A search for the signed-in user's own number, read from the inherited userBean,
 * goes straight to MyProCentetActivity without a request. Any other text is posted with the user's
 * token to the user-info-by-phone endpoint behind a loading dialog, and a matching reply is shown
 * in MyGaydetailActivity as the raw JSON string. All three clickable views route through onmClick,
 * which the binder wires to the back, search and scan views.
 */
package com.beltevan.peixunku.view.myfriend;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.beltevan.peixunku.view.mine.MyGaydetailActivity;
import com.beltevan.peixunku.view.mine.MyProCentetActivity;
import com.beltevan.peixunku.zxing.CaptureActivity;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;

public class AddFriendActivity extends BaseActivity {

    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    Button barRightButton;
    @Bind(R.id.bar_right_button2)
    TextView barRightButton2;
    @Bind(R.id.edPhine)
    EditText edPhine;
    @Bind(R.id.fengeline)
    View fengeline;
    @Bind(R.id.tvfind)
    TextView tvfind;
    @Bind(R.id.tvsao)
    TextView tvsao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addfriend);
        ButterKnife.bind(this);
        intial();
    }

    /**
     * Runs after bind in onCreate, since it uses barTitle, tvfind, tvsao and barRightButton2.
     */
    private void intial() {
        barTitle.setText("添加好友");
        setTouch(tvfind);
        setTouch(tvsao);
        barRightButton2.setVisibility(View.GONE);
    }


    @OnClick({R.id.tvfind, R.id.tvsao, R.id.bar_left_button})
    public void onmClick(View view) {
        // Dispatches on the clicked view's id, because the binder forwards all three clicks to
        // this one method.
        switch (view.getId()) {
            case R.id.tvfind:
                // Empty input only shows a toast and makes no request.
                if (isEmpty(edPhine)) {
                    showToast("请输入搜索内容");
                } else {
                    // Compares the raw text, with no trimming, to the stored phone; an exact match
                    // opens the user's own page instead of searching.
                    if (edPhine.getText().toString().equals(userBean.data.phone)) {
                        startActivity(new Intent(AddFriendActivity.this, MyProCentetActivity.class));
                    } else {
                        getFriend(edPhine.getText().toString());
                    }
                }
                break;
            case R.id.tvsao:
                startActivity(new Intent(this, CaptureActivity.class));
                break;
            case R.id.bar_left_button:
                finish();
                break;
        }
    }

    /**
     * Posts phone, check_friend=1 and the session token. The loading dialog is created here and
     * handed to HttpMethodUtil together with the callback.
     */
    private void getFriend(String phone) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("check_friend", "1");
        params.addBodyParameter("token", userBean.data.token);
        final Dialog mCustomProgrssDialog = DialogUtil
                .loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this,
                "?s=/User/getUserInfoByPhone", params,
                mCustomProgrssDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String args) {
                Gson gson = new Gson();
                // This local userBean shadows the inherited field, so the signed-in user's data is
                // not replaced by the search result.
                UserBean userBean = gson.fromJson(args, UserBean.class);
                // A reply whose data has no birthday is treated as no match and only shows a
                // toast; any other reply opens the detail screen.
                if (userBean.data.birthday == null) {
                    showToast("暂无相关数据");
                } else {
                    Intent intent = new Intent(AddFriendActivity.this, MyGaydetailActivity.class);
                    // The unparsed JSON is passed under "bean", so the detail screen parses it
                    // again.
                    intent.putExtra("bean", args);
                    startActivity(intent);
                }
            }

            @Override
            public void fail(boolean b) {
            }
        });
    }
}
