/*
 * Collects the photos and ID card number for a verification request, sends them, then refreshes
 * the stored user and closes the screen. On start, the fragment reads the user state: a user of
 * type "0" sees the previously submitted images and a locked form, and taps act only for type
 * "-1". Each image tap opens a sheet offering gallery or camera, and each source has its own
 * request code. onActivityResult turns the result into a File field and a preview. The submit tap
 * checks that all five inputs are present, posts them, and on success fetches fresh user info,
 * caches it, notifies listeners, shows a dialog and finishes the activity two seconds later.
 */
package com.beltevan.peixunku.view.mine;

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

public class VerifyTechFragment extends BaseFragment {
    @Bind(R.id.edVerify)
    EditText edVerify;
    /**
     * Request codes come in pairs per image slot: the even code of each pair is used for a gallery
     * pick and the odd one for a camera capture. For example, 10086 is the gallery pick for
     * imgZhengmian and 10087 is its camera shot. onActivityResult relies on all eight values being
     * distinct.
     */
    final int ZHENGMIAN_CHOOSE_PHOTO = 10086;
    public static final int ZHENGMIAN_GET_IMG = 10087;
    final int FANMIAN_CHOOSE_PHOTO = 10088;
    public static final int FANMIAN_GET_IMG = 10089;
    final int XUELI_CHOOSE_PHOTO = 10090;
    public static final int XUELI_GET_IMG = 10091;
    final int PINGSHU_CHOOSE_PHOTO = 10092;
    public static final int PINGSHU_GET_IMG = 10093;
    @Bind(R.id.imgZhengmian)
    ImageView imgZhengmian;
    @Bind(R.id.imgFanmian)
    ImageView imgFanmian;
    @Bind(R.id.imgXueli)
    ImageView imgXueli;
    @Bind(R.id.imgPingshu)
    ImageView imgPingshu;
    @Bind(R.id.tv_fabu)
    TextView tvFabu;

