/*
 * Exercises the training tab's "my courses" list and the course page behind each row. One test
 * creates two courses through the new-course form and its industry and field pickers. Another
 * changes a course's pickers and text, then deletes the course. A third seeds sessions and praise
 * to check the counts, the status labels and which screen each session state opens. Data goes
 * straight into the server's store, and results are checked both on screen and in that store.
 */
package com.beltevan.peixunku.trainingprogram;

import android.view.View;
import android.widget.ListView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.trainingprogram.AddIndustryCateActivity2;
import com.beltevan.peixunku.view.trainingprogram.CourseZxingActivity2;
import com.beltevan.peixunku.view.trainingprogram.EditCourseActivity;
import com.beltevan.peixunku.view.trainingprogram.EditNewCourseActivity;
import com.beltevan.peixunku.view.trainingprogram.EditTrianActivity2;
import com.beltevan.peixunku.view.trainingprogram.MySoukeCourseActivity;
import com.beltevan.peixunku.view.trainingprogram.NewCourseActivity;
import com.beltevan.peixunku.view.trainingprogram.SoukeActivity2;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The training tab: my courses, a course's page, a new course. */
public class MyCoursesTest extends TeacherTest {

    /** Opens the course page from row `row` of my courses; answers it once loaded. */
    private EditCourseActivity openCourse(View souke, int row) {
        // A row can only be clicked once it exists as a child, so the wait needs more children
        // than the row index.
        waitUntil("my courses", () -> list(souke).getChildCount() > row);
        list(souke).getChildAt(row).performClick();
        EditCourseActivity page = next(EditCourseActivity.class);
        // The test uses the scroll view turning visible as the sign that the course has loaded.
        waitUntil("the course page", () -> page.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        return page;
    }

    /**
     * Reads a text view inside one row; the row must already be laid out as a child of the list.
     */
    private static String cell(ListView lv, int row, int id) {
        return text(lv.getChildAt(row).findViewById(id));
    }

    @Test
    public void newCourseWithPickersAppearsInMyCourses() {
        newTeacher();
        View souke = mySouke();
        // tvNo is the empty state shown while the new teacher has no courses.
        waitUntil("no courses yet", () -> souke.findViewById(R.id.tvNo).getVisibility() == View.VISIBLE);
        click(main, R.id.bar_right_ivbutton2);
        popup().getContentView().findViewById(R.id.tv_xinjian).performClick();
        // With no courses yet, the menu's tv_xinjian first asks in a dialog whether to create one.
        assertEquals("你还未创建课程!是否立即创建?", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)));
        dialogClick(R.id.tv_sure);
        NewCourseActivity add = next(NewCourseActivity.class);
        type(add, R.id.edName, "沟通课");
        // Publishing with only a name is refused for the empty description, and the form stays
        // open.
        click(add, R.id.tv_fabu);
        assertTrue(toasted("课程描述不能为空"));
        type(add, R.id.edContent, "学会倾听");
        type(add, R.id.edChar, "案例多");
        click(add, R.id.tvHangye);
        AddIndustryCateActivity2 industries = next(AddIndustryCateActivity2.class);
        check((ListView) industries.findViewById(R.id.listview_content), 0);
        click(industries, R.id.bar_right_button2);
        click(add, R.id.tvSouke);
        SoukeActivity2 fields = next(SoukeActivity2.class);
        ListView flat = (ListView) fields.findViewById(R.id.listview);
        // The title is read before the tick, so the same text can later be compared on the form
        // and on the course page.
        String field = cell(flat, 0, R.id.tv_title);
        check(flat, 0);
        click(fields, R.id.bar_right_button2);
        assertEquals(field, text(add, R.id.tvSouke));
        click(add, R.id.tv_fabu);
        waitUntil("the course saved", add::isFinishing);
        waitUntil("the course listed", () -> list(souke).getChildCount() == 1);
        // A new course shows its name, 0 sessions and 0 praise.
        assertEquals("沟通课 0 0", cell(list(souke), 0, R.id.tv_kecheng) + " " + cell(list(souke), 0, R.id.tv_chishu) + " " + cell(list(souke), 0, R.id.tv_dianzan));

