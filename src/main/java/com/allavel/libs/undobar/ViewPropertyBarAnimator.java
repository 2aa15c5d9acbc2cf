/*
 * Implements BarAnimator with one nineoldandroids ViewPropertyAnimator bound to the view at
 * construction, while alpha is set directly through ViewHelper.
 */
package com.allavel.libs.undobar;

import android.view.View;

class ViewPropertyBarAnimator extends BarAnimator {

	private final com.nineoldandroids.view.ViewPropertyAnimator animator;

	ViewPropertyBarAnimator(View view) {
		super(view);
		animator = com.nineoldandroids.view.ViewPropertyAnimator.animate(view);
	}

	@Override
	void setAlpha(float alpha) {
		com.nineoldandroids.view.ViewHelper.setAlpha(view, alpha);
	}

	@Override
	void fadeIn(long durationMs) {
		// Cancelling first stops any fade still running, so the new alpha target takes over.
		animator.cancel();
		// The listener is cleared so an end callback left from an earlier fadeOut is not carried
		// into this fade-in.
		animator.alpha(1f).setDuration(durationMs).setListener((com.nineoldandroids.animation.Animator.AnimatorListener) null);
	}

	@Override
	void fadeOut(long durationMs, final AnimationEndListener listener) {
		animator.cancel();
		animator.alpha(0f).setDuration(durationMs).setListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
				listener.onAnimationEnd();
			}
		});
	}

}
