package com.rennovio.mirror.device.views;

import android.view.View;

/**
 * Makes each view VISIBLE and cancels its animation when applied.
 */
public class ShowViews extends VisibilityToggle {
	public ShowViews(View... viewsToShow) {
		super(true, viewsToShow);
	}
}
