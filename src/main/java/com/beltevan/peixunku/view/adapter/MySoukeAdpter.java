/*
 * Lists a user's courses, one row per entry, showing the course name, how many products it holds
 * and the sum of their praise counts. getView reuses rows through a tagged ViewHolder. It rebinds
 * the row click to open EditCourseActivity for that course's cid and asks the holder to fill the
 * row from data.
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
import com.beltevan.peixunku.view.Bean.MysoukeBean;
import com.beltevan.peixunku.view.trainingprogram.EditCourseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MySoukeAdpter extends BaseAdapter {

    /**
     * Backing list; setData swaps the reference and setAllData appends to it.
     */
    public List<MysoukeBean.DataEntity> data = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    boolean visiable = true;
    public HashMap<String, String> hashMap = new HashMap<>();

    public MySoukeAdpter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public MySoukeAdpter(Context context, boolean visiable) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.visiable = visiable;
    }

    public void setData(List<MysoukeBean.DataEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * A null or empty page adds nothing but still triggers a refresh.
     */
    public void setAllData(List<MysoukeBean.DataEntity> data) {
        if (data != null && data.size() > 0)
            this.data.addAll(data);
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
            convertView = mInflater.inflate(R.layout.item_mysouke, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every call so a reused row opens the course at its current position; the cid goes
        // in the "bean" extra.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditCourseActivity.class);
                intent.putExtra("bean", data.get(position).cid);
                context.startActivity(intent);
            }
        });
        holder.intail(position);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_kecheng)
        TextView tvKecheng;
        @Bind(R.id.tv_chishu)
        TextView tvChishu;
        @Bind(R.id.tv_dianzan)
        TextView tvDianzan;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void intail(int position) {
            MysoukeBean.DataEntity model = data.get(position);
            tvKecheng.setText(model.name);
            // The count is turned into text by string concatenation, since setText with an int
            // would be taken as a resource id.
            tvChishu.setText(model.product.size() + "");
            // Sums the products' praise_count strings. For example, counts "3" and "5" show 8, no
            // products shows 0, and a non-numeric count throws NumberFormatException from
            // parseInt.
            int praise_count = 0;
            if (model.product.size() > 0) {
                for (int i = 0; i < model.product.size(); i++) {
                    praise_count += Integer.parseInt(model.product.get(i).praise_count);
                }
            }
            tvDianzan.setText(praise_count + "");

        }
    }

}
