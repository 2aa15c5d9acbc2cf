/*
 * Gson-mapped form of the ad settings JSON: a version plus a list of segments, each with its
 * providers. It also converts that tree into an AdSettingsContainer whose third argument is null.
 * Conversion keeps list order and maps each entry field by field.
 */
package com.fentedex.foundation.advertising.admob.settings;

import com.google.gson.annotations.SerializedName;
import com.fentedex.foundation.advertising.settings.ProviderSettings;
import com.fentedex.foundation.advertising.settings.AdSettingsContainer;
import com.fentedex.foundation.advertising.settings.AdSegmentSettings;

import java.util.ArrayList;
import java.util.List;

public class AdSettingsResponse
{
    @SerializedName("version")
    public String version;
    @SerializedName("segments")
    public List<SegmentConfig> segments;

    private AdSettingsContainer toAdSettings()
    {
        return new AdSettingsContainer(convertSegments(this.segments), this.version, null);
    }

    private static List<ProviderSettings> convertSegmentProviders(final List<SegmentProviderConfig> segmentProviderConfigs)
    {
        // A null input list yields null rather than an empty list, so a missing providers key
        // stays distinguishable from an empty one.
        List<ProviderSettings> providerSettingList = null;
        if (segmentProviderConfigs != null)
        {
            providerSettingList = new ArrayList<ProviderSettings>();
            for (final SegmentProviderConfig segmentProviderConfig : segmentProviderConfigs)
            {
                providerSettingList.add(new ProviderSettings(segmentProviderConfig.name, segmentProviderConfig.showRate, segmentProviderConfig.timeoutSeconds));
            }
        }
        return providerSettingList;
    }

    private static List<AdSegmentSettings> convertSegments(List<SegmentConfig> segments)
    {
        List<AdSegmentSettings> segmentList = null;
        if (segments != null)
        {
            segmentList = new ArrayList<AdSegmentSettings>();
            for (final SegmentConfig segmentConfig : segments)
            {
                // Providers are converted per segment, so each segment gets its own
                // ProviderSettings list, or null when its providers key was absent.
                segmentList.add(new AdSegmentSettings(segmentConfig.name, segmentConfig.selectors, convertSegmentProviders(segmentConfig.providers), segmentConfig.defaultDisplay));
            }
        }
        return segmentList;
    }
}
