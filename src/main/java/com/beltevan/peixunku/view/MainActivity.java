/*
 * Runs the app's four-tab home screen, where a radio button row switches among four fragments that
 * share one container and are hidden or shown rather than replaced. On creation it fires
 * background requests for industry categories, two course field lists and, if not yet cached,
 * regions. Each response is written to the cache both raw and with a select flag set on entries
 * the current user has chosen. The static value field holds the visible tab index; tab clicks, a
 * "flag" intent extra and the back key all change it through setTabSelection.
 */
package com.beltevan.peixunku.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.Bean.CourseFieldBean;
import com.beltevan.peixunku.view.Bean.IndustryCateBean;
import com.beltevan.peixunku.view.chat.PollingUtil;
import com.beltevan.peixunku.view.chat.WebSocketService;
import com.beltevan.peixunku.view.find.FindFragment;
import com.beltevan.peixunku.view.mine.MyProFragment;
import com.beltevan.peixunku.view.studentrecord.StudentrecordFragment;
import com.beltevan.peixunku.view.trainingprogram.TransProFragment;
import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;

import java.util.HashMap;

public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * The four tab buttons map to indexes 0 to 3, in the same order as the fragment fields below.
     */
    private RadioButton tab0, tab1, tab2, tab3;

    private TabClickListener tabClickListener;

    private FragmentTransaction transaction;

    private FragmentManager fragmentManager;

    /**
     * Each fragment is null until its tab is first shown, or until the fragment manager restores
     * it by tag.
     */
    private Fragment minefagment;
    private  Fragment trainfragment;
    private Fragment findfragment;
    private Fragment studentrecordFragment;

    private DialogUtil dc;
    /**
     * Index of the visible tab, read by onKeyDown to decide between the exit dialog and returning
     * to tab 0. Being static, it is shared by every instance of this activity.
     */
    public static int value = 0;

    /**
     * Tab to reselect after request code 16 returns; -1 means none, and only values above zero are
     * applied.
     */
    private int login_tab = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The four requests run in the background and finish in any order; only their callbacks
        // touch the cache.
        getIndustryCate();
        getCourseFieldList("1");
        getCourseFieldList("2");
        // Regions are requested only when the cache has no "Region" entry, so once stored this
        // activity does not refresh them.
        if (mCache.getAsString("Region")==null){
            getRegion();
        }
        initWidget();
        PollingUtil.startPollingService(this, 5, WebSocketService.class, "com.beltevan.chat.polling");

    }

    @Override
    public void initWidget() {
        DbUtils db = DbUtils.create(this);
        db.configAllowTransaction(true);
        db.configDebug(true);

        tab0 = (RadioButton) findViewById(R.id.radio0);
        tab1 = (RadioButton) findViewById(R.id.radio1);
        tab2 = (RadioButton) findViewById(R.id.radio2);
        tab3 = (RadioButton) findViewById(R.id.radio3);

        tabClickListener = new TabClickListener();
        tab0.setOnClickListener(tabClickListener);
        tab1.setOnClickListener(tabClickListener);
        tab2.setOnClickListener(tabClickListener);
        tab3.setOnClickListener(tabClickListener);

        dc = new DialogUtil(this);
        fragmentManager = getSupportFragmentManager();
        // Fragments restored after the activity is recreated are found by their tags here, so
        // setTabSelection shows them instead of adding a second copy.
        minefagment = fragmentManager.findFragmentByTag("tab0");
        trainfragment = fragmentManager.findFragmentByTag("tab1");
        findfragment = fragmentManager.findFragmentByTag("tab2");
        studentrecordFragment = fragmentManager.findFragmentByTag("tab3");
        value = 0;
        setTabSelection(0);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a "flag" extra equal to 1 switches to the training tab; any other value, or no
        // extra, leaves the current tab.
        if (intent.hasExtra("flag") && intent.getIntExtra("flag", 0) == 1) {
            value = 1;
            setTabSelection(1);//1 train
        }
    }

    /**
     * Hides every existing fragment, then shows the chosen one, creating and adding it with its
     * "tabN" tag the first time. For example, index 2 on first use adds a new FindFragment tagged
     * "tab2"; later calls just show it. An index outside 0 to 3 hides all tabs and shows none.
     */
    private void setTabSelection(int index) {
        // A committed transaction cannot be reused, so each call begins a new one.
        transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                tab0.setChecked(true);
                if (minefagment == null) {
                    minefagment = new MyProFragment();
                    transaction.add(android.R.id.tabcontent, minefagment, "tab0");
                } else {
                    transaction.show(minefagment);
                }
                break;

            case 1:
                tab1.setChecked(true);
                if (trainfragment == null) {
                    trainfragment = new TransProFragment();
                    transaction.add(android.R.id.tabcontent, trainfragment, "tab1");
                } else {
                    transaction.show(trainfragment);
                }
                break;

            case 2:
                tab2.setChecked(true);
                if (findfragment == null) {
                    findfragment = new FindFragment();
                    transaction.add(android.R.id.tabcontent, findfragment, "tab2");
                } else {
                    transaction.show(findfragment);
                }
                break;

            case 3:
                tab3.setChecked(true);
                if (studentrecordFragment == null) {
                    studentrecordFragment = new StudentrecordFragment();
                    transaction.add(android.R.id.tabcontent, studentrecordFragment, "tab3");
                } else {
                    transaction.show(studentrecordFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }

    // if click tab, to tag radio_button
    class TabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.radio0:
                    value = 0;
                    setTabSelection(value);
                    break;

                case R.id.radio1:
                    value = 1;
                    setTabSelection(value);
                    break;

                case R.id.radio2:
                    value = 2;
                    setTabSelection(value);
                    break;

                case R.id.radio3:
                    value = 3;
                    setTabSelection(value);
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on tab 0 opens the exit dialog; on any other tab it returns to tab 0. Returning
        // true consumes the key, so the superclass never handles back here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (value == 0) {
                dc.showInfoExit();
            } else {
                value = 0;
                setTabSelection(value);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestcode, int resultcode, Intent data) {
        super.onActivityResult(requestcode, resultcode, data);

        // Result code 0 is RESULT_CANCELED, so any other result, including RESULT_OK (-1), is
        // handled.
        if (resultcode != 0) {
            switch (requestcode) {
                case 16:
                    if (login_tab > 0) {
                        setTabSelection(login_tab);
                    }
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Only fragments already created or restored are hidden; null ones are skipped.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (minefagment != null)
            transaction.hide(minefagment);
        if (trainfragment != null)
            transaction.hide(trainfragment);
        if (findfragment != null)
            transaction.hide(findfragment);
        if (studentrecordFragment != null)
            transaction.hide(studentrecordFragment);
    }

    /**
     * Stores the raw response under "IndustryCate2", then a copy under "IndustryCate" with select
     * set on each child category. For example, if the user's industry ids are {"3"}, a child with
     * id "3" gets 1 and a child with id "4" gets 0. If the user has no industries, the loops are
     * skipped and the children keep whatever select value was parsed.
     */
    private void getIndustryCate() {
        RequestParams requestParams = new RequestParams();
        new HttpMethodUtil(this, "?s=/Public/getIndustryCate", requestParams, null, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                LogUtils.e("             hangye:"+data);
                mCache.remove("IndustryCate2");
                mCache.put("IndustryCate2", data);
                // Used as a set of the user's industry ids; key and value are the same id.
                HashMap<String, String> hashMap = new HashMap<String, String>();
                IndustryCateBean industryCateBean = new Gson().fromJson(data,IndustryCateBean.class);
                if (userBean.data.user_industry.size() > 0) {
                    for (int i = 0; i < userBean.data.user_industry.size(); i++) {
                        hashMap.put(userBean.data.user_industry.get(i).industry_id, userBean.data.user_industry.get(i).industry_id);
                    }
                    if (industryCateBean.data.size() > 0) {
                        for (int i = 0; i < industryCateBean.data.size(); i++) {
                            if (industryCateBean.data.get(i)._child.size() > 0) {
                                for (int j = 0; j < industryCateBean.data.get(i)._child.size(); j++) {
                                    if (hashMap.size() > 0) {
                                        if (hashMap.containsKey(industryCateBean.data.get(i)._child.get(j).id)) {
                                            industryCateBean.data.get(i)._child.get(j).setSelect(1);
                                        } else {
                                            industryCateBean.data.get(i)._child.get(j).setSelect(0);
                                        }
                                    } else {
                                        industryCateBean.data.get(i)._child.get(j).setSelect(0);
                                    }
                                }
                            }
                        }
                    }
                }
                // Serialising the bean again keeps the computed select flags in the stored JSON.
                String list = new Gson().toJson(industryCateBean);
                mCache.remove("IndustryCate");
                mCache.put("IndustryCate", list);
            }
            @Override
            public void fail(boolean fail) {

            }
        });
    }
    /**
     * Type "1" is handled as a flat list; any other type is handled as a two-level list whose
     * _child entries are marked. Raw data goes to "newCourseFieldListN" and the marked copy to
     * "CourseFieldListN", where N is 1 for type "1" and 2 for everything else.
     */
    private void getCourseFieldList(final String type) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("type", type);
        new HttpMethodUtil(this, "?s=/Public/getCourseFieldList", requestParams, null, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                // Set of the user's chosen course field ids; when it is empty, every entry below
                // gets select 0.
                HashMap<String, String> hashMap = new HashMap<String, String>();
                if (userBean.data.user_course_field.size() > 0) {
                    for (int i = 0; i < userBean.data.user_course_field.size(); i++) {
                        hashMap.put(userBean.data.user_course_field.get(i).course_field_id, userBean.data.user_course_field.get(i).course_field_id);
                    }
                }
                // Flat list: each top-level entry is marked 1 if its id is in the user's set,
                // otherwise 0.
                if (type.equals("1")) {
                    mCache.remove("CourseFieldList1");
                    mCache.remove("newCourseFieldList1");
                    mCache.put("newCourseFieldList1", data);
                    CourseFieldBean courseFieldBean = new Gson().fromJson(data,CourseFieldBean.class);
                    if (courseFieldBean.data.size() > 0) {
                        for (int i = 0; i < courseFieldBean.data.size(); i++) {
                            if (hashMap.size() > 0) {
                                if (hashMap.containsKey(courseFieldBean.data.get(i).id)) {
                                    courseFieldBean.data.get(i).setSelect(1);
                                } else {
                                    courseFieldBean.data.get(i).setSelect(0);
                                }
                            } else {
                                courseFieldBean.data.get(i).setSelect(0);
                            }
                        }
                    }
                    String list = new Gson().toJson(courseFieldBean);
                    mCache.put("CourseFieldList1", list);
                } else {
                    mCache.remove("CourseFieldList2");
                    mCache.remove("newCourseFieldList2");
                    mCache.put("newCourseFieldList2", data);
                    // Nested list: only the children are marked, and parent entries keep their
                    // parsed select value.
                    CourseFieldBean courseFieldBean = new Gson().fromJson(data,CourseFieldBean.class);
                    if (courseFieldBean.data.size() > 0) {
                        for (int i = 0; i < courseFieldBean.data.size(); i++) {
                            if (courseFieldBean.data.get(i)._child.size() > 0) {
                                if (hashMap.size() > 0) {
                                    for (int j = 0; j < courseFieldBean.data.get(i)._child.size(); j++) {
                                        if (hashMap.containsKey(courseFieldBean.data.get(i)._child.get(j).id)) {
                                            courseFieldBean.data.get(i)._child.get(j).setSelect(1);
                                        } else {
                                            courseFieldBean.data.get(i)._child.get(j).setSelect(0);
                                        }
                                    }
                                } else {
                                    for (int j = 0; j < courseFieldBean.data.get(i)._child.size(); j++) {
                                        courseFieldBean.data.get(i)._child.get(j).setSelect(0);
                                    }
                                }
                            }
                        }
                    }
                    String list = new Gson().toJson(courseFieldBean);
                    mCache.put("CourseFieldList2", list);
                }
            }
            @Override
            public void fail(boolean fail) {

            }
        });
    }
    /**
     * The region response is cached as received, replacing any earlier "Region" entry.
     */
    private void getRegion() {
        RequestParams requestParams = new RequestParams();
        new HttpMethodUtil(this, "?s=/Public/getRegion", requestParams, null, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                mCache.remove("Region");
                mCache.put("Region", data);
            }
            @Override
            public void fail(boolean fail) {
            }
        });
    }

}
