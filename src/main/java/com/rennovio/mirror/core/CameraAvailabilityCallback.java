package com.rennovio.mirror.core;

import android.annotation.TargetApi;
import android.hardware.camera2.CameraManager;

/**
 * Availability events for any camera other than handler.cameraId are ignored. The first report
 * releases one of the handler's two latch counts.
 */
@TargetApi(23)
class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback {
	final Camera2FlashlightHandler handler;
	final FlashlightUtils flashlight;
	private boolean reported;

	CameraAvailabilityCallback(Camera2FlashlightHandler handler1, FlashlightUtils flashlightUtils) {
		handler = handler1;
		flashlight = flashlightUtils;
	}

	@Override
	public void onCameraAvailable(String s) {
		super.onCameraAvailable(s);
		onAvailabilityChanged(s, false);
	}

	@Override
	public void onCameraUnavailable(String s) {
		super.onCameraUnavailable(s);
		onAvailabilityChanged(s, true);
	}

	private void onAvailabilityChanged(String s, boolean inUse) {
		if (!handler.cameraId.equalsIgnoreCase(s)) {
			return;
		}
		FlashlightUtils.log.debug("camera " + s + (inUse ? " unavailable" : " available"));
		// Recorded before the latch is released so a waiter sees it.
		handler.closed = inUse;
		if (!reported) {
			reported = true;
			handler.initLatch.countDown();
		}
	}
}
