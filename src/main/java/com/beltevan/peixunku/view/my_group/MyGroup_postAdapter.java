/*
 * Supplies the rows of the group post list from a list of MyGroup_Post items shared with the
 * activity. getView inflates a row only when none is offered for recycling and keeps its
 * ViewHolder in the row's tag. It also sets a click listener that starts GroupPostActivity for the
 * row's position.
 */
package com.beltevan.peixunku.view.my_group;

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

public class MyGroup_postAdapter extends MyBaseAdapter {
    /**
     * Same list object the activity fills and clears, so the activity's later changes show up here
     * after notifyDataSetChanged.
     */
    private ArrayList<MyGroup_Post> mDatas;
    private Activity context;

    public MyGroup_postAdapter(Activity context, ArrayList<MyGroup_Post> data) {
        super(context, data);
        this.context = context;
        mDatas = data;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        MyGroup_postAdapter.ViewHolder holder = null;
        // A new row gets its holder bound once and stored as the tag; a recycled row gives the
        // holder back from its tag, avoiding repeated view lookups.
        if (convertView == null) {
            convertView = getmInflater().inflate(R.layout.mygroup_postadapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyGroup_postAdapter.ViewHolder) convertView.getTag();
        }
        // The listener is attached on every call, so a recycled row opens the post at its
        // current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getContext(), GroupPostActivity.class);
                // Both extras, data and name, get the same text: String.valueOf of the clicked
                // item's runtime class, prefixed with an empty string.
                String data = "" + String.valueOf(mDatas.get(position).getClass());
                in.putExtra("data", data);
                String name = "" + String.valueOf(mDatas.get(position).getClass());
                in.putExtra("name", name);
                AnimationUtil.startforResultAnimation2(getContext(), in, 3);
            }
        });
        holder.initWeight(position);
        return convertView;
    }

    /**
     * Holds the views of one row; the constructor binds them through ButterKnife when the row is
     * first inflated.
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

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

        public void initWeight(int position) {

        }
    }

}
