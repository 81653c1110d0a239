/*
 * Company verification form. The user enters a company name, code and address, chooses a company
 * image, and submits. intial fills in and locks the form from userBean for user_type "0". Clicks
 * work only for user_type "-1". The image opens a gallery/camera sheet, whose result
 * onActivityResult stores in company_image and previews through savePhoto. Submit runs isKong,
 * then verify posts the form. On success, updateUser reloads the user info, replaces the cached
 * copy, posts an event, shows a dialog and finishes the activity two seconds later.
 */
package com.beltevan.peixunku.view.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.ActionSheetDialog;
import com.beltevan.peixunku.tools.AlertDialog2;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.FileUtils;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.BaseFragment;
import com.beltevan.peixunku.view.Bean.UserBean;
import com.handmark.pulltorefresh.library.uitl.BitmapUtil;
import com.handmark.pulltorefresh.library.uitl.PathUtil;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;

import org.simple.eventbus.EventBus;

public class VerifyCompanyFragment extends BaseFragment {
	@Bind(R.id.edName)
	EditText edName;
	@Bind(R.id.edCode)
	EditText edCode;
	@Bind(R.id.edAddress)
	EditText edAddress;
	@Bind(R.id.imgZhang)
	ImageView imgZhang;
	@Bind(R.id.tv_fabu)
	TextView tvFabu;
	/**
	 * Request codes that takePhoto passes to startActivityForResult and that onActivityResult
	 * compares against.
	 */
	public static final int GET_IMG = 15;
	final int ACTION_TAKE_PHOTO = 11;
	final int ACTION_CHOOSE_PHOTO = 12;
	/**
	 * Null until a gallery or camera result arrives. isKong blocks submission while it is null,
	 * and verify uploads it.
	 */
	File company_image;

