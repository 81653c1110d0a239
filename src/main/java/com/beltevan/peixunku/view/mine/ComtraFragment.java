/*
 * Shows a list of course fields read from a cached JSON string rather than fetched over the
 * network. onCreateView inflates and binds the layout, and onActivityCreated then fills the
 * adapter. onDestroyView unbinds, so the list field is cleared along with the view.
 */
package com.beltevan.peixunku.view.mine;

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
import com.beltevan.peixunku.view.adapter.ComtrainAdpter;
import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;

public class ComtraFragment extends BaseFragment {
    ComtrainAdpter comtrainAdpter;
    public DbUtils db;
    @Bind(R.id.listview)
    ListView listview;

    public static ComtraFragment instance() {
        ComtraFragment comtraFragment = new ComtraFragment();
        return comtraFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_comtrain, null);
        ButterKnife.bind(this, viewRoot);
        return viewRoot;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        intial();
    }

    /**
     * Runs from onActivityCreated, after ButterKnife has set listview in onCreateView.
     */
    private void intial() {
        db = DbUtils.create(getActivity());
        comtrainAdpter = new ComtrainAdpter(getActivity());
        listview.setAdapter(comtrainAdpter);

        // With no cached 'CourseFieldList1' string the adapter is left empty; otherwise the JSON
        // is parsed with Gson, and its data list is passed to the adapter only when it has at
        // least one entry.
        if (mCache.getAsString("CourseFieldList1") != null) {
            String CourseFieldList = mCache.getAsString("CourseFieldList1");
            CourseFieldBean fieldBean = new Gson().fromJson(CourseFieldList, CourseFieldBean.class);
            if (fieldBean.data.size() > 0) {
                comtrainAdpter.setData(fieldBean.data);
            }
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
