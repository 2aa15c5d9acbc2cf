package com.rennovio.mirror.device.views;

import android.view.View;

/**
 * Base for an operation over a fixed view array; applyAll calls applyToView once per entry, nulls
 * included.
 */
public abstract class ViewAction {
	protected final View[] views;

	public ViewAction(View... views) {
		this.views = views;
	}

	public void applyAll() {
		for (View view : views) {
			applyToView(view);
		}
	}

	protected abstract void applyToView(View view);
}
