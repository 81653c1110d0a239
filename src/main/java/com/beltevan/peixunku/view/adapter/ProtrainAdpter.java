package com.beltevan.peixunku.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.ACache;
import com.beltevan.peixunku.view.Bean.CourseFieldBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkbox list of the course fields of one group (parentIndex). Each toggle marks the row item and the
 * same child in the tree cached under "CourseFieldList2", which is written back at once: the screen reads
 * the picks from there.
 */
public class ProtrainAdpter extends BaseAdapter {
    public List<CourseFieldBean.DataEntity.ChildEntity> data = new ArrayList<CourseFieldBean.DataEntity.ChildEntity>();
    private LayoutInflater mInflater;
    protected int parentIndex;
    private ACache mCache;
    private CourseFieldBean courseFieldBean;

    public ProtrainAdpter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        mCache = ACache.get(context);
        String json = mCache.getAsString("CourseFieldList2");
        if (json != null) {
            courseFieldBean = new Gson().fromJson(json, CourseFieldBean.class);
        }
    }

    public void setData(List<CourseFieldBean.DataEntity.ChildEntity> data, int parentIndex) {
        this.data = data;
        this.parentIndex = parentIndex;
        notifyDataSetChanged();
    }

    /**
     * Keeps the pick of row position in the tree the screen reads.
     */
    protected void select(int position, int select) {
        courseFieldBean.data.get(parentIndex)._child.get(position).setSelect(select);
        mCache.put("CourseFieldList2", new Gson().toJson(courseFieldBean));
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
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_comtrain, null);
            convertView.findViewById(R.id.tv_desc).setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(data.get(position).getName());
        CheckBox checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
        // Cleared first, so restoring a recycled row's state writes nothing.
        checkbox.setOnCheckedChangeListener(null);
        checkbox.setChecked(data.get(position).getSelect() == 1);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                data.get(position).setSelect(isChecked ? 1 : 0);
                select(position, isChecked ? 1 : 0);
            }
        });
        return convertView;
    }
}
