/*
 * Shows one training course's detail and discussion, lets the user post comments or floor replies,
 * and manages the course's image gallery. Loading starts in onCreate: the product id from the
 * intent is sent to the detail endpoint, and the parsed bean fills the views, the comment list,
 * the image grid and the share popup. The field list is the grid's model; an empty string in it
 * stands for the trailing "add" tile, which is present while fewer than nine images are shown.
 * Picking or shooting a photo compresses and uploads it, appends the returned path, and posts the
 * comma-joined path list back to the server. Comment posting reads and resets the shared layer
 * field, which records which floor a reply is aimed at.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.beltevan.peixunku.tools.ActionSheetDialog;
import com.beltevan.peixunku.tools.DateFormat;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.FileUtils;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.tools.ShareDialog;
import com.beltevan.peixunku.tools.ViewTool;
import com.beltevan.peixunku.view.BaseActivity;
import com.beltevan.peixunku.view.Bean.AttentionCourseBean;
import com.beltevan.peixunku.view.adapter.CourseMyDiscussAdpter;
import com.beltevan.peixunku.view.mine.AddotherActivity;
import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import photoview.ViewPagerActivity;
import photoview.photoselector.model.PhotoModel;
import photoview.photoselector.ui.PhotoSelectorActivity;

/**
 * 课程
 */
