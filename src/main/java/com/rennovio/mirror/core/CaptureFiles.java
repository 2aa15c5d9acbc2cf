package com.rennovio.mirror.core;

import android.content.Context;
import android.media.ExifInterface;

import com.rennovio.mirror.MirrorApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The app's picture files: saved pictures in the gallery folder (MirrorFile's base dir), and the
 * frames of an appearance recording in their own folder under the cache, which is emptied before
 * each recording.
 */
public class CaptureFiles
{
	private static final String PREFIX = "Mirror_";
	private static final String EXTENSION = ".jpg";
	private static final String FRAMES_DIR = "appearance_frames";

	/**
	 * Moves the frozen picture (temp.jpg) into the gallery folder under a new name
	 * "Mirror_yyyyMMdd_HHmmss.jpg" ("_1", "_2"... added when taken), and records the device
	 * rotation (0, 90, 180, 270) as its EXIF orientation.
	 *
	 * @return the saved file's path, or null when there is no frozen picture or it cannot be moved
	 */
	public static String saveCapture(Context context, int rotation)
	{
		TempImageFile temp = TempImageFile.create(context);
		if (!temp.exists())
		{
			ErrorReporter.reportError("Save", "No frozen image");
			return null;
		}
		MirrorFile target = MirrorFile.create(context, newCaptureName(context, new Date()));
		// A rename fails across file systems (external cache to internal files); then the bytes
		// are copied.
		if (!temp.renameTo(target) && !copy(temp, target))
		{
			ErrorReporter.reportError("Save", "Failed to move image");
			return null;
		}
		target.setExifOrientation(String.valueOf(exifOrientation(rotation)));
		return target.getPath();
	}

	/**
	 * @return a name not yet taken in the gallery folder for a picture taken at the given time
	 */
	static String newCaptureName(Context context, Date time)
	{
		String base = PREFIX + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(time);
		String name = base + EXTENSION;
		for (int i = 1; MirrorFile.create(context, name).exists(); i++)
		{
			name = base + "_" + i + EXTENSION;
		}
		return name;
	}

	static int exifOrientation(int rotation)
	{
		switch (rotation)
		{
			case 90:
				return ExifInterface.ORIENTATION_ROTATE_90;
			case 180:
				return ExifInterface.ORIENTATION_ROTATE_180;
			case 270:
				return ExifInterface.ORIENTATION_ROTATE_270;
			default:
				return ExifInterface.ORIENTATION_NORMAL;
		}
	}

	private static boolean copy(StorageFile from, StorageFile to)
	{
		File dir = new File(to.file.getParent());
		if (!dir.exists() && !dir.mkdirs())
		{
			return false;
		}
		try
		{
			InputStream in = new FileInputStream(from.file);
			try
			{
				OutputStream out = new FileOutputStream(to.file);
				try
				{
					byte[] buffer = new byte[8192];
					int read;
					while ((read = in.read(buffer)) > 0)
					{
						out.write(buffer, 0, read);
					}
				}
				finally
				{
					out.close();
				}
			}
			finally
			{
				in.close();
			}
		}
		catch (IOException e)
		{
			MirrorApp.getReporter().logError("Copy capture", e);
			to.file.delete();
			return false;
		}
		return from.delete();
	}

	/**
	 * @return the names of the saved pictures, newest first
	 */
	public static ArrayList<String> listCaptureFileNames(Context context)
	{
		ArrayList<String> names = new ArrayList<>();
		File[] files = new File(MirrorFile.getBaseDir(context)).listFiles();
		if (files != null)
		{
			for (File file : files)
			{
				if (file.isFile() && file.getName().toLowerCase(Locale.US).endsWith(EXTENSION))
				{
					names.add(file.getName());
				}
			}
		}
		// The names hold the time they were taken, so the reverse name order is newest first.
		Collections.sort(names, Collections.<String>reverseOrder());
		return names;
	}

	/**
	 * @return the absolute paths of the saved pictures, newest first (for the media scan)
	 */
	public static String[] listCaptureFiles(Context context)
	{
		List<String> names = listCaptureFileNames(context);
		String[] paths = new String[names.size()];
		for (int i = 0; i < paths.length; i++)
		{
			paths[i] = MirrorFile.create(context, names.get(i)).getPath();
		}
		return paths;
	}

	/**
	 * @return the folder the appearance recording writes its frames to (created if missing); not
	 * the gallery folder
	 */
	public static String getCaptureDirectory(Context context)
	{
		File dir = framesDir(context);
		if (!dir.exists() && !dir.mkdirs())
		{
			ErrorReporter.reportError("Frames", "Failed to create frames dir");
		}
		return dir.getAbsolutePath();
	}

	/**
	 * Deletes the frames of the last recording.
	 */
	public static void clearCaptureDirectory(Context context)
	{
		File[] files = framesDir(context).listFiles();
		if (files != null)
		{
			for (File file : files)
			{
				file.delete();
			}
		}
	}

	/**
	 * @return the recorded frames in recording order (00000.jpg, 00001.jpg...)
	 */
	public static List<File> getCaptureFileList(Context context)
	{
		File[] files = framesDir(context).listFiles();
		if (files == null)
		{
			return new ArrayList<>();
		}
		List<File> list = new ArrayList<>(Arrays.asList(files));
		Collections.sort(list);
		return list;
	}

	private static File framesDir(Context context)
	{
		return new File(context.getCacheDir(), FRAMES_DIR);
	}
}
