/*
 * Gives bid helpers read and write access to an ad's keywords and local extras.
 */
package com.fentedex.foundation.advertising.mopub;

import java.util.Map;

public interface MoPubAdTargeting {
    String getKeywords();

    void setKeywords(String keywords);

    Map<String, Object> getLocalExtras();

    void setLocalExtras(Map<String, Object> localExtras);
}
