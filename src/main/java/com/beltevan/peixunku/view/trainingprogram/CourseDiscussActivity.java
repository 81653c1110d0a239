/*
 * Shows one training project's details and discussion thread, and lets the user post a comment,
 * reply to a numbered floor, or share the project. onCreate sets the layout, binds views and calls
 * intail, which wires pull-to-refresh, the reply-cancelling scroll listener and the two adapters.
 * It then loads the project when the intent carries a project id under the bean key.
 * getProductInfo parses the response into an AttentionCourseBean and calls setData, which fills
 * the views and adapters and rebuilds the share popup through setShare and setPopupWindow. The
 * layer field holds the shared reply state: "0" means a new top-level post, and any other value is
 * the floor being replied to. A list tap sets it, and sending or scrolling resets it.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.GridView_inScrollView;
import com.beltevan.peixunku.definewidget.scrollview_util.ListView_inScrollView;
import com.beltevan.peixunku.tools.DateFormat;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.tools.ShareDialog;
import com.beltevan.peixunku.tools.ViewTool;
import com.beltevan.peixunku.view.BaseActivity;
import com.beltevan.peixunku.view.Bean.AttentionCourseBean;
import com.beltevan.peixunku.view.adapter.CourseDiscussAdpter;
import com.beltevan.peixunku.view.adapter.CourseGrideAdpter;
import com.beltevan.peixunku.view.mine.AddotherActivity;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 项目讨论页
 */
