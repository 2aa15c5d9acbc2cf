package com.rennovio.mirror.core;

import android.annotation.TargetApi;

import com.rennovio.mirror.MirrorApp;

import java.util.concurrent.TimeUnit;

/**
 * Runs off the main thread: waits until the camera's availability and torch state have been
 * reported, then turns the torch to the opposite of its reported state (handler.flashEnabled).
 */
@TargetApi(23)
class TorchToggleTask implements Runnable {
	final Camera2FlashlightHandler handler;

	TorchToggleTask(Camera2FlashlightHandler handler1) {
		handler = handler1;
	}

	@Override
	public void run() {
		try {
			if (!handler.initLatch.await(3, TimeUnit.SECONDS)) {
				FlashlightUtils.log.debug("Torch state not reported yet");
			}
			handler.flashEnabled = !handler.torchOn;
			FlashlightUtils.log.debug("setTorchMode:" + handler.flashEnabled + " was:" + handler.torchOn);
			handler.cameraManager.setTorchMode(handler.cameraId, handler.flashEnabled);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (Exception e) {
			MirrorApp.getReporter().logError("setTorchMode failed", e);
		}
	}
}
