/*
 * Turns a list of GroupMember objects into rows showing a fixed avatar, the member's name and
 * firm, and a mute button. getView reuses recycled rows through a ViewHolder stored in the row's
 * tag, and ViewHolder.initWeight fills the row for the given position. Tapping the button flips
 * that member's mute flag in the shared list and asks the list to redraw.
 */
package com.beltevan.peixunku.view.my_group;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.pojo.GroupMember;
import com.beltevan.peixunku.tools.CircleImageView;
import com.beltevan.peixunku.view.adapter.MyBaseAdapter;

import java.util.List;

/**
 * 群组成员列表适配器
 * 
 */
public class GroupMemberAdapter extends MyBaseAdapter {

	private Activity context;

	/**
	 * This is the same list object the caller passed, not a copy, so mute changes are written
	 * straight into it.
	 */
	List<GroupMember> mDatas;

	public GroupMemberAdapter(Activity mContext,
	                          List<GroupMember> mDatas) {
		super(mContext, mDatas);
		this.mDatas = mDatas;
		this.context = mContext;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
		// A row is inflated and bound only when no recycled view is offered. Otherwise the holder
		// saved in the tag is reused, so the view lookups run once per row view.
		if (convertView == null) {
			convertView = getmInflater().inflate(R.layout.groupmemberadapter,
					null);
			viewHolder = new ViewHolder(convertView);
			// 通过setTag将viewHolder与convertView绑定
			convertView.setTag(viewHolder);
		} else
			viewHolder = (ViewHolder) convertView.getTag();
		// Runs for new and reused rows alike, so every field and the click listener are reset for
		// this position's member.
		viewHolder.initWeight(position);

        return convertView;
    }

    /**
     * Declared as an inner, non-static class so it can read the adapter's mDatas and context.
     */
    class ViewHolder {

        @Bind(R.id.postadapter_img_head)
        CircleImageView postadapterImgHead;
        @Bind(R.id.member_name)
        TextView memberName;
        @Bind(R.id.member_post)
        TextView memberPost;
        @Bind(R.id.btn_memberbanned)
        Button btnMemberbanned;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * setBackground exists only from API 16, and the annotation declares that level to lint.
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void initWeight(final int position) {
            postadapterImgHead.setImageResource(R.drawable.fanbb);
            memberName.setText(mDatas.get(position).getName());
            memberPost.setText(mDatas.get(position).getFirm());

            if (mDatas.get(position).getShutup().equals(true)) {
                btnMemberbanned.setText("已禁言");
                btnMemberbanned.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_white_broad));
            } else {
                btnMemberbanned.setText(context.getString(R.string.banned_post));
                btnMemberbanned.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_blue_broad));
                // The label ends as the literal 禁言 rather than the string resource. The click
                // handler below compares against that literal to decide which way to toggle.
                btnMemberbanned.setText("禁言");
            }
            btnMemberbanned.setOnClickListener(new View.OnClickListener() {//设置禁言！
                @Override
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                public void onClick(View view) {
                    // The current label decides the direction, not the model: 禁言 mutes the member,
                    // and any other text unmutes.
                    if (btnMemberbanned.getText().toString().equals("禁言")) {
                        btnMemberbanned.setText("已禁言");
                        btnMemberbanned.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_white_broad));
                        mDatas.get(position).setShutup(true);
                    } else {
                        btnMemberbanned.setText("禁言");
                        btnMemberbanned.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_blue_broad));
                        mDatas.get(position).setShutup(false);
                    }
                    // The redraw makes every visible row rebuild from mDatas, so this row then
                    // reflects the member's new flag.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
