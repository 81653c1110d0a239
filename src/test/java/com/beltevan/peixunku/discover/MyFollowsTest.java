/*
 * Checks the my-follows screen: the fan totals, the followed teachers and the followed courses,
 * all seeded in the store. The lists are taken once from the open screen's two fragments and read
 * again after later actions. This shows that following a course elsewhere, or a friend request,
 * reloads them in place. Each profile or course opened from a row is settled before it is clicked.
 */
package com.beltevan.peixunku.discover;

import android.widget.ListView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.MainActivity;
import com.beltevan.peixunku.view.chat.TalkActivity;
import com.beltevan.peixunku.view.find.AttentionGaydetailActivity;
import com.beltevan.peixunku.view.mine.MyProFragment;
import com.beltevan.peixunku.view.my_attention.AttentionTechFragment;
import com.beltevan.peixunku.view.my_attention.MyAttentionActivity;
import com.beltevan.peixunku.view.my_group.AttentionCourseFragment;
import com.beltevan.peixunku.view.trainingprogram.AttentionCourseActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

import server.Store;

import static org.junit.Assert.assertEquals;

public class MyFollowsTest extends DiscoverBase {
    @Test
    public void showFansFollowedTeachersAndCoursesAndFollowingACourseUpdatesThem() {
        // The bare id makes the names and course titles unique.
        String tag = server.store.newId();
        JsonObject me = user("user_type", "1");
        String friend = s(user("nickname", "友师" + tag, "user_type", "1"), "uid");
        String other = s(user("nickname", "他师" + tag, "user_type", "1"), "uid");
        // The signed-in user and the friend hold a friend pair, one row per direction.
        insert("friend", "uid", s(me, "uid"), "friend_uid", friend, "mark", "");
        insert("friend", "uid", friend, "friend_uid", s(me, "uid"), "mark", "");
        // The signed-in user follows two teachers: the friend and the other.
        for (String t : new String[]{friend, other}) insert("follow_teacher", "uid", s(me, "uid"), "teacher_uid", t);
        // Two fresh users follow the signed-in user, which gives the expected total of 2 fans and
        // 2 this month.
        for (int i = 0; i < 2; i++) insert("follow_teacher", "uid", s(user(), "uid"), "teacher_uid", s(me, "uid"));
        // Only the first of the other teacher's two courses is followed at the start.
        String course = s(insert("course", "uid", other, "name", "课" + tag, "content", "内容"), "id");
        insert("course", "uid", other, "name", "新课" + tag, "content", "内容");
        insert("follow_course", "uid", s(me, "uid"), "cid", course);
        MainActivity main = signIn(s(me, "phone"), "123456");
        page(main.getSupportFragmentManager(), MyProFragment.class).findViewById(R.id.mine_attention).performClick();
        MyAttentionActivity follows = next(MyAttentionActivity.class);
        settle();
        assertEquals("2", text(follows.getWindow().getDecorView(), R.id.tvFansTotal));
        assertEquals("2", text(follows.getWindow().getDecorView(), R.id.tvcurrMonthFansTotal));
        ListView teachers = list(follows, AttentionTechFragment.class);
        ListView courses = list(follows, AttentionCourseFragment.class);
        assertEquals("友师" + tag, text(row(teachers, 0), R.id.tv_name));
        assertEquals(1, courses.getAdapter().getCount());
        row(courses, 0).performClick();
        next(AttentionCourseActivity.class);
        // A friend's row opens a chat rather than a profile.
        row(teachers, 0).performClick();
        next(TalkActivity.class);

        row(teachers, 1).performClick();
        AttentionGaydetailActivity profile = next(AttentionGaydetailActivity.class);
        settle();
        // The profile's first course row is the unfollowed one, as the later title check shows.
        row((ListView) profile.findViewById(R.id.listview), 0).performClick();
        AttentionCourseActivity newest = next(AttentionCourseActivity.class);
        settle();
        click(newest, R.id.btnAttention);
        settle();
        // The courses list from before, never reopened, now has both courses, with the new one
        // second.
        assertEquals(2, courses.getAdapter().getCount());
        assertEquals("新课" + tag, text(row(courses, 1), R.id.groupName));

        // the teacher deletes both courses: the open page's next reload, on a friend request, lists none
        server.store.delete("course", c -> Store.is(c, "uid", other));
        user("nickname", "新师" + tag, "user_type", "1");
        AttentionGaydetailActivity newTeacher = profile(main, "新师" + tag);
        click(newTeacher, R.id.rlattention);
        settle();
        click(newTeacher, R.id.rladd);
        settle();
        // The teacher's courses were deleted, so the reload triggered by the friend request leaves
        // the open list empty.
        assertEquals(0, courses.getAdapter().getCount());
        page(main.getSupportFragmentManager(), MyProFragment.class).findViewById(R.id.mine_attention).performClick();
        follows = next(MyAttentionActivity.class);
        settle();
        // A reopened screen lists three followed teachers: the two seeded ones and the new one
        // just followed.
        assertEquals(3, list(follows, AttentionTechFragment.class).getAdapter().getCount());
    }

    /**
     * Both follow fragments hold their list in a pull-to-refresh wrapper with the same id.
     */
    private static ListView list(MyAttentionActivity a, Class<?> page) {
        return ((PullToRefreshListView) page(a.getSupportFragmentManager(), page).findViewById(R.id.group_listview)).getRefreshableView();
    }
}
