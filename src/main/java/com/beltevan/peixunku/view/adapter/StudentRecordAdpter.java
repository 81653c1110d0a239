/*
 * Lists student records (StudentRecordBean.DataEntity) with an avatar, a name, a company and a
 * friend marker. Data arrives through setData, setAllData or clear, each followed by
 * notifyDataSetChanged. getView recycles rows through the tagged ViewHolder and fills them. It
 * then gives the whole row a click handler that opens TalkActivity with a GayBean built from the
 * entry, but only when is_friend is "1", so a tap on any other row does nothing. The avatar has
 * its own handler, which opens AttentionGaydetailActivity with the uid.
 */
package com.beltevan.peixunku.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.CircleImageView;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.Bean.StudentRecordBean;
import com.beltevan.peixunku.view.chat.GayBean;
import com.beltevan.peixunku.view.chat.TalkActivity;
import com.beltevan.peixunku.view.find.AttentionGaydetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudentRecordAdpter extends BaseAdapter {


    private LayoutInflater mInflater;
    public List<StudentRecordBean.DataEntity> data = new ArrayList<>();
    public HashMap<String, String> hashMap = new HashMap<>();
    boolean visiable = true;
    private Context context;

    public StudentRecordAdpter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }


    /**
     * Keeps the caller's list object itself, so clear and setAllData later change that same list.
     */
    public void setData(List<StudentRecordBean.DataEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void clear(){
        data.clear();
        notifyDataSetChanged();
    }
    /**
     * A null or empty argument appends nothing, but the refresh still runs.
     */
    public void setAllData(List<StudentRecordBean.DataEntity> data) {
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_studentpro_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.intial(position);
        // Set on every call so a recycled row reads the entry now at its position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudentRecordBean.DataEntity dataEntity = data.get(position);

                // is_friend must be non-null; only the exact string "1" counts, both here and for
                // the marker in the holder.
                if (dataEntity.is_friend.equals("1")) {
                    // The chat screen gets uid, nickname, phone and portrait copied from the entry
                    // into a GayBean, passed as the "bean" extra.
                    GayBean gayBean = new GayBean();
                    gayBean.setUid(dataEntity.uid);
                    gayBean.setNickname(dataEntity.nickname);
                    gayBean.setPhone(dataEntity.phone);
                    gayBean.setPortrait(dataEntity.portrait);
                    Intent intent = new Intent(context, TalkActivity.class);
                    intent.putExtra("bean", gayBean);
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }


    class ViewHolder {


        @Bind(R.id.rl_pro)
        RelativeLayout rlPro;
        @Bind(R.id.img_head)
        CircleImageView imgHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_company)
        TextView tvCompany;
        @Bind(R.id.tvIsfriend)
        TextView tvIsfriend;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void intial(int position) {
            // Fields are read without null checks, so nickname and is_friend must be non-null.
            final StudentRecordBean.DataEntity dataEntity = data.get(position);
            HttpMethodUtil.showImage2(imgHead, dataEntity.portrait);

            // An empty nickname falls back to phone for the displayed name.
            if (dataEntity.nickname.equals("")) {
                tvName.setText(dataEntity.phone);
            } else if (!dataEntity.nickname.equals("")) {
                tvName.setText(dataEntity.nickname);
            } else {
                tvName.setText("未知");
            }

            tvCompany.setText(dataEntity.company);
            // Visibility is set in both branches, so a recycled row does not keep a previous
            // entry's marker.
            if (dataEntity.is_friend.equals("1")) {
                tvIsfriend.setVisibility(View.VISIBLE);
            } else {
                tvIsfriend.setVisibility(View.GONE);
            }

            // The listener captures this fill's dataEntity, so it is replaced on every fill. A tap
            // on the avatar is handled by the image itself and does not reach the row's chat
            // handler.
            imgHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AttentionGaydetailActivity.class);
                    intent.putExtra("bean", dataEntity.uid);
                    context.startActivity(intent);
                }
            });

        }
    }
}
