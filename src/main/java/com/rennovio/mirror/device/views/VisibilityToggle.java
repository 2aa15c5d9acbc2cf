package com.rennovio.mirror.device.views;

import android.view.View;

/**
 * Sets each non-null view to VISIBLE, INVISIBLE or GONE and clears its animation, dropping any
 * alpha a fill-after fade left.
 */
public class VisibilityToggle extends ViewAction {
	private boolean visible;
	private boolean useInvisible;

	public VisibilityToggle(boolean visible, View... views) {
		// Hiding defaults to INVISIBLE.
		this(visible, true, views);
	}

	public VisibilityToggle(boolean visible, boolean useInvisible, View... views) {
		super(views);
		this.visible = visible;
		this.useInvisible = useInvisible;
	}

	@Override
	protected void applyToView(View view) {
		if (view == null) {
			return;
		}
		view.setVisibility(visible ? View.VISIBLE : useInvisible ? View.INVISIBLE : View.GONE);
		view.clearAnimation();
	}
}
