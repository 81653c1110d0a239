/*
 * Sets a back-button header and then posts empty RequestParams to "?s=/Public/getAbout" through
 * HttpMethodUtil, with a loading dialog shown. The callback takes data.content out of the JSON
 * reply and puts it into tv_content.
 */
package com.beltevan.peixunku.view.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.DialogUtil;
import com.beltevan.peixunku.tools.HttpMethodUtil;
import com.beltevan.peixunku.view.BaseActivity;
import com.lidroid.xutils.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关于我们: shows the text the server answers (data.content).
 */
public class AboutUsActivtity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_about);
        initHeaderBar(getString(R.string.screen_about), R.drawable.img_back);
        // Declared final so the anonymous callback below can use it.
        final TextView tvContent = (TextView) findViewById(R.id.tv_content);
        new HttpMethodUtil(this, "?s=/Public/getAbout", new RequestParams(),
                DialogUtil.loadingDialog(this, getString(R.string.waiting_load), true),
                new HttpMethodUtil.DataCallBack() {
                    @Override
                    public void returnMessage(String message) {
                        try {
                            // A reply without a data object or a content string throws
                            // JSONException, which is only printed, so the text stays as the
                            // layout set it.
                            tvContent.setText(new JSONObject(message).getJSONObject("data").getString("content"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(boolean isFail) {
                    }
                });
    }
}
