/*
 * Lights the torch on older devices by opening the default Camera in torch flash mode, with a
 * preview onto an off-screen SurfaceTexture; openSecond stops and releases it. A non-null camera
 * field means on, so repeated enables or disables are ignored.
 */
package com.rennovio.mirror.core;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.rennovio.mirror.MirrorApp;

import java.util.List;

class LegacyFlashlightHandler implements ScreenOpener {
	private final SurfaceTexture texture;
	final FlashlightUtils flashlight;
	private Camera camera;

	public LegacyFlashlightHandler(FlashlightUtils flashlightUtils) {
		this.flashlight = flashlightUtils;
		// Off-screen preview target, reused by every enable.
		this.texture = new SurfaceTexture(0);
	}

	@Override
	public void openFirst(Context context) {
		if (this.camera != null) {
			return;
		}
		try {
			Camera camera2 = this.camera = Camera.open();
			Camera.Parameters parameters = camera2.getParameters();
			List<String> modes = parameters.getSupportedFlashModes();
			// Without torch support the camera stays held, so later enables return early until
			// openSecond releases it.
			if (null != modes && modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				camera2.setParameters(parameters);
				camera2.setPreviewTexture(this.texture);
				camera2.startPreview();
				FlashlightNotification.disableFlashlightNotification(context);
			}
		} catch (Exception e) {
			MirrorApp.getReporter().logError("enableFlashlight failed", e);
			if (this.camera != null) {
				this.camera.release();
			}
			this.camera = null;
		}

		return;
	}

	@Override
	public void openSecond(Context context) {
		if (camera == null) {
			return;
		}
		try {
			try {
				camera.stopPreview();
			} finally {
				camera.release();
			}
			FlashlightNotification.enableFlashlightNotification(context);
		} catch (Exception e) {
			MirrorApp.getReporter().logError("disableFlashlight failed", e);
		} finally {
			// Cleared even when stop or release throws, so the next enable reopens the camera.
			camera = null;
		}

		return;
	}
}
