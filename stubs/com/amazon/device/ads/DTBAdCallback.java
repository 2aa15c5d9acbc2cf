// Stand-in for the Amazon DTB SDK's DTBAdCallback (the SDK needs its ad servers): only the methods this project implements.
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse dtbAdResponse);
}
