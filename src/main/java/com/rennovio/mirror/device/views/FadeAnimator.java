/*
 * Starts one shared AlphaAnimation on each non-null view, and fill-after keeps the final alpha
 * once it ends.
 */
package com.rennovio.mirror.device.views;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class FadeAnimator extends ViewAction {
	private final Animation animation;

	public FadeAnimator(float from, float to, long durationMs, View... views) {
		super(views);

		// This single Animation instance serves all views and every applyAll.
		animation = new AlphaAnimation(from, to);
		animation.setDuration(durationMs);
		animation.setFillAfter(true);
	}

	@Override public void applyToView(View view) {
		if (view == null) {
			return;
		}
		view.startAnimation(animation);
	}
}
