/*
 * Shows course fields as checkable rows and keeps the ticked ones in two places: the public
 * hashMap (id to name) and the cached CourseFieldBean JSON under "CourseFieldList1". The
 * constructor loads that JSON into courseFieldBean. Each checkbox change updates the row's select
 * flag in data and at the same position in courseFieldBean.data, then save writes courseFieldBean
 * back under the same key. getView reuses rows through the ViewHolder kept in the tag and re-runs
 * intial.
 */
package com.beltevan.peixunku.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.ACache;
import com.beltevan.peixunku.view.Bean.CourseFieldBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ComtrainAdpter extends BaseAdapter {
    public List<CourseFieldBean.DataEntity> data = new ArrayList<>();
    private LayoutInflater mInflater;
    private List<CourseFieldBean.DataEntity> list = new ArrayList<>();
    private Context context;
    /**
     * Maps field id to field name for every checked row. Unchecking removes the id, and a
     * duplicate id overwrites its earlier entry because ids are keys.
     */
    public HashMap<String, String> hashMap = new HashMap<String, String>();
    boolean visiable = true;
    private CourseFieldBean courseFieldBean;
    ACache mCache;
    public ComtrainAdpter(Context c) {
        this.mInflater = LayoutInflater.from(c);
        context = c;
         // courseFieldBean stays null unless the cache has an entry under "CourseFieldList1". The
         // JSON parsed is the one stored under "CourseFieldList1".
         mCache= ACache.get(context);
        if(mCache.getAsString("CourseFieldList1")!=null){
            String jsonString=mCache.getAsString("CourseFieldList1");
            Gson gson=new Gson();
            courseFieldBean =gson.fromJson(jsonString,CourseFieldBean.class);
        }

    }
    /**
     * This constructor sets mCache and courseFieldBean through the one-argument constructor, as the
     * checkbox listener uses both.
     */
    public ComtrainAdpter(Context c, boolean visiable) {
        this(c);
        this.visiable = visiable;
    }

    /**
     * Keeps the caller's list object itself; setAllData later appends into it.
     */
    public void setData(List<CourseFieldBean.DataEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * A null or empty batch is ignored apart from the refresh.
     */
    public void setAllData(List<CourseFieldBean.DataEntity> data) {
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
            convertView = mInflater.inflate(R.layout.item_comtrain, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.intial(position);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.checkbox)
        CheckBox checkbox;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_desc)
        TextView tv_desc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void intial(final int position) {
            CourseFieldBean.DataEntity dataEntity = data.get(position);
            tvTitle.setText(dataEntity.name);
            tv_desc.setText("包括但不限于："+dataEntity.desc);
            // The listener is replaced before setChecked below. When setChecked changes the state,
            // it fires this row's listener, which rewrites the same select value and calls save.
            // It does not fire a listener left over from an earlier position of this recycled row.
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {//放入缓存

                        data.get(position).setSelect(1);
                        // Uses the same position in courseFieldBean.data as in data. The cached
                        // list must therefore hold the fields in the same order as the displayed
                        // list, and courseFieldBean must have been loaded by the constructor.
                        courseFieldBean.data.get(position).setSelect(1);
                        hashMap.put(data.get(position).id,data.get(position).name);
                    } else {
                        data.get(position).setSelect(0);
                        courseFieldBean.data.get(position).setSelect(0);
                        hashMap.remove(data.get(position).id);
                    }
                        save();

                }
            });
           if (data.get(position).getSelect()==1) {
               checkbox.setChecked(true);
            } else {
               checkbox.setChecked(false);
            }
        }
    }
    /**
     * Serializes the whole courseFieldBean with Gson and replaces the "CourseFieldList1" entry,
     * the key the constructor reads, so a new adapter starts with the saved ticks.
     */
    private  void  save(){
        Gson gson=new Gson();
        String json=gson.toJson(courseFieldBean);
        mCache.remove("CourseFieldList1");
        mCache.put("CourseFieldList1",json);
    }
}
