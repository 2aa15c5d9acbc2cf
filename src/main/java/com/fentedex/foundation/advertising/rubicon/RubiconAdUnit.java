/*
 * Adapts a Rubicon banner view wrapper to the shared ad adapter base class. The static factory
 * builds the wrapper from an activity and request, attaches a listener bound to that wrapper, and
 * hands the wrapper's Android view to the base class. Later, the base class's request and destroy
 * hooks are forwarded to the wrapper's load and destroyView.
 */
package com.fentedex.foundation.advertising.rubicon;

import android.app.Activity;

import com.syrodex.sdk.RFMAdRequest;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.RubiconBannerConfiguration;
import com.fentedex.foundation.android.advertising.adapter.AbstractAdAdapter;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

public class RubiconAdUnit extends AbstractAdAdapter
{
	private static final Logger log = LoggerFactory.getLogger( "RubiconAdUnit" );

	private RubiconAdView rubiconAdWrapper;

	/**
	 * Private so instances come only from create, which guarantees the listener is bound to the
	 * same wrapper passed here.
	 */
	private RubiconAdUnit( RubiconAdView adView, RubiconAdListener listener )
	{
		// The base class receives the raw Android view, while this class keeps the wrapper for
		// loading, destroying and search modifiers.
		super( adView.getView(), listener, log );
		this.rubiconAdWrapper = adView;
	}

	/**
	 * The wrapper is built first because both the listener and the unit need it; all three share
	 * that one wrapper instance.
	 */
	public static RubiconAdUnit create( Activity activity, RFMAdRequest rfmAdRequest )
	{
		RubiconAdView adWrapper = RubiconAdView.create( activity, rfmAdRequest );
		RubiconAdListener listener = new RubiconAdListener( adWrapper );
		return new RubiconAdUnit( adWrapper, listener );
	}

	@Override
	protected Class<? extends AdUnitConfiguration> getConfigurationClassType()
	{
		return RubiconBannerConfiguration.class;
	}

	@Override
	protected void destroyAdView()
	{
		rubiconAdWrapper.destroyView();
	}

	@Override
	protected void internalRequestAd()
	{
		rubiconAdWrapper.load();
	}

	@Override
	public String getSearchModifier()
	{
		return rubiconAdWrapper.getSearchModifier();
	}
}
