// Stand-in for the Amazon DTB SDK's DTBAdResponse (the SDK needs its ad servers): only the members this project calls.
// A response built by the stand-in's DTBAdLoader holds one bid per requested size, with a locally made bid id.
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.List;

public class DTBAdResponse {
    /** A host under the reserved .invalid domain, so nothing built from it can reach a network. */
    static final String HOST = "dtb-stand-in.invalid";

    private final String bidId;
    private final List<DTBAdSize> sizes;

    DTBAdResponse(String bidId, List<DTBAdSize> sizes) {
        this.bidId = bidId;
        this.sizes = new ArrayList<DTBAdSize>(sizes);
    }

    public int getAdCount() {
        return sizes.size();
    }

    public List<DTBAdSize> getDTBAds() {
        return sizes;
    }

    public String getBidId() {
        return bidId;
    }

    public String getHost() {
        return HOST;
    }

    /** Comma-separated key:value pairs, e.g. "dtb_bid:stand-in-bid-1,dtb_size:320x50,dtb_slot:abc". */
    public String getMoPubKeywords() {
        StringBuilder keywords = new StringBuilder("dtb_bid:").append(bidId);
        for (DTBAdSize size : sizes) {
            keywords.append(",dtb_size:").append(size.getWidth()).append('x').append(size.getHeight());
            keywords.append(",dtb_slot:").append(size.getSlotUUID());
        }
        return keywords.toString();
    }
}
