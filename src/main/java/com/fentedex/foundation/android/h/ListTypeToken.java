/*
 * Describes the generic type List of a given element class at runtime, which Gson needs to
 * deserialize list elements as that class.
 */
package com.fentedex.foundation.android.h;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

class ListTypeToken<T> implements ParameterizedType {

	private Class<?> elementType;

	public ListTypeToken(Class<T> elementType) {
		this.elementType = elementType;
	}

	@Override
	public Type[] getActualTypeArguments() {
		return new Type[] { elementType };
	}

	@Override
	public Type getRawType() {
		return List.class;
	}

	@Override
	public Type getOwnerType() {
		return null;
	}

}
