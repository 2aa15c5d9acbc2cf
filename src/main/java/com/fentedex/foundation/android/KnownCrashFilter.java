/*
 * Recognizes a fixed set of crashes by the type of the unwrapped cause plus either a message
 * substring or the top stack frame. Each match is logged through the application's logger factory
 * under its own tag and reported as handled. Checks run in order, and the first match returns
 * true.
 */
package com.fentedex.foundation.android;

import android.os.TransactionTooLargeException;
import android.view.WindowManager;

import com.fentedex.foundation.util.logging.ExceptionUtils;

final class KnownCrashFilter implements ExceptionFilter{
    @Override
    public boolean handles(Throwable e){
        // Every test inspects the value returned by ExceptionUtils.unwrap, while each logError
        // call passes the original e.
        Throwable cause = ExceptionUtils.unwrap(e);
        // Each message test checks getMessage for null first, because contains would throw on a
        // null message.
        if (cause instanceof SecurityException && cause.getMessage() != null && cause.getMessage().contains("android.permission.WAKE_LOCK")){
            //RD-394
            BaseApplication.getLoggerFactory().logError("RD-394", e);
            return true;
        }
        if (cause instanceof IllegalStateException && cause.getMessage() != null && cause.getMessage().contains("IAB helper is not set up")){
            //RD-452
            BaseApplication.getLoggerFactory().logError("RD-452", e);
            return true;
        }
        // This case ignores the message and instead matches the class and method name of frame 0,
        // the innermost frame of the stack trace.
        if (cause instanceof java.lang.NullPointerException && cause.getStackTrace()[0].getClassName().contains("PhysicalDisplayAndroid") && cause.getStackTrace()[0].getMethodName().contains("updateFromDisplay")) {
            //ACP-782
            BaseApplication.getLoggerFactory().logError("ACP-782", e);
            return true;
        }
        if (cause instanceof java.lang.NullPointerException && cause.getMessage() != null && cause.getMessage().contains("com.syrodex.sdk.AdState$AdStateRO.isAdInterstitial()")) {
            //RD-544
            BaseApplication.getLoggerFactory().logError("RD-544", e);
            return true;
        }
        if (cause instanceof WindowManager.BadTokenException && cause.getMessage() != null && cause.getMessage().contains("Unable to add window -- token android.os.BinderProxy")) {
            //RD-532
            BaseApplication.getLoggerFactory().logError("RD-532", e);
            return true;
        }
        if (cause instanceof TransactionTooLargeException && cause.getMessage() != null && cause.getMessage().contains("data parcel size")) {
            //RD-551
            BaseApplication.getLoggerFactory().logError("RD-551", e);
            return true;
        }
        // Anything unrecognized, including the listed types with a null or different message, ends
        // here. A null cause also ends here, since it fails every instanceof test.
        return false;
    }
}
