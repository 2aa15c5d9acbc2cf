/*
 * Adds after-advice to the execution of WebView's loadUrl, loadData, loadDataWithBaseURL and
 * postUrl. When WebView load reporting is enabled, each load is reported to the diagnostics hook,
 * keyed by the target view's hashCode, with a URL, data or both. Around calls to setWebViewClient,
 * it asks the hook for a wrapping WebViewClient and passes that to the real method in place of the
 * caller's client. Each advice sends its own exceptions to onError, so a diagnostics failure does
 * not stop the load or the client installation.
 */
package com.fentedex.foundation.android.advertising.diagnostics.aspects;

import android.webkit.WebViewClient;

import com.fentedex.foundation.android.advertising.diagnostics.DiagnosticsHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Reports WebView loads to the diagnostics hook and lets it wrap WebViewClients.
 */
@Aspect
public class WebViewAspect {

    /**
     * Hooks WebView#loadUrl(String).
     */
    @Pointcut("execution(* android.webkit.WebView.loadUrl(String)) && this(android.webkit.WebView)")
    @SuppressWarnings("UnusedParameters")
    public void pointcutWebViewLoadUrl() {
        // no-op
    }

    /**
     * After advice for WebView#loadUrl(String).
     *
     * @param joinPoint joinPoint.
     */
    @After(value = "pointcutWebViewLoadUrl()")
    @SuppressWarnings("UnusedDeclaration")
    public void adviceWebViewLoadUrl(JoinPoint joinPoint) {
        // After-advice runs whether loadUrl returned normally or threw, and the enabled flag is
        // read on every call.
        if(!DiagnosticsHook.isWebViewLoadHookEnabled()) {
            return;
        }
        try {
            String url = (String) joinPoint.getArgs()[0];
            // The view is identified only by its hashCode, so the hook receives an int rather than
            // the WebView; the data slot is null for a plain URL load.
            DiagnosticsHook.onWebViewLoad(joinPoint.getTarget().hashCode(), url, null);
        } catch (Exception e) {
            DiagnosticsHook.onError(e);
        }
    }

    /**
     * Hooks WebView#loadData(String, String, String).
     */
    @Pointcut("execution(* android.webkit.WebView.loadData(String, String, String)) && this(android.webkit.WebView)")
    @SuppressWarnings("UnusedParameters")
    public void pointcutWebViewLoadData() {
        // no-op
    }

    /**
     * After advice for WebView#loadData(String, String, String).
     *
     * @param joinPoint joinPoint.
     */
    @After(value = "pointcutWebViewLoadData()")
    @SuppressWarnings("UnusedDeclaration")
    public void adviceWebViewLoadData(JoinPoint joinPoint) {
        if(!DiagnosticsHook.isWebViewLoadHookEnabled()) {
            return;
        }
        try {
            String data = (String) joinPoint.getArgs()[0];
            // Only the first argument, the data string, is reported; the mime type and encoding
            // are not passed on, and the URL slot stays null.
            DiagnosticsHook.onWebViewLoad(joinPoint.getTarget().hashCode(), null, data);
        } catch (Exception e) {
            DiagnosticsHook.onError(e);
        }
    }

    /**
     * Hooks WebView#loadDataWithBaseURL(String, String, String, String, String).
     */
    @Pointcut("execution(* android.webkit.WebView.loadDataWithBaseURL(..)) && this(android.webkit.WebView)")
    @SuppressWarnings("UnusedParameters")
    public void pointcutWebViewLoadDataWithBaseUrl() {
        // no-op
    }

    /**
     * After advice for WebView#loadDataWithBaseURL(String, String, String, String, String).
     *
     * @param joinPoint joinPoint.
     */
    @After(value = "pointcutWebViewLoadDataWithBaseUrl()")
    @SuppressWarnings("UnusedDeclaration")
    public void adviceWebViewLoadDataWithBaseUrl(JoinPoint joinPoint) {
        if(!DiagnosticsHook.isWebViewLoadHookEnabled()) {
            return;
        }
        try {
            // For loadDataWithBaseURL the first argument is the base URL and the second is the
            // data; the remaining arguments are ignored.
            String baseUrl = (String) joinPoint.getArgs()[0];
            String data = (String) joinPoint.getArgs()[1];
            DiagnosticsHook.onWebViewLoad(joinPoint.getTarget().hashCode(), baseUrl, data);
        } catch (Exception e) {
            DiagnosticsHook.onError(e);
        }
    }

    /**
     * Hooks WebView#postUrl(String, byte[]).
     */
    @Pointcut("execution(* android.webkit.WebView.postUrl(String, byte[])) && this(android.webkit.WebView)")
    @SuppressWarnings("UnusedParameters")
    public void pointcutWebViewPostUrl() {
        // no-op
    }

    /**
     * After advice for WebView#postUrl(String, byte[]).
     *
     * @param joinPoint joinPoint.
     */
    @After(value = "pointcutWebViewPostUrl()")
    @SuppressWarnings("UnusedDeclaration")
    public void adviceWebViewPostUrl(JoinPoint joinPoint) {
        if(!DiagnosticsHook.isWebViewLoadHookEnabled()) {
            return;
        }
        try {
            String url = (String) joinPoint.getArgs()[0];
            // The POST body bytes are not reported, so a postUrl is recorded like a loadUrl with
            // only its URL.
            DiagnosticsHook.onWebViewLoad(joinPoint.getTarget().hashCode(), url, null);
        } catch (Exception e) {
            DiagnosticsHook.onError(e);
        }
    }

    /**
     * Hooks WebView#setWebViewClient(WebViewClient).
     */
    @Pointcut("call(void android.webkit.WebView.setWebViewClient(android.webkit.WebViewClient)) && args"
            + "(android.webkit.WebViewClient)")
    public void pointcutWebViewSetWebViewClient() {
        // no-op
    }

    /**
     * Around advice for WebView#setWebViewClient(WebViewClient).
     *
     * @param proceedingJoinPoint proceedingJointPoint.
     * @throws Throwable Throwable.
     */
    @Around(value = "pointcutWebViewSetWebViewClient()")
    @SuppressWarnings("UnusedDeclaration")
    public void adviceWebViewSetWebViewClient(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {

        // With client wrapping disabled, the call proceeds with the caller's own client.
        if(!DiagnosticsHook.isWebViewClientHookEnabled()) {
            proceedingJoinPoint.proceed();
            return;
        }
        // wvc stays null when the client is null, when the hook returns null, or when wrapping
        // throws; in each case the original arguments are used below.
        WebViewClient wvc = null;
        try {
            WebViewClient client = (WebViewClient) proceedingJoinPoint.getArgs()[0];
            if(client != null) {
                wvc = DiagnosticsHook.wrapWebViewClient(client);
            }
        } catch(Exception e) {
            DiagnosticsHook.onError(e);
        }

        if(wvc == null) {
            proceedingJoinPoint.proceed();
        } else {
            // Proceeding with a new argument array substitutes the wrapper for the caller's
            // client, so the WebView receives the wrapped instance.
            proceedingJoinPoint.proceed(new Object[] {wvc});
        }
    }
}
