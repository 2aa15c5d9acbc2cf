package com.rennovio.mirror.device.views;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.nineoldandroids.view.ViewPropertyAnimator;

/**
 * applyAll does nothing here; only fadeAll animates.
 */
public class ViewFader extends ViewAction {
	public ViewFader(View... views) {
		super(views);
	}

	@Override
	protected void applyToView(View view) {
	}

	public void fadeAll(float toAlpha, long animTime) {
		for (View view : views) {
			fadeView(view, toAlpha, animTime);
		}
	}

	protected void fadeView(View view, float toAlpha, long animTime) {
		// Null entries are skipped. Each view gets its own DecelerateInterpolator. The value is a
		// rotation in degrees: OrientationListener turns the controls with it.
		if (view != null) {
			ViewPropertyAnimator
				.animate(view)
				.rotation(toAlpha)
				.setDuration(animTime)
				.setInterpolator(new DecelerateInterpolator())
				.start();
		}
	}
}
