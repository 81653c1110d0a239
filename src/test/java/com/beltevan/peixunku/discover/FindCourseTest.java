/*
 * Exercises the course search on the discover tab. searchPage opens the course page and types a
 * unique tag, and search presses the button, settles and asserts the row count. The city, industry
 * and field helpers from DiscoverBase narrow the results one at a time, and toggling them again
 * restores the full count. Other paths open a course's detail screen and follow it, and check that
 * deleting one's own course reloads the search list that is already open.
 */
package com.beltevan.peixunku.discover;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.MainActivity;
import com.beltevan.peixunku.view.find.Findcourseragment;
import com.beltevan.peixunku.view.trainingprogram.AttentionCourseActivity;
import com.beltevan.peixunku.view.trainingprogram.CourseDiscussActivity;
import com.beltevan.peixunku.view.trainingprogram.EditCourseActivity;
import com.beltevan.peixunku.view.trainingprogram.MySoukeFragment;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FindCourseTest extends DiscoverBase {
    @Test
    public void findsCoursesByNameCityIndustryAndFieldThenOpensAndFollowsOne() {
        // The tag makes the search count only this test's courses.
        String tag = "课" + server.store.newId();
        // The two courses differ in owner area, industry and field, so each filter on its own can
        // drop the second.
        String a = course(user("user_type", "1", "area_id", "331"), tag + "甲", "12", "102");
        course(user("user_type", "1", "area_id", "442"), tag + "乙", "21", "101");
        // This product row gives the first course one session, whose city name the detail screen
        // shows later.
        insert("product", "cid", a, "name", tag + "甲", "city_id", "331", "city_name", "杭州市", "product_nature", "1",
                "train_organization", "启明培训", "praise_start_time", "1796461200", "status", "2");
        MainActivity main = signIn(s(user(), "phone"), "123456");
        View page = searchPage(main, tag);
        search(page, 2);
        // After picking the first city of the province at picker index 3, only one row is left.
        city(page, 3);
        search(page, 1);
        industry(page, 1);
        search(page, 1);
        field(page, 1);
        search(page, 1);
        ListView list = (ListView) page.findViewById(R.id.listview);
        assertEquals(tag + "甲", text(row(list, 0), R.id.groupName));
        // Passing -1 clears the city. Industry and field toggle the same rows a second time,
        // unchecking them, so the next search finds both courses again.
        city(page, -1);
        industry(page, 1);
        field(page, 1);
        search(page, 2);

        // Row 0 is the first course, as its industry and its session's city confirm.
        row(list, 0).performClick();
        AttentionCourseActivity course = next(AttentionCourseActivity.class);
        settle();
        assertEquals("互联网运营", text(course.getWindow().getDecorView(), R.id.tv_hangye));
        ListView sessions = (ListView) course.findViewById(R.id.listview);
        assertEquals("杭州市", text(row(sessions, 0), R.id.tv_city));
        row(sessions, 0).performClick();
        // A session row opens its discussion screen.
        next(CourseDiscussActivity.class);
        click(course, R.id.btnAttention);
        settle();
        assertEquals("关注成功", lastToast());
        // The list is not searched again; the row opens a new detail screen whose follow bar is
        // gone.
        row(list, 0).performClick();
        course = next(AttentionCourseActivity.class);
        settle();
        assertEquals(View.GONE, shown(course, R.id.lyAttention));
    }

    @Test
    public void deletingOnesOwnCourseRefreshesTheFoundCourses() {
        String tag = "课" + server.store.newId();
        JsonObject me = user("user_type", "1");
        course(me, tag + "一", "", "");
        course(me, tag + "二", "", "");
        MainActivity main = signIn(s(me, "phone"), "123456");
        View page = searchPage(main, tag);
        search(page, 2);
        // Switches to the own-courses tab while the search page keeps its two rows.
        click(main, R.id.radio1);
        settle();
        View mine = page(main.getSupportFragmentManager(), MySoukeFragment.class);
        row(((PullToRefreshListView) mine.findViewById(R.id.pullToRefreshListView)).getRefreshableView(), 0).performClick();
        EditCourseActivity edit = next(EditCourseActivity.class);
        settle();
        click(edit, R.id.bar_right_button);
        dialog(R.id.tv_sure);
        assertTrue(edit.isFinishing());
        // The search page was not searched again, yet it now holds one row, so deleting reloaded
        // it. The row left is the first course, so the own list's row 0 was the second.
        ListView list = (ListView) page.findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(tag + "一", text(row(list, 0), R.id.groupName));
    }

    @Test
    public void onesOwnCourseWithoutSessionsShowsNoFollowBarAndAnEmptySearchClearsTheList() {
        String tag = "课" + server.store.newId();
        JsonObject me = user("user_type", "1");
        course(me, tag, "", "");
        MainActivity main = signIn(s(me, "phone"), "123456");
        View page = searchPage(main, tag);
        search(page, 1);
        row((ListView) page.findViewById(R.id.listview), 0).performClick();
        AttentionCourseActivity course = next(AttentionCourseActivity.class);
        settle();
        // With no sessions inserted, the follow bar hides and the no-sessions section shows.
        assertEquals(View.GONE, shown(course, R.id.lyAttention));
        assertEquals(View.VISIBLE, shown(course, R.id.lyNotrains));
        ((TextView) page.findViewById(R.id.edName)).setText(tag + "无");
        // A suffix that matches no course empties the list and shows the no-data toast.
        search(page, 0);
        assertEquals("暂无相关数据", lastToast());
    }

    /**
     * Returns the id the store gave the new course row.
     */
    private static String course(JsonObject owner, String name, String industry, String field) {
        return s(insert("course", "uid", s(owner, "uid"), "name", name, "content", "内容", "industry_id", industry,
                "course_field_id", field), "id");
    }

    private static View searchPage(MainActivity main, String name) {
        click(main, R.id.radio2);
        // radioFemale switches the discover tab to its course page before that page is looked up.
        click(main, R.id.radioFemale);
        View page = page(main.getSupportFragmentManager(), Findcourseragment.class);
        ((TextView) page.findViewById(R.id.edName)).setText(name);
        return page;
    }

    /**
     * Asserts the row count right after settling, so a later step can rely on the list's contents.
     */
    private static void search(View page, int rows) {
        page.findViewById(R.id.btn_login).performClick();
        settle();
        assertEquals(rows, ((ListView) page.findViewById(R.id.listview)).getAdapter().getCount());
    }
}
