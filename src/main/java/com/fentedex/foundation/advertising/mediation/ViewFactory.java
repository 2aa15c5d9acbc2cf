/*
 * Declares factories for an empty view, a view showing given text, and a pacer layout.
 */
package com.fentedex.foundation.advertising.mediation;

import com.fentedex.foundation.layout.ProvidingView;
import com.fentedex.foundation.layout.Layout;
import com.fentedex.foundation.layout.ViewableLayout;

public interface ViewFactory {
    ProvidingView createEmpty();
    ViewableLayout createTextView(String text);
    Layout createPacerView();
}
