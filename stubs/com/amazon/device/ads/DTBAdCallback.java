// Stand-in for the Amazon DTB SDK's DTBAdCallback (not served by any registry): only the methods this project implements.
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse dtbAdResponse);
}
