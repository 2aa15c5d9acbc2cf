// Stand-in for Play services' PendingResult (not served by any registry): only the member this project calls.
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {
    public abstract void setResultCallback(ResultCallback<? super R> callback);
}
