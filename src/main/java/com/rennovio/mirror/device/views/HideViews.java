package com.rennovio.mirror.device.views;

import android.view.View;

/**
 * Hides views. The one-argument form uses INVISIBLE; the flagged form uses GONE when useInvisible
 * is false.
 */
public class HideViews extends VisibilityToggle {
	public HideViews(View... viewsToHide) {
		super(false, viewsToHide);
	}

	public HideViews(boolean useInvisible, View... viewsToHide) {
		super(false, useInvisible, viewsToHide);
	}
}
