/*
 * Tests the loader that fetches ad settings JSON through a value service, keeps it in preferences
 * and skips repeat downloads for about an hour. It then checks how `AndroidDeviceInfo` applies
 * those settings to a fixed base list of units for each ad space. `GtmSettingsLoader` connects the
 * provider to the abstract loader. `configurator` builds the base list and the device info, and
 * `describe` turns each result into "name showRate softTimeout" strings. The second test skips
 * loading and supplies a fixed container, checking which segment is chosen under different default
 * locales; the locale is restored after each test.
 */
package com.fentedex.foundation.advertising.settings;

import com.fentedex.foundation.advertising.TestNetworkConfiguration;
import com.fentedex.foundation.advertising.TestNetworkConfiguration.Answer;
import com.fentedex.foundation.advertising.TestNetworkProviderFactory;
import com.fentedex.foundation.advertising.configuration.AdBannerType;
import com.fentedex.foundation.advertising.configuration.AdConfigOptions;
import com.fentedex.foundation.advertising.configuration.AdMediatorConfiguration;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.InHouseBannerConfiguration;
import com.fentedex.foundation.advertising.inhouse.InHouseRegistry;
import com.fentedex.foundation.android.advertising.ValueLoader;
import com.fentedex.foundation.android.advertising.device.AndroidDeviceInfo;
import com.fentedex.foundation.android.json.JsonParser;
import com.fentedex.foundation.android.market.GooglePlayAppStore.GooglePlayStore;
import com.fentedex.foundation.android.platform.PreferenceStore;
import com.fentedex.foundation.config.ConfigException;
import com.fentedex.foundation.layout.Size;
import com.fentedex.foundation.time.DateTimeFactory;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.rennovio.mirror.AppTestRunner;
import com.rennovio.mirror.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ad settings from the default Tag Manager container: loaded through the value service, kept in
 * the preferences, matched to the space by segment scores.
 */
@RunWith(AppTestRunner.class)
@Config(instrumentedPackages = "com.fentedex.foundation.time") // Clock follows the looper's clock
public class AdSettingsTest {
    /**
     * Captured when the test object is built, so `restoreLocale` can undo `Locale.setDefault`
     * calls.
     */
    private final Locale locale = Locale.getDefault();

    /** The container downloader of the GTM settings, as the network package has it. */
    static class GtmSettingsLoader extends AdSettingsLoader {
        final ValueLoader values;
        /**
         * Counts the `downloadLatest` calls that pass the loader's throttle, which is what the
         * tests assert on.
         */
        int downloads;

        GtmSettingsLoader(ValueLoader values) {
            super(new PreferenceStore(), new DateTimeFactory(), LoggerFactory.getLogger("GtmSettingsLoader"));
            this.values = values;
        }

        @Override
        protected void downloadLatest() {
            downloads++;
            // The value comes back as an Object and is cast to String before it is saved, which is
            // how the settings reach `getSettings`.
            values.loadStringValue("ad_settings", value -> saveJsonSettings((String) value));
        }

        @Override
        protected AdSettingsContainer parseAdSettings(String settings) throws ConfigException {
            return parseJsonAdSettings(new JsonParser(), settings);
        }
    }

