/*
 * Lists friend requests; each row shows the requester's portrait, a name, and either an accept
 * button or an accepted label chosen by status. getView binds each row through ViewHolder.intial
 * and attaches a click listener that calls agreeFriend with that row's f_uid. A reply to
 * agreeFriend marks the entry as accepted, shows a confirmation through showDialog, redraws the
 * list and posts an event tagged EVENT_BUS_REFRSH_MESSAGERCENTER. setData, setAllData and remove
 * change the list, and each then calls notifyDataSetChanged.
 */
package com.beltevan.peixunku.view.adapter;

import android.app.Dialog;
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
import com.beltevan.peixunku.tools.AlertDialog2;
import com.beltevan.peixunku.tools.CircleImageView;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.Bean.NewGayBean;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class MyNewGayAdpter extends BaseAdapter {
    public List<NewGayBean.DataEntity> data = new ArrayList<>();
    private LayoutInflater mInflater;
    UserBean userBean;
    private Context context;

    public MyNewGayAdpter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        // UserBean is fetched once here, and agreeFriend reads its token from this reference.
        userBean = UserBean.instance(context);
    }

    public void setData(
            List<NewGayBean.DataEntity> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    public void setAllData(
            List<NewGayBean.DataEntity> data) {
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
        View rowView = convertView;
        final ViewHolder holder;
        if (rowView == null) {
            // A null convertView leads to a new inflated row whose holder is kept in its tag; a
            // recycled row reuses the holder from its tag.
            rowView = mInflater.inflate(R.layout.item_dongtai_stu, null);
            holder = new ViewHolder(rowView);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        holder.intial(data.get(position));
        // The listener is set on every call, so a recycled row's button acts on the position it
        // now shows, not the one it was first built for.
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeFriend(data.get(position).f_uid, position);
            }
        });

        return rowView;
    }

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

        public void intial(NewGayBean.DataEntity bean) {
            HttpMethodUtil.showImage2(imgHead, bean.portrait);
            // An empty nickname falls back to the phone number.
            if (bean.nickname.equals("")) {
                tvName.setText(bean.phone);
            } else {
                tvName.setText(bean.nickname);
            }
            // Only status "1" shows the accept button; any other value, including the "0" set
            // after accepting, shows the accepted label.
            if (bean.status.equals("1")) {//未回复
                tvOk.setVisibility(View.GONE);
                tvAdd.setVisibility(View.VISIBLE);
            } else {//"0":已添加
                tvOk.setVisibility(View.VISIBLE);
                tvAdd.setVisibility(View.GONE);
            }

        }
    }

    public void remove(int position) {
        this.data.remove(position);
        notifyDataSetChanged();
    }

    /**
     * The fail callback does nothing, so the row keeps its accept button when the request does not
     * succeed.
     */
    private void agreeFriend(String f_uid, final int position) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("f_uid", f_uid);
        Dialog dialog = DialogUtil.loadingDialog(context, context.getString(R.string.waiting_load), true);
        new HttpMethodUtil(context, "?s=/UserFriend/agreeFriend", requestParams, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String netdata) {
                // Setting status to "0" before notifyDataSetChanged makes intial swap the accept
                // button for the accepted label on redraw. The position is read when the reply
                // arrives, so it refers to whatever entry holds it then.
                data.get(position).setStatus("0");
                showDialog("你已添加好友", data.get(position).nickname);
                notifyDataSetChanged();
                // The payload is an empty string, so subscribers react only to the tag.
                EventBus.getDefault().post("", "EVENT_BUS_REFRSH_MESSAGERCENTER");

            }

            @Override
            public void fail(boolean b) {

            }
        });

    }

    /**
     * Builds the confirmation view from item_addfriend, fills in the title and name, and shows it
     * in a cancelable AlertDialog2; tapping the confirm text only dismisses the dialog.
     */
    private void showDialog(String title, String name) {
        View tanchuang = LayoutInflater.from(context).inflate(R.layout.item_addfriend, null);
        TextView tv_sure = (TextView) tanchuang.findViewById(R.id.tv_sure);
        TextView tv_title = (TextView) tanchuang.findViewById(R.id.tv_title);
        TextView tv_name = (TextView) tanchuang.findViewById(R.id.tv_name);
        tv_title.setText(title);
        tv_name.setText(name);
        final AlertDialog2 dialog = new AlertDialog2(context);
        dialog.builder(-2).setCancelable(true).setView(tanchuang).show();
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });


    }
}
