/*
 * Shows a two-level picker: the left list holds top-level course fields and the right list shows
 * the children of the selected one. Data is read once, when the activity is created, from the
 * cached JSON under CourseFieldList2 and parsed with Gson into courseFieldBean. A tap on the left
 * list marks that row and hands the row's _child list and index to the right adapter.
 */
package com.beltevan.peixunku.view.mine;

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
import com.beltevan.peixunku.view.adapter.ProtechTitleAdpter;
import com.beltevan.peixunku.view.adapter.ProtrainAdpter;
import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;

public class ProtechFragment extends BaseFragment {
    @Bind(R.id.listview_tilte)
    ListView listviewTilte;
    @Bind(R.id.listview_content)
    ListView listviewContent;

    ProtechTitleAdpter protechTitleAdpter;
    ProtrainAdpter protrainAdpter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the inflater does not apply the root's layout params
        // from the XML.
        View view = inflater.inflate(R.layout.fragment_protech, null);
        ButterKnife.bind(this, view);
        return view;
    }

    public static ProtechFragment instance() {
        ProtechFragment protechFragment = new ProtechFragment();
        return protechFragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, since intial uses both list views.
        intial();
    }

    public DbUtils db;
    private CourseFieldBean courseFieldBean;

    private void intial() {
        db = DbUtils.create(getActivity());
        protechTitleAdpter = new ProtechTitleAdpter(getActivity());
        listviewTilte.setAdapter(protechTitleAdpter);
        // Row 0 is marked before any data arrives, so the first group is highlighted to match the
        // children loaded for index 0 below.
        protechTitleAdpter.setSelectItem(0);
        listviewTilte.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                protechTitleAdpter.setSelectItem(position);
                // position indexes courseFieldBean.data directly, so the title adapter's rows must
                // stay in the same order as that list.
                protrainAdpter.setData(courseFieldBean.data.get(position)._child, position);
            }
        });
        protrainAdpter = new ProtrainAdpter(getActivity());
        listviewContent.setAdapter(protrainAdpter);
        if (mCache.getAsString("CourseFieldList2") != null) {
            String data = mCache.getAsString("CourseFieldList2");
            courseFieldBean = new Gson().fromJson(data, CourseFieldBean.class);
            if (courseFieldBean.data.size() > 0) {
                protrainAdpter.setData(courseFieldBean.data.get(0)._child, 0);
                protechTitleAdpter.setData(courseFieldBean.data);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


}
