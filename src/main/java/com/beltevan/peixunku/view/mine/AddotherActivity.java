/*
 * Lets the user edit one profile value, or view a passed text, in a single editor chosen by the
 * string given as the 'bean' extra. intail matches that string against the constants below to set
 * the title, prefill the editor from the UserBean returned by UserBean.instance or from the
 * 'content' extra, and lock some cases. Tapping the save button checks the text and hands it to
 * modify, which posts it with the login token to the userEditInfo endpoint. On success the
 * callback writes the value into UserBean, posts it on EventBus under a per-field tag, calls
 * saveUser and closes the screen.
 */
package com.beltevan.peixunku.view.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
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
import com.beltevan.peixunku.tools.StringUtil;
import com.beltevan.peixunku.view.BaseFragmentActivity;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.lidroid.xutils.http.RequestParams;

import org.simple.eventbus.EventBus;

public class AddotherActivity extends BaseFragmentActivity {

    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_right_button)
    Button barRightButton;
    @Bind(R.id.fengeline)
    View fengeline;
    @Bind(R.id.edContent)
    EditText edContent;
    @Bind(R.id.bar_right_button2)
    TextView barRightButton2;
    /**
     * Holds the field key for the whole screen; intail overwrites it with the 'bean' extra, which
     * may be null, and both modify and its success callback switch on it again.
     */
    private String title = "";
    /**
     * These constants are the possible values of the 'bean' extra and also the switch labels, so
     * they must stay compile-time String constants; bean and content are instead the extra names
     * themselves.
     */
    public static final String name = "name";
    public static final String city = "city";
    public static final String phone = "phone";       //个人信息
    public static final String danwei = "danwei";
    public static final String youxiang = "youxiang";
    public static final String zhiwu = "zhiwu";
    public static final String xiangmu = "xiangmu";
    public static final String bean = "bean";
    public static final String course_descri = "course_descri";//课程描述
    public static final String content = "content";
    public static final String call = "call";//电话
    public static final String mishu = "mishu";   //秘书

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addother);
        ButterKnife.bind(this);
        intail();
    }

    private void intail() {
        // userBean is inherited; it is assigned here and read again by modify and the request
        // callback.
        userBean = UserBean.instance(this);
        title = getIntent().getStringExtra(bean);
        // Switching on a null String throws NullPointerException, so a missing extra leaves the
        // title and editor as the layout set them.
        if (title != null) {
            switch (title) {
                case name:
                    barTitle.setText("姓名");
                    edContent.setText(userBean.data.nickname);
                    break;
                case course_descri:
                    barTitle.setText("课程描述");
                    edContent.setText(getIntent().getStringExtra(content));
                    break;
                case city:
                    barTitle.setText("城市");
                    edContent.setText(userBean.data.area_name);
                    break;
                // phone and call both prefill from telephone and both send the telephone
                // parameter; they differ only in the EventBus tag posted on success.
                case phone:
                    barTitle.setText("电话");
                    edContent.setText(userBean.data.telephone);
                    // Numeric input type limits the keyboard to digits for the phone number.
                    edContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case danwei:
                    barTitle.setText("工作单位");
                    edContent.setText(userBean.data.company);
                    break;
                case youxiang:
                    barTitle.setText("电子邮箱");
                    edContent.setText(userBean.data.email);
                    break;
                case zhiwu:
                    barTitle.setText("职务");
                    edContent.setText(userBean.data.job);
                    break;
                case xiangmu:
                    barTitle.setText("项目");
                    edContent.setText(getIntent().getStringExtra(content));
                    // xiangmu and mishu only display the passed text: the editor is disabled and
                    // the save button is hidden, so onmClick cannot reach modify from these
                    // screens.
                    edContent.setEnabled(false);
                    barRightButton2.setVisibility(View.GONE);
                    break;
                case mishu:
                    barTitle.setText("课程描述");
                    edContent.setText(getIntent().getStringExtra(content));
                    edContent.setEnabled(false);
                    barRightButton2.setVisibility(View.GONE);
                    break;
                case call:
                    barTitle.setText("电话");
                    edContent.setText(userBean.data.telephone);
                    edContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
            }
        }
    }


    @OnClick({R.id.bar_left_button, R.id.bar_right_button2})
    public void onmClick(View view) {
        switch (view.getId()) {

            case R.id.bar_left_button:
                finish();
                break;
            case R.id.bar_right_button2:
                String txt = edContent.getText().toString();
                // The inherited isEmpty check decides emptiness; when it reports empty, a toast is
                // shown and nothing is sent.
                if (isEmpty(edContent)) {
                    showToast("请输入相关内容");
                    return;
                } else {
                    modify(txt);
                }
                break;
        }
    }

    private void modify(final String txt) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        if (title == null) {
            return;
        }
        // Each key maps to one body parameter carrying the edited text; for example bean 'zhiwu'
        // with the text 'manager' sends job=manager along with the token.
        switch (title) {
            case name:
                params.addBodyParameter("nickname", txt);
                break;
            case city:
                params.addBodyParameter("area_name", txt);
                break;
            case phone:
                params.addBodyParameter("telephone", txt);
                break;
            case danwei:
                params.addBodyParameter("company", txt);
                break;
            case youxiang:
                // An invalid address shows a toast and returns before the loading dialog and
                // request are created; a valid one adds email and breaks out of the switch.
                if (!StringUtil.isEmail(txt)) {
                    showToast("请输入正确的邮箱格式");
                    return;
                } else {
                    params.addBodyParameter("email", txt);
                    break;
                }
            case zhiwu:
                params.addBodyParameter("job", txt);
                break;
            case xiangmu:
                params.addBodyParameter("product", txt);
                break;
            case call:
                params.addBodyParameter("telephone", txt);
                break;
        }
        // The loading dialog is created only after every check has passed, and is handed to
        // HttpMethodUtil together with the parameters and callback.
        Dialog dilog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/User/userEditInfo", params, dilog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                // title is not changed after intail, so this switch picks the same key as the
                // request; each case stores txt in UserBean.data and posts txt on EventBus under a
                // tag specific to that field.
                switch (title) {
                    case name:
                        userBean.data.setNickname(txt);
                        EventBus.getDefault().post(txt, "EVENT_BUS_ADDNAME");
                        break;
                    case city:
                        userBean.data.setArea_name(txt);
                        EventBus.getDefault().post(txt, "EVENT_BUS_ADDCITY");
                        break;
                    case phone:
                        userBean.data.setTelephone(txt);
                        EventBus.getDefault().post(txt, "EVENT_BUS_ADDPHONE");
                        break;
                    case danwei:
                        userBean.data.setCompany(txt);
                        EventBus.getDefault().post(txt, "EVENT_BUS_ADDDANWEI");
                        break;
                    case youxiang:
                        userBean.data.setEmail(txt);
                        EventBus.getDefault().post(txt, "EVENT_BUS_ADDYOUXIANG");
                        break;
                    case zhiwu:
                        userBean.data.setJob(txt);
                        EventBus.getDefault().post(txt, "EVENT_BUS_ADDZHIWU");
                        break;
                    case xiangmu:
                        userBean.data.setProduct(txt);
                        EventBus.getDefault().post(txt, "EVENT_BUS_ADDXIANGMU");
                        break;
                    case call:
                        userBean.data.setTelephone(txt);
                        EventBus.getDefault().post(txt, "EVENT_BUS_ADDCALL");
                        break;
                }
                // saveUser runs after the in-memory UserBean has been updated, and then the screen
                // closes.
                saveUser();
                finish();
            }

            // On failure nothing happens here, so the screen stays open with the typed text.
            @Override
            public void fail(boolean fail) {
            }
        });

    }
}
