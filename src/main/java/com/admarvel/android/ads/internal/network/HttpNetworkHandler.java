/*
 * Sends an HTTP POST described by a NetworkRequest and returns the response body as a string.
 * postRequest opens the connection, and the output stream when there is a body, through two advice
 * methods. Each makes the plain call and, if its DiagnosticsHook switch is on, reports the opened
 * connection or wraps the stream, passing any hook exception to DiagnosticsHook.onError. The
 * static join-point descriptors are built once at class load and shared by every call. The reply
 * is read in 8192-byte chunks and joined; a non-200 status gives "" and any exception gives null.
 */
package com.admarvel.android.ads.internal.network;

import android.util.Log;

import com.admarvel.android.ads.internal.util.Logging;
import com.fentedex.foundation.android.advertising.diagnostics.aspects.UrlConnectionAspect;
import com.fentedex.foundation.android.advertising.diagnostics.aspects.HttpUrlConnectionAspect;
import com.fentedex.foundation.android.advertising.diagnostics.DiagnosticsHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class HttpNetworkHandler implements NetworkHandler {

	/**
	 * Describes the URL.openConnection call; postRequest turns it into a per-call join point with
	 * Factory.makeJP.
	 */
	private static JoinPoint.StaticPart openConnectionJoinPoint;

	/**
	 * Describes the HttpURLConnection.getOutputStream call, used the same way when a body is sent.
	 */
	private static JoinPoint.StaticPart getOutputStreamJoinPoint;

	static {
		// Runs at class load, so both descriptors are set before any postRequest call passes them
		// to Factory.makeJP.
		initJoinPoints();
	}

	private static void initJoinPoints() {
		final Factory factory = new Factory("AdMarvelNetworkHandlerImpl.java", HttpNetworkHandler.class);
		openConnectionJoinPoint = factory.makeSJP(JoinPoint.METHOD_CALL,
				factory.makeMethodSig("1", "openConnection", "java.net.URL", "", "", "java.io.IOException", "java.net.URLConnection"), 0);
		getOutputStreamJoinPoint = factory.makeSJP(JoinPoint.METHOD_CALL,
				factory.makeMethodSig("1", "getOutputStream", "java.net.HttpURLConnection", "", "", "java.io.IOException", "java.io.OutputStream"), 0);
	}

	/**
	 * Makes the real getOutputStream call that getOutputStreamAroundBody3Advice wraps.
	 */
	private static final OutputStream getOutputStreamAroundBody2(final HttpNetworkHandler com_fentedex_foundation_android_advertising_AdMarvelAspect, final HttpURLConnection urlConnectionInstance,
			final JoinPoint joinPoint) throws IOException {

		return urlConnectionInstance.getOutputStream();
	}

	/**
	 * Makes the real openConnection call that openConnectionAroundBody1Advice wraps.
	 */
	private static final URLConnection openConnectionAroundBody0(final HttpNetworkHandler com_fentedex_foundation_android_advertising_AdMarvelAspect, final URL urlInstance, final JoinPoint joinPoint)
			throws IOException {

		return urlInstance.openConnection();
	}

	/**
	 * Class used to collect parts of packet response information
	 */
	private static class Chunk {
		/**
		 * length counts the valid bytes, because one read may fill only part of the 8192-byte
		 * array.
		 */
		public byte[] data = null;
		public int length = 0;
	}

	@Override
	public String postRequest(final NetworkRequest request) {
		// Stays empty when the status is not 200 or the reply has no bytes.
		String strResponse = "";

		try {

			final URL url = new URL(request.getUrl());
			final JoinPoint openConnectionJoinPointObj = Factory.makeJP(HttpNetworkHandler.openConnectionJoinPoint, this, url);
			// The cast expects an http or https URL; any other scheme throws ClassCastException,
			// which the outer catch turns into a null result.
			final HttpURLConnection urlConnection = (HttpURLConnection) HttpNetworkHandler.openConnectionAroundBody1Advice(this, url, openConnectionJoinPointObj,
					new UrlConnectionAspect(), (ProceedingJoinPoint) openConnectionJoinPointObj);

			// send POST:
			urlConnection.setRequestMethod("POST");
			urlConnection.setDoOutput(true);
			urlConnection.setDoInput(true);
			urlConnection.setUseCaches(false);

			for (String header : request.getHeaders().keySet()) {
				urlConnection.setRequestProperty(header, (String) request.getHeaders().get(header));
			}

			// Values are in milliseconds, so 2 s to connect and 10 s per read; a timeout throws
			// and the method returns null.
			urlConnection.setConnectTimeout(2000);
			urlConnection.setReadTimeout(10000);

			// Attach content if any

			if (request.getBody() != null) {
				final byte[] body = request.getBody().getBytes();
				// Set before the output stream is opened, because request properties cannot change
				// once the connection is made.
				urlConnection.setRequestProperty("Content-Length", Integer.toString(body.length));
				final JoinPoint getOutputStreamJoinPointObj = Factory.makeJP(HttpNetworkHandler.getOutputStreamJoinPoint, this, urlConnection);
				final OutputStream outputStream = HttpNetworkHandler.getOutputStreamAroundBody3Advice(this, urlConnection,
						getOutputStreamJoinPointObj, new HttpUrlConnectionAspect(), (ProceedingJoinPoint) getOutputStreamJoinPointObj);
				try {
					outputStream.write(body);
				} finally {
					outputStream.close();
				}
			}

			// Sends the request if it has not gone out yet and blocks until the status line
			// arrives.
			final int statusCode = urlConnection.getResponseCode();
			final int contentLength = urlConnection.getContentLength();

			Logging.log("Connection Status Code: " + statusCode);
			Logging.log("Content Length: " + contentLength);

			if (statusCode == 200) {
				final InputStream serverDataObj = (InputStream) urlConnection.getContent();
				final List chunks = new ArrayList();

				int readLimit = 8192;
				int chunkLen = 0;
				int responseLength = 0;
				byte[] chunkData;
				try {
					// Reads until read returns -1. A fresh buffer is allocated on each pass so
					// stored chunks are never overwritten.
					while (chunkLen != -1) {
						chunkData = new byte[readLimit];
						chunkLen = serverDataObj.read(chunkData, 0, readLimit);
						if (chunkLen > 0) {
							final Chunk chunk = new Chunk();
							chunk.data = chunkData;
							chunk.length = chunkLen;
							responseLength += chunkLen;
							chunks.add(chunk);
						}
					}
				} catch (final IOException e) {
					// Drops the connection before rethrowing; the outer catch logs the error and
					// returns null.
					urlConnection.disconnect();
					throw e;
				} finally {
					serverDataObj.close();
				}

				// With reads of 8192 and 1808 bytes, responseLength is 10000 and the chunks are
				// copied to offsets 0 and 8192.
				if (responseLength > 0) {
					final byte[] fullResponseDataBuffer = new byte[responseLength];
					int currentPos = 0;
					Chunk curChunk;
					for (int i = 0; i < chunks.size(); i++) {
						curChunk = (Chunk) (chunks.get(i));
						System.arraycopy(curChunk.data, 0, fullResponseDataBuffer, currentPos, curChunk.length);
						currentPos += curChunk.length;
					}

					// Decoded with the platform default charset.
					strResponse = new String(fullResponseDataBuffer);
				}

			}
		} catch (final Exception e) {
			Logging.log(Log.getStackTraceString(e));
			return null;
		}
		return strResponse.toString();
	}

	private static final URLConnection openConnectionAroundBody1Advice(final HttpNetworkHandler com_fentedex_foundation_android_advertising_AdMarvelAspect, final URL urlInstance,
			final JoinPoint joinPoint, final UrlConnectionAspect urlConnectionAspect, final ProceedingJoinPoint proceedingJoinPoint) throws IOException {
		URLConnection connection;
		// Both branches open the connection the same way; the switch only decides whether the
		// URL's external form is reported afterwards, and a reporting failure does not fail the
		// request.
		if (!DiagnosticsHook.isUrlOpenConnectionHookEnabled()) {
			connection = (URLConnection) openConnectionAroundBody0(com_fentedex_foundation_android_advertising_AdMarvelAspect, urlInstance, proceedingJoinPoint);
		} else {
			connection = (URLConnection) openConnectionAroundBody0(com_fentedex_foundation_android_advertising_AdMarvelAspect, urlInstance, proceedingJoinPoint);
			try {
				DiagnosticsHook.onUrlConnectionOpened(connection, ((URL) proceedingJoinPoint.getTarget()).toExternalForm());
			} catch (Exception e) {
				DiagnosticsHook.onError(e);
			}
		}
		return connection;
	}

	private static final OutputStream getOutputStreamAroundBody3Advice(final HttpNetworkHandler com_fentedex_foundation_android_advertising_AdMarvelAspect, final HttpURLConnection urlConnectionInstance,
			final JoinPoint joinPoint, final HttpUrlConnectionAspect httpUrlConnectionAspect, final ProceedingJoinPoint proceedingJoinPoint) throws IOException {
		OutputStream outputStream;
		// The switch only decides whether the stream is wrapped; if wrapping throws, the unwrapped
		// stream is returned.
		if (!DiagnosticsHook.isOutputStreamHookEnabled()) {
			outputStream = (OutputStream) getOutputStreamAroundBody2(com_fentedex_foundation_android_advertising_AdMarvelAspect, urlConnectionInstance, proceedingJoinPoint);
		} else {
			outputStream = (OutputStream) getOutputStreamAroundBody2(com_fentedex_foundation_android_advertising_AdMarvelAspect, urlConnectionInstance, proceedingJoinPoint);
			if (outputStream == null) {
				outputStream = null;
			} else {
				try {
					outputStream = DiagnosticsHook.wrapOutputStream(outputStream, (URLConnection) proceedingJoinPoint.getTarget());
				} catch (Exception e) {
					DiagnosticsHook.onError(e);
				}
			}
		}
		return outputStream;
	}

}
