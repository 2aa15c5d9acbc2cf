/*
 * Pairs an InMobi ad unit id with one InMobiAdSize and offers static helpers that choose sizes for
 * a space. SortBestSizes keeps the sizes that fit and are either forced or large relative to the
 * space, ordered by descending area. SelectSizes then keeps the top two plus any forced ones
 * further down.
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.layout.Size;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@BannerNetwork (name="InMobiBanner")
public class InMobiBannerConfiguration extends AdUnitConfiguration {
	private final InMobiAdSize adSize;
	
	public final InMobiAdSize getAdSize() {
		return adSize;
	}
	
	public InMobiBannerConfiguration(String adUnitId, InMobiAdSize adSize) {
		this(adUnitId, adSize, AdConfigOptions.Default);
	}
	
	public InMobiBannerConfiguration(String adUnitId, InMobiAdSize adSize, AdConfigOptions adConfigOptions) {
		super(adUnitId, adConfigOptions);
        if (adSize == null)
            throw new UnsupportedOperationException("Cannot have null ad size");
        		
		this.adSize = adSize;
	}
	
	public static List<InMobiAdSize> SelectSizes(Size space) {
		List<InMobiAdSize> selected = new LinkedList<>();
		InMobiAdSize[] currentSizes = SortBestSizes(space);
		
		for (int i = 0 ; i < currentSizes.length ; i++) {
			final InMobiAdSize current = currentSizes[i];
			// The first two sorted sizes are always kept. Later sizes survive only if forced, so a
			// forced small size is never dropped by the cap of two.
			if (selected.size() < 2 || current.forceInclude()) {
				selected.add(current);
			}

		}		

		return selected;
	}

	@Override
	public AdUnitConfiguration reconfigureWithShowRate(float showPercentage, int maxCycles) {
		return new InMobiBannerConfiguration(getAdUnitId(), adSize, reconfigureWithOptions(showPercentage, maxCycles));
	}	

	@Override
	public String getId() {
		return "InMobi " + adSize.getWidth() + "x" + adSize.getHeight();
	}

	@Override
	public Size getActualAdSize() {
		return new Size(adSize.width, adSize.height);
	}

	public static InMobiAdSize[] SortBestSizes(Size space) {
		final ArrayList<InMobiAdSize> sizes = new ArrayList<>();

		for(InMobiAdSize size : InMobiAdSize.values()) {
			final int area = size.getArea();
			// For a 728x90 space, SIZE_728x90 passes with quotient 1. SIZE_468x60 fits but fails
			// the half-area test and is not forced. SIZE_300x250 is too tall. The forced
			// SIZE_320x50 stays, which gives [728x90, 320x50].
			if( size.fitsInSpace(space) &&
				(size.forceInclude || (area / space.area() > 0.5))) {

					  // keep the list ordered by descending area
					  int i = 0;
					  while (i < sizes.size() && area <= sizes.get(i).getArea())
						  i++;
					  sizes.add(i, size);

			}
		}

		InMobiAdSize[] result = new InMobiAdSize[sizes.size()];
		for(int i = 0 ; i < sizes.size() ; i++)
			result[i] = sizes.get(i);
		return result;
	}
}
