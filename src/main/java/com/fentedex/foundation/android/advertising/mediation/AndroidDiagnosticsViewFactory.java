package com.fentedex.foundation.android.advertising.mediation;

import android.content.Context;

import com.fentedex.foundation.advertising.mediation.DiagnosticsViewFactory;
import com.fentedex.foundation.android.ui.widgets.AndroidContainerView;
import com.fentedex.foundation.android.ui.widgets.AndroidPacerView;
import com.fentedex.foundation.android.ui.widgets.AndroidTextLabelView;
import com.fentedex.foundation.presentation.layout.LayoutSettings;
import com.fentedex.foundation.view.ContainerView;
import com.fentedex.foundation.view.PacerView;
import com.fentedex.foundation.view.TextLabelView;

/**
 * Creates the Android views for the ad diagnostics overlay.
 */
final class AndroidDiagnosticsViewFactory implements DiagnosticsViewFactory {
    final Context context;
    final LayoutSettings layoutSettings;

    AndroidDiagnosticsViewFactory(Context context, LayoutSettings layoutSettings) {
        this.context = context;
        this.layoutSettings = layoutSettings;
    }

    @Override
    public ContainerView createEmpty() {
        return new AndroidContainerView(context, false, layoutSettings);
    }

    @Override
    public TextLabelView createTextView(String text) {
        AndroidTextLabelView textView = new AndroidTextLabelView(context, text);
        // -16777216 is 0xFF000000, opaque black, and -1 is opaque white, so labels show white text
        // on black.
        textView.getAndroidView().setBackgroundColor(-16777216);
        textView.setTextColor(-1);
        return textView;
    }

    @Override
    public PacerView createPacerView() {
        AndroidPacerView pacerView = new AndroidPacerView(context);
        // Returned already running, so callers do not start it.
        pacerView.start();
        return pacerView;
    }
}
