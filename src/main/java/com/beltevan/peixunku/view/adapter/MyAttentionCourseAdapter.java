/*
 * Lists found courses in the mygroup_adapter layout, with the course name and a lecturer line on
 * each row. setData adopts the caller's list and clear empties it; both redraw. A row click starts
 * AttentionCourseActivity and passes only the row's cid, as a plain extra under "bean", not the
 * whole entry.
 */
package com.beltevan.peixunku.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.Bean.FingCourseBean;
import com.beltevan.peixunku.view.trainingprogram.AttentionCourseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of found courses (name and lecturer). A row click opens the course page for its cid.
 */
public class MyAttentionCourseAdapter extends BaseAdapter {
    private Context context;
    public List<FingCourseBean.DataEntity> data = new ArrayList<FingCourseBean.DataEntity>();
    private LayoutInflater mInflater;

    public MyAttentionCourseAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setData(List<FingCourseBean.DataEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * This clears the list object itself, which after setData is the caller's list, so the
     * caller's entries are gone as well.
     */
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no view to reuse, so its texts and click listener
        // are set again on every bind.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.mygroup_adapter, null);
        }
        // The lecturer line uses the nickname, or the phone when the nickname is null or empty;
        // e.g. an empty nickname gives "讲师： " followed by the phone.
        FingCourseBean.DataEntity course = data.get(position);
        ((TextView) convertView.findViewById(R.id.groupName)).setText(course.name);
        ((TextView) convertView.findViewById(R.id.groupLecturer)).setText("讲师： "
                + (TextUtils.isEmpty(course.nickname) ? course.phone : course.nickname));
        // The listener is attached to the whole row and looks up data.get(position) only at click
        // time, so it reads the list as it is at that moment.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AttentionCourseActivity.class);
                intent.putExtra("bean", data.get(position).cid);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
