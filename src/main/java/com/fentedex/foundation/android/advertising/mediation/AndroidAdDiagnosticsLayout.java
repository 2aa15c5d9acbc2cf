/*
 * Builds an Android diagnostics view by handing the base AdDiagnosticsView a view factory that
 * creates its pieces with the given context and default layout and style policies.
 */
package com.fentedex.foundation.android.advertising.mediation;

import android.content.Context;

import com.fentedex.foundation.advertising.mediation.AdDiagnosticsView;
import com.fentedex.foundation.advertising.mediation.ViewFactory;
import com.fentedex.foundation.defaults.DefaultLayoutPolicy;
import com.fentedex.foundation.defaults.DefaultStylePolicy;
import com.fentedex.foundation.presentation.layout.DefaultLayoutSettings;

public class AndroidAdDiagnosticsLayout extends AdDiagnosticsView {
    public AndroidAdDiagnosticsLayout(Context context) {
        // The factory is built in a static helper because the argument to a super call cannot use
        // instance methods or fields.
        super(createViewFactory(context));
    }

    private static ViewFactory createViewFactory(Context context) {
        DefaultLayoutSettings layoutSettings = new DefaultLayoutSettings(new DefaultLayoutPolicy(),
                new DefaultStylePolicy());
        return new AndroidDiagnosticsViewFactory(context, layoutSettings);
    }
}