public class CourseDiscussActivity extends BaseActivity {


    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    Button barRightButton;
    @Bind(R.id.bar_right_button2)
    TextView barRightButton2;
    @Bind(R.id.tvprise)
    TextView tvprise;
    @Bind(R.id.gridView)
    GridView_inScrollView gridView;
    @Bind(R.id.listview)
    ListView_inScrollView listview;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.layout_speak)
    LinearLayout layoutSpeak;
    @Bind(R.id.bt_send)
    TextView btSend;
    @Bind(R.id.scrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    @Bind(R.id.lyClassTaolun)
    LinearLayout lyClassTaolun;
    @Bind(R.id.lyPost)
    LinearLayout lyPost;
    @Bind(R.id.fengeline)
    View fengeline;
    @Bind(R.id.tvTech)
    TextView tvTech;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvCoursedescri)
    TextView tvCoursedescri;
    @Bind(R.id.tvCoursename)
    TextView tvCoursename;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvDuring)
    TextView tvDuring;
    @Bind(R.id.lyPhoto)
    LinearLayout lyPhoto;
    @Bind(R.id.tv_discuss)
    TextView tvDiscuss;
    @Bind(R.id.tvPostCount)
    TextView tvPostCount;
    @Bind(R.id.lyContent)
    LinearLayout lyContent;
    /**
     * Rebuilt by setPopupWindow after each successful load. It does not exist before the first
     * load, and the share button stays hidden until then.
     */
    private PopupWindow popupWindow;
    private View share;
    ScrollView scrollView;
    /**
     * Created on the main thread during construction, so runnables posted to it run on the UI
     * thread. Its only use here is posting the scroll-to-bottom after a comment is added.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    CourseDiscussAdpter courseDiscussAdpter;
    CourseGrideAdpter courseGrideAdpter;
    /**
     * Intent extra key that carries the project id. It is read on create and on pull-down, and
     * forwarded to CourseAllActivity under the same key.
     */
    public static final String bean = "bean";
    private AttentionCourseBean attentionCourseBean;
    private String pid;
    @Bind(R.id.lyTimeContent)
    LinearLayout lyTimeContent;

    /**
     * Sent as reply_layer with each new comment. It is reset to "0" after a send or when the user
     * drags the scroll view.
     */
    private String layer = "0";//要回复帖子的层级
    /**
     * Filled by setData from the project content and passed to AddotherActivity. It is an empty
     * string until a load succeeds.
     */
    String course_decri = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: bind looks views up in the layout set here, and intail uses the bound
        // fields.
        setContentView(R.layout.activity_course);
        ButterKnife.bind(this);
        intail();
    }


    private void intail() {
        setTouch(barRightButton2);
        // The pull-to-refresh widget wraps a plain ScrollView. The touch listener and scroll calls
        // go to that inner view.
        scrollView = (ScrollView) pullToRefreshScrollView.getRefreshableView();
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-down re-reads the id from the intent and reloads the whole project. If
                // the extra is absent, no request is made.
                pid = getIntent().getStringExtra(bean);
                if (pid != null) {
                    getProductInfo(pid);

                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
        // Content stays hidden until the first successful response makes it visible.
        lyContent.setVisibility(View.GONE);
        scrollView.smoothScrollTo(0, 0);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dragging the list while replying cancels the reply. For example, after tapping
                // floor 3, layer is "3"; a move event restores the default hint, clears the text
                // and sets layer back to "0". Returning false lets the ScrollView still handle the
                // drag.
                if (event.getAction() == MotionEvent.ACTION_MOVE && !"0".equals(layer)) {
                    etContent.setHint("请输入内容（500字以内）");
                    etContent.setText("");
                    layer = "0";
                }
                return false;
            }
        });
        barRightButton2.setText(getString(R.string.share_course));
        barTitle.setText("加载中...");
        // Hidden because its popup only exists after setShare runs. returnMessage shows it at the
        // same time the popup is built.
        barRightButton2.setVisibility(View.GONE);
        courseDiscussAdpter = new CourseDiscussAdpter(CourseDiscussActivity.this);
        courseGrideAdpter = new CourseGrideAdpter(CourseDiscussActivity.this);
        listview.setAdapter(courseDiscussAdpter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a comment turns the next send into a reply to that comment's floor. The
                // hint shows the floor number and any typed text is cleared.
                AttentionCourseBean.Comment comment = (AttentionCourseBean.Comment) parent.getAdapter().getItem(position);
                layer = comment.layer;
                etContent.setHint("@ " + comment.layer + "楼");
                etContent.setText("");
            }
        });
        gridView.setAdapter(courseGrideAdpter);
        // The first load on create. Without the extra, no request runs and the content stays
        // hidden.
        pid = getIntent().getStringExtra(bean);
        if (pid != null) {
            getProductInfo(pid);
        }


    }

    /**
     * 数据请求-->项目详情
     *
     * @param pid 项目ID
     */
    private void getProductInfo(String pid) {
        RequestParams requestParams = new RequestParams();
        // userBean comes from BaseActivity. The token and project id are sent as body parameters
        // to a path relative to HttpMethodUtil's base, with a loading dialog shown meanwhile.
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("pid", pid);
        Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Product/getProductInfo", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String bean) {
                // The parameter named bean shadows the key constant and holds the raw response.
                // Gson maps the whole response into the bean that setData and setShare later read.
                attentionCourseBean = new Gson().fromJson(bean, AttentionCourseBean.class);
                setData(attentionCourseBean);
                lyContent.setVisibility(View.VISIBLE);
                barRightButton2.setVisibility(View.VISIBLE);
                pullToRefreshScrollView.onRefreshComplete();
            }

            @Override
            public void fail(boolean is) {
                // Only the title shows the failure. On a first load the content and share button
                // stay hidden, and the refresh indicator is stopped in both paths.
                barTitle.setText("加载失败...");
                pullToRefreshScrollView.onRefreshComplete();
            }
        });

    }

    /**
     * 刷新数据
     *
     * @param attentionCourseBean 要刷新的数据
     */
    private void setData(AttentionCourseBean attentionCourseBean) {
        // The header is filled only when data is present. The second null check returns early, so
        // the adapters and the share popup are only touched when data exists.
        if (attentionCourseBean.data != null) {

            // When is_student is "0", the discussion and post sections are hidden. Nothing in this
            // method makes them visible again.
            if (attentionCourseBean.data.is_student.equals("0")) {
                lyClassTaolun.setVisibility(View.GONE);
                lyPost.setVisibility(View.GONE);

            }
            // Limits the title width to about eight ems so a long project name does not crowd the
            // bar buttons.
            barTitle.setMaxEms(8);
            barTitle.setText(attentionCourseBean.data.name);
            tvCoursedescri.setText(attentionCourseBean.data.content);
            course_decri = attentionCourseBean.data.content;
            tvPostCount.setText("实际统计" + attentionCourseBean.data.real_reply);
            tvprise.setText(getString(R.string.praise_count, attentionCourseBean.data.praise_count));
            tvTech.setText(attentionCourseBean.data.t_nickname);
            tvAddress.setText(attentionCourseBean.data.city_name);
            tvCoursename.setText(attentionCourseBean.data.name);

            if (!isEmpty(attentionCourseBean.data.praise_start_time)) {
                // praise_start_time is parsed as a long and formatted with the dateformat53
                // pattern. When it is empty, tvTime keeps whatever text it had.
                String time = DateFormat.getDateToString(Long.parseLong(attentionCourseBean.data.praise_start_time), getString(R.string.dateformat53));
                tvTime.setText(time);
            }
            // The duration row appears only when time_count is non-empty, and shows it as given.
            if (isEmpty(attentionCourseBean.data.time_count)) {
                lyTimeContent.setVisibility(View.GONE);
            } else {
                lyTimeContent.setVisibility(View.VISIBLE);
                tvDuring.setText(attentionCourseBean.data.time_count);
            }

        }
        if (attentionCourseBean.data == null) {
            return;
        }
        // Comments are passed to the adapter only when the list is non-empty. An empty list leaves
        // the adapter's current entries as they are.
        if (attentionCourseBean.data.comment.size() > 0) {
            courseDiscussAdpter.setData(attentionCourseBean.data.comment);
        }

        // The photo section is visible only when there is at least one image.
        if (attentionCourseBean.data.images.size() > 0) {
            courseGrideAdpter.setData(attentionCourseBean.data.images);
            lyPhoto.setVisibility(View.VISIBLE);
        } else {
            lyPhoto.setVisibility(View.GONE);
        }

        // The popup is rebuilt on every successful load, so the share link, title and text follow
        // the latest response.
        setShare();


    }

    /**
     * 讨论
     *
     * @param content 内容
     * @param layer   楼层
     */
    private void addProductComment(final String content, final String layer) {

        // Reads pid from the intent, not from the field. On success it appends the returned
        // comment and updates the count. fail puts the sent text back into the input.
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("pid", getIntent().getStringExtra(bean));
        requestParams.addBodyParameter("content", content);
        // For a top-level post this sends the string "0".
        requestParams.addBodyParameter("reply_layer", layer + "");
        Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Comment/addProductComment", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String bean) {
                // Each field is read by key from the response's data object. If any key is
                // missing, a JSONException jumps to the catch below, so nothing is appended and
                // the count is not updated.
                AttentionCourseBean.Comment comment = new AttentionCourseBean.Comment();
                try {
                    String id = new JSONObject(bean).getJSONObject("data").getString("id");
                    String type = new JSONObject(bean).getJSONObject("data").getString("type");
                    // This local pid holds the value from the response and shadows the activity's
                    // field.
                    String pid = new JSONObject(bean).getJSONObject("data").getString("pid");
                    String uid = new JSONObject(bean).getJSONObject("data").getString("uid");
                    String nickname = new JSONObject(bean).getJSONObject("data").getString("nickname");
                    String content = new JSONObject(bean).getJSONObject("data").getString("content");
                    String create_time = new JSONObject(bean).getJSONObject("data").getString("create_time");
                    String phone = new JSONObject(bean).getJSONObject("data").getString("phone");
                    String portrait = new JSONObject(bean).getJSONObject("data").getString("portrait");
                    String mlayer = new JSONObject(bean).getJSONObject("data").getString("layer");
                    String real_reply = new JSONObject(bean).getJSONObject("data").getString("real_reply");


                    comment.setContent(content);
                    comment.setId(id);
                    comment.setPid(pid);
                    comment.setUid(uid);
                    comment.setNickname(nickname);
                    comment.phone = phone;
                    comment.setContent(content);
                    comment.setCreate_time(create_time);
                    comment.setPortrait(portrait);
                    comment.setLayer(mlayer);
                    // layer here is the method argument, captured before onmClick reset the field.
                    // A reply to floor 3 is therefore recorded with reply_layer "3", while
                    // setLayer stores the server-assigned floor of the new comment.
                    comment.setReply_layer(layer + "");
                    // Wrapped in a one-element list to match the adapter's setAllData signature.
                    List<AttentionCourseBean.Comment> list = new ArrayList<AttentionCourseBean.Comment>();
                    list.add(comment);

                    courseDiscussAdpter.setAllData(list);
                    // The count shown comes from the server's real_reply, not from a local
                    // increment.
                    tvPostCount.setText("实际统计" + real_reply);

                    //讨论完将页面滑至底部
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(boolean is) {
                etContent.setText(content);
            }
        });
    }


    /**
     * These five ids match the five click listeners attached in the ViewBinder.
     */
    @OnClick({R.id.bar_left_button, R.id.tvCoursedescri, R.id.tv_discuss, R.id.bt_send, R.id.bar_right_button2})
    public void onmClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.tvCoursedescri:
                Intent xiangmu = new Intent(this, AddotherActivity.class);
                // The extra key is the literal "bean", the same string as the constant, with
                // "xiangmu" as its value. The description is copied from course_decri.
                xiangmu.putExtra("bean", "xiangmu");
                xiangmu.putExtra("content", course_decri);
                startActivity(xiangmu);

                break;
            case R.id.tv_discuss:
                intent = new Intent(CourseDiscussActivity.this, CourseAllActivity.class);
                // Forwards the field pid, which holds the id read from the intent.
                intent.putExtra(bean, pid);
                startActivity(intent);
                break;
            case R.id.bt_send:
                // The current text and layer are passed as arguments, so resetting the input and
                // layer right after does not change the request. If the request fails, the text is
                // put back.
                addProductComment(etContent.getText().toString(), layer);
                etContent.setText("");
                etContent.setHint("请输入内容（500字以内）");
                layer = "0";
                break;
            case R.id.bar_right_button2:
                // Opens the share popup below the button and dims the activity to half opacity.
                // The popup's dismiss listener restores full opacity.
                popupWindow.showAsDropDown(barRightButton2);
                ViewTool.backgroundAlpha(this, 0.5f);
                break;

        }

    }

    /**
     * 设置分享选择
     */
    private void setShare() {
        // Inflated with no parent, because the popup window becomes its container.
        share = LayoutInflater.from(this).inflate(R.layout.item_share, null);
        TextView tv_weixin = (TextView) share.findViewById(R.id.tv_weixin);
        TextView tv_friendcircle = (TextView) share.findViewById(R.id.tv_friendcircle);
        TextView tv_weibo = (TextView) share.findViewById(R.id.tv_weibo);
        TextView tv_qq = (TextView) share.findViewById(R.id.tv_qq);
        setTouch(tv_weixin);
        setTouch(tv_friendcircle);
        setTouch(tv_weibo);
        setTouch(tv_qq);

        // The link uses the pid from the loaded data, not the intent. The url, title and content
        // are captured when the popup is built.
        final String url = "http://share.example/wap.php?share_id=" + attentionCourseBean.data.pid;
        final String title = attentionCourseBean.data.name;
        final String content = attentionCourseBean.data.content;

        tv_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WeChat and Moments targets go through shareWx, while Weibo and QQ go through
                // shareOther. Each click dismisses the popup, which also undims the screen.
                ShareDialog.shareWx(CourseDiscussActivity.this, Wechat.NAME, title, content, url);
                popupWindow.dismiss();
            }
        });
        tv_friendcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.shareWx(CourseDiscussActivity.this, WechatMoments.NAME, title, content, url);
                popupWindow.dismiss();
            }
        });
        tv_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.shareOther(CourseDiscussActivity.this, SinaWeibo.NAME, title, content, url);
                popupWindow.dismiss();
            }
        });
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.shareOther(CourseDiscussActivity.this, QQ.NAME, title, content, url);
                popupWindow.dismiss();
            }
        });
        setPopupWindow(share);
    }

    /**
     * 设置弹出窗口
     *
     * @param contentView 弹窗内容
     */
    private void setPopupWindow(View contentView) {
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = manager.getDefaultDisplay().getWidth();
        int screenHeight = manager.getDefaultDisplay().getHeight();

        // Full screen width, height fitted to the share layout, and focusable so it receives key
        // and touch input.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false means touches are not intercepted and reach the popup's views
                // normally.
                return false;
            }
        });
        popupWindow.setFocusable(true);
        // Outside-touch dismissal together with a background drawable lets a tap outside the popup
        // close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming applied when the popup was shown.
                ViewTool.backgroundAlpha(CourseDiscussActivity.this, 1f);
            }
        });
    }
}
