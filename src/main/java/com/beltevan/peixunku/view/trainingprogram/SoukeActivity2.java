/*
 * Hosts a two-page course-field picker: a radio group switches a view pager between
 * ComtraFragment2 and ProtechFragment2, and the second right-hand title-bar button gathers every
 * selected entry from the shared course-field lists in MyConstants. The selections are joined into
 * a comma-separated id string and a matching name string. These are posted on the event bus under
 * a tag chosen by the integer extra stored under the "bean" key, after which the activity closes.
 * onCreate must inflate the layout before ButterKnife.bind, and binding must finish before intial,
 * because intial and the pager setup read the bound fields. modify and updateUser form a separate
 * chain that saves a course-field id to the server, refreshes the cached user and posts the
 * content under EVENT_BUS_ADD_TRAINS.
 */
package com.beltevan.peixunku.view.trainingprogram;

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
import com.beltevan.peixunku.view.Bean.MyConstants;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.beltevan.peixunku.view.adapter.ViewPagerAdapter;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SoukeActivity2 extends BaseFragmentActivity {

    /**
     * Intent extra key; onmClick reads it as an int that selects which event-bus tag receives the
     * selection.
     */
    public static final String bean = "bean";
    @Bind(R.id.radioMale)
    RadioButton radioMale;
    @Bind(R.id.radioFemale)
    RadioButton radioFemale;
    public HashMap<String, String> comtrain = new HashMap<String, String>();
    public HashMap<String, String> protech = new HashMap<String, String>();
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.viewPager)
    CustomViewPager viewPager;
    private List<Fragment> fragments;
    private ViewPagerAdapter viewPagerAdapter;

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

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_souke_layout);
        ButterKnife.bind(this);
        intial();
    }


    /**
     * Sets up the title bar and builds the pager before attaching the radio listener, so the pager
     * already has its adapter when the first check change arrives.
     */
    private void intial() {

        barTitle.setText("课程领域");

        setTouch(barLeftButton);
        setTouch(barRightButton);

        fengeline.setVisibility(View.GONE);
        initViewPager();

        // radioMale maps to page 0 and radioFemale to page 1; any other checked id leaves the page
        // unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioMale:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.radioFemale:
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });

    }

    /**
     * The order of the list is the page index used by the radio listener: index 0 is
     * ComtraFragment2, index 1 is ProtechFragment2.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.clear();
        fragments.add(ComtraFragment2.instance());
        fragments.add(ProtechFragment2.instance());
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setSlideable(false);
        // With only two pages, a limit of 2 keeps the page that is not shown alive off screen, so
        // switching pages does not destroy and recreate either fragment.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(viewPagerAdapter);
    }


    @OnClick({R.id.bar_left_button, R.id.bar_right_button2})
    public void onmClick(View view) {
        switch (view.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.bar_right_button2:

                // Both accumulators start empty and each selected entry appends its value plus a
                // comma, so an id string that is still empty afterwards means nothing was
                // selected.
                String course_field_id = "";
                String course_field_content = "";
                // The nested course-field tree is scanned only when the cache holds
                // "newCourseFieldList2" and MyConstants.courseFieldBean is set. Only second-level
                // _child entries with getSelect() == 1 are collected; the top-level entries are
                // never added.
                if (mCache.getAsString("newCourseFieldList2") != null && MyConstants.courseFieldBean != null) {
                    for (int i = 0; i < MyConstants.courseFieldBean.data.size(); i++) {
                        if (MyConstants.courseFieldBean.data.get(i)._child.size() > 0) {
                            for (int j = 0; j < MyConstants.courseFieldBean.data.get(i)._child.size(); j++) {
                                if (MyConstants.courseFieldBean.data.get(i)._child.get(j).getSelect() == 1) {
                                    course_field_id = course_field_id + MyConstants.courseFieldBean.data.get(i)._child.get(j).getId() + ",";
                                    course_field_content = course_field_content + MyConstants.courseFieldBean.data.get(i)._child.get(j).getName() + ",";
                                }
                            }
                        }
                    }
                }
                // The flat CourseFieldBeandata list is scanned on its own, and its selected
                // entries are appended after those from the tree with no check for duplicates.
                if (MyConstants.CourseFieldBeandata != null) {
                    if (MyConstants.CourseFieldBeandata.size() > 0) {
                        for (int i = 0; i < MyConstants.CourseFieldBeandata.size(); i++) {
                            if (MyConstants.CourseFieldBeandata.get(i).getSelect() == 1) {
                                course_field_id = course_field_id + MyConstants.CourseFieldBeandata.get(i).id + ",";
                                course_field_content = course_field_content + MyConstants.CourseFieldBeandata.get(i).name + ",";
                            }
                        }
                    }
                }

                List<String> courseList = new ArrayList<>();
                // from is re-read from the intent on every confirm click, and is 0 when the extra
                // is absent.
                from = getIntent().getIntExtra(bean, 0);
                if (!course_field_id.equals("")) {
                    // Drops the trailing comma: selected ids 3 and 7 build "3,7," and become
                    // "3,7". The names are trimmed the same way, and courseList then holds the id
                    // string at index 0 and the name string at index 1.
                    course_field_id = course_field_id.substring(0, course_field_id.length() - 1);
                    course_field_content = course_field_content.substring(0, course_field_content.length() - 1);
                    courseList.add(course_field_id);
                    courseList.add(course_field_content);
                    // With a selection, from values 0, 1 and 2 pick the tag; any other value posts
                    // nothing but still closes the screen.
                    if (from == 0) {
                        EventBus.getDefault().post(courseList, "EVENT_BUS_NEWCOURSE");
                    } else if (from == 1) {
                        EventBus.getDefault().post(courseList, "EVENT_BUS_FINDCOURSE_SOUKE");
                    } else if (from == 2) {
                        EventBus.getDefault().post(courseList, "EVENT_BUS_FINDTEC_SOUKE");
                    }
                    finish();
                } else {
                    // With nothing selected an empty list is posted, and every from value other
                    // than 1 or 2 falls back to EVENT_BUS_NEWCOURSE, so receivers must accept a
                    // list with no elements.
                    if (from == 1) {
                        EventBus.getDefault().post(courseList, "EVENT_BUS_FINDCOURSE_SOUKE");
                    } else if (from == 2) {
                        EventBus.getDefault().post(courseList, "EVENT_BUS_FINDTEC_SOUKE");
                    } else {
                        EventBus.getDefault().post(courseList, "EVENT_BUS_NEWCOURSE");
                    }
                    finish();
                }
                break;
        }
    }

    /**
     * Public and overwritten on each confirm click; its initial 0 matches the default used when
     * the extra is missing.
     */
    public int from = 0;

    /**
     * Sends the token and comma-separated id string to the user course-field endpoint behind a
     * loading dialog; only a successful reply continues to updateUser with the display content.
     */
    private void modify(String course_field_id, final String content) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);//登录后返回的口令
        params.addBodyParameter("course_field_id", course_field_id);
        Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/User/userCourseField", params, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String result) {
                updateUser(content);
            }

            @Override
            public void fail(boolean error) {

            }
        });
    }

    private void updateUser(final String content) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);//登录后返回的口令
        Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/User/getUserInfo", params, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String result) {
                // The cached "user" entry is replaced with the raw getUserInfo response, and
                // UserBean.clear() runs before the content is posted and the screen is finished.
                mCache.remove("user");
                mCache.put("user", result);
                UserBean.clear();
                EventBus.getDefault().post(content, "EVENT_BUS_ADD_TRAINS");
                finish();
            }

            @Override
            public void fail(boolean error) {

            }
        });
    }

}
