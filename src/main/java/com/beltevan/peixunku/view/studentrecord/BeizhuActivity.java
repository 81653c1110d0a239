/*
 * Lets the user type a note for a friend and save it to the server. onCreate sets the layout,
 * binds the views and reads the friend id from the launching intent. The right bar button posts
 * the token, the note text and that id. On success the activity broadcasts the text on the event
 * bus and closes. The left button closes without sending.
 */
package com.beltevan.peixunku.view.studentrecord;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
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
import com.lidroid.xutils.http.RequestParams;

import org.simple.eventbus.EventBus;

public class BeizhuActivity extends BaseActivity {
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    TextView barRightButton;
    @Bind(R.id.ed_input)
    EditText ed_input;

    /**
     * Intent extra key under which the caller passes the friend id that is later sent as f_uid.
     */
    public static final String bean="bean";
    @Bind(R.id.bar_right_ivbutton2)
    ImageButton barRightIvbutton2;
    /**
     * The empty default is overwritten in intial, and becomes null if the intent lacks the extra.
     */
    String uid="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jubao);
        // Binding must follow setContentView because the binder looks the views up in that layout,
        // and intial then uses the bound fields.
        ButterKnife.bind(this);
        intial();
    }

    private void intial() {
        barTitle.setText("文字描述");
        ed_input.setHint("请添加备注");
        uid=getIntent().getStringExtra(bean);
    }

    @OnClick({R.id.bar_left_button, R.id.bar_right_button})
    public void onmClick(View view) {
        switch (view.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.bar_right_button:
               editFriendMark();
                break;

            default:
                break;
        }
    }

    private void editFriendMark(){
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        // The text is sent exactly as typed, and nothing checks it first, so an empty note is
        // posted too.
        params.addBodyParameter("mark", ed_input.getText().toString());
        params.addBodyParameter("f_uid", uid);
        Dialog loadingDialog= DialogUtil.loadingDialog(this,getString(R.string.waiting_load),true);
        new HttpMethodUtil(this, "?s=/UserFriend/editFriendMark", params, loadingDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String msg) {
                showToast("添加备注成功");
                // The field is read again when the reply arrives, so the posted text is whatever
                // the box holds then, which may differ from what was sent.
                EventBus.getDefault().post(ed_input.getText().toString(),"EVENT_BUS_FRIEND_MARK");
                finish();

            }
            // On failure nothing happens here and the screen stays open, so the user can tap save
            // again.
            @Override
            public void fail(boolean fail) {

            }

        });

    }

}
