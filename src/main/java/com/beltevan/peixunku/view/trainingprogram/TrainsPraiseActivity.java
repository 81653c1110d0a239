/*
 * Shows one course's details and offers two actions on it: praising it or joining its class. The
 * course id arrives as the string extra under "bean" and is sent as pid, together with the user's
 * token, in all three requests. getProductInfo fills the screen, while Praise and addStudent each,
 * on success, post a refresh tag on the event bus, open CourseDiscussActivity with the same id and
 * close this screen. The scroll view stays hidden until course details have been parsed.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.DateFormat;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.BaseActivity;
import com.beltevan.peixunku.view.Bean.TrainDeatailBean;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;

import org.simple.eventbus.EventBus;

public class TrainsPraiseActivity extends BaseActivity {
    /**
     * Intent extra key holding the course id; it is read from the intent again for each request
     * and passed on unchanged to CourseDiscussActivity.
     */
    public static final String bean = "bean";

    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    Button barRightButton;
    @Bind(R.id.bar_right_button2)
    TextView barRightButton2;
    @Bind(R.id.fengeline)
    View fengeline;
    @Bind(R.id.lyTimeContent)
    LinearLayout lyTimeContent;
    @Bind(R.id.tvTech)
    TextView tvTech;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvCourseName)
    TextView tvCourseName;
    @Bind(R.id.tvDuring)
    TextView tvDuring;
    @Bind(R.id.praiseAddimg)
    ImageView praiseAddimg;
    @Bind(R.id.addCourseimg)
    ImageView addCourseimg;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Null until getProductInfo succeeds; setData reads it, so setData must run only after that
     * assignment.
     */
    private TrainDeatailBean trainDeatailBean;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trains_praise);
        ButterKnife.bind(this);

        intail();
    }

    /**
     * Hides the content and the right button before starting the detail request, so the layout's
     * placeholder values are never shown.
     */
    private void intail() {
        scrollView.setVisibility(View.GONE);
        setTouch(praiseAddimg);
        setTouch(addCourseimg);
        barRightButton.setVisibility(View.GONE);
        getProductInfo();
    }

    private void getProductInfo() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);//登录后返回的口令
        params.addBodyParameter("pid", getIntent().getStringExtra(bean));//课程id
        Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Product/getProductInfo", params, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String result) {
                // The raw response is parsed with Gson before the content is revealed and filled
                // in; if the request fails, the scroll view stays hidden.
                trainDeatailBean = new Gson().fromJson(result, TrainDeatailBean.class);
                scrollView.setVisibility(View.VISIBLE);
                setData();
            }

            @Override
            public void fail(boolean error) {

            }
        });
    }

    private void addStudent() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);//登录后返回的口令
        params.addBodyParameter("pid", getIntent().getStringExtra(bean));//课程id
        Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Product/addStudent", params, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String result) {
                // The refresh tag goes out before the next screen opens, and finishing after
                // startActivity means back from the discussion screen does not return here.
                EventBus.getDefault().post("", "EVENT_BUS_REFRESH_MYXUEXI");
                showToast("加入班级成功");
                Intent intent = new Intent(TrainsPraiseActivity.this, CourseDiscussActivity.class);
                intent.putExtra("bean", getIntent().getStringExtra(bean));
                startActivity(intent);
                finish();
            }

            @Override
            public void fail(boolean error) {

            }
        });
    }

    /**
     * Same flow as addStudent against the praise endpoint, except that the toast is shown before
     * the refresh event rather than after it.
     */
    private void Praise() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);//登录后返回的口令
        params.addBodyParameter("pid", getIntent().getStringExtra(bean));//课程id
        Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Product/Praise", params, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String result) {
                showToast("点赞成功");
                EventBus.getDefault().post("", "EVENT_BUS_REFRESH_MYXUEXI");
                Intent intent = new Intent(TrainsPraiseActivity.this, CourseDiscussActivity.class);
                intent.putExtra("bean", getIntent().getStringExtra(bean));
                startActivity(intent);
                finish();
            }

            @Override
            public void fail(boolean error) {

            }
        });
    }

    private void setData() {
        barTitle.setText(trainDeatailBean.data.name);
        tvCourseName.setText(trainDeatailBean.data.name);
        tvTech.setText(trainDeatailBean.data.t_nickname);
        tvAddress.setText(trainDeatailBean.data.city_name);
        // When the base-class isEmpty check holds for time_count the whole duration row is hidden;
        // otherwise the row is shown and filled.
        if (isEmpty(trainDeatailBean.data.time_count)) {
            lyTimeContent.setVisibility(View.GONE);
        } else {
            lyTimeContent.setVisibility(View.VISIBLE);
            tvDuring.setText(trainDeatailBean.data.time_count);
        }
        // A praise_start_time of "0" leaves tvTime as the layout has it. Any other value must be a
        // decimal integer string, because Long.parseLong throws on anything else, and it is
        // formatted with the dateformat53 pattern.
        if (!trainDeatailBean.data.praise_start_time.equals("0")) {
            String time = DateFormat.getDateToString(Long.parseLong(trainDeatailBean.data.praise_start_time), getString(R.string.dateformat53));
            tvTime.setText(time);
        }

    }

    /**
     * One handler for three views: back closes the screen, the praise image sends the praise
     * request and the join image sends the join request.
     */
    @OnClick({R.id.bar_left_button, R.id.praiseAddimg, R.id.addCourseimg})
    public void onmClick(View view) {
        switch (view.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.praiseAddimg:
                Praise();
                break;
            case R.id.addCourseimg:
                addStudent();
                break;
        }
    }
}
