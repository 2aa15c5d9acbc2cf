/*
 * Supplies device and user facts for ad targeting: a sanitised model, manufacturer and language,
 * whether three fixed packages are installed, a constant version, and a gender held in a shared
 * static field. No location is supplied: the lookup returns null and permission is always false.
 * Package checks query the PackageManager taken from the context at construction.
 */
package com.fentedex.foundation.android.platform;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.fentedex.foundation.advertising.location.Location2;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.advertising.provider.Gender;

import java.util.Locale;

public class DeviceInfoProvider implements UserTargetingInformation {
	/**
	 * Shared by all instances and writable from any code; a null value is reported as UNKNOWN by
	 * getGender.
	 */
	public static Gender gender = Gender.UNKNOWN;
	
	private final PackageManager packages;
	public DeviceInfoProvider(Context context) {
		packages = context.getPackageManager();
	}
	@Override
	public String getDeviceModel() {
		return sanitize(android.os.Build.MODEL);
	}

	@Override
	public String getDeviceManufacturer() {
		return sanitize(android.os.Build.MANUFACTURER);
	}


	@Override
	public String getLanguage() {
		return sanitize(Locale.getDefault().getLanguage());
	}

	@Override
	public boolean hasAmazonAppStore() {
		return hasPackage("com.amazon.windowshop");
	}

	@Override
	public boolean hasKindleReader() {
		return hasPackage("com.amazon.kindle");
	}

	@Override
	public boolean hasAmazonApp() {
		return hasPackage("com.amazon.venezia");
	}

	@Override
	public String getVersion() {
		return "6";
	}

	@Override
	public Location2 getLocationForProvider(String providerName) {
		return null;
	}

	@Override
	public boolean allowLocationForProvider(String providerName) {
		return false;
	}

	@Override
	public Gender getGender() {
		return gender != null? gender : Gender.UNKNOWN;
	}

	private String sanitize(String value)
	{
		// Lower-cases the value, drops every character outside a-z, 0-9, dot and underscore, then
		// keeps at most 20 characters. For example, "SM-G950F" becomes "smg950f".
		value = value.toLowerCase().replaceAll("[^a-z0-9._]", "");
		if (value.length() > 20)
			value = value.substring(0, 20);
		return value;
	}
	private boolean hasPackage(String packageName)
	{
        try {
            // A missing package raises NameNotFoundException, which is caught and turned into
            // false; other exceptions propagate.
            packages.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {}
        
        return false;
	}
}
