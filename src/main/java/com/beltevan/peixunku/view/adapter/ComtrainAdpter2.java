/*
 * Shows course fields as checkable rows backed by the static list MyConstants.CourseFieldBeandata
 * rather than an instance field. Every ComtrainAdpter2, and any other code reading that static,
 * sees the same entries and select flags. setData replaces the static list and setAllData appends
 * to it. getView reuses rows through the ViewHolder kept in the tag, and intial sets the title,
 * description and checkbox. Checking a row sets its select flag, records its id and name in
 * hashMap, and also updates courseFieldBean when one was loaded.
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
import com.beltevan.peixunku.view.Bean.MyConstants;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class ComtrainAdpter2 extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    public HashMap<String, String> hashMap = new HashMap<String, String>();
    boolean visiable = true;
    private CourseFieldBean courseFieldBean;
    ACache mCache;
    public ComtrainAdpter2(Context c) {
        this.mInflater = LayoutInflater.from(c);
        context = c;
         mCache= ACache.get(context);
        // courseFieldBean stays null unless "CourseFieldList1" is cached. The JSON parsed is the
        // one under "CourseFieldList1".
        if(mCache.getAsString("CourseFieldList1")!=null){
            String jsonString=mCache.getAsString("CourseFieldList1");
            Gson gson=new Gson();
            courseFieldBean =gson.fromJson(jsonString,CourseFieldBean.class);
        }

    }
    /**
     * Leaves mCache and courseFieldBean unset; the checkbox listener then skips courseFieldBean.
     */
    public ComtrainAdpter2(Context c, boolean visiable) {
        this.mInflater = LayoutInflater.from(c);
        context = c;
        this.visiable = visiable;
    }

    public void setData(List<CourseFieldBean.DataEntity> data) {
        // Overwrites the static list, which changes what every instance shows, not just this
        // adapter.
        MyConstants.CourseFieldBeandata = data;
        notifyDataSetChanged();
    }

    /**
     * Appends into the static list; a null or empty batch only triggers a refresh.
     */
    public void setAllData(List<CourseFieldBean.DataEntity> data) {
        if (data != null && data.size() > 0) {
            MyConstants.CourseFieldBeandata.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before any setData the static list may be null, and the list then shows no rows.
        return MyConstants.CourseFieldBeandata!=null ? MyConstants.CourseFieldBeandata.size() :0;
    }

    @Override
    public Object getItem(int position) {
        return MyConstants.CourseFieldBeandata.get(position);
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
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.checkbox)
        CheckBox checkbox;
        @Bind(R.id.tv_desc)
        TextView tv_desc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void intial(final int position) {
            CourseFieldBean.DataEntity dataEntity = MyConstants.CourseFieldBeandata.get(position);
            tvTitle.setText(dataEntity.name);
            tv_desc.setText("包括但不限于："+dataEntity.desc);
            // Unlike ComtrainAdpter, a change here is not written to the cache; only the in-memory
            // flags and hashMap are updated.
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {

                        MyConstants.CourseFieldBeandata.get(position).setSelect(1);
                        // The guard covers the case where the cache held no "CourseFieldList1"
                        // entry at construction. When the bean is present, the same position
                        // indexes both lists, so they must be in the same order.
                        if (courseFieldBean != null) {
                            courseFieldBean.data.get(position).setSelect(1);
                        }
                        hashMap.put(MyConstants.CourseFieldBeandata.get(position).id,MyConstants.CourseFieldBeandata.get(position).name);
                    } else {
                        MyConstants.CourseFieldBeandata.get(position).setSelect(0);
                        if (courseFieldBean != null) {
                            courseFieldBean.data.get(position).setSelect(0);
                        }
                        hashMap.remove(MyConstants.CourseFieldBeandata.get(position).id);
                    }
                }
            });
           // setChecked runs after the new listener is attached, so a state change here updates
           // this position's flag and hashMap rather than those of the row this view showed
           // before.
           if (MyConstants.CourseFieldBeandata.get(position).getSelect()==1) {
               checkbox.setChecked(true);
            } else {
               checkbox.setChecked(false);
            }
        }
    }
    /**
     * Serializes courseFieldBean with Gson under "newCourseFieldList1", a different key from the
     * "CourseFieldList1" entry the constructor reads.
     */
    private  void  save(){
        Gson gson=new Gson();
        String json=gson.toJson(courseFieldBean);
        mCache.remove("newCourseFieldList1");
        mCache.put("newCourseFieldList1",json);
    }
}
