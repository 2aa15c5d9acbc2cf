// Stand-in for the AdMarvel SDK's AdMarvelActivity (the SDK needs its ad servers): referenced only as a listener
// parameter type. The stand-in SDK never launches it.
package com.admarvel.android.ads;

import android.app.Activity;

public class AdMarvelActivity extends Activity {
}
