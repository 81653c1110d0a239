/*
 * Builds storage paths from the external storage root, or a fixed path when storage is not
 * mounted, and derives an app folder with update, log and backup subfolders. The path constants
 * are computed once at class load; getPhoToCachePic creates the picture folder on demand.
 */
package com.handmark.pulltorefresh.library.uitl;

import android.os.Environment;

import java.io.File;

public class PathUtil {

	public static String getSDPath() {
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		// Kept as the result whenever external storage is not in the mounted state.
		String sdDir = "/sdcard";// 获取根目录
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory().toString();
		}
		return sdDir;
	}

	/**
	 * Static fields initialise in textual order, so this must stay above the paths built from it.
	 */
	public final static String cacheMainPath = getSDPath()
			+ File.separator + "培训库";

	public final static String PHOTOCACHEPIC = getSDPath();

	public final static String CACHEAPK = cacheMainPath + "/UpdateApk";

	public final static String CACHELOG = cacheMainPath + "/log";

	public final static String FILE_PATH_CACHELOG = cacheMainPath + "/log/log.log";

	public final static String CACHEBACKUP = cacheMainPath+"/backup";
			
	/**
	 * 获取图片路径
	 * */
	public static String getPhoToCachePic() {
		// Remains null if checking, creating or resolving the folder throws.
		String cachePath = null;
		try {
			File file = new File(PathUtil.PHOTOCACHEPIC);
			if (!file.exists())
				file.mkdirs();
			cachePath = file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cachePath;
	}
	//上传log文件时间
	public static String SP_UPLOAD_LOG_TIME = "sp_upload_log_time";	
	public static String SP_LAST_LOACTION = "sp_last_loaction";	
	public static String SP_SWITCH_IP = "sp_switch_ip";	
			
}
