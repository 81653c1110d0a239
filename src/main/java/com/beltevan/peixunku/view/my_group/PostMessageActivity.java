package com.beltevan.peixunku.view.my_group;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.GridView_inScrollView;
import com.beltevan.peixunku.tools.ActionSheetDialog;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.Logger;
import com.beltevan.peixunku.tools.ViewTool;
import com.beltevan.peixunku.view.BaseFragmentActivity;
import com.lidroid.xutils.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import photoview.photoselector.model.PhotoModel;
import photoview.photoselector.ui.PhotoSelectorActivity;

public class PostMessageActivity extends BaseFragmentActivity {

    @Bind(R.id.postmessage_title)
    EditText postmessageTitle;
    @Bind(R.id.ed_input)
    EditText postmessageToast;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    Button barRightButton;
    @Bind(R.id.bar_right_ivbutton2)
    ImageButton barRightIvbutton2;

    public LayoutInflater inflater;
    private DialogUtil dialogUtil;
    private int num = 500;

    final private int IMAGE_OPEN = 1;
    final private int IMAGE_TICEK = 2;


    final int ACTION_CHOOSE_PHOTO = 12;   //从相册选择照片
    final int HTTP_FILEUPLOAD_IMAGE = 0XFF0002;
    final int ACTION_SAVE_PHOTO = 13;
    final int ACTION_TAKE_PHOTO = 11;   //拍照
    private String pathImage;

    @Bind(R.id.gridView)
    GridView_inScrollView gridView1;
    private GridAdapter adapter;
    private ArrayList<HashMap<String, Object>> imageItem;

    private Bitmap bmp;
    BitmapUtils bitmapUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_message);
        ButterKnife.bind(this);
        initHeaderBar(getString(R.string.new_post), R.drawable.img_back, -1, getString(R.string.publish));
        // Called after ButterKnife.bind, since initWidget sets an adapter on gridView1 and a
        // listener on postmessageToast, and bind fills in both of those fields.
        initWidget();
        setTouch(barRightButton);
        setTouch(barLeftButton);
    }


    @Override
    public void initWidget() {
        super.initWidget();

        // The adapter inflates every grid cell with this inflater, so it must be set before the
        // grid first asks for a cell.
        inflater = LayoutInflater.from(PostMessageActivity.this);
        bitmapUtils = new BitmapUtils(this);
        dialogUtil = new DialogUtil(this);
        // Starts with only the add tile, so a fresh screen shows a single plus cell and no
        // pictures.
        list = new ArrayList<>();
        list.add("");
         adapter = new GridAdapter();
        gridView1.setAdapter(adapter);

        // Watches the body text; on each change the new length is only written to the log.
        postmessageToast.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;//光标开始位置
            private int selectionEnd;//光标结束位置

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                Logger.e("number", number + "");
            }
        });

    }

    /**
     * Puts the picked or taken images in front of the "+" tile, keeping at most 3 images; the "+"
     * tile stays only while there is room.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera returns here and leaves the grid untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<String> paths = new ArrayList<>();
        // The camera returns no path in data, so the path is rebuilt from the same file name the
        // capture intent was given in getView.
        if (requestCode == ACTION_TAKE_PHOTO) {
            paths.add(new File(Environment.getExternalStorageDirectory(), "temp.jpg").getPath());
        } else if (requestCode == ACTION_CHOOSE_PHOTO && data != null && data.getExtras() != null) {
            ArrayList<PhotoModel> photos = (ArrayList<PhotoModel>) data.getExtras().getSerializable("photos");
            if (photos != null) {
                for (PhotoModel photoModel : photos) {
                    paths.add(photoModel.getOriginalPath());
                }
            }
        }
        list.remove("");
        for (String path : paths) {
            // Paths that arrive once three entries exist are dropped without notice.
            if (list.size() < 3) {
                list.add("file://" + path);
            }
        }
        // With one or two pictures the tile returns last; at three pictures it stays out, which is
        // what stops further adding.
        if (list.size() < 3) {
            list.add("");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Shared model for the grid, holding at most three entries, with pictures first and the
     * empty-string add tile last when present. Adapter positions are indexes into this list.
     */
    List<String> list;

    /**
     * Reads list directly, so every change to list must be followed by notifyDataSetChanged for
     * the grid to match it.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder vh = null;
            // Cells are recycled: a new one is inflated and given a 70 dp square, center-cropped
            // image, and its holder is stored as the tag so the view is reused without another
            // lookup.
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_reserve_gride_layout, null);
                vh.gride_img = (ImageView) convertView.findViewById(R.id.gride_img);
                vh.gride_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RelativeLayout.LayoutParams ps = new RelativeLayout.LayoutParams(ViewTool.dip2px(PostMessageActivity.this, 70), ViewTool.dip2px(PostMessageActivity.this, 70));
                vh.gride_img.setLayoutParams(ps);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            // 得到最后一个图片再加一个加号
            if (list.get(position).equals("")) {
                // Shows the plus image for the add tile; the click listener is set on every call
                // because a recycled cell may have shown a picture before.
                vh.gride_img.setImageResource(R.drawable.img_add_grey);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showToast(getString(R.string.take_photo_tips));
                        new ActionSheetDialog(PostMessageActivity.this).builder().setCancelable(true).setCanceledOnTouchOutside(false).addSheetItem("相册", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                // getCount includes the add tile, so 3 - getCount() + 1 is the
                                // number of free picture slots. Example: one picture plus the tile
                                // gives getCount 2 and key_max 2.
                                int count = 3 - getCount() + 1;
                                Intent intent = new Intent(PostMessageActivity.this, PhotoSelectorActivity.class);
                                intent.putExtra("key_max", count);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivityForResult(intent, ACTION_CHOOSE_PHOTO);
                            }
                        }).addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                // Every capture writes to the same temp.jpg, which
                                // onActivityResult reads back by that name.
                                File file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                                startActivityForResult(intent, ACTION_TAKE_PHOTO);
                            }
                        }).show();
                    }
                });
                // Clears a delete handler left on a recycled cell that last showed a picture, so
                // the add tile cannot be long-pressed into deleting an entry.
                convertView.setOnLongClickListener(null);
            } else {
                // 否则直接加载图片
                bitmapUtils.display(vh.gride_img, list.get(position));
                // Likewise clears a leftover add handler, so tapping a picture opens nothing.
                convertView.setOnClickListener(null);
                convertView.setOnLongClickListener(new View.OnLongClickListener() {
                    public boolean onLongClick(View arg0) {
                        new ActionSheetDialog(PostMessageActivity.this).builder().setTitle("删除这张图片？").addSheetItem("是的", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                // position is the cell's index when it was drawn, and remove(int)
                                // takes the entry at that index. Deleting from a full grid of
                                // three leaves two entries and no tile, so the tile is appended;
                                // if the tile is already there it is not added twice.
                                list.remove(position);
                                if (list.size() < 3 && !list.contains("")) {
                                    list.add("");
                                }
                                notifyDataSetChanged();
                            }
                        }).show();
                        // Returning true consumes the long press, so no click follows it.
                        return true;
                    }
                });
            }

            return convertView;
        }

        class ViewHolder {
            ImageView gride_img;
        }
    }

}
