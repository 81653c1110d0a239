/*
 * Tests the group list: each class row shows an unread count, and opening a circle marks its
 * article as read. The learner joins two sessions, and a mate posts an article and a comment in
 * only one of them. The test checks that this busy class shows a badge of 2 while the quiet one
 * shows none. After the learner opens the busy circle and the server stores the read, a pull to
 * refresh must bring the badge down to 1.
 */
package com.beltevan.peixunku.classes;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.MainActivity;
import com.beltevan.peixunku.view.my_group.MyGroupActivity;
import com.beltevan.peixunku.view.trainingprogram.CourseAllActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyGroupsTest extends ClassJobTest {
    @Test
    public void myGroupsShowTheirUnreadAndOpenTheirCircle() {
        String teacher = token(newUser());
        String quiet = newSession(teacher, "安静的班", true), busy = newSession(teacher, "热闹的班", true);
        String mate = token(newUser()), learner = newUser(), me = token(learner);
        for (String pid : new String[]{quiet, busy}) api("Product/addStudent", "token", me, "pid", pid);
        // Only the busy class gets a second student, who then writes in it.
        api("Product/addStudent", "token", mate, "pid", busy);
        String aid = api("ProductForum/addArticle", "token", mate, "pid", busy, "content", "新帖").getAsJsonObject().get("aid").getAsString();
        // The comment names its article by the aid, passed in the pid field.
        api("Comment/addArticleComment", "token", mate, "pid", aid, "content", "沙发");
        MainActivity main = signIn(learner, "123456");
        click(main, R.id.mine_group);
        MyGroupActivity groups = next(MyGroupActivity.class);
        ListView list = ((PullToRefreshListView) groups.findViewById(R.id.group_listview)).getRefreshableView();
        waitUntil("my groups", () -> list.getAdapter().getCount() == 2);
        View row = row(list, 0);
        // The busy class, created second, comes first in the list.
        assertEquals("热闹的班", ((TextView) row.findViewById(R.id.groupName)).getText().toString());
        // The badge counts both the mate's article and the comment.
        assertEquals("2", ((TextView) row.findViewById(R.id.imgUnredGroup)).getText().toString());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.imgUnredGroup).getVisibility());
        row.performClick();
        CourseAllActivity circle = next(CourseAllActivity.class);
        ListView articles = (ListView) circle.findViewById(R.id.listview);
        waitUntil("the circle", () -> articles.getAdapter().getCount() == 1);
        // Reading is recorded through the server's store, so the test waits until an article_read
        // row exists for the learner.
        waitUntil("the article read", () -> !server.store.where("article_read", "uid", uid(learner)).isEmpty());
        // The group list does not update by itself, so it is pulled to refresh.
        pull(groups.findViewById(R.id.group_listview));
        // row() draws row 0 again from the adapter, which picks up the refreshed count.
        waitUntil("only the comment unread", () -> "1".equals(((TextView) row(list, 0).findViewById(R.id.imgUnredGroup)).getText().toString()));
    }
}
