/*
 * Lets the user add a photo with a description to their user_wonderful list and shows the existing
 * entries in listview. Tapping the add image opens a sheet to choose the gallery or the camera.
 * onActivityResult stores the chosen file in company_image and previews it in imgAdd. The submit
 * button uploads that file and the text, and a successful response is appended to userBean, saved,
 * shown in the list and the form is reset. company_image is the state shared by the pick and
 * upload steps: upload is refused while it is null.
 */
package com.beltevan.peixunku.view.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import com.beltevan.peixunku.definewidget.scrollview_util.ListView_inScrollView;
import com.beltevan.peixunku.tools.ActionSheetDialog;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.FileUtils;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.tools.ViewTool;
import com.beltevan.peixunku.view.BaseActivity;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.beltevan.peixunku.view.adapter.MyPerfectPhotoAdapter;
import com.handmark.pulltorefresh.library.uitl.BitmapUtil;
import com.handmark.pulltorefresh.library.uitl.PathUtil;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import photoview.photoselector.model.PhotoModel;
import photoview.photoselector.ui.PhotoSelectorActivity;

public class PerfectPhotoActivity extends BaseActivity {

    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_right_button)
    Button barRightButton;
    @Bind(R.id.bar_right_button2)
    TextView barRightButton2;
    @Bind(R.id.fengeline)
    View fengeline;
    @Bind(R.id.listview)
    ListView_inScrollView listview;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.tv_describle)
    EditText tvDescrible;
    @Bind(R.id.gridview)
    GridView_inScrollView gridview;

    /**
     * Fed from userBean.data.user_wonderful at start and refilled with the whole list after each
     * successful upload.
     */
    MyPerfectPhotoAdapter myPerfectPhotoAdapter;
    /**
     * Request codes sent with startActivityForResult and matched in onActivityResult; they must
     * stay distinct so each result takes its own branch.
     */
    public static final int GET_IMG = 15;
    final int ACTION_CHOOSE_PHOTO = 12;
    final int HTTP_FILEUPLOAD_IMAGE = 0x00ff0002;
    final int ACTION_SAVE_PHOTO = 13;
    final int ACTION_TAKE_PHOTO = 11;
    /**
     * Photo waiting to be uploaded; null means none is chosen. pickDoor refuses to submit while it
     * is null, and it is reset to null after a successful upload.
     */
    private File company_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfectphoto_layout);
        // Must run before intial, which reads the bound views.
        ButterKnife.bind(this);
        intial();
    }

    private void intial() {
        setTouch(imgAdd);
        barTitle.setText(R.string.perfect_photo);
        myPerfectPhotoAdapter = new MyPerfectPhotoAdapter(this);
        listview.setAdapter(myPerfectPhotoAdapter);
        // Calls size() on user_wonderful, so that list must be non-null here; an empty list leaves
        // the adapter without data.
        if (userBean.data.user_wonderful.size() > 0) {
            myPerfectPhotoAdapter.setData(userBean.data.user_wonderful);
        }
    }

    @OnClick({R.id.bar_left_button, R.id.img_add, R.id.bar_right_button2})
    public void pickDoor(View door) {
        switch (door.getId()) {
            case R.id.bar_left_button:
                // Posts an empty-string event tagged EVENT_BUS_ADD_PERFECTPHOTO so subscribers can
                // react before this screen closes.
                EventBus.getDefault().post("", "EVENT_BUS_ADD_PERFECTPHOTO");
                finish();
                break;
            case R.id.img_add:
                takePhoto();
                break;
            case R.id.bar_right_button2:
                // The image is checked before the description, so with neither set only the image
                // prompt is shown.
                if (company_image == null) {
                    showToast("请上传图片");
                } else if (isEmpty(tvDescrible)) {
                    showToast("请添加描述");
                } else {
                    AddUserWonderful(company_image, tvDescrible.getText().toString());
                }
                break;
        }
    }

    /**
     * Builds a two-item sheet: the gallery item starts the photo picker with ACTION_CHOOSE_PHOTO,
     * and the camera item starts the system camera with ACTION_TAKE_PHOTO.
     */
    private void takePhoto() {
        new ActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Caps the picker at one photo, matching the single company_image
                                // slot.
                                int size = 1;
                                Intent intent_pai = new Intent(PerfectPhotoActivity.this, PhotoSelectorActivity.class);
                                intent_pai.putExtra("key_max", size);
                                intent_pai.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                PerfectPhotoActivity.this.startActivityForResult(intent_pai, ACTION_CHOOSE_PHOTO);
                            }
                        })
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The camera writes the full image to this path; the result branch
                                // rebuilds the same path instead of reading the returned intent,
                                // so it relies on getTakePhotoPath("PXK") returning the same path
                                // on both calls.
                                File file = new File(FileUtils.getTakePhotoPath("PXK"));
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                                PerfectPhotoActivity.this.startActivityForResult(intent, ACTION_TAKE_PHOTO);
                            }
                        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result changes nothing, so any image chosen earlier stays selected.
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTION_TAKE_PHOTO) {
                // The upload uses this raw camera file, while the preview below goes through
                // checkLength.
                company_image = new File(FileUtils.getTakePhotoPath("PXK"));
                savePhoto2(FileUtils.getTakePhotoPath("PXK"));
            } else if (requestCode == GET_IMG) {
                // Decodes the returned image with the photo cache directory as its working
                // location; a null bitmap leaves company_image unchanged.
                Bitmap bitmap = BitmapUtil.getBitmapByIMG(this, data, PathUtil.getPhoToCachePic() + File.separator);
                if (bitmap != null) {
                    // Millisecond timestamp names such as img_<millis>.jpg keep successive saves
                    // from overwriting each other.
                    String fileName = "img_" + System.currentTimeMillis() + ".jpg";
                    company_image = BitmapUtil.save_BitmapToFile(bitmap, PathUtil.getPhoToCachePic(), fileName);
                    savePhoto2(company_image.getPath());
                }
            } else if (requestCode == ACTION_CHOOSE_PHOTO) {
                if (data != null && data.getExtras() != null) {
                    // The picker returns its selection as a serializable list under the "photos"
                    // extra.
                    ArrayList<PhotoModel> photos = (ArrayList<PhotoModel>) data.getExtras().getSerializable("photos");
                    if (photos != null && !photos.isEmpty()) {
                        if (photos.size() > 1) {
                            for (PhotoModel model : photos) {
                            }
                        } else {
                            // With exactly one photo, the path that checkLength returns becomes
                            // both the upload file and the preview source.
                            String file = BitmapUtil.checkLength(photos.get(0).getOriginalPath(), "PXK");

                            company_image = new File(file);
                            savePhoto2(file);
                        }
                    }
                }
            }
        }
    }

    private void savePhoto(String path) {
        String file = BitmapUtil.checkLength(path, "PXK");
        if (file != null) {
            String head = "file://" + file;
            List<String> list = new ArrayList<String>();
            list.add(head);
        }
    }

    private void savePhoto2(String path) {
        String file = BitmapUtil.checkLength(path, "PXK");
        if (file != null) {
            String head = "file://" + file;
            HttpMethodUtil.showLocalImage(imgAdd, head);
        }
    }

    /**
     * Posts the token, the image as a file body and the description to the AddUserWonderful
     * endpoint while a loading dialog shows; returnMessage parses the response as JSON.
     */
    private void AddUserWonderful(File wonderful_image, final String wonderful_desc) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("token", userBean.data.token);
        requestParams.addBodyParameter("wonderful_image", wonderful_image);
        requestParams.addBodyParameter("wonderful_desc", wonderful_desc);
        Dialog progressDialog = DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true);
        new HttpMethodUtil(this, "?s=/User/AddUserWonderful",
                requestParams, progressDialog, new HttpMethodUtil.DataCallBack() {
            @Override
            public void returnMessage(String data) {
                UserBean.DataEntity.UserWonderful userWonderful = new UserBean.DataEntity.UserWonderful();
                try {
                    // The response must hold data.id, data.uid, data.wonderful_image and
                    // data.wonderful_desc. If any is missing, the JSON exception skips every step
                    // below, so nothing is added or reset.
                    String uid = new JSONObject(data).getJSONObject("data").getString("uid");
                    String wonderful_image = new JSONObject(data).getJSONObject("data").getString("wonderful_image");
                    String wonderful_desc = new JSONObject(data).getJSONObject("data").getString("wonderful_desc");
                    userWonderful.id = new JSONObject(data).getJSONObject("data").getString("id");
                    userWonderful.setUid(uid);
                    userWonderful.setWonderful_desc(wonderful_desc);
                    userWonderful.setWonderful_image(wonderful_image);
                    // Appends to the in-memory list, saveUser persists it, and the adapter is then
                    // given the whole list again.
                    userBean.data.user_wonderful.add(userWonderful);
                    saveUser();
                    myPerfectPhotoAdapter.setData(userBean.data.user_wonderful);
                    // Restores the camera placeholder and clears both inputs, so submitting again
                    // asks for a new image.
                    HttpMethodUtil.showDrawable(imgAdd, R.drawable.img_camer);
                    company_image = null;
                    tvDescrible.setText("");
                } catch (Exception e) {
                }
            }

            @Override
            public void fail(boolean fail) {

            }
        });
    }

    /**
     * Grid adapter over image path strings, each shown through xUtils BitmapUtils, where an empty
     * string marks the add slot.
     */
    class GridAdapter extends BaseAdapter {
        List<String> list = new ArrayList<String>();
        public LayoutInflater inflater;
        public Context context;
        BitmapUtils bitmapUtils;

        public GridAdapter(Context context) {
            super();
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            bitmapUtils = new BitmapUtils(context);
        }

        /**
         * Appends rather than replaces, so calling it twice with the same list shows each image
         * twice.
         */
        public void setAllData(List<String> list) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }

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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates and sizes a new cell only when no recycled view exists; otherwise it reuses
            // the holder stored in the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_reserve_gride_layout, null);
                holder.gride_img = (ImageView) convertView.findViewById(R.id.gride_img);
                holder.gride_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Fixes each cell at a 70 dp square, converted to pixels for the current screen
                // density.
                holder.gride_img.setLayoutParams(new LinearLayout.LayoutParams(ViewTool.dip2px(context, 70.0F), ViewTool.dip2px(context, 70.0F)));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            bitmapUtils.display(holder.gride_img, list.get(position));
            // 长按时删除
            convertView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    new ActionSheetDialog(context).builder()
                            .setTitle("删除这张图片？")
                            .addSheetItem("是的", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {

                                @Override
                                public void onClick(int which) {
                                    // position was captured when getView ran; notifyDataSetChanged
                                    // rebinds the listeners with fresh positions. Example: [a, b,
                                    // c] with index 0 removed gives [b, c], size 2 is under 3 with
                                    // no "", so it becomes [b, c, ""].
                                    list.remove(position);
                                    // 少于3张且没有添加按钮时补上添加按钮
                                    if (list.size() < 3 && !list.contains("")) {
                                        list.add("");
                                    }
                                    notifyDataSetChanged();

                                }
                            }).show();
                    // Returning true consumes the long press so no ordinary click follows it.
                    return true;
                }
            });
            return convertView;
        }

        class ViewHolder {
            ImageView gride_img;
        }
    }
}
