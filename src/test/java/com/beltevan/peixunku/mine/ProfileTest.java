/*
 * Edits each profile row through its own editor, then checks that the rows, the server's record
 * and a fresh sign-in agree. Small helpers wrap the editor kinds: other and write type into a text
 * editor and save, pick sets the columns of the popup number picker and confirms, and check ticks
 * a list row. rows joins row texts with a bar after each, so a whole profile compares as one
 * string. The tests wait for lists cached in ACache after sign-in, and for each editor to finish
 * after saving.
 */
package com.beltevan.peixunku.mine;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.ACache;
import com.beltevan.peixunku.view.MainActivity;
import com.beltevan.peixunku.view.mine.AddBirthActivity;
import com.beltevan.peixunku.view.mine.AddCityActivity;
import com.beltevan.peixunku.view.mine.AddIndustryCateActivity;
import com.beltevan.peixunku.view.mine.AddIntroduceActivity;
import com.beltevan.peixunku.view.mine.AddSexActivity;
import com.beltevan.peixunku.view.mine.AddTesheActivity;
import com.beltevan.peixunku.view.mine.AddchengjiActivity;
import com.beltevan.peixunku.view.mine.AddotherActivity;
import com.beltevan.peixunku.view.mine.MyProCentetActivity;
import com.beltevan.peixunku.view.mine.PrivateSettingActivity;
import com.beltevan.peixunku.view.mine.SoukeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Editing one's profile: each row's editor saves on the server; the row shows it at once and on a new sign-in. */
public class ProfileTest extends MineTest {
    /**
     * Rows in the order of the expected string in textRowsSaveAndComeBackFromTheServer; adding or
     * moving one means changing that string to match.
     */
    private static final int[] TEXT_ROWS = {R.id.tv_name, R.id.tv_youxiang, R.id.tv_call, R.id.tv_danwei, R.id.tv_job, R.id.tv_sex,
            R.id.tv_birth, R.id.tv_city, R.id.tv_introduce, R.id.tv_teshe, R.id.tvPrivate};

    /**
     * Used for the AddotherActivity rows; the profile's rows are read only after the editor has
     * finished.
     */
    private static void other(MyProCentetActivity p, int row, String value) {
        click(p, row);
        AddotherActivity editor = next(AddotherActivity.class);
        type(editor, R.id.edContent, value);
        click(editor, R.id.bar_right_button2);
        waitFinished(editor);
    }

    /**
     * Like other, but for editors whose field is ed_input; screen names the class that next must
     * find.
     */
    private static void write(MyProCentetActivity p, int row, Class<? extends android.app.Activity> screen, String value) {
        click(p, row);
        android.app.Activity editor = next(screen);
        type(editor, R.id.ed_input, value);
        click(editor, R.id.bar_right_button2);
        waitFinished(editor);
    }

    /** Sets the shown picker's columns and confirms. */
    private static void pick(int... values) {
        // The picker is found by position: child 1 of the popup's root holds the NumberPicker
        // columns in order, and values[i] goes to column i, so a layout change breaks this lookup.
        View root = popup();
        ViewGroup columns = (ViewGroup) ((ViewGroup) root).getChildAt(1);
        for (int i = 0; i < values.length; i++) ((NumberPicker) columns.getChildAt(i)).setValue(values[i]);
        // Confirms by the button's text, found by a depth-first search from the popup's root.
        tap(find(root, "确定"));
    }

    /**
     * Builds row view number row from the adapter with no convertView and taps its checkbox; the
     * ListView itself gets no item click.
     */
    private static void check(ListView list, int row) {
        tap(list.getAdapter().getView(row, null, list).findViewById(R.id.checkbox));
    }

