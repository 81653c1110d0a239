/*
 * Shows a QR code for the course id passed in the intent, saves it to the gallery on long press,
 * and runs a 30-minute praise (点赞) session. Tapping tvprise the first time calls startPraise. On
 * success, the server's start time gives elapsedMillis, and showDialog opens a dialog with a
 * MyCount countdown. refreshPraise then starts a thread that polls getProductInfo to update the
 * praise count. isFirst controls whether editing or starting is still allowed. isRefresh stops the
 * polling on back press, destroy or countdown end.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.AlertDialog2;
import com.beltevan.peixunku.tools.DateFormat;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.tools.ImageUtils;
import com.beltevan.peixunku.view.BaseActivity;
import com.beltevan.peixunku.view.Bean.AttentionCourseBean;
import com.beltevan.peixunku.zxing.tools.ToolPicture;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/*
* 课程二维码
*
* */
public class CourseZxingActivity2 extends BaseActivity {

    /**
     * Intent extra keys: "bean" carries the course id string and "title" carries the course title.
     */
    public static final String bean = "bean";
    public static final String title = "title";

    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    Button barRightButton;
    @Bind(R.id.bar_right_button2)
    TextView barRightButton2;
    @Bind(R.id.fengeline)
    View fengeline;
    @Bind(R.id.imgzing)
    ImageView imgzing;
    @Bind(R.id.tvmodify)
    TextView tvmodify;
    @Bind(R.id.tvfabu)
    TextView tvfabu;
    @Bind(R.id.tvprise)
    TextView tvprise;
    @Bind(R.id.tvback)
    TextView tvback;
    private Bitmap qrImage;
    private AlertDialog2 alertDialog2;
    private TextView tvNum;
    private MyCount myCount;
    /**
     * Set in startPraise just before showDialog reads it to shorten the countdown.
     */
    private long elapsedMillis;

