package com.rennovio.mirror.device.views;

import android.view.View;

/**
 * Enables non-null views only through enableAll; applyToView is empty, so a state switch alone
 * changes nothing.
 */
public class ViewEnabler extends ViewAction {
	public ViewEnabler(View... views) {
		super(views);
	}

	@Override
	protected void applyToView(View view) {
	}

	public void enableAll() {
		for (View view : views) {
			enableView(view);
		}
	}

	private void enableView(View view) {
		if (view == null) {
			return;
		}
		view.setEnabled(true);
	}
}
