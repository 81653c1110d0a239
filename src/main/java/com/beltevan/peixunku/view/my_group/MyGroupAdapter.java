/*
 * Renders each MyGroup as a row showing its title and lecturer. Tapping a row opens
 * CourseAllActivity with that group's title as the "name" extra. getView reuses rows through a
 * ViewHolder stored in the view tag and rebinds it for the current position.
 */
package com.beltevan.peixunku.view.my_group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.pojo.MyGroup;
import com.beltevan.peixunku.view.adapter.MyBaseAdapter;
import com.beltevan.peixunku.view.trainingprogram.CourseAllActivity;

import java.util.ArrayList;

public class MyGroupAdapter extends MyBaseAdapter {
    /**
     * Both the click handler and the ViewHolder read this list by position, so every position they
     * get must be a valid index into it.
     */
    private ArrayList<MyGroup> mDatas;
    private Activity context;

    public MyGroupAdapter(Activity context, ArrayList<MyGroup> data) {
        super(context, data);
        this.context = context;
        this.mDatas = data;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is given. The holder caches the two
        // TextViews, so findViewById runs once per row view.
        if (convertView == null) {
            convertView = getmInflater().inflate(R.layout.mygroup_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // set on every bind so recycled rows open the item they currently show
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CourseAllActivity.class);
                // The title is read when the row is tapped, so it reflects the list contents at
                // that moment, not at bind time.
                String name = mDatas.get(position).getTitle();
                intent.putExtra("name", name);
                context.startActivity(intent);

            }
        });
        holder.initWeight(position);
        return convertView;
    }

    class ViewHolder {
        private TextView group_name, group_lecturer;

        ViewHolder(View view) {
            this.group_name = (TextView) view.findViewById(R.id.groupName);
            this.group_lecturer = (TextView) view.findViewById(R.id.groupLecturer);
        }

        public void initWeight(int position) {
            group_name.setText(mDatas.get(position).getTitle());
            // The lecturer text is the localized lecturer label, a full-width colon, then the
            // value of getTeacher().
            group_lecturer.setText(context.getString(R.string.lecturer).toString() + "：" + mDatas.get(position).getTeacher());
        }
    }

}
