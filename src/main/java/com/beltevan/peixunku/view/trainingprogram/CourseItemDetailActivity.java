/*
 * Shows one posted article taken from the launching intent, loads its comment thread from the
 * server, and lets the user post comments, reply to a numbered floor, share the article to four
 * platforms, or open a report screen about the author. onCreate binds the views, then intail wires
 * the listeners and reads the article extra. getProductInfo fetches the thread; its success path
 * fills the screen through setData, which also builds the share popup, and marks the newest
 * comment as read. The layer field is shared state: a list tap sets it, and a scroll drag or a
 * send clears it. Leaving through the bar's back button or the hardware back key first posts the
 * caller's item index and the current comment count on EventBus.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.beltevan.peixunku.tools.CircleImageView;
import com.beltevan.peixunku.tools.DateFormat;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.tools.ShareDialog;
import com.beltevan.peixunku.tools.ViewTool;
import com.beltevan.peixunku.view.BaseActivity;
import com.beltevan.peixunku.view.Bean.AttentionCourseBean;
import com.beltevan.peixunku.view.Bean.CourseAllBean;
import com.beltevan.peixunku.view.adapter.CourseDiscussAdpter;
import com.beltevan.peixunku.view.adapter.CourseGrideAdpter;
import com.beltevan.peixunku.view.setting.JuBaoActivity;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**课程项目详情activity
 */
