package com.fentedex.foundation.android.advertising.diagnostics.aspects;

import com.fentedex.foundation.android.advertising.diagnostics.DiagnosticsHook;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Reports streams, request properties and response headers of HTTP connections to the diagnostics hook.
 */
@Aspect
public class HttpUrlConnectionAspect {

    /**
     * Hooks HttpURLConnection#getInputStream().
     */
    @Pointcut("call(java.io.InputStream java.net.HttpURLConnection.getInputStream(..)) && target(java.net.HttpURLConnection)")
    public void pointcutHttpURLConnectionGetInputStream() {
    }

    /**
     * Advice that runs around HttpURLConnection#getInputStream().
     *
     * @param proceedingJoinPoint join point.
     * @return the InputStream.
     * @throws Throwable Throwable.
     */
    @Around(value = "pointcutHttpURLConnectionGetInputStream()")
    public InputStream adviceHttpUrlConnectionGetInputStream(ProceedingJoinPoint proceedingJoinPoint)
            throws Throwable {
        // With the hook disabled, the original stream is returned as is.
        if (!DiagnosticsHook.isInputStreamHookEnabled()) {
            return (InputStream) proceedingJoinPoint.proceed();
        }
        InputStream inputstream = (InputStream) proceedingJoinPoint.proceed();
        // A null stream is passed straight through, so the hook is never asked to wrap null.
        if (inputstream == null) {
            return null;
        }
        // If wrapping throws, the error is reported and the caller gets the unwrapped stream, so
        // diagnostics cannot break the read.
        try {
            return DiagnosticsHook.wrapInputStream(
                    inputstream, (URLConnection) proceedingJoinPoint.getTarget());
        } catch (Exception e) {
            DiagnosticsHook.onError(e);
            return inputstream;
        }
    }

    /**
     * Hooks HttpURLConnection#getOutputStream().
     * HttpNetworkHandler carries this advice woven in already, so it is left out.
     */
    @Pointcut("call(java.io.OutputStream java.net.HttpURLConnection.getOutputStream(..)) && target(java.net.HttpURLConnection)"
            + " && !within(com.admarvel.android.ads.internal.network.HttpNetworkHandler)")
    public void pointcutHttpURLConnectionGetOutputStream() {
    }

    /**
     * Advice that runs around HttpURLConnection#getOutputStream().
     *
     * @param proceedingJoinPoint join point.
     * @return the OutputStream.
     * @throws Throwable Throwable.
     */
    @Around(value = "pointcutHttpURLConnectionGetOutputStream()")
    public OutputStream adviceHttpUrlConnectionGetOutputStream(ProceedingJoinPoint proceedingJoinPoint)
            throws Throwable {
        // This follows the same rule as the input stream advice: with the hook disabled, the
        // original stream is returned.
        if (!DiagnosticsHook.isOutputStreamHookEnabled()) {
            return (OutputStream) proceedingJoinPoint.proceed();
        }
        OutputStream outputstream = (OutputStream) proceedingJoinPoint.proceed();
        // A null stream is returned without wrapping.
        if (outputstream == null) {
            return null;
        }
        // A failed wrap is reported, and the caller then gets the original stream so the write
        // still works.
        try {
            return DiagnosticsHook.wrapOutputStream(
                    outputstream, (URLConnection) proceedingJoinPoint.getTarget());
        } catch (Exception e) {
            DiagnosticsHook.onError(e);
            return outputstream;
        }
    }

    /**
     * Hooks HttpURLConnection#connect().
     */
    @Pointcut("call(void java.net.HttpURLConnection.connect()) && target(java.net.HttpURLConnection)")
    public void pointcutHttpURLConnectionConnect() {
    }

    /**
     * Advice that runs after HttpURLConnection#connect().
     *
     * @param proceedingJoinPoint join point.
     */
    @After(value = "pointcutHttpURLConnectionConnect()")
    public void adviceHttpUrlConnectionConnect(JoinPoint proceedingJoinPoint) {
        // After advice also runs when connect() throws, so the connection may not be open at this
        // point.
        if (!DiagnosticsHook.isConnectHookEnabled()) {
            return;
        }
        try {
            URLConnection urlConnection = (URLConnection) proceedingJoinPoint.getTarget();
            // Only IllegalStateException is swallowed here. Any other failure reaches the outer
            // catch and goes to onError.
            try {
                Map<String, List<String>> requestProperties =
                        urlConnection.getRequestProperties();
                // A null property map is skipped instead of being reported.
                if (requestProperties != null) {
                    DiagnosticsHook.onRequestProperties(urlConnection, requestProperties);
                }
            } catch (IllegalStateException ise) {
                // When connected, a call to getRequestProperties results in an exception.
                // pass this case.
            }
        } catch (Exception e) {
            DiagnosticsHook.onError(e);
        }
    }

    /**
     * Hooks HttpURLConnection#getHeaderFields().
     */
    @Pointcut("call(java.util.Map<java.lang.String,java.util.List<java.lang.String>>java.net"
            + ".URLConnection.getHeaderFields(..)) && target(java.net.HttpURLConnection)")
    public void pointcutHttpURLConnectionGetHeaderFields() {
        // no op
    }

    /**
     * Advice that runs around HttpURLConnection#getHeaderFields().
     *
     * @param proceedingJoinPoint join point.
     * @return the Map of Headers.
     * @throws Throwable Throwable.
     */
    @Around(value = "pointcutHttpURLConnectionGetHeaderFields()")
    public Map<String, List<String>> adviceHttpURLConnectionGetHeaderFields(ProceedingJoinPoint proceedingJoinPoint)
            throws Throwable {
        // With the hook disabled, the header map is returned exactly as produced.
        if (!DiagnosticsHook.isHeaderFieldsHookEnabled()) {
            return ((Map<String, List<String>>) proceedingJoinPoint.proceed());
        }
        Map<String, List<String>> headers = ((Map<String, List<String>>) proceedingJoinPoint.proceed());
        // A null header map is returned without any report.
        if (headers == null) {
            return null;
        }
        // The caller always receives the same map it would get without the hook, whatever the
        // reporting does.
        try{
            URLConnection urlconnection = (URLConnection) proceedingJoinPoint.getTarget();
            // IllegalStateException is handled locally and never reaches onError. Other exceptions
            // do.
            try {
                DiagnosticsHook.onResponseHeaders(urlconnection, headers);
            } catch (IllegalStateException ise) {
                // A state error while recording the headers is printed and otherwise ignored.
                ise.printStackTrace();
            }
        } catch(Exception e) {
            DiagnosticsHook.onError(e);
        }
        return headers;
    }
}
