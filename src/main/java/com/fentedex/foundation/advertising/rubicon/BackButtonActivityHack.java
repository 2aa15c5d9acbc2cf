/*
 * Watches activity lifecycle events to give the back key on the ad SDK's activities a close path.
 * When an HTMLBrowserView or RFMActivity starts, it searches the window's decor view depth-first
 * for the first WebView and installs a BackKeyListener on it, carrying a callback made for that
 * activity. For RFMActivity the callback marks the activity's intent with a back-pressed extra.
 * When the activity is destroyed, that extra is read and, if set, a dismiss action is broadcast.
 * Activities are matched by exact class, so subclasses are ignored.
 */
package com.fentedex.foundation.advertising.rubicon;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import delegates.Callback;

import com.syrodex.sdk.BaseBroadcastReceiver;
import com.syrodex.sdk.HTMLBrowserView;
import com.syrodex.sdk.RFMActivity;
import com.fentedex.foundation.android.BaseApplication;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
class BackButtonActivityHack implements Application.ActivityLifecycleCallbacks {
	
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

	@Override
	public void onActivityDestroyed(Activity activity) {
		//if back button pressed by user in the webview,
		//report that the mediator dismissed the interstitial
		if(activity.getClass() == RFMActivity.class) {
			// Any failure while reading the intent or broadcasting is logged here, so it never
			// escapes the lifecycle callback.
			try {
				Intent intent = activity.getIntent();
				final boolean pressed = intent.getBooleanExtra(BACK_PRESSED_EXTRA, false);
				if(pressed) {
					// The broadcast id falls back to -1 when the intent does not carry one.
					final long broadcastID = intent.getLongExtra("broadcastid", -1);
					BaseBroadcastReceiver.broadcastAction(BaseApplication.getInstance(), broadcastID, "on_mediator_did_dismiss_interstitial_ad");
				}
			}catch(Exception e) {
				AdCloserHack.log.error("Failed to send close message.",e);
			}
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {}

	@Override
	public void onActivityResumed(Activity activity) {}

	@Override
	public void onActivitySaveInstanceState(Activity activity,
			Bundle outState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
		if(activity.getClass() == HTMLBrowserView.class) {
			this.hackBackOnBrowserActivity(activity);
		}
		else if(activity.getClass() == RFMActivity.class) {
			this.hackBackOnInterstitialActivity(activity);
		}
	}

	private void hackBackOnBrowserActivity(Activity activity) {
		hackBackOnActivityWebView(activity, new ViewPostCallback(this, activity));
	}

	private void hackBackOnInterstitialActivity(Activity activity) {
		hackBackOnActivityWebView(activity, new BackPressedListener(this, activity));
	}

	private void hackBackOnActivityWebView(Activity activity, Callback<View> postAction) {
		// peekDecorView returns null while the window has no decor view yet; in that case no
		// listener is installed for this start.
		final View decoder = activity.getWindow().peekDecorView();
		if(decoder != null) {
			final View webView = findWebView(decoder);
			if(webView != null) {
				final BackKeyListener listener = new BackKeyListener(this, postAction, webView);
				webView.setOnKeyListener(listener);
			}
		}
	}

	// Depth-first search for the first WebView in the view tree
	private static View findWebView(View root) {
		View webView = null;
		if(!(root instanceof WebView)) {
			if(root instanceof ViewGroup) {
				ViewGroup container = (ViewGroup)root;
				for(int i = 0; i < container.getChildCount(); i++) {
					webView = findWebView(container.getChildAt(i));
					if(webView != null) {
						break;
					}
				}
			}
		}
		else {
			webView = root;
		}
		return webView;
	}

	@Override
	public void onActivityStopped(Activity activity) {}

	/**
	 * BackPressedListener writes the same literal key, so the two must be kept in step.
	 */
	private static final String BACK_PRESSED_EXTRA = "back_button_pressed";
}
