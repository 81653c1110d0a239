/*
 * Tests chat between two users through the app's chat service and a Peer that acts as the friend
 * on the chat server. Each test makes fresh users and a friendship, lets the peer send before
 * sign-in, signs in with signInWithChat, which also builds the WebSocketService, and waits until
 * every pending message was delivered. The tests cover the message center and talk screen, text
 * and picture sends read back at the peer, paging of history, refusal after unfriending, and a
 * second sign-in that signs the first out. stopChat closes every peer and destroys the service
 * after each test.
 */
package com.beltevan.peixunku.social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.LoginActivity;
import com.beltevan.peixunku.view.MainActivity;
import com.beltevan.peixunku.view.chat.TalkActivity;
import com.beltevan.peixunku.view.chat.WebSocketService;
import com.beltevan.peixunku.view.message.MessageCenterActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import photoview.photoselector.model.PhotoModel;
import photoview.photoselector.ui.PhotoSelectorActivity;
import server.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatTest extends SocialTest {
    /**
     * Set by signInWithChat and destroyed in stopChat; stays null if the test never signs in with
     * chat.
     */
    private ServiceController<WebSocketService> service;
    /**
     * Every Peer made by peer is kept here, so stopChat closes it even when an assertion failed.
     */
    private final List<Peer> peers = new ArrayList<>();

    @After
    public void stopChat() {
        for (Peer p : peers) p.close();
        if (service != null) service.destroy();
    }

    private Peer peer(JsonObject user) throws Exception {
        Peer p = new Peer(user);
        peers.add(p);
        return p;
    }

    /** Signs in; the main window starts the chat service, run here (Robolectric only records startService). */
    private MainActivity signInWithChat(JsonObject me) {
        MainActivity main = signIn(s(me, "phone"), "123456");
        // This assertion both checks and consumes the main window's startService request before
        // the service is built and created.
        assertEquals(WebSocketService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        service = Robolectric.buildService(WebSocketService.class).create();
        return main;
    }

    /** Waits until the chat server has pushed every message to the user (so the app holds them). */
    private static void delivered(JsonObject to) {
        // A trend row addressed to the user with delivered "0" is still pending; the wait ends
        // when none remain.
        waitFor("delivered", () -> server.store.where("trend", t -> Store.is(t, "to_uid", s(to, "uid")) && Store.is(t, "delivered", "0")).isEmpty());
    }

    private static JsonObject content(JsonObject frame) {
        // The content object of the first data element of a pushed frame, such as the img path of
        // a sent picture.
        return frame.getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("content");
    }

    @Test
    public void friendsSendEachOtherTextAndImages() throws Exception {
        JsonObject me = newUser("蒋一", "一号公司", "经理", "111"), friend = newUser("沈二", "二号公司", "职员", "311");
        befriend(me, friend);
        Peer other = peer(friend);
        other.say(me, "1", "你好");
        MainActivity main = signInWithChat(me);
        delivered(me);
        // a chat that is not open is listed in the message center
        click(main, R.id.mine_message);
        MessageCenterActivity center = next(MessageCenterActivity.class);
        ListView groups = (ListView) center.findViewById(R.id.listView);
        waitUntil("the unread chat", () -> groups.getAdapter().getCount() == 1);
        // The row must read unread count 1, the friend's name, anything, then the last message.
        assertTrue(rows(groups).get(0), rows(groups).get(0).matches("1\\|沈二\\|.*\\|你好"));
        tap(groups, 0);
        TalkActivity talk = opened(TalkActivity.class);
        assertEquals(Arrays.asList("你好"), chat(talk));

        click(talk, R.id.bar_right_button2);
        assertEquals("请输入内容", toast());
        type(talk, R.id.et_speak, "你好呀");
        click(talk, R.id.bar_right_button2);
        // The next frame with code 10003 that the peer receives must carry the typed text and this
        // user's uid as sender.
        JsonObject got = other.next("10003").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("你好呀", got.getAsJsonObject("content").get("text").getAsString());
        assertEquals(s(me, "uid"), got.get("from_uid").getAsString());
        other.say(me, "1", "在吗");
        // The peer's message appears in the open chat without reopening, making three lines.
        waitFor("shown at once", () -> chat(talk).size() == 3);
        assertEquals(Arrays.asList("你好", "我: 你好呀", "在吗"), chat(talk));

        // an image from the album, then one from the camera: each uploaded, then sent as its server path
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File album = new File(pictures, "cup.jpg");
        // The album file holds bytes 1, 2, 3 so the upload can be matched byte for byte.
        Files.write(album.toPath(), new byte[]{1, 2, 3});
        click(talk, R.id.toggleButton_photo);
        click(talk, R.id.bt_add_album);
        ShadowActivity.IntentForResult pick = startedForResult(talk);
        assertEquals(PhotoSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The album's answer is handed back as the photos extra of a RESULT_OK, without running
        // the selector's own screen.
        shadowOf(talk).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("photos", new ArrayList<>(Collections.singletonList(new PhotoModel(album.getPath())))));
        String path = content(other.next("10003")).get("img").getAsString();
        assertArrayEquals(new byte[]{1, 2, 3}, server.store.upload(path));
        MediaScanner.install();
        click(talk, R.id.bt_add_camera);
        ShadowActivity.IntentForResult camera = startedForResult(talk);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera's picture is written to the EXTRA_OUTPUT path the chat asked for, then
        // RESULT_OK is returned with no data.
        Files.write(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), new byte[]{4, 5});
        shadowOf(talk).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertArrayEquals(new byte[]{4, 5}, server.store.upload(content(other.next("10003")).get("img").getAsString()));
        // The peer sends the album's server path back with "2"; it must show as [图片] plus that
        // path.
        other.say(me, "2", path);
        waitFor("the image", () -> chat(talk).size() == 6);
        // Own pictures show by local path, the camera one as temp.jpg under external storage; the
        // received one shows by its server path.
        assertEquals(Arrays.asList("我: [图片]file://" + album.getPath(), "我: [图片]file://" + Environment.getExternalStorageDirectory() + "/temp.jpg",
                "[图片]" + path), chat(talk).subList(3, 6));

        // opened again, the conversation comes back from the phone's database
        click(talk, R.id.bar_left_button);
        // The row is tapped only once the list has one row and loading() is false again.
        waitUntil("the chat listed again", () -> groups.getAdapter().getCount() == 1 && !loading());
        tap(groups, 0);
        List<String> again = chat(opened(TalkActivity.class));
        // All six lines come back from the phone's database; four of them are checked by text.
        assertEquals(6, again.size());
        assertTrue(again.containsAll(Arrays.asList("你好", "我: 你好呀", "在吗", "[图片]" + path)));
    }

    /** The screen the chat started for a result, taken off the app's list of started screens too. */
    private static ShadowActivity.IntentForResult startedForResult(TalkActivity talk) {
        // Also drains the application's started screens, so this request is not seen there later.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return shadowOf(talk).getNextStartedActivityForResult();
    }

    @Test
    public void historyIsPulledPageByPage() throws Exception {
        JsonObject me = newUser("韦三", "三号公司", "经理", "111"), friend = newUser("昌四", "四号公司", "职员", "311");
        befriend(me, friend);
        Peer other = peer(friend);
        // Twelve messages are sent, so the first open shows 10 and one pull must bring the count
        // to 12.
        for (int i = 1; i <= 12; i++) other.say(me, "1", "第" + i + "条");
        MainActivity main = signInWithChat(me);
        delivered(me);
        click(main, R.id.mine_message);
        ListView groups = (ListView) next(MessageCenterActivity.class).findViewById(R.id.listView);
        waitUntil("the unread chat", () -> groups.getAdapter().getCount() == 1);
        tap(groups, 0);
        TalkActivity talk = opened(TalkActivity.class);
        assertEquals(10, chat(talk).size());
        // One drag on the pull-to-refresh list must load the two older messages.
        drag(talk.findViewById(R.id.pullToRefreshListView), 100, 20, 0, 500);
        assertEquals(12, chat(talk).size());
    }

    @Test
    public void aMessageToOneNoLongerAFriendIsRefused() throws Exception {
        JsonObject me = newUser("马五", "五号公司", "经理", "111"), friend = newUser("苗六", "六号公司", "职员", "311");
        befriend(me, friend);
        // session puts the teacher, me and the friend in one course, so the classmates list on
        // radio3's fragment 1 has two rows.
        session("插花课", newUser("凤老师", "七号公司", "讲师", "111"), me, friend);
        peer(friend).say(me, "1", "下课了");
        MainActivity main = signInWithChat(me);
        delivered(me);
        click(main, R.id.radio3);
        ListView mates = (ListView) main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.listview);
        waitUntil("the classmates", () -> mates.getAdapter().getCount() == 2);
        row(mates, 1).performClick();
        TalkActivity talk = next(TalkActivity.class);
        // The friend removes me after the talk opened, so the next send is refused: the talk
        // screen closes with a toast and the classmate row stops ending in 好友.
        api(friend, "UserFriend/deleteFriend", "f_uid", s(me, "uid"));
        type(talk, R.id.et_speak, "还在吗");
        click(talk, R.id.bar_right_button2);
        waitFor("refused", talk::isFinishing);
        assertEquals("发送失败，对方为非好友", toast());
        waitUntil("the list reloaded", () -> !rows(mates).get(1).endsWith("好友"));
    }

    @Test
    public void aSecondSignInSignsTheFirstOut() throws Exception {
        JsonObject me = newUser("花七", "七号公司", "经理", "111"), friend = newUser("方八", "八号公司", "职员", "311");
        befriend(me, friend);
        peer(friend).say(me, "1", "早");
        MainActivity main = signInWithChat(me);
        delivered(me);
        // A second Peer for the same user acts as another device; the running app must finish,
        // show the toast, go to login and stop its service.
        peer(me);
        waitFor("signed out", main::isFinishing);
        assertEquals("您的账号在其他设备上进行登录", toast());
        next(LoginActivity.class);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
