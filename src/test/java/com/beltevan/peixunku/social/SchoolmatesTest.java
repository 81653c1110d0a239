/*
 * Tests the fourth tab, the classmate list: users and shared sessions are seeded in the store, the
 * tab is opened, and the rows are compared as joined texts. openTab sets the shared fields tab and
 * list, and filter needs them: it clicks one of four picker buttons, picks an option, and waits
 * for the expected row count. The filters combine, and choosing 全部 clears one. The test also
 * covers pull to refresh, which rows open a screen, and the toast shown when no classmate matches.
 */
package com.beltevan.peixunku.social;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.MainActivity;
import com.beltevan.peixunku.view.chat.GayBean;
import com.beltevan.peixunku.view.chat.TalkActivity;
import com.beltevan.peixunku.view.find.AttentionGaydetailActivity;
import com.beltevan.peixunku.view.myfriend.AddFriendActivity;
import com.beltevan.peixunku.view.studentrecord.StudentrecordFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SchoolmatesTest extends SocialTest {
    private View tab;
    private ListView list;

    /** Signs in and opens the fourth tab, 同学录; answers once the classmates are listed with all pickers filled. */
    private List<String> openTab(JsonObject me, int rows) {
        MainActivity main = signIn(s(me, "phone"), "123456");
        click(main, R.id.radio3);
        // The fragment is read by its index, so this depends on the order in which the main screen
        // adds its fragments.
        StudentrecordFragment f = (StudentrecordFragment) main.getSupportFragmentManager().getFragments().get(1);
        tab = f.getView();
        list = (ListView) tab.findViewById(R.id.listview);
        // Waiting for no loading dialog as well as the count makes sure the picker options have
        // loaded before filter uses them.
        waitUntil("the classmates and pickers", () -> list.getAdapter().getCount() == rows && !loading());
        return rows(list);
    }

    private List<String> filter(int radio, String option, int rows) {
        tab.findViewById(radio).performClick();
        pick(option);
        waitUntil(option + " applied", () -> list.getAdapter().getCount() == rows && !loading());
        return rows(list);
    }

    @Test
    public void classmatesAreFilteredRefreshedAndOpened() {
        JsonObject me = newUser("赵一", "一号公司", "经理", "111"), friend = newUser("钱二", "二号公司", "工程师", "311"),
                other = newUser("孙三", "三号公司", "工程师", "441"), teacher = newUser("李老师", "一号公司", "讲师", "111");
        befriend(me, friend);
        session("沟通课一班", teacher, me, friend);
        String second = session("沟通课二班", teacher, me, other);
        // Classmates from both sessions are merged, the signed-in user is left out, the teacher is
        // listed with company only, and a friend's row adds 好友.
        assertEquals(Arrays.asList("李老师|一号公司", "钱二|二号公司|好友", "孙三|三号公司"), openTab(me, 3));

        assertEquals(Arrays.asList("孙三|三号公司"), filter(R.id.radio1, "三号公司", 1));
        // The class and company filters now apply together, and tvSelect joins their names with 、.
        assertEquals(Arrays.asList("孙三|三号公司"), filter(R.id.radio0, "沟通课二班", 1));
        assertEquals("沟通课二班、三号公司", ((TextView) tab.findViewById(R.id.tvSelect)).getText().toString());
        // Resetting only the company leaves the class filter on, so the teacher and 孙三 remain.
        assertEquals(Arrays.asList("李老师|一号公司", "孙三|三号公司"), filter(R.id.radio1, "全部", 2));
        filter(R.id.radio0, "全部", 3);
        assertEquals(Arrays.asList("钱二|二号公司|好友", "孙三|三号公司"), filter(R.id.radio2, "工程师", 2));
        assertEquals(Arrays.asList("钱二|二号公司|好友"), filter(R.id.radio3, "上海市", 1));
        filter(R.id.radio2, "全部", 1);
        filter(R.id.radio3, "全部", 3);
        // With every filter at 全部, tvSelect reads " 无", leading space included.
        assertEquals(" 无", ((TextView) tab.findViewById(R.id.tvSelect)).getText().toString());

        // a new classmate shows after a pull
        join(second, newUser("周四", "四号公司", "会计", "331"));
        // A 500 px downward drag starting near the top triggers the refresh.
        drag(tab.findViewById(R.id.pullToRefreshScrollView), 100, 20, 0, 500);
        waitUntil("the new classmate", () -> list.getAdapter().getCount() == 4);
        assertEquals("周四|四号公司", rows(list).get(3));

        row(list, 0).findViewById(R.id.img_head).performClick();
        assertEquals(s(teacher, "uid"), next(AttentionGaydetailActivity.class).getIntent().getStringExtra("bean"));
        // Row 2 is 孙三, who is not a friend, so no screen starts; the friend in row 1 opens a chat
        // whose GayBean carries the friend's uid.
        row(list, 2).performClick();
        assertNull("a classmate who is no friend opens no chat", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        row(list, 1).performClick();
        Intent chat = next(TalkActivity.class).getIntent();
        assertEquals(s(friend, "uid"), ((GayBean) chat.getSerializableExtra("bean")).getUid());
        tab.findViewById(R.id.bar_right_ivbutton2).performClick();
        next(AddFriendActivity.class);
    }

    @Test
    public void filtersThatMatchNobodyEmptyTheList() {
        JsonObject me = newUser("吴五", "五号公司", "主管", "111"), mate = newUser("郑六", "六号公司", "工程师", "442");
        session("营销课", newUser("冯老师", "七号公司", "讲师", "111"), me, mate);
        openTab(me, 2);
        filter(R.id.radio1, "六号公司", 1);
        // The company filter leaves only 郑六, and adding the job 讲师 leaves nobody, so the list
        // empties and a toast explains why.
        assertEquals(0, filter(R.id.radio2, "讲师", 0).size());
        assertEquals("没有符合条件的同学", toast());
    }
}
