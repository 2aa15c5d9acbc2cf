/*
 * Describes the Google Play market to MarketBase: it gives the store's display name and creates a
 * GooglePlayLink from just a Context.
 */
package com.fentedex.foundation.android.market.GooglePlayAppStore;

import android.content.Context;

import com.fentedex.foundation.android.market.MarketBase;
import com.fentedex.foundation.android.market.MarketIntent;

public class GooglePlayStore extends MarketBase
{
	public GooglePlayStore()
	{
		super (false);
	}
	
	@Override
	public String getName()
	{
		return "Google Play";
	}

	@Override
	public MarketIntent createIntent(Context context)
	{
		return new GooglePlayLink(context);
	}
}
