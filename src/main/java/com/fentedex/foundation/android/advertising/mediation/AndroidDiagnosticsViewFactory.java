/*
 * Creates the pieces of the ad diagnostics display on Android: an empty interactive container,
 * text labels and pacer views, all bound to the stored context, with the layout settings used for
 * containers.
 */
package com.fentedex.foundation.android.advertising.mediation;

import android.content.Context;

import com.fentedex.foundation.advertising.mediation.ViewFactory;
import com.fentedex.foundation.android.layout.InteractiveView;
import com.fentedex.foundation.android.layout.TextElement;
import com.fentedex.foundation.android.layout.ViewNode;
import com.fentedex.foundation.layout.Layout;
import com.fentedex.foundation.layout.ProvidingView;
import com.fentedex.foundation.layout.ViewableLayout;
import com.fentedex.foundation.presentation.layout.LayoutSettings;

final class AndroidDiagnosticsViewFactory implements ViewFactory {
    final Context context;
    final LayoutSettings layoutSettings;

    AndroidDiagnosticsViewFactory(Context context, LayoutSettings layoutSettings) {
        this.context = context;
        this.layoutSettings = layoutSettings;
    }

    @Override
    public ProvidingView createEmpty() {
        // The container is created with false as its second argument and takes the shared layout
        // settings; text and pacer views do not use them.
        return new InteractiveView(context, false, layoutSettings);
    }

    @Override
    public ViewableLayout createTextView(String text) {
        TextElement textView = new TextElement(context, text);
        // -16777216 is opaque black and -1 opaque white as ARGB ints, so each label is white text
        // on a black background.
        textView.getNativeView2().setBackgroundColor(-16777216);
        textView.setTextColor(-1);
        return textView;
    }

    @Override
    public Layout createPacerView() {
        ViewNode pacerView = new ViewNode(context);
        // The pacer view is refreshed once before it is handed out.
        pacerView.refresh();
        return pacerView;
    }
}
