/*
 * Lists system messages (TrendsindexBean.DataEntity.ListEntity) with a formatted time, the content
 * and a delete button. Tapping delete opens a confirm dialog built from item_caogao. Confirming
 * dismisses it, starts an HTTP request to "?s=/Trends/deleteSystemMsg" with the token and message
 * id, and posts an EventBus event tagged EVENT_BUS_REFRSH_MESSAGERCENTER. When the request returns
 * data, the entry with the matching id is removed and the adapter refreshes. setData and
 * setAllData load the list, each ending in notifyDataSetChanged.
 */
package com.beltevan.peixunku.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.AlertDialog2;
import com.beltevan.peixunku.tools.DateFormat;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.Bean.TrendsindexBean;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SystemMsgAdpter extends BaseAdapter {


    private LayoutInflater mInflater;
    /**
     * Starts empty; setData swaps in the caller's list object, which the delete callback later
     * removes from.
     */
    public List<TrendsindexBean.DataEntity.ListEntity> data = new ArrayList<>();
    boolean visiable = true;
    private Context context;

    public SystemMsgAdpter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public SystemMsgAdpter(Context context, boolean visiable) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.visiable = visiable;

    }

    public void setData(List<TrendsindexBean.DataEntity.ListEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setAllData(List<TrendsindexBean.DataEntity.ListEntity> data) {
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_systemmsg, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The holder refills the row and re-binds the delete button for this position on every
        // call, including for recycled rows.
        viewHolder.intiai(position);
        return convertView;
    }


    //删除信息
    private void deleteSystemMsg(final int position,final String msg_id) {

        // The body carries the token from UserBean.instance(context) and msg_id, which the caller
        // has already turned into a string.
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", UserBean.instance(context).data.token);
        requestParams.addBodyParameter("msg_id", msg_id);


        Dialog dialog = DialogUtil.loadingDialog(context, context.getString(R.string.waiting_load), true);
        new HttpMethodUtil(context, "?s=/Trends/deleteSystemMsg", requestParams, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {

                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                // Removal searches by id rather than by position, because the list may have
                // changed between the tap and the response. id + "" must equal msg_id exactly,
                // e.g. id 42 gives "42", and only the first match is removed.
                for (int i = 0; i < SystemMsgAdpter.this.data.size(); i++) {
                    if ((SystemMsgAdpter.this.data.get(i).id + "").equals(msg_id)) {
                        SystemMsgAdpter.this.data.remove(i);
                        break;
                    }
                }
                // Runs even when no id matched, in which case the list is unchanged.
                SystemMsgAdpter.this.notifyDataSetChanged();
            }

            @Override
            public void fail(boolean isFail) {

            }
        });
    }


    private void showDialog(final int position, final String msg_id) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_caogao, null);
        TextView tv_sure = (TextView) view
                .findViewById(R.id.tv_sure);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText("是否删除？");
        final AlertDialog2 alertDialog2 = new AlertDialog2(
                context);
        // The dialog is shown before the button listeners are attached; each listener dismisses
        // alertDialog2 itself.
        alertDialog2.builder(
                LinearLayout.LayoutParams.WRAP_CONTENT)
                .setCancelable(true).setView(view)
                .show();

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
                // The refresh event is posted right after the request is started, without waiting
                // for its result.
                deleteSystemMsg(position,msg_id);
                EventBus.getDefault().post("", "EVENT_BUS_REFRSH_MESSAGERCENTER");
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });
    }


    class ViewHolder {
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvDelete)
        TextView tvDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void intiai(int position) {

            final TrendsindexBean.DataEntity.ListEntity listEntity = data.get(position);
            // create_time must be a decimal number string, or Long.parseLong throws
            // NumberFormatException; the value is formatted with the dateformat42 resource
            // pattern.
            String time = DateFormat.getDateToString(Long.parseLong(listEntity.create_time), context.getString(R.string.dateformat42));
            tvTime.setText(time);
            tvContent.setText(listEntity.content);

            //点击删除
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry's id becomes a string through id + "" and goes to the confirm
                    // dialog. The listener is replaced on each fill, so a recycled row deletes the
                    // entry it now shows.
                    showDialog(position,listEntity.id+"");
                }
            });
        }
    }
}
