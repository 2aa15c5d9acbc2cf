/*
 * Abstract fade contract over one view: set its alpha directly, fade it in, or fade it out with a
 * callback once finished.
 */
package com.allavel.libs.undobar;

import android.view.View;

abstract class BarAnimator {

	final View view;

	BarAnimator(View view) {
		this.view = view;
	}

	abstract void setAlpha(float alpha);

	abstract void fadeIn(long durationMs);

	abstract void fadeOut(long durationMs, AnimationEndListener listener);

	interface AnimationEndListener {
		void onAnimationEnd();
	}
}
