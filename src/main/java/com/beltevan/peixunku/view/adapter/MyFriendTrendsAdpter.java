/*
 * Backs a feed of friends' activity. It holds ListEntity items, inflates an item_dongtai_stu row
 * per item, and has its ViewHolder show the friend's name, avatar and a label for the kind of
 * activity. setData swaps the list, while setAllData appends to it. Rows get no click handlers
 * here, and tvAdd is hidden on every bind.
 */
package com.beltevan.peixunku.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.CircleImageView;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.Bean.TrendsindexBean;
import com.beltevan.peixunku.view.Bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class MyFriendTrendsAdpter extends BaseAdapter {
    private Context context;
    public List<TrendsindexBean.DataEntity.ListEntity> data = new ArrayList<TrendsindexBean.DataEntity.ListEntity>();
    private LayoutInflater mInflater;
    UserBean userBean;

    public MyFriendTrendsAdpter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        userBean = UserBean.instance(context);

    }

    /**
     * Replaces the list reference, so later setAllData calls append into the list passed here.
     */
    public void setData(List<TrendsindexBean.DataEntity.ListEntity> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    /**
     * Appends to the current list; null or empty input only triggers a redraw.
     */
    public void setAllData(List<TrendsindexBean.DataEntity.ListEntity> data) {
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
        }
        this.notifyDataSetChanged();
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
        // Position serves as the id, so ids change after remove.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row keeps its holder in the tag, so only fresh rows are inflated and bound.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_dongtai_stu, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.intial(position);
        return convertView;

    }

    /**
     * Removes by position and redraws; rows after it shift up by one.
     */
    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();

    }

    class ViewHolder {
        @Bind(R.id.rl_pro)
        RelativeLayout rlPro;
        @Bind(R.id.img_head)
        CircleImageView imgHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_company)
        TextView tvCompany;
        @Bind(R.id.tvAdd)
        TextView tvAdd;
        @Bind(R.id.tvOk)
        TextView tvOk;

        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }

        public void intial(int position) {
            final TrendsindexBean.DataEntity.ListEntity listEntity = data.get(position);
            // Hidden for every item, so a recycled row never shows it either.
            tvAdd.setVisibility(View.GONE);
            // Only the exact empty string counts as no nickname; the phone number is then shown
            // instead.
            if (listEntity.nickname.equals("")) {
                tvName.setText(listEntity.phone);
            } else {
                tvName.setText(listEntity.nickname);
            }
            HttpMethodUtil.showImage2(imgHead,listEntity.portrait);
            // Describe the kind of activity
            switch (listEntity.type){
                // Types "1" to "8" each set a fixed label. Any other type clears tvCompany's
                // text.
                case "1":
                    tvCompany.setText("更新了个人资料");
                    break;
                case "2":
                    tvCompany.setText("发布了项目评论");
                    break;
                case "3":
                    tvCompany.setText("在讨论组发了新帖");
                    break;
                case "4":
                    tvCompany.setText("发布了新课程");
                    break;
                case "5":
                    tvCompany.setText("关注了新课程");
                    break;
                case "6":
                    tvCompany.setText("关注了讲师");
                    break;
                case "7":
                    tvCompany.setText("完成了培训项目");
                    break;
                case "8":
                    tvCompany.setText("在讨论组回帖");
                    break;
                default:
                    // Clearing the text keeps a recycled row from showing the previous item's
                    // label.
                    tvCompany.setText("");
                    break;
            }


        }
    }

}
