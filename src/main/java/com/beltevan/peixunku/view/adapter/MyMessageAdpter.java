/*
 * Shows the message-center list. Each DataEntity becomes one row whose icon, title, preview text
 * and time depend on its type string, plus an unread-count badge. Callers fill the list through
 * setData (replace), setAllData (append), clear or remove, and each of these calls
 * notifyDataSetChanged so the ListView asks getCount and getView again. getView reuses recycled
 * rows through the ViewHolder kept in the view tag and passes the position to ViewHolder.intial,
 * which reads the outer adapter's data directly. updateUserTrendsRead posts a read-mark request
 * and, on a reply, opens TalkActivity for the entry at the given position.
 */
package com.beltevan.peixunku.view.adapter;

import android.app.Dialog;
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
import com.beltevan.peixunku.tools.DateFormat;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.Bean.TrendsindexBean;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.beltevan.peixunku.view.chat.GayBean;
import com.beltevan.peixunku.view.chat.TalkActivity;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyMessageAdpter extends BaseAdapter {


    /**
     * Public, and replaced by reference in setData, so the adapter and that caller share one list;
     * clear, setAllData and remove then change the caller's list too.
     */
    public List<TrendsindexBean.DataEntity> data = new ArrayList<>();
    private LayoutInflater mInflater;


    private Context context;

    public MyMessageAdpter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Replaces the list wholesale; passing null makes getCount throw a NullPointerException on the
     * next layout pass.
     */
    public void setData(
            List<TrendsindexBean.DataEntity> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setAllData(
            List<TrendsindexBean.DataEntity> data) {
        // Null or empty input appends nothing but still notifies, so the list redraws with its
        // current entries.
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
        // Ids are positions, so they shift when entries are removed and do not identify an entry
        // across changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        final ViewHolder holder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder is stored in the tag. Otherwise the holder is read back from the tag, so every
        // recycled row must carry a ViewHolder.
        if (rowView == null) {
            rowView = mInflater.inflate(R.layout.message_adapter2, null);
            holder = new ViewHolder(rowView);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        holder.intial(position);
        return rowView;
    }

    class ViewHolder {
        @Bind(R.id.imgHead)
        CircleImageView imgHead;
        @Bind(R.id.message2_name)
        TextView message2Name;
        @Bind(R.id.message2_agree)
        TextView message2Agree;
        @Bind(R.id.message2_company)
        TextView message2Company;
        @Bind(R.id.tvMsgcount)
        TextView tvMsgcount;
        @Bind(R.id.rl_pro)
        RelativeLayout rlPro;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void intial(final int position) {
            // Every branch below reads list.get(0), so each entry's list needs at least one
            // element and a numeric time string. Only the message_unread_list branch catches the
            // exception this throws.
            TrendsindexBean.DataEntity m = data.get(position);

            // A type that matches no case leaves the views with whatever a recycled row last
            // showed; only the badge below is reset for every entry.
            switch (m.type) {
                case "system_massage":
                    imgHead.setImageResource(R.drawable.img_systemmsg);
                    message2Name.setText("系统消息");
                    message2Company.setText(m.list.get(0).content);
                    String system_massage_time = DateFormat.getDateToString(Long.parseLong(m.list.get(0).create_time),
                            context.getString(R.string.dateformat42));
                    message2Agree.setText(system_massage_time);
                    break;
                case "friend_request":
                    imgHead.setImageResource(R.drawable.img_newfriend);
                    message2Name.setText("新的好友");
                    message2Company.setText(m.list.get(0).nickname + " 申请成为你的好友");
                    String friend_request_time = DateFormat.getDateToString(Long.parseLong(m.list.get(0).create_time),
                            context.getString(R.string.dateformat42));
                    message2Agree.setText(friend_request_time);
                    break;
                case "teacher_trends":
                    imgHead.setImageResource(R.drawable.img_techerdongtai);
                    message2Name.setText("讲师动态");
                    message2Company.setText(m.list.get(0).nickname + " 有了新的动态");
                    String teacher_trends_time = DateFormat.getDateToString(Long.parseLong(m.list.get(0).create_time),
                            context.getString(R.string.dateformat42));
                    message2Agree.setText(teacher_trends_time);
                    break;
                case "friend_trends":
                    imgHead.setImageResource(R.drawable.img_frienddongtai);
                    message2Name.setText("好友动态");
                    message2Company.setText(m.list.get(0).nickname + " 有了新的动态");
                    String friend_trends_time = DateFormat.getDateToString(Long.parseLong(m.list.get(0).create_time),
                            context.getString(R.string.dateformat42));
                    message2Agree.setText(friend_trends_time);
                    break;
                case "message_unread_list":
                    try {
                        // The views are reset first, so if parsing below throws, the recycled row
                        // shows blanks instead of the previous entry's text.
                        imgHead.setImageResource(R.drawable.img_newfriend);
                        message2Name.setText("");
                        message2Company.setText("");
                        message2Agree.setText("");
                        HttpMethodUtil.showImage2(imgHead, m.portrait);
                        if (m.nickname.equals("")) {//给昵称和头像的显示问题
                            message2Name.setText(m.phone);
                        } else {
                            message2Name.setText(m.nickname);
                        }
                        // List type "1" carries JSON content whose "text" field is the preview,
                        // and any other type shows the picture label. Malformed JSON or a missing
                        // key throws a JSONException, which is caught below and leaves the preview
                        // and time blank.
                        if (m.list.get(0).type.equals("1")){
                            JSONObject json = new JSONObject(m.list.get(0).content);
                            String txt = json.getString("text");
                            message2Company.setText(txt);
                        }else {
                            message2Company.setText("图片");
                        }
                        // This branch takes its time from addtime, not the create_time used by the
                        // other types.
                        String time = DateFormat.getDateToString(Long.parseLong(m.list.get(0).addtime),
                                context.getString(R.string.dateformat42));
                        message2Agree.setText(time);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
            }

            // Zero hides the badge, and any other count, negative included, is shown as text; for
            // example, 3 becomes "3".
            if (m.new_count == 0) {
                tvMsgcount.setVisibility(View.GONE);
            } else {
                tvMsgcount.setVisibility(View.VISIBLE);
                tvMsgcount.setText(m.new_count + "");
            }


        }
    }


    public void remove(int position) {
        this.data.remove(position);
        notifyDataSetChanged();
    }

    /**
     * The position is looked up again when the reply arrives, so it names whatever entry sits
     * there at that time. The chat partner's uid and portrait come from the first list element,
     * while nickname and phone come from the entry itself. The fail callback does nothing.
     */
    private void updateUserTrendsRead(final int position, final String last_id) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", UserBean.instance(context).data.token);
        requestParams.addBodyParameter("type", "1");
        requestParams.addBodyParameter("last_id", last_id);
        Dialog dialog = DialogUtil.loadingDialog(context, context.getString(R.string.waiting_load), true);
        new HttpMethodUtil(context, "?s=/Trends/updateUserTrendsRead", requestParams, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String mdata) {
                TrendsindexBean.DataEntity msgBean =data.get(position);
                GayBean bean = new GayBean();
                bean.setUid(msgBean.list.get(0).uid);
                bean.setNickname(msgBean.nickname);
                bean.setPhone(msgBean.phone);
                bean.setPortrait(msgBean.list.get(0).portrait);
                Intent intent = new Intent(context, TalkActivity.class);
                intent.putExtra("bean", bean);
                context.startActivity(intent);


            }

            @Override
            public void fail(boolean b) {

            }
        });
    }
}
