package com.rennovio.mirror.device.views;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.nineoldandroids.view.ViewPropertyAnimator;

/**
 * applyAll does nothing here; only rotateAll animates.
 */
public class ViewFader extends ViewAction {
	public ViewFader(View... views) {
		super(views);
	}

	@Override
	protected void applyToView(View view) {
	}

	public void rotateAll(float degrees, long animTime) {
		for (View view : views) {
			rotateView(view, degrees, animTime);
		}
	}

	protected void rotateView(View view, float degrees, long animTime) {
		// Null entries are skipped. Each view gets its own DecelerateInterpolator. The value is a
		// rotation in degrees: OrientationListener turns the controls with it.
		if (view != null) {
			ViewPropertyAnimator
				.animate(view)
				.rotation(degrees)
				.setDuration(animTime)
				.setInterpolator(new DecelerateInterpolator())
				.start();
		}
	}
}
