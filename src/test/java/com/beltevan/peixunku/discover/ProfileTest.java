/*
 * Covers a teacher's profile seen by another user. The first test seeds details, a photo, courses
 * and a praised session, and checks each section and the screen it opens, then follows the
 * teacher. The second test sends a friend request, signs in as the teacher to accept it, then
 * switches back to remark on, report and delete the friend. The third test shows that a second
 * request is refused while the first is pending. profile() reopens the screen each time a saved
 * change has to be confirmed.
 */
package com.beltevan.peixunku.discover;

import android.view.View;
import android.widget.ListView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.MainActivity;
import com.beltevan.peixunku.view.find.AttentionGaydetailActivity;
import com.beltevan.peixunku.view.my_group.NewGayActivity;
import com.beltevan.peixunku.view.mine.AddotherActivity;
import com.beltevan.peixunku.view.mine.GayIndustryCateActivity;
import com.beltevan.peixunku.view.mine.GayIntroduceActivity;
import com.beltevan.peixunku.view.mine.GayPerfectPhotoActivity;
import com.beltevan.peixunku.view.mine.GayTesheActivity;
import com.beltevan.peixunku.view.setting.JuBaoActivity;
import com.beltevan.peixunku.view.studentrecord.BeizhuActivity;
import com.beltevan.peixunku.view.trainingprogram.AttentionCourseActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProfileTest extends DiscoverBase {
    @Test
    public void showsATeachersDetailsCoursesAndClassesAndFollowsThem() {
        String tag = "师" + server.store.newId();
        // The two comma-separated industry ids show as two names, and the three honors give three
        // rows.
        JsonObject teacher = user("nickname", tag, "user_type", "1", "desc", "十年内训", "course_desc", "案例教学", "industry_id", "11,31",
                "honor", "金牌讲师,优秀讲师,十佳讲师");
        String t = s(teacher, "uid");
        // One photo row gives one row on the photo screen.
        insert("wonderful", "uid", t, "wonderful_image", "uploads/w.jpg", "wonderful_desc", "授课现场");
        // This course has no session, so its praise count is 0.
        insert("course", "uid", t, "name", tag + "空课", "content", "内容");
        String cid = s(insert("course", "uid", t, "name", tag + "课", "content", "内容", "industry_id", "11", "course_field_id", "101"), "id");
        // One praise from a fresh user on this course's session makes its row show 1.
        insert("praise", "pid", s(insert("product", "cid", cid, "uid", t, "status", "1", "name", tag + "班", "product_nature", "1",
                "praise_start_time", "0"), "id"), "uid", s(user(), "uid"));
        insert("student", "pid", "20", "uid", t);
        MainActivity main = signIn(s(user(), "phone"), "123456");
        AttentionGaydetailActivity a = profile(main, tag);
        // The teacher keeps the default privacy 2, so a stranger sees the private section.
        assertEquals(View.VISIBLE, shown(a, R.id.lyPrivace));
        assertEquals(s(teacher, "phone"), text(a.getWindow().getDecorView(), R.id.tv_phone));
        assertEquals("软件开发,职业培训", text(a.getWindow().getDecorView(), R.id.tv_hangye));
        assertEquals("高效沟通与团队管理", text(a.getWindow().getDecorView(), R.id.tv_xiangmu));
        ListView courses = (ListView) a.findViewById(R.id.listview);
        assertEquals(tag + "课", text(row(courses, 0), R.id.tvName));
        assertEquals("1", text(row(courses, 0), R.id.tvZan));
        // a row scrolled out and bound to the course with no sessions shows that course's praises
        assertEquals("0", text(courses.getAdapter().getView(1, row(courses, 0), courses), R.id.tvZan));
        row(courses, 0).performClick();
        next(AttentionCourseActivity.class);

        click(a, R.id.ly_introduce);
        assertEquals("十年内训", text(next(GayIntroduceActivity.class).getWindow().getDecorView(), R.id.ed_input));
        click(a, R.id.ly_teshe);
        assertEquals("案例教学", text(next(GayTesheActivity.class).getWindow().getDecorView(), R.id.ed_input));
        click(a, R.id.ly_hangye);
        assertEquals(2, ((ListView) next(GayIndustryCateActivity.class).findViewById(R.id.add_ListView)).getAdapter().getCount());
        // The profile's own industry list also has both rows.
        assertEquals(2, ((ListView) a.findViewById(R.id.add_ListView)).getAdapter().getCount());
        click(a, R.id.ly_rongyao);
        assertEquals(3, ((ListView) next(GayIndustryCateActivity.class).findViewById(R.id.add_ListView)).getAdapter().getCount());
        click(a, R.id.ly_photo);
        assertEquals(1, ((ListView) next(GayPerfectPhotoActivity.class).findViewById(R.id.listview)).getAdapter().getCount());
        click(a, R.id.ly_xiangmu);
        // The project text reaches the editing screen as the content intent extra.
        assertEquals("高效沟通与团队管理", next(AddotherActivity.class).getIntent().getStringExtra("content"));

        click(a, R.id.rlattention);
        settle();
        assertEquals("关注成功", lastToast());
        // Reopening shows the follow bar hidden, since the follow was saved.
        assertEquals(View.GONE, shown(profile(main, tag), R.id.rlattention));
    }

    @Test
    public void befriendsATeacherWhoAgreesThenRemarksReportsAndDeletes() {
        String tag = "师" + server.store.newId();
        // Privacy 1 hides the private section until the two are friends.
        JsonObject t = user("nickname", tag, "user_type", "1", "privacy", "1");
        JsonObject me = user("nickname", tag + "生");
        MainActivity main = signIn(s(me, "phone"), "123456");
        AttentionGaydetailActivity a = profile(main, tag);
        assertEquals(View.GONE, shown(a, R.id.lyPrivace));
        click(a, R.id.rladd);
        settle();

        // Signing in as the teacher switches the acting user; the requests screen is opened
        // directly.
        signIn(s(t, "phone"), "123456");
        NewGayActivity requests = open(NewGayActivity.class);
        settle();
        View request = row((ListView) requests.findViewById(R.id.listView), 0);
        assertEquals(tag + "生", text(request, R.id.tv_name));
        // Accepting stores the friendship that the next profile view relies on.
        request.findViewById(R.id.tvAdd).performClick();
        settle();

        // Back as the requester, the private section now shows because the two are friends.
        main = signIn(s(me, "phone"), "123456");
        a = profile(main, tag);
        assertEquals(View.VISIBLE, shown(a, R.id.lyPrivace));
        click(a, R.id.lyMark);
        BeizhuActivity mark = next(BeizhuActivity.class);
        type(mark, R.id.ed_input, "老同事");
        click(mark, R.id.bar_right_button);
        settle();
        assertEquals("老同事", text(a.getWindow().getDecorView(), R.id.tv_mark));
        a = profile(main, tag);
        assertEquals("老同事", text(a.getWindow().getDecorView(), R.id.tv_mark));

        click(a, R.id.bar_right_ivbutton2);
        popup(R.id.tv_jubao);
        JuBaoActivity report = next(JuBaoActivity.class);
        // An empty report is refused with a toast before any request, so no settle comes first.
        click(report, R.id.bar_right_button);
        assertEquals("请输入举报内容", lastToast());
        type(report, R.id.ed_input, "发广告");
        click(report, R.id.bar_right_button);
        settle();
        assertEquals("举报成功", lastToast());
        assertEquals(s(t, "uid"), s(server.store.first("report", "mark", "发广告"), "res_id"));

        click(a, R.id.bar_right_ivbutton2);
        popup(R.id.tv_delete);
        // Deleting from a profile needs a confirming dialog and then closes the profile.
        dialog(R.id.tv_sure);
        assertTrue(a.isFinishing());
        a = profile(main, tag);
        // After deleting, both the add bar and the hidden private section return to a stranger's
        // state.
        assertEquals(View.VISIBLE, shown(a, R.id.rladd));
        assertEquals(View.GONE, shown(a, R.id.lyPrivace));
    }


    @Test
    public void askingAgainWhileTheRequestWaitsIsRefused() {
        String tag = "师" + server.store.newId();
        user("nickname", tag, "user_type", "1");
        MainActivity main = signIn(s(user(), "phone"), "123456");
        click(profile(main, tag), R.id.rladd);
        settle();
        AttentionGaydetailActivity a = profile(main, tag);
        // No courses were inserted for this teacher, so the no-sessions section shows.
        assertEquals(View.VISIBLE, shown(a, R.id.lyNotrains));
        click(a, R.id.rladd);
        settle();
        // The second add is refused with a toast while the first request waits for an answer.
        assertEquals("已发送过好友请求,请等待对方同意", lastToast());
    }
}
