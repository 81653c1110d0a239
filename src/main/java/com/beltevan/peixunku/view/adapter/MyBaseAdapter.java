package com.beltevan.peixunku.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the list adapters that only draw rows: it holds the activity, its inflater and the
 * caller's list (not a copy), so changes to that list show after notifyDataSetChanged.
 */
public abstract class MyBaseAdapter extends BaseAdapter {
    private Activity context;
    private LayoutInflater mInflater;
    private List<?> list;

    public MyBaseAdapter(Activity context, List<?> list) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    public LayoutInflater getmInflater() {
        return mInflater;
    }

    public Activity getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
