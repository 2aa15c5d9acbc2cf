package com.rennovio.mirror.device.views;

import android.view.View;

/**
 * Disables its non-null views both when its state applies it and through disableAll, which
 * MirrorStateGroup calls.
 */
public class ViewDisabler extends ViewAction {
	public ViewDisabler(View... views) {
		super(views);
	}

	@Override
	protected void applyToView(View view) {
		if (view == null) {
			return;
		}
		view.setEnabled(false);
	}

	public void disableAll() {
		for (View view : views) {
			disableView(view);
		}
	}

	private void disableView(View view) {
		if (view == null) {
			return;
		}
		view.setEnabled(false);
	}
}
