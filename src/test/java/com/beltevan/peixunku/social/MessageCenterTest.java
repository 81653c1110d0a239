/*
 * Exercises the message center end to end: each test seeds users, classes, friendships and trends
 * in the server's store or through api calls, signs in, and opens the center from the mine page.
 * openCenter sets the shared fields main, center and list, and groups and tapGroup read list, so
 * openCenter must run before them. groups turns each row into name|preview|badge, and the tests
 * compare those strings before and after opening a group. Tapped groups are checked by the screen
 * they start, either through its intent (started) or its activity (next or opened). everyKind
 * seeds at least one item for each of the five groups.
 */
package com.beltevan.peixunku.social;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.MainActivity;
import com.beltevan.peixunku.view.chat.TalkActivity;
import com.beltevan.peixunku.view.find.AttentionGaydetailActivity;
import com.beltevan.peixunku.view.message.MessageCenterActivity;
import com.beltevan.peixunku.view.message.TeachertrendsActivity;
import com.beltevan.peixunku.view.mine.SystemMsgActivity;
import com.beltevan.peixunku.view.my_group.NewGayActivity;
import com.beltevan.peixunku.view.trainingprogram.AttentionCourseActivity;
import com.beltevan.peixunku.view.trainingprogram.CourseDiscussActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageCenterTest extends SocialTest {
    /**
     * Set by openCenter; swipedGroupsStayGoneOnReload sets center and list again when it reopens
     * the center.
     */
    private MainActivity main;
    private MessageCenterActivity center;
    private ListView list;

    /** Signs in and opens the message center from the mine page; answers once it lists the groups. */
    private List<String> openCenter(JsonObject me, int groups) {
        // newUser gives every user the password 123456, so this sign-in always matches.
        main = signIn(s(me, "phone"), "123456");
        click(main, R.id.mine_message);
        center = next(MessageCenterActivity.class);
        list = (ListView) center.findViewById(R.id.listView);
        return groups(groups);
    }

    /** Each group row as name|preview|unread count ("" when the badge is hidden), once there are n rows. */
    private List<String> groups(int n) {
        // Waits for exactly n rows and no loading dialog, so a list that is still reloading is
        // never read; with n 0 it answers an empty list once loading ends.
        waitUntil(n + " groups", () -> list.getAdapter().getCount() == n && !loading());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // A null convertView makes the adapter inflate a fresh row, so reading does not depend
            // on the list having been laid out.
            View r = list.getAdapter().getView(i, null, list);
            TextView count = (TextView) r.findViewById(R.id.tvMsgcount);
            // A hidden badge leaves the last field empty, e.g. "好友动态|杨八 有了新的动态|" instead of
            // "...|1".
            rows.add(text(r, R.id.message2_name) + "|" + text(r, R.id.message2_company) + "|"
                    + (count.getVisibility() == View.VISIBLE ? count.getText() : ""));
        }
        return rows;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps a group once the list has stopped reloading (a list that changes under the finger takes no tap). */
    private void tapGroup(int position) {
        waitUntil("the list settled", () -> !loading());
        tap(list, position);
    }

    private static Intent started(Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each call checks exactly one
        // started screen, in the order they were started.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /** A teacher the user follows (answered), a friend, a friend request, a system message and an unread chat. */
    private JsonObject everyKind(JsonObject me) throws Exception {
        JsonObject teacher = newUser("韩老师", "九号公司", "讲师", "111"), friend = newUser("杨八", "八号公司", "职员", "311"),
                asker = newUser("朱九", "九号公司", "职员", "311");
        // me is enrolled as a student, and the pid it returns lets the teacher's startPraise below
        // reach me as a system message.
        String pid = session("谈判课", teacher, me);
        // Following the teacher comes first, so the three teacher actions below become the three
        // teacher trends (badge 3) and their three rows.
        api(me, "UserFollow/followTeacher", "res_id", s(teacher, "uid"));
        befriend(me, friend);
        api(teacher, "User/userEditInfo", "company", "十号公司");
        api(teacher, "Course/addCourse", "name", "谈判技巧", "content", "从准备到成交");
        api(teacher, "Product/startPraise", "pid", pid);
        // The friend's profile edit is what yields the single friend trend.
        api(friend, "User/userEditInfo", "job", "主管");
        api(asker, "UserFriend/addFriend", "f_uid", s(me, "uid"));
        Peer peer = new Peer(friend);
        peer.say(me, "1", "明天一起上课吗");
        // Closing the peer before the server has recorded the chat could lose the unread chat, so
        // the test waits for a trend row addressed to me that holds the text.
        waitUntil("the chat kept", () -> !server.store.where("trend", t -> Store.is(t, "to_uid", s(me, "uid"))
                && Store.str(t, "content").contains("明天一起上课吗")).isEmpty());
        peer.close();
        // The teacher is returned so trendsOpenTheUserCourseOrSessionTheyName can look up the
        // teacher's product and course rows.
        return teacher;
    }

    @Test
    public void groupsShowTheirCountsAndOpenTheirScreens() throws Exception {
        JsonObject me = newUser("秦一", "一号公司", "经理", "111");
        everyKind(me);
        assertEquals(Arrays.asList("系统消息|您参加的培训《谈判课》已结束,快来为韩老师点赞吧|1", "新的好友|朱九 申请成为你的好友|1",
                "讲师动态|韩老师 有了新的动态|3", "好友动态|杨八 有了新的动态|1", "杨八|明天一起上课吗|1"), openCenter(me, 5));
        // laid out at a phone's width, the badge leaves the name and preview their room
        View row = list.getAdapter().getView(0, null, list);
        row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 480, row.getMeasuredHeight());
        // The preview is checked through its parent's width, the name through its own; each must
        // keep more than 300 of the 480 px row.
        assertTrue(row.findViewById(R.id.message2_name).getWidth() > 300 && ((View) row.findViewById(R.id.message2_company).getParent()).getWidth() > 300);

        // The new-friends screen is checked only by its intent; the later screens are checked by
        // their activities.
        tapGroup(1);
        started(NewGayActivity.class);
        tapGroup(0);
        assertEquals("系统消息", ((TextView) next(SystemMsgActivity.class).findViewById(R.id.bar_title)).getText().toString());
        tapGroup(3);
        TeachertrendsActivity trends = next(TeachertrendsActivity.class);
        assertEquals("好友动态", ((TextView) trends.findViewById(R.id.bar_title)).getText().toString());
        tapGroup(4);
        // opened waits because the chat screen starts only after a request answers.
        TalkActivity talk = opened(TalkActivity.class);
        assertEquals("杨八", ((TextView) talk.findViewById(R.id.bar_title)).getText().toString());
        assertEquals(Arrays.asList("明天一起上课吗"), chat(talk));
        // After this back press, only the groups that were opened lose their badge: teacher trends
        // keeps 3, and new friends still shows 1 even though its screen was started.
        click(talk, R.id.bar_left_button);
        // read on opening: the counts are gone, and the chat has left the unread list
        assertEquals(Arrays.asList("系统消息|您参加的培训《谈判课》已结束,快来为韩老师点赞吧|", "新的好友|朱九 申请成为你的好友|1",
                "讲师动态|韩老师 有了新的动态|3", "好友动态|杨八 有了新的动态|"), groups(4));
    }

    @Test
    public void trendsOpenTheUserCourseOrSessionTheyName() throws Exception {
        JsonObject me = newUser("许二", "二号公司", "经理", "111");
        JsonObject teacher = everyKind(me);
        openCenter(me, 5);
        // Row 2 is the teacher trends group in the order the first test asserts.
        tapGroup(2);
        TeachertrendsActivity trends = next(TeachertrendsActivity.class);
        ListView l = (ListView) trends.findViewById(R.id.listView);
        waitUntil("the trends shown", () -> l.getVisibility() == View.VISIBLE);
        // The rows run newest first, the reverse of the order everyKind made them: startPraise,
        // addCourse, then userEditInfo.
        assertEquals(Arrays.asList("韩老师|完成了培训项目", "韩老师|发布了新课程", "韩老师|更新了个人资料"), rows(l));
        tap(l, 0);
        // Each trend passes its target as the "bean" extra: the session's product id, the course
        // id, or the user's uid.
        assertEquals(s(server.store.where("product", "uid", s(teacher, "uid")).get(0), "id"), started(CourseDiscussActivity.class).getStringExtra("bean"));
        tap(l, 1);
        assertEquals(s(server.store.where("course", "uid", s(teacher, "uid")).get(0), "id"), started(AttentionCourseActivity.class).getStringExtra("bean"));
        tap(l, 2);
        assertEquals(s(teacher, "uid"), started(AttentionGaydetailActivity.class).getStringExtra("bean"));
        // Opening the teacher trends clears only that badge; the other four groups still make the
        // list five rows long.
        assertEquals("讲师动态|韩老师 有了新的动态|", groups(5).get(2));
    }

    @Test
    public void friendRequestsAreAgreedOrSwipedAway() {
        JsonObject me = newUser("何三", "三号公司", "经理", "111"), first = newUser("吕四", "四号公司", "职员", "311"),
                second = newUser("施五", "五号公司", "职员", "311");
        api(first, "UserFriend/addFriend", "f_uid", s(me, "uid"));
        api(second, "UserFriend/addFriend", "f_uid", s(me, "uid"));
        // Two requests collapse into one group with badge 2, and its preview names the newer
        // requester.
        assertEquals("新的好友|施五 申请成为你的好友|2", openCenter(me, 1).get(0));
        tapGroup(0);
        NewGayActivity requests = next(NewGayActivity.class);
        ListView l = (ListView) requests.findViewById(R.id.listView);
        waitUntil("the requests", () -> l.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("施五|接受", "吕四|接受"), rows(l));
        // row lays the list out so the button is a real child that takes the click.
        row(l, 1).findViewById(R.id.tvAdd).performClick();
        waitUntil("agreed", () -> rows(l).get(1).equals("吕四|已添加"));
        assertEquals("你已添加好友", ((TextView) inDialog(R.id.tv_title)).getText().toString());
        // Row 0 is the newer request (施五); deleting it leaves only 吕四's agreed request.
        swipeAndTap(l, 0, "删除");
        waitUntil("deleted", () -> l.getAdapter().getCount() == 1);
        assertEquals("删除成功", toast());
        click(requests, R.id.bar_left_button);
        // The new-friends group is gone and a friend trend for 吕四 appears, with badge 1.
        assertEquals(Arrays.asList("好友动态|吕四 有了新的动态|1"), groups(1));
        // opened again, the requests come back from the server
        NewGayActivity again = open(NewGayActivity.class);
        ListView l2 = (ListView) again.findViewById(R.id.listView);
        waitUntil("the requests", () -> l2.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("吕四|已添加"), rows(l2));
    }

    @Test
    public void systemMessagesAreReadAndDeleted() {
        JsonObject me = newUser("孔六", "六号公司", "经理", "111"), teacher = newUser("曹老师", "七号公司", "讲师", "111");
        api(teacher, "Product/startPraise", "pid", session("礼仪课", teacher, me));
        api(teacher, "Product/startPraise", "pid", session("写作课", teacher, me));
        // Two finished sessions give badge 2, and the preview shows the newer session, 写作课.
        assertEquals("系统消息|您参加的培训《写作课》已结束,快来为曹老师点赞吧|2", openCenter(me, 1).get(0));
        tapGroup(0);
        SystemMsgActivity msgs = next(SystemMsgActivity.class);
        ListView l = (ListView) msgs.findViewById(R.id.listview);
        waitUntil("read", () -> l.getVisibility() == View.VISIBLE);
        assertEquals(2, l.getAdapter().getCount());
        assertTrue(rows(l).get(0).startsWith("您参加的培训《写作课》已结束"));
        row(l, 0).findViewById(R.id.tvDelete).performClick();
        // Nothing is deleted until the dialog's confirm button is pressed.
        inDialog(R.id.tv_sure).performClick();
        waitUntil("deleted", () -> l.getAdapter().getCount() == 1);
        // groups still reads the center's list kept from openCenter; its preview now falls back to
        // 礼仪课, and the badge stays hidden because the messages were read.
        assertEquals("系统消息|您参加的培训《礼仪课》已结束,快来为曹老师点赞吧|", groups(1).get(0));
    }

    @Test
    public void swipedGroupsStayGoneOnReload() throws Exception {
        JsonObject me = newUser("严七", "七号公司", "经理", "111");
        everyKind(me);
        openCenter(me, 5);
        for (int n = 5; n > 0; n--) {
            swipeAndTap(list, 0, "删除");
            // left is copied into a fresh variable on each pass so the lambda can capture a value
            // that never changes.
            int left = n - 1;
            // Each swipe must finish its reload before the next one, or tapGroup's rule of no taps
            // on a changing list would break it.
            waitUntil("a group gone", () -> list.getAdapter().getCount() == left && !loading());
        }
        click(center, R.id.bar_left_button);
        click(main, R.id.mine_message);
        center = next(MessageCenterActivity.class);
        list = (ListView) center.findViewById(R.id.listView);
        assertEquals(0, groups(0).size());
        // Reopening could also be empty because of a cache, so the store check proves the swipes
        // removed the trend rows on the server.
        assertTrue(server.store.where("trend", t -> t.get("to_uid").getAsString().equals(s(me, "uid"))).isEmpty());
    }
}
