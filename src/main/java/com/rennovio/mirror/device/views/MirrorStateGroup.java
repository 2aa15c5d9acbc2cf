/*
 * StateGroup keyed by LightMode that logs each state switch. It adds bulk operations over the
 * current state's actions: rotating ViewFaders, and enabling or disabling through ViewEnabler and
 * ViewDisabler entries, while other action types are skipped.
 */
package com.rennovio.mirror.device.views;

import com.rennovio.mirror.LightMode;
import com.rennovio.mirror.MirrorApp;

public class MirrorStateGroup extends StateGroup<LightMode> {
	public MirrorStateGroup() {
		super(LightMode.class);
	}

	public void animateAll(float degrees, long animTime) {
		for (ViewAction viewAction : super.getActiveViews()) {
			// Only faders react: they turn their views to the given rotation over the duration.
			if (viewAction instanceof ViewFader) {
				((ViewFader)viewAction).rotateAll(degrees, animTime);
			}
		}
	}

	public void enableCurrentViews() {
		// Logs "Unknown" when no state is set yet; the active list is then empty, so nothing
		// changes.
		MirrorApp.getReporter().logMessage("enableState:" + stateName(getState()));
		for (ViewAction viewAction : super.getActiveViews()) {
			if (viewAction instanceof ViewEnabler) {
				((ViewEnabler)viewAction).enableAll();
			}
		}
	}

	public void disableCurrentViews() {
		MirrorApp.getReporter().logMessage("disableState:" + stateName(getState()));
		for (ViewAction viewAction : super.getActiveViews()) {
			if (viewAction instanceof ViewDisabler) {
				((ViewDisabler)viewAction).disableAll();
			}
		}
	}

	@Override public void setState(LightMode mode) {
		// Logged even when the state is unchanged and the superclass returns early.
		MirrorApp.getReporter().logMessage("switchState:" + stateName(mode));
		super.setState(mode);
	}

	private String stateName(LightMode mode) {
		if (mode == null) {
			return "Unknown";
		}
		return mode.name();
	}
}
