/*
 * Shows a feed of trend entries; each row names a user, loads the portrait image and picks a
 * caption from the entry's type. getView reuses rows through a tagged ViewHolder and fills them
 * via intial. It then sets a row click that routes by the same type string to a detail screen.
 * Both switches read type, so a new type needs a caption case in intial and, if it should open
 * anything, a case in the click handler.
 */
package com.beltevan.peixunku.view.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.beltevan.peixunku.view.find.AttentionGaydetailActivity;
import com.beltevan.peixunku.view.trainingprogram.AttentionCourseActivity;
import com.beltevan.peixunku.view.trainingprogram.CourseDiscussActivity;

import java.util.ArrayList;
import java.util.List;

public class MyTeachTrendsAdpter extends BaseAdapter {

    /**
     * Public backing list; setData replaces it by reference and setAllData appends to it.
     */
    public List<TrendsindexBean.DataEntity.ListEntity> data = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    UserBean userBean;

    public MyTeachTrendsAdpter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        userBean = UserBean.instance(context);
    }

    public void setData(List<TrendsindexBean.DataEntity.ListEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * A null or empty page changes nothing but still calls notifyDataSetChanged.
     */
    public void setAllData(List<TrendsindexBean.DataEntity.ListEntity> data) {
        if (data != null && data.size() > 0)
            this.data.addAll(data);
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

    /**
     * Ids are positions, so they shift after remove.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_dongtai_stu, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.intial(position);
        // Rebound on every call so a recycled row routes with the entry at its current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrendsindexBean.DataEntity.ListEntity listEntity = data.get(position);
                // A String switch calls type.hashCode, so a null type throws NullPointerException
                // here. Types 1, 4, 5 and 7 start an activity; any other value, listed or not,
                // does nothing.
                switch (listEntity.type) {
                    case "1":
                        //更新了个人动态资料
                        Intent intent = new Intent(context, AttentionGaydetailActivity.class);
                        intent.putExtra("bean", listEntity.uid);
                        context.startActivity(intent);
                        break;
                    case "2":
                        //发布了项目评论

                        break;
                    case "3":
                        //在讨论组发布了新帖

                        break;
                    // Types 4 and 5 share one branch, and both pass res_id to
                    // AttentionCourseActivity.
                    case "4":
                    case "5":
                        //关注了新课程/发布了新课程
                        Intent intent2 = new Intent(context, AttentionCourseActivity.class);
                        intent2.putExtra("bean", listEntity.res_id);
                        context.startActivity(intent2);
                        break;
                    case "6":
                        //关注了讲师

                        break;
                    case "7":
                        //完成了培训项目
                        Intent intent3 = new Intent(context, CourseDiscussActivity.class);
                        intent3.putExtra("bean", listEntity.res_id);
                        context.startActivity(intent3);
                        break;
                    case "8":
                        //在讨论组回帖

                        break;
                    case "9":
                        //您和XXX 已经成为好友，，刷新同学录后点击聊天。
                }
            }
        });
        return convertView;
    }

    /**
     * Removes by index and refreshes; position must be within data's bounds or List.remove throws.
     */
    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Row holder, bound once per inflated row and then reused through the view tag.
     */
    class ViewHolder {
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
        @Bind(R.id.rl_pro)
        RelativeLayout rlPro;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void intial(int position) {

            TrendsindexBean.DataEntity.ListEntity listEntity = data.get(position);
            // tvAdd is hidden on every bind, so a reused row never shows it.
            tvAdd.setVisibility(View.GONE);
            // An empty nickname falls back to the phone number; a null nickname throws here, since
            // equals is called on it.
            if (listEntity.nickname.equals("")) {
                tvName.setText(listEntity.phone);
            } else {
                tvName.setText(listEntity.nickname);
            }
            HttpMethodUtil.showImage2(imgHead, listEntity.portrait);
            // No case matches an unknown type, so tvCompany then keeps the text last set on this
            // reused row.
            switch (listEntity.type) {
                case "1":
                    //更新了个人动态资料
                    tvCompany.setText("更新了个人资料");
                    break;
                case "2":
                    //发布了项目评论
                    tvCompany.setText("发布了项目评论");
                    break;
                case "3":
                    //在讨论组发布了新帖
                    tvCompany.setText("在讨论组发了新帖");
                    break;
                case "4":
                    //发布了新课程
                    tvCompany.setText("发布了新课程");
                    break;
                case "5":
                    //关注了新课程
                    tvCompany.setText("关注了新课程");
                    break;
                case "6":
                    //关注了讲师
                    tvCompany.setText("关注了讲师");
                    break;
                case "7":
                    //完成了培训项目
                    tvCompany.setText("完成了培训项目");
                    break;
                case "8":
                    //在讨论组回帖
                    tvCompany.setText("在讨论组回帖");
                    break;
                case "9":
                    //您和XXX 已经成为好友，，刷新同学录后点击聊天。
                    String name;
                    // Type 9 repeats the name fallback used for tvName to build the friend
                    // message.
                    if (listEntity.nickname.equals("")) {
                        name = listEntity.phone;
                    } else {
                        name = listEntity.nickname;
                    }
                    tvCompany.setText("您和" + name + "已经成为好友，请刷新同学录后，点击聊天。");
                    break;
            }

        }
    }

}
