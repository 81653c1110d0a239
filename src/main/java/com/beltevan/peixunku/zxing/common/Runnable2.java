/*
 * One static helper that starts the given AsyncTask by calling execute() without arguments.
 */
package com.beltevan.peixunku.zxing.common;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

/**
 * 执行异步任务
 * 
 */
public class Runnable2 {
	
	@SuppressLint("NewApi")
	public static void execAsync(AsyncTask<?, ?, ?> task) {
		task.execute();
	}

}
