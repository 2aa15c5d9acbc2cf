package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.advertising.provider.internal.AdListener2;

/**
 * Interface that defines expansion events for different ad formats
 */
public interface AdExpansionListener extends AdListener2 {

    /**
     * Callback for ads that have expandable states: The content was collapsed.
     */
    void onAdCollapsed();

    /**
     * Callback for ads that have expandable states: The content was expanded.
     */
    void onAdExpanded();
}
