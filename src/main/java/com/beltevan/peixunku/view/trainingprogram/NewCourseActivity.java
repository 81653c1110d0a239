/*
 * Screen for creating a course: the user types a name, description and features, picks an industry
 * and a course field in other screens, then submits. A picker is opened by posting the current id
 * as a sticky EventBus event and starting the picker activity. The tagged subscriber methods take
 * a list whose item 0 is an id and item 1 a label, store the id and show the label. Submitting
 * checks the name and description, posts the form with the user token through HttpMethodUtil, then
 * broadcasts a refresh event and closes on success.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.app.Dialog;
import android.content.Intent;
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
import com.beltevan.peixunku.view.Bean.IndustryCateBean;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NewCourseActivity extends BaseActivity {


    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    TextView barRightButton;
    @Bind(R.id.bar_right_ivbutton2)
    ImageButton barRightIvbutton2;
    @Bind(R.id.edName)
    EditText edName;
    @Bind(R.id.edContent)
    EditText edContent;
    @Bind(R.id.edChar)
    EditText edChar;
    @Bind(R.id.tv_fabu)
    TextView tvFabu;
    @Bind(R.id.tvHangye)
    TextView tvHangye;
    @Bind(R.id.tvSouke)
    TextView tvSouke;

    /**
     * An empty string means nothing is chosen; addCourse then omits the parameter. The value is
     * also posted to the picker so it can show the current choice.
     */
    String industry_id = "";
    String course_field_id = "";
    /**
     * Nothing in this class adds to this list; it is only cleared when the industry pick comes
     * back empty.
     */
    List<IndustryCateBean.DataEntity> strick_industry = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newcourse);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because intail uses the bound fields.
        intail();
    }

    private void intail() {
        barTitle.setText("新建课程");
        barRightButton.setVisibility(View.GONE);
        setTouch(tvFabu);
    }


    @OnClick({R.id.bar_left_button, R.id.tvHangye, R.id.tvSouke, R.id.bar_right_button, R.id.tv_fabu})
    public void onmClick(View v) {
        // Every clickable bound view arrives here. The left and right bar buttons both just close
        // the screen.
        switch (v.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.tv_fabu:
                //发布课程
                if (isOk()) {
                    addCourse(edName.getText().toString(), edContent.getText().toString(), edChar.getText().toString(), course_field_id, industry_id);
                }

                break;
            case R.id.bar_right_button:

                finish();
                break;
            case R.id.tvHangye:
                // Posted as sticky so a subscriber that registers later still receives it.
                // ProtechFragment2 subscribes to the tag used for tvSouke.
                EventBus.getDefault().postSticky(industry_id, "EVENT_BUS_FINDTEC_INDUS_STRICK");
                startActivity(new Intent(this, AddIndustryCateActivity2.class));

                break;
            case R.id.tvSouke:
                EventBus.getDefault().postSticky(course_field_id, "EVENT_BUS_FINDTEC_SOUKE_STIK");
                startActivity(new Intent(this, SoukeActivity2.class));
                break;
        }
    }

    //验证
    public boolean isOk() {
        // The name is checked before the description, so only the first empty field is reported.
        // The features field is optional.
        boolean flag = false;
        if (isEmpty(edName)) {
            showToast("课程名称不能为空");
        } else if (isEmpty(edContent)) {
            showToast("课程描述不能为空");
        } else {
            flag = true;
        }
        return flag;
    }


    /**
     * 发布课程
     */

    private void addCourse(String name, String content, String characteristic, String course_field_id, String industry_id) {
        // Only token, name and content are always sent. Optional values are left out when empty
        // rather than sent blank.
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("name", name);
        requestParams.addBodyParameter("content", content);
        if (!isEmpty(characteristic)) {
            requestParams.addBodyParameter("characteristic", characteristic);
        }
        if (!isEmpty(course_field_id)) {
            requestParams.addBodyParameter("course_field_id", course_field_id);
        }
        if (!isEmpty(industry_id)) {
            requestParams.addBodyParameter("industry_id", industry_id);
        }
        Dialog dialog = DialogUtil.loadingDialog(NewCourseActivity.this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Course/addCourse", requestParams, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                showToast("发布成功");
                // The payload is empty; the tag alone tells listeners to refresh.
                EventBus.getDefault().post("", "EVENT_BUS_MYSOUKE_REFRESH");
                finish();
            }

            @Override
            public void fail(boolean flag) {

            }
        });
    }


    //选中的搜科,存到地方
    @Subscriber(tag = "EVENT_BUS_NEWCOURSE")
    public void souke(List<String> strick_industry) {
        // Resetting first makes an empty list clear the previous choice. Example: ["12","Physics"]
        // sets course_field_id to "12" and shows "Physics".
        course_field_id = "";
        tvSouke.setText("");
        if (strick_industry.size() > 0) {
            tvSouke.setText(strick_industry.get(1));
            course_field_id = strick_industry.get(0).toString();//课程领域

        }
    }


    //选中的行业，存到地方
    @Subscriber(tag = "EVENT_BUS_NEWCOURSEADD_HANGYE")
    public void course(List<String> stos) {
        // A non-empty list overwrites the id and label; an empty one clears them both.
        if (stos.size() > 0) {
            tvHangye.setText(stos.get(1));
            industry_id = stos.get(0).toString();
        } else {
            strick_industry.clear();
            industry_id = "";
            tvHangye.setText("");
        }
    }


}
