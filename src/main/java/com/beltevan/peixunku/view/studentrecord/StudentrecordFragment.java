/*
 * Shows the user's schoolmate records, narrowed by four filters: class group, company, job and
 * city. Each filter is picked from a bottom popup opened by tapping one of four tabs. On start the
 * fragment loads the unfiltered records and begins a chain of option requests, where a successful
 * city load triggers company, company triggers job, and job triggers the group list. Each option
 * response fills a label list with "全部" prepended and passes it to setPop. Picking an entry
 * updates the shared filter strings, rewrites the summary label and reloads the records with only
 * the non-empty filters.
 */
package com.beltevan.peixunku.view.studentrecord;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.ListView_inScrollView;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.BaseFragment;
import com.beltevan.peixunku.view.Bean.CityBean;
import com.beltevan.peixunku.view.Bean.CompanyBean;
import com.beltevan.peixunku.view.Bean.GroupBean;
import com.beltevan.peixunku.view.Bean.JobBean;
import com.beltevan.peixunku.view.Bean.StudentRecordBean;
import com.beltevan.peixunku.view.adapter.StudentRecordAdpter;
import com.beltevan.peixunku.view.myfriend.AddFriendActivity;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.http.RequestParams;
import com.pickerview.OptionsPopupWindow;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

/**
 * userBean, isEmpty, showToast and setTouch are inherited from BaseFragment.
 */
public class StudentrecordFragment extends BaseFragment {

    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    TextView barRightButton;
    @Bind(R.id.bar_right_ivbutton2)
    ImageButton barRightIvbutton2;

    @Bind(R.id.tvClass)
    TextView tvClass;
    @Bind(R.id.tvCompany)
    TextView tvCompany;
    @Bind(R.id.tvJob)
    TextView tvJob;
    @Bind(R.id.tvDistr)
    TextView tvDistr;

    @Bind(R.id.tvSelect)
    TextView tvSelect;


    @Bind(R.id.listview)
    ListView_inScrollView listview;

