/*
 * Supplies MarketIntent with the Google Play values it asks for: a package name to check and two
 * details-link prefixes, one using the market: scheme and one an https web page. All three
 * constructors only forward their arguments to MarketIntent.
 */
package com.fentedex.foundation.android.market.GooglePlayAppStore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;

import com.fentedex.foundation.android.market.MarketIntent;

import java.util.Collection;

@SuppressLint("ParcelCreator")
public class GooglePlayLink extends MarketIntent
{
	public GooglePlayLink(Context context, String tag, String packageId, String appName)
	{
		super(context, tag, packageId, appName);
	}

	public GooglePlayLink(Context context, String tag, Collection<Pair<String, String>> links)
	{
		super (context, tag, links);
	}
	
	public GooglePlayLink(Context context)
	{
		super (context);
	}

	@Override
	protected String getCheckPackage()
	{
		return "com.android.vending";
	}

	@Override
	protected String getInstalledPrefix()
	{
		// Both prefixes end in "id=", so appending a package id to either one gives a complete
		// details link.
		return "market://details?id=";
	}

	@Override
	protected String getWebPrefix()
	{
		return "https://play.google.com/store/apps/details?id=";
	}
}