    @Before
    public void setUp() {
        InHouseRegistry.register();
        // Lets settings name the test network's units and have providers built for them.
        AdUnitConfiguration.registerProvider(TestNetworkConfiguration.class, TestNetworkProviderFactory.class);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static AndroidDeviceInfo configurator(AdSettingsSource2 settings) {
        // Four base units; "Unlisted" is expected to drop out because the settings never name it.
        final List<AdUnitConfiguration> units = Arrays.asList(
                new InHouseBannerConfiguration(AdUnitConfiguration.ADSIZE_320x50),
                network("AdMobWaterfall"), network("Unlisted"), network("AdMobFill"));
        MoPubAdSettings base = new MoPubAdSettings() {
            @Override
            public AdMediatorConfiguration getAdConfiguration(Size size, AdBannerType type) {
                return new AdMediatorConfiguration(units);
            }

            @Override
            public String getMoPubConfigurationAdUnitId() {
                return null;
            }

            @Override
            public boolean isAdLoggerEnabled() {
                return false;
            }
        };
        return new AndroidDeviceInfo(base, settings, new GooglePlayStore());
    }

    private static TestNetworkConfiguration network(String name) {
        // Every test unit answers with a fill, so results depend only on the settings.
        return new TestNetworkConfiguration(name, Answer.FILL, 0, new AdConfigOptions(name));
    }

    private static List<String> describe(AdMediatorConfiguration configuration) {
        List<String> units = new ArrayList<>();
        for (AdUnitConfiguration unit : configuration.getAdUnitConfigurations()) {
            // For example, "InHouse 0.2 5" is show rate 0.2 and soft timeout 5 seconds.
            units.add(unit.getSettingsName() + " " + unit.getShowRate() + " " + unit.getSoftTimeoutSeconds());
        }
        return units;
    }

    @Test
    public void defaultContainerSettingsAreLoadedHourlyAndAppliedPerSpace() throws InterruptedException {
        GtmSettingsLoader loader = new GtmSettingsLoader(new GtmAdSettingsProvider(RuntimeEnvironment.getApplication(), new GooglePlayStore()));
        loader.tryDownloadLatest();
        // The second call comes within the hour, so it must not download again.
        loader.tryDownloadLatest();
        TestHost.drainLoggers();
        assertEquals(1, loader.downloads);

        AndroidDeviceInfo configurator = configurator(loader);
        AdMediatorConfiguration banner = configurator.getAdConfiguration(new Size(360, 50), AdBannerType.BANNER);
        // For a 360x50 banner, the settings lower the in-house show rate to 0.2, give the networks
        // their own soft timeouts and leave out the unlisted unit.
        assertEquals(Arrays.asList("InHouse 0.2 5", "AdMobWaterfall 1.0 30", "AdMobFill 1.0 5"), describe(banner));
        assertEquals(30, banner.getDefaultAdRefreshIntervalSeconds());
        // The 800x90 leaderboard space gets no in-house unit.
        assertEquals(Arrays.asList("AdMobWaterfall 1.0 30", "AdMobFill 1.0 5"),
                describe(configurator.getAdConfiguration(new Size(800, 90), AdBannerType.LEADERBOARD)));

        // After 61 minutes the hourly limit has passed, so one more download is allowed.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(61));
        loader.tryDownloadLatest();
        assertEquals(2, loader.downloads);
    }

    @Test
    public void theSegmentWithTheHighestScoreWins() throws ConfigException {
        // Three segments with one, two and three selectors, each naming a single provider.
        final AdSettingsContainer settings = SettingsParser.parseAdSettings(new JsonParser().resolve("{\"version\":\"6\",\"segments\":["
                + "{\"name\":\"banner\",\"selectors\":{\"adsize\":\"banner\"},\"providers\":[{\"name\":\"AdMobFill\"}]},"
                + "{\"name\":\"banner in US\",\"selectors\":{\"adsize\":\"banner\",\"country\":\"US\"},\"providers\":[{\"name\":\"AdMobWaterfall\"}]},"
                + "{\"name\":\"English on the store\",\"selectors\":{\"language\":\"en\",\"country\":\"US\",\"store\":\"google play\"},\"providers\":[{\"name\":\"InHouse\"}]}]}"));
        AdSettingsSource2 source = new AdSettingsSource2() {
            @Override
            public void tryDownloadLatest() {
            }

            @Override
            public AdSettingsContainer getSettings() {
                return settings;
            }
        };

        // In the US, a banner matches all three segments. The expected winner is "banner in US",
        // so the three-selector segment without an ad size must not outscore it. A soft timeout of
        // 15 is expected where the segment gives none.
        Locale.setDefault(Locale.US);
        assertEquals(Arrays.asList("AdMobWaterfall 1.0 15"), describe(configurator(source).getAdConfiguration(new Size(360, 50), AdBannerType.BANNER)));
        // A leaderboard fails the `"adsize":"banner"` selector of the first two segments, so only
        // the English store segment matches.
        assertEquals(Arrays.asList("InHouse 1.0 15"), describe(configurator(source).getAdConfiguration(new Size(800, 90), AdBannerType.LEADERBOARD)));
        Locale.setDefault(Locale.FRANCE);
        // In France, only the segment with the ad size alone matches.
        assertEquals(Arrays.asList("AdMobFill 1.0 15"), describe(configurator(source).getAdConfiguration(new Size(360, 50), AdBannerType.BANNER)));
    }
}
