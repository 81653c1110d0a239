/*
 * Opens the camera when the preview surface is created and releases it when the surface is
 * destroyed. In between, each preview frame is handed to a ZXing QRCodeReader inside
 * onPreviewFrame. Frames are read against the preview size taken when the camera was opened. A
 * recognised payload stops any further frames, starts the target activity and finishes this one.
 */
package com.beltevan.peixunku.zxing;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.view.BaseActivity;
import com.beltevan.peixunku.view.find.AttentionGaydetailActivity;
import com.beltevan.peixunku.view.mine.MyProCentetActivity;
import com.beltevan.peixunku.view.trainingprogram.TrainsPraiseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * 扫一扫: decodes the camera preview frames as QR codes. "pxkuserid:<uid>" opens that user,
 * ".../wap.php?pid=<pid>" opens the class to praise or join; other text is reported and
 * scanning goes on.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private Camera camera;
    private Camera.Size size;
    /**
     * One reader serves every frame and is reset after each attempt.
     */
    private final QRCodeReader reader = new QRCodeReader();
    /**
     * The last text that matched neither form; a toast is shown only when the text differs from
     * it.
     */
    private String unknown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_capture);
        initHeaderBar(getString(R.string.screen_capture), R.drawable.img_back);
        ((SurfaceView) findViewById(R.id.capture_preview)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Opens the first back-facing camera; it throws RuntimeException when the camera is
            // busy or access is denied, which the catch below handles.
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            // The focus mode is set only when the camera lists it, since setParameters rejects
            // modes that are not supported.
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            // The preview size is left at its default, and every frame arrives with these
            // dimensions.
            size = parameters.getPreviewSize();
            // Rotates only what is shown on screen; the frame bytes given to onPreviewFrame keep
            // the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            // The callback is registered before the preview starts, so the first frame is already
            // decoded.
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            showToast("无法打开相机");
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // Clearing the callback first means no frame is delivered for a camera that is being
            // released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Set to null so a second destroy call does nothing.
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        String text;
        try {
            // The default preview format is NV21, whose first width*height bytes are the luminance
            // plane; the whole frame is used, unmirrored.
            text = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
        } catch (ReaderException e) {
            return;
        } finally {
            // Placed in finally so the reader is reset after both success and failure.
            reader.reset();
        }
        Intent intent;
        // Everything after the marker becomes the pid; e.g. text ending in wap.php?pid=12 sends
        // "12".
        int pid = text.indexOf("wap.php?pid=");
        // Checked first, so "pxkuserid:42" opens user 42 even if it also contains the wap.php
        // marker; the user's own uid opens their profile instead.
        if (text.startsWith("pxkuserid:")) {
            String uid = text.substring("pxkuserid:".length());
            if (uid.equals(userBean.data.uid)) {
                intent = new Intent(this, MyProCentetActivity.class);
            } else {
                intent = new Intent(this, AttentionGaydetailActivity.class).putExtra(AttentionGaydetailActivity.bean, uid);
            }
        } else if (pid >= 0) {
            intent = new Intent(this, TrainsPraiseActivity.class)
                    .putExtra(TrainsPraiseActivity.bean, text.substring(pid + "wap.php?pid=".length()));
        } else {
            // Each new unknown code is reported once; the preview keeps being decoded.
            if (!text.equals(unknown)) {
                unknown = text;
                showToast("无法识别的二维码");
            }
            return;
        }
        // Stops further frames, so a second decode cannot start another activity while this one
        // finishes.
        cam.setPreviewCallback(null);
        startActivity(intent);
        finish();
    }
}
