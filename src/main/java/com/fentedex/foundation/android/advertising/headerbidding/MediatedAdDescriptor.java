/*
 * Immutable value pairing a label with an AdUnitConfiguration subclass; both are set once in the
 * constructor and only read back, without validation.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;

/**
 * Describes a mediated ad provider by label and ad type.
 */
public class MediatedAdDescriptor {

    private final String label;
    private final Class<? extends AdUnitConfiguration> mediatedAdType;

    public MediatedAdDescriptor(String label, Class<? extends AdUnitConfiguration> mediatedAdType) {
        this.label = label;
        this.mediatedAdType = mediatedAdType;
    }

    public String getLabel() {
        return label;
    }

    public Class<? extends AdUnitConfiguration> getMediatedAdType() {
        return mediatedAdType;
    }
}
