/*
 * Shows a user's photo entries as list rows, each with an image, its description and an optional
 * delete button. getView reuses rows through a ViewHolder stored as the view tag. The holder fills
 * the row and opens a full-screen pager when the image is tapped. Deleting runs in order:
 * showDialog asks for confirmation, delete calls the server, and on success updateUser reloads the
 * user record, refreshes the cache, announces the change on EventBus and only then removes the
 * entry from data.
 */
package com.beltevan.peixunku.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.ACache;
import com.beltevan.peixunku.tools.AlertDialog2;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import photoview.ViewPagerActivity;

public class MyPerfectPhotoAdapter extends BaseAdapter {

    /**
     * Backing list for every adapter method. It is public and setData swaps the reference, so a
     * caller that changes it directly must call notifyDataSetChanged to refresh the rows.
     */
    public List<UserBean.DataEntity.UserWonderful> data = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    /**
     * When false, intial hides each row's delete button; the one-argument constructor leaves it
     * true.
     */
    boolean visiable = true;
    UserBean userBean;
    protected ACache mCache;

    public MyPerfectPhotoAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        userBean = UserBean.instance(context);
        mCache = ACache.get(context);
    }

    public MyPerfectPhotoAdapter(Context context, boolean visiable) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        userBean = UserBean.instance(context);
        mCache = ACache.get(context);
        this.visiable = visiable;
    }

    /**
     * Replaces the list by reference, so later setAllData calls append to the caller's own list
     * object.
     */
    public void setData(List<UserBean.DataEntity.UserWonderful> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends a page of entries; a null or empty page adds nothing but still refreshes the view.
     */
    public void setAllData(List<UserBean.DataEntity.UserWonderful> data) {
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
     * Row ids are just positions, so they change whenever an earlier entry is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_perfectphoto, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final UserBean.DataEntity.UserWonderful userWonderful = data.get(position);
        holder.intial(context, userWonderful);
        // The listener is set again on every call so a recycled row deletes the entry at its
        // current position, not the one it first showed.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(position);
            }
        });
        return convertView;
    }

    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    private void delete(final int poisition, String wonderful_id) {
        // The entry is captured now so that updateUser later removes this exact object, even if
        // positions shift while the two requests run.
        final UserBean.DataEntity.UserWonderful item = data.get(poisition);
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("wonderful_id", wonderful_id);
        // If the request fails, the empty fail callback leaves data and the cache unchanged and
        // updateUser is never called.
        Dialog dia = DialogUtil.loadingDialog(context, context.getString(R.string.waiting_load), true);
        new HttpMethodUtil(context, "?s=/User/deleteUserWonderful", params, dia, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String result) {
                updateUser(item);
            }

            @Override
            public void fail(boolean fail) {

            }
        });
    }


    /**
     * Builds a confirm dialog from the item_caogao layout. Only the sure button starts the delete,
     * reading the entry's id from data at tap time, and both buttons dismiss the dialog.
     */
    public void showDialog(final int poisition) {
        View newPlanDialog = LayoutInflater.from(context).inflate(R.layout.item_caogao, null);
        TextView tv_cancel = (TextView) newPlanDialog.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) newPlanDialog.findViewById(R.id.tv_sure);
        TextView tv_content = (TextView) newPlanDialog.findViewById(R.id.tv_content);
        final AlertDialog2 alertDialog2 = new AlertDialog2(context);
        tv_content.setText(R.string.delete_photo);
        alertDialog2.builder(-2)
                .setCancelable(true)
                .setView(newPlanDialog)
                .show();
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete(poisition, data.get(poisition).id);
                alertDialog2.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });
    }

    // Reloads the cached user info after a photo was deleted, then drops the item from the list
    private void updateUser(final UserBean.DataEntity.UserWonderful item) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        Dialog dia = DialogUtil.loadingDialog(context, context.getString(R.string.waiting_load), true);
        new HttpMethodUtil(context, "?s=/User/getUserInfo", params, dia, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String result) {
                // Replaces the cached "user" entry with the raw getUserInfo response text.
                mCache.remove("user");
                mCache.put("user", result);
                UserBean.clear();
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                // The payload is an empty string; subscribers match on the EVENT_BUS_UPDATEUSER
                // tag.
                EventBus.getDefault().post("", "EVENT_BUS_UPDATEUSER");
                // Removes by object rather than by position, so the first entry equal to the
                // captured item is dropped.
                data.remove(item);
                notifyDataSetChanged();
            }

            @Override
            public void fail(boolean fail) {

            }
        });
    }

    /**
     * Holds one row's views; as an inner class it reads the adapter's visiable flag directly.
     */
    class ViewHolder {
        @Bind(R.id.imgTaolun)
        ImageView imgTaolun;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_delete)
        TextView tv_delete;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


        /**
         * Fills the row from one entry. The image click opens ViewPagerActivity with a one-element
         * PATH list and POSITION 0, so the pager shows just this image.
         */
        public void intial(final Context context, final UserBean.DataEntity.UserWonderful userWonderful) {
            HttpMethodUtil.showImage(imgTaolun, userWonderful.getWonderful_image());
            tvContent.setText(userWonderful.getWonderful_desc());
            if (visiable == true) {
                tv_delete.setVisibility(View.VISIBLE);
            } else {
                tv_delete.setVisibility(View.GONE);
            }
            imgTaolun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ViewPagerActivity.class);
                    ArrayList<String> list = new ArrayList<String>();
                    list.add(userWonderful.getWonderful_image());
                    intent.putStringArrayListExtra("PATH", list);
                    intent.putExtra("POSITION", 0);
                    context.startActivity(intent);
                }
            });
        }


    }

}
