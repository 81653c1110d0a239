/*
 * Fills a grid with one image per path string, each loaded through HttpMethodUtil.showImage.
 * setData adopts the caller's list and redraws. A tap starts ViewPagerActivity with the whole path
 * list under "PATH" and the tapped index under "POSITION", so the pager opens on the image that
 * was tapped.
 */
package com.beltevan.peixunku.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.HttpMethodUtil;

import java.util.ArrayList;
import java.util.List;

import photoview.ViewPagerActivity;

/**
 * Grid of image paths. A tap opens the full-screen pager on all of them at the tapped one.
 */
public class CourseGrideAdpter extends BaseAdapter {
    public List<String> data = new ArrayList<String>();
    private LayoutInflater mInflater;
    private Context context;

    public CourseGrideAdpter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setData(List<String> data) {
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
        // Cells are recycled: one is inflated only when there is no view to reuse, so the image
        // and its listener are set on every bind.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_reserve_gride_layout, null);
        }
        ImageView gride_img = (ImageView) convertView.findViewById(R.id.gride_img);
        HttpMethodUtil.showImage(gride_img, data.get(position));
        // The listener is set again on each bind, so a recycled cell opens the position it shows
        // now rather than the one it showed before.
        gride_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ViewPagerActivity.class);
                // putStringArrayListExtra needs an ArrayList, and data can be any List the caller
                // passed in, so its items are copied into one.
                intent.putStringArrayListExtra("PATH", new ArrayList<String>(data));
                // Zero-based, e.g. a tap on the third cell sends 2.
                intent.putExtra("POSITION", position);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
