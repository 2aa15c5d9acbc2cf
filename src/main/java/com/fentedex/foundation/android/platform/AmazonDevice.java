/*
 * Reports whether the device's manufacturer string is exactly "Amazon", compared case-sensitively.
 */
package com.fentedex.foundation.android.platform;

import android.os.Build;

public class AmazonDevice {
	public static boolean isAmazon() {
		return Build.MANUFACTURER.equals("Amazon");
	}
}
