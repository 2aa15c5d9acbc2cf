/*
 * Returns a Size's width as a boxed Float; Size exposes it as WIDTH_GETTER.
 */
package com.fentedex.foundation.layout;

import common.ExtrasFactory;

final class WidthGetter implements ExtrasFactory<Size, Float> {
	@Override
	public Float create(Size size) {
		return size.width;
	}
}
