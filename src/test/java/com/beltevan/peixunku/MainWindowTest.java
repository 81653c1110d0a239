/*
 * Signs in with a fixed phone number and checks the main window. Each tab's list is found by
 * walking the view tree for a shown AdapterView with a given adapter class and joining its row
 * texts. Start-up work is checked through ACache and Robolectric's alarm shadow, and BACK is sent
 * straight to onKeyDown with the looper idled afterwards.
 */
package com.beltevan.peixunku;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.beltevan.peixunku.tools.ACache;
import com.beltevan.peixunku.view.MainActivity;
import com.beltevan.peixunku.view.adapter.MyXuexiAdpter;
import com.beltevan.peixunku.view.adapter.SearchAdpter;
import com.beltevan.peixunku.view.adapter.StudentRecordAdpter;
import com.beltevan.peixunku.view.chat.WebSocketService;
import com.beltevan.peixunku.view.myfriend.MyFriendActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main window: its four tabs show the server's content; start-up caches and polling; BACK and exit. */
public class MainWindowTest extends AppTest {
    /** The texts of every row of the shown list whose adapter is of the given class, "" when there is none. */
    private static String rows(View v, Class<?> adapterClass) {
        StringBuilder sb = new StringBuilder();
        // isShown() skips lists on hidden tabs, so only the selected tab's rows count.
        if (v instanceof AdapterView && v.isShown()) {
            Adapter a = ((AdapterView<?>) v).getAdapter();
            // A ListView with headers or footers wraps the app's adapter; unwrapping it lets the
            // class check see the app's adapter.
            if (a instanceof HeaderViewListAdapter) a = ((HeaderViewListAdapter) a).getWrappedAdapter();
            if (adapterClass.isInstance(a)) {
                // getView with a null convertView inflates each row anew, so rows that are not on
                // screen are read too.
                for (int i = 0; i < a.getCount(); i++) sb.append(texts(a.getView(i, null, (ViewGroup) v))).append('\n');
            }
        } else if (v instanceof ViewGroup) {
            // Recurses into the children; a leaf that is not a list adds "".
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(rows(((ViewGroup) v).getChildAt(i), adapterClass));
        }
        return sb.toString();
    }

    private static String texts(View v) {
        // Each TextView adds its text and a space, so a row reads as its texts joined in layout
        // order.
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    private static void back(MainActivity main) {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachTabShowsItsContentFromTheServer() {
        MainActivity main = signIn("13800000002", "123456");
        View root = main.getWindow().getDecorView();
        assertEquals("李同学", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        click(main, R.id.radio1);
        // Waits instead of asserting, because the list fills from a background request.
        waitUntil("my classes", () -> rows(root, MyXuexiAdpter.class).contains("高效沟通与团队管理"));
        click(main, R.id.radio2);
        click(main, R.id.btn_login);
        waitUntil("the teachers", () -> rows(root, SearchAdpter.class).contains("张老师"));
        click(main, R.id.radio3);
        waitUntil("the schoolmates", () -> rows(root, StudentRecordAdpter.class).contains("王同学"));
    }

    @Test
    public void startCachesTheListsAndStartsPolling() {
        MainActivity main = signIn("13800000002", "123456");
        ACache cache = ACache.get(main);
        // Waits for all four keys instead of only one.
        waitUntil("the cached lists", () -> cache.getAsString("IndustryCate") != null && cache.getAsString("CourseFieldList1") != null
                && cache.getAsString("CourseFieldList2") != null && cache.getAsString("Region") != null);
        assertTrue(cache.getAsString("Region").contains("北京"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // The repeating alarm fires every 5000 ms, and its PendingIntent targets WebSocketService.
        assertEquals(5000, alarm.interval);
        assertEquals(WebSocketService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void backReturnsToTheFirstTabThenTheExitPromptClosesTheApp() {
        MainActivity main = signIn("13800000002", "123456");
        click(main, R.id.mine_friend);
        // The friend screen stays open above main; the exit confirmation must finish it too.
        MyFriendActivity friends = next(MyFriendActivity.class);
        click(main, R.id.radio3);
        back(main);
        // The first BACK from the third tab returns to the first tab, where tv_name is shown,
        // instead of prompting.
        assertTrue(main.findViewById(R.id.tv_name).isShown());
        back(main);
        SignInTest.prompt(main, main.getString(R.string.tools_exit_app)).findViewById(R.id.tv_sure).performClick();
        assertTrue(main.isFinishing());
        assertTrue(friends.isFinishing());
    }
}
