/*
 * Forwards every AdStatusReporter call to each registered listener in registration order, so
 * several diagnostics sinks can sit behind one reporter. Listeners are held in an ArrayList. A
 * listener added twice receives each call twice, and remove drops only the first matching entry.
 * Adding or removing a listener from inside a callback during a broadcast makes the ArrayList
 * iterator throw ConcurrentModificationException.
 */
package com.fentedex.foundation.advertising.mediation;

import java.util.ArrayList;
import java.util.List;

public class CompositeAdDiagnostics implements AdStatusReporter {

	private final List<AdStatusReporter> adDiagnosticsListeners;

	public CompositeAdDiagnostics() {
		adDiagnosticsListeners = new ArrayList<AdStatusReporter>();
	}

	public void addDiagnosticsListener(AdStatusReporter adDiagnosticsListener) {
		// No null check is made here; a null entry would throw NullPointerException on the next
		// broadcast.
		adDiagnosticsListeners.add(adDiagnosticsListener);
	}

	public void removeDiagnosticsListener(AdStatusReporter adDiagnosticsListener) {
		adDiagnosticsListeners.remove(adDiagnosticsListener);
	}
	
	@Override
	public void setCurrentlyDisplayingAd(String providerName, String adUnitId) {
		// Each broadcast method loops the same way, and an exception from one listener stops
		// delivery to the listeners after it.
		for (AdStatusReporter adDiagnosticsListener : adDiagnosticsListeners) {
			adDiagnosticsListener.setCurrentlyDisplayingAd(providerName, adUnitId);
		}
	}

	@Override
	public void beginPreparingAd() {
		for (AdStatusReporter adDiagnosticsListener : adDiagnosticsListeners) {
			adDiagnosticsListener.beginPreparingAd();
		}
	}

	@Override
	public void setAdSearchStatus(String originalProviderName, String message) {
		for (AdStatusReporter adDiagnosticsListener : adDiagnosticsListeners) {
			adDiagnosticsListener.setAdSearchStatus(originalProviderName, message);
		}
	}

	@Override
	public void setAdProviderFailedStatus(String originalProviderName, String message) {
		for (AdStatusReporter adDiagnosticsListener : adDiagnosticsListeners) {
			adDiagnosticsListener.setAdProviderFailedStatus(originalProviderName, message);
		}
	}

	@Override
	public void setAdProviderStatus(String originalProviderName, String mediatedProviderName, String statusName) {
		for (AdStatusReporter adDiagnosticsListener : adDiagnosticsListeners) {
			adDiagnosticsListener.setAdProviderStatus(originalProviderName, mediatedProviderName, statusName);
		}
	}

	@Override
	public void setAdSequencerStatus(String message) {
		for (AdStatusReporter adDiagnosticsListener : adDiagnosticsListeners) {
			adDiagnosticsListener.setAdSequencerStatus(message);
		}
	}

}
