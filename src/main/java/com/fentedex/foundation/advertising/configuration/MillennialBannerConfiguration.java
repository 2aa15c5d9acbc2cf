/*
 * Configures a Millennial banner from a site id, a placement id passed on as the ad unit id, and a
 * StandardAdSize. Static helpers rank StandardAdSize values for a space. SortBestSizes keeps
 * forced sizes and those isGoodFit accepts, ordered by descending area, and bestSizeFor takes the
 * first of them. Both reconfigure methods return new instances with the same ids and size and
 * different superclass options.
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.layout.Size;

import java.util.ArrayList;

@BannerNetwork (name="MillennialBanner")
public class MillennialBannerConfiguration extends AdUnitConfiguration {
    private final String siteId;
    private final StandardAdSize adSize;

    public final StandardAdSize getAdSize() {
        return adSize;
    }

    public MillennialBannerConfiguration(String siteId, String placementId, StandardAdSize adSize) {
        this(siteId, placementId, adSize, AdConfigOptions.Default);
    }

    public MillennialBannerConfiguration(String siteId, String placementId, StandardAdSize adSize, AdConfigOptions adConfigOptions) {
        super(placementId, adConfigOptions);
        if (adSize == null)
            throw new UnsupportedOperationException("Cannot have null ad size");

        this.siteId = siteId;
        this.adSize = adSize;
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showPercentage, int maxCycles) {
        return new MillennialBannerConfiguration(siteId, getAdUnitId(), adSize, reconfigureWithOptions(showPercentage, maxCycles));
    }

    @Override
    public String getId() {
        return "Millennial " + adSize.getWidth() + "x" + adSize.getHeight();
    }

    public String getSiteId() {
        return siteId;
    }

    public static StandardAdSize bestSizeFor(Size space) {
        final StandardAdSize[] sizes = SortBestSizes(space);
        // Returns null when no size is forced or judged a good fit. Callers must check the result
        // before building a configuration, because the constructor rejects a null size.
        return (sizes.length > 0) ? sizes[0] : null;
    }

    public static StandardAdSize[] SortBestSizes(Size space) {
        final ArrayList<StandardAdSize> sizes = new ArrayList<>();

        for(StandardAdSize size : StandardAdSize.values()) {
            if(size.forceInclude || isGoodFit(size.getSize(), space)) {
                // keep the list ordered by descending area
                final int area = size.getArea();
                int i = 0;
                // Advancing past equal areas places a newcomer after earlier ties, so sizes with
                // equal area keep their enum declaration order.
                while (i < sizes.size() && area <= sizes.get(i).getArea())
                    i++;
                sizes.add(i, size);
            }
        }

        StandardAdSize[] result = new StandardAdSize[sizes.size()];
        for(int i = 0 ; i < sizes.size() ; i++)
            result[i] = sizes.get(i);
        return result;
    }

    @Override
    public AdUnitConfiguration optimizedForSpace(Size space) {
        // The size handed to reconfigureWithSize comes from this configuration's own adSize
        // dimensions.
        Size size = new Size(adSize.getWidth(), adSize.getHeight());
        return new MillennialBannerConfiguration(siteId, getAdUnitId(), adSize, reconfigureWithSize(size));
    }

    @Override
    public Size getActualAdSize() {
        return new Size(adSize.width, adSize.height);
    }
}