public class MySoukeCourseActivity extends BaseActivity {

/**
 * The generated binder fills these fields in ButterKnife.bind and clears them in unbind. It
 * assigns them directly from the same package, so they cannot be made private.
 */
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
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvNum)
    TextView tvNum;
    @Bind(R.id.tvStarttime)
    TextView tvStarttime;
    @Bind(R.id.tvEndTime)
    TextView tvEndTime;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.tvTeshe)
    TextView tvTeshe;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvDanwei)
    TextView tvDanwei;
    @Bind(R.id.tvCountTime)
    TextView tvCountTime;
    @Bind(R.id.tvDuixiang)
    TextView tvDuixiang;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvDetaiaddress)
    TextView tvDetaiaddress;
    @Bind(R.id.tvChar)
    TextView tvChar;

    @Bind(R.id.gridView)
    GridView_inScrollView gridView;
    @Bind(R.id.tv_discuss)
    TextView tvDiscuss;
    @Bind(R.id.tvPostCount)
    TextView tvPostCount;
    @Bind(R.id.listview)
    ListView_inScrollView listview;
    @Bind(R.id.lyPhoto)
    LinearLayout lyPhoto;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.layout_speak)
    LinearLayout layoutSpeak;
    @Bind(R.id.bt_send)
    TextView btSend;
    @Bind(R.id.lyContent)
    LinearLayout lyContent;
    @Bind(R.id.lyTimeContent)
    LinearLayout lyTimeContent;


    /**
     * BitmapUtils loads the grid images from the server into each cell's ImageView.
     */
    BitmapUtils bitmapUtils;
    /**
     * Adapter for the comment list. It receives the full comment list on load, and each newly
     * posted comment afterwards.
     */
    CourseMyDiscussAdpter courseDiscussAdpter;
    /**
     * Product id read from the "bean" intent extra. It is sent with the detail request and with
     * the image-list update.
     */
    private String pid;
    private String mtitle;
    /**
     * Stays null until the detail request succeeds. A click on the course-content text and the
     * setShare method both dereference it.
     */
    private AttentionCourseBean attentionCourseBean;
    /**
     * Created by setPopupWindow when course data arrives. The share button that opens it stays
     * hidden until then.
     */
    private PopupWindow popupWindow;
    private View share;
   /**
    * Floor number of the comment being replied to. "0" means a plain comment; any other value is
    * sent as reply_layer and then reset to "0" after sending or when the user drags the page.
    */
   private  String layer ="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because the binder requires every
        // bound id to be present in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysouke_course);
        ButterKnife.bind(this);
        intail();

    }
    /**
     * Intent extra keys: "bean" carries the product id, not a serialized bean, and "title" carries
     * the bar title.
     */
    public final static String bean = "bean";
    public final static String title = "title";
    /**
     * Sets up the grid and comment adapters and the listeners, then requests the course detail
     * when a product id was passed in.
     */
    private void intail() {
        pid = getIntent().getStringExtra(bean);
        mtitle=getIntent().getStringExtra(title);
        // Seeds the grid model with the placeholder so the grid shows the add tile before any
        // course data arrives.
        list.add("");
        inflater = LayoutInflater.from(this);
        bitmapUtils = new BitmapUtils(this);
        adapter = new GridAdapter();
        gridView.setAdapter(adapter);
        barTitle.setText(mtitle);
        barRightButton2.setText(getString(R.string.share_course));
        // Kept hidden until getProductInfo succeeds, because the popup this button opens is only
        // built then.
        barRightButton2.setVisibility(View.GONE);
        courseDiscussAdpter = new CourseMyDiscussAdpter(MySoukeCourseActivity.this);
        listview.setAdapter(courseDiscussAdpter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Adapter items are comments. Tapping one makes the next send a reply to that
                // comment's floor, shown in the input hint as "@ N楼", and clears any typed text.
                AttentionCourseBean.Comment comment = (AttentionCourseBean.Comment) parent.getAdapter().getItem(position);
                layer =comment.layer;
                etContent.setHint("@ "+comment.layer+"楼");
                etContent.setText("");

            }
        });
        listview.setVisibility(View.VISIBLE);
        // With no product id, no request is made and the page keeps its default, unfilled views.
        if (pid != null) {
            getProductInfo(pid);
        }
        scrollView.smoothScrollTo(0, 0);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent arg1) {
                // A scroll drag cancels a pending reply: the hint, the text and the target floor
                // return to their defaults.
                if (arg1.getAction() == android.view.MotionEvent.ACTION_MOVE && !"0".equals(layer)) {
                    etContent.setHint("请输入内容（500字以内）");
                    etContent.setText("");
                    layer ="0";
                }
                // Returning false leaves the touch with the ScrollView, so the page still scrolls.
                return false;
            }
        });

    }

    /**
     * 获取课程详情
     */
    private void getProductInfo(String pid) {
        // The detail request carries the logged-in user's token and the product id. HttpMethodUtil
        // shows the loading dialog and calls back with the raw JSON.
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("pid", pid);
        Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Product/getProductInfo", params, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String json) {
                // Gson maps the whole response onto the bean. The content area and the share
                // button are made visible before setData fills them.
                attentionCourseBean = new Gson().fromJson(json, AttentionCourseBean.class);
                lyContent.setVisibility(View.VISIBLE);
                barRightButton2.setVisibility(View.VISIBLE);
                setData(attentionCourseBean);

            }
            @Override
            public void fail(boolean isLoad) {
                // On failure only the bar title changes to a failure message. The content area
                // stays hidden and the share button stays gone.
                barTitle.setText("加载失败...");

            }
        });
    }

    /**
     * A single handler for the five views wired in the binder. It branches on the clicked view's
     * id.
     */
    @OnClick({R.id.bar_left_button, R.id.tv_discuss, R.id.bar_right_button2,R.id.bt_send,R.id.tvContent})
    public void onmClick(View v) {
        switch (v.getId()) {
            case R.id.bar_right_button2:
                // Dims the window to half opacity while the share popup shows. The popup's dismiss
                // listener restores full opacity.
                popupWindow.showAsDropDown(barRightButton2);
                ViewTool.backgroundAlpha(this, 0.5f);
                break;
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.tv_discuss:
                Intent intent = new Intent(MySoukeCourseActivity.this, CourseAllActivity.class);
                // Passes the product id under the same "bean" key this activity itself reads.
                intent.putExtra("bean", pid);
                startActivity(intent);
                break;
            case R.id.bt_send:
                // Sends the current text and target floor, then resets the input at once without
                // waiting for the response. If the request fails, its fail callback puts the sent
                // text back into the field.
                addProductComment(etContent.getText().toString(),layer);
                etContent.setHint("请输入内容（500字以内）");
                etContent.setText("");
                layer ="0";
                break;
            case R.id.tvContent:
                Intent i = new Intent(MySoukeCourseActivity.this, AddotherActivity.class);
                i.putExtra("bean", "mishu");
                // Opens the content page with the full course content. This needs
                // attentionCourseBean to be loaded.
                i.putExtra("content",attentionCourseBean.data.content);
                startActivity(i);
                break;
        }
    }

    /**
     * Posts a comment for the product in the "bean" intent extra. mylayer is "0" for a plain
     * comment or the replied-to floor. On success, it builds a Comment from the response's data
     * object, adds it to the list and updates the reply count.
     */
    private void addProductComment(String content,String mylayer) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("pid", getIntent().getStringExtra("bean"));
        params.addBodyParameter("content", content);
        params.addBodyParameter("reply_layer", mylayer+"");
        Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Comment/addProductComment", params, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String json) {
                try {
                    AttentionCourseBean.Comment comment=new AttentionCourseBean.Comment();
                    // Each getString throws JSONException when a key is missing. That stops the
                    // block before the adapter is touched, so a response without, say, real_reply
                    // adds nothing to the list.
                    String id = new JSONObject(json).getJSONObject("data").getString("id");
                    String type = new JSONObject(json).getJSONObject("data").getString("type");
                    String pid = new JSONObject(json).getJSONObject("data").getString("pid");
                    String uid = new JSONObject(json).getJSONObject("data").getString("uid");
                    String nickname = new JSONObject(json).getJSONObject("data").getString("nickname");
                    String content = new JSONObject(json).getJSONObject("data").getString("content");
                    String create_time = new JSONObject(json).getJSONObject("data").getString("create_time");
                    String phone = new JSONObject(json).getJSONObject("data").getString("phone");
                    String portrait = new JSONObject(json).getJSONObject("data").getString("portrait");
                    String mlayer = new JSONObject(json).getJSONObject("data").getString("layer");
                    String real_reply = new JSONObject(json).getJSONObject("data").getString("real_reply");
                    comment.setContent(content);
                    comment.setId(id);
                    comment.setPid(pid);
                    comment.setUid(uid);
                    comment.setNickname(nickname);
                    comment.setContent(content);
                    comment.setCreate_time(create_time);
                    comment.setPortrait(portrait);
                    comment.setLayer(mlayer);
                    // The reply floor comes from the value sent, not from the response.
                    comment.setReply_layer(mylayer+"");
                    courseDiscussAdpter.setData(comment);
                    tvPostCount.setText("实际统计"+real_reply);
                    // Posting the scroll through the main-thread handler runs it in a later
                    // message, after the adapter update has been queued, so it aims at the list's
                    // new end.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            ;
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void fail(boolean isLoad) {
                // Here content is the method's parameter, the text that was sent, so a failed post
                // restores the user's input.
                etContent.setText(content);
            }
        });

    }


    /**
     * Copies the bean's fields into the views, loads comments, rebuilds the image grid model and
     * builds the share popup. A null bean leaves everything untouched.
     */
    private void setData(AttentionCourseBean attentionCourseBean) {
        if (attentionCourseBean != null) {
            tvName.setText(attentionCourseBean.data.name);
            tvContent.setText(attentionCourseBean.data.content);
            tvTeshe.setText(attentionCourseBean.data.characteristic);
            tvTeshe.setText(attentionCourseBean.data.characteristic);
            tvDanwei.setText(attentionCourseBean.data.train_organization);
            tvDuixiang.setText(attentionCourseBean.data.train_object);
            tvCount.setText(attentionCourseBean.data.student_count);
            tvAddress.setText(attentionCourseBean.data.city_name);
            tvDetaiaddress.setText(attentionCourseBean.data.address);
            tvNum.setText("点赞数："+attentionCourseBean.data.praise_count);
            // A product_nature of "1" selects the first label; any other value selects the second.
            if(attentionCourseBean.data.product_nature.equals("1")){
                tvChar.setText("公开课");
            }else{
                tvChar.setText("内训");
            }
            tvPostCount.setText(attentionCourseBean.data.real_reply);
           // praise_start_time must be a numeric string; Long.parseLong throws otherwise.
           // DateFormat turns it into text using the pattern resource.
           String  start_praise_time = DateFormat.getDateToString(Long.parseLong(attentionCourseBean.data.praise_start_time), getString(R.string.dateformat53));
            tvTime.setText(start_praise_time);
            // An empty start_time skips the whole block, so the start, end and duration views keep
            // their previous text. end_time is parsed only when start_time is present.
            if (!attentionCourseBean.data.start_time.equals("")){
                String  start_time = DateFormat.getDateToString(Long.parseLong(attentionCourseBean.data.start_time), getString(R.string.dateformat41));
                String  end_time = DateFormat.getDateToString(Long.parseLong(attentionCourseBean.data.end_time), getString(R.string.dateformat41));
                tvStarttime.setText(start_time);
                tvEndTime.setText(end_time);
                tvCountTime.setText(attentionCourseBean.data.time_count);
            }
            // An empty comment list leaves the adapter as it was, rather than passing it an empty
            // list.
            if (attentionCourseBean.data.comment.size() > 0) {
                courseDiscussAdpter.setData(attentionCourseBean.data.comment);
            }
            // Rebuilds the grid model from the server's images and appends the add placeholder
            // only when there is room. For example, 3 images give a list of 4 ending in "", while
            // 9 images give 9 entries with no add tile.
            list.clear();
            if (attentionCourseBean.data.images.size() > 0) {
                for (int i = 0; i < attentionCourseBean.data.images.size(); i++) {
                    list.add(attentionCourseBean.data.images.get(i).toString());
                }
                if (list.size() < 9) {
                    list.add("");
                }
            } else {
                list.add("");
            }

            adapter.notifyDataSetChanged();

            // Built here rather than in onCreate, because the share URL, title and text come from
            // the loaded bean.
            setShare();

        }
    }

    private final int IMAGE_OPEN = 1;
    private final int IMAGE_TICEK = 2;
    private GridAdapter adapter;
    private ArrayList<HashMap<String, Object>> imageItem;
    public LayoutInflater inflater;
    /**
     * Grid model of image paths. Each non-empty entry is a server path and the single "" entry is
     * the add tile, appended at the end whenever the list holds fewer than nine images.
     */
    List<String> list = new ArrayList<String>();
    /**
     * Only cleared, in the upload failure callback.
     */
    List<String> list2 = new ArrayList<String>();
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     * ACTION_SAVE_PHOTO is instead the message code that savePhotoList sends to the handler.
     */
    final int ACTION_CHOOSE_PHOTO = 12;//选择图片
    final int HTTP_FILEUPLOAD_IMAGE = 0x00FF0002;//上传图片
    final int ACTION_SAVE_PHOTO = 13;//保存图片
    final int ACTION_TAKE_PHOTO = 11;//拍照
    private Bitmap bmp;
    private String pathImage;
    Dialog progressDialog;

    /**
     * Adapts the field list to the image grid. Each cell shows either the add icon or a server
     * image. A long press on an image offers deletion, and a tap either starts adding a photo or
     * opens the full-screen viewer.
     */
    class GridAdapter extends BaseAdapter {
        public int getCount() {
            return list.size();
        }

        public Object getItem(int arg0) {
            return list.get(arg0);
        }

        public long getItemId(int arg0) {
            return arg0;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Standard holder reuse: a cell is inflated once and its ImageView is cached in the
            // tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_reserve_gride_layout, null);
                holder.gride_img = (ImageView) convertView.findViewById(R.id.gride_img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }
            // An empty entry shows the local add icon. Any other entry is treated as a path
            // relative to the server base address and loaded through BitmapUtils.
            if (list.get(position).equals("")) {
                holder.gride_img.setImageResource(R.drawable.img_add_grey);
            } else {
                bitmapUtils.display(holder.gride_img, "http://app.example/" + list.get(position).toString());
            }
            holder.gride_img.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    // Long-pressing the add tile does nothing, but the press is still consumed by
                    // returning true.
                    if (!list.get(position).equals(""))
                        new ActionSheetDialog(MySoukeCourseActivity.this)
                                .builder()
                                .setTitle("删除这张图片？")
                                .addSheetItem("是的",
                                        ActionSheetDialog.SheetItemColor.Red,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                // Removes by the position captured when the cell was
                                                // bound, re-adds the placeholder if it is missing,
                                                // and sends the remaining paths joined by commas.
                                                // For example, [a,b,""] minus a gives [b,""], which
                                                // produces "b"; and [a,""] minus a gives [""], which
                                                // produces an empty images value.
                                                list.remove(position);
                                                if (list.size() < 9 && !list.contains(""))
                                                    list.add("");
                                                adapter.notifyDataSetChanged();
                                                String str = "";
                                                if (list.size() > 1) {
                                                    for (int i = 0; i < list.size(); i++) {
                                                        if (!list.get(i).toString().equals("")) {
                                                            str = str + list.get(i).toString() + ",";
                                                        }
                                                    }
                                                }
                                                // 去掉末尾的逗号（删除最后一张图片时为空）
                                                if (str.length() > 0)
                                                    str = str.substring(0, str.length() - 1);
                                                updateProductImages(str);
                                            }
                                        }).show();
                    return true;
                }

            });
            holder.gride_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The placeholder opens a sheet offering the album picker or the camera. A
                    // real image opens the viewer on the non-empty paths.
                    if (list.get(position).equals("")) {
                        showToast(getString(R.string.take_photo_tips));
                        new ActionSheetDialog(MySoukeCourseActivity.this)
                                .builder()
                                .setCancelable(true)
                                .setCanceledOnTouchOutside(false)
                                .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Red,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                // The selector is asked for at most one photo, so
                                                // onActivityResult normally takes its single-photo
                                                // branch and uploads right away.
                                                int maxCount = 1;
                                                Intent intent = new Intent(MySoukeCourseActivity.this, PhotoSelectorActivity.class);
                                                intent.putExtra("key_max", maxCount);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                                startActivityForResult(intent, ACTION_CHOOSE_PHOTO);

                                            }
                                        })
                                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The camera writes to a fixed temp.jpg on external
                                        // storage. onActivityResult reads back the same path for
                                        // the ACTION_TAKE_PHOTO request code.
                                        File file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                                        startActivityForResult(intent, ACTION_TAKE_PHOTO);
                                    }
                                }).show();
                    } else if (!list.get(position).equals("")) {
                        Intent intent = new Intent(MySoukeCourseActivity.this, ViewPagerActivity.class);
                        ArrayList<String> path = new ArrayList<String>();
                        for (int i = 0; i < list.size(); i++) {
                            if (!list.get(i).equals("")) {
                                path.add(list.get(i).toString());
                            }
                        }
                        intent.putStringArrayListExtra("PATH", path);
                        // Because the placeholder is appended after the images, a real image's
                        // grid position equals its index in the filtered path list.
                        intent.putExtra("POSITION", position);
                        startActivity(intent);
                    }

                }
            });

            return convertView;
        }

        class ViewHolder {
            ImageView gride_img;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. The picker branch also requires an extras
        // bundle.
        if (resultCode == RESULT_OK) {
            List<String> photoList = new ArrayList<>();
            if (requestCode == ACTION_TAKE_PHOTO) {
                // 设置文件保存路径
                File picture = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                savePhoto(picture.getPath());
            } else if (requestCode == ACTION_CHOOSE_PHOTO && data != null && data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                // This local list of picked photos hides the grid's list field within this branch.
                ArrayList<PhotoModel> list = (ArrayList<PhotoModel>) bundle.getSerializable("photos");
                if (list != null && !list.isEmpty()) {
                    // More than one photo goes through savePhotoList, which only updates the local
                    // model. A single photo is compressed and uploaded by savePhoto.
                    if (list.size() > 1) {
                        for (PhotoModel photoModel : list) {
                            photoList.add(photoModel.getOriginalPath());
                        }
                        savePhotoList(photoList);
                    } else {
                        savePhoto(list.get(0).getOriginalPath());
                    }
                }
            }

        }
    }

    private void savePhotoList(final List<String> photoList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                list.remove(list.size() - 1);
                for (int i = 0; i < photoList.size() && list.size() < 9; i++) {
                    String imgPath = photoList.get(i);
                    imgPath = checkLength(imgPath);
                    if (imgPath == null) {
                        handler.sendMessage(handler.obtainMessage(ACTION_SAVE_PHOTO, false));
                        return;
                    }
                    list.add("file://" + imgPath);
                }
                if (list.size() < 9)
                    list.add("");
                handler.sendMessage(handler.obtainMessage(ACTION_SAVE_PHOTO, true));

            }
        }).start();


    }

    /**
     * Compresses the image if needed, then uploads it. A null from checkLength, meaning
     * compression failed, skips the upload.
     */
    private void savePhoto(String imgPath) {

        imgPath = checkLength(imgPath);
        if (imgPath == null) {
            return;
        }
        uplode(imgPath);
    }

    //判断大小，并做处理压缩
    private String checkLength(String imgPath) {
        try {
            File f = new File(imgPath);
            if (f.exists() && f.isFile()) {
                System.out.println(f.length());
                if (f.length() > 500 * 1024)//大于500KB，
                    imgPath = FileUtils.convert2Save(imgPath, FileUtils.getRootFilePath("JIUZE"));//压缩
            }
        } catch (Exception e) {
            e.printStackTrace();
            imgPath = null;

        }
        return imgPath;
    }


    public void uplode(String path) {
        uplodePic(new File(path));

    }

    /**
     * Uploads the file as the "file" body parameter. On success the returned server path replaces
     * the placeholder and the full list is saved with updateProductImages.
     */
    public void uplodePic(File file) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("file", file);
        final Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Public/uploadPicture", params, progressDialog, new HttpMethodUtil.DataCallBack() {

            @Override
            public void returnMessage(String json) {
                try {
                    // Removing the last entry assumes it is the placeholder. For [a,""] with
                    // returned path p, the model becomes [a,p,""] and the images string becomes
                    // "a,p". The placeholder is re-added only after the string is built, and the
                    // final substring drops the trailing comma.
                    list.remove(list.size() - 1);
                    String path = new JSONObject(json).getJSONObject("data").getString("path");
                    list.add(path);
                    String str = "";
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (!isEmpty(list.get(i).toString())) {
                                str = str + list.get(i).toString() + ",";
                            }
                        }
                    }

                    if (list.size() < 9) {
                        list.add("");
                    }
                    str = str.substring(0, str.length() - 1);
                    updateProductImages(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void fail(boolean isLoad) {
                // The dialog is dismissed here explicitly, and list2 is reset.
                if (progressDialog != null)
                    progressDialog.dismiss();
                list2.clear();
            }
        });
    }
    /**
     * Sends the full comma-joined image list for the product, replacing the server's list. The
     * local model has already been changed by the caller, so success only refreshes the grid.
     */
    private void updateProductImages(String images) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("pid", pid);
        params.addBodyParameter("images", images);
        Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/Product/updateProductImages", params, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String json) {
                adapter.notifyDataSetChanged();
            }
            @Override
            public void fail(boolean isLoad) {

            }
        });
    }

    /**
     * Created in a field initializer while the activity is being constructed on the main thread,
     * so posted runnables and messages run on the main thread. addProductComment uses it to
     * scroll, and savePhotoList sends its ACTION_SAVE_PHOTO result here.
     */
    android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    /**
     * 设置分享
     */
    private void setShare() {
        share = LayoutInflater.from(this).inflate(R.layout.item_share,
                null);
        //微信
        TextView tv_weixin = (TextView) share.findViewById(R.id.tv_weixin);
        //朋友圈
        TextView tv_friendcircle = (TextView) share
                .findViewById(R.id.tv_friendcircle);
        //微博
        TextView tv_weibo = (TextView) share.findViewById(R.id.tv_weibo);
        //QQ
        TextView tv_qq = (TextView) share.findViewById(R.id.tv_qq);
        setTouch(tv_weixin);
        setTouch(tv_friendcircle);
        setTouch(tv_weibo);
        setTouch(tv_qq);

        final String url = "http://app.example/wap.php?share_id=" + attentionCourseBean.data.pid;
        final String title =attentionCourseBean.data.name;
        final String content =attentionCourseBean.data.content;
        tv_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both WeChat targets go through shareWx; Weibo and QQ go through shareOther.
                ShareDialog.shareWx(MySoukeCourseActivity.this, Wechat.NAME, title, content, url);
                popupWindow.dismiss();
            }
        });
        tv_friendcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.shareWx(MySoukeCourseActivity.this, WechatMoments.NAME, title, content, url);
                popupWindow.dismiss();
            }
        });
        tv_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.shareOther(MySoukeCourseActivity.this, SinaWeibo.NAME, title, content, url);
                popupWindow.dismiss();
            }
        });
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.shareOther(MySoukeCourseActivity.this, QQ.NAME, title, content, url);
                popupWindow.dismiss();
            }
        });
        setPopupWindow(share);
    }

    /**
     * 设置弹出框状态
     */
    private void setPopupWindow(View view) {
        // Builds a full-width, content-height popup around the share view and replaces any earlier
        // one. It is shown from onmClick.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        popupWindow = new PopupWindow(
                view,
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, true);
        //设置此弹出框可被触摸
        popupWindow.setTouchable(true);
        //设置弹出框的动作监听器
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets touches reach the popup's own views and dismissal handling.
                return false;
            }
        });
        //设置弹出框可获取焦点
        popupWindow.setFocusable(true);
        //设置弹出框之外可触摸
        popupWindow.setOutsideTouchable(true);
        // With a background drawable, focusable on and outside touches enabled, a tap outside the
        // popup or the back key dismisses it, which fires the listener below.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Restores the window opacity that onmClick lowered to 0.5 when the popup was shown.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 恢复背景透明度
                ViewTool.backgroundAlpha(MySoukeCourseActivity.this, 1.0f);
            }
        });


    }


}
