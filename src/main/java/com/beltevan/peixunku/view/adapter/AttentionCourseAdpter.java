/*
 * Fills a list of course rows from MyCourseBean.ProductEntity items and opens a screen for the
 * tapped course. setData replaces the backing list and setAllData appends to it, and both then
 * tell the list view to refresh. getView reuses recycled rows through the ViewHolder kept in the
 * view tag, and the holder's intial writes the city, organizer, course type, praise count and
 * start time. Which screen a tap opens depends on the entry's status, and for statuses other than
 * "0" and "1" also on the visiable value given to the constructor.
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
import com.beltevan.peixunku.tools.DateFormat;
import com.beltevan.peixunku.view.Bean.MyCourseBean;
import com.beltevan.peixunku.view.trainingprogram.CourseDiscussActivity;
import com.beltevan.peixunku.view.trainingprogram.CourseZxingActivity2;
import com.beltevan.peixunku.view.trainingprogram.EditTrianActivity2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AttentionCourseAdpter extends BaseAdapter {

    public List<MyCourseBean.ProductEntity> data = new ArrayList<MyCourseBean.ProductEntity>();
    public HashMap<String, String> hashMap = new HashMap<String, String>();
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Only the value 1 lets rows whose status is neither "0" nor "1" open the discussion screen;
     * the one-argument constructor leaves it at -1.
     */
    int visiable =-1;

    public AttentionCourseAdpter(Context c) {
        this.mInflater = LayoutInflater.from(c);
        context = c;
    }


    public AttentionCourseAdpter(Context c, int visiable) {
        this.mInflater = LayoutInflater.from(c);
        context = c;
        this.visiable = visiable;
    }

    /**
     * Keeps the caller's list object itself, so a later setAllData appends into that same list.
     */
    public void setData(List<MyCourseBean.ProductEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * A null or empty batch adds nothing but still triggers a refresh.
     */
    public void setAllData(List<MyCourseBean.ProductEntity> data) {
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
            convertView = mInflater.inflate(R.layout.item_editcourse, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A new listener is attached on every call, so a recycled row opens the entry at its
        // current position rather than the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCourseBean.ProductEntity productEntity=data.get(position);
                // Status "0" opens EditTrianActivity2 with the pid as "bean". Status "1" opens
                // CourseZxingActivity2 with the pid and with the name as "title".
                if(productEntity.status.equals("0")){
                    Intent intent=new Intent(context,EditTrianActivity2.class);
                    intent.putExtra("bean",data.get(position).pid);
                    context.startActivity(intent);
                }else if(productEntity.status.equals("1")){
                    Intent intent=new Intent(context,CourseZxingActivity2.class);
                    intent.putExtra("bean",data.get(position).pid);
                    intent.putExtra("title",data.get(position).name);
                    context.startActivity(intent);
                }else{
                    if(visiable==1){
                        Intent intent=new Intent(context,CourseDiscussActivity.class);//课程评论
                        intent.putExtra("bean",productEntity.pid);
                        context.startActivity(intent);
                    }

                }

            }
        });
        holder.intial(position);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_city)
        TextView tvCity;
        @Bind(R.id.tv_danwei)
        TextView tvDanwei;
        @Bind(R.id.tv_xinsgshi)
        TextView tvXinsgshi;
        @Bind(R.id.tv_statue)
        TextView tvStatue;
        @Bind(R.id.view_top)
        View view_top;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void intial(final int position) {
            final MyCourseBean.ProductEntity productEntity = data.get(position);
            tvCity.setText(productEntity.city_name);
            tvDanwei.setText(productEntity.train_organization);
            if (productEntity.product_nature.equals("1")) {
                tvXinsgshi.setText("公开课");
            } else {
                tvXinsgshi.setText("内训");
            }
            // An empty praise_count is shown as "0" instead of blank.
            if (productEntity.praise_count.equals("")) {
                tvStatue.setText(0+"");
            } else {
                tvStatue.setText(productEntity.praise_count);
            }
            // praise_start_time holds a long value as text, and Long.parseLong throws
            // NumberFormatException on non-numeric text. The value is formatted with the pattern
            // from the dateformat41 string resource.
            String starttime= DateFormat.getDateToString((Long.parseLong(productEntity.praise_start_time)),context.getString(R.string.dateformat41));
            tvTime.setText(starttime);

        }
    }
}
