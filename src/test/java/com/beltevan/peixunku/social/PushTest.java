/*
 * Checks how the app handles push broadcasts without a real push service. push sets the service's
 * action on an intent, finds the receivers the manifest declares for it, calls their onReceive
 * directly, and then runs the main looper so any work they posted gets done. A broadcast with
 * action 10002 binds the client id to the signed-in user. A broadcast with action 10001 carries a
 * JSON payload whose title becomes the notification text. The test checks the notification, the
 * unread mark it leaves on the main screen, and that while the message center is open a push
 * reloads the center and posts no notification.
 */
package com.beltevan.peixunku.social;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.MainActivity;
import com.beltevan.peixunku.view.message.MessageCenterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends SocialTest {

    /**
     * A broadcast as the push service sends it, handed to the receivers the manifest declares for it (Robolectric
     * resolves them but delivers broadcasts to registered receivers only).
     */
    private static void push(Intent intent) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        intent.setAction("com.igexin.sdk.action.com.beltevan.peixunku");
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        // Exactly one receiver must match, so a missing or duplicated manifest entry fails here
        // rather than silently skipping delivery.
        assertEquals(1, receivers.size());
        for (ResolveInfo r : receivers)
            ((BroadcastReceiver) Class.forName(r.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void message(String title) throws Exception {
        // The payload goes as UTF-8 bytes, and its title is what the test later expects as the
        // notification's EXTRA_TEXT.
        push(new Intent().putExtra("action", 10001).putExtra("taskid", "t1").putExtra("messageid", "m1")
                .putExtra("payload", ("{\"type\":\"1\",\"title\":\"" + title + "\"}").getBytes(StandardCharsets.UTF_8)));
    }

    private static List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    @Test
    public void clientIdIsBoundAndMessagesMarkNotifyAndRefresh() throws Exception {
        JsonObject me = newUser("卫一", "一号公司", "经理", "111");
        signIn(s(me, "phone"), "123456");
        // The client id is built from the uid so the store check below can tell that it was bound
        // to this user.
        push(new Intent().putExtra("action", 10002).putExtra("clientid", "cid-" + s(me, "uid")));
        waitUntil("the push id bound", () -> Store.is(server.store.byId("user", s(me, "uid")), "push_id", "cid-" + s(me, "uid")));

        // The friend request is made on the server, and the push is sent by hand, because push
        // delivers only the intents the test builds.
        api(newUser("褚二", "二号公司", "职员", "311"), "UserFriend/addFriend", "f_uid", s(me, "uid"));
        message("褚二 申请成为你的好友");
        assertEquals(1, notifications().size());
        Notification n = notifications().get(0);
        assertEquals("褚二 申请成为你的好友", n.extras.getString(Notification.EXTRA_TEXT));
        // Sending the content intent stands in for tapping the notification; the test expects it
        // to start MainActivity with the unread mark showing.
        n.contentIntent.send();
        MainActivity main = next(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_unread).getVisibility());

        click(main, R.id.mine_message);
        ListView groups = (ListView) next(MessageCenterActivity.class).findViewById(R.id.listView);
        waitUntil("the request", () -> groups.getAdapter().getCount() == 1);
        // while the message center is open, a push reloads it and leaves no mark and no notification
        api(newUser("卫三", "三号公司", "职员", "311"), "UserFriend/addFriend", "f_uid", s(me, "uid"));
        message("卫三 申请成为你的好友");
        // rows puts the badge text before the name in this row, so "2|" at the start shows the
        // reload now counts both requests.
        waitUntil("reloaded", () -> rows(groups).get(0).startsWith("2|"));
        assertTrue(notifications().isEmpty());
        // A freshly opened main screen shows no mark, so the push that came in while the center
        // was open was counted as seen.
        assertEquals(View.GONE, open(MainActivity.class).findViewById(R.id.mine_unread).getVisibility());
    }
}
