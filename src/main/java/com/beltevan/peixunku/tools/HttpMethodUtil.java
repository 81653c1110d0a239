/*
 * Sends API requests and loads images. The constructor reads the RequestParams, encodes them as a
 * url-encoded form or, when files are present, a multipart body, and runs the blocking request()
 * on a new thread. The reply is handed to the main thread through the shared MAIN handler, where
 * answer() sorts it into success, token expiry or error. The image helpers turn server-relative
 * paths into full URLs and pass them to Universal Image Loader with shared or per-call display
 * options.
 */
package com.beltevan.peixunku.tools;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.common.FinalVarible;
import com.beltevan.peixunku.common.InitAppliction;
import com.lidroid.xutils.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 接口请求：构造时即在后台线程向 FinalVarible.main + path 发起POST（参数中有文件时为multipart），
 * 结果在主线程回调；传入的加载框无论成败都会关闭。
 * status.code 为 "0" 时 returnMessage(整个返回串)；token失效("-2")时发出 EVENT_BUS_NODIALOG（重新登录提示）；
 * 其他code提示status.msg；网络异常提示后 fail(true)。
 */
public class HttpMethodUtil {
    /** 服务器返回的token失效code */
    private static final String CODE_BAD_TOKEN = "-2";
    /**
     * A Handler on the main looper; it is the only route from the worker threads back to the UI,
     * where dialogs, toasts and callbacks must run.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface DataCallBack {
        void returnMessage(String data);

        void fail(boolean fail);
    }

    /**
     * All the work starts in the constructor, and the instance keeps no state. Each construction
     * starts its own thread, so parallel requests do not wait for one another.
     */
    public HttpMethodUtil(final Context context, String path, RequestParams params, final Dialog dialog, final DataCallBack callBack) {
        final String url = FinalVarible.main + path;
        final Map<String, String> strings = params.getStringParams();
        final Map<String, File> files = params.getFileParams();
        new Thread() {
            @Override
            public void run() {
                String body = null;
                try {
                    // Without file parameters the strings travel as a url-encoded form; any file
                    // turns the whole request into multipart.
                    body = files.isEmpty() ? request(url, "application/x-www-form-urlencoded", form(strings))
                            : postMultipart(url, strings, files);
                } catch (IOException e) {
                    Logger.e("HttpMethodUtil", url + " " + e);
                }
                // Copied into a final local because the anonymous Runnable can only capture final
                // variables.
                final String result = body;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null dialog is allowed. Checking isShowing avoids dismissing a dialog
                        // the user already closed.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        answer(context, result, callBack);
                    }
                });
            }
        }.start();
    }

    /**
     * fail(true) means the reply could not be read at all. fail(false) means the server answered
     * with a non-zero code and has already been shown to the user, so callers can tell network
     * trouble from refused requests.
     */
    private static void answer(Context context, String body, DataCallBack callBack) {
        String code;
        String msg;
        try {
            // getJSONObject and getString throw when "status" or "code" is missing. A null body
            // from a failed request cannot be parsed either, so all these cases end in the catch
            // below.
            JSONObject status = new JSONObject(body).getJSONObject("status");
            code = status.getString("code");
            // optString returns "" when msg is absent, so the error branch may toast an empty
            // text.
            msg = status.optString("msg");
        } catch (Exception e) {
            CustomToast.makeText(context, R.string.tools_net_fail, Toast.LENGTH_SHORT).show();
            callBack.fail(true);
            return;
        }
        if ("0".equals(code)) {
            callBack.returnMessage(body);
        } else if (CODE_BAD_TOKEN.equals(code)) {
            EventBus.getDefault().post(msg, "EVENT_BUS_NODIALOG");
            callBack.fail(false);
        } else {
            CustomToast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            callBack.fail(false);
        }
    }

    /**
     * Pairs are joined in the map's iteration order and UTF-8 percent-encoded, with null values
     * sent as empty. For example, {a:"x y", b:null} becomes "a=x+y&b=".
     */
    private static byte[] form(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        return sb.toString().getBytes("UTF-8");
    }

    private static String postMultipart(String url, Map<String, String> strings, Map<String, File> files) throws IOException {
        // The boundary is built from the current time and must stay identical in every part
        // separator and in the Content-Type header.
        String boundary = "----pxk" + System.currentTimeMillis();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // String fields come first, then files. Each part is "--boundary", a Content-Disposition
        // header, a blank line, the value and a CRLF.
        for (Map.Entry<String, String> e : strings.entrySet()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n"
                    + (e.getValue() == null ? "" : e.getValue()) + "\r\n").getBytes("UTF-8"));
        }
        for (Map.Entry<String, File> e : files.entrySet()) {
            File f = e.getValue();
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\""
                    + f.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            // The whole file is copied into memory because request() needs the exact body length
            // before sending. copy() closes the file stream.
            copy(new FileInputStream(f), out);
            out.write("\r\n".getBytes("UTF-8"));
        }
        // A boundary followed by "--" marks the end of the multipart body.
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        return request(url, "multipart/form-data; boundary=" + boundary, out.toByteArray());
    }

    /**
     * 同步请求，返回应答正文（在后台线程调用）。body为null时发GET，否则POST
     */
    public static String request(String url, String contentType, byte[] body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Both values are in milliseconds: 15 s to connect and 30 s between reads. Exceeding
            // either throws an IOException.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", contentType);
                // Fixed-length streaming sends Content-Length and streams the body without
                // buffering it again. The byte count must match what is written, or the request
                // fails.
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream os = conn.getOutputStream();
                os.write(body);
                os.close();
            }
            // Error statuses (400 and above) are read from the error stream, so a JSON error body
            // still reaches answer(). getErrorStream can be null, for example when there is no
            // body, which becomes an IOException.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in == null) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            ByteArrayOutputStream res = new ByteArrayOutputStream();
            copy(in, res);
            // The reply is always decoded as UTF-8, whatever charset the response declares.
            return res.toString("UTF-8");
        } finally {
            // Runs whether the request succeeded or threw, so every connection is released.
            conn.disconnect();
        }
    }

    /**
     * Closes the input but not the output; the caller owns the output stream.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
    }

    /**
     * 服务器相对路径（如 uploads/x.jpg）前加 FinalVarible.picurl，带协议的地址（http://、file://）原样使用
     */
    private static String imageUrl(String path) {
        if (TextUtils.isEmpty(path) || path.contains("://")) {
            return path;
        }
        // One leading slash is dropped before joining, so "/uploads/a.jpg" and "uploads/a.jpg"
        // both become picurl + "uploads/a.jpg".
        return FinalVarible.picurl + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * 内容图片（服务器路径）
     */
    public static void showImage(ImageView imageView, String path) {
        ImageLoader.getInstance().displayImage(imageUrl(path), imageView, InitAppliction.getInstance().getOptions());
    }

    /**
     * 头像：加载中、无地址、失败时显示默认头像
     */
    public static void showImage2(ImageView imageView, String path) {
        // Cloning keeps the shared options and only swaps the three placeholders. The options are
        // rebuilt on each call.
        DisplayImageOptions head = new DisplayImageOptions.Builder()
                .cloneFrom(InitAppliction.getInstance().getOptions())
                .showImageOnLoading(R.drawable.fanbb)
                .showImageForEmptyUri(R.drawable.fanbb)
                .showImageOnFail(R.drawable.fanbb)
                .build();
        ImageLoader.getInstance().displayImage(imageUrl(path), imageView, head);
    }

    /**
     * 聊天图片：本地刚发送的 file:// 图片或服务器路径
     */
    public static void showChatImage(ImageView imageView, String path) {
        showImage(imageView, path);
    }

    /**
     * 本地图片（file://...）。拍照会覆盖同一路径的文件，所以不走缓存
     */
    public static void showLocalImage(ImageView imageView, String fileUri) {
        DisplayImageOptions local = new DisplayImageOptions.Builder()
                .cloneFrom(InitAppliction.getInstance().getOptions())
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .build();
        ImageLoader.getInstance().displayImage(fileUri, imageView, local);
    }

    public static void showDrawable(ImageView imageView, int resId) {
        ImageLoader.getInstance().displayImage("drawable://" + resId, imageView, InitAppliction.getInstance().getOptions());
    }
}
