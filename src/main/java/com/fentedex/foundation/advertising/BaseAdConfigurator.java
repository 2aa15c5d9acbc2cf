/*
 * getAdConfiguration starts from the local settings for the requested size and style. Unless that
 * result asks for explicit settings, it refines it with the downloaded segment that best fits a
 * weighted set of criteria. The criteria combine banner style, locale language and country, store
 * name and id, and the subclass-supplied device type and model. updateSettings only triggers the
 * download; lookups use whatever settings source 2 holds at call time.
 */
package com.fentedex.foundation.advertising;

import com.fentedex.foundation.advertising.configuration.AdBannerType;
import com.fentedex.foundation.advertising.configuration.AdMediatorConfiguration;
import com.fentedex.foundation.advertising.settings.AdSegmentSettings;
import com.fentedex.foundation.advertising.settings.AdSettingsContainer;
import com.fentedex.foundation.advertising.settings.AdSettingsSource;
import com.fentedex.foundation.advertising.settings.AdSettingsSource2;
import com.fentedex.foundation.advertising.settings.MoPubAdSettings;
import com.fentedex.foundation.advertising.settings.SegmentValue;
import com.fentedex.foundation.android.market.MarketLinkProvider;
import com.fentedex.foundation.layout.Size;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Provides the ad configuration for a space, refined by the latest downloaded segment settings when available.
 */
public abstract class BaseAdConfigurator implements AdSettingsSource {
   private static final Logger log = LoggerFactory.getLogger("BaseAdConfigurator");

   private final AdSettingsSource2 adSettingsDownloader;
   private final MarketLinkProvider rawApplicationInfo;
   private final MoPubAdSettings adConfiguration;

   public BaseAdConfigurator(MoPubAdSettings adConfiguration, AdSettingsSource2 adSettingsDownloader, MarketLinkProvider rawApplicationInfo) {
      this.adConfiguration = adConfiguration;
      this.adSettingsDownloader = adSettingsDownloader;
      this.rawApplicationInfo = rawApplicationInfo;
   }

   @Override
   public AdMediatorConfiguration getAdConfiguration(Size adSize, AdBannerType adStyle) {
      AdMediatorConfiguration result = this.adConfiguration.getAdConfiguration(adSize, adStyle);
      // An empty configuration is only logged; it is still refined and returned.
      if (result.isEmpty()) {
         log.warn("No ad configurations found suitable for the space %s", adSize);
      }

      // Explicit settings skip segment refinement entirely.
      if (!result.useExplicitSettings()) {
         try {
            AdSettingsContainer adSettingsContainer = this.adSettingsDownloader.getSettings();
            // With no container, or no matching segment below, the local result is returned
            // unchanged.
            if (adSettingsContainer != null) {
               AdSegmentSettings adSegmentSettings = adSettingsContainer.findForSegment(createSegmentCriteria(adStyle));
               if (adSegmentSettings != null) {
                  result = result.applySettings(adSegmentSettings);
               }
            }
         } catch (Exception e) {
            // Any exception from download access, criteria building or applying is logged, and
            // result keeps the value it had before the failing step.
            log.error("Failed to get latest ad configuration", e);
         }
      }

      return result;
   }

   /**
    * Pairs each current value with a fixed weight: adsize 5000, store 1000, appid 500, language
    * 100, country 50, and 1 for each device field.
    */
   private Map<String, SegmentValue> createSegmentCriteria(AdBannerType adStyle) {
      // The locale is read on every call, so a locale change affects the next lookup.
      Locale defaultLocale = Locale.getDefault();

      Map<String, SegmentValue> fieldScores = new HashMap<>();
      fieldScores.put("adsize", new SegmentValue(adStyle.getName(), 5000));
      fieldScores.put("language", new SegmentValue(defaultLocale.getLanguage(), 100));
      fieldScores.put("country", new SegmentValue(defaultLocale.getCountry(), 50));

      // A null store name throws here, which the caller's catch turns into the unrefined
      // configuration.
      fieldScores.put("store", new SegmentValue(rawApplicationInfo.getName().toLowerCase(), 1000));
      fieldScores.put("appid", new SegmentValue(rawApplicationInfo.getStoreId(), 500));
      fieldScores.put("devicetype", new SegmentValue(getDeviceType(), 1));
      fieldScores.put("devicemodel", new SegmentValue(getDeviceModel(), 1));

      return fieldScores;
   }

   /**
    * Subclasses supply the device strings, which only enter the criteria with weight 1.
    */
   protected abstract String getDeviceModel();

   protected abstract String getDeviceType();

   @Override
   public void updateSettings() {
      // Only triggers a download; the next getAdConfiguration call picks up whatever it produced.
      adSettingsDownloader.tryDownloadLatest();
   }
}
