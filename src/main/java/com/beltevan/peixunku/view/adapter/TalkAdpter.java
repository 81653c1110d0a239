/*
 * Feeds a ListView of chat messages held as ChatBean rows in the shared data list, which setData
 * and setAllData fill and every later lookup reads by position. getItemViewType sorts each row by
 * its is_right value into one of two layouts. getView inflates or recycles a row for that layout
 * and hands it to a ViewHolder. The holder fills in the text or image, the sender's head picture
 * and a time line that shows only when the message is far enough from the one before it.
 */
package com.beltevan.peixunku.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.CircleImageView;
import com.beltevan.peixunku.tools.DateFormat;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.chat.ChatBean;
import com.beltevan.peixunku.view.find.AttentionGaydetailActivity;

import java.util.ArrayList;
import java.util.List;

import photoview.ViewPagerActivity;

public class TalkAdpter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Shared with ViewHolder.setData, which reads both the current entry and the previous one;
     * index 0 is the top row.
     */
    public  List<ChatBean> data = new ArrayList<>();
    boolean visiable = true;
    private Context context;

    public TalkAdpter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * A non-empty batch goes before all existing messages, so adding [a,b] to [c] gives [a,b,c].
     * An empty batch leaves the list as it was but still refreshes the view.
     */
    public void setData(List<ChatBean> data) {
        if (data.size() > 0) {
            this.data.addAll(0, data);
        } else {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends one message at the end, below the rows already shown.
     */
    public void setData(ChatBean data) {
        this.data.add(data);
        notifyDataSetChanged();
    }

    /**
     * Unlike the list form of setData, this appends the batch after the existing rows. A null or
     * empty list only triggers a refresh.
     */
    public void setAllData(List<ChatBean> data) {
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
        // The position doubles as the id, so ids shift when rows are prepended.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Any is_right value other than "0" or "1" falls through and keeps the default type 0.
        int type = 0;
        //当getIs_right()为"0"时为自己发送消息，返回类型0,为"1"时为他人发送消息，返回类型1
        switch (data.get(position).getIs_right()) {
            case "0":
                type = 0;
                break;
            case "1":
                type = 1;
                break;
        }
        return type;
    }

    /**
     * 返回当前总共有多少种类型的item
     */
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns (0 and 1), so the list
        // only hands back recycled rows of the matching layout.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row already has this position's view type, so its holder is taken from the
        // tag instead of binding the views again.
        if (null != convertView) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            switch (getItemViewType(position)) {
                case 0:
                    // Type 0 uses the right-hand layout, type 1 the left-hand one.
                    convertView = mInflater.inflate(R.layout.item_talk_right_layout, parent, false);
                    break;
                case 1:
                    convertView = mInflater.inflate(R.layout.item_talk_left_layout, parent, false);
                    break;
            }
            holder = new ViewHolder(convertView);
            // Storing the holder in the tag lets later recycling skip the view lookups.
            convertView.setTag(holder);
        }
        // Runs on both paths, so a reused row is refilled with this position's message.
        holder.setData(position);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.img_head)
        CircleImageView imgHead;
        @Bind(R.id.img_show)
        ImageView imgShow;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tvTime)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setData(final int position) {
            final ChatBean chatBean = data.get(position);
            // Type "1" is plain text; any other type is shown as an image. The unused view is set
            // to GONE so a recycled row shows only one of the two.
            if (chatBean.getType().equals("1")) {
                tvContent.setVisibility(View.VISIBLE);
                imgShow.setVisibility(View.GONE);
                tvContent.setText(chatBean.getText());
            } else {
                tvContent.setVisibility(View.GONE);
                imgShow.setVisibility(View.VISIBLE);
                HttpMethodUtil.showChatImage(imgShow, chatBean.getImg());
            }
            HttpMethodUtil.showImage2(imgHead, chatBean.getUid_logo());
            // addtime must hold a whole number, since Long.parseLong throws on anything else.
            String time = DateFormat.getDateToString(Long.parseLong(chatBean.addtime), context.getString(R.string.dateformat42));
            tvTime.setText(time);
            // The first row always shows its time. Later rows show it only when their addtime
            // exceeds the previous row's by more than 60: 1061 after 1000 shows it, 1060 after
            // 1000 hides it.
            if(position==0){
                tvTime.setVisibility(View.VISIBLE);
            }else {
                if (position-1>=0){
                    if(Long.parseLong(chatBean.addtime)-Long.parseLong(data.get(position-1).addtime)>60){
                        tvTime.setVisibility(View.VISIBLE);
                    }else{
                        tvTime.setVisibility(View.GONE);
                    }
                }else {
                    tvTime.setVisibility(View.GONE);
                }
            }

            // Listeners are set on every bind, so a recycled row never opens the message it showed
            // before. The image click passes a one-item PATH list holding this message's image,
            // along with the row position.
            imgShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ViewPagerActivity.class);
                    ArrayList<String> data = new ArrayList<String>();
                    data.add(chatBean.getImg());
                    intent.putStringArrayListExtra("PATH", data);
                    intent.putExtra("POSITION", position);
                    context.startActivity(intent);
                }
            });
            imgHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only rows of type 1 open the sender's profile, passing from_uid under the
                    // key bean; a click on a type 0 head does nothing.
                    switch (getItemViewType(position)) {
                        case 1:
                            Intent intent = new Intent(context, AttentionGaydetailActivity.class);
                            intent.putExtra("bean", chatBean.from_uid);
                            context.startActivity(intent);
                            break;
                    }
                }
            });
        }
    }
}
