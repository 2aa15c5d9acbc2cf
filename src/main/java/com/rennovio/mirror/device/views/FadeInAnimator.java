package com.rennovio.mirror.device.views;

import android.view.View;

/**
 * Fades views from 10% to full opacity over 500 ms.
 */
public class FadeInAnimator extends FadeAnimator {
	public FadeInAnimator(View... views) {
		super(0.1f, 1.0f, 500, views);
	}
}
