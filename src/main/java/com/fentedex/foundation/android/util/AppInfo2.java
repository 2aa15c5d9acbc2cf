/*
 * Reads facts about installed packages and this app's own label, version and package name from the
 * PackageManager and resources. A missing package or failed label lookup gives null, an empty
 * string or a blank PackageInfo instead of an exception. getLocalizedAppLabel resolves its label
 * without any catch, so a resource error there reaches the caller.
 */
package com.fentedex.foundation.android.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

public class AppInfo2 {

    /**
     * Returns null when the package is not installed, which isPackageInstalled turns into false.
     */
    private static ApplicationInfo findApplicationInfo(Context context, String projectPackage) {
        try {
            return context.getPackageManager().getApplicationInfo(projectPackage, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Any Throwable, not only checked exceptions, is swallowed and turned into null.
     */
    private static ApplicationInfo getOwnApplicationInfo(Context context) {
        try {
            return context.getApplicationInfo();
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean isPackageInstalled(Context context, String projectPackage) {
        ApplicationInfo resource = findApplicationInfo(context, projectPackage);
        return resource != null;
    }

    public static String getAppLabel(Context context) {
        ApplicationInfo applicationInfo = getOwnApplicationInfo(context);
        // Only a positive label resource id is resolved; 0, a missing ApplicationInfo or a failing
        // lookup all give an empty string, never null.
        if (applicationInfo != null && applicationInfo.labelRes > 0) {
            try {
                return context.getString(applicationInfo.labelRes);
            } catch (Throwable e) {
                return "";
            }
        } else {
            return "";
        }
    }

    public static String getLocalizedAppLabel(Context context) {
        String appName;
        ApplicationInfo applicationInfo = getOwnApplicationInfo(context);

        // Both branches set English on a copy of the current Configuration, so the context's own
        // Configuration object is not changed.
        if (applicationInfo != null && applicationInfo.labelRes != 0) {
            // Resolve the label with the English locale
            if (Build.VERSION.SDK_INT >= 17) {
                Configuration configuration = new Configuration(context.getResources()
                        .getConfiguration());
                configuration.setLocale(new Locale("en"));
                appName = context.createConfigurationContext(configuration)
                        .getResources()
                        .getString(applicationInfo.labelRes);
            } else {
                Resources resources = context.getResources();
                AssetManager assets = resources.getAssets();
                DisplayMetrics metrics = resources.getDisplayMetrics();
                Configuration confToUse = new Configuration(resources.getConfiguration());
                confToUse.locale = new Locale("en");
                Resources res = new Resources(assets, metrics, confToUse);
                appName = res.getString(applicationInfo.labelRes);
                // Restores the original configuration on the shared AssetManager
                Resources defaultResources = new Resources(assets, metrics,
                        resources.getConfiguration());
            }
        } else {
            appName = "";
        }
        return appName;
    }

    public static PackageInfo getPackageInfo2(Context context, int flags) {
        try {
            String packageName = context.getPackageName();
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            // The blank PackageInfo has its fields unset, so getVersionName and getPackageName
            // then return null rather than throwing.
            return new PackageInfo(); // return empty package info
        }
    }

    public static String getVersionName(Context context) {
        return getPackageInfo2(context, 0).versionName;
    }

    public static String getPackageName(Context context) {
        return getPackageInfo2(context, 0).packageName;
    }
}
