/*
 * Backs a list of followed courses. It holds CourseEntity items, inflates a mygroup_adapter row
 * per item, and lets its ViewHolder show the course name and lecturer. setData swaps the list,
 * while setAllData appends to it. Tapping a row opens AttentionCourseActivity with the course's
 * cid under "bean" and an isvisiable extra of 1.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.Bean.FollowListBean;
import com.beltevan.peixunku.view.trainingprogram.AttentionCourseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionCourseAdapter2 extends BaseAdapter{
    private Context context;
    public List<FollowListBean.DataEntity.CourseEntity> data = new ArrayList<FollowListBean.DataEntity.CourseEntity>();
    private LayoutInflater mInflater;

    public MyAttentionCourseAdapter2(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Replaces the list reference, so later setAllData calls append into the list passed here.
     */
    public void setData(List<FollowListBean.DataEntity.CourseEntity> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    /**
     * A null or empty batch adds nothing but still redraws.
     */
    public void setAllData(List<FollowListBean.DataEntity.CourseEntity> data) {
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
        }
        this.notifyDataSetChanged();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and bound; a recycled one brings its holder in the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.mygroup_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Replaced on each call so a recycled row opens the course now at this position, read from
        // data when tapped.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FollowListBean.DataEntity.CourseEntity courseEntity = data.get(position);
                Intent intent = new Intent(context, AttentionCourseActivity.class);
                intent.putExtra("bean", courseEntity.cid);
                intent.putExtra("isvisiable", 1);
                context.startActivity(intent);
            }
        });
        holder.intial(position);
        return convertView;
    }

    /**
     * Later rows shift up one, and since ids are positions, their ids change too.
     */
    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    class ViewHolder {
        @Bind(R.id.groupName)
        TextView groupName;
        @Bind(R.id.groupLecturer)
        TextView groupLecturer;

        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }

        public void intial(int position) {
            final FollowListBean.DataEntity.CourseEntity courseEntity = data.get(position);
            // TextUtils.isEmpty treats null and "" alike, so either case falls back to the phone
            // number after the same fixed prefix.
            if (TextUtils.isEmpty(courseEntity.nickname)) {
                groupLecturer.setText("讲师： " + courseEntity.phone);
            } else {
                groupLecturer.setText("讲师： " + courseEntity.nickname);
            }
            // Set on every bind so a recycled row shows this item's name.
            groupName.setText(courseEntity.name);
        }
    }
}
