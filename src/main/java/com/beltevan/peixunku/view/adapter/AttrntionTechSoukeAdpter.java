/*
 * Lists MysoukeBean.DataEntity groups, showing each group's name, how many products it holds and
 * the total praise across them. Tapping a row opens AttentionCourseActivity with the group's cid.
 * setData swaps in the caller's list and setAllData appends, each followed by a refresh. getView
 * reuses rows through the ViewHolder kept in the view tag and calls intail to fill it.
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
import com.beltevan.peixunku.view.trainingprogram.AttentionCourseActivity;

import java.util.ArrayList;
import java.util.List;

public class AttrntionTechSoukeAdpter extends BaseAdapter {
    public List<MysoukeBean.DataEntity> data = new ArrayList<MysoukeBean.DataEntity>();
    private LayoutInflater mInflater;
    private Context context;
    boolean   visiable =true;

    public AttrntionTechSoukeAdpter(Context c) {
        this.mInflater = LayoutInflater.from(c);
        context = c;
    }
    public AttrntionTechSoukeAdpter(Context c, boolean visiable) {
        this.mInflater = LayoutInflater.from(c);
        context = c;
        this.visiable = visiable;
    }
    /**
     * Stores the given list object itself, so setAllData will later add to that same list.
     */
    public void setData(List<MysoukeBean.DataEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Null or empty input leaves the list unchanged but still refreshes.
     */
    public void setAllData(List<MysoukeBean.DataEntity> data) {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_attention_tech_course, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Re-attached on every getView, so a reused row always sends the cid for its current
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MysoukeBean.DataEntity  dataEntity= data.get(position);
                Intent intent = new Intent(context, AttentionCourseActivity.class);
                intent.putExtra("bean",dataEntity.cid);
                context.startActivity(intent);
            }
        });
        holder.intail(position);
        return convertView;
    }
    class ViewHolder{
        @Bind(R.id.view_top)
        View viewTop;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvTimes)
        TextView tvTimes;
        @Bind(R.id.tvZan)
        TextView tvZan;
        ViewHolder(View view){

            ButterKnife.bind(this,view);
        }
        /**
         * Reads the entry at position from the adapter's current data list, so the list must hold
         * at least position+1 items.
         */
        public void  intail(final int position){
            MysoukeBean.DataEntity  dataEntity= data.get(position);
            tvName.setText(dataEntity.name);
            // The number of products in the group is what tvTimes shows.
            tvTimes.setText(dataEntity.product.size()+"");
            int count=0;
            // With no products, tvZan shows 0.
            if(dataEntity.product.size()>0) {
                for (int i = 0; i < dataEntity.product.size(); i++) {
                    // Each praise_count is parsed with Integer.parseInt, so an empty or
                    // non-numeric value throws NumberFormatException. For example, praise counts
                    // "3" and "5" give tvTimes "2" and tvZan "8".
                    count +=Integer.parseInt(dataEntity.product.get(i).praise_count);
                }
            }
            tvZan.setText(count+"");
        }
    }
}
