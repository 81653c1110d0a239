/*
 * Lists discussion comments as recycled rows of R.layout.item_course_taolun. The data list can be
 * replaced (setData with a list), extended by one comment (setData with a single Comment) or
 * extended by many (setAllData); each path calls notifyDataSetChanged. getView reuses the holder
 * kept in the row's tag. The holder copies the comment at that position into the views, including
 * a tappable report link.
 */
package com.beltevan.peixunku.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.CircleImageView;
import com.beltevan.peixunku.tools.DateFormat;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.Bean.AttentionCourseBean;
import com.beltevan.peixunku.view.setting.JuBaoActivity;

import java.util.ArrayList;
import java.util.List;

public class CourseDiscussAdpter extends BaseAdapter {
	public List<AttentionCourseBean.Comment> data = new ArrayList<>();
	boolean visiable=true;
	private LayoutInflater mInflater;
	private Context context;

	public CourseDiscussAdpter(Context mcontext) {
		mInflater = LayoutInflater.from(mcontext);
		this.context = mcontext;
	}

	public CourseDiscussAdpter(Context mcontext, boolean visiable) {
		mInflater = LayoutInflater.from(mcontext);
		this.context = mcontext;
		this.visiable = visiable;
	}

	public void setData(List<AttentionCourseBean.Comment> data) {
		// Keeps the caller's list itself, so later single adds through the other setData also
		// change that list.
		this.data = data;

		notifyDataSetChanged();
	}



	/**
	 * Appends at the end, so the new comment becomes the last row.
	 */
	public void setData(AttentionCourseBean.Comment comment) {
		data.add(comment);
		notifyDataSetChanged();
	}


	/**
	 * Null or empty input adds nothing, but the list is still refreshed.
	 */
	public void setAllData(List<AttentionCourseBean.Comment> data){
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
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_course_taolun, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}


		holder.intiai(position);
		return convertView;
	}



	class ViewHolder {

		@Bind(R.id.img_head)
		CircleImageView imgHead;
		@Bind(R.id.tv_content)
		TextView tvContent;
		@Bind(R.id.tvName)
		TextView tvName;
		@Bind(R.id.tvTime)
		TextView tvTime;
		@Bind(R.id.tvLayer)
		TextView tvLayer;
		@Bind(R.id.tvTolayer)
		TextView tvTolayer;
		@Bind(R.id.tvJbao)
		TextView tvJbao;
		@Bind(R.id.rl_pro)
		RelativeLayout rlPro;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		/**
		 * An empty nickname falls back to phone, and a layer of "3" is shown as "3楼". tvTime first
		 * gets the raw create_time and is then overwritten with the date formatted by
		 * dateformat44. A reply_layer of "0" hides tvTolayer; any other value shows it through the
		 * tvTolayer format string.
		 */
		public void intiai(int position) {
			final AttentionCourseBean.Comment bean = data.get(position);
			tvContent.setText(bean.content);
			if(bean.nickname.equals(""))
				tvName.setText(bean.phone);
			else
				tvName.setText(bean.nickname);
			tvTime.setText(bean.create_time);
			tvLayer.setText(bean.layer+"楼");
			// Long.parseLong throws NumberFormatException when create_time is empty or not a whole
			// number.
			String time = DateFormat.getDateToString(Long.parseLong(bean.create_time), context.getString(R.string.dateformat44));
			tvTime.setText(time);
			HttpMethodUtil.showImage2(imgHead, bean.portrait);

			if(bean.reply_layer.equals("0"))
				tvTolayer.setVisibility(View.GONE);
			else {
				tvTolayer.setVisibility(View.VISIBLE);
				tvTolayer.setText(context.getString(R.string.tvTolayer,bean.reply_layer));
			}

			// The listener is rebound each time the holder shows a row, so the report screen
			// receives the uid of the comment now displayed, under the "bean" key.
			tvJbao.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent it=new Intent(context, JuBaoActivity.class);
					it.putExtra("bean",bean.uid);
					context.startActivity(it);
				}
			});

		}







	}
}
