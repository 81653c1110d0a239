/*
 * Two-pane course-field list: the left pane shows top-level categories and the right pane shows
 * the children of the chosen one. Data is a JSON string cached under "newCourseFieldList2", parsed
 * by Gson into CourseFieldBean. intial fills both panes from the cache with category 0 shown, and
 * tapping a category swaps the right pane. A sticky event of comma-separated ids re-parses the
 * cache and marks matching children as selected. The marks go both into this fragment's copy and
 * into MyConstants.courseFieldBean.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.BaseFragment;
import com.beltevan.peixunku.view.Bean.CourseFieldBean;
import com.beltevan.peixunku.view.Bean.MyConstants;
import com.beltevan.peixunku.view.adapter.ProtechTitleAdpter2;
import com.beltevan.peixunku.view.adapter.ProtrainAdpter2;
import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;

import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 培训课程fragment--科技
 */
public class ProtechFragment2 extends BaseFragment {


    @Bind(R.id.listview_tilte)
    ListView listviewTilte;
    @Bind(R.id.listview_content)
    ListView listviewContent;


    public DbUtils db;
    ProtechTitleAdpter2 protechTitleAdpter;
    ProtrainAdpter2 protrainAdpter;

    private CourseFieldBean courseFieldBean;


    /**
     * Sets no arguments; it is the same as calling the constructor.
     */
    public static ProtechFragment2 instance() {
        ProtechFragment2 fragment = new ProtechFragment2();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_protech, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // intial must run before registerSticky, because a sticky event delivered during
        // registration calls souke, which uses both adapters.
        intial();
        EventBus.getDefault().registerSticky(this);
    }

    private void intial() {
        db = DbUtils.create(getActivity());
        protechTitleAdpter = new ProtechTitleAdpter2(getActivity());
        listviewTilte.setAdapter(protechTitleAdpter);
        // Row 0 is highlighted to match the category-0 children loaded below.
        protechTitleAdpter.setSelectItem(0);

        listviewTilte.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                protechTitleAdpter.setSelectItem(position);
                // The position indexes courseFieldBean.data directly, because the title adapter
                // was given that same list. After souke replaces the bean, taps show its marked
                // children.
                protrainAdpter.setData(courseFieldBean.data.get(position)._child, position);
            }
        });
        protrainAdpter = new ProtrainAdpter2(getActivity());
        listviewContent.setAdapter(protrainAdpter);


        // With no cache entry, both panes stay empty.
        if (mCache.getAsString("newCourseFieldList2") != null) {
            String cache = mCache.getAsString("newCourseFieldList2");
            courseFieldBean = new Gson().fromJson(cache, CourseFieldBean.class);
            if (courseFieldBean.data.size() > 0) {
                protrainAdpter.setData(courseFieldBean.data.get(0)._child, 0);
                protechTitleAdpter.setData(courseFieldBean.data);
            }
        }
    }



    /**
     * 选择搜科之后
     */

    @Subscriber(tag = "EVENT_BUS_FINDTEC_SOUKE_STIK")
    public void souke(String str) {

        // An empty id string reloads the data with no marks, which resets any earlier selection.
        if (isEmpty(str)) {
            if (mCache.getAsString("newCourseFieldList2") != null) {
                String cache = mCache.getAsString("newCourseFieldList2");
                MyConstants.courseFieldBean = new Gson().fromJson(cache, CourseFieldBean.class);
                // Parsing twice gives two separate object graphs, so the marks are applied to each
                // one in turn.
                courseFieldBean = new Gson().fromJson(cache, CourseFieldBean.class);
                if (courseFieldBean.data.size() > 0) {
                    protrainAdpter.setData(courseFieldBean.data.get(0)._child, 0);
                    protechTitleAdpter.setData(courseFieldBean.data);
                }
            }
        } else {
            // The map serves as a set for containsKey lookups. Example: "3,7" gives keys "3" and
            // "7", and a child whose id is "7" gets setSelect(1).
            String[] st=str.split(",");
            HashMap<String,String> select = new HashMap<>();

            for (int i = 0; i < st.length; i++) {
                select.put(st[i].toString(),st[i].toString());
            }

            if (mCache.getAsString("newCourseFieldList2") != null) {
                String cache = mCache.getAsString("newCourseFieldList2");
                MyConstants.courseFieldBean = new Gson().fromJson(cache, CourseFieldBean.class);
                courseFieldBean = new Gson().fromJson(cache, CourseFieldBean.class);
                if (courseFieldBean.data.size() > 0) {
                    // Walks every category's children; ids that are not in the cache are simply
                    // ignored.
                    for (int i = 0; i < courseFieldBean.data.size(); i++) {
                        if (courseFieldBean.data.get(i)._child.size()>0){
                            for (int j = 0; j < courseFieldBean.data.get(i)._child.size(); j++) {
                                if (select.containsKey(courseFieldBean.data.get(i)._child.get(j).id)){
                                    courseFieldBean.data.get(i)._child.get(j).setSelect(1);
                                    MyConstants.courseFieldBean.data.get(i)._child.get(j).setSelect(1);
                                }
                            }
                        }
                    }
                    // The right pane is reset to category 0's children after marking, whichever
                    // row the title list has highlighted.
                    protrainAdpter.setData(courseFieldBean.data.get(0)._child, 0);
                    protechTitleAdpter.setData(courseFieldBean.data);
                }
            }
        }

        // Clears every sticky event on the default bus, not only this tag, so none is delivered
        // again on a later registerSticky.
        EventBus.getDefault().getStickyEvents().clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding keeps events from reaching souke while the list views are
        // being nulled.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
}
