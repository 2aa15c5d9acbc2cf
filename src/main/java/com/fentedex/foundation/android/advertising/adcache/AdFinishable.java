package com.fentedex.foundation.android.advertising.adcache;

import com.fentedex.foundation.android.advertising.mediation.adcache.base.Finishable;

/**
 * Adds nothing to Finishable.
 */
public interface AdFinishable extends Finishable {

}
