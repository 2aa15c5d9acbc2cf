/*
 * Marks an ad activity's intent with the back_button_pressed extra when invoked, so
 * BackButtonActivityHack can report a dismiss once that activity is destroyed.
 */
package com.fentedex.foundation.advertising.rubicon;

import android.app.Activity;
import android.view.View;

import delegates.Callback;

class BackPressedListener implements Callback<android.view.View> {
	final BackButtonActivityHack hack;
	final Activity activity;
	BackPressedListener(BackButtonActivityHack hack, Activity activity) {
		this.hack = hack;
		this.activity = activity;
	}
	@Override
	public void Invoke(View view) {
		activity.getIntent().putExtra("back_button_pressed", true);
	}
}