    @Bind(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;

    /**
     * There is one popup per filter; each is created in intial and filled by setPop once its
     * options arrive.
     */
    OptionsPopupWindow pwOptions_city, pwOptions_company, pwOptions_job, pwOptions_group;
    /**
     * Once a list is loaded, its index 0 is "全部" and index i maps to bean data entry i-1. onmClick
     * checks whether a list is non-empty to decide between opening the popup and fetching the
     * options.
     */
    private ArrayList<String> job = new ArrayList<>();
    private ArrayList<String> city = new ArrayList<>();
    private ArrayList<String> company = new ArrayList<>();
    private ArrayList<String> group = new ArrayList<>();
    StudentRecordAdpter studentRecordAdpter;

    /**
     * These hold the last parsed option responses; onOptionsSelect reads ids and names from them,
     * so they must stay in step with the label lists.
     */
    private JobBean jobBean;
    private CityBean cityBean;
    private CompanyBean companyBean;
    private GroupBean groupBean;

    /**
     * Current filter state, where an empty string means no filter. pid and city_id are sent to the
     * server, pid_name and city_name only feed the summary label, and mjob and mcompnay serve both
     * purposes.
     */
    String pid = "", pid_name = "", city_id = "", city_name = "", mjob = "", mcompnay = "";
    /**
     * These four tabs open the group, company, job and city pickers, in that order.
     */
    @Bind(R.id.radio0)
    LinearLayout radio0;
    @Bind(R.id.radio1)
    LinearLayout radio1;
    @Bind(R.id.radio2)
    LinearLayout radio2;
    @Bind(R.id.radio3)
    LinearLayout radio3;


    @Bind(R.id.bar_title)
    TextView barTitle;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_record, null);
        // Binding right after inflation makes the fields ready for intial, which runs later from
        // onActivityCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        intial();

    }

    private void intial() {

        setTouch(radio0);
        setTouch(radio1);
        setTouch(radio2);
        setTouch(radio3);

        // The title bar shows only the add icon on the right.
        barLeftButton.setVisibility(View.GONE);
        barRightButton.setVisibility(View.GONE);
        barRightIvbutton2.setVisibility(View.VISIBLE);
        barRightIvbutton2.setImageResource(R.drawable.img_add);
        barTitle.setText(getString(R.string.student_record));


        studentRecordAdpter = new StudentRecordAdpter(getActivity());
        listview.setAdapter(studentRecordAdpter);

        pwOptions_city = new OptionsPopupWindow(getActivity());
        pwOptions_company = new OptionsPopupWindow(getActivity());
        pwOptions_job = new OptionsPopupWindow(getActivity());
        pwOptions_group = new OptionsPopupWindow(getActivity());


        // Records load first with empty filters. mySchoolmateCity then starts the option chain
        // city → company → job → group.
        schoolmateRecords();

        mySchoolmateCity();


    }

    /**
     * Fills one filter popup from its label list and installs the listeners that apply the user's
     * choice.
     */
    private void setPop(OptionsPopupWindow pwOptions, final ArrayList<String> arrayList) {

        pwOptions.setPicker(arrayList);
        // Resets the highlighted entry to index 0 ("全部") each time the list is reloaded.
        pwOptions.setSelectOptions(0, 0, 0);

        // Closing any popup restores the down arrow on all four tab labels, which undoes the up
        // arrow set in onmClick for whichever tab opened it.
        pwOptions.setOnDismissListener(
                new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        Drawable drawable = getResources().getDrawable(R.drawable.arrory_down);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvClass.setCompoundDrawables(null, null, drawable, null);
                        tvCompany.setCompoundDrawables(null, null, drawable, null);
                        tvJob.setCompoundDrawables(null, null, drawable, null);
                        tvDistr.setCompoundDrawables(null, null, drawable, null);
                    }
                });

        pwOptions.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                // The list is matched by reference, not content, so this works only while each
                // popup gets its own field list and those fields are never reassigned.
                if (arrayList == job) {

                    // Index 0 is the prepended "全部" and clears the filter; any other index is
                    // shifted down by one to reach the bean entry. For example, picking the third
                    // label gives options1 = 2, which reads jobBean.data.get(1).
                    if (options1 == 0) {
                        mjob = "";
                    } else {
                        mjob = jobBean.data.get(options1 - 1).job;
                    }
                } else if (arrayList == city) {
                    if (options1 == 0) {
                        city_id = "";
                        city_name = "";
                    } else {
                        city_id = cityBean.data.get(options1 - 1).area_id;
                        city_name = cityBean.data.get(options1 - 1).area_name;
                    }
                } else if (arrayList == company) {
                    if (options1 == 0) {
                        mcompnay = "";
                    } else {
                        mcompnay = companyBean.data.get(options1 - 1).company;
                    }
                } else if (arrayList == group) {
                    if (options1 == 0) {
                        pid = "";
                        pid_name = "";
                    } else {
                        pid = groupBean.data.get(options1 - 1).pid;
                        pid_name = groupBean.data.get(options1 - 1).name;
                    }
                }

                // The label is updated before the reload, so it shows the new filter while the
                // request runs.
                showText();
                schoolmateRecords();
            }
        });


        // This listener is set again on each setPop call, replacing the previous one. Pull-down
        // reloads the records with the current filters, and pull-up does nothing.
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                schoolmateRecords();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

    }

    /**
     * Joins the active filter names with "、" in the order group, company, job, city. For example,
     * pid_name "A" and city_name "B" build "A、B、", which is then trimmed to "A、B".
     */
    private void showText() {
        String content = "";

        if (!isEmpty(pid_name)) {
            content = content + pid_name + "、";
        }


        if (!isEmpty(mcompnay)) {
            content = content + mcompnay + "、";
        }

        if (!isEmpty(mjob)) {
            content = content + mjob + "、";
        }
        if (!isEmpty(city_name)) {
            content = content + city_name + "、";
        }
        // With no filter set, the label shows " 无" instead.
        if (isEmpty(content)) {
            tvSelect.setText(" 无");
        } else {
            // Drops the separator left after the last name.
            content = content.substring(0, content.length() - 1);
            tvSelect.setText(content);
        }

    }


    @OnClick({R.id.bar_right_ivbutton2, R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3})
    public void onmClick(View view) {
        // The up arrow is prepared here for whichever tab opens its popup.
        Drawable drawable = getResources().getDrawable(R.drawable.arrory_up);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        switch (view.getId()) {
            case R.id.bar_right_ivbutton2:
                startActivity(new Intent(getActivity(), AddFriendActivity.class));
                break;
            case R.id.radio0:
                // The popup opens only when options are already loaded. Otherwise the click only
                // starts the load, and setPop fills the popup without showing it, so the user has
                // to tap again.
                if (group.size() > 0) {
                    pwOptions_group.showAtLocation(radio0, Gravity.BOTTOM, 0, 0);
                    tvClass.setCompoundDrawables(null, null, drawable, null);
                } else {
                    // Loads only the group list.
                    getMyClassList();
                }
                break;
            case R.id.radio1:
                if (company.size() > 0) {
                    pwOptions_company.showAtLocation(radio1, Gravity.BOTTOM, 0, 0);
                    tvCompany.setCompoundDrawables(null, null, drawable, null);
                } else {
                    // Loads companies, then jobs, then groups.
                    mySchoolmateCompany();
                }


                break;
            case R.id.radio2:
                if (job.size() > 0) {
                    pwOptions_job.showAtLocation(radio2, Gravity.BOTTOM, 0, 0);
                    tvJob.setCompoundDrawables(null, null, drawable, null);
                } else {
                    // Loads jobs, then groups.
                    mySchoolmateJob();
                }


                break;
            case R.id.radio3:
                if (city.size() > 0) {
                    pwOptions_city.showAtLocation(radio3, Gravity.BOTTOM, 0, 0);
                    tvDistr.setCompoundDrawables(null, null, drawable, null);
                } else {
                    // Runs the full chain: city → company → job → group.
                    mySchoolmateCity();
                }

                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound fields; request callbacks that arrive afterwards check
        // pullToRefreshScrollView for null.
        ButterKnife.unbind(this);
    }


    /**
     * 获取同学记录
     */
    private void schoolmateRecords() {

        // The token is always sent; each filter is added only when non-empty, so an empty filter
        // puts no constraint on the server query.
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        if (!isEmpty(pid)) {
            params.addBodyParameter("pid", pid);
        }
        if (!isEmpty(city_id)) {
            params.addBodyParameter("city_id", city_id);
        }

        if (!isEmpty(mjob)) {
            params.addBodyParameter("job", mjob);
        }

        if (!isEmpty(mcompnay)) {
            params.addBodyParameter("company", mcompnay);
        }
        Dialog loadingDialog = DialogUtil.loadingDialog(getActivity(), getString(R.string.waiting_load), true);
        new HttpMethodUtil(getActivity(), "?s=/User/schoolmateRecords", params, loadingDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                // The response can arrive after onDestroyView has nulled the views; returning
                // early avoids touching them.
                if (pullToRefreshScrollView == null) {
                    return;
                }
                // Ends the refresh spinner whether the request came from a pull or from a filter
                // change.
                pullToRefreshScrollView.onRefreshComplete();
                StudentRecordBean studentRecordBean = new Gson().fromJson(data, StudentRecordBean.class);
                // A non-empty result replaces the list. An empty one clears the list and shows a
                // toast saying no schoolmates match, so stale rows never remain.
                if (studentRecordBean.data.size() > 0) {

                    studentRecordAdpter.setData(studentRecordBean.data);
                } else {
                    studentRecordAdpter.clear();
                    showToast("没有符合条件的同学");
                }
            }

            @Override
            public void fail(boolean b) {
                if (pullToRefreshScrollView == null) {
                    return;
                }
                // Also ends the spinner on failure, so the pull gesture does not stay stuck
                // refreshing.
                pullToRefreshScrollView.onRefreshComplete();
            }
        });


    }

    /**
     * 同学的职位列表
     */
    private void mySchoolmateJob() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        Dialog loadingDialog = DialogUtil.loadingDialog(getActivity(), getString(R.string.waiting_load), true);
        new HttpMethodUtil(getActivity(), "?s=/User/mySchoolmateJob", params, loadingDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                jobBean = new Gson().fromJson(data, JobBean.class);
                // Cleared first, so a reload replaces the labels instead of extending them.
                job.clear();
                if (jobBean.data.size() > 0) {
                    for (int i = 0; i < jobBean.data.size(); i++) {
                        job.add(jobBean.data.get(i).job);
                    }
                }
                // Prepended after the loop so that real entries start at index 1, which matches
                // the options1 - 1 lookup in setPop.
                job.add(0, "全部");
                // Once the popup is filled, the chain moves on to the group list.
                setPop(pwOptions_job, job);

                //所属班级
                getMyClassList();
            }

            // Does nothing on failure, so the chain stops here and the empty job list makes the
            // next tap on the job tab retry the load.
            @Override
            public void fail(boolean b) {

            }
        });
    }

    /**
     * 同学的单位列表
     */
    private void mySchoolmateCompany() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        Dialog loadingDialog = DialogUtil.loadingDialog(getActivity(), getString(R.string.waiting_load), true);
        new HttpMethodUtil(getActivity(), "?s=/User/mySchoolmateCompany", params, loadingDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                companyBean = new Gson().fromJson(data, CompanyBean.class);
                company.clear();
                if (companyBean.data.size() > 0) {
                    for (int i = 0; i < companyBean.data.size(); i++) {
                        company.add(companyBean.data.get(i).company);
                    }
                }
                // Uses the same "全部" prefix as the other label lists.
                company.add(0, "全部");
                setPop(pwOptions_company, company);

                // Continues the chain with jobs, which in turn load the groups.
                mySchoolmateJob();


            }

            @Override
            public void fail(boolean b) {

            }
        });
    }

    /**
     * 获取城市列表
     */
    private void mySchoolmateCity() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        Dialog loadingDialog = DialogUtil.loadingDialog(getActivity(), getString(R.string.waiting_load), true);
        new HttpMethodUtil(getActivity(), "?s=/User/mySchoolmateCity", params, loadingDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                cityBean = new Gson().fromJson(data, CityBean.class);
                if (cityBean.data.size() > 0) {
                    for (int i = 0; i < cityBean.data.size(); i++) {
                        city.add(cityBean.data.get(i).area_name);
                    }
                }
                // Uses the same "全部" prefix, so city entries also start at index 1.
                city.add(0, "全部");
                setPop(pwOptions_city, city);

                // Continues the chain with companies.
                mySchoolmateCompany();


            }

            @Override
            public void fail(boolean b) {

            }
        });

    }

    /**
     * 获取小组
     */
    private void getMyClassList() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("type", "2");
        Dialog loadingDialog = DialogUtil.loadingDialog(getActivity(), getString(R.string.waiting_load), true);
        new HttpMethodUtil(getActivity(), "?s=/ProductForum/getMyClassList", params, loadingDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                // Kept so onOptionsSelect can map a picked label back to its pid and name.
                groupBean = new Gson().fromJson(data, GroupBean.class);

                // the picker entries must mirror groupBean.data, so drop any earlier load
                group.clear();
                if (groupBean.data.size() > 0) {
                    for (int i = 0; i < groupBean.data.size(); i++) {
                        group.add(groupBean.data.get(i).name);
                    }
                }


                group.add(0, "全部");
                // This is the last link of the option chain; nothing further is requested.
                setPop(pwOptions_group, group);
            }

            @Override
            public void fail(boolean b) {

            }
        });
    }

    /**
     * 刷新班级列表
     */
    @Subscriber(tag = "EVENT_BUS_STUDENT_REFRESH")
    public void refresh(String list) {
        // For events tagged "EVENT_BUS_STUDENT_REFRESH"; it reloads only the group options and
        // leaves the records and current filters unchanged.
        getMyClassList();
    }

    @Subscriber(tag = "EVENT_BUS_DELETE_GOODFRIEND")
    public void refresh2(String list) {
        // For events tagged "EVENT_BUS_DELETE_GOODFRIEND"; it reloads the records with the current
        // filters.
        schoolmateRecords();
    }


    @Subscriber(tag = "EVENT_BUS_DELETE_NO")
    public void nofriend(String list) {
        // Shows a toast saying the send failed because the other party is not a friend, then
        // reloads the records.
        showToast("发送失败，对方为非好友");
        schoolmateRecords();
    }


}