	public static VerifyCompanyFragment instance() {
		VerifyCompanyFragment verifyTechFragment = new VerifyCompanyFragment();
		return verifyTechFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_verify_company, null);
		// Binds to the inflated view, not the activity. onDestroyView unbinds it.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView has bound the views that intial writes to.
		intial();
	}

	private void intial() {
		setTouch(imgZhang);
		// user_type "0" puts the form into a locked state. Only when verify_type is also "2" are
		// the stored company values and image shown.
		if (userBean.data.user_type.equals("0")) {
			if (userBean.data.user_verify.verify_type.equals("2")) {

				HttpMethodUtil.showImage(imgZhang, userBean.data.user_verify.company_image);
				edName.setText(userBean.data.user_verify.company_name);
				edCode.setText(userBean.data.user_verify.company_code);
				edAddress.setText(userBean.data.user_verify.company_address);

			}
			// The fields are disabled for user_type "0" even when nothing was filled in above.
			edName.setEnabled(false);
			edCode.setEnabled(false);
			edAddress.setEnabled(false);
			tvFabu.setText("认证中");
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@OnClick({ R.id.tv_fabu, R.id.imgZhang })
	public void onmClick(View v) {
		// Both clicks are ignored unless user_type is "-1", so a locked form cannot upload or
		// resubmit.
		if (userBean.data.user_type.equals("-1")) {
			switch (v.getId()) {
			case R.id.tv_fabu:
				if (isKong()) {
					verify();
				}
				break;
			case R.id.imgZhang:
				takePhoto();
				break;

			default:
				break;
			}
		}

	}

	private void showDialog() {
		LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
		View newPlanDialog = layoutInflater.inflate(R.layout.item_verify, null);
		new AlertDialog2(getActivity()).builder(ViewGroup.LayoutParams.WRAP_CONTENT).setCancelable(true)
				.setView(newPlanDialog).show();
	}

	/**
	 * Checks the fields in order and stops at the first gap, toasting only that one. For example,
	 * with a name entered but the code empty, it toasts the code message and returns false without
	 * checking the address or the image.
	 */
	private boolean isKong() {
		boolean flag = false;
		if (isEmpty(edName)) {
			showToast("请输入公司名称");
		} else if (isEmpty(edCode)) {
			showToast("请输入机构组织代码");
		} else if (isEmpty(edAddress)) {
			showToast("请输入注册地址");
		} else if (company_image == null) {
			showToast("请上传公司照片");
		} else {
			flag = true;
		}

		return flag;
	}

	private void takePhoto() {
		new ActionSheetDialog(getActivity()).builder().setCancelable(true).setCanceledOnTouchOutside(false)
				.addSheetItem("相册", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						Intent intent = new Intent();
						intent.setType("image/*");
						intent.setAction(Intent.ACTION_GET_CONTENT);
						startActivityForResult(intent, GET_IMG);
					}
				}).addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						// The camera writes to this path. onActivityResult calls
						// getTakePhotoPath("PXK") again to find the file, so both calls must give
						// the same path.
						File out = new File(FileUtils.getTakePhotoPath("PXK"));
						Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
						startActivityForResult(takeIntent, ACTION_TAKE_PHOTO);
					}
				}).show();
	}

	Handler handler = new Handler();

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Activity activity = getActivity();
		// Any other result code, such as a cancel, leaves company_image and the preview unchanged.
		if (resultCode == activity.RESULT_OK) {

			if (requestCode == ACTION_TAKE_PHOTO) {
				company_image = new File(FileUtils.getTakePhotoPath("PXK"));
				savePhoto(FileUtils.getTakePhotoPath("PXK"));
			} else if (requestCode == GET_IMG) {
				// The picked image is decoded into a bitmap and saved in the photo cache as
				// img_<millis>.jpg. If decoding gives null, nothing changes.
				Bitmap bitmap = BitmapUtil.getBitmapByIMG(getActivity(), data, PathUtil.getPhoToCachePic() + File.separator);
				if (bitmap != null) {
					String fileName = "img_" + System.currentTimeMillis() + ".jpg";
					company_image = BitmapUtil.save_BitmapToFile(bitmap, PathUtil.getPhoToCachePic(), fileName);
					savePhoto(company_image.getPath());
				}

			}

		}

	}

	private void savePhoto(String path) {
		// company_image is already set before this call, so a null rightPath only skips the
		// preview. The file is still uploaded.
		String rightPath = BitmapUtil.checkLength(path, "PXK");
		if (rightPath != null) {

			String sfilepathurl = "file://" + rightPath;
			HttpMethodUtil.showLocalImage(imgZhang, sfilepathurl); // 压缩成功显示图片
		}

	}

	private void verify() {
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("token", userBean.data.token);
		requestParams.addBodyParameter("type", "2");// 1-技术认证 2-公司认证
		requestParams.addBodyParameter("company_image", company_image);
		requestParams.addBodyParameter("company_name", edName.getText().toString());
		requestParams.addBodyParameter("company_code", edCode.getText().toString());
		requestParams.addBodyParameter("company_address", edAddress.getText().toString());

		Dialog dialog = DialogUtil.loadingDialog(getActivity(), getString(R.string.waiting_load), true);
		new HttpMethodUtil(getActivity(), "?s=/User/userVerify", requestParams, dialog,
				new HttpMethodUtil.DataCallBack() {

					@Override
					public void returnMessage(String param) {
						// Only a successful post goes on to refresh the user. fail does nothing,
						// so the form stays as it was.
						updateUser();
					}

					@Override
					public void fail(boolean is) {
					}
				});
	}

	private void updateUser() {
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("token", userBean.data.token);
		Dialog dialog = DialogUtil.loadingDialog(getActivity(), getString(R.string.waiting_load), true);
		new HttpMethodUtil(getActivity(), "?s=/User/getUserInfo", requestParams, dialog,
				new HttpMethodUtil.DataCallBack() {

					@Override
					public void returnMessage(String data) {
						// Replaces the cached "user" entry with the fresh response, so later reads
						// of the cache see the new verification state.
						mCache.remove("user");
						mCache.put("user", data);
						UserBean.clear();
						EventBus.getDefault().post("", "EVENT_BUS_FIRST_PAGE");
						showDialog();
						// The 2000 ms delay keeps the dialog on screen before the hosting activity
						// closes.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								// the fragment may already be detached when the delay ends
								if (getActivity() != null) {
									getActivity().finish();
								}
							}
						}, 2000);
					}

					@Override
					public void fail(boolean is) {
					}
				});
	}
}
