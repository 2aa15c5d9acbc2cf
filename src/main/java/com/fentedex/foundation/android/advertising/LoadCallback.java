/*
 * Single-method callback that receives a value of type T from a loader.
 */
package com.fentedex.foundation.android.advertising;

public interface LoadCallback<T>{
    void onLoaded(T value);
}
