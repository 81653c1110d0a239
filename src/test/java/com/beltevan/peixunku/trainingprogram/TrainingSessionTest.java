/*
 * Walks a teacher through creating a training session for one of their courses. The session is
 * either saved as a draft and published later, or published at once. The tests then use the QR
 * page's edit, delete and praise actions. fill() sets every form field through the date, duration
 * and region pickers and the nature sheet, and form() reads those fields back in a fixed order so
 * a reopened session can be compared with what was entered. After each save, the server store is
 * checked through onlySession().
 */
package com.beltevan.peixunku.trainingprogram;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.mine.AddCityActivity;
import com.beltevan.peixunku.view.trainingprogram.CourseZxingActivity;
import com.beltevan.peixunku.view.trainingprogram.EditCourseActivity;
import com.beltevan.peixunku.view.trainingprogram.EditTrianActivity;
import com.beltevan.peixunku.view.trainingprogram.EditTrianActivity2;
import com.beltevan.peixunku.view.trainingprogram.NewTrianActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A new training session, saved as a draft or published, its QR page, praise, edit and delete. */
public class TrainingSessionTest extends TeacherTest {
    /**
     * Set when the tab is opened, and read in the delete test to check the session count on the
     * course row.
     */
    private View souke;

    /** "新建培训项目" from the training tab's menu, with one course of mine; the course chosen. */
    private NewTrianActivity newSession() {
        souke = mySouke();
        waitUntil("my course listed", () -> list(souke).getChildCount() == 1);
        click(main, R.id.bar_right_ivbutton2);
        popup().getContentView().findViewById(R.id.tv_xinjian).performClick();
        NewTrianActivity add = next(NewTrianActivity.class);
        // The name picker needs the course list, so the test waits for the loaded toast first;
        // pick(0) then takes the only course.
        waitUntil("my courses loaded", () -> toasted("获取课程成功"));
        click(add, R.id.tv_name);
        pick(0);
        return add;
    }

    /**
     * Shifts today by the given number of days and sets the year, month and day columns. Calendar
     * months start at 0, so the month gets +1; for example, March is 2 in Calendar and 3 in the
     * picker.
     */
    private static void pickDate(NewTrianActivity add, int id, int days) {
        Calendar d = Calendar.getInstance();
        d.add(Calendar.DAY_OF_MONTH, days);
        click(add, id);
        pick(d.get(Calendar.YEAR), d.get(Calendar.MONTH) + 1, d.get(Calendar.DAY_OF_MONTH));
    }

    /** Today to tomorrow, 8 hours, 深圳 (city 442), in-house, and the other fields. */
    private static void fill(NewTrianActivity add) {
        pickDate(add, R.id.tvStarttime, 0);
        pickDate(add, R.id.tvEndtime, 1);
        click(add, R.id.tv_shichang);
        // Column value 8 is shown as "8小时".
        pick(8);
        click(add, R.id.tv_city);
        AddCityActivity city = next(AddCityActivity.class);
        // Regions load after the page opens, and tv_pro getting text shows they are there.
        waitUntil("the regions", () -> !text(city, R.id.tv_pro).isEmpty());
        click(city, R.id.ly_pro);
        pick(2);
        click(city, R.id.ly_city);
        pick(1);
        click(city, R.id.bar_right_button2);
        click(add, R.id.tv_xingzhi);
        // Chosen as text; it is stored as product_nature "2", as the publish checks show.
        sheet("内训");
        type(add, R.id.edDanwei, "星海公司");
        type(add, R.id.edDuixiang, "新员工");
        type(add, R.id.edNum, "25");
        type(add, R.id.edAddress, "科技园1号");
    }

