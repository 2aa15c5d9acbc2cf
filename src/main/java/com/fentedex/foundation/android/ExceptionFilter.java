/*
 * Contract for predicates that report whether a given throwable counts as handled.
 */
package com.fentedex.foundation.android;

public interface ExceptionFilter{
    public boolean handles(Throwable exception);
}
