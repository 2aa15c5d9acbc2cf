/*
 * Claims a throwable when ThrowableUtils finds, among its causes, one of the registered ad
 * mediator namespaces or a name from a fixed list of ad and analytics packages. Mediator
 * namespaces are checked first, and the first hit returns true.
 */
package com.fentedex.foundation.android.advertising.mediation;

import com.fentedex.foundation.android.ExceptionFilter;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;
import com.fentedex.foundation.android.util.ThrowableUtils;

class AdSdkExceptionFilter implements ExceptionFilter {
	
	/**
	 * Checked only after every mediator namespace has missed.
	 */
	private static final String[] adSdkPackages = {
		"com.att.ads",
		"buzzcity.android.sdk",
		"com.google.analytics.tracking",
		"com.google.android.gms.analytics",
		"com.flurry",
		"com.directtap",
		"com.smaato",
		"com.ironsource",
		"com.syrodex.sdk",
		"com.fentedex.foundation.advertising"
	};
	
	@Override
	public boolean handles(Throwable e) {
		// check for all ad mediator classes
		for (String ns : AdMediatorRegistry.getNamespaces()) {
			if (ThrowableUtils.isCausedByClass(e, ns)) {
				return true;
			}
		}
		
		for (String s : adSdkPackages) {
			if (ThrowableUtils.isCausedByClass(e, s)) {
				return true;
			}
		}
		
		return false;
	}
	
}
