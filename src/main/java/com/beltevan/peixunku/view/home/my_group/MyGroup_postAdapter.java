/*
 * Renders group posts as list rows and opens a post screen with an animated transition when a row
 * is tapped. getView inflates the row layout only when no view is given for reuse. It keeps a
 * ViewHolder, whose constructor binds the row's eight views, in that view's tag. The data list is
 * the same object the activity fills, so the activity's clears and appends appear once it notifies
 * the adapter.
 */
package com.beltevan.peixunku.view.home.my_group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.pojo.MyGroup_Post;
import com.beltevan.peixunku.tools.AnimationUtil;
import com.beltevan.peixunku.tools.CircleImageView;
import com.beltevan.peixunku.view.adapter.MyBaseAdapter;

import java.util.ArrayList;

public class MyGroup_postAdapter extends MyBaseAdapter{

 private Activity context;
    /**
     * Kept as the caller's list object, so a click reads the item that is at the position at the
     * time of the click.
     */
    private ArrayList<MyGroup_Post> mDatas;
    /**
     * Passes the activity and the list to MyBaseAdapter as well. This class keeps its own
     * references for use in the click handler.
     */
    public MyGroup_postAdapter(Activity context, ArrayList<MyGroup_Post> data) {
        super(context, data);
        this.context = context;
        this.mDatas = data;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        // Rows are recycled through the view tag. The click listener is attached on every call,
        // so a recycled row opens the post at its current position.
        ViewHolder viewHolder;
        if (convertView == null) {
            // With a null parent, the inflater attaches nothing and does not apply the row root's
            // layout attributes against the list view.
            convertView = getmInflater().inflate(R.layout.mygroup_postadapter, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GroupPostActivity.class);
                String data = "" +  String.valueOf(mDatas.get(position).getClass());
                intent.putExtra("data", data);
                String name = "" + String.valueOf(mDatas.get(position).getClass());
                intent.putExtra("name", name);
                AnimationUtil.startforResultAnimation2(getContext(), intent, 3);
            }
        });
        viewHolder.initWeight(position);
        return convertView;
    }

    /**
     * Holds one row's eight views so that reused rows skip repeated lookups. It is an inner class,
     * so each holder keeps a reference to its adapter.
     */
    class ViewHolder {
        @Bind(R.id.postadapter_img_head)
        CircleImageView postadapterImgHead;
        @Bind(R.id.postadapter_membername)
        TextView postadapterMembername;
        @Bind(R.id.postadapter_time)
        TextView postadapterTime;
        @Bind(R.id.postadapter_name)
        TextView postadapterName;
        @Bind(R.id.postadapter_tost)
        TextView postadapterTost;
        @Bind(R.id.postphoto1)
        ImageView postphoto1;
        @Bind(R.id.postphoto2)
        ImageView postphoto2;
        @Bind(R.id.postphoto3)
        ImageView postphoto3;
        /**
         * Binding in the constructor means each holder is complete before getView stores it in the
         * row's tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }

        public void initWeight(int position) {

        }
    }

}
