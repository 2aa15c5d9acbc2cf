/*
 * Layout helpers: the height given for the action bar is the library's ad-container height for
 * this screen size, and setViewHeight rewrites a view's layout height.
 */
package com.rennovio.mirror.core;

import android.content.Context;
import android.view.ViewGroup;

import com.fentedex.foundation.android.banner.AdContainer;
import com.fentedex.foundation.android.util.DeviceUtils;

public class DimensionUtils
{
	public static int getActionBarHeight(Context context)
	{
		return AdContainer.calculateAdHeight(context, DeviceUtils.getScreenSize(context));
	}
	
	public static void setViewHeight(ViewGroup view, int height)
	{
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = height;
		view.setLayoutParams(params);
	}
	
}
