package com.fentedex.foundation.presentation.layout;

import com.fentedex.foundation.defaults.DefaultLayoutPolicy;
import com.fentedex.foundation.defaults.DefaultStylePolicy;
import com.fentedex.foundation.layout.View2;

/**
 * Layout settings from the default layout and style policies. The default policies forward view
 * events to no dispatcher, so posted events end here.
 */
public class DefaultLayoutSettings implements LayoutSettings {
    private final DefaultLayoutPolicy layoutPolicy;
    private final DefaultStylePolicy stylePolicy;

    public DefaultLayoutSettings(DefaultLayoutPolicy layoutPolicy, DefaultStylePolicy stylePolicy) {
        this.layoutPolicy = layoutPolicy;
        this.stylePolicy = stylePolicy;
    }

    @Override
    public void post(View2 view) {
    }

    @Override
    public void postMasked(View2 view, long mask) {
    }
}
