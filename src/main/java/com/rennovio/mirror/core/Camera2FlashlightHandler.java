/*
 * Switches the torch through the camera2 CameraManager on API 23 and up. The constructor takes the
 * first camera id and registers a TorchCallbackListener and a CameraAvailabilityCallback, which
 * write back into this handler's package-visible fields. Both open calls queue the same kind of
 * TorchToggleTask through MarketProvider.execute.
 */
package com.rennovio.mirror.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.camera2.CameraManager;

import com.rennovio.mirror.MirrorApp;
import com.fentedex.foundation.android.util.MarketProvider;

import java.util.concurrent.CountDownLatch;

@TargetApi(23)
class Camera2FlashlightHandler implements ScreenOpener {
	final FlashlightUtils flashlight;
	final CountDownLatch initLatch;
	boolean closed;
	CameraManager cameraManager;
	String cameraId;
	boolean flashEnabled;
	boolean torchOn, torchReported;

	public Camera2FlashlightHandler(FlashlightUtils flashlightUtils, Context context) {
		flashlight = flashlightUtils;
		// Counts two signals, and TorchCallbackListener releases one of them on its first torch
		// report for cameraId.
		initLatch = new CountDownLatch(2);
		try {
			cameraManager = (CameraManager)context.getSystemService(Context.CAMERA_SERVICE);
			cameraId = cameraManager.getCameraIdList()[0];
			cameraManager.registerTorchCallback(new TorchCallbackListener(this, flashlightUtils, context), null);
			cameraManager.registerAvailabilityCallback(new CameraAvailabilityCallback(this, flashlightUtils), null);
		} catch (Exception e) {
			MirrorApp.getReporter().logError("NewFlashlightHandler constructor failed", e);
			// An empty camera list also lands here, because indexing it throws. A null manager
			// then makes dispatchTorch only log.
			cameraManager = null;
		}
	}

	@Override
	public void openFirst(Context context) {
		dispatchTorch();
	}

	@Override
	public void openSecond(Context context) {
		dispatchTorch();
	}

	void dispatchTorch() {
		if (cameraManager == null) {
			FlashlightUtils.log.debug("No camera manager");
			return;
		}
		MarketProvider.execute(new TorchToggleTask(this));
	}
}
