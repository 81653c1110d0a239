/*
 * Supplies rows for a message list from an ArrayList of MessageCenter items that is also handed to
 * the base adapter. getView inflates a row or reuses one, keeps its ViewHolder2 in the view's tag,
 * and has the holder copy the item's fields into its views. remove deletes an item by index and
 * refreshes the list. Both holders read mDatas directly, so the list must hold an item at every
 * position the list view asks for.
 */
package com.beltevan.peixunku.view.message;

import android.app.Activity;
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

public class MessageCenterAdapter1 extends MyBaseAdapter {

    private ArrayList<MessageCenter> mDatas;
    private Activity context;
    private final int VIEW_TYPE = 2;

    public MessageCenterAdapter1(Activity context, ArrayList<MessageCenter> mDatas) {
        super(context, mDatas);
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * Removes by index, not by object, so an index outside 0..size-1 throws. notifyDataSetChanged
     * then makes the list view redraw with the shorter list.
     */
    public void remove(int postion) {
        this.mDatas.remove(postion);
        this.notifyDataSetChanged();
    }

    /**
     * The list view needs every type to lie between 0 and getViewTypeCount()-1, so getType must
     * return 0 or 1 here.
     */
    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getType();
    }


    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        int type = getItemViewType(position);

        ViewHolder2 holder2;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // holder stored in the tag. A recycled row already carries its holder, which saves
        // repeating the view lookups.
        if (convertView == null) {
            convertView = getmInflater().inflate(R.layout.message_adapter2, null);
            holder2 = new ViewHolder2(convertView);
            convertView.setTag(holder2);
        } else {
            holder2 = (ViewHolder2) convertView.getTag();
        }
        holder2.initWeight(position);
        return convertView;
    }

    //    第一种布局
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

        public void initWeight(int position) {
            message1Head.setText(mDatas.get(position).getHead());
            message1Time.setText(mDatas.get(position).getTime());
            message1Content.setText(mDatas.get(position).getContent());
        }

    }


    //    第二种布局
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

        public void initWeight(int position) {
            message2Head.setImageResource(R.drawable.fanbb);
            message2Name.setText(mDatas.get(position).getHead());
            message2Company.setText(mDatas.get(position).getContent());
            message2Agree.setText(mDatas.get(position).getTime());

        }

    }
}
