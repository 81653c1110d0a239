/*
 * Shows a QR code for a training item passed in as JSON, and lets the user run a 30-minute praise
 * session for it. onCreate binds the views, then intail parses the extra into editTrainBean, draws
 * the QR bitmap and saves it to the gallery on long press. The first tvprise tap calls
 * startPraise. Its reply sets elapsedMillis and opens showDialog, which starts MyCount and a
 * background loop that polls getProductInfo every five seconds to update tvNum. isFirst blocks a
 * second start and the modify action. isRefresh ends the polling loop.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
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
import com.beltevan.peixunku.view.Bean.EditTrainBean;
import com.beltevan.peixunku.zxing.tools.ToolPicture;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class  CourseZxingActivity extends BaseActivity {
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
    /**
     * The bitmap currently shown and saved. Any previous bitmap is recycled before it is replaced.
     */
    private Bitmap qrImage;
    /**
     * Intent extra key for the EditTrainBean JSON. The same string is forwarded unchanged to
     * EditTrianActivity.
     */
    public static final String bean = "bean";
    /**
     * volatile because the polling thread reads it on each loop pass while the UI thread clears
     * it. Once it is false, the loop exits after its current sleep.
     */
    volatile boolean isRefresh = true;
    private EditTrainBean editTrainBean;
    private AlertDialog2 alertDialog2;
    private TextView tvNum;
    /**
     * Stays true until a startPraise reply is handled. After that, tvprise re-shows the existing
     * dialog and tvmodify does nothing.
     */
    private boolean isFirst = true;
    private MyCount myCount;
    /**
     * Milliseconds since the server's praise start. For example, a start 600 s ago gives 600,000,
     * which leaves a 1,200,000 ms (20-minute) countdown.
     */
    private long elapsedMillis;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coursr_zxing);
        ButterKnife.bind(this);
        intail();
    }

    private void intail() {
        String data = getIntent().getStringExtra(bean);
        barRightButton.setVisibility(View.GONE);
        // Every later step reads editTrainBean.data, so it must be set here before any click can
        // arrive.
        editTrainBean = new Gson().fromJson(data, EditTrainBean.class);
        barTitle.setText(editTrainBean.data.name + "二维码");
        barRightButton.setVisibility(View.GONE);
        barRightButton2.setVisibility(View.GONE);
        // qrImage is null on a fresh activity. This guard releases an older bitmap if intail runs
        // again.
        if (qrImage != null && !qrImage.isRecycled()) {
            qrImage.recycle();
            qrImage = null;
        }
        try {
            // Encodes the pid inside a URL as a 400 x 400 pixel bitmap. An encoding failure is
            // only logged, which leaves the image view empty.
            qrImage = ToolPicture
                    .makeQRImage("http://qrcode.example/wap.php?pid=" + editTrainBean.data.pid, 400, 400);
            imgzing.setImageBitmap(qrImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        imgzing.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ImageUtils.saveImageToGallery(CourseZxingActivity.this, qrImage);
                showToast("保存成功");
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

    }

    @OnClick({R.id.bar_left_button, R.id.bar_right_button2, R.id.tvprise, R.id.tvmodify, R.id.tvback})
    public void onmClick(View view) {
        switch (view.getId()) {
            case R.id.tvprise:
                if (isFirst){
                    // Only the first tap contacts the server. If that request fails, isFirst stays
                    // true, so a later tap retries.
                    startPraise(editTrainBean.data.pid);
                }else {
                    alertDialog2.show();
                }
                break;
            case R.id.tvmodify:
                if (isFirst) {
                    Intent intent = new Intent(this, EditTrianActivity.class);
                    // Forwards the original JSON string rather than re-serialising editTrainBean.
                    intent.putExtra("bean", getIntent().getStringExtra(bean));
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.tvback:
                // Tells any listener on this tag to refresh its list before the screen closes.
                // bar_left_button posts the same event right after finish.
                EventBus.getDefault().post("","EVENT_BUS_MYSOUKE_REFRESH");
                finish();
                break;
            case R.id.bar_left_button:
                finish();
                EventBus.getDefault().post("","EVENT_BUS_MYSOUKE_REFRESH");
                break;
            case R.id.bar_right_button2:
                finish();
                break;
        }
    }

    /**
     * Builds the praise dialog, starts the countdown in its confirm text, and starts polling the
     * praise count. The num argument is the server's count at start.
     */
    private void showDialog(String time ,String num) {
        View newPlanDialog = LayoutInflater.from(this).inflate(R.layout.item_dianzan, null);
        final ImageView imgBack = (ImageView) newPlanDialog.findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });
        TextView tv_sure = (TextView) newPlanDialog.findViewById(R.id.tv_sure);
        TextView tvTitle = (TextView) newPlanDialog.findViewById(R.id.tvTitle);
        tvTitle.setText(editTrainBean.data.name + "点赞中");
        tvNum = (TextView) newPlanDialog.findViewById(R.id.tvNum);
        // 30 * 60000 = 1,800,000 ms (30 minutes) less the time already elapsed, ticking once per
        // second.
        myCount = new MyCount(tv_sure, 30 * 60000 - elapsedMillis, 1000);
        // An empty count from the server is shown as 0.
        if (num.equals("")) {
            tvNum.setText("0");
        } else {
            tvNum.setText(num);
        }
        // alertDialog2 is created only here, so tvprise can re-show it only after a successful
        // start.
        alertDialog2 = new AlertDialog2(this);
        alertDialog2.builder(-2)
                .setCancelable(true)
                .setView(newPlanDialog)
                .show();
        // The timer and the poller start after the dialog is built, so tvNum is already assigned
        // when the first poll reply arrives.
        myCount.start();
        refreshPraise(editTrainBean.data.pid);
    }

    private void startPraise(String pid) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("pid", pid);
        Dialog loadingDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Product/startPraise", params, loadingDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void fail(boolean issus) {

            }

            @Override
            public void returnMessage(String result) {
                try {
                    EventBus.getDefault().post("","EVENT_BUS_REFRSH_USER");
                    // praise_start_time is in seconds, which is why it is multiplied by 1000
                    // below.
                    String time = new JSONObject(result).getJSONObject("data").getString("praise_start_time");
                    String num = new JSONObject(result).getJSONObject("data").getString("praise_count");
                    elapsedMillis = new Date().getTime() - Long.parseLong(time) * 1000;
                    // Formats the elapsed time in seconds with a resource pattern. The result is
                    // passed to showDialog as time.
                    String birth = DateFormat.getDateToString(
                            (new Date().getTime() - Long.parseLong(time) * 1000)
                                    / 1000, getString(R.string.dateformat50));
                    showDialog(birth,num);
                    // This is reached only if parsing and showDialog succeed. Otherwise the
                    // exception leaves isFirst true.
                    isFirst = false;
                    // Greys out tvmodify to match the now-disabled modify action.
                    tvmodify.setTextColor(CourseZxingActivity.this.getResources().getColor(R.color.normal_line));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Countdown that writes the remaining time into the dialog's confirm text once a second and
     * closes the activity when time runs out.
     */
    class MyCount extends CountDownTimer {
        TextView textView;

        public MyCount(TextView tv_sure, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.textView = tv_sure;
        }

        @Override    //计时过程显示
        public void onTick(long millisUntilFinished) {
            // Treating the remaining milliseconds as a UTC instant makes mm:ss read as minutes and
            // seconds. For example, 754,000 ms formats as 12:34.
            Date date = new Date(millisUntilFinished);
            SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String str = sdf.format(date);
            textView.setText("剩余时间：" + str + "分钟");
        }

        @Override    //计时完毕时触发
        public void onFinish() {
            showToast("点赞时间结束");
            // Stops the polling loop before the activity closes.
            isRefresh = false;
            EventBus.getDefault().post("","EVENT_BUS_MYSOUKE_REFRESH");
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing isRefresh ends polling, and clearing isFirst stops tvprise from starting a new
        // session.
        isRefresh = false;
        isFirst = false;
        EventBus.getDefault().post("","EVENT_BUS_MYSOUKE_REFRESH");
        finish();
    }

    private void refreshPraise(final String pid) {
        // Each call starts a new thread. It requests the product info, sleeps 5 s, and repeats
        // while isRefresh is true. Any exception, including an interrupt, is logged and the loop
        // continues.
        Thread refreshthread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRefresh) {
                    try {
                        getProductInfo(pid);
                        Thread.sleep(5000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        refreshthread.start();
    }

    private void getProductInfo(String pid) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("pid", pid);
        // Passes no loading dialog, so the repeated polls show no spinner.
        new HttpMethodUtil(this, "?s=/Product/getProductInfo", params, null, new HttpMethodUtil.DataCallBack() {
            @Override
            public void fail(boolean issus) {

            }

            @Override
            public void returnMessage(String result) {
                AttentionCourseBean attentionCourseBean = new Gson().fromJson(result, AttentionCourseBean.class);
                // tvNum stays null until showDialog assigns it.
                if (tvNum != null){
                    tvNum.setText(attentionCourseBean.data.praise_count);
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling loop at its next check and cancels the timer so onFinish cannot run
        // after the activity is destroyed.
        isRefresh = false;
        if (myCount != null) {
            myCount.cancel();
        }
    }
}
