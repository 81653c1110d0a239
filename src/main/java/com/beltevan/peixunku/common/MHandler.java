/*
 * Runs one HTTP request on a new background thread and reports the parsed result on the main
 * thread. execute() first adds the token parameter and may show a loading dialog. The worker then
 * serializes params, sends a GET or POST to FinalVarible.main + method, reads the JSON "status"
 * object and posts a Message to this handler. handleMessage closes the dialog, shows a toast on
 * failure if asked, and always passes the Message to callBack, so callBack must not be null.
 */
package com.beltevan.peixunku.common;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.CustomToast;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;

import cz.msebera.android.httpclient.HttpEntity;

/**
 * 旧版分页请求：execute() 在后台线程请求 FinalVarible.main + method，结果以Message回调（主线程）。
 * what 0：成功，getData() 里 "data"（返回的data）和 "page"（分页信息）；what 1：失败，obj 为提示信息。
 */
public class MHandler extends Handler {
    private Context context;
    private String method;
    private RequestParams params;
    private boolean isGet;
    private SharedPreferences share;
    private String tokenKey;
    private boolean showToast;
    private boolean showDialog;
    private DataCallBack callBack;
    private Dialog dialog;

    public interface DataCallBack {
        void returnMessage(Message msg);
    }

    /**
     * @param isGet     true为GET，否则POST
     * @param share     tokenKey 不为空时，从中取出该项作为 token 参数
     * @param showToast 失败时是否提示
     * @param showDialog 是否自己显示加载框
     */
    public MHandler(Context context, String method, RequestParams params, boolean isGet, SharedPreferences share,
                    String tokenKey, boolean showToast, boolean showDialog, DataCallBack callBack) {
        // Bound to the main looper, so handleMessage runs on the UI thread whichever thread built
        // this handler.
        super(Looper.getMainLooper());
        this.context = context;
        this.method = method;
        this.params = params;
        this.isGet = isGet;
        this.share = share;
        this.tokenKey = tokenKey;
        this.showToast = showToast;
        this.showDialog = showDialog;
        this.callBack = callBack;
    }

    public void execute() {
        // Runs before the entity is built so the token goes into the request. A key missing from
        // share sends an empty token.
        if (!TextUtils.isEmpty(tokenKey) && share != null) {
            params.put("token", share.getString(tokenKey, ""));
        }
        if (showDialog) {
            dialog = DialogUtil.loadingDialog(context, null, false);
        }
        new Thread() {
            @Override
            public void run() {
                // Starts as a failure with the network-error text, so any exception below (I/O,
                // bad JSON, no "status") still reaches the callback as what 1.
                Message msg = obtainMessage(1, context.getString(R.string.tools_net_fail));
                try {
                    HttpEntity entity = params.getEntity(null);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    entity.writeTo(out);
                    // GET appends the encoded form to the URL after "&" if it already has a query,
                    // otherwise after "?". POST sends the same bytes with the entity's content
                    // type.
                    String url = FinalVarible.main + method;
                    String body = isGet ? HttpMethodUtil.request(url + (url.contains("?") ? "&" : "?") + out.toString("UTF-8"), null, null)
                            : HttpMethodUtil.request(url, entity.getContentType().getValue(), out.toByteArray());
                    JSONObject json = new JSONObject(body);
                    JSONObject status = json.getJSONObject("status");
                    // The code is compared as a string. Any other code keeps what 1 with the
                    // server's "msg", which is empty if absent. optString gives "" for a missing
                    // "data" or "page".
                    if ("0".equals(status.getString("code"))) {
                        msg.what = 0;
                        Bundle bundle = new Bundle();
                        bundle.putString("data", json.optString("data"));
                        bundle.putString("page", json.optString("page"));
                        msg.setData(bundle);
                    } else {
                        msg.obj = status.optString("msg");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sendMessage(msg);
            }
        }.start();
    }

    @Override
    public void handleMessage(Message msg) {
        // The dialog is closed before the callback runs, on success too.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (msg.what == 1 && showToast) {
            CustomToast.makeText(context, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
        }
        callBack.returnMessage(msg);
    }
}
