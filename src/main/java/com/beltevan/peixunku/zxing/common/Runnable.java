/*
 * Starts an AsyncTask through one static call that invokes execute() with no parameters.
 */
package com.beltevan.peixunku.zxing.common;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

/**
 * 执行异步任务
 * 
 */
public class Runnable {
	
	@SuppressLint("NewApi")
	public static void execAsync(AsyncTask<?, ?, ?> task) {
		task.execute();
	}

}
