/*
 * Startup hook that writes the application-level context into the static applicationContext field
 * of the SDK's EnvironmentUtils, using MillennialRegistrar. It starts the handshake only when that
 * write reports success. Calling getApplicationContext means an Activity passed in is not the
 * context that gets stored.
 */
package com.fentedex.foundation.advertising.millennial;

import android.content.Context;

import com.millennialmedia.internal.Handshake;
import com.millennialmedia.internal.utils.EnvironmentUtils;
import com.fentedex.foundation.android.advertising.adapter.AdInitializer;

final class MillennialSdkInitializer implements AdInitializer
{
    @Override
    public void initialize(Context applicationContext)
    {
        // Injects the application context into the SDK before starting the handshake.
        if (MillennialRegistrar.setStaticFieldValue(EnvironmentUtils.class, "applicationContext", applicationContext.getApplicationContext()))
            Handshake.initialize();
    }
}
