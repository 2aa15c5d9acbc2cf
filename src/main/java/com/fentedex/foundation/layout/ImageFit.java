package com.fentedex.foundation.layout;

/**
 * Settings for image fit.
 */
public enum ImageFit {
	/**
	 * Specifies that image should be scaled to match container.
	 */
	FitXy,

	/**
	 * Specifies that the image should be aligned to the bottom end.
	 */
	FitEnd,

	/**
	 * Specifies that the image should be aligned to the center.
	 */
	FitCenter,

	/**
	 * Specifies that the image should be aligned to the top start.
	 */
	FitStart,

	/**
	 * Specifies that the image should be aligned to left x, center y.
	 */
	FitLeftCenter,

	/**
	 * Specifies that the image should be aligned to right x, center y.
	 */
	FitRightCenter
}
