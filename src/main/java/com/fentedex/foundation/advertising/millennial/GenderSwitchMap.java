/*
 * Lookup table from Gender ordinals to case numbers 1 to 3, filled once in a static initializer.
 * Any constant not set stays 0. Each assignment tolerates a missing constant by catching
 * NoSuchFieldError.
 */
package com.fentedex.foundation.advertising.millennial;

import com.fentedex.foundation.advertising.provider.Gender;

class GenderSwitchMap {
    // Maps each Gender constant's ordinal to its switch case index
    static final int[] switchMap = new int[Gender.values().length];

    static {
        try {
            switchMap[Gender.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[Gender.FEMALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[Gender.MALE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