    /**
     * For ids a and b this gives "textA|textB|", with a bar after every row including the last.
     */
    private static String rows(MyProCentetActivity p, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) sb.append(text(p, id)).append('|');
        return sb.toString();
    }

    @Test
    public void textRowsSaveAndComeBackFromTheServer() {
        String phone = newUser();
        MyProCentetActivity p = profile(signIn(phone, "123456"));
        other(p, R.id.ly_name, "周讲师");
        other(p, R.id.ly_youxiang, "zhou@example.com");
        other(p, R.id.ly_call, "021-66668888");
        other(p, R.id.ly_danwei, "某某培训公司");
        other(p, R.id.ly_zhiwu, "培训经理");
        click(p, R.id.ly_sex);
        AddSexActivity sex = next(AddSexActivity.class);
        click(sex, R.id.radiogirl);
        click(sex, R.id.bar_right_button2);
        waitFinished(sex);
        click(p, R.id.ly_birth);
        AddBirthActivity birth = next(AddBirthActivity.class);
        click(birth, R.id.lyAdd);
        // 1985, 6, 15 shows as 1985-06-15 in the expected rows, so the second column is the month
        // itself, not zero-based.
        pick(1985, 6, 15);
        click(birth, R.id.bar_right_button2);
        waitFinished(birth);
        // The cached regions are removed before the city editor opens, and the test waits until
        // the province row has text before picking.
        ACache.get(p).remove("Region");
        click(p, R.id.ly_city);
        AddCityActivity city = next(AddCityActivity.class);
        waitUntil("the regions", () -> !text(city, R.id.tv_pro).isEmpty());
        click(city, R.id.ly_pro);
        // Province index 2 and city index 1 give 广东深圳市 in the expected rows.
        pick(2);
        click(city, R.id.ly_city);
        pick(1);
        click(city, R.id.bar_right_button2);
        waitFinished(city);
        write(p, R.id.ly_introduce, AddIntroduceActivity.class, "十年企业培训经验");
        write(p, R.id.ly_teshe, AddTesheActivity.class, "案例教学，学以致用");
        click(p, R.id.tvPrivate);
        PrivateSettingActivity privacy = next(PrivateSettingActivity.class);
        // Ticking checkPri and leaving by the back button is what makes the privacy row read 不公开.
        click(privacy, R.id.checkPri);
        click(privacy, R.id.bar_left_button);
        waitFinished(privacy);
        String shown = "周讲师|zhou@example.com|021-66668888|某某培训公司|培训经理|女|1985-06-15|广东深圳市|十年企业培训经验|案例教学，学以致用|不公开|";
        assertEquals(shown, rows(p, TEXT_ROWS));
        // The same string must come back after a new sign-in.
        MyProCentetActivity again = profile(signIn(phone, "123456"));
        assertEquals(shown, rows(again, TEXT_ROWS));
        // Saving the birth editor without a pick must leave the stored birthday as it was.
        click(again, R.id.ly_birth);
        AddBirthActivity unpicked = next(AddBirthActivity.class);
        click(unpicked, R.id.bar_right_button2);
        waitFinished(unpicked);
        assertEquals(shown, rows(profile(signIn(phone, "123456")), TEXT_ROWS));
    }

    @Test
    public void listRowsSaveAndComeBackFromTheServer() {
        String phone = newUser();
        MainActivity main = signIn(phone, "123456");
        ACache cache = ACache.get(main);
        // The industry and field editors below are opened only once both cached lists are present.
        waitUntil("the cached lists", () -> cache.getAsString("IndustryCate") != null && cache.getAsString("CourseFieldList2") != null);
        MyProCentetActivity p = profile(main);
        click(p, R.id.ly_hangye);
        AddIndustryCateActivity industries = next(AddIndustryCateActivity.class);
        ListView groups = (ListView) industries.findViewById(R.id.listview_tilte);
        ListView items = (ListView) industries.findViewById(R.id.listview_content);
        // Item 0 of the first group, then item 1 after selecting group 1, gives 软件开发、证券 on the row
        // right after saving.
        check(items, 0);
        groups.performItemClick(null, 1, 1);
        check(items, 1);
        click(industries, R.id.bar_right_button2);
        waitFinished(industries);
        assertEquals("软件开发、证券", text(p, R.id.tv_hangye));

        click(p, R.id.ly_souke);
        SoukeActivity fields = next(SoukeActivity.class);
        check((ListView) fields.findViewById(R.id.listview), 2);
        click(fields, R.id.radioFemale);
        check((ListView) fields.findViewById(R.id.listview_content), 1);
        click(fields, R.id.bar_right_button2);
        waitFinished(fields);
        assertEquals("移动开发,市场营销", text(p, R.id.tv_souke));

        click(p, R.id.ly_rongyao);
        AddchengjiActivity honours = next(AddchengjiActivity.class);
        for (String honour : new String[]{"年度优秀讲师", "十佳培训师"}) {
            // Each honour goes through the add dialog: its text field is the first child of
            // tools_alert_view, confirmed with tools_alert_pos.
            click(honours, R.id.btn_add);
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) ((ViewGroup) d.findViewById(R.id.tools_alert_view)).getChildAt(0)).setText(honour);
            tap(d.findViewById(R.id.tools_alert_pos));
        }
        click(honours, R.id.bar_right_button2);
        waitFinished(honours);
        assertEquals("年度优秀讲师,十佳培训师", honours(p));

        MyProCentetActivity again = profile(signIn(phone, "123456"));
        // After a new sign-in the industries come back joined with a comma, not with the 、 shown
        // right after saving.
        assertEquals("软件开发,证券|移动开发,市场营销|", rows(again, R.id.tv_hangye, R.id.tv_souke));
        assertEquals("年度优秀讲师,十佳培训师", honours(again));
    }

    /**
     * Joins the honour list's adapter items with commas; an empty list gives "".
     */
    private static String honours(MyProCentetActivity p) {
        ListView list = (ListView) p.findViewById(R.id.add_ListView);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) sb.append(i > 0 ? "," : "").append(list.getAdapter().getItem(i));
        return sb.toString();
    }

    @Test
    public void editorsRefuseBadInput() {
        String phone = newUser();
        MainActivity main = signIn(phone, "123456");
        ACache cache = ACache.get(main);
        waitUntil("the cached industries", () -> cache.getAsString("IndustryCate") != null);
        MyProCentetActivity p = profile(main);
        click(p, R.id.ly_name);
        AddotherActivity name = next(AddotherActivity.class);
        // An empty name and an email without @ are each refused with a toast, and neither editor
        // may finish.
        click(name, R.id.bar_right_button2);
        assertEquals("请输入相关内容", lastToast());
        click(p, R.id.ly_youxiang);
        AddotherActivity email = next(AddotherActivity.class);
        type(email, R.id.edContent, "zhou.example.com");
        click(email, R.id.bar_right_button2);
        assertEquals("请输入正确的邮箱格式", lastToast());
        assertFalse(name.isFinishing() || email.isFinishing());

        click(p, R.id.ly_birth);
        AddBirthActivity birth = next(AddBirthActivity.class);
        click(birth, R.id.lyAdd);
        // A birthday next year is refused with an alert, and the birth row stays empty.
        pick(Calendar.getInstance().get(Calendar.YEAR) + 1, 1, 1);
        assertEquals("生日不能晚于今天", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tools_alert_msg));
        assertEquals("", text(birth, R.id.tvBirth));

        click(p, R.id.ly_hangye);
        AddIndustryCateActivity industries = next(AddIndustryCateActivity.class);
        click(industries, R.id.bar_right_button2);
        assertEquals("请选择行业类别", lastToast());
        // The expected "|" means nickname and email both still read as empty strings after the
        // refused edits.
        assertEquals("|", Store.str(stored(phone), "nickname") + "|" + Store.str(stored(phone), "email"));
    }
}
