/*
 * Describes an Amazon DTB slot from an app id, a slot UUID and a size in dp, all fixed at
 * construction. The app id goes to the superclass along with the default options.
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.layout.Size;

@BannerNetwork (name="AmazonDTB")
public class AmazonDtbConfiguration extends AdUnitConfiguration {
	private final String slotUUID;
	private final Size adSizeDp;

	public AmazonDtbConfiguration(String appId, String slotUUID, Size adSizeDp) {
		super(appId, AdConfigOptions.Default);

        this.slotUUID = slotUUID;
        this.adSizeDp = adSizeDp;
    }

	@Override
	public AdUnitConfiguration reconfigureWithShowRate(float showRate, int maxCycles) {
		return null;
	}

	@Override
	public String getId() {
		// A constant, so every instance reports the same id whatever its slot or size.
		return "AmazonDTB";
	}

	@Override
	public Size getActualAdSize() {
		return adSizeDp;
	}

	public String getSlotUUID() { return slotUUID; }
}
