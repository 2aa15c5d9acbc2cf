/*
 * An action that sets the given root view to INVISIBLE when invoked. AdDiagnosticsView attaches it
 * to its base view's text style.
 */
package com.fentedex.foundation.advertising.mediation;

import delegates.Action;

import com.fentedex.foundation.layout.ProvidingView;
import com.fentedex.foundation.layout.Visibility;

class HideViewAction extends Action {
	final AdDiagnosticsView diagnosticsView;
	final ProvidingView rootView;

	HideViewAction(AdDiagnosticsView diagnosticsView, ProvidingView rootView)
	{
		this.diagnosticsView = diagnosticsView;
		this.rootView = rootView;
	}

	@Override
	public void Invoke() {
		rootView.setVisibility(Visibility.INVISIBLE);
	}

}
