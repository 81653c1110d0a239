/*
 * Binds a list of IndustryCateBean.DataEntity entries to the honor row layout and draws each
 * entry's name. setData adopts the caller's list itself and redraws. The delete button removes
 * from that same list, so any removal also shows in the caller's list. The button is shown only
 * when the constructor's flag is true.
 */
package com.beltevan.peixunku.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.Bean.IndustryCateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of industry (or honor) names, in the honor row layout. With visiable each row has a delete
 * button that drops the entry.
 */
public class AddIndustryAdpter extends BaseAdapter {
    public List<IndustryCateBean.DataEntity> data = new ArrayList<IndustryCateBean.DataEntity>();
    private LayoutInflater mInflater;
    boolean visiable = true;

    public AddIndustryAdpter(Context context, boolean visiable) {
        this.mInflater = LayoutInflater.from(context);
        this.visiable = visiable;
    }

    public void setData(List<IndustryCateBean.DataEntity> data) {
        this.data = data;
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
        // A view is inflated only when there is none to reuse, so the text, the button's
        // visibility and its listener are all set again on every bind.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.screen_item_honor, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(data.get(position).name);
        View tvDelete = convertView.findViewById(R.id.tv_delete);
        // GONE takes the button out of the row's layout in read-only mode rather than leaving an
        // empty gap.
        tvDelete.setVisibility(visiable ? View.VISIBLE : View.GONE);
        // The listener is replaced on each bind, so a view reused from row 0 to show row 5 deletes
        // entry 5.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing shifts the later entries down by one. The redraw rebinds every row, so
                // the listeners pick up their new positions.
                data.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
