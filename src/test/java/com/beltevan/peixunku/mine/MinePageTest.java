/*
 * Checks the main window's mine tab for a fresh user: the name and phone rows both show the phone,
 * every entry opens its own screen, a name saved in the profile's editor appears on the tab, and
 * the unread mark follows the UNREDE_MSG cache key. The tab is left and reselected after each
 * cache change before the mark is checked.
 */
package com.beltevan.peixunku.mine;

import android.app.Activity;
import android.view.View;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.ACache;
import com.beltevan.peixunku.view.MainActivity;
import com.beltevan.peixunku.view.message.MessageCenterActivity;
import com.beltevan.peixunku.view.mine.AddotherActivity;
import com.beltevan.peixunku.view.mine.MyProCentetActivity;
import com.beltevan.peixunku.view.mine.VerifyActivity;
import com.beltevan.peixunku.view.my_attention.MyAttentionActivity;
import com.beltevan.peixunku.view.my_group.MyGroupActivity;
import com.beltevan.peixunku.view.myfriend.MyFriendActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The mine page, the main window's first tab. */
public class MinePageTest extends MineTest {
    @Test
    @SuppressWarnings("unchecked")
    public void showsTheUserOpensEachEntryAndShowsANewName() {
        String phone = newUser();
        MainActivity main = signIn(phone, "123456");
        assertEquals(phone, text(main, R.id.tv_name));
        assertEquals(phone, text(main, R.id.tv_phone));
        // entries and screens are parallel arrays, so entry i must open screens[i]; both the user
        // and profile entries lead to the profile screen. The cast in the loop is unchecked
        // because the array holds Class<?>.
        int[] entries = {R.id.mine_user, R.id.mine_profile, R.id.mine_message, R.id.mine_friend, R.id.mine_attention, R.id.mine_group,
                R.id.mine_verify};
        Class<?>[] screens = {MyProCentetActivity.class, MyProCentetActivity.class, MessageCenterActivity.class, MyFriendActivity.class,
                MyAttentionActivity.class, MyGroupActivity.class, VerifyActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            next((Class<Activity>) screens[i]);
        }
        // The rename happens in the profile's editor, but the assertion reads the main window, so
        // the mine tab must pick up the new name after the editor finishes.
        MyProCentetActivity profile = profile(main);
        click(profile, R.id.ly_name);
        AddotherActivity editor = next(AddotherActivity.class);
        type(editor, R.id.edContent, "周讲师");
        click(editor, R.id.bar_right_button2);
        waitFinished(editor);
        assertEquals("周讲师", text(main, R.id.tv_name));
    }

    @Test
    public void unreadMarkFollowsTheCache() {
        MainActivity main = signIn(newUser(), "123456");
        View mark = main.findViewById(R.id.mine_unread);
        assertEquals(View.GONE, mark.getVisibility());
        ACache.get(main).put("UNREDE_MSG", "OK");
        // The key is set first, then another tab is chosen and the mine tab reselected; only after
        // that switch is the mark expected to change, and the same holds for the removal below.
        click(main, R.id.radio1);
        click(main, R.id.radio0);
        assertEquals(View.VISIBLE, mark.getVisibility());
        ACache.get(main).remove("UNREDE_MSG");
        click(main, R.id.radio2);
        click(main, R.id.radio0);
        assertEquals(View.GONE, mark.getVisibility());
    }
}
