/*
 * Lists course fields read from a locally cached JSON string and marks those named in a sticky
 * EventBus event as selected. onCreateView inflates the layout and binds the list.
 * onActivityCreated creates the adapter and only then registers for sticky events, so a pending
 * event finds a ready adapter. souke either loads the whole cached list or flags the chosen ids,
 * and then clears the sticky events. onDestroyView unregisters before unbinding the views.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.BaseFragment;
import com.beltevan.peixunku.view.Bean.CourseFieldBean;
import com.beltevan.peixunku.view.adapter.ComtrainAdpter2;
import com.google.gson.Gson;

import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ComtraFragment2 extends BaseFragment {
    @Bind(R.id.listview)
    ListView listview;
    ComtrainAdpter2 comtrainAdpter;


    public static ComtraFragment2 instance() {
        ComtraFragment2 view = new ComtraFragment2();
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comtrain, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        intial();
        // The order matters: registerSticky delivers a pending sticky event straight away, and
        // souke needs comtrainAdpter to exist.
        EventBus.getDefault().registerSticky(this);
    }

    private void intial() {
        comtrainAdpter = new ComtrainAdpter2(getActivity());
        listview.setAdapter(comtrainAdpter);
    }

    @Subscriber(tag = "EVENT_BUS_FINDTEC_SOUKE_STIK")
    public void souke(String souke) {
        // An empty value means show every cached field unchanged; otherwise the value is a comma
        // list of ids.
        if (isEmpty(souke)) {
            //全部 查找本地
            if (mCache.getAsString("newCourseFieldList1") != null) {
                String lacalJson = mCache.getAsString("newCourseFieldList1");
                CourseFieldBean bean = new Gson().fromJson(lacalJson, CourseFieldBean.class);
                if (bean.data.size() > 0) {
                    for (int i = 0; i < bean.data.size(); i++) {
                    }
                    comtrainAdpter.setData(bean.data);
                }
            }

        } else {
            //选中的几个 在本地数据中标记为已选
            String[] id = souke.split(",");
            // Ids go into a map for exact string lookup. "3,7" marks items with id "3" or "7", a
            // repeated id is stored once, and " 7" with a leading space matches nothing.
            HashMap<String, String> map = new HashMap<>();
            for (int j = 0; j < id.length; j++) {
                map.put(id[j], id[j]);
            }
            // Without a cached entry, or with an empty list, the adapter keeps its previous data.
            if (mCache.getAsString("newCourseFieldList1") != null) {
                String lacalJson = mCache.getAsString("newCourseFieldList1");
                CourseFieldBean bean = new Gson().fromJson(lacalJson, CourseFieldBean.class);
                if (bean.data.size() > 0) {
                    for (int i = 0; i < bean.data.size(); i++) {
                        if (map.containsKey(bean.data.get(i).id)) {
                            bean.data.get(i).setSelect(1);
                        }
                    }
                    comtrainAdpter.setData(bean.data);
                }
            }
        }
        // Clears every sticky event held by the default bus, not just this tag, so the selection
        // is not replayed on the next registration.
        EventBus.getDefault().getStickyEvents().clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerSticky in onActivityCreated and stops events from reaching souke once
        // the views are unbound.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
}
