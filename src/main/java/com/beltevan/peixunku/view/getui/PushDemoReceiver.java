/*
 * Receives broadcasts from the Getui push SDK and acts on two action codes. For a pass-through
 * payload it sends delivery feedback to the SDK, sets the group or personal unread flag in ACache
 * according to the payload's JSON type, shows a notification titled from the payload, and then
 * asks the message centre to refresh through EventBus. For a client id it uploads that id with the
 * stored user token. Any other action code is ignored.
 */
package com.beltevan.peixunku.view.getui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.ACache;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.beltevan.peixunku.view.MainActivity;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 继承 BroadcastReceiver, 编写重写 onReceive() 方法接收不同事件,
 * 透传消息以及各种事件处理都在此方法.
 */
public class PushDemoReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));
        LogUtils.e("PushDemoReceiverPushDemoReceiverPushDem " + bundle.getInt("action"));
        switch (bundle.getInt("action")) {

            case 10001:
                // 获取透传（payload）数据
                byte[] payload = bundle.getByteArray("payload");

                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");
                // 第三方回执调用接口
                PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                if (payload != null) {
                    // Decoded with the platform default charset; the payload is expected to be a
                    // JSON object with string fields type and title.
                    String data = new String(payload);
                    ACache mCache = ACache.get(context);
                    try {
                        String type = new JSONObject(data.toString()).getString("type");
                        // Type "2" sets the group-message flag, and any other value sets the
                        // personal flag. A missing type throws JSONException, which is caught
                        // below, so nothing is stored or shown; if only title is missing, the flag
                        // has already been stored but no notification appears.
                        if (type.equals("2")) {
                            mCache.put("UNREDE_GROUPMSG", "OK");
                        } else {
                            mCache.put("UNREDE_MSG", "OK");
                        }
                        String title = new JSONObject(data.toString()).getString("title");
                        showNotify(context, title);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtils.e("GET_MSG_DATAGET_MSG_DATA        :       " + data.toString());
                }
                break;

            case 10002:
                // 获取ClientID(CID)
                // 将CID上传到服务器，与当前用户帐号关联
                String cid = bundle.getString("clientid");
                LogUtils.e("GET_CLIENTIDGET_CLIENTIDGET_CLIENTID                 " + cid);
                bindPushId(context, cid);
                break;

            default:
                break;
        }
    }

    private void bindPushId(final Context context, final String push_id) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", UserBean.instance(context).data.token);
        requestParams.addBodyParameter("push_id", push_id);
        requestParams.addBodyParameter("push_device", "1");
        // With a null dialog the upload shows no progress, and the server's reply is only logged.
        new HttpMethodUtil(context, "?s=/User/bindPushId", requestParams, null, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                LogUtils.e("getui        :       " + data);
            }

            @Override
            public void fail(boolean fail) {
            }
        });
    }

    private void showNotify(Context c, String title) {
        // 消息
        NotificationManager manager = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        // Tapping the notification opens MainActivity.
        PendingIntent op2 = PendingIntent.getActivity(c, 0, new Intent(c, MainActivity.class), 0);
        Notification myNotify = new Notification();
        myNotify.icon = R.drawable.push;
        myNotify.tickerText = c.getString(R.string.notify_tickerText);
        myNotify.when = System.currentTimeMillis();
        // The builder replaces the Notification created above, reusing only its icon, ticker text
        // and time.
        myNotify = new Notification.Builder(c).setSmallIcon(myNotify.icon).setTicker(myNotify.tickerText).setWhen(myNotify.when).setContentTitle(c.getString(R.string.app_name)).setContentText(title).setContentIntent(op2).build();
        myNotify.number = 1;
        myNotify.flags |= Notification.FLAG_AUTO_CANCEL;// 点击后自动清除
        // With the fixed id 0, each new push replaces the previous notification instead of adding
        // another.
        manager.notify(0, myNotify);
        try {
            // Blocks the calling thread for half a second before the refresh event is posted.
            Thread.sleep(500L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The payload is an empty string; subscribers react to the tag alone.
        EventBus.getDefault().post("", "EVENT_BUS_REFRSH_MESSAGERCENTER");
    }
}
