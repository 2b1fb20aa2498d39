/*
 * Returns a File for the given name, creating the file on disk if it is absent. When external
 * storage is mounted it goes under folderPath, creating that folder first; otherwise it goes in
 * the app's private files directory and folderPath is ignored.
 */
package com.melbebex.nms.helper;

import android.content.Context;
import android.os.Environment;

import com.melbebex.newtonmessage.utils.Logs;

import java.io.File;
import java.io.IOException;

/**
 * 文件的帮助类主要用来管理文件
 * 
 */
public class FileManagerHelper {

	/**
	 * 获取缓存文件。
	 * 优先选择外部内存，没有可以选择手机内存
	 * @param context  
	 * @param folderPath 存放文件路径 
	 * @param fileName 文件名
	 * @return 获取到的文件
	 */
	public static File getTempFile(Context context, String folderPath, String fileName) {

		File localFile = null;

		try {

			if (isExternalStorageAvailable()) {
				localFile = new File(folderPath);
				if (!localFile.exists()) {
					// mkdirs also creates any missing parent folders; its result is not checked.
					localFile.mkdirs();
					localFile = new File(folderPath, fileName);
				} else {
					localFile = new File(folderPath, fileName);
				}

			} else { // 选择手机内存
				localFile = new File(context.getFilesDir(), fileName);
			}

			// Returns false and leaves the file untouched when it already exists.
			localFile.createNewFile();

		} catch (IOException e) {

			// On IOException the File object is still returned, though it may not exist on disk.
			Logs.e("FileManagerHelper", e);
		}

		return localFile;
	}

	/**
	 * 是否有外部内存,即 SD卡<br>
	 * 外部存储可用
	 */
	private static boolean isExternalStorageAvailable() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}
}
