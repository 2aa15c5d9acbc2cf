/*
 * Intercepts calls to URI#resolve(String) and, when the diagnostics hook enables it, reports any
 * exception thrown by the resolve together with the string that was passed in. It then rethrows
 * that exception, so callers see the same failure whether or not the hook is on.
 */
package com.fentedex.foundation.android.advertising.diagnostics.aspects;

import com.fentedex.foundation.android.advertising.diagnostics.DiagnosticsHook;

import java.net.URI;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Reports failing URI#resolve(String) calls to the diagnostics hook.
 */
@Aspect
public class UriAspect {

    /**
     * Hooks URI#resolve(String)
     */
    @Pointcut("call(java.net.URI java.net.URI.resolve(String)) && target(java.net.URI)")
    public void pointcutURIResolve() {
    }

    /**
     * Advice that runs around URI#resolve(String)
     *
     * @param joinPoint joinPoint.
     * @return URI object
     * @throws Throwable Throwable
     */
    @Around(value = "pointcutURIResolve()")
    public URI adviceURIResolve(ProceedingJoinPoint joinPoint) throws Throwable {
        if (!DiagnosticsHook.isUriResolveHookEnabled()) {
            // With the hook disabled, the call proceeds untouched and nothing is caught.
            return (URI) joinPoint.proceed();
        }

        try {
            return (URI) joinPoint.proceed();
        } catch (Exception e) {
            try {
                // A failure inside the reporting goes to onError instead of propagating, so the
                // resolve exception is the one rethrown below.
                DiagnosticsHook.onUriResolveFailed((String) joinPoint.getArgs()[0], e);
            } catch (Exception ee) {
                DiagnosticsHook.onError(ee);
            }
            // Only Exception subclasses are caught here, so Errors from resolve pass straight
            // through.
            throw e;
        }
    }
}
