/*
 * Shows user search results (FindTechBean.DataEntity) as rows with an avatar, a name and a role
 * label. The list is refreshed through setData, setAllData or clear, and each ends in
 * notifyDataSetChanged. getView recycles rows through the tagged ViewHolder, which fills the views
 * for the position. It also attaches a click handler that compares the row's uid with the uid held
 * by UserBean.instance(context). A match opens MyProCentetActivity; any other uid opens
 * AttentionGaydetailActivity with that uid under "bean".
 */
package com.beltevan.peixunku.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.beltevan.peixunku.view.Bean.FindTechBean;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.beltevan.peixunku.view.find.AttentionGaydetailActivity;
import com.beltevan.peixunku.view.mine.MyProCentetActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchAdpter extends BaseAdapter {


    private LayoutInflater mInflater;
    /**
     * Starts empty; setData replaces it with the caller's list object itself, so setAllData and
     * clear then change that caller's list.
     */
    public List<FindTechBean.DataEntity> data = new ArrayList<>();
    boolean visiable = true;
    private Context context;

    public SearchAdpter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public SearchAdpter(Context context, boolean visiable) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.visiable = visiable;

    }

    public void setData(List<FindTechBean.DataEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * A null or empty argument leaves the list unchanged, though the refresh still runs.
     */
    public void setAllData(List<FindTechBean.DataEntity> data) {
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place; if setData was given a caller's list, that list is emptied too.
     */
    public void clear() {
        data.clear();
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
            convertView = mInflater.inflate(R.layout.item_searchkind_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reset on every getView so a recycled row acts on the entry currently at its position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FindTechBean.DataEntity dataEntity = data.get(position);
                // equals is called on the row's uid, so uid must be non-null; the other uid is
                // read from UserBean when the row is tapped, not when it was built.
                if (dataEntity.uid.equals(UserBean.instance(context).data.uid)) {

                    context.startActivity(new Intent(context, MyProCentetActivity.class));

                } else {

                    Intent intent = new Intent(context, AttentionGaydetailActivity.class);
                    intent.putExtra("bean", dataEntity.uid);
                    context.startActivity(intent);
                }
            }
        });
        viewHolder.intial(position);
        return convertView;
    }


    class ViewHolder {
        @Bind(R.id.tvStatecom)
        TextView tvStatecom;
        @Bind(R.id.rl_pro)
        RelativeLayout rlPro;
        @Bind(R.id.img_head)
        CircleImageView imgHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tvState)
        TextView tvState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void intial(int position) {

            final FindTechBean.DataEntity dataEntity = data.get(position);
            HttpMethodUtil.showImage2(imgHead, dataEntity.portrait);
            //昵称为空时显示手机
            if (TextUtils.isEmpty(dataEntity.nickname)) {
                // TextUtils.isEmpty treats null and "" alike, so a missing nickname also falls
                // back to phone.
                tvName.setText(dataEntity.phone);
            } else {
                tvName.setText(dataEntity.nickname);
            }

            //按 user_type 显示角色
            if (dataEntity.user_type.equals("1")) {
                // user_type "1" shows tvState alone and "2" shows tvStatecom alone; user_type must
                // be non-null because equals is called on it.
                tvStatecom.setVisibility(View.GONE);
                tvState.setVisibility(View.VISIBLE);
            }
            else if (dataEntity.user_type.equals("2")) {
                tvStatecom.setVisibility(View.VISIBLE);
                tvState.setVisibility(View.GONE);
            }else {
                // Any other value hides both labels. Every branch sets both views, because a
                // recycled row may still show the label of its previous entry.
                tvStatecom.setVisibility(View.GONE);
                tvState.setVisibility(View.GONE);
            }

        }
    }
}
