/*
 * Formats byte counts for display, takes the dotted extension from a file name, and reads a whole
 * file into a byte array. MimeTypes uses getExtension for its lookups.
 */
package com.mibelix.government.enterprise.util.kefusdk;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {




	/**
	 * 方法：格式化文件的大小
	 */
	public static String formatFileLength(long length) {
		String fSize = null;
		// Sizes are checked from largest to smallest, and each keeps one decimal by rounding ten
		// times the value. The KB branch starts at 512 bytes, so 600 shows as 0.6 KB, because
		// 6000/1024 rounds to 6.
		if (length >> 30 > 0) { // GB
			float gb = Math.round(length * 10f / (1 << 30)) / 10f;
			fSize = gb + " GB";
		} else if (length >> 20 > 0) { // MB
			fSize = formatSizeMb(length);
		} else if (length >> 9 > 0) {
			float kb = Math.round(length * 10f / (1 << 10)) / 10f;
			fSize = kb + " KB";
		} else {
			fSize = length + " B";
		}

		return fSize;
	}

	public static String formatSizeMb(long length) {
		float mb = Math.round(length * 10f / (1 << 20)) / 10f;
		return mb + " MB";
	}

	// 获取文件后缀名
	public static String getExtension(String str) {
		if (str == null) {
			return null;
		} else {
			String filename = str;// 文件的完整名称
			int dot = filename.lastIndexOf(".");
			// Keeps the dot and only the last suffix, so "a.tar.gz" gives ".gz". A name with no
			// dot gives "".
			return (dot >= 0 ? filename.substring(dot) : "");
		}
	}

	// 读取音频文件原始格式

	public static byte[] readAudioFile(Context context, String audioFileName) {

		File tmpFile = new File(audioFileName);
		if (tmpFile != null) {
			// The stream is closed on every path, a failed read included.
			try (InputStream inStream = new FileInputStream(tmpFile)) {
				// The buffer is sized from available(), and an IOException makes the method return
				// null.
				byte[] audioData = new byte[inStream.available()];
				inStream.read(audioData);
				return audioData;
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		return null;

	}

}
