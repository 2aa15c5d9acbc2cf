package com.fentedex.foundation.android.advertising.adcache;

import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestController;

/**
 * Adds nothing to AdRequestController.
 */
public interface AdCompletable extends AdRequestController {

}
