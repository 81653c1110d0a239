/*
 * Backs a list of followed users. It holds TeacherEntity items, inflates an attention_adapter row
 * per item, and lets a ViewHolder fill in the name, avatar and status badges. setData swaps the
 * list, while setAllData appends to it. Tapping a row opens a chat for friends and a detail screen
 * otherwise, and tapping the avatar opens the detail screen.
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
import com.beltevan.peixunku.tools.CircleImageView;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.Bean.FollowListBean;
import com.beltevan.peixunku.view.chat.GayBean;
import com.beltevan.peixunku.view.chat.TalkActivity;
import com.beltevan.peixunku.view.find.AttentionGaydetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionAdapter extends BaseAdapter{
    private Context context;
    /**
     * Shared by ViewHolder.intial and the click handlers, which all index into it by row position.
     */
    public List<FollowListBean.DataEntity.TeacherEntity> data = new ArrayList<FollowListBean.DataEntity.TeacherEntity>();
    private LayoutInflater mInflater;
    public MyAttentionAdapter(Context context)
    {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }
    /**
     * Replaces the list reference outright, so later setAllData calls append into this same list
     * object.
     */
    public void setData(List<FollowListBean.DataEntity.TeacherEntity> data)
    {
        this.data = data;
        this.notifyDataSetChanged();
    }

    /**
     * A null or empty batch adds nothing but still triggers a redraw.
     */
    public void setAllData(List<FollowListBean.DataEntity.TeacherEntity> data)
    {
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
        // Position doubles as the id, so ids shift when rows are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and bound; a recycled row brings its holder in the tag.
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.attention_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        // Friends open the chat, everyone else opens the detail page
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FollowListBean.DataEntity.TeacherEntity teacherEntity = data.get(position);
                // Only the exact string "1" counts as a friend. The chat screen gets a GayBean
                // built from res_id, nickname, phone and portrait under "bean"; the detail screen
                // gets only res_id under the same key.
                if (teacherEntity.is_friend.equals("1")) {
                    GayBean gayBean = new GayBean();
                    gayBean.setUid(teacherEntity.res_id);
                    gayBean.setNickname(teacherEntity.nickname);
                    gayBean.setPhone(teacherEntity.phone);
                    gayBean.setPortrait(teacherEntity.portrait);

                    Intent intent = new Intent(context, TalkActivity.class);
                    intent.putExtra("bean", gayBean);
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, AttentionGaydetailActivity.class);
                    intent.putExtra("bean", teacherEntity.res_id);
                    context.startActivity(intent);
                }

            }
        });
        holder.intial(position);
        return convertView;

    }
    /**
     * Later rows move up one place, so their positions and ids all drop by one.
     */
    public void remove(int position){
        data.remove(position);
        notifyDataSetChanged();
    }
    class ViewHolder {
        @Bind(R.id.img_head)
        CircleImageView img_head;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tvState)
        TextView tvState;
        @Bind(R.id.tvStatecom)
        TextView tvStatecom;
        @Bind(R.id.tvIsfriend)
        TextView tvIsfriend;
        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
        public void intial(int position) {
                final FollowListBean.DataEntity.TeacherEntity  teacherEntity = data.get(position);
            // f_user_type "1" shows tvState, "2" shows tvStatecom, and anything else hides both,
            // so a recycled row never keeps a badge from its previous item.
            if (teacherEntity.f_user_type.equals("1")){
                tvStatecom.setVisibility(View.GONE);
                tvState.setVisibility(View.VISIBLE);
            }else if (teacherEntity.f_user_type.equals("2")){
                tvStatecom.setVisibility(View.VISIBLE);
                tvState.setVisibility(View.GONE);
            }else {
                tvStatecom.setVisibility(View.GONE);
                tvState.setVisibility(View.GONE);
            }
            if (teacherEntity.is_friend.equals("1")){
                tvIsfriend.setVisibility(View.VISIBLE);
            }else {
                tvIsfriend.setVisibility(View.GONE);
            }
            // Only the exact empty string falls back to the phone number; a nickname made of
            // spaces is shown as is.
            if (teacherEntity.nickname.equals("")) {
                tv_name.setText(teacherEntity.phone);
            } else {
                tv_name.setText(teacherEntity.nickname);
            }
            HttpMethodUtil.showImage2(img_head,teacherEntity.portrait);

            // Unlike the row click, this opens the detail screen even for friends, using the
            // entity captured at bind time.
            img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AttentionGaydetailActivity.class);
                    intent.putExtra("bean", teacherEntity.res_id);
                    context.startActivity(intent);

                }
            });
        }
    }

}
