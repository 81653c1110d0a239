/*
 * Shows a one-to-one chat with the contact passed in the launching intent, keeping messages in a
 * local xUtils database and reading them back ten at a time. On creation it merges any server
 * message batch passed under the message extra into that database, skipping entries already
 * stored, then shows the newest page; each pull-down shows the next older page. Outgoing text and
 * images are saved locally and shown at once, then handed to EventBus under EVENT_BUS_SEND_CHAT;
 * images are handed over only after the upload returns a server path. EventBus subscribers receive
 * incoming messages for this contact, clear notifications, or close the screen.
 */
package com.beltevan.peixunku.view.chat;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.FileUtils;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.Bean.TrendsindexBean;
import com.beltevan.peixunku.view.TalkBaseActivity;
import com.beltevan.peixunku.view.adapter.TalkAdpter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import photoview.photoselector.model.PhotoModel;
import photoview.photoselector.ui.PhotoSelectorActivity;

public class TalkActivity extends TalkBaseActivity {

    /**
     * Intent extra keys: bean holds the contact object read in intial, and message holds an
     * optional TrendsindexBean.DataEntity batch read in fingDb.
     */
    public static final String bean = "bean";
    public static final String message = "message";
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    TextView barRightButton;
    @Bind(R.id.bar_right_ivbutton2)
    ImageButton barRightIvbutton2;
    @Bind(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;
    /**
     * The ListView inside pullToRefreshListView, fetched in intial; used to scroll to the last
     * row.
     */
    private ListView listView;
    @Bind(R.id.et_speak)
    EditText etSpeak;
    @Bind(R.id.layout_speak)
    LinearLayout layoutSpeak;
    @Bind(R.id.bt_send)
    Button btSend;
    @Bind(R.id.bar_right_button2)
    TextView barRightButton2;
    TalkAdpter talkAdpter;
    @Bind(R.id.bt_add_album)
    Button btAddAlbum;
    @Bind(R.id.bt_add_camera)
    Button btAddCamera;
    @Bind(R.id.layout_add_img)
    LinearLayout layoutAddImg;
    @Bind(R.id.layout_buttom)
    LinearLayout layoutButtom;
    @Bind(R.id.toggleButton_photo)
    ToggleButton toggleButtonPhoto;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult;
     * ACTION_SAVE_PHOTO is also the what code sent to handler.
     */
    final int ACTION_CHOOSE_PHOTO = 12;
    final int HTTP_FILEUPLOAD_IMAGE = 0xFF0002;
    final int ACTION_SAVE_PHOTO = 13;
    final int ACTION_TAKE_PHOTO = 11;
    public String photo_takepath;
    /**
     * Zero-based page index into the stored conversation, ten rows per page counted back from the
     * newest, so page 2 covers rows 21 to 30 from the end.
     */
    int pageOffset = 0;
    GayBean gayBean;
    DbUtils db;
    List<String> list = new ArrayList<>();
    /**
     * Used as a set of server message ids (readid) already stored for this contact; keys and
     * values are the same number. It is filled inside fingDb and kept across calls.
     */
    HashMap<Integer, Integer> hashMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_layout);
        // Fields must be bound before intial runs, since intial uses them straight away.
        ButterKnife.bind(this);
        intial();
    }

    private void intial() {
        // 将之前通知栏的提醒去掉
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels every notification this app has posted, not only this contact's.
        mNotificationManager.cancelAll();

        db = DbUtils.create(this);
        setTouch(barLeftButton);
        setTouch(btSend);
        setTouch(btAddCamera);
        setTouch(btAddAlbum);
        barRightButton.setVisibility(View.GONE);
        talkAdpter = new TalkAdpter(TalkActivity.this);
        // The bean extra must be present because its fields are read immediately; the title falls
        // back to the phone when the nickname is empty.
        gayBean = (GayBean) getIntent().getSerializableExtra(bean);
        if (isEmpty(gayBean.nickname)) {
            barTitle.setText(gayBean.phone);
        } else {
            barTitle.setText(gayBean.nickname);
        }
        listView = pullToRefreshListView.getRefreshableView();
        listView.setAdapter(talkAdpter);
        // Loads page 0, and selection 0 makes it scroll to the newest message afterwards.
        fingDb(pageOffset, 0);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(label);
                // Each pull-down moves one page toward older messages; selection -1 keeps the list
                // from jumping back to the end.
                pageOffset = pageOffset + 1;
                fingDb(pageOffset, -1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
    }


    /**
     * Merges the intent's message batch into the database, then shows ten rows for the given page.
     * Both merge branches build each ChatBean the same way: friend_uid is whichever side is not
     * the current user, and type 2 copies the img key of the JSON content while other types copy
     * text. Any exception, such as a non-numeric addtime or content that is not JSON, disables
     * pull-to-refresh and ends the refresh.
     */
    private void fingDb(int pageOffset, final int selection) {
        try {

            // The batch is read from the intent on every call, so each page load repeats the
            // merge; on later calls the readids already stored make it skip those entries.
            final TrendsindexBean.DataEntity messageBean = (TrendsindexBean.DataEntity) getIntent().getSerializableExtra(message);
            if (messageBean != null) {
                List<ChatBean> chatBeans = db.findAll(Selector.from(ChatBean.class).where("my_uid", "=", userBean.data.uid).and("friend_uid", "=", gayBean.getUid()));
                final List<TrendsindexBean.DataEntity.ListEntity> messagelist = messageBean.list;

                // When rows are stored, an entry is saved only if its id is not among the stored
                // readids and no stored row matches it on both uids, addtime, sender, receiver and
                // type. When nothing is stored yet, every entry is saved without those checks.
                if (chatBeans != null && chatBeans.size() > 0) {
                    for (int i = 0; i < chatBeans.size(); i++) {
                        // Messages sent from this screen are saved with readid -1 and are left out
                        // of the id set.
                        if (chatBeans.get(i).readid != -1) {
                            hashMap.put(chatBeans.get(i).readid, chatBeans.get(i).readid);
                        }
                    }


                    if (messagelist.size() > 0) {
                        for (int i = 0; i < messagelist.size(); i++) {
                            if (!hashMap.containsKey(messagelist.get(i).id)) {
                                ChatBean chatBean = new ChatBean();
                                TrendsindexBean.DataEntity.ListEntity dataEntity = messagelist.get(i);
                                chatBean.setType(dataEntity.type);
                                chatBean.setUid_phone(dataEntity.phone);
                                chatBean.setUid_name(dataEntity.uid_name);
                                chatBean.setMy_uid(userBean.data.uid);
                                chatBean.setFriend_uid(dataEntity.from_uid.equals(userBean.data.uid) ? dataEntity.to_uid : dataEntity.from_uid);
                                // addtime must parse as an int and is written back as a plain
                                // decimal string, so "0170" is stored as "170", the same format
                                // the duplicate query below compares against.
                                int add_time = Integer.parseInt(dataEntity.addtime);
                                chatBean.setAddtime(add_time + "");
                                chatBean.setUid_logo(dataEntity.uid_logo);
                                //标记消息读的id message_id
                                chatBean.setReadid(dataEntity.id);
                                // Type 2 is stored with the img value from content; every other
                                // type is stored as type 1 with the text value.
                                if (dataEntity.type.equals("2")) {
                                    String img = new JSONObject(dataEntity.content).getString("img");
                                    chatBean.setImg(img);
                                    chatBean.setType("2");

                                } else {
                                    String txt = new JSONObject(dataEntity.content).getString("text");
                                    chatBean.setText(txt);
                                    chatBean.setType("1");
                                }
                                // is_right is 0 for messages the current user sent and 1 for
                                // received ones; for received ones to_uid is set to the current
                                // user.
                                if (dataEntity.from_uid.equals(userBean.data.uid)) {
                                    chatBean.setTo_uid(dataEntity.to_uid);
                                    chatBean.setFrom_uid(dataEntity.from_uid);
                                    chatBean.setIs_right("0");
                                } else {
                                    chatBean.setTo_uid(userBean.data.uid);
                                    chatBean.setFrom_uid(dataEntity.from_uid);
                                    chatBean.setIs_right("1");

                                }

                                // A second check on fields that do not depend on the server id. It
                                // catches an entry with a new id that matches a stored row, such
                                // as a message this device saved with readid -1 and the same
                                // second-level addtime when sending it.
                                List<ChatBean> temp = db.findAll(Selector.from(ChatBean.class).where("my_uid", "=", chatBean.getMy_uid()).
                                        and("friend_uid", "=", chatBean.getFriend_uid()).and("addtime", "=", chatBean.getAddtime())
                                        .and("from_uid", "=", chatBean.getFrom_uid()).and("to_uid", "=", chatBean.getTo_uid()).and("type", "=", chatBean.getType()));
                                if (temp == null || temp.size() <= 0) {
                                    db.save(chatBean);
                                    hashMap.remove(messagelist.get(i).id);
                                }
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < messagelist.size(); i++) {
                        TrendsindexBean.DataEntity.ListEntity dataEntity = messagelist.get(i);

                        ChatBean chatBean = new ChatBean();
                        chatBean.setType(dataEntity.type);
                        chatBean.setUid_phone(dataEntity.phone);
                        chatBean.setUid_name(dataEntity.uid_name);
                        //我自己
                        chatBean.setMy_uid(userBean.data.uid);
                        //和我聊天的人
                        chatBean.setFriend_uid(dataEntity.from_uid.equals(userBean.data.uid) ? dataEntity.to_uid : dataEntity.from_uid);
                        int add_time = Integer.parseInt(dataEntity.addtime);
                        chatBean.setAddtime(add_time + "");

                        chatBean.setUid_logo(dataEntity.uid_logo);
                        //标记消息读的id message_id
                        chatBean.setReadid(dataEntity.id);
                        if (dataEntity.type.equals("2")) {
                            String img = new JSONObject(dataEntity.content).getString("img");
                            chatBean.setImg(img);
                            chatBean.setType("2");

                        } else {
                            String txt = new JSONObject(dataEntity.content).getString("text");
                            chatBean.setText(txt);
                            chatBean.setType("1");
                        }
                        if (dataEntity.from_uid.equals(userBean.data.uid)) {
                            chatBean.setTo_uid(dataEntity.to_uid);
                            chatBean.setFrom_uid(dataEntity.from_uid);
                            chatBean.setIs_right("0");
                        } else {
                            chatBean.setTo_uid(userBean.data.uid);
                            chatBean.setFrom_uid(dataEntity.from_uid);
                            chatBean.setIs_right("1");

                        }
                        db.save(chatBean);
                        hashMap.remove(messagelist.get(i).id);
                    }
                }
            }

            //记录对话列表
            final List<ChatBean> chatBeans2 = db.findAll(Selector.from(ChatBean.class).where("my_uid", "=", userBean.data.uid).and("friend_uid", "=",
                    gayBean.getUid()).limit(10).orderBy("addtime", true).offset(pageOffset * 10));
            // The query sorts by addtime descending, skips pageOffset*10 rows and takes ten.
            // Reversing puts them oldest first, so page 1 shows rows 11 to 20 from the newest, top
            // to bottom in time order.
            if (chatBeans2 != null) {

                Collections.reverse(chatBeans2);
                talkAdpter.setData(chatBeans2);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullToRefreshListView.onRefreshComplete();
                }
            }, 800);

            // Fewer than ten rows means the oldest page was reached, so pulling is turned off. A
            // page of exactly ten leaves pulling on, and the next pull then finds fewer and turns
            // it off.
            if (chatBeans2.size() < 10) {
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            // Only the initial load scrolls to the last row; a pull-down passes -1 and leaves the
            // position alone.
            if (selection == 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.setSelection(chatBeans2.size() - 1);
                    }
                }, 800);

            }
        } catch (Exception e) {
            e.printStackTrace();
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            pullToRefreshListView.onRefreshComplete();
        }
    }

    /**
     * One click handler for the six listed ids, dispatching on the view id; ButterKnife attaches
     * it to each of those views when the activity is bound.
     */
    @OnClick({R.id.bar_left_button, R.id.toggleButton_photo, R.id.et_speak, R.id.bar_right_button2, R.id.bt_add_album, R.id.bt_add_camera})
    public void pickDoor(View door) {
        switch (door.getId()) {
            case R.id.bt_add_album:
                int size = 3;
                Intent intent_pai = new Intent(TalkActivity.this, PhotoSelectorActivity.class);
                intent_pai.putExtra("key_max", size);
                intent_pai.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivityForResult(intent_pai, ACTION_CHOOSE_PHOTO);
                break;
            case R.id.bt_add_camera:
                // The camera writes to a fixed temp.jpg on external storage, and onActivityResult
                // rebuilds the same path to read it back, so both places must name the same file.
                File file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(file));
                startActivityForResult(intent, ACTION_TAKE_PHOTO);
                break;
            case R.id.toggleButton_photo:
                // Toggles the bottom attachment panel; tapping the text field hides it again.
                if (layoutButtom.getVisibility() == View.VISIBLE) {
                    layoutButtom.setVisibility(View.GONE);
                } else {
                    layoutButtom.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.et_speak:
                layoutButtom.setVisibility(View.GONE);
                break;
            case R.id.bar_left_button:
                // Posts the tag before finishing, so subscribers such as refresh below clear the
                // cached unread marker and notifications; onBackPressed posts the same tag for the
                // back key.
                EventBus.getDefault().post("", "EVENT_BUS_REFRSH_MESSAGERCENTER");
                finish();
                break;
            case R.id.bar_right_button2:
                // Empty input shows a toast instead of sending.
                if (isEmpty(etSpeak)) {
                    showToast(getString(R.string.input_content));
                } else {
                    send_txt();
                }
                break;
        }
    }


    /**
     * Echoes the text locally, then sends it. The row goes into the adapter at once and is saved
     * with readid -1, which fingDb leaves out of its id set. The payload is built by
     * SendMessagUtil and posted under EVENT_BUS_SEND_CHAT. The input is read again while building
     * the payload, so the field may only be cleared afterwards. addtime is whole seconds, e.g.
     * 12345 ms is stored as "12".
     */
    private void send_txt() {


        ChatBean chatBean = new ChatBean();
        chatBean.setIs_right("0");
        chatBean.setType("1");
        chatBean.setText(etSpeak.getText().toString());

        chatBean.setFrom_uid(userBean.data.uid);
        chatBean.setMy_uid(userBean.data.uid);
        chatBean.setFriend_uid(gayBean.uid);

        chatBean.setUid_logo(userBean.data.portrait);
        chatBean.setUid_name(userBean.data.nickname);
        chatBean.setUid_phone(userBean.data.phone);
        chatBean.setIs_right("0");
        chatBean.setReadid(-1);
        chatBean.setTo_uid(gayBean.uid);
        chatBean.setText(etSpeak.getText().toString());
        chatBean.setType("1");
        chatBean.setAddtime(new Date().getTime() / 1000 + "");
        // Appends straight to the adapter's list and then notifies it, instead of going through
        // setData.
        talkAdpter.data.add(chatBean);
        talkAdpter.notifyDataSetChanged();

        try {
            // A failed save is only logged; the message still shows and is still posted.
            db.save(chatBean);
        } catch (DbException e) {
            e.printStackTrace();
        }

        String txt = SendMessagUtil.sendToOne(userBean.data.uid, gayBean.uid, userBean.data.portrait, userBean.data.nickname, userBean.data.phone, etSpeak.getText().toString(), "1");

        //发送消息给后台
        EventBus.getDefault().post(txt, "EVENT_BUS_SEND_CHAT");
        etSpeak.setText("");
        // Scrolls to the new last row after 300 ms, once the adapter change has been applied.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.setSelection(talkAdpter.data.size() - 1);

            }
        }, 300);

    }

    private void send_img(String path) {


        ChatBean chatBean = new ChatBean();
        chatBean.setIs_right("0");
        chatBean.setType("1");
        chatBean.setText(etSpeak.getText().toString());

        chatBean.setFrom_uid(userBean.data.uid);
        chatBean.setUid_logo(userBean.data.portrait);
        chatBean.setUid_name(userBean.data.nickname);
        chatBean.setUid_phone(userBean.data.phone);

        chatBean.setFriend_uid(gayBean.uid);
        chatBean.setMy_uid(userBean.data.uid);
        chatBean.setIs_right("0");
        chatBean.setReadid(-1);
        chatBean.setTo_uid(gayBean.uid);
        chatBean.setImg(etSpeak.getText().toString());
        chatBean.setType("2");
        chatBean.setImg(path);
        chatBean.setAddtime(new Date().getTime() / 1000 + "");
        talkAdpter.data.add(chatBean);
        talkAdpter.notifyDataSetChanged();

        String file = path.replace("file://", "");
        try {
            db.save(chatBean);
        } catch (DbException e) {
            e.printStackTrace();
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.setSelection(talkAdpter.data.size() - 1);

            }
        }, 300);
        uplodePic(new File(file));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            List<String> photoList = new ArrayList<>();
            photoList.clear();
            // The camera result is not read from data; the photo is taken from the fixed temp.jpg
            // path written when the camera was launched.
            if (requestCode == ACTION_TAKE_PHOTO) {
                File file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                savePhoto(file.getPath());
            } else if (requestCode == ACTION_CHOOSE_PHOTO && data != null && data.getExtras() != null) {
                @SuppressWarnings("unchecked")
                ArrayList<PhotoModel> photos = (ArrayList<PhotoModel>) data.getExtras().getSerializable("photos");
                if (photos != null && !photos.isEmpty()) {
                    // Several picks go through savePhotoList and a single pick through savePhoto;
                    // both end in one send_img call per accepted file.
                    if (photos.size() > 1) {
                        for (PhotoModel photoModel : photos) {
                            photoList.add(photoModel.getOriginalPath());
                        }
                        savePhotoList(photoList);

                    } else {
                        savePhoto(photos.get(0).getOriginalPath());
                    }
                }
            }
        }
    }


    /**
     * Sends the photos in order and stops at the first one checkLength rejects, so photos before
     * it are already sent and those after it are dropped.
     */
    private void savePhotoList(List<String> photoList) {
        for (int i = 0; i < photoList.size(); i++) {
            String path = photoList.get(i);
            path = checkLength(path);
            if (path == null) {
                handler.sendMessage(handler.obtainMessage(ACTION_SAVE_PHOTO, false));
                break;
            } else {
                send_img("file://" + path);
            }
        }

    }


    private void savePhoto(String path) {
        path = checkLength(path);
        if (path == null) {
            handler.sendMessage(handler.obtainMessage(ACTION_SAVE_PHOTO, false));
        } else {
            send_img("file://" + path);
        }
    }

    /**
     * Returns the path unchanged for files of at most 500 KB (512,000 bytes) and for paths that
     * are not existing files. For larger files it returns the path given by
     * FileUtils.convert2Save, and it returns null if anything throws. For example, a 600 KB file
     * is 614,400 bytes, more than 512,000, so it is converted.
     */
    private String checkLength(String path) {
        try {
            File f = new File(path);
            if (f.exists() && f.isFile()) {
                System.out.println(f.length());
                if (f.length() > 500 * 1024) {
                    path = FileUtils.convert2Save(path, FileUtils.getRootFilePath("PEIXUNKU"));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            path = null;
        }
        return path;
    }

    /**
     * Sends the file as the body parameter file to the uploadPicture endpoint. On success it reads
     * data.path from the JSON reply and posts it as a type 2 message under EVENT_BUS_SEND_CHAT. A
     * reply without that path is only logged.
     */
    public void uplodePic(File file) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("file", file);
        new HttpMethodUtil(TalkActivity.this, "?s=/Public/uploadPicture", requestParams, null, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                try {
                    String path = new JSONObject(data).getJSONObject("data").getString("path");

                    String txt = SendMessagUtil.sendToOne(userBean.data.uid, gayBean.uid, userBean.data.portrait, userBean.data.nickname, userBean.data.phone, path, "2");
                    //发送消息给后台
                    EventBus.getDefault().post(txt, "EVENT_BUS_SEND_CHAT");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(boolean fail) {

            }
        });
    }


    /**
     * Receives ACTION_SAVE_PHOTO with false from savePhoto and savePhotoList when a photo could
     * not be prepared.
     */
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case ACTION_SAVE_PHOTO:
                    if (msg.obj != null) {
                        ((Boolean) msg.obj).booleanValue();
                    }
                    break;
            }
        }
    };


    /**
     * Receives messages posted under EVENT_BUS_SEND_CHAT_GET and shows only those whose friend_uid
     * equals this contact's uid, then scrolls to the new last row after 300 ms.
     */
    @Subscriber(tag = "EVENT_BUS_SEND_CHAT_GET")
    public void getChat(ChatBean chatBean) {
        if (chatBean.getFriend_uid().equals(gayBean.uid)) {
            talkAdpter.setData(chatBean);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(talkAdpter.data.size() - 1);

                }
            }, 300);
        }
    }


    @Subscriber(tag = "EVENT_BUS_REFRSH_MESSAGERCENTER")
    public void refresh(String content) {
        // Drops the cached UNREDE_MSG entry and cancels all notifications.
        mCache.remove("UNREDE_MSG");
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancelAll();
    }


    @Override
    public void onBackPressed() {
        // Posts the same tag the title-bar back button posts, so the back key has the same effect.
        super.onBackPressed();
        EventBus.getDefault().post("", "EVENT_BUS_REFRSH_MESSAGERCENTER");
    }

    /**
     * Both delete events close the chat, whatever the payload.
     */
    @Subscriber(tag = "EVENT_BUS_DELETE_GOODFRIEND")
    public void refresh2(String list) {
        finish();
    }

    @Subscriber(tag = "EVENT_BUS_DELETE_NO")
    public void nofriend(String list) {
        finish();
    }
}
