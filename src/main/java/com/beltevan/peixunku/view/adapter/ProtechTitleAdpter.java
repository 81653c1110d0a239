/*
 * Draws the course-field group names as one column, using one screen_item_title row per
 * DataEntity. setData swaps in the caller's list and setSelectItem moves the highlight; both
 * redraw the whole list. Only the index is stored, so a new list keeps the highlight at the same
 * position.
 */
package com.beltevan.peixunku.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.Bean.CourseFieldBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Left column of the course-field groups. The row at selectItem is drawn highlighted.
 */
public class ProtechTitleAdpter extends BaseAdapter {
    public List<CourseFieldBean.DataEntity> data = new ArrayList<CourseFieldBean.DataEntity>();
    private LayoutInflater mInflater;
    /**
     * Starts at 0, so the first row is highlighted until setSelectItem is called; an index past
     * the end highlights no row.
     */
    private int selectItem;

    public ProtechTitleAdpter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    public void setData(List<CourseFieldBean.DataEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.screen_item_title, null);
        }
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        tvTitle.setText(data.get(position).name);
        // Both colours are set on every bind, because a recycled view may still hold the highlight
        // of another row.
        boolean select = position == selectItem;
        convertView.setBackgroundColor(select ? Color.WHITE : 0xfff2f2f2);
        tvTitle.setTextColor(select ? 0xffe84e40 : 0xff333333);
        return convertView;
    }
}
