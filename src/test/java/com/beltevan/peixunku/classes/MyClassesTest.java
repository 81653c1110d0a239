/*
 * Tests a learner's class list and the discussion page it leads to, and the empty class and group
 * lists of a new user. The first test builds a session with two photos and one joined learner
 * through the API. It then checks the list row, the photo viewer, comments and replies, the WeChat
 * share and the reloaded comments. comment() types into the input and taps send, and it is also
 * used for the empty comment the page must refuse.
 */
package com.beltevan.peixunku.classes;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.MainActivity;
import com.beltevan.peixunku.view.my_group.MyGroupActivity;
import com.beltevan.peixunku.view.trainingprogram.CourseDiscussActivity;
import com.beltevan.peixunku.view.trainingprogram.MyXuexiFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import photoview.ViewPagerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyClassesTest extends ClassJobTest {
    @Test
    public void aJoinedClassOpensItsDiscussionWithPhotosCommentsAndSharing() {
        String teacher = token(newUser());
        String pid = newSession(teacher, "我的班级课", false);
        // Two images make the photo grid have two cells.
        api("Product/updateProductImages", "token", teacher, "pid", pid, "images", "uploads/a.jpg,uploads/b.jpg");
        String learner = newUser();
        api("Product/addStudent", "token", token(learner), "pid", pid);
        // tab() signs in, taps the first tab's radio button and finds the class list fragment in
        // it.
        MyXuexiFragment classes = tab(signIn(learner, "123456"), R.id.radio1, MyXuexiFragment.class);
        ListView list = ((PullToRefreshListView) classes.getView().findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        waitUntil("my classes", () -> list.getAdapter().getCount() == 1);
        View first = row(list, 0);
        assertEquals("我的班级课", ((TextView) first.findViewById(R.id.tv_kecheng)).getText().toString());
        // START is 09:00 on 2030-03-01, and the row shows only the date.
        assertEquals("2030-03-01", ((TextView) first.findViewById(R.id.tv_time)).getText().toString());
        first.performClick();
        CourseDiscussActivity page = next(CourseDiscussActivity.class);
        waitUntil("the session page", () -> page.findViewById(R.id.lyContent).getVisibility() == View.VISIBLE);
        assertEquals("我的班级课", text(page, R.id.bar_title));
        assertEquals("6小时", text(page, R.id.tvDuring));
        GridView photos = (GridView) page.findViewById(R.id.gridView);
        assertEquals(2, photos.getAdapter().getCount());
        photos.getAdapter().getView(1, null, photos).findViewById(R.id.gride_img).performClick();
        // Tapping cell 1 opens the viewer at position 1, not 0.
        assertEquals(1, next(ViewPagerActivity.class).getIntent().getIntExtra("POSITION", -1));

        ListView comments = (ListView) page.findViewById(R.id.listview);
        type(page, R.id.et_content, "草稿");
        ((PullToRefreshScrollView) page.findViewById(R.id.scrollView)).getRefreshableView()
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
        assertEquals("草稿", text(page, R.id.et_content));
        // An empty text still taps send, and the page must refuse it with a toast.
        comment(page, "");
        waitUntil("the refusal", () -> toasted("评论内容不能为空"));
        comment(page, "老师讲得好");
        waitUntil("my comment", () -> comments.getAdapter().getCount() == 1);
        assertEquals(learner, ((TextView) row(comments, 0).findViewById(R.id.tvName)).getText().toString());
        // Tapping comment 0 makes the next comment a reply to it, and the hint names floor 1.
        comments.performItemClick(row(comments, 0), 0, 0);
        assertEquals("@ 1楼", ((TextView) page.findViewById(R.id.et_content)).getHint().toString());
        comment(page, "同意楼上");
        waitUntil("my reply", () -> comments.getAdapter().getCount() == 2);
        // Two comments exist by now: the first comment and the reply.
        assertEquals("实际统计2", text(page, R.id.tvPostCount));

        // The share button opens a popup, and its WeChat row starts the share.
        click(page, R.id.bar_right_button2);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_weixin).performClick();
        // The share is checked through the ShareSDK log, whose message must carry the session's
        // pid in its share URL.
        assertTrue(ShadowLog.getLogsForTag("ShareSDK").stream().anyMatch(l -> l.msg.startsWith("Wechat share")
                && l.msg.contains("url=http://share.example/wap.php?share_id=" + pid)));

        // Opening the page again with the same intent shows that both comments were saved and came
        // back from the server.
        CourseDiscussActivity again = open(CourseDiscussActivity.class, page.getIntent());
        ListView saved = (ListView) again.findViewById(R.id.listview);
        waitUntil("the saved comments", () -> saved.getAdapter().getCount() == 2);
        View reply = row(saved, 1);
        assertEquals("同意楼上", ((TextView) reply.findViewById(R.id.tv_content)).getText().toString());
        // Only a reply shows the tvTolayer view.
        assertEquals(View.VISIBLE, reply.findViewById(R.id.tvTolayer).getVisibility());
    }

    @Test
    public void aNewUserHasNoClassesNorGroups() {
        MainActivity main = signIn(newUser(), "123456");
        click(main, R.id.mine_group);
        MyGroupActivity groups = next(MyGroupActivity.class);
        waitUntil("no groups", () -> groups.findViewById(R.id.tvNo).getVisibility() == View.VISIBLE);
        MyXuexiFragment classes = tab(main, R.id.radio1, MyXuexiFragment.class);
        waitUntil("no classes", () -> classes.getView().findViewById(R.id.tvNo).getVisibility() == View.VISIBLE);
        // The empty class list also shows this toast.
        assertTrue(toasted("没有更多数据了"));
    }

    /**
     * Types the text and taps send, without waiting for any answer.
     */
    private static void comment(Activity page, String text) {
        type(page, R.id.et_content, text);
        click(page, R.id.bt_send);
    }
}
