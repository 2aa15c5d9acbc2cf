/*
 * Wraps one File built from a base directory and file name; subclasses choose the directory.
 * Callers save a JPEG bitmap, move it into another StorageFile's location, rewrite its EXIF
 * orientation or get a content Uri for sharing.
 */
package com.rennovio.mirror.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.rennovio.mirror.MirrorApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class StorageFile {
	protected final File file;
	protected final Context context;

	public StorageFile(Context context, String baseDir, String fileName) {
		this.context = context;
		this.file = new File(baseDir, fileName);
	}

	public void saveBitmap(Bitmap bMap) throws FileNotFoundException {
		FileOutputStream out = new FileOutputStream(this.file);
		try {
			// Quality is 90 of 100, and the stream is closed whether or not compress throws.
			bMap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} finally {
			try {
				out.close();
			} catch (IOException e) {
				// a failed close leaves the written image as it is
			}
		}
	}

	public boolean exists() {
		return this.file.exists();
	}

	public Uri getUri() {
		try {
			// The authority must match a declared provider whose paths cover this file. Otherwise
			// getUriForFile throws IllegalArgumentException, and null is returned.
			return FileProvider.getUriForFile(this.context, "com.rennovio.mirror.free.files", this.file);
		} catch (IllegalArgumentException e) {
			MirrorApp.getReporter().logError("MR-180", e);
			return null;
		}
	}

	public boolean delete() {
		return this.file.delete();
	}

	public String getPath() {
		return this.file.getAbsolutePath();
	}

	public boolean renameTo(StorageFile out) {
		// Creates the target's parent directories first. Returns false if that fails or if
		// File.renameTo fails, which it can across filesystems.
		File dir = new File(out.file.getParent());
		if (!dir.exists() && !dir.mkdirs()) {
			ErrorReporter.reportError("Rename", "Failed to create target dir");
			return false;
		}
		return this.file.renameTo(out.file);
	}

	public boolean setExifOrientation(String exifOrientation) {
		boolean success = false;
		try {
			// Reopens the JPEG at this path and rewrites its header; any IOException, such as a
			// missing file, yields false.
			ExifInterface exif = new ExifInterface(this.getPath());
			exif.setAttribute(ExifInterface.TAG_ORIENTATION, exifOrientation);
			exif.saveAttributes();
			success = true;
		} catch (IOException e) {
			MirrorApp.getReporter().logError("EXIF save", e);
		}

		return success;
	}

	static protected boolean isExternalStorageReady(Context context) {
		boolean exists = null != context.getExternalCacheDir();
		boolean ready = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());

		return exists && ready;
	}
}
