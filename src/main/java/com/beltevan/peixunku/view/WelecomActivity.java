/*
 * Splash screen that waits 3000 ms and then routes by the cache: an "islogin" entry restarts the
 * push service and opens MainActivity, otherwise LoginActivity opens, and the screen finishes
 * either way.
 */
package com.beltevan.peixunku.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.ACache;
import com.igexin.sdk.PushManager;

import java.util.Timer;

/**
 * 欢迎页
 */
public class WelecomActivity extends Activity {
	private static final int INTENT_LOGIN_NUM = 10;
	private static final int INTENT_MAIN_NUM = 20;
	protected ACache mCache;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welecom);
		intial();
	}

	private Timer time;
	private Handler mHandler = new Handler();

	@Override
	protected void onDestroy() {
		// Removing all pending callbacks keeps the delayed navigation from firing after the screen
		// is destroyed, for example when the user leaves within the three seconds.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void intial() {
		mCache = ACache.get(this);
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mCache.getAsString("islogin") != null) {
					PushManager.getInstance().stopService(getApplicationContext());
					PushManager.getInstance().initialize(getApplicationContext());
					startActivity(new Intent(WelecomActivity.this, MainActivity.class));
					finish();
				} else {
					startActivity(new Intent(WelecomActivity.this, LoginActivity.class));
					finish();
				}
			}
		}, 3000);
	}

}
