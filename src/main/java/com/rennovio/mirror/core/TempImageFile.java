/*
 * A single temp.jpg sits in a cache directory chosen once per process: the external cache when
 * external storage is ready, else the internal cache.
 */
package com.rennovio.mirror.core;

import android.content.Context;

public class TempImageFile extends StorageFile {
	private static String cacheDir;

	private TempImageFile(Context context) {
		super(context, TempImageFile.cacheDir, "temp.jpg");
	}

	public static TempImageFile create(Context context) {
		TempImageFile.initCacheDir(context);
		return new TempImageFile(context);
	}

	private static void initCacheDir(Context context) {
		if (TempImageFile.cacheDir == null) {
			if (StorageFile.isExternalStorageReady(context)) {
				// isExternalStorageReady has just found getExternalCacheDir non-null.
				TempImageFile.cacheDir = context.getExternalCacheDir().getAbsolutePath();
			} else {
				TempImageFile.cacheDir = context.getCacheDir().getAbsolutePath();
			}
		}
	}
}
