/*
 * Keeps a chat socket open for the signed-in user and turns the frames it receives into stored
 * messages and app-wide events. onCreate registers with EventBus, checks for a new app version,
 * refreshes the cached user and opens the connection. On open the service logs in, and a
 * successful login triggers a request for unread messages. Each received frame restarts a
 * 60-second TimeCount whose expiry reconnects, so a minute of silence rebuilds the link. Other
 * components reach the service through EventBus tags to send a frame, force a reconnect or reload
 * the user; the service posts incoming messages, logout and update notices back.
 */
package com.beltevan.peixunku.view.chat;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.beltevan.peixunku.tools.ACache;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.tools.SystemUtil;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.beltevan.peixunku.view.LoginActivity;
import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;

import de.tavendo.autobahn.WebSocket;
import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketException;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class WebSocketService extends Service {

    private final String TAG = "SosWebSocketClientService";
    /**
     * Created once per service instance; every connect, send and disconnect goes through this one
     * object.
     */
    public final WebSocketConnection mConnection = new WebSocketConnection();
    private NotificationManager mNM;
    /**
     * Idle watchdog restarted by each received frame; see TimeCount.
     */
    private TimeCount time;
    DbUtils db;
    UserBean userBean;

    public WebSocketService() {
    }

    @Override
    public void onCreate() {
        // Order matters: the timer and userBean must exist before initWebSocket, because the
        // socket callbacks restart the timer and log in with the user.
        EventBus.getDefault().register(this);
        mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
        db = DbUtils.create(this);
        userBean = UserBean.instance(this);
        updateVersion();
        updateUser();
        initWebSocket("");
        super.onCreate();
    }

    /**
     * Subscribed, so any post to this tag reconnects; the string argument is ignored. It tears
     * down an open connection and cancels the idle timer before dialing again, so repeated calls
     * do not leave a second timer running.
     */
    @Subscriber(tag = "EVENT_BUS_WEBSOCKET_SERVICE")
    private void initWebSocket(String data) {
        // The address comes from the chat.uri system property when set, otherwise from the
        // built-in default.
        String wsuri = System.getProperty("chat.uri", "ws://203.0.113.10:7272");
        try {
            if (mConnection.isConnected()) {
                mConnection.disconnect();
            }
            time.cancel();
            mConnection.connect(wsuri, new WebSocket.ConnectionHandler() {
                @Override
                public void onOpen() {
                    // Logs in as the cached user with app_type "2" and no location or device
                    // number. The server's reply with code "0" leads to the unread-message request
                    // below.
                    if (userBean != null) {
                        String txt = SendMessagUtil.login(userBean.data.uid, userBean.data.nickname, userBean.data.portrait, null, null, null, "2");
                        mConnection.sendTextMessage(txt);
                    }
                }

                @Override
                public void onTextMessage(String payload) {

                    try {
                        // status.code is read first, so a frame without it throws into the catch
                        // below before the timer is restarted and does not count as activity.
                        String code = new JSONObject(payload).getJSONObject("status").getString("code");
                        LogUtils.e("      websocket" + payload);
                        int result = -1;
                        // 每收到一条消息就重新开始断线计时
                        time.cancel();
                        time.start();
                        // Maps the status code to an action: "10003" carries messages (1), "0"
                        // confirms a request (2), "10006" posts a delete notice (3) and "10001"
                        // forces logout (4). "10002" and any other code keep -1 and do nothing.
                        switch (code) {
                            case "10001":
                                result = 4;
                                break;
                            case "10002":
                                break;
                            case "10003":
                                result = 1;
                                break;
                            case "0":
                                result = 2;
                                break;
                            case "10006":
                                result = 3;
                                break;
                        }

                        switch (result) {
                            case 1:
                                WebSocketBean webSocketBean = new Gson().fromJson(payload, WebSocketBean.class);

                                // Each entry becomes a received ChatBean: is_right is "1",
                                // friend_uid is the sender, my_uid is the current user and readid
                                // is the server id. The message is saved before any screen hears
                                // of it.
                                if (webSocketBean.data.size() > 0) {
                                    for (final WebSocketBean.DataEntity dataEntity : webSocketBean.data) {
                                        final ChatBean chatBean = new ChatBean();
                                        chatBean.setTo_uid(dataEntity.to_uid);
                                        chatBean.setType(dataEntity.type);
                                        chatBean.setUid_phone(dataEntity.uid_phone);
                                        chatBean.setUid_name(dataEntity.uid_name);
                                        chatBean.setFrom_uid(dataEntity.from_uid);
                                        chatBean.setMy_uid(userBean.data.uid);
                                        chatBean.setFriend_uid(dataEntity.from_uid);
                                        // Passing addtime through Integer.parseInt rejects
                                        // anything that is not a whole int, which aborts the rest
                                        // of the frame through the catch.
                                        int add_time = Integer.parseInt(dataEntity.addtime);
                                        chatBean.setAddtime(add_time + "");
                                        chatBean.setUid_logo(dataEntity.uid_logo);
                                        chatBean.setReadid(dataEntity.id);
                                        // Only type "2" keeps the image; every other type is
                                        // stored as text with type "1", so the chat list shows it
                                        // as text.
                                        if (dataEntity.type.equals("2")) {
                                            chatBean.setImg(dataEntity.content.img);
                                            chatBean.setType("2");
                                        } else {
                                            chatBean.setText(dataEntity.content.text);
                                            chatBean.setType("1");
                                        }
                                        chatBean.setIs_right("1");
                                        db.save(chatBean);
                                        // The post is delayed by 100 ms, and each entry schedules
                                        // its own post, so a frame of three messages yields three
                                        // EVENT_BUS_SEND_CHAT_GET events.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                EventBus.getDefault().post(chatBean, "EVENT_BUS_SEND_CHAT_GET");
                                            }
                                        }, 100);
                                    }
                                }
                                LogUtils.e(payload);
                                break;
                            case 2:
                                // A "0" status answers whichever request was sent; only the reply
                                // to the login route triggers a request for this user's unread
                                // messages.
                                String code1 = new JSONObject(payload).getJSONObject("status").getString("request");
                                if (code1.equals("action/login/login_uid")) {
                                    send(SendMessagUtil.noRead(userBean.data.uid));
                                }
                                break;
                            case 3:
                                // Listeners of EVENT_BUS_DELETE_NO receive the string "ok".
                                EventBus.getDefault().post("ok", "EVENT_BUS_DELETE_NO");
                                break;
                            case 4:
                                // Code "10001" means the account is in use elsewhere. Screens are
                                // told to finish, the login screen starts in a new task because a
                                // service has no activity task of its own, and the service stops.
                                Toast.makeText(WebSocketService.this, "您的账号在其他设备上进行登录", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post("", "EVENT_BUS_FINISH");
                                Intent intent = new Intent(WebSocketService.this, LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                WebSocketService.this.stopSelf();
                                break;
                        }

                        LogUtils.e(code + "           " + payload);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRawTextMessage(byte[] payload) {

                }

                @Override
                public void onBinaryMessage(byte[] payload) {

                }

                @Override
                public void onClose(int code, String reason) {
                }
            });
        } catch (WebSocketException e) {
            // If connect throws, the idle timer is started so a new attempt follows in 60 seconds.
            e.printStackTrace();
            time.start();
        }
    }

    /**
     * Subscribed so screens can post a ready-made frame. When the link is down the frame is not
     * kept: the call only shows a notice and reconnects.
     */
    @Subscriber(tag = "EVENT_BUS_SEND_CHAT")
    public void send(String string) {
        if (mConnection != null && mConnection.isConnected()) {
            mConnection.sendTextMessage(string);
        } else {
            Toast.makeText(WebSocketService.this, "断线了,正在重连", Toast.LENGTH_SHORT).show();
            time.cancel();
            initWebSocket("");
        }
    }

    /**
     * Reloads the user profile with the cached token. On success the raw reply replaces the "user"
     * cache entry, the UserBean singleton is cleared and fetched again, and listeners are told to
     * refresh. Nothing is sent when userBean is null.
     */
    @Subscriber(tag = "EVENT_BUS_REFRSH_USER")
    private void updateUser() {
        RequestParams requestParams = new RequestParams();
        if (userBean != null) {
            requestParams.addBodyParameter("token", userBean.data.token);
            new HttpMethodUtil(WebSocketService.this, "?s=/User/getUserInfo", requestParams, null, new HttpMethodUtil.DataCallBack() {
                @Override
                public void returnMessage(String string) {
                    ACache mCache = ACache.get(WebSocketService.this);
                    mCache.remove("user");
                    mCache.put("user", string);
                    UserBean.clear();
                    userBean = UserBean.instance(WebSocketService.this);
                    EventBus.getDefault().post("", "EVENT_BUS_UPDATEUSER");
                    EventBus.getDefault().post("", "EVENT_BUS_ADDZHIWU");
                }

                @Override
                public void fail(boolean ret) {

                }
            });
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if its process is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Closes the socket, stops the idle timer and unregisters, so no reconnect or event
        // handler runs after destruction.
        super.onDestroy();
        if (mConnection.isConnected()) {
            mConnection.disconnect();
        }
        time.cancel();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    /**
     * Asks the server again for the current user's unread messages.
     */
    public void getHistory() {
        send(SendMessagUtil.noRead(userBean.data.uid));
    }

    /**
     * 版本更新的接口
     */
    private void updateVersion() {
        RequestParams requestParams = new RequestParams();
        new HttpMethodUtil(WebSocketService.this, "?s=/Public/updateVersion", requestParams, null, new HttpMethodUtil.DataCallBack() {

            @Override
            public void returnMessage(String string) {
                LogUtils.e("updateVersion updateVersion updateVersion updateVersion  " + string);
                String code = SystemUtil.getVersion(WebSocketService.this);
                try {

                    String version = new JSONObject(string).getJSONObject("data").getString("version");
                    String url = new JSONObject(string).getJSONObject("data").getString("url");
                    // Any difference counts, not only a newer server version: installed 1.2
                    // against a server value of 1.1 still posts the download url.
                    if (!code.equals(version)) {
                        EventBus.getDefault().post(url, "EVENT_BUS_UPDATE_VERSION");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(boolean ret) {

            }
        });
    }

    /**
     * A 60-second countdown with one-second ticks that are ignored; only its end matters.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Reached when no frame has arrived for 60 seconds since the last restart. It
            // reconnects, and initWebSocket also cancels the timer again.
            Toast.makeText(WebSocketService.this, "断线了,正在重连", Toast.LENGTH_SHORT).show();
            time.cancel();
            initWebSocket("");
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

}
