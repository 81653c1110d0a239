/*
 * Lists the user's own discussion comments as recycled rows of R.layout.item_mycourse_taolun, and
 * lets each row delete its comment. The holder's intiai fills rows as in CourseDiscussAdpter,
 * except that the tvJbao link calls deleteComment. deleteComment posts the comment id and the
 * user's token through HttpMethodUtil behind a loading dialog. On the success callback it removes
 * the row's entry from data and refreshes; the fail callback changes nothing.
 */
package com.beltevan.peixunku.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.CircleImageView;
import com.beltevan.peixunku.tools.DateFormat;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.Bean.AttentionCourseBean;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class CourseMyDiscussAdpter extends BaseAdapter {
	public List<AttentionCourseBean.Comment> data = new ArrayList<>();
	boolean visiable=true;
	private LayoutInflater mInflater;
	private Context context;

	public CourseMyDiscussAdpter(Context mcontext) {
		mInflater = LayoutInflater.from(mcontext);
		this.context = mcontext;
	}

	public CourseMyDiscussAdpter(Context mcontext, boolean visiable) {
		mInflater = LayoutInflater.from(mcontext);
		this.context = mcontext;
		this.visiable = visiable;
	}

	/**
	 * Holds the caller's list rather than a copy, so deleteComment removes entries from that same
	 * list.
	 */
	public void setData(List<AttentionCourseBean.Comment> data) {
		this.data = data;

		notifyDataSetChanged();
	}



	/**
	 * Adds one comment after the current last row.
	 */
	public void setData(AttentionCourseBean.Comment comment) {
		data.add(comment);
		notifyDataSetChanged();
	}


	/**
	 * Null or empty input adds nothing, but the refresh still happens.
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
		// A recycled row reuses the holder stored in its tag; only a newly inflated row builds
		// one.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_mycourse_taolun, null);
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
		 * position is final because the delete click listener below captures it. The listener
		 * hands it to deleteComment as the index to remove.
		 */
		public void intiai(final int position) {
			final AttentionCourseBean.Comment bean = data.get(position);
			tvContent.setText(bean.content);
			if(bean.nickname.equals(""))
				tvName.setText(bean.phone);
			else
				tvName.setText(bean.nickname);
			tvTime.setText(bean.create_time);
			tvLayer.setText(bean.layer+"楼");
			// Overwrites the raw create_time written just above with the dateformat44 form. A
			// create_time that Long.parseLong rejects throws here.
			String time = DateFormat.getDateToString(Long.parseLong(bean.create_time), context.getString(R.string.dateformat44));
			tvTime.setText(time);
			HttpMethodUtil.showImage2(imgHead, bean.portrait);

			if(bean.reply_layer.equals("0"))
				tvTolayer.setVisibility(View.GONE);
			else {
				tvTolayer.setVisibility(View.VISIBLE);
				tvTolayer.setText(context.getString(R.string.tvTolayer,bean.reply_layer));
			}

			tvJbao.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					deleteComment(bean.id,position);
				}
			});

		}







	}

	/**
	 * nsp is the list index to drop once the server call reports success; id identifies the
	 * comment on the server. The token is read from UserBean.instance(context).data, so that user
	 * data must be present when a delete is tapped.
	 */
	private void deleteComment(String  id, final int nsp){
		RequestParams params=new RequestParams();
		params.addBodyParameter("token", UserBean.instance(context).data.token);
		params.addBodyParameter("id",id);
		Dialog dialog = DialogUtil.loadingDialog(context, context.getString(R.string.waiting_load), true);
		new HttpMethodUtil(context, "?s=/Comment/deleteComment",params,
				dialog,new HttpMethodUtil.DataCallBack() {
			@Override
			public void returnMessage(String data) {
				Toast.makeText(CourseMyDiscussAdpter.this.context,"删除成功",Toast.LENGTH_SHORT).show();
				// Removal is by index, so nsp must still point at the deleted comment when this
				// callback runs. notifyDataSetChanged then redraws the shorter list.
				CourseMyDiscussAdpter.this.data.remove(nsp);
				CourseMyDiscussAdpter.this.notifyDataSetChanged();
			}

			@Override
			public void fail(boolean bl) {

			}
		});
	}
}
