// Stand-in for Play services' ResultCallback (not served by any registry): only the method this project implements.
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
