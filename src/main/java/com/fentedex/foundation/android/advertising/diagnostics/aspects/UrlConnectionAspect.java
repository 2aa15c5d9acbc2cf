package com.fentedex.foundation.android.advertising.diagnostics.aspects;

import com.fentedex.foundation.android.advertising.diagnostics.DiagnosticsHook;

import java.net.URL;
import java.net.URLConnection;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Reports connections opened through URL#openConnection() to the diagnostics hook.
 */
@Aspect
public class UrlConnectionAspect {

    /**
     * Hooks URL#openConnection().
     * HttpNetworkHandler carries this advice woven in already, so it is left out.
     */
    @Pointcut("call(java.net.URLConnection java.net.URL.openConnection(..)) && target(java.net.URL)"
            + " && !within(com.admarvel.android.ads.internal.network.HttpNetworkHandler)")
    public void pointcutUrlOpenConnection() {
    }

    /**
     * Advice that runs around URL#openConnection().
     *
     * @param proceedingJoinPoint join point.
     * @return the URLConnection.
     * @throws Throwable Throwable.
     */
    @Around(value = "pointcutUrlOpenConnection()")
    public URLConnection adviceUrlOpenConnection(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        // When the hook is off, the call proceeds untouched and nothing is reported.
        if (!DiagnosticsHook.isUrlOpenConnectionHookEnabled()) {
            return (URLConnection) proceedingJoinPoint.proceed();
        }
        // The connection is opened first. If opening throws, the exception reaches the caller
        // unchanged and nothing is reported.
        URLConnection urlConnection = (URLConnection) proceedingJoinPoint.proceed();
        // A failure while reporting goes to onError and never replaces the returned connection.
        try {
            URL urlObj = (URL) proceedingJoinPoint.getTarget();
            DiagnosticsHook.onUrlConnectionOpened(urlConnection, urlObj.toExternalForm());
        } catch (Exception e) {
            DiagnosticsHook.onError(e);
        }
        return urlConnection;
    }
}
