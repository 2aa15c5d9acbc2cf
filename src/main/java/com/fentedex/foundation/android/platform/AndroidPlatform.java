/*
 * Supplies the Android implementation of the platform layer. It binds the framework's abstract
 * services to Android classes in the container, sends formatted log messages to android.util.Log
 * by level, and answers questions about debug builds, the current thread and the device name.
 * registerServices runs the base registration first, so these bindings are made after the base
 * ones. install() builds an instance and hands it to the inherited initialize call.
 */
package com.fentedex.foundation.android.platform;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import com.fentedex.foundation.android.BaseApplication;
import com.fentedex.foundation.android.filesystem.AndroidFileSystem;
import com.fentedex.foundation.android.json.JsonParser;
import com.fentedex.foundation.android.downloader.DefaultDownloader;
import com.fentedex.foundation.android.downloader.HttpDownloader;
import com.fentedex.foundation.android.xml.XmlReaderFactory;
import com.fentedex.foundation.container.ManagedContainer;
import com.fentedex.foundation.files.FileSystem;
import com.fentedex.foundation.config.NodeResolver;
import com.fentedex.foundation.core.Extension;
import com.fentedex.foundation.core.Flag;
import com.fentedex.foundation.core.Resolver;
import com.fentedex.foundation.core.Stub;
import com.fentedex.foundation.core.Tag;
import com.fentedex.foundation.platform.PlatformSpecific;
import com.fentedex.foundation.ratings.Preferences;
import com.fentedex.foundation.idle.IdleTaskScheduler;
import com.fentedex.foundation.idle.Lifecycle;
import com.fentedex.foundation.idle.IdleAsyncTaskQueue;
import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.billing.listener.PurchaseEventListener;
import com.fentedex.foundation.xml.XmlDocument;

public class AndroidPlatform extends PlatformSpecific {
	/**
	 * Cached debuggable flag; it stays null until the first isDebug call reads it from the
	 * application info.
	 */
	private Boolean debuggable;
	
	@Override
	public void registerServices(ManagedContainer container) {
		super.registerServices(container);
		
		container.resolve(HandlerExecutor.class).to(MainThreadExecutor.class);
		container.resolve(PurchaseEventListener.class).resolveFrom(HandlerExecutor.class);
		container.resolve(Flag.class)
				 .to(NetworkStatus.class);

		container.resolve(Lifecycle.class)
				 .to(IdleAsyncTaskQueue.class);
		container.resolve(com.fentedex.foundation.idle.TaskFactory.class)
				 .to(com.fentedex.foundation.android.platform.TaskFactory.class);
		container.resolve(IdleTaskScheduler.class)
				 .to(IdleServiceFactory.class);
		
		container.resolve(Resolver.class)
				 .to(HttpDownloader.class);
		
		container.resolve(Tag.class)
				 .to(DefaultDownloader.class);
		container.resolve(Extension.class)
				 .to(Stub.class);
		container.resolve(XmlDocument.class)
				.to(XmlReaderFactory.class);
		
		container.resolve(FileSystem.class)
				.to(AndroidFileSystem.class);
		
		container.resolve(Preferences.class)
				.to(PreferenceStore.class);

		container.resolve(NodeResolver.class)
		.to(JsonParser.class);

	}
	@Override
	public void log(String tag, String context, String level, String message, 
			Object ... args) 
	{
		// Arguments are formatted only when some are passed, so a message with no args goes
		// through unchanged even if it contains format markers.
		if (args.length > 0)
			message = StringUtils.format(message, args);
		
		// A non-empty context is appended, e.g. "failed" with context "sync" becomes "failed
		// (context: sync)".
		if (!StringUtils.isNullOrEmpty(context))
			message += " (context: " + context + ")";
		// Levels match by exact, case-sensitive string. ERROR and FATAL both go to Log.e, and any
		// other value, including lower-case names, falls through to Log.d.
		if (level.equals("INFO"))
			Log.i(tag, message);
	    else if (level.equals("ERROR") || level.equals("FATAL"))
	        Log.e(tag, message);
	    else if (level.equals("WARN"))
	        Log.w(tag, message);
	    else
	        Log.d(tag, message);
	}
	@Override
	public boolean isDebug() {
		// Computed on the first call and reused afterwards; BaseApplication's instance must exist
		// by then.
		if (debuggable == null)
			debuggable = (BaseApplication.getInstance().getApplicationInfo().flags &
	                ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		return debuggable;
	}
	@Override
	public boolean isMainThread() {
		// True only when the calling thread's looper is the main looper. A thread without a looper
		// gets null here and so reports false.
		return Looper.getMainLooper() == Looper.myLooper();
	}
	@Override
	public String getPlatformName() {
		// A null manufacturer or model is treated as an empty string.
		String manufacturer = android.os.Build.MANUFACTURER ==null?
				"" : android.os.Build.MANUFACTURER;
		String model = Build.MODEL == null? "" : Build.MODEL;
		if (!StringUtils.isNullOrEmpty(manufacturer))
		{
	        // Prefixes the manufacturer unless the model already starts with it, ignoring case.
	        // Manufacturer "Acme" and model "X1" give "Acme X1", while model "acme X1" is left as
	        // it is.
	        if (!model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
	        	model = manufacturer + " " + model;
	        }
		}
		// Capitalises only the first character, so "acme X1" becomes "Acme X1"; an empty name is
		// returned empty.
		return model.length() > 0? model.substring(0, 1).toUpperCase() + model.substring(1) : model;
	}
	
	public static void install() {
		initialize(new AndroidPlatform());
	}
}
