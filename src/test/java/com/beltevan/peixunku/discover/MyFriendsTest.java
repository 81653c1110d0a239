/*
 * Checks the my-friends screen's title, and that its two entries open adding a friend and friend
 * news.
 */
package com.beltevan.peixunku.discover;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.MainActivity;
import com.beltevan.peixunku.view.mine.MyProFragment;
import com.beltevan.peixunku.view.myfriend.AddFriendActivity;
import com.beltevan.peixunku.view.myfriend.FriendDynamicsActivity;
import com.beltevan.peixunku.view.myfriend.MyFriendActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyFriendsTest extends DiscoverBase {
    @Test
    public void myFriendsOpenAddingAFriendAndFriendNews() {
        MainActivity main = signIn(s(user(), "phone"), "123456");
        page(main.getSupportFragmentManager(), MyProFragment.class).findViewById(R.id.mine_friend).performClick();
        MyFriendActivity friends = next(MyFriendActivity.class);
        assertEquals("我的好友", text(friends.getWindow().getDecorView(), R.id.bar_title));
        click(friends, R.id.bar_right_button2);
        assertEquals("添加好友", text(next(AddFriendActivity.class).getWindow().getDecorView(), R.id.bar_title));
        // The click goes to the friends screen, which stays open under the add screen.
        click(friends, R.id.tvfind);
        next(FriendDynamicsActivity.class);
    }
}
