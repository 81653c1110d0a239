package com.beltevan.peixunku.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.DateFormat;
import com.beltevan.peixunku.view.Bean.GroupBean;
import com.beltevan.peixunku.view.trainingprogram.CourseAllActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists groups. Tapping a row opens CourseAllActivity with the group's pid under the "bean" extra.
 */
public class GroupAdpter extends BaseAdapter {
    public List<GroupBean.DataEntity> data = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;

    public GroupAdpter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, so setAllData and remove change that same list.
     */
    public void setData(List<GroupBean.DataEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setAllData(List<GroupBean.DataEntity> data) {
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
        }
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.mygroup_adapter2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.intial(position);
        // Re-set on every bind because rows are recycled and the listener captures this position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupBean.DataEntity dataEntity = data.get(position);
                Intent intent = new Intent(context, CourseAllActivity.class);
                intent.putExtra("bean", dataEntity.pid);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Later rows shift up one place. The refresh rebinds them, so their click listeners capture
     * the new positions. An out-of-range position makes List.remove throw.
     */
    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    class ViewHolder {
        @Bind(R.id.groupName)
        TextView groupName;
        @Bind(R.id.groupTime)
        TextView groupTime;
        @Bind(R.id.groupLecturer)
        TextView groupLecturer;
        @Bind(R.id.imgUnredGroup)
        TextView imgUnredGroup;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void intial(int position) {
            GroupBean.DataEntity dataEntity = data.get(position);
            groupName.setText(dataEntity.name);
            // An empty nickname falls back to the phone number. nickname must be non-null.
            if (!dataEntity.nickname.equals("")) {
                groupLecturer.setText(dataEntity.nickname);
            } else {
                groupLecturer.setText(dataEntity.phone);
            }
            // praise_start_time must be a numeric string. Nothing guards it here, so other text
            // makes parseLong throw out of getView.
            final String time = DateFormat.getDateToString(Long.parseLong(dataEntity.praise_start_time), context.getString(R.string.dateformat53));
            // The time text is the formatted time, three spaces, then the city name.
            groupTime.setText(time + "   " + dataEntity.city_name);
            int countUnComments = Integer.parseInt(dataEntity.countUnComments);
            int countUnArticles = Integer.parseInt(dataEntity.countUnArticles);
            // Example: 2 unread articles and 3 unread comments show a badge of "5". Both counts
            // must be integer strings.
            int total = countUnArticles + countUnComments;
            // Visibility is set both ways because a recycled row may still show an older badge.
            // GONE also frees the badge's space.
            if (total > 0) {
                imgUnredGroup.setVisibility(View.VISIBLE);
                imgUnredGroup.setText(total + "");
            } else {
                imgUnredGroup.setVisibility(View.GONE);
            }
        }
    }
}
