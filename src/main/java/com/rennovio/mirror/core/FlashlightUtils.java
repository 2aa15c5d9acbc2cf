/*
 * A lazily built singleton picks the flashlight backend once by SDK level, then forwards enable to
 * openFirst and disable to openSecond.
 */
package com.rennovio.mirror.core;

import android.content.Context;
import android.os.Build;

import com.fentedex.foundation.android.BaseApplication;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

public class FlashlightUtils {
	static final Logger log = LoggerFactory.getLogger("FlashlightUtils");
	private static FlashlightUtils instance;
	private ScreenOpener impl;

	private FlashlightUtils() {
		// API 23 (M) and up get the camera2 torch handler, built with the application context;
		// older devices get the legacy Camera preview handler.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			this.impl = new Camera2FlashlightHandler(this, BaseApplication.getInstance().getApplicationContext());
		} else {
			this.impl = new LegacyFlashlightHandler(this);
		}
	}

	public static FlashlightUtils getInstance() {
		if (FlashlightUtils.instance == null) {
			FlashlightUtils.instance = new FlashlightUtils();
		}

		return FlashlightUtils.instance;
	}

	public void enable(Context context) {
		this.impl.openFirst(context);
	}

	public void disable(Context context) {
		this.impl.openSecond(context);
	}
}
