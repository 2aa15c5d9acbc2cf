/*
 * Camera2 torch callback that copies the torch state of the handler's chosen camera into its
 * fields and the flashlight notification. Reports for other camera ids are ignored.
 */
package com.rennovio.mirror.core;

import android.content.Context;
import android.hardware.camera2.CameraManager;

class TorchCallbackListener extends CameraManager.TorchCallback {
	final Camera2FlashlightHandler handler;
	final FlashlightUtils flashlight;
	final Context context;

	TorchCallbackListener(Camera2FlashlightHandler handler1, FlashlightUtils flashlightUtils, Context context) {
		handler = handler1;
		flashlight = flashlightUtils;
		this.context = context;
	}

	@Override
	public void onTorchModeUnavailable(String s) {
		super.onTorchModeUnavailable(s);
		// cameraId is set before this listener is registered in the handler constructor.
		if (!handler.cameraId.equalsIgnoreCase(s)) {
			return;
		}
		// the first torch report releases the latch only once
		if (!handler.torchReported) {
			handler.torchReported = true;
			handler.initLatch.countDown();
		}
		FlashlightUtils.log.debug("onTorchModeUnavailable:" + s);
	}

	@Override
	public void onTorchModeChanged(String s, boolean flag) {
		super.onTorchModeChanged(s, flag);
		if (!handler.cameraId.equalsIgnoreCase(s)) {
			return;
		}
		FlashlightUtils.log.debug((new StringBuilder()).append("onTorchModeChanged:")
				.append(s)
				.append(":enabled:")
				.append(flag)
				.toString());
		// Written before the latch count-down, so a thread released by it sees the new state.
		handler.torchOn = flag;
		if (!handler.torchReported) {
			handler.torchReported = true;
			handler.initLatch.countDown();
		}
		// A lit torch hides the flashlight notification, and an unlit one shows it again.
		if (handler.torchOn) {
			FlashlightNotification.disableFlashlightNotification(context);
			return;
		} else {
			FlashlightNotification.enableFlashlightNotification(context);
			return;
		}
	}
}
