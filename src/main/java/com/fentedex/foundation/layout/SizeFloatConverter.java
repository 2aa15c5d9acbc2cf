/*
 * Converts a Size to a Float holding its height, ignoring width.
 */
package com.fentedex.foundation.layout;

import common.ExtrasFactory;

 final class SizeFloatConverter implements ExtrasFactory<Size, Float> {
	@Override
	public Float create(Size size) {
		return size.height;
	}
}
