/*
 * Loads values by key and hands them to a raw LoadCallback instead of returning them. loadValue
 * also takes a raw target class; loadStringValue does not.
 */
package com.fentedex.foundation.android.advertising;

public interface ValueLoader{
    public void loadValue(String key,
                          @SuppressWarnings("rawtypes") Class type,
                          @SuppressWarnings("rawtypes") LoadCallback callback);

    public void loadStringValue(String key,
                          @SuppressWarnings("rawtypes") LoadCallback callback);
}
