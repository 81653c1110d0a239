/*
 * Hosts a course-field chooser in which two radio buttons switch a pager between a ComtraFragment
 * page and a ProtechFragment page. The confirm button gathers every selected field from the cached
 * JSON under CourseFieldList1 (flat entries) and CourseFieldList2 (entries with _child lists). The
 * joined ids are posted to userCourseField. On success getUserInfo is fetched, the cached user is
 * replaced, the chosen names are posted on EventBus and the screen closes.
 */
package com.beltevan.peixunku.view.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.CustomViewPager;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.BaseFragmentActivity;
import com.beltevan.peixunku.view.Bean.CourseFieldBean;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.beltevan.peixunku.view.adapter.ViewPagerAdapter;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SoukeActivity extends BaseFragmentActivity {

    @Bind(R.id.radioMale)
    RadioButton radioMale;
    @Bind(R.id.radioFemale)
    RadioButton radioFemale;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.viewPager)
    CustomViewPager viewPager;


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

    private List<Fragment> fragments;
    private ViewPagerAdapter viewPagerAdapter;

    public HashMap<String, String> comtrain = new HashMap<>();
    public HashMap<String, String> protech = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_souke_layout);
        // Binding must precede intial, which touches barTitle, the bar buttons, fengeline, the
        // pager and the radio group.
        ButterKnife.bind(this);
        intial();
    }

    private void intial() {
        barTitle.setText("课程领域");

        setTouch(barLeftButton);
        setTouch(barRightButton);

        fengeline.setVisibility(View.GONE);

        initViewPager();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // radioMale selects page 0 (ComtraFragment) and radioFemale page 1
                // (ProtechFragment), following the insertion order in initViewPager; other ids are
                // ignored.
                switch (checkedId) {
                    case R.id.radioMale:
                        viewPager.setCurrentItem(0);
                        break;

                    case R.id.radioFemale:
                        viewPager.setCurrentItem(1);
                        break;

                    default:
                        break;
                }
            }
        });

    }

    private void initViewPager() {
        fragments = new ArrayList<Fragment>();
        fragments.clear();// 清空
        fragments.add(ComtraFragment.instance());
        fragments.add(ProtechFragment.instance());
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),
                fragments);
        viewPager.setSlideable(false);
        // With two pages, a limit of 2 keeps both fragments alive, so neither page is rebuilt when
        // switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(viewPagerAdapter);
    }

    @OnClick({R.id.bar_left_button, R.id.bar_right_button2})
    public void onmClick(View view) {
        switch (view.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.bar_right_button2://确定
                // course_field_id and content grow in step: each selected entry appends its id to
                // one and its name to the other, each followed by a comma.
                String course_field_id = "";//对应id
                String content="";
                // First pass: in the CourseFieldList2 data only the _child entries whose
                // getSelect() is 1 count; the parent entries themselves are not checked.
                if (mCache.getAsString("CourseFieldList2") != null) {
                    String list = mCache.getAsString("CourseFieldList2");
                    CourseFieldBean courseFieldBean2 = new Gson().fromJson(list, CourseFieldBean.class);
                    if (courseFieldBean2.data.size() > 0) {
                        for (int i = 0; i < courseFieldBean2.data.size(); i++) {
                            if (courseFieldBean2.data.get(i)._child.size()>0){
                                for (int j = 0; j < courseFieldBean2.data.get(i)._child.size(); j++) {
                                    if (courseFieldBean2.data.get(i)._child.get(j).getSelect()==1){
                                        course_field_id +=courseFieldBean2.data.get(i)._child.get(j).getId()+",";
                                        content+=courseFieldBean2.data.get(i)._child.get(j).getName()+",";
                                    }
                                }
                            }

                        }
                    }
                }
                // Second pass: in the CourseFieldList1 data each top-level entry with getSelect()
                // equal to 1 is added directly.
                if (mCache.getAsString("CourseFieldList1") != null) {
                    String list = mCache.getAsString("CourseFieldList1");
                    CourseFieldBean courseFieldBean2 = new Gson().fromJson(list, CourseFieldBean.class);
                    if (courseFieldBean2.data.size() > 0) {
                        for (int i = 0; i < courseFieldBean2.data.size(); i++) {

                                if (courseFieldBean2.data.get(i).getSelect()==1){
                                    course_field_id +=courseFieldBean2.data.get(i).id+",";
                                    content+=courseFieldBean2.data.get(i).name+",";
                                }

                        }
                    }
                }
                // Example: children 3 and 7 selected in the second list and entry 12 in the first
                // give "3,7,12,", trimmed to "3,7,12" before sending; with nothing selected the
                // string stays empty and only a toast is shown.
                if (!course_field_id.equals("")){
                    course_field_id=course_field_id.substring(0,course_field_id.length()-1);
                    content=content.substring(0,content.length()-1);
                    modify(course_field_id,content);
                }else {
                    showToast("请选择授课领域");
                }
                break;
        }

    }

    /**
     * Sends the trimmed id list with the user's token to userCourseField; content is carried
     * through unchanged so it can be broadcast after the profile reload.
     */
    private void modify(String course_field_id,final String content) {

        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("course_field_id", course_field_id);

        Dialog dialog = DialogUtil.loadingDialog(SoukeActivity.this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(SoukeActivity.this, "?s=/User/userCourseField", params, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                updateUser(content);
            }

            // Nothing happens on failure, so the screen stays open and the user can try again.
            @Override
            public void fail(boolean isToken) {

            }
        });
    }

    /**
     * Reloads the user profile after the field change so the cached user matches the server.
     */
    private void updateUser(final String content) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);


        Dialog dialog = DialogUtil.loadingDialog(SoukeActivity.this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(SoukeActivity.this, "?s=/User/getUserInfo", params, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                // The cache entry is replaced before the event is posted and before finish, so by
                // the time the activity closes the stored user is the fresh response.
                mCache.remove("user");
                mCache.put("user", data);
                UserBean.clear();
                // The comma-joined names, e.g. "A,B", are posted under the tag
                // EVENT_BUS_ADD_TRAINS.
                EventBus.getDefault().post(content, "EVENT_BUS_ADD_TRAINS");
                finish();
            }

            @Override
            public void fail(boolean isToken) {

            }
        });
    }

}
