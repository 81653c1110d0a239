/*
 * Tests the member list of a class circle, once as the session's owner and once as a plain member.
 * Users, the session and its students are all set up through the API, and only then does the
 * chosen user sign in through the app. members() walks from the circle screen to the member page
 * and waits until its list has rows, so each test can read row 0 at once. The owner test toggles a
 * member's mute and checks both the button label and the stored banned_reply flag; the member test
 * checks that the mute button is hidden and that row taps open profiles.
 */
package com.beltevan.peixunku.classes;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.find.AttentionGaydetailActivity;
import com.beltevan.peixunku.view.home.my_group.GroupMemberActivity;
import com.beltevan.peixunku.view.mine.MyProCentetActivity;
import com.beltevan.peixunku.view.trainingprogram.CourseAllActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

import server.Store;

import static org.junit.Assert.assertEquals;

public class ClassMembersTest extends ClassJobTest {
    @Test
    public void ownerMutesAndUnmutesAMember() {
        String owner = newUser();
        String pid = newSession(token(owner), "成员课", false);
        String member = newUser();
        // The owner made the session but never joins it as a student, so this member is the only
        // row; the second test sees two rows for its two students.
        api("Product/addStudent", "token", token(member), "pid", pid);
        signIn(owner, "123456");
        ListView members = members(pid);
        Button mute = (Button) row(members, 0).findViewById(R.id.btn_memberbanned);
        assertEquals(View.VISIBLE, mute.getVisibility());
        assertEquals("禁言", mute.getText().toString());
        mute.performClick();
        waitUntil("the mute", () -> toasted("已禁言"));
        // The toast alone does not prove the change was saved, so the student record's
        // banned_reply flag is read from the store.
        assertEquals("1", Store.str(server.store.first("student", "uid", uid(member)), "banned_reply"));
        // Opening the list again reloads the members, so the new label shows the flag coming back
        // with the data rather than a change made only to the tapped view.
        ListView again = members(pid);
        Button muted = (Button) row(again, 0).findViewById(R.id.btn_memberbanned);
        assertEquals("已禁言", muted.getText().toString());
        muted.performClick();
        waitUntil("the unmute", () -> toasted("已解除禁言"));
        assertEquals("0", Store.str(server.store.first("student", "uid", uid(member)), "banned_reply"));
    }

    @Test
    public void aMemberCannotMuteAndOpensProfiles() {
        // The owner's token is used only to create the session; the signed-in user here is a
        // member.
        String pid = newSession(token(newUser()), "成员课", false);
        String mate = newUser(), member = newUser();
        api("Product/addStudent", "token", token(mate), "pid", pid);
        api("Product/addStudent", "token", token(member), "pid", pid);
        signIn(member, "123456");
        ListView members = members(pid);
        assertEquals(2, members.getAdapter().getCount());
        View first = row(members, 0);
        // The mate joined first and takes row 0.
        assertEquals(mate, ((TextView) first.findViewById(R.id.member_name)).getText().toString());
        // A user who does not own the session gets no mute button on any row.
        assertEquals(View.GONE, first.findViewById(R.id.btn_memberbanned).getVisibility());
        first.performClick();
        AttentionGaydetailActivity profile = next(AttentionGaydetailActivity.class);
        // The profile fills in after its own request, so the test waits for the phone to appear.
        waitUntil("the profile", () -> mate.equals(text(profile, R.id.tv_phone)));
        // Row 1 is the signed-in member, and tapping it opens the user's own centre instead of a
        // profile.
        row(members, 1).performClick();
        next(MyProCentetActivity.class);
    }

    /** The class circle's member list, as the signed-in user opens it. */
    static ListView members(String pid) {
        // The session's pid is passed as the "bean" extra.
        CourseAllActivity circle = open(CourseAllActivity.class, new Intent().putExtra("bean", pid));
        // The scroll view becomes visible once the circle has loaded.
        waitUntil("the circle", () -> circle.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        click(circle, R.id.tv_all);
        GroupMemberActivity page = next(GroupMemberActivity.class);
        // The pull-to-refresh wrapper holds the actual ListView.
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.Membergroup_listview)).getRefreshableView();
        waitUntil("the members", () -> list.getAdapter().getCount() > 0);
        return list;
    }
}
