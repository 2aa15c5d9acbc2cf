/*
 * Application base that sets up error handling, platform state, launch recording and
 * activity-start filtering for the process. The constructor sets the static instance before
 * initErrorHandling, because ErrorHandler.initialize calls back into
 * getInstance().registerErrorHandler. onCreate then installs the subclass's UsageLogger, records
 * the launch and registers ForegroundStateTracker. Errors reach the registered ExceptionFilters
 * through dispatchError, and every startActivity or startActivities call is checked by
 * UnwantedStartActivityDetector first.
 */
package com.fentedex.foundation.android;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.fentedex.foundation.android.market.MarketBase;
import com.fentedex.foundation.android.platform.AndroidPlatform;
import com.fentedex.foundation.android.platform.PreferenceStore;
import com.fentedex.foundation.android.f.a.DefaultLaunchKeys;
import com.fentedex.foundation.android.f.a.LaunchKeys;
import com.fentedex.foundation.android.f.a.LaunchState;
import com.fentedex.foundation.android.f.a.PrefsLaunchState;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.event.UsageLogger;
import com.fentedex.foundation.platform.PlatformSpecific;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseApplication extends Application {

	private final List<ComponentCallbacks> componentCallbacks =
			new LinkedList<ComponentCallbacks>();
	/**
	 * Consulted in insertion order by dispatchError and filled by registerErrorHandler, for
	 * example with MainThreadErrorFilter from ErrorHandler.initialize.
	 */
	private final List<ExceptionFilter> errorHandlers = new ArrayList<ExceptionFilter>();
	private static Logger log;

	/**
	 * Retrieve the global singleton instance
	 */
	public static BaseApplication getInstance() {
		return instance;
	}

	/**
	 * Retrieve the usage logger for the application
	 */
	public static UsageLogger getLoggerFactory() {
		return PlatformSpecific.getInstance().getStorage();
	}

	public LaunchState getReportingManager() {
		return launchState;
	}

	/**
	 * Construct the application
	 */
	protected BaseApplication() {
		// Runs first so tracing covers the rest of construction. It calls an overridable method
		// before subclass field initializers run, so an override can rely only on constants.
		initTracing();
		// Must come before initErrorHandling, because ErrorHandler.initialize registers its filter
		// through getInstance().
		instance = this;
		initErrorHandling();
		log = LoggerFactory.getLogger(this.getClass().getSimpleName());
		AndroidPlatform.install();
		log.verbose("Constructing application");
	}

	protected void initErrorHandling() {
		ErrorHandler.initialize();
		ErrorHandler.addErrorHandler(new KnownCrashFilter());
	}

	protected abstract UsageLogger createLoggerFactory();

	protected LaunchKeys createReportingStrategy() {
		return new DefaultLaunchKeys();
	}

	@Override
	public void onCreate() {
		log.debug("OnCreate %d", hashCode());
		// The subclass's logger goes to ErrorHandler and AndroidPlatform before super.onCreate, so
		// errors reported from then on have somewhere to go.
		UsageLogger usageLogger = createLoggerFactory();
		ErrorHandler.setLogger(usageLogger);
		AndroidPlatform.setStorage(usageLogger);
		super.onCreate();
		log.info("OnCreate Completed %d", hashCode());
		//Set the version name and package name
		MarketBase.setStoreName(getVersionName());
		MarketBase.setStoreId(getAppPackageName());

		//Set the launch intent filter
		UnwantedStartActivityDetector.getInstance().addFilter(new LaunchIntentFilter(this));

		// Activity lifecycle callbacks exist only from API 14; below that, isAppVisible always
		// reports true.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			registerActivityLifecycleCallbacks(new ForegroundStateTracker());
		}

		//Initialize the launch manager
		launchState = new PrefsLaunchState(
				new PreferenceStore(),
				createReportingStrategy());
		// Runs once per onCreate, which the platform calls once per process start.
		launchState.recordLaunch();
		// Remote debugging of WebView content needs API 19 and is turned on only for debug builds.
		if (PlatformSpecific.getInstance().isDebug() && Build.VERSION.SDK_INT >= 19) {
			WebView.setWebContentsDebuggingEnabled(true);
		}
	}

	public boolean isAppVisible() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? ForegroundStateTracker.isVisible() : true;
	}

	@Override
	public void onLowMemory() {
		log.info("OnLowMemory %d", hashCode());
		super.onLowMemory();
		for (ComponentCallbacks cb : componentCallbacks) {
			cb.onLowMemory();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConf) {
		super.onConfigurationChanged(newConf);
		for (ComponentCallbacks cb : componentCallbacks) {
			cb.onConfigurationChanged(newConf);
		}
	}

	@Override
	public void onTerminate() {
		log.debug("OnTerminate %d", hashCode());
		super.onTerminate();
	}

	public String getVersionName() {
		PackageInfo info = loadPackageInfo();
		// Yields null when the package lookup fails, because loadPackageInfo then returns an empty
		// PackageInfo.
		return info.versionName;
	}

	protected String getAppPackageName() {
		return this.getPackageName();
	}

	private PackageInfo loadPackageInfo() {
		PackageInfo info;

		try {
			info = getPackageManager().getPackageInfo(this.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			info = new PackageInfo();
		}
		return info;
	}

	public void registerErrorHandler(final ExceptionFilter havoc) {
		this.errorHandlers.add(havoc);
		// The first registration posts MainLooperRunner at the front of the main looper's queue,
		// and the flag stops later registrations from posting it again.
		if (!mainQueuePosted) {
			mainQueuePosted = true;
			new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new MainLooperRunner(this));
		}
	}

	/**
	 * Uses the cause's trace if there is one, else the error's own. Scanning from the top, once a
	 * com.android., android. or java. frame has been seen, the next frame whose class name
	 * contains BaseApplication's name triggers a synthetic top frame. Its class is Message and its
	 * method is the message with digit runs replaced by X, so "Index 12 of 3" becomes "Index X of
	 * X". The passed error is returned either way.
	 */
	private <T extends Throwable> T decorateStackTrace(T error) {
		Throwable actual = error.getCause() != null ? error.getCause() : error;
		ArrayList<StackTraceElement> trace = new ArrayList<StackTraceElement>(Arrays.asList(actual.getStackTrace()));

		boolean caller = false;

		for (StackTraceElement stackElement : trace) {
			String clazz = stackElement.getClassName();
			if (clazz.startsWith("com.android.") || clazz.startsWith("android.") || clazz.startsWith("java.")) {
				caller = true;
			} else if (caller && clazz.contains(BaseApplication.class.getName())) {
				String Message = actual.getMessage() != null ? actual.getMessage() : "Empty message";
				String FileName = String.format("%s.java", BaseApplication.class.getName());
				String sanitizedMessage = Message.replaceAll("\\d+", "X");
				trace.add(0, new StackTraceElement("Message", sanitizedMessage, FileName, 42));
				actual.setStackTrace(trace.toArray(new StackTraceElement[trace.size()]));
				break;
			}
		}
		return error;
	}

	/**
	 * Static bridge so same-package classes can reach the private instance method.
	 */
	static <T extends Throwable> T decorateStackTrace(BaseApplication host, T error) {
		return host.decorateStackTrace(error);
	}

	/**
	 * The first filter whose handles returns true ends the scan; with no filters the result is
	 * false.
	 */
	final boolean dispatchError(Throwable error) {
		for (ExceptionFilter havoc : errorHandlers) {
			if (havoc.handles(error)) {
				return true;
			}
		}
		return false;
	}

	//Intent checks
	@Override
	public void startActivities(final Intent[] intents) {
		// Rejected intents are dropped silently: nothing is thrown and nothing starts.
		if (UnwantedStartActivityDetector.getInstance().areAllowed(intents)) {
			super.startActivities(intents);
		}
	}

	@Override
	public void startActivity(final Intent intent) {
		if (UnwantedStartActivityDetector.getInstance().isAllowed(intent)) {
			super.startActivity(intent);
		}
	}

	@Override
	public void startActivity(final Intent intent, final Bundle options) {
		if (UnwantedStartActivityDetector.getInstance().isAllowed(intent)) {
			super.startActivity(intent, options);
		}
	}

	@Override
	public void startActivities(final Intent[] intents, final Bundle options) {
		if (UnwantedStartActivityDetector.getInstance().areAllowed(intents)) {
			super.startActivities(intents, options);
		}
	}

	/**
	 * Read from the constructor. It returns false here, so tracing stays off unless a subclass
	 * overrides it.
	 */
	public boolean isMethodTracingEnabled() {
		return false;
	}

	//method tracing
	private boolean methodTracingStarted;

	private void initTracing() {
		if (isMethodTracingEnabled()) {
			if (!methodTracingStarted) {
				methodTracingStarted = true;
				// Writes the trace to the given file path with a 64 MiB buffer.
				Debug.startMethodTracing("/sdcard/application.trace", 64 * 1024 * 1024);
			}
		}
	}

	private static BaseApplication instance;

	private boolean mainQueuePosted;
	/**
	 * Package-private; created in onCreate and returned by getReportingManager, which returns null
	 * before then.
	 */
	PrefsLaunchState launchState;
}
