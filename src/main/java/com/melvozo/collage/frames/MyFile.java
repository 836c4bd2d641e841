/*
 * Prepares the folders used for saved and shared images and writes bitmaps to disk. ini creates
 * the root folder, then the temporary folder; if the root still does not exist, both settings in
 * Config are switched to one external-storage path. It then makes sure an empty share file exists
 * in the temporary folder. saveFile encodes a bitmap as PNG to a given path and logs the outcome.
 */
package com.melvozo.collage.frames;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.util.FileUtils;
import org.andengine.util.StreamUtils;

public class MyFile {
	public static void ini(Activity mActivity) {
		File mFile = new File(Config.PATH_FILE_ROOT);
		if (!mFile.isDirectory()) {
			mFile.mkdirs();
		}

		// Checked again after mkdirs, because mkdirs can fail and the root must exist before the
		// temporary folder is made.
		mFile = new File(Config.PATH_FILE_ROOT);
		if (mFile.exists()) {
			File f = new File(Config.PATH_FILE_TMP);
			if (!f.isDirectory()) {
				f.mkdirs();
			}
		} else {
			// From here on root and temporary folder are the same folder, so the share file below
			// lands in the root folder.
			String path = FileUtils.getAbsolutePathOnExternalStorage(mActivity,
					"");
			Config.PATH_FILE_ROOT = path;
			Config.PATH_FILE_TMP = path;
			File fp = new File(path);
			if (!fp.isDirectory()) {
				fp.mkdirs();
			}
		}
		// Uses PATH_FILE_TMP as left by the branch above, so the share file follows the fallback
		// path when it was taken.
		String pathNewFile = Config.PATH_FILE_TMP + Config.NAME_FILE_SHARE;
		File f = new File(pathNewFile);
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void saveFile(Bitmap mBitmap, String path) {
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(path);
			// PNG is lossless, so the quality value 100 has no effect on the output.
			mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			StreamUtils.flushCloseStream(out);
			Log.e("", "saveFile = " + path);
		} catch (FileNotFoundException e) {
			StreamUtils.flushCloseStream(out);
			Log.e("", "Error saving file to: " + path);
		}
	}
}
