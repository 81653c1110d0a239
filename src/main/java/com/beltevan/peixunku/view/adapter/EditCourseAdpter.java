/*
 * Shows a list of course products in a ListView, one row per product with city, organization,
 * course type and a status label. A tap on a row opens a screen chosen by that product's status.
 * Callers replace the list with setData or append to it with setAllData, and both refresh the
 * view. getView reuses a row's ViewHolder through the view tag, attaches the tap handler again and
 * has the holder fill its fields from the same shared list.
 */
package com.beltevan.peixunku.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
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
import com.beltevan.peixunku.view.trainingprogram.CourseZxingActivity2;
import com.beltevan.peixunku.view.trainingprogram.EditTrianActivity2;
import com.beltevan.peixunku.view.trainingprogram.MySoukeCourseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditCourseAdpter extends BaseAdapter {
    /**
     * Backing list read by getCount, getItem, getView and the holder. setData swaps the reference,
     * so later setAllData calls append to whichever list was passed in last.
     */
    public List<MyCourseBean.ProductEntity> data = new ArrayList<>();
    public HashMap<String, String> hashMap = new HashMap<>();
    private LayoutInflater mInflater;
    private Context context;
    boolean visiable = true;

    public EditCourseAdpter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public EditCourseAdpter(Context context, boolean visiable) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.visiable = visiable;
    }

    public void setData(List<MyCourseBean.ProductEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces. A null or empty list leaves data unchanged but still notifies
     * the view.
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
        ViewHolder holder = null;
        // A new row is inflated only when there is no recycled view. The holder is stored as the
        // view's tag so that a recycled row skips the id lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_editcourse, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener is set on every call because a recycled view still carries the listener for
        // the position it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCourseBean.ProductEntity productEntity = data.get(position);
                // Status "0" opens the editing screen with only the pid. Status "1" opens a screen
                // that also gets the name as title. Any other value opens the third screen with
                // pid and title.
                if (productEntity.status.equals("0")) {
                    Intent intent = new Intent(context, EditTrianActivity2.class);
                    intent.putExtra("bean", data.get(position).pid);
                    context.startActivity(intent);
                } else if (productEntity.status.equals("1")) {
                    Intent intent = new Intent(context, CourseZxingActivity2.class);
                    intent.putExtra("bean", data.get(position).pid);
                    intent.putExtra("title", data.get(position).name);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, MySoukeCourseActivity.class);
                    intent.putExtra("bean", data.get(position).pid);
                    intent.putExtra("title", data.get(position).name);
                    context.startActivity(intent);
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

        /**
         * Fills the row from data at position. A product_nature of "1" shows 公开课, and any other
         * value shows 内训.
         */
        public void intial(int position) {
            MyCourseBean.ProductEntity productEntity = data.get(position);
            tvCity.setText(productEntity.city_name);
            tvDanwei.setText(productEntity.train_organization);
            if (productEntity.product_nature.equals("1")) {
                tvXinsgshi.setText("公开课");
            } else {
                tvXinsgshi.setText("内训");
            }
            // The paint is changed in place, so each branch sets the bold flag and the colour.
            // Otherwise a recycled row would keep the previous item's style.
            TextPaint tp = tvStatue.getPaint();
            if (productEntity.status.equals("0")) {
                tvStatue.setText("草稿");
                tvStatue.setTextColor(context.getResources().getColor(R.color.theme_grey));
                tp.setFakeBoldText(false);
                tvTime.setText("一");
            } else if (productEntity.status.equals("1")) {
                tvStatue.setText("已生成");
                tp.setFakeBoldText(true);
                tvTime.setText("一");
                tvStatue.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                // Only finished items show a date. start_time stays "--" when praise_start_time is
                // null, empty, the text "null" or not a number. For example, "abc" throws
                // NumberFormatException, which is caught, so the row shows "--".
                String start_time = "--";
                tvStatue.setText("已完成");
                tvStatue.setTextColor(context.getResources().getColor(R.color.theme_grey));
                tp.setFakeBoldText(false);
                try {

                    if (productEntity.praise_start_time != null && !productEntity.praise_start_time.equals("") && !productEntity.praise_start_time.equals("null")) {
                        start_time = DateFormat.getDateToString(Long.parseLong((productEntity.praise_start_time)), context.getString(R.string.dateformat41));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                tvTime.setText(start_time);
            }
        }
    }

}
