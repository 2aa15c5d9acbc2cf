/*
 * Builds an on-screen diagnostics panel and keeps it current as the mediator reports ad status
 * through AdStatusReporter. The panel has four text rows (current ad, search, last message,
 * sequencer) added in that order to a proportional container. The public constructor wraps a
 * LayoutFactory in ViewFactoryAdapter, and the protected one accepts any ViewFactory. Each status
 * setter rewrites one or more rows and then calls Update, which forces the view visible and lays
 * it out again. The action set on the base view's text style hides the base view until a later
 * status update.
 */
package com.fentedex.foundation.advertising.mediation;

import com.fentedex.foundation.layout.ContainerLayout;
import com.fentedex.foundation.layout.DelegatingLayout;
import com.fentedex.foundation.layout.LayoutFactory;
import com.fentedex.foundation.layout.Layout;
import com.fentedex.foundation.layout.ProportionalLayout;
import com.fentedex.foundation.layout.ProvidingView;
import com.fentedex.foundation.layout.ViewableLayout;
import com.fentedex.foundation.layout.Visibility;

public class AdDiagnosticsView extends DelegatingLayout implements
        AdStatusReporter {
	
	private ViewableLayout currentAdView;
	private ViewableLayout searchAdView;
	private ViewableLayout lastMessageAdView;
	private ViewableLayout sequencerAdView;
	
	
	public AdDiagnosticsView(LayoutFactory layoutFactory) {
		this(new ViewFactoryAdapter(layoutFactory));
	}

	
	protected AdDiagnosticsView(ViewFactory viewFactory) {
		ProvidingView base = viewFactory.createEmpty();
		ContainerLayout container = new ProportionalLayout(base);

		// HideViewAction gets the base view, so invoking it hides that view; the next Update call
		// sets the view visible again.
		base.getTextStyle().setAction(new HideViewAction(this, base));
		
		currentAdView = viewFactory.createTextView("Current Ad");
		searchAdView = viewFactory.createTextView("Search Ad");
		lastMessageAdView = viewFactory.createTextView("Last Message Ad");
		sequencerAdView = viewFactory.createTextView("Sequencer Ad");
		
		// Each text row is added at ScaleXY(100, 100); the optional pacer row below uses 100, 40.
		container.addChild(currentAdView.ScaleXY(100, 100));
		container.addChild(searchAdView.ScaleXY(100, 100));
		container.addChild(lastMessageAdView.ScaleXY(100, 100));
		container.addChild(sequencerAdView.ScaleXY(100, 100));
		
		// createPacerView may return null (ViewFactoryAdapter always does), and then no pacer row
		// is added.
		Layout pacerView = viewFactory.createPacerView();
		if (pacerView != null) {
			pacerView.setParentItem(container);
			container.addChild(pacerView.ScaleXY(100, 40));
		}
		
		setActualLayout(container);
	}

	
	@Override
	public void setCurrentlyDisplayingAd(String providerSettingsName,
			String providerName) {
		// Showing a new ad clears the search and last-message rows, so old search or failure text
		// does not linger beside the new ad.
		currentAdView.setText("current:   " + formatProvider(providerSettingsName, providerName));
		
		searchAdView.setText("");
		lastMessageAdView.setText("");
		Update();
	}

	@Override
	public void beginPreparingAd() {
		searchAdView.setText("");
		lastMessageAdView.setText("");
		Update();
	}

	@Override
	public void setAdSearchStatus(String adProviderName,
			String adProviderSettingsName) {
		// Example: provider "X" and settings "s" give "search:    [ -- X:s -- ]". A null provider
		// drops the "X:" part, while a null settings name is appended as "null".
		StringBuilder buffer = new StringBuilder("search:    [ -- ");
		if (adProviderName != null) {
			buffer.append(adProviderName);
			buffer.append(":");
		}

		buffer.append(adProviderSettingsName);
		buffer.append(" -- ]");

		searchAdView.setText(buffer.toString());
		Update();
	}

	@Override
	public void setAdProviderFailedStatus(String adProviderName,
			String providerSettingsName) {
		// Parameters come provider first, then settings, yet the text puts settings first. For
		// example, ("X", "s") gives "failure:   s - X".
		String adDetails = "failure:   " + providerSettingsName + " - "
				+ adProviderName;
		lastMessageAdView.setText(adDetails);
		Update();
	}

	@Override
	public void setAdProviderStatus(String providerSettingsName,
			String adProviderName, String status) {
		String result = formatProvider(providerSettingsName, adProviderName);
		lastMessageAdView.setText("message:   " + status + " - " + result);
		Update();
	}
	
	@Override
	public void setAdSequencerStatus(String sequencerName)
	{
		sequencerAdView.setText("sequencer: " + sequencerName);
		Update();
	}
	

	/**
	 * Example: ("s", "X") gives "s (X)", and ("s", null) gives just "s".
	 */
	private static String formatProvider(String providerSettingsName, String adProviderName)
	{
		return providerSettingsName + (adProviderName == null ? "" : " (" + adProviderName + ")");
	}
	
	/**
	 * Every status setter ends here, so each report makes the panel visible again and lays it out
	 * before the base class Update runs.
	 */
	@Override
	public void Update() {
		getView().setVisibility(Visibility.VISIBLE);
		getView().layout();
		super.Update();
	}


}
