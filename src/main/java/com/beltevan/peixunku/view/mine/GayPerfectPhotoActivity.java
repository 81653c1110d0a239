/*
 * Shows the user's photos in a list that sits inside a scroll view, filled from the UserBean
 * passed as a serializable extra. ButterKnife binds the views in onCreate before intial() hides
 * both right bar buttons and gives the list a MyPerfectPhotoAdapter. The inner GridAdapter is a
 * thumbnail grid of image paths. A long press in it asks to delete a picture and, after removal,
 * keeps one empty-string slot while fewer than three entries remain.
 */
package com.beltevan.peixunku.view.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.ListView_inScrollView;
import com.beltevan.peixunku.tools.ActionSheetDialog;
import com.beltevan.peixunku.tools.ViewTool;
import com.beltevan.peixunku.view.BaseActivity;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.beltevan.peixunku.view.adapter.MyPerfectPhotoAdapter;
import com.lidroid.xutils.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** 完善照片 */
public class GayPerfectPhotoActivity extends BaseActivity {
	/**
	 * Intent extra key under which the caller passes a serialized UserBean.
	 */
	public static final String bean="bean";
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
	@Bind(R.id.listview)
	ListView_inScrollView listview;
	MyPerfectPhotoAdapter myPerfectPhotoAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gayperfectphoto_layout);
		// The @Bind fields are null until this call, so intial() must come after it.
		ButterKnife.bind(this);
		intial();
	}

	private void intial() {
		barTitle.setText(R.string.perfect_photo);
		barRightButton.setVisibility(View.GONE);
		barRightButton2.setVisibility(View.GONE);
		myPerfectPhotoAdapter=new MyPerfectPhotoAdapter(this, false);
		listview.setAdapter(myPerfectPhotoAdapter);
		// The extra is optional; without it the adapter keeps its initial contents.
		if(getIntent().getSerializableExtra(bean)!=null){
			UserBean userBean=(UserBean) getIntent().getSerializableExtra(bean);
			// An empty photo list is not passed on, so the adapter is only given data when there
			// is at least one photo.
			if(userBean.data.user_wonderful.size()>0){
				myPerfectPhotoAdapter.setData(userBean.data.user_wonderful);
			}
		}
	}

	@OnClick({ R.id.bar_left_button })
	public void pickDoor(View door) {
		switch (door.getId()) {
		case R.id.bar_left_button:
			finish();
			break;
		}
	}

	private File company_image;
	final int ACTION_CHOOSE_PHOTO = 12;
	final int HTTP_FILEUPLOAD_IMAGE = 0xff0002;
	final int ACTION_SAVE_PHOTO = 13;
	final int ACTION_TAKE_PHOTO = 11;
	public static final int GET_IMG = 15;

	/**
	 * Adapter over a list of image paths; each cell shows one path as a fixed-size square
	 * thumbnail.
	 */
	class GridAdapter extends BaseAdapter {

		public Context context;
		public LayoutInflater inflater;
		List<String> list = new ArrayList<String>();
		BitmapUtils bitmapUtils;

		public GridAdapter(Context context) {
			this.context = context;
			inflater = LayoutInflater.from(context);
			bitmapUtils = new BitmapUtils(context);
		}
		/** 添加或使用本地或者网络图片路径 **/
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
			ViewHolder holder;
			// A new cell is inflated and sized only when no recycled view is given; recycled cells
			// reuse the holder stored in their tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.item_reserve_gride_layout, null);
				holder.gride_img = (ImageView) convertView.findViewById(R.id.gride_img);
				holder.gride_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// Forces a 70dp square thumbnail, converted to pixels for the screen; for example,
				// at density 2 this gives 140 by 140 pixels.
				holder.gride_img.setLayoutParams(new LinearLayout.LayoutParams(ViewTool.dip2px(context, 70), ViewTool
						.dip2px(context, 70)));
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Each entry, including an empty-string slot, is handed to BitmapUtils as the image
			// source.
			bitmapUtils.display(holder.gride_img, list.get(position));
			// The listener is set again on every getView call so that it captures this cell's
			// current position, not the one from an earlier recycled use.
			convertView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					new ActionSheetDialog(context).builder().setTitle("删除这张图片？")
							.addSheetItem("是的", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									// Example: ["a","b","c"] with position 1 deleted becomes
									// ["a","c"]; its size is 2, which is below 3, and it holds no
									// "", so "" is appended to give ["a","c",""]. If a "" is
									// already present, no second one is added.
									list.remove(position);
									if (list.size() < 3 && !list.contains("")) {
										list.add("");
									}
									notifyDataSetChanged();
								}
							}).show();
					// Returning true consumes the long press so it is not handled again as a
					// normal click.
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
