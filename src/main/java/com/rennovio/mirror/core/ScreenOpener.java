/*
 * Contract for opening the app's first and second screens from a context.
 */
package com.rennovio.mirror.core;

import android.content.Context;

interface ScreenOpener
{
	void openFirst(Context context);

	void openSecond(Context context);
}
