package com.rennovio.mirror.device.views;

import android.view.View;
import android.widget.ImageView;

/**
 * Sets one drawable on each view, makes it visible and cancels any running fade.
 */
public class ImageResourceSetter extends ViewAction {
	private int imageResId;

	public ImageResourceSetter(int imageResId, View... views) {
		super(views);
		this.imageResId = imageResId;
	}

	/**
	 * Each view must be a non-null ImageView, or this throws.
	 */
	@Override
	protected void applyToView(View view) {
		((ImageView)view).setImageResource(imageResId);
		view.setVisibility(View.VISIBLE);
		view.clearAnimation();
	}
}