    private String pid;//课程id
    private boolean isFirst = true;//是否尚未开始点赞，开始后不能再编辑课程

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coursr_zxing);
        ButterKnife.bind(this);
        intail();
    }

    private String title2;

    private void intail() {
        pid = getIntent().getStringExtra(bean);
        title2 = getIntent().getStringExtra(title);
        // A missing title extra is concatenated as the text "null".
        barTitle.setText(title2 + "二维码");
        barRightButton.setVisibility(View.GONE);
        barRightButton2.setVisibility(View.GONE);
        // On the first call qrImage is still null, so nothing is recycled.
        if (qrImage != null && !qrImage.isRecycled()) {
            qrImage.recycle();
            qrImage = null;
        }
        // If QR creation throws, the trace is printed and imgzing keeps no image.
        try {
            qrImage = ToolPicture.makeQRImage("http://qr.example/wap.php?pid=" + pid, 400, 400);
            imgzing.setImageBitmap(qrImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        imgzing.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ImageUtils.saveImageToGallery(CourseZxingActivity2.this, qrImage);
                showToast("保存成功");
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @OnClick({R.id.bar_left_button, R.id.tvmodify, R.id.tvprise, R.id.tvback, R.id.bar_right_button2})
    public void onmClick(View view) {
        switch (view.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.tvprise://开始点赞
                // isFirst turns false only after showDialog has created alertDialog2, or during a
                // back press, which finishes the screen. So the else branch reopens the existing
                // praise dialog instead of starting a new session.
                if (isFirst) {
                    startPraise(pid);
                } else {
                    alertDialog2.show();
                }
                break;
            case R.id.tvmodify://编辑课程
                // Editing is allowed only before praise starts; it forwards the same course id
                // extra and closes this screen.
                if (isFirst) {
                    Intent intent = new Intent(this, EditTrianActivity2.class);
                    intent.putExtra(bean, getIntent().getStringExtra(bean));
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.tvback:
                finish();
                break;
            case R.id.bar_right_button2:
                finish();
                break;
            default:
                break;
        }
    }

    private void showDialog(String time, String num) {
        View newPlanDialog = LayoutInflater.from(this)
                .inflate(R.layout.item_dianzan, null);
        ImageView imgBack = (ImageView) newPlanDialog.findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });
        TextView tv_sure = (TextView) newPlanDialog.findViewById(R.id.tv_sure);
        TextView tvTitle = (TextView) newPlanDialog.findViewById(R.id.tvTitle);
        tvTitle.setText(title2 + "点赞中");
        tvNum = (TextView) newPlanDialog.findViewById(R.id.tvNum);

        // 30 * 60 * 1000 = 1,800,000 ms less the time already elapsed, so the dialog counts down
        // what is left of 30 minutes with one tick per second.
        myCount = new MyCount(tv_sure, 30 * 60 * 1000 - elapsedMillis, 1000);

        // An empty praise_count from the server is shown as "0".
        if (num.equals("")) {
            tvNum.setText("0");
        } else {
            tvNum.setText(num);
        }
        // A new AlertDialog2 is built on each call and replaces the one reopened by the tvprise
        // else branch.
        alertDialog2 = new AlertDialog2(this);

        alertDialog2.builder(WindowManager.LayoutParams.WRAP_CONTENT)
                .setCancelable(true).setView(newPlanDialog).show();
        // The countdown starts only after the dialog is shown, so the first tick writes into a
        // visible tv_sure.
        myCount.start();

        refreshPraise(pid);

    }

    boolean isRefresh = true;

    private void refreshPraise(final String pid) {
        // Each pass fetches the count and then sleeps twice for 5 s, so a request goes out about
        // every 10 s plus the request time. Any exception, including an interrupt, is printed and
        // the loop goes on until isRefresh turns false.
        Thread refreshthread = new Thread(new Runnable() {//开启一个新的线程，定时刷新点赞数
            @Override
            public void run() {
                while (isRefresh) {
                    try {
                        getProductInfo(pid);
                        Thread.sleep(5000);
                        Thread.sleep(5000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        refreshthread.start();//启动线程

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing isRefresh makes the polling thread exit at its next loop check. The tagged
        // EventBus post tells listeners of EVENT_BUS_MYSOUKE_REFRESH to reload.
        isRefresh = false;
        isFirst = false;
        EventBus.getDefault().post("", "EVENT_BUS_MYSOUKE_REFRESH");
        finish();
    }

    private void getProductInfo(final String pid) {
        RequestParams requestParams = new RequestParams();
        // Posts the token and course id with no progress dialog (null), so the periodic polling
        // shows no loading UI.
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("pid", pid);

        new HttpMethodUtil(this, "?s=/Product/getProductInfo", requestParams,
                null, new HttpMethodUtil.DataCallBack() {

            @Override
            public void fail(boolean fail) {
            }

            @Override
            public void returnMessage(String data) {

                AttentionCourseBean attentionCourseBean = new Gson().fromJson(data, AttentionCourseBean.class);

                // tvNum is null until showDialog runs, so replies arriving before then are
                // ignored.
                if (tvNum != null) {
                    tvNum.setText(attentionCourseBean.data.praise_count);
                }

            }
        });

    }

    private void startPraise(final String pid) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("pid", pid);

        // The loading dialog is passed to HttpMethodUtil along with the request.
        final Dialog progressDialog = DialogUtil.loadingDialog(this,
                getString(R.string.waiting_load), true);

        new HttpMethodUtil(this, "?s=/Product/startPraise", requestParams,
                progressDialog, new HttpMethodUtil.DataCallBack() {

            @Override
            public void fail(boolean fail) {
            }

            @Override
            public void returnMessage(String data) {
                try {
                    EventBus.getDefault().post("", "EVENT_BUS_REFRSH_USER");
                    String praise_start_time = new JSONObject(data).getJSONObject("data").getString("praise_start_time");
                    String praise_count = new JSONObject(data).getJSONObject("data").getString("praise_count");
                    // praise_start_time is in seconds, hence the ×1000. Example: a start 600 s ago
                    // gives elapsedMillis ≈ 600,000, and the countdown runs 1,800,000 − 600,000 =
                    // 1,200,000 ms, shown as "20:00".
                    elapsedMillis = new Date().getTime() - Long.parseLong(praise_start_time) * 1000;
                    String birth = DateFormat.getDateToString((new Date().getTime() - Long.parseLong(praise_start_time) * 1000) / 1000, getString(R.string.dateformat50));
                    showDialog(birth, praise_count);
                    // isFirst is cleared only after the dialog opens; tvmodify is then recoloured
                    // with normal_line.
                    isFirst = false;
                    tvmodify.setTextColor(getResources().getColor(R.color.normal_line));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling thread and cancels the timer so onFinish cannot fire after the
        // activity is gone.
        isRefresh = false;
        if (myCount != null) {
            myCount.cancel();
        }
    }

    /**
     * 定义一个倒计时的内部类
     */
    class MyCount extends CountDownTimer {
        /**
         * Holds the dialog's tv_sure, which receives the remaining-time text.
         */
        TextView textView;

        public MyCount(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.textView = textView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining milliseconds are formatted as mm:ss in UTC so the device time zone
            // cannot shift the value. Example: 125,000 ms becomes "02:05".
            Date date = new Date(millisUntilFinished);
            SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String str = sdf.format(date);
            textView.setText("剩余时间：" + str + "分钟");//设置倒计时时间

        }

        @Override
        public void onFinish() {
            // When time runs out, the session ends: polling stops, EVENT_BUS_MYSOUKE_REFRESH is
            // posted, and the screen closes.
            showToast("点赞时间结束");
            isRefresh = false;
            EventBus.getDefault().post("", "EVENT_BUS_MYSOUKE_REFRESH");
            finish();
        }
    }
}