        click(main, R.id.bar_right_ivbutton2);
        // Once a course exists, tv_newcourse opens the form directly, with no confirm dialog.
        popup().getContentView().findViewById(R.id.tv_newcourse).performClick();
        add = next(NewCourseActivity.class);
        type(add, R.id.edName, "管理课");
        type(add, R.id.edContent, "带团队");
        // This course is saved with a description but with no industry, field or characteristic
        // chosen.
        click(add, R.id.tv_fabu);
        waitUntil("two courses", () -> list(souke).getChildCount() == 2);
        // The newest course is listed first, so the first course moves down to row 1.
        assertEquals("管理课", cell(list(souke), 0, R.id.tv_kecheng));
        EditCourseActivity page = openCourse(souke, 1);
        assertEquals("沟通课|学会倾听|案例多|软件开发|" + field, text(page, R.id.tv_name) + "|" + text(page, R.id.tv_content) + "|"
                + text(page, R.id.tvChar) + "|" + text(page, R.id.tv_hangye) + "|" + text(page, R.id.tv_souke));
    }

    @Test
    public void coursePageSavesPickersAtOnceEditsAndDeletes() {
        newTeacher();
        String cid = course("礼仪课", "11");
        View souke = mySouke();
        EditCourseActivity page = openCourse(souke, 0);
        assertEquals("软件开发", text(page, R.id.tv_hangye));
        click(page, R.id.tv_hangye);
        AddIndustryCateActivity2 industries = next(AddIndustryCateActivity2.class);
        // Ticking row 1 adds to the industry already set, so the page lists both, comma-joined.
        // Confirming the picker saves at once, with the success toast and no separate submit.
        check((ListView) industries.findViewById(R.id.listview_content), 1);
        click(industries, R.id.bar_right_button2);
        waitUntil("industries saved", () -> toasted("修改课程成功") && text(page, R.id.tv_hangye).equals("软件开发,互联网运营"));
        click(page, R.id.tv_souke);
        SoukeActivity2 fields = next(SoukeActivity2.class);
        ListView flat = (ListView) fields.findViewById(R.id.listview);
        String field = cell(flat, 1, R.id.tv_title);
        check(flat, 1);
        click(fields, R.id.bar_right_button2);
        waitUntil("fields saved", () -> text(page, R.id.tv_souke).equals(field));
        // The name stays editable here; in the last test, a course with sessions locks it.
        click(page, R.id.tv_name);
        EditNewCourseActivity edit = next(EditNewCourseActivity.class);
        assertTrue(edit.findViewById(R.id.edName).isEnabled());
        type(edit, R.id.edName, "商务礼仪");
        // Clearing the description must be refused even though the name changed.
        type(edit, R.id.edContent, "");
        click(edit, R.id.tv_fabu);
        assertTrue(toasted("课程描述不能为空"));
        type(edit, R.id.edContent, "着装与接待");
        type(edit, R.id.edChar, "情景演练");
        click(edit, R.id.tv_fabu);
        waitUntil("the edit shown", () -> text(page, R.id.tv_name).equals("商务礼仪"));
        assertEquals("着装与接待|情景演练|软件开发,互联网运营|" + field, text(page, R.id.tv_content) + "|" + text(page, R.id.tvChar) + "|"
                + text(page, R.id.tv_hangye) + "|" + text(page, R.id.tv_souke));
        // The course list refreshes to the new name after the edit.
        waitUntil("the list follows", () -> cell(list(souke), 0, R.id.tv_kecheng).equals("商务礼仪"));
        // Lets the page's pending reloads finish before the delete, so none is still waiting for
        // an answer once the course is gone; the final check that no "课程不存在" toast appeared relies
        // on this.
        waitUntil("the page's reloads answered", () -> !requestOnItsWay());

        // The delete button is visible because this course has no sessions; with sessions it is
        // GONE, as the last test checks.
        assertEquals(View.VISIBLE, page.findViewById(R.id.bar_right_button).getVisibility());
        click(page, R.id.bar_right_button);
        dialogClick(R.id.tv_sure);
        waitUntil("the course deleted", page::isFinishing);
        // The delete must remove the course row from the server's store, not only close the page.
        assertTrue(server.store.byId("course", cid) == null);
        waitUntil("no courses left", () -> souke.findViewById(R.id.tvNo).getVisibility() == View.VISIBLE);
        assertFalse(toasted("课程不存在"));
    }

    @Test
    public void sessionsCountedAndOpenedByState() {
        newTeacher();
        String cid = course("销售课", "");
        // One session in each state: draft, published and finished.
        session(cid, "0", "111", "北京北京市", "1");
        String published = session(cid, "1", "111", "北京北京市", "1");
        String finished = session(cid, "2", "311", "上海上海市", "2");
        // The published session gets two praise rows and the finished one gets one, 3 in all.
        for (String pid : new String[]{published, published, finished})
            server.store.insert("praise", row("pid", pid, "uid", server.store.newId()));
        View souke = mySouke();
        waitUntil("the course listed", () -> list(souke).getChildCount() == 1);
        // "3 3" is three sessions, counting every state including the draft, and three praise
        // rows.
        assertEquals("3 3", cell(list(souke), 0, R.id.tv_chishu) + " " + cell(list(souke), 0, R.id.tv_dianzan));
        EditCourseActivity page = openCourse(souke, 0);
        assertEquals(View.GONE, page.findViewById(R.id.bar_right_button).getVisibility());
        ListView sessions = (ListView) page.findViewById(R.id.listview);
        // The rows come back newest first, which is the reverse of the order the sessions were
        // inserted.
        assertEquals("已完成 已生成 草稿", cell(sessions, 0, R.id.tv_statue) + " " + cell(sessions, 1, R.id.tv_statue) + " " + cell(sessions, 2, R.id.tv_statue));
        assertEquals("内训", cell(sessions, 0, R.id.tv_xinsgshi));
        sessions.getChildAt(0).performClick();
        // Each state opens a different screen. Finished and published sessions pass their pid as
        // the "bean" extra, while a draft opens the draft editor.
        assertEquals(finished, next(MySoukeCourseActivity.class).getIntent().getStringExtra("bean"));
        sessions.getChildAt(1).performClick();
        assertEquals(published, next(CourseZxingActivity2.class).getIntent().getStringExtra("bean"));
        sessions.getChildAt(2).performClick();
        next(EditTrianActivity2.class);

        click(page, R.id.tv_name);
        EditNewCourseActivity edit = next(EditNewCourseActivity.class);
        // A course that has sessions locks its name, and only the description can change.
        assertFalse(edit.findViewById(R.id.edName).isEnabled());
        type(edit, R.id.edContent, "成交技巧");
        click(edit, R.id.tv_fabu);
        waitUntil("the description saved", () -> text(page, R.id.tv_content).equals("成交技巧"));
        assertEquals("销售课", text(page, R.id.tv_name));
    }
}
