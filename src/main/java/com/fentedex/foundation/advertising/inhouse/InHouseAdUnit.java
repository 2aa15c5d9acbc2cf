/*
 * Chooses one cross-promotion app to advertise when the unit is constructed, and serves it as a
 * banner through the AbstractAdAdapter contract. The constructor filters the CrossPromotionApp
 * values by registry exclusion, earlier shows stored in preferences, install state and name
 * localization, then picks one at random or logs NoFill. internalRequestAd only reports success or
 * a simulated failure to the listener. showAd binds the pick to the view, attaches a click
 * listener and bumps the global and per-app show counters. Every analytics event is sent as an
 * InHouseAdsEvent.
 */
package com.fentedex.foundation.advertising.inhouse;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.InHouseBannerConfiguration;
import com.fentedex.foundation.advertising.provider.AdProvider;
import com.fentedex.foundation.android.advertising.ValueLoader;
import com.fentedex.foundation.android.advertising.adapter.AbstractAdAdapter;
import com.fentedex.foundation.android.platform.PreferenceStore;
import com.fentedex.foundation.android.util.AppInfo2;
import com.fentedex.foundation.ratings.PrefixedPreferences;
import com.fentedex.foundation.ratings.Preferences;
import com.fentedex.foundation.event.AnalyticsEvent;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.platform.PlatformSpecific;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class InHouseAdUnit extends AbstractAdAdapter {
    private static final String SETTINGS_SHOW_COUNTER = "show_counter";
    private static final String SETTINGS_SHOW_COUNTER_PREFIX = "show_counter_";
    private static final Logger log = LoggerFactory.getLogger("InHouseAdUnit");
    private static final String SETTINGS_PREFIX = "in-house";
    final Activity activity;
    /**
     * Null when the constructor found no candidate; internalRequestAd checks it before reporting a
     * received ad.
     */
    CrossPromotionApp appToPromote;
    InHouseAdListener adUnitListenerAdapter;
    private CrossPromotionBannerView adUnitView;
    private boolean isEnabled;
    /**
     * Keys pass through PrefixedPreferences with the in-house prefix; this store holds both the
     * global and the per-app show counters.
     */
    private Preferences appSettings;

    protected InHouseAdUnit(Activity activity, CrossPromotionBannerView adUnitView, InHouseAdListener adUnitListenerAdapter, ValueLoader configurationLoader) {
        super(adUnitView, adUnitListenerAdapter, log);
        this.activity = activity;
        this.adUnitView = adUnitView;
        this.adUnitListenerAdapter = adUnitListenerAdapter;
        this.isEnabled = true;
        this.appSettings = new PrefixedPreferences(new PreferenceStore(), SETTINGS_PREFIX);
        List apps = new ArrayList();
        for (CrossPromotionApp crossPromotionApp : CrossPromotionApp.values()) {
            if (!InHouseRegistry.isAppExcluded(crossPromotionApp)) {
                boolean alreadyShown;
                // A boolean stored under the bare appId wins; only when it is absent does the
                // per-app counter decide, e.g. show_counter_<id> at 2 gives true and at 0 gives
                // false.
                if (this.appSettings.contains2(crossPromotionApp.appId)) {
                    alreadyShown = this.appSettings.getBoolean2(crossPromotionApp.appId, false);
                } else {
                    alreadyShown = this.appSettings.getInt2("show_counter_" + crossPromotionApp.appId, 0) > 0;
                }
                boolean isInstalled = AppInfo2.isPackageInstalled(activity, crossPromotionApp.appId);
                // A candidate must be unshown, not installed and have a localized name; failing
                // any test drops it, but an installed app is still logged below.
                if (!alreadyShown && !isInstalled && isResourceLocalized(crossPromotionApp.appNameResId)) {
                    apps.add(crossPromotionApp);
                }
                // Logged on every construction for each installed app that is not excluded.
                if (isInstalled) {
                    PlatformSpecific.getInstance().getStorage().logEvent(createInstalledEvent(crossPromotionApp.appId));
                }
            }
        }
        // With no candidate, appToPromote stays null and one NoFill event is logged.
        if (apps.isEmpty()) {
            PlatformSpecific.getInstance().getStorage().logEvent(createNoFillEvent());
        } else {
            // Uniform pick: with three candidates, nextInt(3) yields 0, 1 or 2.
            this.appToPromote = (CrossPromotionApp) apps.get(new Random().nextInt(apps.size()));
        }
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getConfigurationClassType() {
        // The same configuration class that InHouseRegistry.register maps to
        // InHouseAdProviderFactory.
        return InHouseBannerConfiguration.class;
    }

    @Override
    protected void destroyAdView() {
    }

    @Override
    protected void internalRequestAd() {
        // Nothing is loaded here; the choice was made in the constructor, so this only reports the
        // outcome.
        if (this.isEnabled) {
            if (this.appToPromote != null) {
                this.adUnitListenerAdapter.onReceivedAd();
            } else {
                this.adUnitListenerAdapter.simulateAdFailure("Nothing to promote");
            }
        } else {
            this.adUnitListenerAdapter.simulateAdFailure("InHouseAds is disabled");
        }
    }

    @Override
    public void showAd() {
        super.showAd();
        // The global counter is read before the increment, and that earlier value goes to the
        // click listener and the Display event; the first show passes 0 and stores 1.
        int showCounter = this.appSettings.getInt2(SETTINGS_SHOW_COUNTER, 0);
        this.appSettings.putInt2(SETTINGS_SHOW_COUNTER, showCounter + 1);
        this.adUnitView.setInHouseApp(this.appToPromote);
        this.adUnitView.setOnClickListener(new CrossPromotionClickListener(this, showCounter));
        // The constructor reads this per-app counter, so a unit built later drops this app unless
        // a boolean stored under its appId says otherwise.
        int appShowCounter = this.appSettings.getInt2(SETTINGS_SHOW_COUNTER_PREFIX + this.appToPromote.appId, 0);
        this.appSettings.putInt2(SETTINGS_SHOW_COUNTER_PREFIX + this.appToPromote.appId, appShowCounter + 1);
        PlatformSpecific.getInstance().getStorage().logEvent(createDisplayEvent(this.appToPromote.appId, showCounter));
    }

    @Override
    public boolean showDuringStartup() {
        return true;
    }

    // A non-English locale counts as localized only if its string differs from the English one
    private boolean isResourceLocalized(int resourceId) {
        // Default locales whose string form starts with en, such as en_US, skip the comparison and
        // count as localized.
        if (!Locale.getDefault().toString().startsWith("en")) {
            String defaultResourceString;
            String englishResourceString;
            Context context = this.activity.getApplicationContext();
            // From API 17, a separate configuration context yields English strings without
            // changing the application's own Resources.
            if (Build.VERSION.SDK_INT >= 17) {
                Configuration configuration = new Configuration(context.getResources().getConfiguration());
                configuration.setLocale(Locale.ENGLISH);
                englishResourceString = context.createConfigurationContext(configuration).getResources().getString(resourceId);
            } else {
                Resources resources = context.getResources();
                AssetManager assetManager = resources.getAssets();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                // Building a Resources over the shared AssetManager changes that manager's
                // configuration, hence the restore below.
                Configuration englishConfiguration = new Configuration(resources.getConfiguration());
                englishConfiguration.locale = Locale.ENGLISH;
                Resources englishResources = new Resources(assetManager, displayMetrics, englishConfiguration);
                englishResourceString = englishResources.getString(resourceId);
                // Re-applies the original configuration to the shared AssetManager
                new Resources(assetManager, displayMetrics, resources.getConfiguration());
            }
            // Read in the current locale after the English lookup; e.g. under de_DE, a German name
            // identical to the English one returns false.
            defaultResourceString = context.getResources().getString(resourceId);
            return !defaultResourceString.equals(englishResourceString);
        }
        return true;
    }

    public static AdProvider create(Activity activity, ValueLoader configurationLoader) {
        // Each call builds its own banner view and listener; units share only the static registry
        // and the stored preferences.
        return new InHouseAdUnit(activity, new CrossPromotionBannerView(activity), new InHouseAdListener(), configurationLoader);
    }

    private static AnalyticsEvent createInstalledEvent(String appName) {
        return new InHouseAdsEvent("Installed", appName, null);
    }

    /**
     * NoFill carries an empty label and no value; Installed also has no value.
     */
    private static AnalyticsEvent createNoFillEvent() {
        return new InHouseAdsEvent("NoFill", "", null);
    }

    private static AnalyticsEvent createDisplayEvent(String appName, long appShowCount) {
        return new InHouseAdsEvent("Display", appName, Long.valueOf(appShowCount));
    }

    /**
     * Package-private, unlike the other event builders, so other classes in this package can build
     * Click events.
     */
    static AnalyticsEvent createClickEvent(String appName, long appShowCount) {
        return new InHouseAdsEvent("Click", appName, Long.valueOf(appShowCount));
    }
}
