/*
 * Lists course entries (GroupBean.DataEntity) in an AdapterView. The owner fills the list with
 * setData or appends to it with setAllData, and each call ends in notifyDataSetChanged so the
 * widget asks getCount and getView again. getView reuses a passed-in row and its tagged
 * ViewHolder, or inflates item_myxue and binds a new holder. The holder then writes place, course
 * name, teacher and start time for that position. The whole row gets a click handler that opens
 * CourseDiscussActivity with the entry's pid under the extra key "bean".
 */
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
import com.beltevan.peixunku.view.trainingprogram.CourseDiscussActivity;

import java.util.ArrayList;
import java.util.List;

public class MyXuexiAdpter extends BaseAdapter {


    private LayoutInflater mInflater;
    /**
     * Starts as an empty list, so getCount returns 0 before any data arrives; setData then swaps
     * in the caller's own list object, and later setAllData calls add to that same list.
     */
    public List<GroupBean.DataEntity> data = new ArrayList<>();
    boolean visiable = true;
    private Context context;

    public MyXuexiAdpter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public MyXuexiAdpter(Context context, boolean visiable) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.visiable = visiable;

    }

    public void setData(List<GroupBean.DataEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list; a null or empty argument adds nothing but still triggers a
     * refresh.
     */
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
        // The id is just the position, so it does not stay with an entry once the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // is stored as the tag; later calls get the holder back through getTag and skip the view
        // lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_myxue, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The listener is set on every call, not only on inflation, because a recycled row must
        // open the entry now at this position rather than the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //课程id，详情跳转
                GroupBean.DataEntity dataEntity = data.get(position);
                Intent intent = new Intent(context, CourseDiscussActivity.class);
                intent.putExtra("bean", dataEntity.pid);
                context.startActivity(intent);
            }
        });
        viewHolder.intial(position);
        return convertView;
    }


    class ViewHolder {
        @Bind(R.id.tv_where)
        TextView tvWhere;
        @Bind(R.id.tv_kecheng)
        TextView tvKecheng;
        @Bind(R.id.tv_tec)
        TextView tvTec;
        @Bind(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void intial(int position) {

            // Fields are read without null checks, so nickname and start_time must be non-null; an
            // empty nickname falls back to phone as the teacher text.
            GroupBean.DataEntity dataEntity = data.get(position);

            //实训地点
            tvWhere.setText(dataEntity.city_name);
            //课程名
            tvKecheng.setText(dataEntity.name);
            //讲师
            if (dataEntity.nickname.equals("")) {
                tvTec.setText(dataEntity.phone);
            } else {
                tvTec.setText(dataEntity.nickname);
            }

            //实训时间
            if (!dataEntity.start_time.equals("")) {
                // start_time must be a decimal long, or Long.parseLong throws
                // NumberFormatException.
                String birth = DateFormat.getDateToString(Long.parseLong(dataEntity.start_time), context.getString(R.string.dateformat41));
                tvTime.setText(birth);
            } else {
                // Both branches set the text, so a recycled row never keeps the time of an earlier
                // entry.
                tvTime.setText("");
            }

        }
    }
}
