package com.allavel.libs.undobar;

import android.view.View;

class ViewPropertyBarAnimator extends BarAnimator {

	private final com.d.c.b_2 animator;

	ViewPropertyBarAnimator(View view) {
		super(view);
		animator = com.d.c.b_2.a(view);
	}

	@Override
	void setAlpha(float alpha) {
		// Alpha is set on the view directly, not through the animator.
		com.d.c.a_2.a(view, alpha);
	}

	@Override
	void fadeIn(long durationMs) {
		animator.b();
		animator.b(1f).a(durationMs).a((com.d.a.a_2.a_3) null);
	}

	@Override
	void fadeOut(long durationMs, final AnimationEndListener listener) {
		animator.b();
		// This callback forwards to the given listener. fadeIn passes null here instead.
		animator.b(0f).a(durationMs).a(new com.d.a.b_2() {
			@Override
			public void a(com.d.a.a_2 animation) {
				listener.onAnimationEnd();
			}
		});
	}

}
