/*
 * Static helpers for screen size and orientation, free storage, package presence, network
 * reachability and platform-tagged error logging.
 */
package com.fentedex.foundation.android.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.StatFs;
import android.util.DisplayMetrics;

import com.fentedex.foundation.android.platform.NetworkStatus;
import com.fentedex.foundation.layout.Size;
import com.fentedex.foundation.platform.PlatformSpecific;

import java.io.File;

public class DeviceUtils {

    public static Size getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Size(dm.widthPixels, dm.heightPixels);
    }

    public static void logError(String errorName, Exception error) {
        // Appends the platform name to the message, e.g. "Upload failed" becomes "Upload failed on
        // " plus that name, then passes it with the exception to the storage logger.
        PlatformSpecific.getInstance().getStorage().logError(
                errorName + " on " + PlatformSpecific.getInstance().getPlatformName(), error);
    }

    public static boolean isLandscape(Context context) {
        return context.getResources()
                .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isNetworkAvailable() {
        // Delegates the check to NetworkStatus.isOnline with a fixed URL.
        return new NetworkStatus().isOnline("http://www.google.com");
    }

    public static boolean isPackageInstalled(Context context, String projectPackage) {
        try {
            context.getPackageManager().getPackageInfo(projectPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static double getAvailableStorageMb(File file) {
        StatFs stat = new StatFs(file.getPath());
        long bytesAvailable;
        // Free space is available blocks times block size; below API 18 only the int getters
        // exist, but blockSize is a long, so the product is computed in long.
        if (Build.VERSION.SDK_INT < 18) {
            //noinspection deprecation
            long blockSize = stat.getBlockSize();
            //noinspection deprecation
            bytesAvailable = blockSize * stat.getAvailableBlocks();
        } else {
            long blockSize = stat.getBlockSizeLong();
            bytesAvailable = blockSize * stat.getAvailableBlocksLong();
        }
        // Divides by 1048576 as a float, e.g. 4096-byte blocks times 262144 free blocks is
        // 1073741824 bytes, or 1024.0 MB.
        return bytesAvailable / (1024.f*1024.f);
    }
}
