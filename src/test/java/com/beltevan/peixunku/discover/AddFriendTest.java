/*
 * Drives the add-friend screen end to end under Robolectric against the in-process server's store.
 * Users and friend rows are inserted first. A signed-in user then reaches the search screen from
 * the schoolmates tab or from my friends. Each lookup goes through find, which types a phone,
 * searches, waits and returns the detail screen that opened. Every step that sends a request is
 * followed by settle, so the toasts, views and store rows read afterwards reflect the server's
 * answer.
 */
package com.beltevan.peixunku.discover;

import android.view.View;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.MainActivity;
import com.beltevan.peixunku.view.mine.GayIntroduceActivity;
import com.beltevan.peixunku.view.mine.MyGaydetailActivity;
import com.beltevan.peixunku.view.mine.MyProCentetActivity;
import com.beltevan.peixunku.view.mine.MyProFragment;
import com.beltevan.peixunku.view.myfriend.AddFriendActivity;
import com.beltevan.peixunku.view.myfriend.MyFriendActivity;
import com.beltevan.peixunku.view.setting.JuBaoActivity;
import com.beltevan.peixunku.view.studentrecord.BeizhuActivity;
import com.beltevan.peixunku.view.studentrecord.StudentrecordFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class AddFriendTest extends DiscoverBase {
    @Test
    public void findsUsersByPhoneFromTheSchoolmatesTabThenAddsAndFollowsOne() {
        // Privacy 1 replaces the default 2 that user() sets, and the hidden private section
        // asserted later depends on it. The newId suffix keeps the nickname unique in the shared
        // store.
        JsonObject other = user("nickname", "同学" + server.store.newId(), "privacy", "1", "desc", "爱学习");
        JsonObject me = user();
        // Every user made by user() has the password 123456.
        MainActivity main = signIn(s(me, "phone"), "123456");
        click(main, R.id.radio3);
        page(main.getSupportFragmentManager(), StudentrecordFragment.class).findViewById(R.id.bar_right_ivbutton2).performClick();
        AddFriendActivity add = next(AddFriendActivity.class);
        // The search is pressed before anything is typed, so the toast read next comes from the
        // empty field.
        click(add, R.id.tvfind);
        assertEquals("请输入搜索内容", lastToast());
        // user() builds phones as 137 plus the id padded to eight digits, so this number matches
        // nobody while no stored id equals 12999999.
        type(add, R.id.edPhine, "13712999999");
        click(add, R.id.tvfind);
        settle();
        assertEquals("暂无相关数据", lastToast());
        // Searching one's own phone opens the own profile centre instead of a detail screen.
        type(add, R.id.edPhine, s(me, "phone"));
        click(add, R.id.tvfind);
        next(MyProCentetActivity.class);

        MyGaydetailActivity g = find(add, other);
        assertEquals(s(other, "nickname"), text(g.getWindow().getDecorView(), R.id.tvTilename));
        assertEquals(View.GONE, shown(g, R.id.lyPrivace));
        click(g, R.id.ly_introduce);
        assertEquals("爱学习", text(next(GayIntroduceActivity.class).getWindow().getDecorView(), R.id.ed_input));
        // Follow first, then add: each click is settled separately so its toast and views can be
        // checked on their own.
        click(g, R.id.rlattention);
        settle();
        assertEquals("关注成功", lastToast());
        click(g, R.id.rladd);
        settle();
        assertEquals(View.GONE, shown(g, R.id.rladd));
        // The friend request is checked in the store by sender and receiver uid, not only through
        // the hidden add bar.
        assertFalse(server.store.where("friend_request", q -> q.get("uid").equals(me.get("uid")) && q.get("to_uid").equals(other.get("uid"))).isEmpty());
        // A fresh lookup builds a new detail screen, so the hidden follow bar shows the follow was
        // kept by the server.
        assertEquals(View.GONE, shown(find(add, other), R.id.rlattention));
    }

    @Test
    public void aFriendFoundFromMyFriendsGetsARemarkIsReportedAndDeleted() {
        JsonObject other = user("nickname", "好友" + server.store.newId(), "privacy", "1");
        JsonObject me = user();
        // Friendship is a pair of rows, one per direction, with an empty remark.
        insert("friend", "uid", s(me, "uid"), "friend_uid", s(other, "uid"), "mark", "");
        insert("friend", "uid", s(other, "uid"), "friend_uid", s(me, "uid"), "mark", "");
        MainActivity main = signIn(s(me, "phone"), "123456");
        page(main.getSupportFragmentManager(), MyProFragment.class).findViewById(R.id.mine_friend).performClick();
        click(next(MyFriendActivity.class), R.id.bar_right_button2);
        AddFriendActivity add = next(AddFriendActivity.class);
        MyGaydetailActivity g = find(add, other);
        assertEquals(View.VISIBLE, shown(g, R.id.lyPrivace));
        click(g, R.id.lyMark);
        BeizhuActivity mark = next(BeizhuActivity.class);
        type(mark, R.id.ed_input, "老同学");
        click(mark, R.id.bar_right_button);
        settle();
        assertEquals("添加备注成功", lastToast());
        assertEquals("老同学", text(g.getWindow().getDecorView(), R.id.tv_mark));
        // Reopening proves the remark was saved and not only set on the screen that edited it.
        g = find(add, other);
        assertEquals("老同学", text(g.getWindow().getDecorView(), R.id.tv_mark));

        click(g, R.id.bar_right_ivbutton2);
        popup(R.id.tv_jubao);
        JuBaoActivity report = next(JuBaoActivity.class);
        type(report, R.id.ed_input, "骚扰");
        click(report, R.id.bar_right_button);
        settle();
        // The report row is found by its text, and its res_id must be the reported user's uid.
        assertEquals(s(other, "uid"), s(server.store.first("report", "mark", "骚扰"), "res_id"));

        click(g, R.id.bar_right_ivbutton2);
        // Here deleting needs no confirming dialog before the add bar comes back.
        popup(R.id.tv_delete);
        assertEquals(View.VISIBLE, shown(g, R.id.rladd));
        assertEquals(View.GONE, shown(find(add, other), R.id.lyMark));
    }

    /**
     * Reuses the same add screen for each lookup, so every call opens a new detail activity. The
     * first settle waits for the search, the second for the detail screen's own load.
     */
    private static MyGaydetailActivity find(AddFriendActivity add, JsonObject who) {
        type(add, R.id.edPhine, s(who, "phone"));
        click(add, R.id.tvfind);
        settle();
        MyGaydetailActivity g = next(MyGaydetailActivity.class);
        settle();
        return g;
    }
}
