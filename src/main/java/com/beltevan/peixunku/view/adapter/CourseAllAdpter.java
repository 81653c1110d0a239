/*
 * Shows a list of course entries as recycled rows of R.layout.item_courseall, and each row opens a
 * detail screen when tapped. Callers fill the shared data list through setData, which replaces it,
 * or setAllData, which appends to it; both call notifyDataSetChanged. The list then drives
 * getCount, getItem and getView. getView reuses or inflates a row, keeps its ViewHolder in the
 * view tag, and asks the holder to copy the entry at that position into the views.
 */
package com.beltevan.peixunku.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.definewidget.scrollview_util.GridView_inScrollView;
import com.beltevan.peixunku.tools.CircleImageView;
import com.beltevan.peixunku.tools.DateFormat;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.Bean.CourseAllBean;
import com.beltevan.peixunku.view.trainingprogram.CourseItemDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class CourseAllAdpter extends BaseAdapter {
	/**
	 * The inner ViewHolder reads this list as well as the adapter. After setData it is the
	 * caller's own list object, not a copy.
	 */
	public List<CourseAllBean.DataEntity> data = new ArrayList<>();
	boolean visiable=true;
	private LayoutInflater mInflater;
	private Context context;

	public CourseAllAdpter(Context mcontext) {
		mInflater = LayoutInflater.from(mcontext);
		this.context = mcontext;
	}

	public CourseAllAdpter(Context mcontext, boolean visiable) {
		mInflater = LayoutInflater.from(mcontext);
		this.context = mcontext;
		this.visiable = visiable;
	}

	/**
	 * Passing null leaves data null, and the next getCount call then throws NullPointerException.
	 */
	public void setData(List<CourseAllBean.DataEntity> data) {
		this.data = data;

		notifyDataSetChanged();
	}


	/**
	 * A null or empty argument adds nothing, but the list is still refreshed.
	 */
	public void setAllData(List<CourseAllBean.DataEntity> data){
		if (null != data && data.size() > 0) {
			this.data.addAll(data);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a fresh inflation creates a holder. A recycled row carries its holder in the tag,
		// so the view lookups are not repeated.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_courseall, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The listener is replaced on every bind, so a recycled row opens the entry for its
		// current position. The detail activity gets the entry under "bean" and its index under
		// "item".
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CourseAllBean.DataEntity bean =data.get(position);
				Intent intent=new Intent(context,CourseItemDetailActivity.class);
				intent.putExtra("bean",bean);
				intent.putExtra("item",position);
				context.startActivity(intent);
			}
		});

		holder.intial(position);
		return convertView;
	}



	class ViewHolder {

		@Bind(R.id.img_head)
		CircleImageView imgHead;
		@Bind(R.id.ly_head)
		LinearLayout lyHead;
		@Bind(R.id.tvTime)
		TextView tvTime;
		@Bind(R.id.tvCount)
		TextView tvCount;
		@Bind(R.id.tvName)
		TextView tvName;
		@Bind(R.id.tvContent)
		TextView tvContent;
		@Bind(R.id.tvCourseName)
		TextView tvCourseName;
		@Bind(R.id.linearLayout)
		LinearLayout linearLayout;
		@Bind(R.id.rl_pro)
		RelativeLayout rlPro;
		@Bind(R.id.gridView)
		GridView_inScrollView gridView;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		/**
		 * Fills the row from data at position. Grid images are capped at three, so an entry with
		 * five image URLs shows the first three. An empty nickname falls back to the phone number,
		 * and an empty title hides the course name. Any un_read value other than "0" colours the
		 * content light_dark instead of normal_line.
		 */
		public void intial(int position) {
			CourseAllBean.DataEntity bean = data.get(position);

			HttpMethodUtil.showImage2(imgHead, bean.portrait);
			CourseGrideAdpter adpter=new CourseGrideAdpter(context);
			gridView.setAdapter(adpter);
			if (bean.images.size() > 0) {
				int size=bean.images.size();
				if(size>3){
					size=3;
				}
				List<String> mlist = new ArrayList<String>();
				for (int i = 0; i < size; i++) {
					mlist.add(bean.images.get(i).toString());
				}
				adpter.setData(mlist);
			}

			if(bean.nickname.equals(""))
				tvName.setText(bean.phone);
			else
				tvName.setText(bean.nickname);
			tvCount.setText(bean.count_reply);

			if(!bean.create_time.equals("")) {
				// create_time must hold a whole number that Long.parseLong accepts. Otherwise
				// NumberFormatException stops intial partway through.
				String time = DateFormat.getDateToString(Long.parseLong(bean.create_time), context.getString(R.string.dateformat44));
				tvTime.setText(time);
			}


			if(!bean.title.equals("")) {
				tvCourseName.setText(bean.title);
				tvCourseName.setVisibility(View.VISIBLE);
			}else
				tvCourseName.setVisibility(View.GONE);
			tvContent.setText(bean.content);
			if(!bean.un_read.equals("0")) {
				tvContent.setTextColor(context.getResources().getColor(R.color.light_dark));
			}
			else
				tvContent.setTextColor(context.getResources().getColor(R.color.normal_line));
		}







	}
}
