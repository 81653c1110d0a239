/*
 * Feeds MessageCenter items to a list using two row layouts chosen by each item's getType. getView
 * inflates the layout for the row's type and stores a matching holder in the view's tag. A
 * recycled view is reused through that tag. Each holder's initWeight then fills its views from the
 * shared mDatas list at the same position.
 */
package com.beltevan.peixunku.view.message;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.pojo.MessageCenter;
import com.beltevan.peixunku.tools.CircleImageView;
import com.beltevan.peixunku.view.adapter.MyBaseAdapter;

import java.util.ArrayList;

public class MessageCenterAdapter extends MyBaseAdapter {

    /**
     * TYPE_1 and TYPE_2 are the only view types, and VIEW_TYPE is their count. getType must return
     * 0 or 1; any other value leaves both holders null in getView.
     */
    private final int TYPE_1 = 0, TYPE_2 = 1, VIEW_TYPE = 2;
    private Activity context;
    /**
     * The same list object given to the superclass, so both see the same items.
     */
    private ArrayList<MessageCenter> mDatas;

    public MessageCenterAdapter(Activity context, ArrayList<MessageCenter> data) {
        super(context, data);
        this.context = context;
        this.mDatas = data;
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getType();
    }

    /**
     * Reporting two types lets ListView hand back only a view inflated for the same type, so the
     * tag cast in getView matches.
     */
    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        int type = getItemViewType(position);
        ViewHolder1 holder1 = null;
        ViewHolder2 holder2 = null;
        // A new row inflates the layout for its type with no parent and stores its holder as the
        // tag. A reused row reads the holder back from the tag.
        if (convertView == null) {
            Log.e("convertView = ", "###convertView为空###");

            switch (type) {
                case TYPE_1:
                    //获取子布局，holder和view绑定
                    convertView = getmInflater().inflate(R.layout.message_adapter1, null);
                    holder1 = new ViewHolder1(convertView);
                    convertView.setTag(holder1);
                    break;
                case TYPE_2:
                    convertView = getmInflater().inflate(R.layout.message_adapter2, null);
                    holder2 = new ViewHolder2(convertView);
                    convertView.setTag(holder2);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_1:
                    holder1 = (ViewHolder1) convertView.getTag();
                    break;
                case TYPE_2:
                    holder2 = (ViewHolder2) convertView.getTag();
                    break;
            }
        }
        switch (type) {
            case TYPE_1:
                holder1.initWeight(position);
                break;
            case TYPE_2:
                holder2.initWeight(position);
                break;
        }
        return convertView;
    }


    /**
     * Holder for TYPE_2 rows. initWeight fills only the head, name and company views;
     * message2Agree and rlPro keep what the layout gives them.
     */
    class ViewHolder2 {
        @Bind(R.id.message2_head)
        CircleImageView message2Head;
        @Bind(R.id.message2_name)
        TextView message2Name;
        @Bind(R.id.message2_agree)
        TextView message2Agree;
        @Bind(R.id.message2_company)
        TextView message2Company;
        @Bind(R.id.rl_pro)
        RelativeLayout rlPro;

        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * 给布局内控件设置内容。
         */
        public void initWeight(int position) {
            // Every TYPE_2 row shows the same fixed drawable; the name comes from getHead and the
            // company line from getContent.
            message2Head.setImageResource(R.drawable.fanbb);
            message2Name.setText(mDatas.get(position).getHead());
            message2Company.setText(mDatas.get(position).getContent());
        }
    }

    /**
     * Holder for TYPE_1 rows; initWeight copies head, time and content text from the item at the
     * given position.
     */
    class ViewHolder1 {
        @Bind(R.id.message1_head)
        TextView message1Head;
        @Bind(R.id.message1_time)
        TextView message1Time;
        @Bind(R.id.message1_content)
        TextView message1Content;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * 给布局内控件设置内容。
         */
        public void initWeight(int position) {
            message1Head.setText(mDatas.get(position).getHead());
            message1Time.setText(mDatas.get(position).getTime());
            message1Content.setText(mDatas.get(position).getContent());
        }
    }
}
