/*
 * Edits an existing course passed in through the intent. On create, the layout is bound and intail
 * reads the MyCourseBean extra, locks the name field when the course already has products, joins
 * the course's industry ids and course-field ids into comma-separated strings, and fills the three
 * text fields. Tapping the publish text checks that name and description are filled, then calls
 * one of two edit endpoints chosen by status. When a response arrives, the activity shows a toast,
 * posts the response under EVENT_BUS_MYSOUKE_REFRESH so the course list reloads, and closes.
 */
package com.beltevan.peixunku.view.trainingprogram;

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
import com.beltevan.peixunku.view.Bean.MyCourseBean;
import com.lidroid.xutils.http.RequestParams;

import org.simple.eventbus.EventBus;

public class EditNewCourseActivity extends BaseActivity {
    /**
     * Intent extra key for the MyCourseBean being edited; the extra must be present, because
     * intail reads its fields directly.
     */
    public static final String bean = "bean";
    public static final String industry_idbean = "industry_idbean";
    public static final String course_field_idbean = "course_field_idbean";
    /**
     * Comma-joined industry ids built in intail; it stays empty when the course has none, and is
     * then not sent.
     */
    String industry_id = "";
    /**
     * Comma-joined course-field ids, built and sent under the same rules as industry_id.
     */
    String course_field_id = "";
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


    private MyCourseBean dataEntity;

    public int status = 0;//0：可以修改课程名  1：已有产品，不可修改课程名
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_newcourse);
        // Binding has to come before intail, which writes to the bound views.
        ButterKnife.bind(this);
        intail();
    }

    private void intail() {
        barTitle.setText("编辑课程");
        barRightButton.setVisibility(View.GONE);
        setTouch(tvFabu);
        dataEntity = (MyCourseBean)getIntent().getSerializableExtra(bean);
        // status records whether products exist and later picks the endpoint in onmClick;
        // disabling the name field keeps a course with products from being renamed here.
        if (dataEntity.data.product.size()>0){//说明有产品 ，不可以能改课程名
            status = 1 ;
            edName.setEnabled(false);
        }else {
            status = 0 ;
            edName.setEnabled(true);
        }
        if (dataEntity.data.course_in_industry.size()>0) {

            for (int i = 0; i < dataEntity.data.course_in_industry.size(); i++) {
                // Every id is followed by a comma, so ids 3 and 7 give "3,7," at the end of the
                // loop.
                industry_id = industry_id + dataEntity.data.course_in_industry.get(i).industry_id + ",";
            }
            // Drops the trailing comma, turning "3,7," into "3,7"; the size check above keeps this
            // from running on an empty string, where substring(0, -1) would throw.
            industry_id = industry_id.substring(0, industry_id.length() - 1);
            // Marks that industry_id holds at least one id, so both edit requests include it.
            hangye = 1 ;
        }
        if (dataEntity.data.course_in_course_field.size()>0) {
            for (int i = 0; i < dataEntity.data.course_in_course_field.size(); i++) {
                course_field_id = course_field_id + dataEntity.data.course_in_course_field.get(i).course_field_id + ",";
            }
            course_field_id = course_field_id.substring(0, course_field_id.length() - 1);
            // Marks that course_field_id holds at least one id, so both edit requests include it.
            souke = 1 ;

        }
        edName.setText(dataEntity.data.name);
        edContent.setText(dataEntity.data.content);
        edChar.setText(dataEntity.data.characteristic);
    }
    /**
     * Set only in intail and read by both edit methods; 0 means no industry ids were found.
     */
    private int hangye = 0;//1、表示已有所属行业
    /**
     * Same flag for course-field ids: 1 only when intail joined at least one id.
     */
    private int souke = 0;

    @OnClick({R.id.bar_left_button, R.id.tv_fabu, R.id.bar_right_button})
    public void onmClick(View view) {
        switch (view.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.bar_right_button:
                finish();
                break;
            case R.id.tv_fabu:

                // No request goes out when validation fails; isOk has already shown the matching
                // toast.
                if (isOk()){//名称和描述都不为空
                    // status 0 sends the edited name, status 1 uses the endpoint that leaves the
                    // name unchanged.
                    if (status == 0){
                        editCourseByNotProduct(edName.getText().toString(),edContent.getText().toString(),edChar.getText().toString());

                    }else {
                        editCourseByHaveProduct(edName.getText().toString(),edContent.getText().toString(),edChar.getText().toString());

                    }


                }

                break;
        }
    }


    /**
     * Name is checked before description, so only the first empty field is reported; the
     * characteristic field is optional and not checked.
     */
    public boolean isOk(){
        boolean is = false;
        if (isEmpty(edName)){
            showToast("课程名称不能为空");
        }else if (isEmpty(edContent)){
            showToast("课程描述不能为空");
        }else {
            is = true;
        }
        return is;
    }

    /**
     * 修改课程，没有生成产品 的时候
     */
    private void editCourseByNotProduct(String name,String content,String characteristic){
        // token, cid, name and content are always sent; characteristic and the two id lists are
        // added only when present, so missing values are left out instead of sent as empty
        // strings.
        final RequestParams params = new RequestParams();
        params.addBodyParameter("token",userBean.data.token);
        params.addBodyParameter("cid",dataEntity.data.cid);
        params.addBodyParameter("name",name);
        params.addBodyParameter("content",content);
        if (!isEmpty(characteristic)){
            params.addBodyParameter("characteristic",characteristic);
        }
        if (souke == 1){
            params.addBodyParameter("course_field_id",course_field_id);//授课对象id字符串  用逗号分隔
        }
        if (hangye == 1){
            params.addBodyParameter("industry_id",industry_id);

        }

        Dialog dialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        // The loading dialog is passed to HttpMethodUtil with the request; fail has an empty body,
        // so the screen stays open and the user can submit again.
        new HttpMethodUtil(this, "?s=/Course/editCourseByNotProduct", params, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void fail(boolean fal) {

            }

            @Override
            public void returnMessage(String str) {
                showToast("修改课程成功");
                // MySoukeFragment.refresh subscribes to this tag and reloads its list; it does not
                // use the posted string.
                EventBus.getDefault().post(str,"EVENT_BUS_MYSOUKE_REFRESH");
                finish();
            }
        });
    }

    /**
     * 修改课程，已生成产品的时候（不修改课程名）
     */

    private void editCourseByHaveProduct(String name,String content,String characteristic){

        // Builds the same body as editCourseByNotProduct except that no name parameter is added.
        RequestParams params = new RequestParams();
        params.addBodyParameter("token",userBean.data.token);
        params.addBodyParameter("cid",dataEntity.data.cid);
        params.addBodyParameter("content",content);
        if (!isEmpty(characteristic)){
            params.addBodyParameter("characteristic",characteristic);
        }
        if (souke == 1){
            params.addBodyParameter("course_field_id",course_field_id);//授课对象id字符串  用逗号分隔
        }
        if (hangye == 1){
            params.addBodyParameter("industry_id",industry_id);

        }

        Dialog dialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        // On a response, this follows the same path as the other edit: a toast, the refresh event,
        // then finish.
        new HttpMethodUtil(this, "?s=/Course/editCourseByHaveProduct", params, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void fail(boolean fal) {

            }

            @Override
            public void returnMessage(String str) {
                showToast("修改课程成功");
                EventBus.getDefault().post(str,"EVENT_BUS_MYSOUKE_REFRESH");
                finish();
            }
        });
    }
}
