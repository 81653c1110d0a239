/*
 * Lets the user write a post with an optional title, body text and up to nine pictures, then
 * submits it. list backs the picture grid and ends with a "" entry that draws the add tile
 * whenever fewer than nine pictures are held. Pictures from the album or the camera pass through
 * checkLength off the main thread; list is then edited on the main thread and handler is signalled
 * to refresh the grid. The right bar button runs post, which queues the pictures in list2 and
 * uploads them one at a time through uplodePic, each success starting the next. The last upload
 * calls send with the joined server paths, and send submits the post, broadcasts a refresh event
 * and closes the screen.
 */
package com.beltevan.peixunku.view.home.my_group;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.GridView_inScrollView;
import com.beltevan.peixunku.tools.ActionSheetDialog;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.FileUtils;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.tools.ViewTool;
import com.beltevan.peixunku.view.BaseFragmentActivity;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import photoview.photoselector.model.PhotoModel;
import photoview.photoselector.ui.PhotoSelectorActivity;

public class PosttieActivity extends BaseFragmentActivity {
    /**
     * Intent extra key; its string value is sent as pid with the post.
     */
    public static final String bean = "bean";
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    TextView barRightButton;
    @Bind(R.id.bar_right_ivbutton2)
    ImageButton barRightIvbutton2;
    @Bind(R.id.postmessage_title)
    EditText postmessageTitle;
    @Bind(R.id.ed_input)
    EditText edInput;
    @Bind(R.id.tv_max)
    TextView tvMax;
    @Bind(R.id.gridView1)
    GridView_inScrollView gridView1;
    private DialogUtil dialogUtil;
    BitmapUtils bitmapUtils;
    List<String> list = new ArrayList<>();
    /**
     * Upload queue: post fills it from list without the "" entry, and uplodePic removes the head
     * after each successful upload. Success and failure of the submit both clear it.
     */
    List<String> list2 = new ArrayList<>();
    private GridAdapter adapter;
    private ArrayList<HashMap<String, Object>> imageItem;
    private String pathImage;
    public LayoutInflater inflater;
    private Bitmap bmp;
    private final int IMAGE_OPEN = 1;
    private final int IMAGE_TICEK = 2;
    final int ACTION_CHOOSE_PHOTO = 12;
    /**
     * Server paths of the uploaded images, each followed by a comma; send drops the final comma.
     */
    String imges = "";
    final int HTTP_FILEUPLOAD_IMAGE = 0xff0002;
    final int ACTION_SAVE_PHOTO = 13;
    final int ACTION_TAKE_PHOTO = 11;
    /**
     * Body length limit used by the counter in tvMax.
     */
    private int num = 500;
    /**
     * Shown for the whole submit, including every upload, and dismissed on success or failure.
     */
    Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_message);
        ButterKnife.bind(this);
        initWidget();
        setTouch(barRightButton);
        setTouch(barLeftButton);
    }

    /**
     * The left button closes the screen without posting; the right button submits.
     */
    @OnClick({R.id.bar_left_button, R.id.bar_right_button})
    public void onmClick(View view) {
        switch (view.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.bar_right_button:
                post();
                break;
        }
    }

    private void post() {
        // An empty body only shows a toast; nothing is uploaded or sent.
        if (isEmpty(edInput)) {
            showToast("请输入内容");
        } else {
            progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
            // list has more than one entry only when it holds at least one picture, because
            // otherwise its single entry is the "" tile. A full grid of nine pictures has no ""
            // entry, which is why the last element is checked before it is removed.
            if (list.size() > 1) {
                // Reset on each submit so paths from an earlier failed attempt are not sent again.
                imges = "";
                list2.addAll(list);
                String url = list2.get(list2.size() - 1);
                if (url.equals("")) {
                    list2.remove(list2.size() - 1);
                }
                uplode();
            } else {
                send(null);
            }
        }
    }

    // Uploads the next pending image; list2 holds the images still to upload
    public void uplode() {
        String path;
        File file;
        if (list2.size() > 0) {
            path = list2.get(0).toString().replace("file://", "");
            file = new File(path);
            uplodePic(file);
        }
    }

    public void uplodePic(File file) {
        RequestParams params = new RequestParams();
        // The picture goes in the multipart body field "file"; the outcome arrives through the
        // DataCallBack below.
        params.addBodyParameter("file", file);
        HttpMethodUtil methodUtil = new HttpMethodUtil(this, "?s=/Public/uploadPicture", params, null,
                new HttpMethodUtil.DataCallBack() {
                    @Override
                    public void returnMessage(String data) {
                        try {
                            JSONObject json = new JSONObject(data);
                            // Expects a response shaped like {"data":{"path":...}}. A missing key
                            // throws JSONException, which is handled as a failed upload.
                            String url = json.getJSONObject("data").getString("path");
                            imges += url + ",";
                            // The head is removed only after a successful upload, so list2 stays
                            // in grid order. For example, with two pictures the first success
                            // leaves one entry and calls uplode again; the second leaves none, and
                            // send receives "p1,p2,".
                            list2.remove(0);
                            if (list2.size() > 0) {
                                uplode();
                            } else {
                                send(imges);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            fail(true);
                        }

                    }

                    @Override
                    public void fail(boolean fail) {
                        // A failed upload ends the submit: the dialog closes and the queue is
                        // emptied, so a later tap rebuilds list2 from list and uploads everything
                        // again.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        list2.clear();
                    }
                }
        );

    }

    public void send(final String images) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        // The title is optional and is sent only when it is non-empty.
        if (!isEmpty(postmessageTitle)) {
            params.addBodyParameter("title", postmessageTitle.getText().toString());
        }
        params.addBodyParameter("content", edInput.getText().toString());
        // images is null when no pictures were chosen, so the field is omitted. Otherwise the
        // trailing comma is cut, turning "p1,p2," into "p1,p2".
        if (images != null) {
            params.addBodyParameter("images", images.substring(0, images.length() - 1));
        }
        params.addBodyParameter("pid", getIntent().getStringExtra(bean));
        HttpMethodUtil methodUtil = new HttpMethodUtil(this, "?s=/ProductForum/addArticle", params, null, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                list2.clear();
                // Posts an empty payload under this tag so subscribers registered for it can
                // refresh before this screen finishes.
                EventBus.getDefault().post("", "EVENT_BUS_COURSEFIELED_REFRESH");
                finish();
            }

            @Override
            public void fail(boolean fail) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                list2.clear();
            }
        });

    }

    @Override
    public void initWidget() {
        super.initWidget();
        inflater = LayoutInflater.from(this);
        bitmapUtils = new BitmapUtils(this);
        dialogUtil = new DialogUtil(this);
        // The grid starts with only the "" entry, so it shows a single add tile.
        list = new ArrayList<>();
        list.add("");
        adapter = new GridAdapter();
        gridView1.setAdapter(adapter);
        edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Past 500 characters a toast is shown and the counter keeps its last value.
                // Otherwise it shows the remaining count; for example, 120 characters gives
                // "380/500".
                if (s.length() > num) {
                    showToast(R.string.comment_max);
                } else {
                    int shenyu = num - s.length();
                    tvMax.setText(shenyu + "/500");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<String> photoList = new ArrayList<String>();
            // The camera was told through EXTRA_OUTPUT to write temp.jpg on external storage, so
            // the path is rebuilt from the same name.
            if (requestCode == ACTION_TAKE_PHOTO) {
                File file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                savePhoto(file.getPath());
            } else if (requestCode == ACTION_CHOOSE_PHOTO) {
                // A cancelled or empty selection returns without touching list.
                if (data == null || data.getExtras() == null) {
                    return;
                }
                ArrayList<PhotoModel> photos = (ArrayList<PhotoModel>) data
                        .getExtras().getSerializable("photos");
                if (photos != null && !photos.isEmpty()) {
                    // Several pictures go through the batch path, and a single picture goes
                    // through savePhoto.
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
     * checkLength runs off the main thread because it may re-encode large files; list, which the
     * grid reads, is changed on the main thread. The trailing "" entry is removed first so new
     * images go before it. Images beyond 9 entries are silently skipped, and a failed path stops
     * the rest of the batch. The handler refreshes the grid afterward.
     */
    private void savePhotoList(final List<String> photoList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> paths = new ArrayList<>();
                for (String path : photoList) {
                    paths.add(checkLength(path));
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        list.remove(list.size() - 1);
                        for (int i = 0; i < paths.size(); i++) {
                            if (list.size() < 9) {
                                String path = paths.get(i);
                                if (path == null) {
                                    handler.sendMessage(handler.obtainMessage(ACTION_SAVE_PHOTO, false));
                                    return;
                                }
                                list.add("file://" + path);
                            }
                        }
                        if (list.size() < 9) {
                            list.add("");
                        }
                        handler.sendMessage(handler.obtainMessage(ACTION_SAVE_PHOTO, true));
                    }
                });
            }
        }).start();
    }

    private void savePhoto(final String path) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                final String url = checkLength(path);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        list.remove(list.size() - 1);
                        if (url == null) {
                            handler.sendMessage(handler.obtainMessage(ACTION_SAVE_PHOTO, false));
                        } else {
                            list.add("file://" + url);
                            if (list.size() < 9) {
                                list.add("");
                            }
                            handler.sendMessage(handler.obtainMessage(ACTION_SAVE_PHOTO, true));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Returns the path to use for a picture. Files larger than 512000 bytes (1024*500) are
     * replaced by the path that FileUtils.convert2Save returns for a copy under the "JIUZE" root.
     * Smaller or missing files keep their path, and any exception gives null, which callers treat
     * as failure.
     */
    private String checkLength(String path) {
        try {
            File file = new File(path);
            if (file.exists() && file.isFile()) {
                System.out.println(file.length());
                if (file.length() > 1024 * 500) {
                    path = FileUtils.convert2Save(path, FileUtils.getRootFilePath("JIUZE"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            path = null;
        }
        return path;
    }


    /**
     * Only an ACTION_SAVE_PHOTO message carrying true refreshes the grid; false and any other
     * message are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case ACTION_SAVE_PHOTO:
                    if (msg.obj != null) {
                        boolean b = (boolean) msg.obj;
                        if (b) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Shows list in the grid as one 70dp square image per entry. Click handlers read list by
     * position when they run, not when the view was built.
     */
    class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            final ViewHolder holder;
            // Reuses the holder stored in a recycled view's tag, so inflation and sizing happen
            // only for new views.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_reserve_gride_layout, null);
                holder.gride_img = (ImageView) convertView.findViewById(R.id.gride_img);
                holder.gride_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewTool.dip2px(PosttieActivity.this, 70), ViewTool.dip2px(PosttieActivity.this, 70));
                holder.gride_img.setLayoutParams(linearParams);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (list.get(position).equals("")) {
                holder.gride_img.setImageResource(R.drawable.img_add_grey);
            } else {
                bitmapUtils.display(holder.gride_img, list.get(position));
            }
            holder.gride_img.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press on the add tile opens nothing but still returns true, consuming
                    // the event.
                    if (!list.get(position).equals("")) {
                        new ActionSheetDialog(PosttieActivity.this).builder()
                                .setTitle("删除这张图片？")
                                .addSheetItem("是的", ActionSheetDialog.SheetItemColor.Red,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                list.remove(position);
                                                // After a deletion, the add tile comes back if there
                                                // is room and it is absent. For example, deleting
                                                // from a full grid of nine pictures leaves eight and
                                                // appends "", giving nine entries again.
                                                if (list.size() < 9 && !list.contains("")) {
                                                    list.add("");
                                                }
                                                notifyDataSetChanged();
                                            }
                                        }).show();
                    }
                    return true;
                }
            });
            holder.gride_img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only the add tile opens the album/camera chooser; tapping a picture does
                    // nothing.
                    if (list.get(position).equals("")) {
                        showToast(getString(R.string.take_photo_tips));
                        new ActionSheetDialog(PosttieActivity.this).builder().setCancelable(true).setCanceledOnTouchOutside(false)
                                .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Red,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                // getCount includes the "" tile, so adding one back
                                                // gives the number of free slots. For example, three
                                                // pictures plus the tile gives 9 - 4 + 1 = 6.
                                                int max = 9 - getCount() + 1;
                                                Intent intent = new Intent(PosttieActivity.this, PhotoSelectorActivity.class);
                                                intent.putExtra("key_max", max);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                                startActivityForResult(intent, ACTION_CHOOSE_PHOTO);
                                            }
                                        })
                                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Red,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                File file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                // The camera writes the full-size picture to
                                                // temp.jpg, which onActivityResult reads back under
                                                // ACTION_TAKE_PHOTO.
                                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                                                startActivityForResult(intent, ACTION_TAKE_PHOTO);
                                            }
                                        }).show();
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            ImageView gride_img;
        }
    }
}
