/*
 * Lets the user search for teachers by name plus optional area, industry and course-field filters,
 * and lists the results. Tapping a filter label opens a picker activity, and the picker's choice
 * comes back through an EventBus subscriber that sets both the label text and a matching id field.
 * The search button reads the name box and those three ids, posts them with the user's token to
 * the teacher search endpoint, and refills the list adapter from the parsed reply. Views are bound
 * in onCreateView and set up in onActivityCreated, so intial runs only after the bound fields
 * exist.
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
import com.beltevan.peixunku.view.Bean.FindTechBean;
import com.beltevan.peixunku.view.Bean.IndustryCateBean;
import com.beltevan.peixunku.view.adapter.SearchAdpter;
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

public class FindteachFragment extends BaseFragment {
    @Bind(R.id.edName)
    EditText edName;
    @Bind(R.id.tvDis)
    TextView tvDis;
    @Bind(R.id.tvSouke)
    TextView tvSouke;
    @Bind(R.id.tvHangye)
    TextView tvHangye;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.listview)
    ListView_inScrollView listview;

    /**
     * Backing list for pwOptions; the index chosen in the picker is looked up in this list, so it
     * must be filled before setPicker is called.
     */
    private ArrayList<String> options1Items = new ArrayList<String>();
    OptionsPopupWindow pwOptions;
    private SearchAdpter searchAdpter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_detail, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point ButterKnife.bind has filled btnLogin and listview, which intial
        // dereferences.
        intial();
    }

    private void intial() {
        setTouch(btnLogin);
        searchAdpter = new SearchAdpter(getActivity());
        listview.setAdapter(searchAdpter);
        pwOptions = new OptionsPopupWindow(getActivity());
        // Cleared first so that a second call, after the view is recreated, does not append
        // another 20 entries.
        options1Items.clear();
        for (int i = 0; i < 20; i++) {
            options1Items.add("清华大学教授" + i);
        }
        pwOptions.setPicker(options1Items);
        pwOptions.setSelectOptions(0, 0, 0);
        pwOptions.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 is the index of the first-column choice, so it reads straight from
                // options1Items; the other two column indices are not used.
                String tx = options1Items.get(options1);
                showShortToast(tx);
            }
        });
    }

    /**
     * An empty string means no filter: search skips any id that isEmpty reports as empty, and the
     * subscribers below reset the id to empty when a picker returns an empty list.
     */
    private String area_id = "";
    private String industry_id = "";
    private String course_field_id = "";

    @OnClick({R.id.tvDis, R.id.tvSouke, R.id.tvHangye, R.id.btn_login})
    public void onmClick(View v) {
        switch (v.getId()) {
            case R.id.tvDis:
                Intent city = new Intent(getActivity(), AddCityActivity2.class);
                city.putExtra("from", 2);
                startActivity(city);
                break;
            case R.id.tvSouke:
                // Posted sticky before the picker starts, so the picker can still receive the
                // current course-field id after this post; its answer comes back on a different
                // tag, handled by souke.
                EventBus.getDefault().postSticky(course_field_id, "EVENT_BUS_FINDTEC_SOUKE_STIK");
                Intent intent = new Intent(getActivity(), SoukeActivity2.class);
                intent.putExtra("bean", 2);
                startActivity(intent);
                break;
            case R.id.tvHangye:
                EventBus.getDefault().postSticky(industry_id, "EVENT_BUS_FINDTEC_INDUS_STRICK");
                Intent indus = new Intent(getActivity(), AddIndustryCateActivity2.class);
                indus.putExtra("bean", 2);
                startActivity(indus);
                break;
            case R.id.btn_login:
                // The name is read from the text box at click time; the filters come from the ids
                // last set by the subscribers.
                search(edName.getText().toString());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void search(String name) {
        RequestParams requestParams = new RequestParams();
        // The token is always sent, while each filter is added only when it is non-empty, so the
        // server receives only the criteria the user has set.
        requestParams.addBodyParameter("token", userBean.data.token);
        if (!isEmpty(name)) {
            requestParams.addBodyParameter("name", name);
        }
        if (!isEmpty(area_id)) {
            requestParams.addBodyParameter("area_id", area_id);
        }
        if (!isEmpty(industry_id)) {
            requestParams.addBodyParameter("industry_id", industry_id);
        }
        if (!isEmpty(course_field_id)) {
            requestParams.addBodyParameter("course_field_id", course_field_id);
        }
        Dialog progressDialog = DialogUtil.loadingDialog(getActivity(), getString(R.string.waiting_load), true);
        new HttpMethodUtil(getActivity(), "?s=/Search/searchTeacher", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                FindTechBean findTechBean = new Gson().fromJson(data, FindTechBean.class);
                // The adapter is cleared before the size check, so an empty reply both empties the
                // list and shows the no-data toast instead of leaving old results on screen.
                searchAdpter.clear();
                if (findTechBean.data.size() > 0) {
                    searchAdpter.setData(findTechBean.data);
                } else {
                    showToast("暂无相关数据");
                }
            }

            @Override
            public void fail(boolean fail) {
            }
        });
    }

    /**
     * Within this class it is only ever cleared, when the industry picker sends back an empty
     * list.
     */
    List<IndustryCateBean.DataEntity> strick_industry = new ArrayList<>();//上次选中的行业类别

    @Subscriber(tag = "EVENT_BUS_FINDTEC_SOUKE")
    public void souke(List<String> list) {
        if (list.size() > 0) {
            tvSouke.setText(list.get(1));
            course_field_id = list.get(0).toString();
        } else {
            tvSouke.setText("");
            course_field_id = "";
        }
    }

    @Subscriber(tag = "EVENT_BUS_FINDTEC_INDUS")
    public void course(List<String> list) {
        if (list.size() > 0) {
            tvHangye.setText(list.get(1));
            industry_id = list.get(0).toString();
        } else {
            strick_industry.clear();
            industry_id = "";
            tvHangye.setText("");
        }
    }

    @Subscriber(tag = "EVENT_BUS_ADD_PEIXUNCITY_TECH")
    public void area(List<String> list) {
        if (list.size() > 0) {
            tvDis.setText(list.get(1).toString());
            area_id = list.get(0).toString();
        } else {
            tvDis.setText("");
            area_id = "";
        }
    }
}
