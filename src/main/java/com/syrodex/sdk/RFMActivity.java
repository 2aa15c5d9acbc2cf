/*
 * Full-screen host for one ad creative: onCreate reads the creative type and ad key from the
 * launching intent, looks up the AdState from AdManager, builds a RelativeLayout holding a
 * full-size FrameLayout container, and asks an AdImplementation chosen by type for its view. The
 * implementation is then loaded and shown, decides whether the back key may close the activity,
 * and is destroyed with the activity. The activity finishes itself when the state or an
 * implementation is missing.
 */
package com.syrodex.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.syrodex.sdk.ui.mediator.AdImplementation;
import com.syrodex.sdk.ui.mediator.MraidImplementation;
import com.syrodex.sdk.ui.mediator.VastImplementation;
import com.syrodex.sdk.vast.views.RFMNativeMediaView;
import com.syrodex.util.RFMLog;

public class RFMActivity extends Activity
{

	/**
	 * Intent extra keys: the ad key used with AdManager and the creative type used to pick the
	 * implementation.
	 */
	public static final String INTENT_KEY_ADKEY        = "adkey";
	public static final String INTENT_KEY_MEDIATION_TYPE = "creativeType";

	/**
	 * Fixed view id given to the root RelativeLayout.
	 */
	private int                layoutId        = 100;
	private String           mediationType;

	private AdState.AdStateRO adState;
	private int               adKey;

	private FrameLayout      container;
	private View             adView;
	private AdImplementation implementation;

	final private String                      logTag = "RFMActivity";

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(ContextWrapperFactory.wrap(base));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();

		mediationType = intent.getStringExtra(INTENT_KEY_MEDIATION_TYPE);
		if (mediationType == null)
		{
			// No type extra means the MRAID path.
			mediationType = "MRAID";
		}

		// Without the extra the key is -1.
		adKey = intent.getIntExtra(INTENT_KEY_ADKEY, -1);
		adState = AdManager.getInstance().getAdState(adKey);

		// Native ads go ahead without an AdState. Other types finish and return without
		// building the layout below.
		if (adState == null && !mediationType.equalsIgnoreCase("native"))
		{
			if(RFMLog.canLogVerbose())
			{
				RFMLog.v(logTag,"adRequestStatus", "AdState not available available ");
			}
			finish();
			return;
		}

		RelativeLayout lay = new RelativeLayout(this);
		lay.setId(layoutId);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		container = new FrameLayout(this);
		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		container.setLayoutParams(flp);

		lay.addView(container);
		setContentView(lay, lp);

		// createAdView may return null, in which case no view is added; it also sets
		// implementation, which showAd then needs.
		adView = createAdView();
		if (adView != null)
		{
			adView.setVisibility(View.VISIBLE);
			container.addView(adView);
		}

		showAd();

	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// The ad view leaves the container before the implementation is destroyed.
		if (container != null && adView != null) container.removeView(adView);

		try
		{
			if (implementation != null)
			{
				implementation.destroy();
			}
		}
		catch (Exception e)
		{
			if(RFMLog.canLogVerbose())
			{
				e.printStackTrace();
			}
		}
	}

	
	private View createAdView()
	{
		View result = null;
		Bundle extras = getIntent().getExtras();

		// Types match ignoring case; any type other than vast2, MRAID or native leaves
		// implementation null, so showAd finishes the activity.
		if (mediationType.equalsIgnoreCase("vast2"))
		{
			implementation = new VastImplementation(this, adState, extras);
			result = implementation.createAdView();
		}
		else if (mediationType.equalsIgnoreCase("MRAID"))
		{
			implementation = new MraidImplementation(this, adState, AdManager.getInstance().getAdData(adKey), true,extras);
			result = implementation.createAdView();
		}
		else if (mediationType.equalsIgnoreCase("native"))
		{
			// The native view is built without an AdState, matching the onCreate check that lets
			// native through without one.
			implementation = new RFMNativeMediaView(this,null,extras);
			result = implementation.createAdView();
		}

		return result;
	}

	private void showAd()
	{

		if (implementation != null)
		{
			implementation.load();
			implementation.show();
		}
		else
		{
			if(RFMLog.canLogDebug())
			{
				RFMLog.d(logTag, "adRequest", "Failed to show interstitial, missing ad implementation for mediation type " + mediationType);
			}
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode,
	                         KeyEvent event)
	{
		boolean result = false;

		if (keyCode == KeyEvent.KEYCODE_BACK && !implementation.allowBackPress())
		{
			// Returning true consumes the back key, so the activity stays open while the
			// implementation refuses back presses; other keys and allowed back presses get the
			// default handling.
			result = true;
			RFMLog.d("RFMActivity","RFMActivity", "Cancel Back press");
		}
		else
		{
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}
}
