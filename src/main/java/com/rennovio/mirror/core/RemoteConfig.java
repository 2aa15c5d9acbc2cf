package com.rennovio.mirror.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.rennovio.mirror.MirrorApp;
import com.rennovio.mirror.R;
import com.fentedex.foundation.android.crosspromotion.AppListProvider;
import com.fentedex.foundation.android.crosspromotion.AppSource;
import com.fentedex.foundation.android.crosspromotion.PromotedApp;
import com.fentedex.foundation.android.h.ConfigCallback;
import com.fentedex.foundation.android.h.JsonRemoteConfigSource;
import com.fentedex.foundation.android.h.RemoteConfigSource;
import com.fentedex.foundation.android.remoteconfig.GtmContainerLoader;

/**
 * The app's remote config values. They come from the foundation's container loader, which
 * reads the default container bundled as a raw resource. Loaded values are stored and read from
 * the store, so a value loaded in one process is seen from the start of the next one; before any
 * load every value is empty.
 */
public class RemoteConfig
{
	private static final String CONTAINER_ID = "GTM-MIRROR";
	private static final String PREFS_NAME = "remote_config";
	private static final String KEY_UX_CONFIG = "ux_config";
	private static final String KEY_MIRROR_3D_ENABLED = "mirror_3d_enabled";
	private static final String KEY_CROSS_PROMOTION_APPS = "cross_promotion_apps";
	private static final String[] KEYS = { KEY_UX_CONFIG, KEY_MIRROR_3D_ENABLED, KEY_CROSS_PROMOTION_APPS };

	private static RemoteConfig instance;
	private final StoredValues values;

	private RemoteConfig(Context context)
	{
		values = new StoredValues(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
	}

	/**
	 * Creates the instance and starts loading the values; later calls do nothing.
	 */
	public static void init(Context context)
	{
		if (instance == null)
		{
			Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
			instance = new RemoteConfig(appContext);
			instance.load(appContext);
		}
	}

	public static RemoteConfig getInstance()
	{
		if (instance == null)
			init(MirrorApp.getAppContext());
		return instance;
	}

	private void load(Context context)
	{
		GtmContainerLoader loader = new GtmContainerLoader(context, SettingsHolder.getInstance().getMarket(),
				CONTAINER_ID, R.raw.remote_config_defaults);
		loader.load(new ConfigCallback()
		{
			@Override
			public void onLoadSuccessful(RemoteConfigSource loaded)
			{
				values.store(loaded);
			}
		});
	}

	/**
	 * @return the UX group, or an empty string for the default
	 */
	public String getUxConfig()
	{
		String value = values.getString(KEY_UX_CONFIG);
		return value == null ? "" : value;
	}

	public boolean isMirror3dEnabled()
	{
		return Boolean.parseBoolean(values.getString(KEY_MIRROR_3D_ENABLED));
	}

	/**
	 * @return the apps to promote, from a JSON list; empty when none is configured
	 */
	public AppSource createCrossPromotion(Context context)
	{
		return new AppListProvider(context, values.getList(KEY_CROSS_PROMOTION_APPS, PromotedApp.class));
	}

	/**
	 * Values kept as strings in their own SharedPreferences file.
	 */
	static class StoredValues extends JsonRemoteConfigSource
	{
		private final SharedPreferences prefs;

		StoredValues(SharedPreferences prefs)
		{
			this.prefs = prefs;
		}

		void store(RemoteConfigSource loaded)
		{
			SharedPreferences.Editor editor = prefs.edit();
			for (String key : KEYS)
			{
				String value = loaded.getString(key);
				if (value == null)
					editor.remove(key);
				else
					editor.putString(key, value);
			}
			editor.apply();
		}

		@Override
		public String getString(String key)
		{
			return prefs.getString(key, null);
		}

		@Override
		public long getLong(String key)
		{
			try
			{
				return Long.parseLong(prefs.getString(key, "0"));
			}
			catch (NumberFormatException e)
			{
				return 0;
			}
		}

		@Override
		public boolean hasKey(String key)
		{
			return prefs.contains(key);
		}
	}
}
