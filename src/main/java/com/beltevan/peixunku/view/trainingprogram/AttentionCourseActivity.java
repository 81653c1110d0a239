/*
 * Shows one course's details. intail reads the course id from the intent extra keyed by bean, and
 * getData posts it with the user token to the course-info endpoint. The scroll view stays hidden
 * until the reply is parsed into a MyCourseBean and rendered by setData. setData fills the text
 * views, decides whether the follow bar appears, and joins industries and fields into comma lists.
 * It then either feeds the products to the adapter or shows the empty layout. onmClick routes the
 * bound views' clicks; two of its branches read myCourseBean, which is set only once getData
 * succeeds.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.ListView_inScrollView;
import com.beltevan.peixunku.tools.AlertDialog2;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.BaseActivity;
import com.beltevan.peixunku.view.Bean.MyCourseBean;
import com.beltevan.peixunku.view.Bean.MysoukeBean;
import com.beltevan.peixunku.view.adapter.AttentionCourseAdpter;
import com.beltevan.peixunku.view.mine.AddotherActivity;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AttentionCourseActivity extends BaseActivity {
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    TextView barRightButton;
    @Bind(R.id.bar_right_ivbutton2)
    ImageButton barRightIvbutton2;
    @Bind(R.id.listview)
    ListView_inScrollView listview;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tvChar)
    TextView tvChar;
    @Bind(R.id.tv_hangye)
    TextView tvHangye;
    @Bind(R.id.tv_souke)
    TextView tvSouke;
    @Bind(R.id.view_top)
    View viewTop;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.tv_danwei)
    TextView tvDanwei;
    @Bind(R.id.tv_xinsgshi)
    TextView tvXinsgshi;
    @Bind(R.id.tv_statue)
    TextView tvStatue;
    @Bind(R.id.view_bottom)
    View viewBottom;
    @Bind(R.id.btnAttention)
    Button btnAttention;
    @Bind(R.id.lyNotrains)
    LinearLayout lyNotrains;
    @Bind(R.id.lyFull)
    LinearLayout lyFull;
    @Bind(R.id.lyAttention)
    LinearLayout lyAttention;
    @Bind(R.id.scrollView)
    ScrollView scrollView;


    /**
     * Adapter for the product rows, created in intail with the argument 1 and refilled by setData.
     */
    AttentionCourseAdpter attentionCourseAdpter;
    /**
     * Intent extra key used both for the id this screen receives and for the values it hands to
     * the screens it opens.
     */
    public static final String bean = "bean";
    public static final String isvisiable = "isvisiable";
    /**
     * Last course loaded by getData; it stays null until the first successful reply, and onmClick
     * reads it for tv_name and tv_content.
     */
    private MyCourseBean myCourseBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention_course);
        // Binding must follow setContentView because the binder looks every view up in the layout
        // just set; intail then relies on those fields.
        ButterKnife.bind(this);
        intail();
    }

    private void intail() {
        setTouch(btnAttention);
        // Hidden until getData's reply is rendered; if the request fails or no id was passed, it
        // stays hidden.
        scrollView.setVisibility(View.GONE);
        // The delete button starts hidden, but its text is still set so it reads correctly if it
        // is ever shown.
        barRightButton.setVisibility(View.GONE);
        barTitle.setText("查看课程");
        barRightButton.setText("删除");
        attentionCourseAdpter = new AttentionCourseAdpter(this, 1);
        listview.setAdapter(attentionCourseAdpter);
        // Keeps the nested list from taking focus inside the scroll view.
        listview.setFocusable(false);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MysoukeBean.ProductEntity mysoukeBean = (MysoukeBean.ProductEntity) parent.getAdapter().getItem(position);
                // Rows with status "0" open EditTrianActivity2, and rows with "1" open
                // CourseZxingActivity2 with the row name as title. Both pass the row's pid under
                // the bean key; any other status opens nothing. status must be non-null for
                // equals.
                if (mysoukeBean.status.equals("0")) {
                    Intent intent = new Intent(AttentionCourseActivity.this, EditTrianActivity2.class);
                    intent.putExtra(bean, mysoukeBean.pid);
                    startActivity(intent);
                } else if (mysoukeBean.status.equals("1")) {
                    Intent intent = new Intent(AttentionCourseActivity.this, CourseZxingActivity2.class);
                    intent.putExtra(bean, mysoukeBean.pid);
                    intent.putExtra("title", mysoukeBean.name);
                    startActivity(intent);
                }
                // Records the tapped row even when no screen was opened.
                position_now = position;
            }
        });
        String id = getIntent().getStringExtra(bean);
        // With no id extra, no request is made and the page content is never revealed.
        if (id != null) {
            getData(id);
        }
    }

    /**
     * tv_hangye and tv_souke are wired here but have no case in the switch, so their clicks do
     * nothing.
     */
    @OnClick({R.id.bar_right_button, R.id.bar_left_button, R.id.tv_name, R.id.tv_content, R.id.tv_hangye, R.id.tv_souke, R.id.btnAttention})
    public void onmClick(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                // Only the course owner may open the editor, found by comparing the course uid
                // with the logged-in user's uid. The whole bean is put in the intent, which
                // requires MyCourseBean to be Serializable or Parcelable.
                if (myCourseBean.data.uid.equals(userBean.data.uid)) {
                    //是自己
                    Intent intent = new Intent(this, EditNewCourseActivity.class);
                    intent.putExtra(bean, myCourseBean);
                    startActivity(intent);
                }

                break;
            case R.id.tv_content:
                // AddotherActivity receives the marker "mishu" under bean, plus the current course
                // text under content.
                Intent intent = new Intent(this, AddotherActivity.class);
                intent.putExtra(bean, "mishu");
                intent.putExtra("content", myCourseBean.data.content);
                startActivity(intent);
                break;
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.bar_right_button:
                showDialog();
                break;
            case R.id.btnAttention://关注
                // The id from the launching intent doubles as res_id for the follow request, so it
                // follows the same course getData loaded.
                attention(getIntent().getStringExtra(bean));
                break;
        }
    }

    private void deleteCourse(String id) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("cid", id);
        Dialog dialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Course/deleteCourse", requestParams, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String json) {

            }

            @Override
            public void fail(boolean b) {

            }
        });
    }

    /**
     * Builds a confirm dialog from item_caogao. The layout's tv_content shows the question,
     * tv_sure closes the whole activity, and tv_cancel only dismisses the dialog.
     */
    private void showDialog() {
        View dialog = LayoutInflater.from(this).inflate(R.layout.item_caogao, null);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        // This local shadows the tvContent field and refers to the dialog's text view, not the
        // course text.
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        tvContent.setText("是否删除此项目");
        TextView tvSure = (TextView) dialog.findViewById(R.id.tv_sure);
        final AlertDialog2 builder = new AlertDialog2(this);
        builder.builder(-2).setCancelable(true).setView(dialog).show();
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }

    /**
     * Position of the last tapped product row, written by the item click listener.
     */
    private int position_now = 0;

    @Subscriber(tag = "EVENT_BUS_MYSOUKE_REFRESH")
    public void refresh(String list) {
    }

    private void getData(String cid) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("cid", cid);
        Dialog dialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        // HttpMethodUtil takes the loading dialog and the callback; returnMessage gets the raw
        // JSON on success. fail does nothing here, so on failure the page stays hidden.
        new HttpMethodUtil(this, "?s=/Course/getCourseInfoByCid", requestParams, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String json) {
                // The parsed bean is stored in the field before setData, so later clicks act on
                // the same course that is shown.
                myCourseBean = new Gson().fromJson(json, MyCourseBean.class);
                setData(myCourseBean);
                // Revealed only after setData, so the user never sees unfilled views.
                scrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void fail(boolean b) {

            }
        });
    }


    private void attention(String res_id) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("res_id", res_id);
        Dialog dialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/UserFollow/followCourse", requestParams, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String json) {
                // After a successful follow, the follow bar is hidden and "ok" is posted under
                // EVENT_BUS_STUDENT_REFRESH for any subscriber of that tag.
                showToast("关注成功");
                lyAttention.setVisibility(View.GONE);
                EventBus.getDefault().post("ok", "EVENT_BUS_STUDENT_REFRESH");
            }

            @Override
            public void fail(boolean b) {

            }
        });
    }

    private void setData(MyCourseBean myCourseBean) {
        if (myCourseBean.data.uid.equals(userBean.data.uid)) {
            lyAttention.setVisibility(View.GONE);
        }
        tvName.setText(myCourseBean.data.name);
        tvContent.setText(myCourseBean.data.content);
        tvChar.setText(myCourseBean.data.characteristic);
        // This test sets the final state of the follow bar and overrides the owner check above.
        // The bar shows only when is_follow is "0" and the viewer is not the owner; is_follow "1",
        // or matching uids, hide it.
        if (myCourseBean.data.is_follow.equals("0") && !myCourseBean.data.uid.equals(userBean.data.uid)) {
            lyAttention.setVisibility(View.VISIBLE);
        } else {
            lyAttention.setVisibility(View.GONE);
        }
        // Each name gets a trailing comma and the last character is cut off: ["IT","Finance"]
        // builds "IT,Finance," and substring leaves "IT,Finance". The size check keeps substring
        // off an empty string; with no entries, the view keeps its previous text.
        if (myCourseBean.data.course_in_industry.size() > 0) {
            String industry_name = "";
            for (int i = 0; i < myCourseBean.data.course_in_industry.size(); i++) {
                industry_name += myCourseBean.data.course_in_industry.get(i).industry_name + ",";
            }
            tvHangye.setText(industry_name.substring(0, industry_name.length() - 1));
        }
        // The same joining is applied to course_field_name values; the local reuses the name
        // industry_name.
        if (myCourseBean.data.course_in_course_field.size() > 0) {
            String industry_name = "";
            for (int i = 0; i < myCourseBean.data.course_in_course_field.size(); i++) {
                industry_name += myCourseBean.data.course_in_course_field.get(i).course_field_name + ",";
            }
            tvSouke.setText(industry_name.substring(0, industry_name.length() - 1));
        }
        // A non-empty product list shows lyFull and hands the items to the adapter; an empty one
        // shows lyNotrains instead.
        if (myCourseBean.data.product.size() > 0) {
            lyNotrains.setVisibility(View.GONE);
            lyFull.setVisibility(View.VISIBLE);
            attentionCourseAdpter.setData(myCourseBean.data.product);
        } else {
            lyNotrains.setVisibility(View.VISIBLE);
            lyNotrains.setVisibility(View.VISIBLE);
            lyFull.setVisibility(View.GONE);
        }
    }
}
