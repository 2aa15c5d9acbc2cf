// Stand-in for the Syrodex (Rubicon) SDK's HTMLBrowserView (the SDK needs its ad servers): the project
// only compares activity classes with it and finishes it.
package com.syrodex.sdk;

import android.app.Activity;

/** The SDK's in-app browser activity. */
public class HTMLBrowserView extends Activity {
}
