/*
 * Lists the members of a group, each with avatar, name, job and, when visiable is true, a button
 * that bans or unbans that member. Rows are filled by a tag-cached ViewHolder whose intiai reads
 * from the shared data list. A tap on a row opens the current user's own profile or the member's
 * detail screen. The ban button flips the member's banned_reply flag at once, redraws and sends
 * the change through banned, whose failure callback flips the flag back and redraws again.
 */
package com.beltevan.peixunku.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.CircleImageView;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.Bean.GroupMemBean;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.beltevan.peixunku.view.find.AttentionGaydetailActivity;
import com.beltevan.peixunku.view.mine.MyProCentetActivity;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberAdpter extends BaseAdapter {
    /**
     * Shared by getView, the holder and banned's failure callback. setData replaces the reference,
     * and setAllData appends to it.
     */
    public List<GroupMemBean.DataEntity> data = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    /**
     * When false, the ban button is hidden on every row. The one-argument constructor leaves it
     * true.
     */
    boolean visiable = true;
    /**
     * Current user, read once in the constructors. It supplies the request token and hides the ban
     * button on the user's own row.
     */
    UserBean userBean;

    public GroupMemberAdpter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.userBean = UserBean.instance(context);
    }

    public GroupMemberAdpter(Context context, boolean visiable) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.visiable = visiable;
        this.userBean = UserBean.instance(context);
    }

    public void setData(List<GroupMemBean.DataEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * A null or empty list adds nothing, but the view is still notified.
     */
    public void setAllData(List<GroupMemBean.DataEntity> data) {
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.groupmemberadapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The holder fills the row before the listener is attached, and both read data at the same
        // position.
        holder.intiai(position);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupMemBean.DataEntity dataEntity = data.get(position);
                // Compares against the user fetched at click time, not the userBean field. The
                // user's own row opens their profile, and any other row opens the member's detail
                // screen with the uid as "bean".
                if (dataEntity.uid.equals(UserBean.instance(context).data.uid)) {
                    context.startActivity(new Intent(context, MyProCentetActivity.class));
                } else {
                    Intent intent = new Intent(context, AttentionGaydetailActivity.class);
                    intent.putExtra("bean", dataEntity.uid);
                    context.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    //禁言
    private void banned(final String pid, final String uid, final String banned) {
        // Sends the token, group pid, member uid and the flag to set: "1" bans and "0" lifts the
        // ban. The toast reports the requested flag, not anything read from the reply, and fail()
        // puts the member's flag back to what it was before the request.
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("pid", pid);
        params.addBodyParameter("uid", uid);
        params.addBodyParameter("banned", banned);
        Dialog dialog = DialogUtil.loadingDialog(context, context.getString(R.string.waiting_load), true);

        new HttpMethodUtil(context, "?s=/Product/banned", params, dialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String mdata) {
                if (banned.equals("0")) {
                    Toast.makeText(context, "已解除禁言", Toast.LENGTH_SHORT).show();
                } else {

                    Toast.makeText(context, "已禁言", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(boolean fail) {
                // Both uid and pid must match, so only the entry the request was about has its
                // flag restored.
                for (GroupMemBean.DataEntity entity : data) {
                    if (uid.equals(entity.uid) && pid.equals(entity.pid)) {
                        entity.setBanned_reply(banned.equals("0") ? "1" : "0");
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    class ViewHolder {
        @Bind(R.id.postadapter_img_head)
        CircleImageView postadapterImgHead;
        @Bind(R.id.member_name)
        TextView memberName;
        @Bind(R.id.member_post)
        TextView memberPost;
        @Bind(R.id.btn_memberbanned)
        Button btnMemberbanned;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void intiai(int position) {
            final GroupMemBean.DataEntity groupmem = data.get(position);
            HttpMethodUtil.showImage2(postadapterImgHead, groupmem.portrait);

            // An empty nickname falls back to the phone number.
            if (groupmem.nickname.equals("")) {
                memberName.setText(groupmem.phone);
            } else {
                memberName.setText(groupmem.nickname);
            }
            memberPost.setText(groupmem.job);
            // The button is hidden when visiable is false or the row is the current user.
            // Otherwise a banned_reply of "0" shows the blue 禁言 button, and any other value shows
            // the grey 已禁言 one.
            if (visiable) {
                if (groupmem.uid.equals(userBean.data.uid)) {
                    btnMemberbanned.setVisibility(View.GONE);
                } else {
                    btnMemberbanned.setVisibility(View.VISIBLE);
                    if (groupmem.getBanned_reply().equals("0")) {
                        btnMemberbanned.setBackgroundResource(R.drawable.blue_cicrle_bg);
                        btnMemberbanned.setText("禁言");
                    } else {
                        btnMemberbanned.setBackgroundResource(R.drawable.grey_cicrle_bg3);
                        btnMemberbanned.setText("已禁言");
                    }
                }
            } else {
                btnMemberbanned.setVisibility(View.GONE);
            }
            // Tapping sends the opposite of the current flag and updates the flag before any
            // reply. For example, "0" sends "1" and shows 已禁言 after the redraw. If the request
            // fails, banned's callback sets the flag back to "0".
            btnMemberbanned.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (groupmem.getBanned_reply().equals("0")) {
                        banned(groupmem.pid, groupmem.uid, "1");
                        groupmem.setBanned_reply("1");
                    } else {
                        banned(groupmem.pid, groupmem.uid, "0");
                        groupmem.setBanned_reply("0");

                    }
                    notifyDataSetChanged();
                }
            });

        }
    }
}