    /**
     * Creates an instance with no arguments; all state comes from the inherited user data.
     */
    public static VerifyTechFragment instance() {
        VerifyTechFragment verifyTechFragment = new VerifyTechFragment();
        return verifyTechFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, and ButterKnife then fills the @Bind fields
        // from it.
        View view = inflater.inflate(R.layout.fragment_verify_tech, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after the activity exists, so the inherited user data and the bound views are
        // both available to intial.
        intial();
    }

    /**
     * For a user of type "0", the form is shown read-only. The four images and the stored card
     * number are filled in only when verify_type is "1". The input is disabled and the submit
     * label changes in both cases. Any other type leaves the form editable.
     */
    private void intial() {
        setTouch(imgZhengmian);
        setTouch(imgFanmian);
        setTouch(imgXueli);
        setTouch(imgPingshu);
        if (userBean.data.user_type.equals("0")) { // userType 0 = 等待认证
            if (userBean.data.user_verify.verify_type.equals("1")) {
                HttpMethodUtil.showImage(imgZhengmian, userBean.data.user_verify.id_card_image_a);
                HttpMethodUtil.showImage(imgFanmian, userBean.data.user_verify.id_card_image_b);
                HttpMethodUtil.showImage(imgXueli, userBean.data.user_verify.qualification_image);
                HttpMethodUtil.showImage(imgPingshu, userBean.data.user_verify.work_image);
                edVerify.setText(userBean.data.user_verify.id_card_num);
            }
            edVerify.setEnabled(false);
            tvFabu.setText("认证中");
        }
    }

    @OnClick({R.id.imgZhengmian, R.id.imgFanmian, R.id.imgXueli, R.id.imgPingshu, R.id.tv_fabu})
    public void onmClick(View v) {
        // Clicks do anything only for a user of type "-1"; for every other type the tap is
        // ignored, which is how the read-only state set in intial is enforced.
        if (userBean.data.user_type.equals("-1")) {
            switch (v.getId()) {
                case R.id.tv_fabu:
                    // isKong must pass before verify, because verify sends the four File fields
                    // and the typed number as they are.
                    if (isKong()) verify();
                    break;
                case R.id.imgZhengmian://1正面
                    takePhoto(ZHENGMIAN_CHOOSE_PHOTO, ZHENGMIAN_GET_IMG);
                    break;
                case R.id.imgFanmian://2反面
                    takePhoto(FANMIAN_CHOOSE_PHOTO, FANMIAN_GET_IMG);
                    break;
                case R.id.imgXueli://3学历证书
                    takePhoto(XUELI_CHOOSE_PHOTO, XUELI_GET_IMG);
                    break;
                case R.id.imgPingshu://4工作照片
                    takePhoto(PINGSHU_CHOOSE_PHOTO, PINGSHU_GET_IMG);
                    break;
            }
        }
    }

    /**
     * The checks run in a fixed order and stop at the first gap: ID number, then front, back,
     * certificate and work photo. Only that one toast appears, and true comes back only when all
     * five are present.
     */
    private boolean isKong() {
        boolean isk = false;
        if (isEmpty(edVerify)) {
            showToast("请输入身份证号码");
        } else if (id_card_image_a == null) {
            showToast("请上传身份证照片(正面)");
        } else if (id_card_image_b == null) {
            showToast("请上传身份证照片(反面)");
        } else if (qualification_image == null) {
            showToast("请上传学位证书or荣誉证书照片");
        } else if (work_image == null) {
            showToast("请上传工作照片");
        } else {
            isk = true;
        }
        return isk;
    }

    /**
     * Builds an AlertDialog2 around the item_verify layout; it is called only after the user info
     * has been refreshed.
     */
    private void showDialog() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_verify, null);
        new AlertDialog2(getActivity()).builder(-2)
                .setCancelable(true).setView(v).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings, pairing with the bind in onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * The first argument is the request code for the gallery pick and the second is the code for
     * the camera. The second also becomes the temp file name suffix. For imgFanmian, the call is
     * takePhoto(10088, 10089): a picked image returns under 10088, and a camera shot returns under
     * 10089 and is written to getTakePhotoPath("PXK10089").
     */
    private void takePhoto(final int GET_IMG, final int ACTION_TAKE_PHOTO) {
        new ActionSheetDialog(getActivity()).builder().setCancelable(true).setCanceledOnTouchOutside(false)
                .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent choosePictureIntent = new Intent();
                                choosePictureIntent.setType("image/*");//设置Intent的类型为相片
                                choosePictureIntent.setAction(Intent.ACTION_GET_CONTENT);//设置Intent的Action属性
                                startActivityForResult(choosePictureIntent, GET_IMG);
                            }
                        }).addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Red,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The camera writes its full image to this fixed path rather than
                        // returning data. onActivityResult rebuilds the same path from the same
                        // "PXK" plus code string, so both places must build the name the same way.
                        File file = new File(FileUtils.getTakePhotoPath("PXK" + ACTION_TAKE_PHOTO));
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, ACTION_TAKE_PHOTO);
                    }
                }).show();
    }

    /**
     * These four fields stay null until a photo is chosen or taken for that slot. isKong tests
     * them for null, and verify uploads them.
     */
    File id_card_image_a;
    File id_card_image_b;
    File qualification_image;
    File work_image;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitimp;
        // Cancelled or failed pickers leave the current file and preview unchanged.
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case ZHENGMIAN_CHOOSE_PHOTO://从相册中选择图片
                    // The picked content is decoded to a bitmap and copied into the photo cache
                    // under a millisecond timestamp name, for example img_1700000000000.jpg. The
                    // field is set only when decoding succeeds, so a failed pick leaves the
                    // earlier choice in place.
                    bitimp = BitmapUtil.getBitmapByIMG(getActivity(), data, PathUtil.getPhoToCachePic() + File.separator);
                    if (bitimp != null) {
                        String pictureName = "img_" + System.currentTimeMillis() + ".jpg";
                        id_card_image_a = BitmapUtil.save_BitmapToFile(bitimp, PathUtil.getPhoToCachePic(), pictureName);
                        savePhoto(id_card_image_a.getPath(), imgZhengmian);
                    }
                    break;
                case ZHENGMIAN_GET_IMG://拍照
                    // A camera result sets the field to the fixed capture path whether or not a
                    // file was written there. Each new shot for a slot overwrites the previous one
                    // at the same name.
                    id_card_image_a = new File(FileUtils.getTakePhotoPath("PXK" + ZHENGMIAN_GET_IMG));
                    savePhoto(FileUtils.getTakePhotoPath("PXK" + ZHENGMIAN_GET_IMG), imgZhengmian);
                    break;

                case FANMIAN_CHOOSE_PHOTO://
                    bitimp = BitmapUtil.getBitmapByIMG(getActivity(), data, PathUtil.getPhoToCachePic() + File.separator);
                    if (bitimp != null) {
                        String pictureName = "img_" + System.currentTimeMillis() + ".jpg";
                        id_card_image_b = BitmapUtil.save_BitmapToFile(bitimp, PathUtil.getPhoToCachePic(), pictureName);
                        savePhoto(id_card_image_b.getPath(), imgFanmian);
                    }
                    break;
                case FANMIAN_GET_IMG://拍照
                    id_card_image_b = new File(FileUtils.getTakePhotoPath("PXK" + FANMIAN_GET_IMG));
                    savePhoto(FileUtils.getTakePhotoPath("PXK" + FANMIAN_GET_IMG), imgFanmian);
                    break;

                case XUELI_CHOOSE_PHOTO://
                    bitimp = BitmapUtil.getBitmapByIMG(getActivity(), data, PathUtil.getPhoToCachePic() + File.separator);
                    if (bitimp != null) {
                        String pictureName = "img_" + System.currentTimeMillis() + ".jpg";
                        qualification_image = BitmapUtil.save_BitmapToFile(bitimp, PathUtil.getPhoToCachePic(), pictureName);
                        savePhoto(qualification_image.getPath(), imgXueli);
                    }
                    break;
                case XUELI_GET_IMG://拍照
                    qualification_image = new File(FileUtils.getTakePhotoPath("PXK" + XUELI_GET_IMG));
                    savePhoto(FileUtils.getTakePhotoPath("PXK" + XUELI_GET_IMG), imgXueli);
                    break;

                case PINGSHU_CHOOSE_PHOTO://
                    bitimp = BitmapUtil.getBitmapByIMG(getActivity(), data, PathUtil.getPhoToCachePic() + File.separator);
                    if (bitimp != null) {
                        String pictureName = "img_" + System.currentTimeMillis() + ".jpg";
                        work_image = BitmapUtil.save_BitmapToFile(bitimp, PathUtil.getPhoToCachePic(), pictureName);
                        savePhoto(work_image.getPath(), imgPingshu);
                    }
                    break;
                case PINGSHU_GET_IMG://拍照
                    work_image = new File(FileUtils.getTakePhotoPath("PXK" + PINGSHU_GET_IMG));
                    savePhoto(FileUtils.getTakePhotoPath("PXK" + PINGSHU_GET_IMG), imgPingshu);
                    break;
            }
        }
    }

    /**
     * The preview is shown only when checkLength returns a path. A null result skips the image,
     * but the File field set by the caller stays.
     */
    private void savePhoto(String originUri, ImageView imgView) {
        String out = BitmapUtil.checkLength(originUri, "PXK");
        if (out != null) {
            out = "file://" + out;
            HttpMethodUtil.showLocalImage(imgView, out);
        }
    }

    /**
     * Sends the token, type "1", the four image files and the typed number in one request. The
     * fail callback is empty, so on failure the screen simply stays as it is.
     */
    private void verify() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        params.addBodyParameter("type", "1");
        params.addBodyParameter("id_card_image_a", id_card_image_a);
        params.addBodyParameter("id_card_image_b", id_card_image_b);
        params.addBodyParameter("qualification_image", qualification_image);
        params.addBodyParameter("work_image", work_image);
        params.addBodyParameter("id_card_num", edVerify.getText().toString());
        Dialog dialog = DialogUtil.loadingDialog(getActivity(), getString(R.string.waiting_load), true);
        new HttpMethodUtil(getActivity(), "?s=/User/userVerify", params, dialog,
                new HttpMethodUtil.DataCallBack() {
                    @Override
                    public void returnMessage(String message) {
                        // Only a successful submit refreshes the user; the server response text
                        // itself is not read here.
                        updateUser();
                    }

                    @Override
                    public void fail(boolean isFail) {
                    }
                });
    }

    /**
     * Fetches the current user info with the same token so that the new verification status
     * reaches the rest of the app.
     */
    private void updateUser() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", userBean.data.token);
        Dialog dialog = DialogUtil.loadingDialog(getActivity(), getString(R.string.waiting_load), true);
        new HttpMethodUtil(getActivity(), "?s=/User/getUserInfo", params, dialog,
                new HttpMethodUtil.DataCallBack() {
                    @Override
                    public void returnMessage(String message) {
                        // The raw response replaces the cached "user" entry. UserBean.clear()
                        // drops the in-memory copy, so later reads presumably rebuild from this
                        // cache.
                        mCache.remove("user");
                        mCache.put("user", message);
                        UserBean.clear();
                        // The empty payload is sent under the "EVENT_BUS_FIRST_PAGE" tag, so only
                        // subscribers to that tag react.
                        EventBus.getDefault().post("", "EVENT_BUS_FIRST_PAGE");

                        showDialog();

                        // 延迟2秒进行结束
                        Handler handler = new Handler();
                        // After 2000 ms the activity closes; the null check covers the fragment
                        // having been detached in the meantime, when getActivity() returns null.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            }
                        }, 2000);
                    }

                    @Override
                    public void fail(boolean isFail) {
                    }
                });
    }
}