public class CourseItemDetailActivity extends BaseActivity{
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.tvCount)
    TextView tvCount;//举报
    @Bind(R.id.tvName)
    TextView tvName;//姓名
    @Bind(R.id.tvTime)
    TextView tvTime;//时间
    @Bind(R.id.tvContent)
    TextView tvContent;//文章内容
    @Bind(R.id.tvCourseName)
    TextView tvCourseName;//用户发表的课程名

    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;//返回
    @Bind(R.id.bar_right_button)
    TextView barRightButton;//分享
    @Bind(R.id.bar_right_ivbutton2)
    ImageButton barRightIvbutton2;

    /**
     * Last parsed server reply. setShare reads its name, content and pid, so the share popup can
     * only be built after a load succeeds.
     */
    private AttentionCourseBean attentionCourseBean;
    @Bind(R.id.img_head)
    CircleImageView imgHead;
    @Bind(R.id.ly_head)
    LinearLayout lyHead;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.lyContent)
    LinearLayout lyContent;
    @Bind(R.id.rl_pro)
    RelativeLayout rlPro;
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
    /**
     * Comment list adapter. Its data size is reported back to the caller when the screen closes.
     */
    CourseDiscussAdpter courseDiscussAdpter;
    CourseGrideAdpter courseGrideAdpter;
    /**
     * Article passed in the intent extra. Author, title, text, time, images and aid all come from
     * here, not from the server reply. If it is null, nothing is requested.
     */
    public CourseAllBean.DataEntity coursebean;
    @Bind(R.id.scrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    /**
     * Inner ScrollView taken from pullToRefreshScrollView in intail. It is used for scrolling to
     * the newest comment and for catching drags.
     */
    ScrollView scrollView;
    /**
     * intent  key
     */
    public static final String bean = "bean";
    /**
     * Key of an int extra that is not used on this screen, only echoed back in the close event
     * (default 0).
     */
    public static final String item = "item";
    private View share;
    /**
     * Created by setPopupWindow once setData has run, and replaced on every successful reload.
     */
    private PopupWindow popupWindow;
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * 0 means a plain comment. A value n above 0 means a reply to floor n and is sent as
     * reply_layer.
     */
    private int layer = 0;//默认层数
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail_item);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because intail dereferences the bound fields right away.
        intail();
    }

    private void intail() {
        setTouch(barLeftButton);
        barRightButton.setVisibility(View.GONE);
        // The content area stays hidden until getProductInfo succeeds and reveals it.
        lyContent.setVisibility(View.GONE);
        scrollView = pullToRefreshScrollView.getRefreshableView();
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down reloads the same article. Without an article there is nothing to
                // request.
                if (coursebean != null){
                    getProductInfo(coursebean.aid);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
        courseDiscussAdpter =new CourseDiscussAdpter(this);
        courseGrideAdpter =new CourseGrideAdpter(this);
        listview.setAdapter(courseDiscussAdpter);
        gridView.setAdapter(courseGrideAdpter);
        barRightButton.setText(getString(R.string.share_course));
        scrollView.smoothScrollTo(0,20);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A drag cancels a pending reply: the hint and text reset and layer returns to
                // 0. Returning false lets the scroll itself go on.
                if (event.getAction()==MotionEvent.ACTION_MOVE && layer!=0){
                    etContent.setHint("请输入内容（500字以内）");
                    etContent.setText("");
                    layer=0;
                }
                return false;
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Floors count from 1 while list positions count from 0: tapping the third row
                // (position 2) sets layer 3 and the hint to "@ 3楼".
                layer = position+1;
                etContent.setHint("@ "+layer+"楼");
                etContent.setText("");

            }
        });
        // Reads the serialized article under the bean key. When the extra is missing, no request
        // is made and the content area stays hidden.
        coursebean = (CourseAllBean.DataEntity)getIntent().getSerializableExtra(bean);
        if (coursebean!=null)
        {
            getProductInfo(coursebean.aid);
            barTitle.setText(CourseAllActivity.title);
        }
    }

    /**
     * Posts the login token and the article id. On success the JSON is parsed, shown, the newest
     * comment is marked read, the content is revealed and the refresh spinner stops. On failure
     * only the spinner is stopped. The loading dialog is handed to HttpMethodUtil.
     */
    private void getProductInfo(final String aid) {
        RequestParams requestParams =new RequestParams();
        requestParams.addBodyParameter("token",userBean.data.token);
        requestParams.addBodyParameter("aid",aid);
        final Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/ProductForum/getArticleInfo", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                attentionCourseBean = new Gson().fromJson(data, AttentionCourseBean.class);
                setData(attentionCourseBean);
                // The last list entry counts as the newest: with 5 comments, the id at index 4 is
                // sent as comment_id. An empty thread sends nothing.
                if (attentionCourseBean.data.comment.size()>0){
                    String comment_id =attentionCourseBean.data.comment.get(attentionCourseBean.data.comment.size()-1).id;
                    updateArticleCommentRead(aid,comment_id);
                }
                lyContent.setVisibility(View.VISIBLE);
                pullToRefreshScrollView.onRefreshComplete();
            }

            @Override
            public void fail(boolean fail) {
                pullToRefreshScrollView.onRefreshComplete();
            }
        });
    }

    /**
     * 回复消息已读取
     * @param aid
     * @param comment_id
     */
    private void updateArticleCommentRead(final String aid , final String comment_id) {
//        对一篇文章的某个回复消息已读: ?s=/ProductForum/updateArticleCommentRead
//        token, aid, comment_id
        RequestParams requestParams = new RequestParams();
        // Fire-and-forget: the success callback ignores the reply. Failure dismisses this call's
        // own loading dialog and ends any pull refresh.
        requestParams.addBodyParameter("token",userBean.data.token);
        requestParams.addBodyParameter("aid",aid);
        requestParams.addBodyParameter("comment_id",comment_id);
        final Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/ProductForum/updateArticleCommentRead", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
            }

            @Override
            public void fail(boolean fail) {
                if (progressDialog!=null){
                    progressDialog.dismiss();
                }
                pullToRefreshScrollView.onRefreshComplete();
            }
        });
    }

    /**
     * Most fields come from coursebean. Only the comment thread comes from the server reply. The
     * share popup is rebuilt at the end so it always uses the latest reply.
     */
    private void setData(AttentionCourseBean attentionCourseBean) {
        HttpMethodUtil.showImage2(imgHead,coursebean.portrait);
        // An author with an empty nickname is shown by phone number.
        if (coursebean.nickname.equals("")){
            tvName.setText(coursebean.phone);
        }else {
            tvName.setText(coursebean.nickname);
        }
        //判断发布文章是否有课程名，没有则不显示
        if (!isEmpty(coursebean.title)){
            tvCourseName.setText(coursebean.title);
            tvCourseName.setVisibility(View.VISIBLE);
        }else {//不显示
            tvCourseName.setVisibility(View.GONE);
        }
        tvContent.setText(coursebean.content);
        //set 时间
        if (!coursebean.create_time.equals("")){
            // create_time is parsed as a long and formatted with the dateformat44 pattern.
            // Non-numeric text would make parseLong throw.
            String time = DateFormat.getDateToString(Long.parseLong(coursebean.create_time),getString(R.string.dateformat44));
            tvTime.setText(time);
        }
        //设置发表评论
        if (attentionCourseBean.data.comment.size()>0){
            // With zero comments the adapter is not touched and keeps whatever it already held.
            courseDiscussAdpter.setData(attentionCourseBean.data.comment);
        }
        if (coursebean.images.size()>0){
            courseGrideAdpter.setData(coursebean.images);
        }
        setShare();
    }

    /**
     * One handler for the four clickable views. The bindings are made in the generated binder and
     * dispatched here by view id.
     */
    @OnClick({R.id.bar_left_button,R.id.bt_send,R.id.bar_right_button,R.id.tvCount})
    public void onmClick(View view){
        switch (view.getId()){
            case R.id.bar_left_button:
                // The event payload is [item extra, comment count]. For example, opened with item
                // 2 and holding 7 comments, it posts [2, 7] under the EVENT_BUS_COURSE_ITEMDETAIL
                // tag, then finishes.
                List<Object> list = new ArrayList<>();
                list.add(getIntent().getIntExtra(item,0));
                list.add(courseDiscussAdpter.data.size());
                EventBus.getDefault().post(list, "EVENT_BUS_COURSE_ITEMDETAIL");
                finish();
                break;
            case R.id.bt_send://发表评论
                // addProductComment reads layer while building its parameters, before returning,
                // so resetting layer right after does not change what is sent.
                addProductComment(etContent.getText().toString());
                //评论完清空
                etContent.setHint("请输入内容（500字以内）");
                etContent.setText("");
                layer=0;
                break;
            case R.id.bar_right_button://分享
                // The half dimming set here is undone by the popup's dismiss listener.
                popupWindow.showAsDropDown(barRightButton);
                ViewTool.backgroundAlpha(this, 0.5f);
                break;
            case R.id.tvCount:
                Intent it = new Intent(this,JuBaoActivity.class);
                // Passes the author's uid to the report screen under the key "bean".
                it.putExtra("bean",coursebean.uid);
                startActivity(it);
                break;
        }
    }

    /**
     * 发表评论
     * @param content
     */
    private void addProductComment(String content) {
        // pid is the article id, and reply_layer is layer as text, for example "0" for a plain
        // comment or "3" for a reply to floor 3.
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token",userBean.data.token);
        requestParams.addBodyParameter("pid",coursebean.aid);
        requestParams.addBodyParameter("content",content);
        requestParams.addBodyParameter("reply_layer",layer+"");
        final Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Comment/addArticleComment", requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                try {
                    AttentionCourseBean.Comment comment = new AttentionCourseBean.Comment();
                    // Each field re-parses the whole reply. Any missing key throws, which the
                    // catch below absorbs, so nothing is added to the list.
                    String id = new JSONObject(data).getJSONObject("data").getString("id");
                    // "type" is not kept, but getString still requires the key to be present.
                    new JSONObject(data).getJSONObject("data").getString("type");
                    String pid = new JSONObject(data).getJSONObject("data").getString("pid");
                    String uid = new JSONObject(data).getJSONObject("data").getString("uid");
                    String nickname = new JSONObject(data).getJSONObject("data").getString("nickname");
                    String content = new JSONObject(data).getJSONObject("data").getString("content");
                    String create_time = new JSONObject(data).getJSONObject("data").getString("create_time");
                    comment.phone = new JSONObject(data).getJSONObject("data").getString("phone");
                    String portrait = new JSONObject(data).getJSONObject("data").getString("portrait");
                    String layer = new JSONObject(data).getJSONObject("data").getString("layer");
                    String reply_layer = new JSONObject(data).getJSONObject("data").getString("reply_layer");
                    comment.setContent(content);
                    comment.setId(id);
                    comment.setPid(pid);
                    comment.setUid(uid);
                    comment.setNickname(nickname);
                    comment.setContent(content);
                    comment.setCreate_time(create_time);
                    comment.setPortrait(portrait);
                    comment.setLayer(layer);
                    comment.setReply_layer(reply_layer);
                    List<AttentionCourseBean.Comment> list = new ArrayList<AttentionCourseBean.Comment>();
                    list.add(comment);
                    // The new comment goes to the adapter as a one-element list built only from
                    // the reply, without reloading the thread.
                    courseDiscussAdpter.setAllData(list);
                    // Posted to the handler so the scroll runs after this callback returns, giving
                    // the list a chance to lay out the new row first.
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
            public void fail(boolean fail) {
                // Sending cleared the input, so a failed post puts the typed text back for another
                // try.
                etContent.setText(content);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                List<Object> list = new ArrayList<>();
                list.add(getIntent().getIntExtra(item,0));
                list.add(courseDiscussAdpter.data.size());
                EventBus.getDefault().post(list, "EVENT_BUS_COURSE_ITEMDETAIL");
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a fresh share popup from the share layout. Each of the four targets shares title,
     * content and a URL carrying the reply's pid as share_id, then dismisses the popup.
     */
    private void setShare() {
        share = LayoutInflater.from(this).inflate(R.layout.item_share, null);
        TextView tv_weixin = (TextView) share.findViewById(R.id.tv_weixin);
        TextView tv_friendcircle = (TextView) share.findViewById(R.id.tv_friendcircle);
        TextView tv_weibo = (TextView) share.findViewById(R.id.tv_weibo);
        TextView tv_qq = (TextView) share.findViewById(R.id.tv_qq);
        setTouch(tv_weixin);
        setTouch(tv_friendcircle);
        setTouch(tv_weibo);
        setTouch(tv_qq);

        final String url = "http://training.example/wap.php?share_id="+attentionCourseBean.data.pid;
        final String title = attentionCourseBean.data.name;
        final String content =attentionCourseBean.data.content;
        tv_weixin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both WeChat targets go through shareWx with a different platform name, while
                // Weibo and QQ use shareOther.
                ShareDialog.shareWx(CourseItemDetailActivity.this, Wechat.NAME, title, content, url);
                popupWindow.dismiss();
            }
        });
        tv_friendcircle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ShareDialog.shareWx(CourseItemDetailActivity.this, WechatMoments.NAME, title,content, url);
                popupWindow.dismiss();
            }
        });
        tv_weibo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ShareDialog.shareOther(CourseItemDetailActivity.this, SinaWeibo.NAME, title, content, url);
                popupWindow.dismiss();
            }
        });
        tv_qq.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ShareDialog.shareOther(CourseItemDetailActivity.this, QQ.NAME, title, content, url);
                popupWindow.dismiss();
            }
        });
        setPopupWindow(share);
    }

    /**
     * The popup is full width and as tall as its content. The true constructor flag makes it
     * focusable, and an outside touch closes it.
     */
    private void setPopupWindow(View contentView) {
        //配置PopupWindow
        WindowManager wm = (WindowManager) this.getSystemService(this.WINDOW_SERVICE);
        wm.getDefaultDisplay().getWidth();
        wm.getDefaultDisplay().getHeight();
        //设置弹出窗体需要软键盘
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The interceptor returns false, so touches still reach the popup's own handling.
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        //设置可以获取焦点
        popupWindow.setFocusable(true);
        //设置可以触摸弹出框以外的区域
        popupWindow.setOutsideTouchable(true);
        //设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Restores full opacity after any dismissal, whether from a share tap or an outside touch.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                ViewTool.backgroundAlpha(CourseItemDetailActivity.this, 1f);
            }
        });
    }
}
