/*
 * Runs a course search. The user types a course name and may pick an area, an industry category
 * and a teaching category, and the search button then posts these filters to the server and fills
 * the list with the results. The pickers are separate activities. Before the industry or teaching
 * category screen opens, the current id is posted as a sticky EventBus event. The chosen id and
 * label come back through the @Subscriber methods, which store the id in a field that search reads
 * later. A delete event reruns the same search.
 */
package com.beltevan.peixunku.view.find;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.ListView_inScrollView;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.BaseFragment;
import com.beltevan.peixunku.view.Bean.FingCourseBean;
import com.beltevan.peixunku.view.Bean.IndustryCateBean;
import com.beltevan.peixunku.view.adapter.MyAttentionCourseAdapter;
import com.beltevan.peixunku.view.mine.AddCityActivity2;
import com.beltevan.peixunku.view.trainingprogram.AddIndustryCateActivity2;
import com.beltevan.peixunku.view.trainingprogram.SoukeActivity2;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.pickerview.OptionsPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class Findcourseragment extends BaseFragment {
    @Bind(R.id.edName)
    EditText edName;
    @Bind(R.id.tvDis)
    TextView tvDis;
    @Bind(R.id.tvSouke)
    TextView tvSouke;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.listview)
    ListView_inScrollView listview;
    @Bind(R.id.tvHangye)
    TextView tvHangye;
    private MyAttentionCourseAdapter myAttentionCourseAdapter;
    OptionsPopupWindow pwOptions;
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * These filter ids hold an empty string when no filter is set, and search then leaves that
     * parameter out.
     */
    private String area_id = "";
    private String industry_id = "";
    private String course_field_id = "";
    List<IndustryCateBean.DataEntity> strick_industry = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_find_detail, null);
        ButterKnife.bind(this, view);
        intial();

        return view;
    }

    private void intial() {
        setTouch(btnLogin);
        // The adapter starts empty, and each search either refills it or leaves it cleared.
        myAttentionCourseAdapter = new MyAttentionCourseAdapter(getActivity());
        listview.setAdapter(myAttentionCourseAdapter);
        pwOptions = new OptionsPopupWindow(getActivity());

        edName.setHint("请输入课程名称");

        pwOptions.setPicker(options1Items);
        pwOptions.setSelectOptions(0, 0, 0);

        pwOptions.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Shows the label at the chosen first-column index; the other two indices are
                // ignored.
                String tx = options1Items.get(options1)
                        ;

                showShortToast(tx);
            }
        });
    }

    @OnClick({R.id.tvDis, R.id.tvSouke, R.id.btn_login, R.id.tvHangye})
    public void onmClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tvDis:

                intent = new Intent(getActivity(), AddCityActivity2.class);
                intent.putExtra("from", 1);
                startActivity(intent);

                break;
            case R.id.tvHangye://行业类别
                // Posted sticky, so the category screen still receives the current industry id
                // even though it subscribes after this post.
                EventBus.getDefault().postSticky(industry_id, "EVENT_BUS_FINDTEC_INDUS_STRICK");
                Intent indus;
                indus = new Intent(getActivity(), AddIndustryCateActivity2.class);
                indus.putExtra("bean", 1);
                startActivity(indus);
                break;
            case R.id.tvSouke://授课类别
                EventBus.getDefault().postSticky(course_field_id, "EVENT_BUS_FINDTEC_SOUKE_STIK");
                intent = new Intent(getActivity(), SoukeActivity2.class);
                intent.putExtra("bean", 1);
                startActivity(intent);
                break;


            case R.id.btn_login:
                // Searches with whatever name has been typed, even an empty one, together with the
                // stored filters.
                search(edName.getText().toString());
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Each picker result is a list whose entry 0 is the id and entry 1 is the label shown. A
     * non-empty list must therefore hold both entries, and an empty list clears the filter and its
     * text.
     */
    @Subscriber(tag = "EVENT_BUS_FINDCOURSE_SOUKE")
    public void souke(List<String> list) {
        if (list.size() > 0) {
            tvSouke.setText(list.get(1));
            course_field_id = list.get(0).toString();

        } else {
            tvSouke.setText("");
            course_field_id = "";

        }
    }

    @Subscriber(tag = "EVENT_BUS_FINDCOURSE_INDUS")
    public void course(List<String> list) {

        if (list.size() > 0) {
            tvHangye.setText(list.get(1));
            industry_id = list.get(0).toString();

        } else {
            // Unlike the other handlers, clearing the industry filter also empties
            // strick_industry.
            strick_industry.clear();
            industry_id = "";
            tvHangye.setText("");
        }


    }

    @Subscriber(tag = "EVENT_BUS_ADD_PEIXUNCITY_COURSE")
    public void area(List<String> list) {

        if (list.size() > 0) {
            tvDis.setText(list.get(1).toString());
            area_id = list.get(0).toString();

        } else {
            tvDis.setText("");
            area_id = "";
        }

    }

    private void search(String name) {

        RequestParams params = new RequestParams();
        // The token is always sent, so userBean and its data must be set before a search runs.
        // Name and filter ids are added only when they are non-empty.
        params.addBodyParameter("token", userBean.data.token);
        if (!isEmpty(name))
            params.addBodyParameter("name", name);
        if (!isEmpty(area_id))
            params.addBodyParameter("area_id", area_id);
        if (!isEmpty(industry_id))
            params.addBodyParameter("industry_id", industry_id);
        if (!isEmpty(course_field_id))
            params.addBodyParameter("course_field_id", course_field_id);

        Dialog loadingDialog = DialogUtil.loadingDialog(getActivity(), getString(R.string.waiting_load), true);

        new HttpMethodUtil(getActivity(), "?s=/Search/searchCourse", params, loadingDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                // The adapter is cleared before the result is checked, so a response with no
                // courses leaves an empty list and a toast saying no data was found. A failed
                // request goes to fail, which does nothing, so the previous results stay in place.
                FingCourseBean fingCourseBean = new Gson().fromJson(data, FingCourseBean.class);
                myAttentionCourseAdapter.clear();
                if (fingCourseBean.data.size() > 0)
                    myAttentionCourseAdapter.setData(fingCourseBean.data);
                else
                    showToast("暂无相关数据");

            }

            @Override
            public void fail(boolean fail) {

            }
        });

    }
    /**
     * Runs when a course is deleted elsewhere and reloads the list with the current name field and
     * filters.
     */
    @Subscriber(tag = "EVENT_BUS_FINDCOURESE_DELETE")
    public void refresh(String list) {
        search(edName.getText().toString());
    }
}