    /**
     * Reads ten fields in a fixed order, each followed by "|", so the expected strings end with
     * "|".
     */
    private static String form(android.app.Activity a) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.tv_name, R.id.tvStarttime, R.id.tvEndtime, R.id.tv_shichang, R.id.tv_city, R.id.tv_xingzhi,
                R.id.edDanwei, R.id.edDuixiang, R.id.edNum, R.id.edAddress}) s.append(text(a, id)).append('|');
        return s.toString();
    }

    /**
     * Both days are formatted with %tF (year-month-day), matching the start and end that fill()
     * picks. Adding one day rolls over month and year ends.
     */
    private static String dates() {
        Calendar d = Calendar.getInstance();
        String today = String.format("%tF|", d);
        d.add(Calendar.DAY_OF_MONTH, 1);
        return today + String.format("%tF|", d);
    }

    /**
     * Requiring exactly one session for the course makes a duplicate save fail the test.
     */
    private JsonObject onlySession(String cid) {
        assertEquals(1, server.store.where("product", "cid", cid).size());
        return server.store.where("product", "cid", cid).get(0);
    }

    @Test
    public void draftAppearsUnderItsCourseAndIsPublishedUnchanged() {
        newTeacher();
        String cid = course("演讲课", "");
        course("写作课", "");
        souke = mySouke();
        waitUntil("my courses listed", () -> list(souke).getChildCount() == 2);
        click(main, R.id.bar_right_ivbutton2);
        popup().getContentView().findViewById(R.id.tv_xinjian).performClick();
        NewTrianActivity add = next(NewTrianActivity.class);
        // Saving before a course is chosen is refused.
        click(add, R.id.bar_right_button2);
        assertTrue(toasted("请选择课程"));
        waitUntil("my courses loaded", () -> toasted("获取课程成功"));
        click(add, R.id.tv_name);
        // Index 1 in the picker is 演讲课, and choosing it also fills the description from the
        // course.
        pick(1);
        assertEquals("演讲课|演讲课的描述", text(add, R.id.tv_name) + "|" + text(add, R.id.edContent));
        // The end time cannot be picked before a start time is set.
        click(add, R.id.tvEndtime);
        assertTrue(toasted("请先选择培训开始时间"));
        pickDate(add, R.id.tvStarttime, 2);
        // A start two days ahead and an end one day ahead puts the end before the start, which is
        // refused with the "过去时" toast.
        pickDate(add, R.id.tvEndtime, 1);
        assertTrue(toasted("培训时间不能为过去时"));
        click(add, R.id.tv_shichang);
        pick(8);
        assertEquals("8小时", text(add, R.id.tv_shichang));
        // rladd publishes at once, and is refused while the nature is unset.
        click(add, R.id.rladd);
        assertTrue(toasted("培训性质不能为空"));
        // fill() replaces the refused dates with today and tomorrow.
        fill(add);
        // bar_right_button2 asks whether to save as a draft, while rladd publishes directly.
        click(add, R.id.bar_right_button2);
        assertEquals("此项目是否保存为草稿？", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)));
        dialogClick(R.id.tv_sure);
        waitUntil("the draft saved", add::isFinishing);
        assertEquals("0", onlySession(cid).get("status").getAsString());

        // The draft's course is row 1, because the later course, 写作课, is listed first.
        list(souke).getChildAt(1).performClick();
        EditCourseActivity page = next(EditCourseActivity.class);
        ListView sessions = (ListView) page.findViewById(R.id.listview);
        waitUntil("the draft listed", () -> sessions.getChildCount() == 1);
        assertEquals("草稿 广东深圳市 内训", text(sessions.getChildAt(0).findViewById(R.id.tv_statue)) + " "
                + text(sessions.getChildAt(0).findViewById(R.id.tv_city)) + " " + text(sessions.getChildAt(0).findViewById(R.id.tv_xinsgshi)));
        sessions.getChildAt(0).performClick();
        EditTrianActivity2 draft = next(EditTrianActivity2.class);
        waitUntil("the draft loaded", () -> draft.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals("演讲课|" + dates() + "8小时|广东深圳市|内训|星海公司|新员工|25|科技园1号|", form(draft));
        // tvSave on a draft publishes it and opens the QR page.
        click(draft, R.id.tvSave);
        waitUntil("published", draft::isFinishing);
        next(CourseZxingActivity.class);
        JsonObject saved = onlySession(cid);
        // Publishing the draft moves status from "0" to "1", with the city and nature unchanged.
        assertEquals("1 442 2", saved.get("status").getAsString() + " " + saved.get("city_id").getAsString() + " "
                + saved.get("product_nature").getAsString());
    }

    @Test
    public void publishedSessionEditedKeepsItsValuesAndIsDeleted() {
        newTeacher();
        String cid = course("谈判课", "");
        NewTrianActivity add = newSession();
        fill(add);
        click(add, R.id.rladd);
        waitUntil("published", add::isFinishing);
        CourseZxingActivity qr = next(CourseZxingActivity.class);
        // The QR page's title is the course name followed by "二维码".
        assertEquals("谈判课二维码", text(qr, R.id.bar_title));
        assertNotNull(((ImageView) qr.findViewById(R.id.imgzing)).getDrawable());
        click(qr, R.id.tvmodify);
        EditTrianActivity edit = next(EditTrianActivity.class);
        assertEquals("谈判课|" + dates() + "8小时|广东深圳市|内训|星海公司|新员工|25|科技园1号|", form(edit));
        type(edit, R.id.edAddress, "科技园2号");
        click(edit, R.id.tvSave);
        waitUntil("saved", edit::isFinishing);
        qr = next(CourseZxingActivity.class);
        JsonObject saved = onlySession(cid);
        // Only the address changed; the city, nature, duration text "8小时" and count "25" must
        // survive the edit as stored.
        assertEquals("科技园2号 442 广东深圳市 2 8小时 25", saved.get("address").getAsString() + " " + saved.get("city_id").getAsString() + " "
                + saved.get("city_name").getAsString() + " " + saved.get("product_nature").getAsString() + " "
                + saved.get("time_count").getAsString() + " " + saved.get("student_count").getAsString());

        click(qr, R.id.tvmodify);
        edit = next(EditTrianActivity.class);
        assertEquals("谈判课|" + dates() + "8小时|广东深圳市|内训|星海公司|新员工|25|科技园2号|", form(edit));
        click(edit, R.id.tvDelete);
        waitUntil("deleted", () -> toasted("删除成功"));
        assertTrue(server.store.where("product", "cid", cid).isEmpty());
        // After the delete, the course row's session count returns to "0".
        waitUntil("no sessions counted", () -> text(list(souke).getChildAt(0).findViewById(R.id.tv_chishu)).equals("0"));
    }

    @Test
    public void startPraiseCountsWhatTheServerCounts() {
        newTeacher();
        String cid = course("领导力", "");
        NewTrianActivity add = newSession();
        fill(add);
        click(add, R.id.rladd);
        waitUntil("published", add::isFinishing);
        CourseZxingActivity qr = next(CourseZxingActivity.class);
        // Starting praise sets status to "2" and replaces the "0" praise_start_time with a time,
        // as checked below.
        click(qr, R.id.tvprise);
        waitUntil("the praise count shown", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tvNum) != null);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("领导力点赞中 0", text(d.findViewById(R.id.tvTitle)) + " " + text(d.findViewById(R.id.tvNum)));
        assertTrue(text(d.findViewById(R.id.tv_sure)).startsWith("剩余时间："));
        JsonObject session = onlySession(cid);
        assertEquals("2", session.get("status").getAsString());
        assertFalse(session.get("praise_start_time").getAsString().equals("0"));
        // Praise added straight into the store must reach the open dialog's count without any
        // further tap.
        server.store.insert("praise", row("pid", session.get("id").getAsString(), "uid", server.store.newId()));
        waitUntil("the count follows the server", () -> text(d.findViewById(R.id.tvNum)).equals("1"));
        click(qr, R.id.tvmodify);
        // Once praise has started, modify opens no screen.
        assertNull(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        qr.onBackPressed();
    }
}
