/*
 * Shows one course, whose id arrives in an intent extra, and lets the user change its course
 * fields and industries, open editors for its name and content, and delete it while it has no
 * products. intail wires the product list and calls getData; the response is bound in setData,
 * which reveals the page. The picker screens get the current ids through sticky EventBus posts,
 * and their results come back in souke and course. Those handlers save at once, and the save's
 * refresh event reloads the details. industry_id and course_field_id hold comma-joined ids shared
 * by loading, picking and saving.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.beltevan.peixunku.view.Bean.IndustryCateBean;
import com.beltevan.peixunku.view.Bean.MyCourseBean;
import com.beltevan.peixunku.view.Bean.MysoukeBean;
import com.beltevan.peixunku.view.adapter.EditCourseAdpter;
import com.beltevan.peixunku.view.mine.AddotherActivity;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @describe 编辑课程
 */
public class EditCourseActivity extends BaseActivity {
    /**
     * This one key is used both to read the incoming course id and to pass values to every screen
     * opened from here.
     */
    public static final String bean = "bean";
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    TextView barRightButton;
    @Bind(R.id.bar_right_ivbutton2)
    ImageButton barRightIvbutton2;
    @Bind(R.id.bar_title)
    TextView barTitle;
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
    @Bind(R.id.lyNotrains)
    LinearLayout lyNotrains;
    @Bind(R.id.lyFull)
    LinearLayout lyFull;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    EditCourseAdpter editCourseAdpter;
    private String cid;//数据id
    private MyCourseBean myCourseBean;
    private int position_now = 0;//当前操作的position
    /**
     * Holds the course field ids joined by commas, for example "3,7". An empty value means none
     * are selected, and the save request then omits the parameter.
     */
    private String course_field_id = "";
    List<IndustryCateBean.DataEntity> strick_industry = new ArrayList<>();
    /**
     * Holds the industry ids joined by commas, in the same format as course_field_id. It is also
     * posted to the industry picker so that screen can preselect them.
     */
    private String industry_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_course);
        ButterKnife.bind(this);
        intail();
    }

    private void intail() {
        scrollView.smoothScrollBy(0, 0);
        // The page starts hidden and becomes visible only after getData's response has been bound.
        // If the intent has no id, nothing loads and the page stays hidden.
        scrollView.setVisibility(View.GONE);
        barTitle.setText("查看课程");
        barRightButton.setText("删除");
        // The delete button stays hidden until setData finds that the course has no products.
        barRightButton.setVisibility(View.GONE);
        editCourseAdpter = new EditCourseAdpter(EditCourseActivity.this);
        listview.setAdapter(editCourseAdpter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Adapter items are MysoukeBean.ProductEntity. Status "0" opens the edit screen,
                // and "1" opens the other screen with the product name as its title. Any other
                // status opens nothing, but the clicked position is still recorded.
                MysoukeBean.ProductEntity productEntity = (MysoukeBean.ProductEntity) parent.getAdapter().getItem(position);
                if (productEntity.status.equals("0")) {
                    Intent intent = new Intent(EditCourseActivity.this, EditTrianActivity2.class);
                    intent.putExtra(bean, productEntity.pid);
                    startActivity(intent);
                } else if (productEntity.status.equals("1")) {
                    Intent intent = new Intent(EditCourseActivity.this, CourseZxingActivity2.class);
                    intent.putExtra(bean, productEntity.pid);
                    intent.putExtra("title", productEntity.name);
                    startActivity(intent);
                }
                position_now = position;
            }
        });

        cid = getIntent().getStringExtra(bean);
        if (cid != null)
            getData(cid);
    }

    @OnClick({R.id.tv_name, R.id.tv_content, R.id.tv_hangye, R.id.tv_souke, R.id.bar_left_button, R.id.bar_right_button})
    public void onmClick(View view) {
        switch (view.getId()) {
            case R.id.tv_name://编辑课程名称
                Intent intent1 = new Intent(EditCourseActivity.this, EditNewCourseActivity.class);
                intent1.putExtra(bean, myCourseBean);
                intent1.putExtra(bean, myCourseBean);
                startActivity(intent1);
                break;
            case R.id.tv_content://编辑内容
                Intent intent = new Intent(EditCourseActivity.this, AddotherActivity.class);
                intent.putExtra(bean, "mishu");
                // Reads myCourseBean, which only getData assigns, so the content can be passed
                // only once a load has succeeded.
                intent.putExtra("content", myCourseBean.data.content);
                startActivity(intent);
                break;
            case R.id.tv_hangye:
                // A sticky post stays in the bus, so the picker screen receives the current ids
                // when it registers after startActivity, even though it is not yet subscribed at
                // the moment of posting.
                EventBus.getDefault().postSticky(industry_id, "EVENT_BUS_FINDTEC_INDUS_STRICK");
                Intent intent2 = new Intent(EditCourseActivity.this, AddIndustryCateActivity2.class);
                startActivity(intent2);
                break;
            case R.id.tv_souke:
                // The course field picker gets the current selection the same sticky way.
                EventBus.getDefault().postSticky(course_field_id, "EVENT_BUS_FINDTEC_SOUKE_STIK");
                Intent intent3 = new Intent(EditCourseActivity.this, SoukeActivity2.class);
                startActivity(intent3);
                break;
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.bar_right_button:
                // Deleting needs confirmation first: showDialog calls deleteCourse only from its
                // confirm button.
                showDialog();
                break;
        }
    }

    //删除课程
    private void deleteCourse(String id) {
        // Sends the token and course id. On success it closes this screen and then posts two
        // events so other screens can refresh. fail does nothing, so after an error this screen
        // stays open and shows no message of its own.
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("cid", id);
        Dialog progressDialog = DialogUtil.loadingDialog(EditCourseActivity.this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(EditCourseActivity.this, "?s=/Course/deleteCourse", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                finish();
                EventBus.getDefault().post("", "EVENT_BUS_MYSOUKE_REFRESH");//触发课程
                EventBus.getDefault().post("", "EVENT_BUS_FINDCOURESE_DELETE");//触发搜课
            }

            @Override
            public void fail(boolean fail) {
            }
        });
    }


    /**
     * 弹出删除提示框
     */
    private void showDialog() {
        // Reuses the item_caogao layout and replaces its message text. The dialog is captured as
        // final so the cancel and confirm handlers attached after show can dismiss it.
        View newPlanDialog = LayoutInflater.from(EditCourseActivity.this).inflate(R.layout.item_caogao, null);
        TextView tv_cancel = (TextView) newPlanDialog.findViewById(R.id.tv_cancel);
        TextView tv_content = (TextView) newPlanDialog.findViewById(R.id.tv_content);
        tv_content.setText("是否删除此项目");
        TextView tv_sure = (TextView) newPlanDialog.findViewById(R.id.tv_sure);
        final AlertDialog2 alertDialog2 = new AlertDialog2(EditCourseActivity.this);
        alertDialog2.builder(ViewGroup.LayoutParams.WRAP_CONTENT).setCancelable(true).setView(newPlanDialog).show();
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed here; a successful response calls finish() and then
                // sends the refresh events.
                alertDialog2.dismiss();
                deleteCourse(cid);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog2.dismiss();
            }
        });
    }

    /**
     * The "EVENT_BUS_MYSOUKE_REFRESH" tag is also posted by this activity after a successful
     * edit, so the page reloads using the same cid. A page closing after its delete does not.
     */
    @Subscriber(tag = "EVENT_BUS_MYSOUKE_REFRESH")
    public void refresh(String list) {
        if (!isFinishing())
            getData(cid);
    }

    //获取课程详情
    private void getData(String cid) {
        // Fetches course details for the id. Gson parses the response into MyCourseBean, which is
        // kept in myCourseBean for the click handlers and bound by setData, and only then is the
        // page shown. If the first load fails, the page stays hidden.
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("cid", cid);
        Dialog progressDialog = DialogUtil.loadingDialog(EditCourseActivity.this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(EditCourseActivity.this, "?s=/Course/getCourseInfoByCid", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                Gson gson = new Gson();
                myCourseBean = gson.fromJson(data, MyCourseBean.class);
                setData(myCourseBean);
                scrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void fail(boolean fail) {
            }
        });
    }

    //绑定数据
    private void setData(MyCourseBean myCourseBean) {
        // Each tag group is rewritten only when it is non-empty. If a reload returns no industries
        // or no course fields, the previous text and ids stay in place.
        tvName.setText(myCourseBean.data.name);
        tvContent.setText(myCourseBean.data.content);
        tvChar.setText(myCourseBean.data.characteristic);
        if (myCourseBean.data.course_in_industry.size() > 0) {
            String content = "";
            // rebuilt from scratch on every load so a refresh does not append to the old ids
            industry_id = "";
            strick_industry.clear();
            // For industries A and B with ids 2 and 5, the loop builds "A,B," and "2,5,". The
            // substring calls then drop the trailing comma, giving "A,B" and "2,5". The size check
            // above guarantees at least one comma, so length - 1 is never negative.
            for (int i = 0; i < myCourseBean.data.course_in_industry.size(); i++) {
                content += myCourseBean.data.course_in_industry.get(i).industry_name + ",";
                industry_id += myCourseBean.data.course_in_industry.get(i).industry_id + ",";
                IndustryCateBean.DataEntity dataEntity = new IndustryCateBean.DataEntity();
                strick_industry.add(dataEntity);
            }
            industry_id = industry_id.substring(0, industry_id.length() - 1);
            tvHangye.setText(content.substring(0, content.length() - 1));
        }
        if (myCourseBean.data.course_in_course_field.size() > 0) {
            String content = "";
            // Uses the same joining as for industries, and resets course_field_id first so a
            // reload replaces the ids rather than appending to them.
            course_field_id = "";
            for (int i = 0; i < myCourseBean.data.course_in_course_field.size(); i++) {
                content += myCourseBean.data.course_in_course_field.get(i).course_field_name + ",";
                course_field_id += myCourseBean.data.course_in_course_field.get(i).course_field_id + ",";
            }
            course_field_id = course_field_id.substring(0, course_field_id.length() - 1);
            tvSouke.setText(content.substring(0, content.length() - 1));
        }


        // A course with products shows the product list and hides deletion. A course without
        // products shows the empty-state layout and offers the delete button.
        if (myCourseBean.data.product.size() > 0) {
            lyNotrains.setVisibility(View.GONE);
            lyFull.setVisibility(View.VISIBLE);
            barRightButton.setVisibility(View.GONE);
            editCourseAdpter.setData(myCourseBean.data.product);
        } else {
            lyNotrains.setVisibility(View.VISIBLE);
            lyNotrains.setVisibility(View.VISIBLE);
            lyFull.setVisibility(View.GONE);
            barRightButton.setVisibility(View.VISIBLE);

        }

    }

    @Subscriber(tag = "EVENT_BUS_NEWCOURSE")
    public void souke(List<String> list) {
        course_field_id = "";
        tvSouke.setText("");
        if (list.size() > 0) {
            tvSouke.setText(list.get(1));
            course_field_id = list.get(0).toString();
        }
        editCourseByHaveProduct();
    }

    @Subscriber(tag = "EVENT_BUS_NEWCOURSEADD_HANGYE")
    public void course(List<String> list) {
        if (list.size() > 0) {
            tvHangye.setText(list.get(1));
            industry_id = list.get(0).toString();
        } else {
            strick_industry.clear();
            industry_id = "";
            tvHangye.setText("");
        }
        editCourseByHaveProduct();
    }

    private void editCourseByHaveProduct() {
        // Always sends the token and cid, and adds course fields, industries and the
        // characteristic text only when isEmpty reports them as non-empty. On success it posts
        // EVENT_BUS_MYSOUKE_REFRESH with the response, and refresh in this class turns that event
        // into a reload of the details.
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("cid", cid);
        if (!isEmpty(course_field_id))
            requestParams.addBodyParameter("course_field_id", course_field_id);
        if (!isEmpty(industry_id))
            requestParams.addBodyParameter("industry_id", industry_id);
        // The characteristic is read from the displayed text rather than from myCourseBean, so
        // whatever tvChar currently shows is what gets saved.
        if (!isEmpty(tvChar.getText().toString())) {
            requestParams.addBodyParameter("characteristic", tvChar.getText().toString());
        }
        Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Course/editCourseByHaveProduct", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                showToast("修改课程成功");
                EventBus.getDefault().post(data, "EVENT_BUS_MYSOUKE_REFRESH");
            }

            @Override
            public void fail(boolean fail) {

            }
        });
    }
}
