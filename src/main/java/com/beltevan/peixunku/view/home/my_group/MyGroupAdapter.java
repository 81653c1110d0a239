/*
 * List adapter for the group list. Each row shows a group's title and teacher from the list passed
 * in, and tapping a row opens MyGroup_postActivity with extras for that row's group. Rows are
 * recycled through a ViewHolder kept in the view's tag, so findViewById runs only when a row is
 * first inflated.
 */
package com.beltevan.peixunku.view.home.my_group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.pojo.MyGroup;
import com.beltevan.peixunku.tools.AnimationUtil;
import com.beltevan.peixunku.view.adapter.MyBaseAdapter;

import java.util.ArrayList;

/**
 * 小组讨论的adapter
 */
public class MyGroupAdapter extends MyBaseAdapter {

    private Activity context;
    /**
     * This is the same list object the activity fills, so rows reflect its contents after
     * notifyDataSetChanged.
     */
    private  ArrayList<MyGroup> mDatas;
    public MyGroupAdapter(Activity context, ArrayList<MyGroup> data) {
        super(context, data);
        this.context = context;
        this.mDatas = data;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getmInflater().inflate(
                    R.layout.mygroup_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The click listener is set on every call, so a recycled row opens the group at its
        // current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MyGroup_postActivity.class);
                intent.putExtra("data", mDatas.get(position).getClass() + "");
                intent.putExtra("name", mDatas.get(position).getTitle());
                // Started for a result with request code 3 through the animation helper.
                AnimationUtil.startforResultAnimation2(getContext(), intent, 3);
            }
        });
        holder.initWeight(position);

        return convertView;
    }

    class ViewHolder {
        private TextView group_name;//小组名字
        private TextView group_lecturer;

        ViewHolder(View view) {
            group_name = (TextView) view.findViewById(R.id.groupName);
            group_lecturer = (TextView) view.findViewById(R.id.groupLecturer);
        }

        /**
         * Reads from mDatas by position on each bind, so the text follows the current list
         * contents.
         */
        public void initWeight(int position) {//加载数据
            group_name.setText(mDatas.get(position).getTitle());
            group_lecturer.setText(mDatas.get(position).getTeacher());

        }
    }

}
