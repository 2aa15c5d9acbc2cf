/*
 * Adapts a LayoutFactory to the ViewFactory that AdDiagnosticsView builds from. It supplies an
 * empty provider view as the base and text rows in the diagnostics font and text style, attached
 * to the diagnostics background. It supplies no pacer view.
 */
package com.fentedex.foundation.advertising.mediation;

import com.fentedex.foundation.layout.LayoutFactory;
import com.fentedex.foundation.layout.Layout;
import com.fentedex.foundation.layout.ProvidingView;
import com.fentedex.foundation.layout.ViewableLayout;
import com.fentedex.foundation.diagnostics.DiagnosticsFonts;
import com.fentedex.foundation.diagnostics.DiagnosticsStyles;

class ViewFactoryAdapter implements ViewFactory {
	final LayoutFactory layoutFactory;
	
	ViewFactoryAdapter(LayoutFactory layoutFactory)
	{
		this.layoutFactory = layoutFactory;
	}

	@Override
	public ProvidingView createEmpty() {
		return layoutFactory.createProvider(false);
	}

	@Override
	public ViewableLayout createTextView(String label) {
		ViewableLayout v = layoutFactory.createViewLayout(DiagnosticsFonts.text, DiagnosticsStyles.text, label);
		layoutFactory.attach(v, DiagnosticsStyles.background);
		return v;
	}

	@Override
	public Layout createPacerView() {
		// Returning null makes AdDiagnosticsView skip the pacer row.
		return null;
	}

}
