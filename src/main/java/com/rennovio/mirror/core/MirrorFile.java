/*
 * Files live under a base directory chosen once per process: a folder on external storage when it
 * is ready, otherwise one under the app's private files. The choice is cached, so later storage
 * changes do not move it.
 */
package com.rennovio.mirror.core;

import android.content.Context;
import android.os.Environment;

public class MirrorFile extends StorageFile {
	private static String baseDir;

	public static MirrorFile create(Context context, String fileName) {
		// The base dir must be set before the constructor hands it to StorageFile.
		MirrorFile.initBaseDir(context);
		return new MirrorFile(context, fileName);
	}

	private MirrorFile(Context context, String fileName) {
		super(context, MirrorFile.baseDir, fileName);
	}

	public static String getBaseDir(Context context) {
		MirrorFile.initBaseDir(context);
		return MirrorFile.baseDir;
	}

	private static void initBaseDir(Context context) {
		if (MirrorFile.baseDir == null) {
			if (StorageFile.isExternalStorageReady(context)) {
				MirrorFile.baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/RealMirrorCamera/";
			} else {
				MirrorFile.baseDir = context.getFilesDir() + "/ExampleApps/Mirror/";
			}
		}
	}
}
