/*
 * Manages the user's list of record-and-honour entries (履历与荣耀). The list starts from the cached
 * user_honor names held in an AddChengjiAdpter. New entries come from a dialog with a 30-character
 * input. Saving joins the adapter's entries into one comma-separated value and sends it to
 * userHonor. On success a second request fetches fresh user info, which replaces the "user" cache
 * entry. EventBus posts then tell other screens to refresh and pass on the adapter's list before
 * the activity closes. Saving therefore needs both requests to succeed, one after the other.
 */
package com.beltevan.peixunku.view.mine;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.AlertDialog;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.tools.ViewTool;
import com.beltevan.peixunku.view.BaseActivity;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.beltevan.peixunku.view.adapter.AddChengjiAdpter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AddchengjiActivity extends BaseActivity {
    /**
     * Name of the launch Intent extra; its value is expected to be one of souke, hangye or
     * rongyao.
     */
    public static final String bean = "bean";
    public static final String hangye = "hangye";
    public static final String rongyao = "rongyao";
    @ViewInject(R.id.bar_title)
    TextView bar_title;
    @ViewInject(R.id.bar_right_button2)
    TextView bar_right_button2;
    @ViewInject(R.id.add_ListView)
    ListView add_ListView;
    @ViewInject(R.id.btn_add)
    Button btn_add;


    //适配器
    private AddChengjiAdpter addChengJiAdpter;
    //用于标题设置，接收bean
    String title;
    public static final String souke = "souke";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addchengji_layout2);
        ViewUtils.inject(this);
        intial();
    }

    private void intial() {
        //设置title
        title = this.getIntent().getStringExtra(bean);
        // A String switch compares by equals and throws NullPointerException on null, so callers
        // must supply the bean extra; souke changes nothing here.
        switch (title) {
            case souke:
                //授课
                break;
            case hangye:
                //行业
                bar_title.setText(getString(R.string.hangye));
                break;
            case rongyao:
                //荣耀
                bar_title.setText(getString(R.string.add_chengji));
                break;
        }

        // Runs after the switch for every value, so the title that stays on screen is always
        // add_chengji.
        bar_title.setText(getString(R.string.add_chengji));

        //View透明效果
        bar_right_button2.setOnTouchListener(new ViewTool.OnTouchListener_view_transparency());
        btn_add.setOnTouchListener(new ViewTool.OnTouchListener_view_transparency());


        // The adapter is created and attached before any data is set, so an empty list shows when
        // the user has no cached honours.
        addChengJiAdpter = new AddChengjiAdpter(this);
        add_ListView.setAdapter(addChengJiAdpter);


        // Only each cached honour's name is copied into the list shown.
        if (userBean.data.user_honor.size() > 0) {
            List<String> datas = new ArrayList<>();
            for (int i = 0; i < userBean.data.user_honor.size(); i++) {
                datas.add(userBean.data.user_honor.get(i).name.toString());
            }
            addChengJiAdpter.setData(datas);
        }
    }

    @OnClick({R.id.bar_left_button, R.id.bar_right_button2, R.id.btn_add})
    public void onmClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                showReport();
                break;
            //返回
            case R.id.bar_left_button:
                finish();
                break;

            //保存
            case R.id.bar_right_button2:
                // Saving needs at least one entry in the adapter's data list; otherwise a toast
                // asks the user to add one.
                if (addChengJiAdpter.data.size() > 0) {
                    user_honor();
                } else {
                    showToast("请添加荣耀");
                }
                break;

        }
    }


    private void showReport() {
        final EditText editText = new EditText(AddchengjiActivity.this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        editText.setLayoutParams(params);
        editText.setBackgroundResource(R.drawable.shape_corner_whitebg_greyborder);
        editText.setMinLines(3);
        editText.setMaxLines(6);
        // LengthFilter stops input at 30 characters while typing.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        editText.setHint("请填写履历与荣耀(30个字符以内)");
        editText.setGravity(Gravity.TOP);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        editText.setTextColor(Color.BLACK);
        new AlertDialog(AddchengjiActivity.this).builder().setTitle("履历与荣耀").setView(editText).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first makes input of only spaces count as empty, so it is refused with
                // the same toast as over-long text.
                String content = editText.getText().toString().trim();
                if (content.length() > 30) {
                    showToast("请填写30个字符以内的履历与荣耀");
                    return;
                }
                if (isEmpty(content)) {
                    showToast("请填写30个字符以内的履历与荣耀");
                    return;
                }
                List<String> list = new ArrayList<String>();
                list.add(content);
                // The confirmed entry is handed to the adapter wrapped in a one-element list.
                addChengJiAdpter.setAllData(list);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

            }
        }).setCancelable(true).show();
    }

    //TODO 修改荣誉
    private void user_honor() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        if (addChengJiAdpter.data.size() > 0) {
            // Entries are joined with a comma after each, e.g. entries A and B build "A,B,".
            String honors = "";
            for (int i = 0; i < addChengJiAdpter.data.size(); i++) {
                honors += (addChengJiAdpter.data.get(i).toString() + ",");
            }
            // Cuts the final comma, turning "A,B," into "A,B"; the size check above guarantees at
            // least one character, so the end index is never negative.
            honors=honors.substring(0,honors.length()-1);
            // All entries travel as one comma-separated string in a single user_honor[] parameter.
            params.addBodyParameter("user_honor[]", honors);
        } else {
            showToast("请添加履历和荣耀");
            return;
        }
        Dialog dialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/User/userHonor", params, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String message) {
                // The honour request itself changes no local data; the refresh that follows brings
                // the updated user back from the server.
                updateUser();
            }

            @Override
            public void fail(boolean isfail) {

            }
        });
    }

    //TODO 更新数据
    private void updateUser() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        Dialog dialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        // Second request in the save chain; it runs only after userHonor has succeeded.
        new HttpMethodUtil(this, "?s=/User/getUserInfo", params, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String message) {
                // The raw response text replaces the cached "user" entry before UserBean.clear()
                // is called.
                mCache.remove("user");
                mCache.put("user", message);
                showToast(R.string.setting_success);
                //更新数据
                UserBean.clear();
                // This event carries no user data, so subscribers act on the tag itself; the
                // adapter's list goes out separately on EVENT_BUS_ADD_RONGYAO.
                EventBus.getDefault().post("", "EVENT_BUS_UPDATEUSER");
                EventBus.getDefault().post(addChengJiAdpter.data, "EVENT_BUS_ADD_RONGYAO");
                // Finishing happens only here, so the screen stays open unless both requests
                // succeed.
                finish();
            }

            @Override
            public void fail(boolean isfail) {

            }
        });
    }

}
