package com.rennovio.mirror.device.views;

import android.view.View;

/**
 * Fades views from full to 10% opacity over 500 ms and holds them there.
 */
public class FadeOutAnimator extends FadeAnimator {
	public FadeOutAnimator(View... views) {
		super(1.0f, 0.1f, 500, views);
	}
}
