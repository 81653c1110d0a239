/*
 * Builds the 我的 tab from screen_mine and keeps the avatar, name, phone and unread-mark views in
 * fields. It fills them from userBean, which BaseFragment provides. User details are drawn on
 * creation and again after each user-change event. The unread mark is recomputed from the
 * "UNREDE_MSG" cache entry whenever the fragment resumes or is shown after being hidden. All seven
 * entry rows share one click handler that picks the target activity by view id.
 */
package com.beltevan.peixunku.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.BaseFragment;
import com.beltevan.peixunku.view.message.MessageCenterActivity;
import com.beltevan.peixunku.view.my_attention.MyAttentionActivity;
import com.beltevan.peixunku.view.my_group.MyGroupActivity;
import com.beltevan.peixunku.view.myfriend.MyFriendActivity;

import org.simple.eventbus.Subscriber;

/**
 * Tab 0 of the main window ("我的"): the user's avatar, name and phone, and the entries to the
 * profile, messages (with an unread mark), friends, follows, groups and verification.
 */
public class MyProFragment extends BaseFragment {
    private ImageView imgHead;
    private TextView tvName, tvPhone;
    private View tvUnread;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_mine, null);
        imgHead = (ImageView) view.findViewById(R.id.img_head);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        tvUnread = view.findViewById(R.id.mine_unread);
        // mine_user and mine_profile have no case in onClick, so both fall to the default branch
        // and open MyProCentetActivity.
        int[] ids = {R.id.mine_user, R.id.mine_profile, R.id.mine_message, R.id.mine_friend,
                R.id.mine_attention, R.id.mine_group, R.id.mine_verify};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
        // show needs the views found above, so it runs after them; userBean.data must already hold
        // the user by then.
        show();
        return view;
    }

    private void show() {
        HttpMethodUtil.showImage2(imgHead, userBean.data.portrait);
        // The name falls back to the phone when the nickname is null or empty, so a user without a
        // nickname sees the phone on both lines.
        tvName.setText(TextUtils.isEmpty(userBean.data.nickname) ? userBean.data.phone : userBean.data.nickname);
        tvPhone.setText(userBean.data.phone);
    }

    private void showUnread() {
        // Only whether the entry exists counts; any stored string, even an empty one, shows the
        // mark.
        tvUnread.setVisibility(mCache.getAsString("UNREDE_MSG") != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        showUnread();
    }

    /**
     * onResume does not fire when a hidden fragment is shown again, so the mark is refreshed here
     * as well.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showUnread();
        }
    }

    /**
     * EVENT_BUS_UPDATEUSER (subscribed in BaseFragment), and the tags below: re-read the
     * user, then redraw.
     */
    @Override
    public void USERREFRESH(String list) {
        super.USERREFRESH(list);
        show();
    }

    /**
     * All three tags lead to the same refresh; the payload string is passed on to USERREFRESH
     * unchanged.
     */
    @Subscriber(tag = "EVENT_BUS_FIRST_PAGE")
    private void firstPage(String s) {
        USERREFRESH(s);
    }

    @Subscriber(tag = "EVENT_BUS_ADD_PRO_PROTRI")
    private void portrait(String s) {
        USERREFRESH(s);
    }

    @Subscriber(tag = "EVENT_BUS_ADDNAME")
    private void name(String s) {
        USERREFRESH(s);
    }

    @Override
    public void onClick(View v) {
        Class<?> target;
        switch (v.getId()) {
            case R.id.mine_message:
                target = MessageCenterActivity.class;
                break;
            case R.id.mine_friend:
                target = MyFriendActivity.class;
                break;
            case R.id.mine_attention:
                target = MyAttentionActivity.class;
                break;
            case R.id.mine_group:
                target = MyGroupActivity.class;
                break;
            case R.id.mine_verify:
                target = VerifyActivity.class;
                break;
            default:
                target = MyProCentetActivity.class;
                break;
        }
        // The default branch ensures target is always assigned, so one start call serves every
        // row.
        startActivity(new Intent(getActivity(), target));
    }
}
